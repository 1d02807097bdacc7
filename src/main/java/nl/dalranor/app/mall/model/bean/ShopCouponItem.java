/*
 * Maps one coupon record from a JSON payload onto a mutable bean. Each field's @JSONField names
 * its payload key, and the public setters let fastjson or a caller fill it after construction.
 * Amounts, times and the category id stay as strings, and ids and codes as ints. Two keys carry
 * nested values: an untyped "shop" and a typed "freight". Nothing is validated or derived.
 */
package nl.dalranor.app.mall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ShopCouponItem {

    /**
     * Declared as Object, so fastjson keeps the payload's own shape here (a JSON object arrives as
     * a JSONObject), and a caller must check the runtime type before casting.
     */
    @JSONField(name = "shop")
    private Object shop;

    /**
     * use_time, start_time and over_time stay as raw strings; nothing here parses or compares
     * them, so their format is whatever the payload sends.
     */
    @JSONField(name = "use_time")
    private String useTime;

    /**
     * A missing int key leaves the field at Java's default 0, which looks the same as an explicit
     * 0 from the payload; this holds for every int field in the class.
     */
    @JSONField(name = "type_id")
    private int typeId;

    @JSONField(name = "vip_id")
    private int vipId;

    @JSONField(name = "coupon_config_id")
    private int couponConfigId;

    @JSONField(name = "coupon_name")
    private String couponName;

    /**
     * coupon_value is a String like coupon_money and lowest_money, so no rounding or numeric check
     * happens here; code that sets an order total against these must parse them and handle null
     * for an absent key.
     */
    @JSONField(name = "coupon_value")
    private String couponValue;

    @JSONField(name = "start_time")
    private String startTime;

    @JSONField(name = "shop_id")
    private int shopId;

    @JSONField(name = "coupon_id")
    private int couponId;

    @JSONField(name = "coupon_money")
    private String couponMoney;

    @JSONField(name = "lowest_money")
    private String lowestMoney;

    @JSONField(name = "order_id")
    private int orderId;

    @JSONField(name = "over_time")
    private String overTime;

    @JSONField(name = "status")
    private int status;

    @JSONField(name = "correlation_name")
    private String correlationName;

    @JSONField(name = "shop_name")
    private String shopName;

    /**
     * Mapped to String here, whereas AppendBean in DataListBeans maps a category_id key to int, so
     * the two cannot be compared without converting one side.
     */
    @JSONField(name = "category_id")
    private String categoryId;

    /**
     * The annotation binds the "freight" key to a field named freightBean, so the key and the Java
     * property name differ, and the annotation must stay if the field is renamed.
     */
    @JSONField(name = "freight")
    private FreightBean freightBean;

    /**
     * Lets an empty item be created before any setter runs; until then every reference field is
     * null and every int is 0.
     */
    public ShopCouponItem() {
    }

    public FreightBean getFreightBean() {
        return freightBean;
    }

    public void setFreightBean(FreightBean freightBean) {
        this.freightBean = freightBean;
    }

    public String getCorrelationName() {
        return correlationName;
    }

    public void setCorrelationName(String correlationName) {
        this.correlationName = correlationName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Unlike the snake-case keys in this class, this key must arrive exactly as "categoryNameS";
     * the list stays null when the key is missing.
     */
    @JSONField(name = "categoryNameS")
    private List<String> categoryNameS;

    public List<String> getCategoryNameS() {
        return categoryNameS;
    }

    public void setCategoryNameS(List<String> categoryNameS) {
        this.categoryNameS = categoryNameS;
    }

    /**
     * Declared after some accessors; fastjson binds it through the annotation, not by its place in
     * the class.
     */
    @JSONField(name = "category_name")
    private String categoryName;

    public void setShop(Object shop) {
        this.shop = shop;
    }

    public Object getShop() {
        return shop;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setVipId(int vipId) {
        this.vipId = vipId;
    }

    public int getVipId() {
        return vipId;
    }

    public void setCouponConfigId(int couponConfigId) {
        this.couponConfigId = couponConfigId;
    }

    public int getCouponConfigId() {
        return couponConfigId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponValue(String couponValue) {
        this.couponValue = couponValue;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setLowestMoney(String lowestMoney) {
        this.lowestMoney = lowestMoney;
    }

    public String getLowestMoney() {
        return lowestMoney;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public String getOverTime() {
        return overTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public String toString() {
        // Labels use the JSON key names rather than the field names, and every value, numbers
        // included, is wrapped in single quotes, so a null string prints as 'null'.
        return "ShopCouponItem{" +
                "shop = '" + shop + '\'' +
                ",use_time = '" + useTime + '\'' +
                ",type_id = '" + typeId + '\'' +
                ",vip_id = '" + vipId + '\'' +
                ",coupon_config_id = '" + couponConfigId + '\'' +
                ",coupon_name = '" + couponName + '\'' +
                ",coupon_value = '" + couponValue + '\'' +
                ",start_time = '" + startTime + '\'' +
                ",shop_id = '" + shopId + '\'' +
                ",coupon_id = '" + couponId + '\'' +
                ",category_id = '" + "" + '\'' +
                ",coupon_money = '" + couponMoney + '\'' +
                ",lowest_money = '" + lowestMoney + '\'' +
                ",order_id = '" + orderId + '\'' +
                ",over_time = '" + overTime + '\'' +
                ",status = '" + status + '\'' +
                "}";
    }
}
