/*
 * Holds one stored address as an id, a country, a default flag and an info object that carries all
 * the details. The same shape serves every kind of address, so InfoBean has fields that only some
 * kinds fill, such as id_card, front_card and back_card, the firm_* keys, or provinces and
 * address. Keys map through fastjson, mostly by annotations, while door_no, street, city and the
 * rest map by their field names. Keys a given address does not send leave their strings null.
 */
package nl.dalranor.app.mall.model.fastBean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * An address of the user (receiving, invoice, sender or China address).
 */
public class NewAddressBean {
    private int id;
    /**
     * country sits on the outer bean, not in info, so it can be read without touching the details.
     */
    private String country;
    /**
     * 1 = the default address of its type.
     */
    @JSONField(name = "default")
    private int defaultX;
    /**
     * Null if the key is missing. Every detail of the address lives here, not on the outer bean.
     */
    private InfoBean info;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getDefaultX() {
        return defaultX;
    }

    public void setDefaultX(int defaultX) {
        this.defaultX = defaultX;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {
        private String name;
        /**
         * Starts with area_code ("86" for China addresses).
         */
        private String mobile;
        /**
         * Stored apart from mobile. Since mobile already begins with this code, joining the two
         * again would double it.
         */
        @JSONField(name = "area_code")
        private String areaCode;
        private String postcode;
        /**
         * Not annotated, so it maps by its field name door_no, unlike doorNo in
         * AgencyBean.AddressBean.
         */
        private String door_no;
        private String street;
        private String city;
        /**
         * provinces and address may be null for address kinds that do not send them.
         */
        private String provinces;
        private String address;
        /**
         * id_card, front_card and back_card are all plain strings; this bean does no checking of
         * them.
         */
        @JSONField(name = "id_card")
        private String idCard;
        @JSONField(name = "front_card")
        private String frontCard;
        @JSONField(name = "back_card")
        private String backCard;
        /**
         * The firm_* keys fill firmName, kvkCode and vatCode. Two of the field names drop the
         * firm_ prefix, so only the annotations show which key each one reads.
         */
        @JSONField(name = "firm_name")
        private String firmName;
        @JSONField(name = "firm_kvk_code")
        private String kvkCode;
        @JSONField(name = "firm_vat_code")
        private String vatCode;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getPostcode() {
            return postcode;
        }

        public void setPostcode(String postcode) {
            this.postcode = postcode;
        }

        public String getDoor_no() {
            return door_no;
        }

        public void setDoor_no(String door_no) {
            this.door_no = door_no;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getProvinces() {
            return provinces;
        }

        public void setProvinces(String provinces) {
            this.provinces = provinces;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getFrontCard() {
            return frontCard;
        }

        public void setFrontCard(String frontCard) {
            this.frontCard = frontCard;
        }

        public String getBackCard() {
            return backCard;
        }

        public void setBackCard(String backCard) {
            this.backCard = backCard;
        }

        public String getFirmName() {
            return firmName;
        }

        public void setFirmName(String firmName) {
            this.firmName = firmName;
        }

        public String getKvkCode() {
            return kvkCode;
        }

        public void setKvkCode(String kvkCode) {
            this.kvkCode = kvkCode;
        }

        public String getVatCode() {
            return vatCode;
        }

        public void setVatCode(String vatCode) {
            this.vatCode = vatCode;
        }
    }
}
