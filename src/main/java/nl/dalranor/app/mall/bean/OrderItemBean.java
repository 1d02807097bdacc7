/*
 * Holds one order record as fastjson decodes it: each @JSONField annotation ties a snake_case JSON
 * key to a camelCase field, and plain getters and setters expose the values. Money amounts and
 * timestamps stay as the strings received, counts and ids are ints, the shop arrives as a nested
 * ShopBean, and the goods list comes from the "item" key. No field is checked or derived from
 * another, so any rule between them, such as fees adding up to a total, is left to callers.
 */
package nl.dalranor.app.mall.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class OrderItemBean {

    /**
     * Fee fields are kept as text, so callers must parse them before any arithmetic; a key absent
     * from the JSON leaves the field null rather than zero.
     */
    @JSONField(name = "adjust_fee")
    private String adjustFee;
    @JSONField(name = "coupon_fee")
    private String couponFee;
    @JSONField(name = "created_at")
    private String createdAt;
    @JSONField(name = "discount_fee")
    private String discountFee;
    @JSONField(name = "gather_id")
    private int gatherId;
    /**
     * Int flags and ids read 0 when their key is absent, so a missing value cannot be told apart
     * from an explicit 0 in the JSON.
     */
    @JSONField(name = "is_evaluate")
    private int isEvaluate;
    @JSONField(name = "order_id")
    private int orderId;
    @JSONField(name = "order_sn")
    private String orderSn;
    @JSONField(name = "payment_fee")
    private String paymentFee;
    @JSONField(name = "quantity")
    private int quantity;
    /**
     * Nested object decoded into a ShopBean; shop_id and shop_name below are read as separate
     * keys, and nothing here keeps them equal to the values inside shop.
     */
    @JSONField(name = "shop")
    private ShopBean shop;
    @JSONField(name = "shop_id")
    private int shopId;
    @JSONField(name = "shop_name")
    private String shopName;
    @JSONField(name = "tax_fee")
    private String taxFee;
    @JSONField(name = "total_fee")
    private String totalFee;
    @JSONField(name = "u_id")
    private int uId;
    @JSONField(name = "updated_at")
    private String updatedAt;
    /**
     * The JSON key is "item" while the field and its accessors are named goodsBean, so serializing
     * this bean writes the list back under "item".
     */
    @JSONField(name = "item")
    private List<GoodsBean> goodsBean;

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

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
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

    public int getuId() {
        return uId;
    }

    public void setuId(int uId) {
        this.uId = uId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen through this bean
     * as well.
     */
    public List<GoodsBean> getGoodsBean() {
        return goodsBean;
    }

    public void setGoodsBean(List<GoodsBean> goodsBean) {
        this.goodsBean = goodsBean;
    }


}
