/*
 * Models the cart response as shops, each with its own list of goods, using field names equal to
 * the JSON keys so no annotations are needed. The outer class declares no fields of its own; only
 * the nested CarBean and its nested GoodsBean carry data. Shop totals and unit prices stay as
 * text, while the quantity and the recommend flag are ints, so a missing key gives null for the
 * former and 0 for the latter.
 */
package nl.dalranor.app.mall.model.bean;

import java.util.List;

/**
 * Cart lines grouped per shop; only the CarBean entries are read.
 */
public class TrolleyBean {
    /**
     * One shop's block of the cart: its id, name and total, and the goods bought from it.
     */
    public static class CarBean {
        private int shop_id;
        private String shop_name;
        /**
         * The shop's total as sent; it is not computed here from the goods' prices and quantities
         * below.
         */
        private String shop_total_price;
        /**
         * Null when the shop block has no goods key, so callers should check it before iterating.
         */
        private List<GoodsBean> goods;

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShop_total_price() {
            return shop_total_price;
        }

        public void setShop_total_price(String shop_total_price) {
            this.shop_total_price = shop_total_price;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public static class GoodsBean {
            /**
             * The shop id is an int on CarBean but a String here, so comparing the two needs a
             * conversion.
             */
            private String shop_id;
            private String sku;
            private String cn_name;
            private String major_photo;
            private String spec_name;
            private String price;
            /**
             * An int, so a missing qty reads as 0.
             */
            private int qty;
            /**
             * An int flag whose values this class does not interpret.
             */
            private int is_recommend;

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public String getSku() {
                return sku;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            public String getCn_name() {
                return cn_name;
            }

            public void setCn_name(String cn_name) {
                this.cn_name = cn_name;
            }

            public String getMajor_photo() {
                return major_photo;
            }

            public void setMajor_photo(String major_photo) {
                this.major_photo = major_photo;
            }

            public String getSpec_name() {
                return spec_name;
            }

            public void setSpec_name(String spec_name) {
                this.spec_name = spec_name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getQty() {
                return qty;
            }

            public void setQty(int qty) {
                this.qty = qty;
            }

            public int getIs_recommend() {
                return is_recommend;
            }

            public void setIs_recommend(int is_recommend) {
                this.is_recommend = is_recommend;
            }
        }
    }
}
