/*
 * Acts only as a namespace for DataBean; the outer class declares no fields, so parsing a whole
 * list object into it keeps nothing.
 */
package nl.dalranor.app.mall.model.bean;

/**
 * Legacy v1 PickupAddress list. Not the same class as bean.AddressBean or
 * model.versionTwo.AddressBean; only its DataBean entries are read.
 */
public class AddressBean {
    /**
     * A pickup/invoice address of the legacy v1 PickupAddress routes.
     */
    public static class DataBean {
        private String fullname;
        /**
         * Snake_case field names match the JSON keys directly, so no JSONField annotations are
         * needed; renaming a field stops it from being filled.
         */
        private String firm_kvk_code;
        private String firm_vat_code;

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getFirm_kvk_code() {
            return firm_kvk_code;
        }

        public void setFirm_kvk_code(String firm_kvk_code) {
            this.firm_kvk_code = firm_kvk_code;
        }

        public String getFirm_vat_code() {
            return firm_vat_code;
        }

        public void setFirm_vat_code(String firm_vat_code) {
            this.firm_vat_code = firm_vat_code;
        }
    }
}
