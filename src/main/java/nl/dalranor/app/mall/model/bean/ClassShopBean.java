/*
 * Two empty wrapper classes give the nested path ClassShopBean.LowerBean.DataBean, which is the
 * type the sub-category entries parse into.
 */
package nl.dalranor.app.mall.model.bean;

/**
 * Sub-categories of a category; only the DataBean entries are read.
 */
public class ClassShopBean {
    public static class LowerBean {
        public static class DataBean {
            private int category_id;
            private String cn_name;
            /**
             * A per-entry flag; as a plain boolean it reads false when its key is absent, and its
             * setter lets it change after parsing.
             */
            private boolean status;

            public int getCategory_id() {
                return category_id;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public String getCn_name() {
                return cn_name;
            }

            public void setCn_name(String cn_name) {
                this.cn_name = cn_name;
            }

            public boolean isStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }
        }
    }
}
