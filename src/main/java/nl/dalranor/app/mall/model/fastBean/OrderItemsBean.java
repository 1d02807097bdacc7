/*
 * Holds one order line as fastjson parses it from an element of an order's order_items array. Each
 * snake_case JSON key is bound to a field through its @JSONField name. The external key holds a
 * nested object that is parsed into ExternalBean. Prices, quantity and most ids stay as text,
 * while a_id, order_item_id and type are ints, and every accessor passes values through unchanged.
 */
package nl.dalranor.app.mall.model.fastBean;

import com.alibaba.fastjson.annotation.JSONField;

import nl.dalranor.app.mall.bean.ExternalBean;

public class OrderItemsBean {
    @JSONField(name = "a_id")
    private int aId;
    @JSONField(name = "cn_name")
    private String cnName;
    /**
     * The JSON key ends in _eur but the Java name drops that suffix, and getCouponPrice and
     * setCouponPrice still read and write this key.
     */
    @JSONField(name = "coupon_price_eur")
    private String couponPrice;
    @JSONField(name = "created")
    private String created;
    @JSONField(name = "custome_code")
    private String customeCode;
    @JSONField(name = "discount_name")
    private String discountName;
    @JSONField(name = "en_name")
    private String enName;
    /**
     * Parsed from the nested external object into an ExternalBean. It is null when the key is
     * missing or its value is null, so guard before calling into it.
     */
    @JSONField(name = "external")
    private ExternalBean externalBean;
    @JSONField(name = "is_evaluate")
    private String isEvaluate;
    /**
     * This order id is a String, while OrderBean keeps its orderId as an int. Comparing the two
     * needs Integer.parseInt or String.valueOf, and a null here would make parseInt throw.
     */
    @JSONField(name = "order_id")
    private String orderId;
    @JSONField(name = "order_item_id")
    private int orderItemId;
    @JSONField(name = "photo_url")
    private String photoUrl;
    /**
     * Both this price and price_eur stay as received text, so convert them, for example with new
     * BigDecimal, before doing arithmetic. Either one may be null when its key is absent.
     */
    @JSONField(name = "practical_price")
    private String practicalPrice;
    @JSONField(name = "price_eur")
    private String priceEur;
    @JSONField(name = "product_id")
    private String productId;
    @JSONField(name = "quantity")
    private String quantity;
    @JSONField(name = "shop_id")
    private String shopId;
    @JSONField(name = "sku")
    private String sku;
    @JSONField(name = "spec_name")
    private String specName;
    @JSONField(name = "status_id")
    private String statusId;
    /**
     * type, aId and orderItemId are ints, so an absent key leaves 0, which cannot be told apart
     * from a real 0.
     */
    @JSONField(name = "type")
    private int type;

    public ExternalBean getExternalBean() {
        return externalBean;
    }

    public void setExternalBean(ExternalBean externalBean) {
        this.externalBean = externalBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Named getaId so that the bean property derived from it is aId, matching the field. Under the
     * JavaBeans naming rule, getAId would give the property AId instead.
     */
    public int getaId() {
        return aId;
    }

    public void setaId(int aId) {
        this.aId = aId;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public int getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(int orderItemId) {
        this.orderItemId = orderItemId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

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

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getPriceEur() {
        return priceEur;
    }

    public void setPriceEur(String priceEur) {
        this.priceEur = priceEur;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public String getCustomeCode() {
        return customeCode;
    }

    public void setCustomeCode(String customeCode) {
        this.customeCode = customeCode;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(String isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public String getPracticalPrice() {
        return practicalPrice;
    }

    public void setPracticalPrice(String practicalPrice) {
        this.practicalPrice = practicalPrice;
    }

    public String getDiscountName() {
        return discountName;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }
}
