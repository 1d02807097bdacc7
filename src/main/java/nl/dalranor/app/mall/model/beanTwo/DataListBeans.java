/*
 * Maps one order record from JSON through fastjson into a bean with nested parts: a coupon object,
 * a ShopBean for the shop, and a list of ItemBean lines, each of which may hold an ExternalBean
 * and an AppendBean. Fee amounts and timestamps stay as strings, and ids, counts and flags as
 * ints. No code here computes anything or checks the order totals against the item values. The
 * nested classes are static, so they can be built without an outer instance.
 */
package nl.dalranor.app.mall.model.beanTwo;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class DataListBeans {

    /**
     * adjust_fee is one of the order's six String fee fields; nothing checks that they add up, so
     * any arithmetic must parse them and handle null for a missing key.
     */
    @JSONField(name = "adjust_fee")
    private String adjustFee;

    /**
     * The "coupon" key is bound by the annotation to a field and accessors named couponBeans, so
     * the payload key and the property name differ.
     */
    @JSONField(name = "coupon")
    private CouponBeans couponBeans;

    @JSONField(name = "coupon_fee")
    private String couponFee;

    /**
     * created_at and updated_at stay as unparsed strings; ordering or comparing them depends on
     * the format the payload sends.
     */
    @JSONField(name = "created_at")
    private String createdAt;

    @JSONField(name = "discount_fee")
    private String discountFee;

    /**
     * An int id or flag stays 0 when its key is absent, which looks the same as a 0 the payload
     * really sent.
     */
    @JSONField(name = "gather_id")
    private int gatherId;

    @JSONField(name = "is_evaluate")
    private int isEvaluate;

    @JSONField(name = "order_id")
    private int orderId;

    /**
     * order_sn is text while order_id is an int, so the two identify the order in different forms
     * and are not interchangeable.
     */
    @JSONField(name = "order_sn")
    private String orderSn;

    @JSONField(name = "payment_fee")
    private String paymentFee;

    /**
     * An order-level count; each ItemBean carries its own quantity, and nothing here keeps the two
     * in step.
     */
    @JSONField(name = "quantity")
    private int quantity;

    /**
     * The "shop" key is typed as the nested ShopBean here, while ShopCouponItem keeps a key of the
     * same name as a plain Object.
     */
    @JSONField(name = "shop")
    private ShopBean shop;

    @JSONField(name = "shop_id")
    private int shopId;

    @JSONField(name = "tax_fee")
    private String taxFee;

    @JSONField(name = "total_fee")
    private String totalFee;

    /**
     * The annotation maps the u_id key onto this field, so the key does not depend on how the
     * accessor names are spelled.
     */
    @JSONField(name = "u_id")
    private int uId;

    @JSONField(name = "updated_at")
    private String updatedAt;

    /**
     * Null when the item key is absent and possibly empty otherwise, so code that loops over the
     * lines should check both.
     */
    @JSONField(name = "item")
    private List<ItemBean> item;

    public CouponBeans getCouponBeans() {
        return couponBeans;
    }

    public void setCouponBeans(CouponBeans couponBeans) {
        this.couponBeans = couponBeans;
    }

    public String getAdjustFee() {
        return adjustFee;
    }

    public void setAdjustFee(String adjustFee) {
        this.adjustFee = adjustFee;
    }

    public String getCouponFee() {
        return couponFee;
    }

    public void setCouponFee(String couponFee) {
        this.couponFee = couponFee;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getDiscountFee() {
        return discountFee;
    }

    public void setDiscountFee(String discountFee) {
        this.discountFee = discountFee;
    }

    public int getGatherId() {
        return gatherId;
    }

    public void setGatherId(int gatherId) {
        this.gatherId = gatherId;
    }

    public int getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(int isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getPaymentFee() {
        return paymentFee;
    }

    public void setPaymentFee(String paymentFee) {
        this.paymentFee = paymentFee;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getTaxFee() {
        return taxFee;
    }

    public void setTaxFee(String taxFee) {
        this.taxFee = taxFee;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public int getUId() {
        return uId;
    }

    public void setUId(int uId) {
        this.uId = uId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    /**
     * A static nested type for the order's shop object, with four fields and only accessors.
     */
    public static class ShopBean {

        @JSONField(name = "shop_id")
        private int shopId;

        @JSONField(name = "cn_name")
        private String cnName;

        @JSONField(name = "en_name")
        private String enName;

        /**
         * An int flag as the payload sends it; this class gives its values no meaning.
         */
        @JSONField(name = "is_favorite")
        private int isFavorite;

        public String getCnName() {
            return cnName;
        }

        public void setCnName(String cnName) {
            this.cnName = cnName;
        }

        public String getEnName() {
            return enName;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }

        public int getIsFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }
    }

    /**
     * One order line. It is static, so it can be created without a DataListBeans instance. It
     * repeats order_id, shop_id, quantity and is_evaluate at line level, and these are parsed
     * apart from the order-level values.
     */
    public static class ItemBean {

        /**
         * Fully qualified so it uses the ExternalBean from nl.dalranor.app.mall.bean. The same-named
         * class in this package is a different type and is not used here.
         */
        @JSONField(name = "external")
        private nl.dalranor.app.mall.bean.ExternalBean externalBean;

        /**
         * A plain int from the payload; no constants in this file name its values.
         */
        @JSONField(name = "type")
        private int type;

        public nl.dalranor.app.mall.bean.ExternalBean getExternalBean() {
            return externalBean;
        }

        public void setExternalBean(nl.dalranor.app.mall.bean.ExternalBean externalBean) {
            this.externalBean = externalBean;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        @JSONField(name = "a_id")
        private int aId;

        /**
         * A nested object; it stays null when the append key is missing.
         */
        @JSONField(name = "append")
        private AppendBean append;

        @JSONField(name = "cn_name")
        private String cnName;

        @JSONField(name = "coupon_fee")
        private String couponFee;

        @JSONField(name = "created")
        private String created;

        @JSONField(name = "custome_code")
        private String customeCode;

        @JSONField(name = "d_id")
        private int dId;

        @JSONField(name = "en_name")
        private String enName;

        @JSONField(name = "is_evaluate")
        private int isEvaluate;

        /**
         * A line-level copy of the order id, bound independently of the enclosing order's order_id
         * field.
         */
        @JSONField(name = "order_id")
        private int orderId;

        /**
         * Identifies this line within the order, while order_id links it to the order itself.
         */
        @JSONField(name = "order_item_id")
        private int orderItemId;

        @JSONField(name = "photo_url")
        private String photoUrl;

        /**
         * practical_price, price_eur, coupon_fee and refund_fee stay as strings, so per-line money
         * must be parsed before any sum or comparison.
         */
        @JSONField(name = "practical_price")
        private String practicalPrice;

        @JSONField(name = "price_eur")
        private String priceEur;

        @JSONField(name = "product_id")
        private int productId;

        @JSONField(name = "quantity")
        private int quantity;

        @JSONField(name = "refund_fee")
        private String refundFee;

        @JSONField(name = "shop_id")
        private int shopId;

        @JSONField(name = "sku")
        private int sku;

        @JSONField(name = "spec_name")
        private String specName;

        @JSONField(name = "status_id")
        private int statusId;

        /**
         * Held as an int, unlike the String money fields, so it carries only whole numbers.
         */
        @JSONField(name = "tax_rate")
        private int taxRate;


        public int getAId() {
            return aId;
        }

        public void setAId(int aId) {
            this.aId = aId;
        }

        public AppendBean getAppend() {
            return append;
        }

        public void setAppend(AppendBean append) {
            this.append = append;
        }

        public String getCnName() {
            return cnName;
        }

        public void setCnName(String cnName) {
            this.cnName = cnName;
        }

        public String getCouponFee() {
            return couponFee;
        }

        public void setCouponFee(String couponFee) {
            this.couponFee = couponFee;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getCustomeCode() {
            return customeCode;
        }

        public void setCustomeCode(String customeCode) {
            this.customeCode = customeCode;
        }

        public int getDId() {
            return dId;
        }

        public void setDId(int dId) {
            this.dId = dId;
        }

        public String getEnName() {
            return enName;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }

        public int getIsEvaluate() {
            return isEvaluate;
        }

        public void setIsEvaluate(int isEvaluate) {
            this.isEvaluate = isEvaluate;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getOrderItemId() {
            return orderItemId;
        }

        public void setOrderItemId(int orderItemId) {
            this.orderItemId = orderItemId;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getPracticalPrice() {
            return practicalPrice;
        }

        public void setPracticalPrice(String practicalPrice) {
            this.practicalPrice = practicalPrice;
        }

        public String getPriceEur() {
            return priceEur;
        }

        public void setPriceEur(String priceEur) {
            this.priceEur = priceEur;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getRefundFee() {
            return refundFee;
        }

        public void setRefundFee(String refundFee) {
            this.refundFee = refundFee;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public int getSku() {
            return sku;
        }

        public void setSku(int sku) {
            this.sku = sku;
        }

        public String getSpecName() {
            return specName;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public int getStatusId() {
            return statusId;
        }

        public void setStatusId(int statusId) {
            this.statusId = statusId;
        }

        public int getTaxRate() {
            return taxRate;
        }

        public void setTaxRate(int taxRate) {
            this.taxRate = taxRate;
        }

        /**
         * A static holder for the line's append object; its one key, category_id, is an int here.
         */
        public static class AppendBean {

            @JSONField(name = "category_id")
            private int categoryId;

            public int getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }
        }
    }
}
