/*
 * Coupon record filled by fastjson from the snake_case keys named in the annotations. It holds ids
 * that link the coupon to its configuration, shop, user and order, along with monetary amounts,
 * validity times and an int status. Amounts and times stay as the raw strings received, so any
 * arithmetic or date comparison must parse them first. Apart from accessors, it only adds a
 * toString that labels values with their JSON key names.
 */
package nl.dalranor.app.mall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class CouponBean {

    @JSONField(name = "category_name")
    private String categoryName;

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    @JSONField(name = "use_time")
    private String useTime;

    /**
     * Int ids stay 0 when their key is missing, so a 0 here means either an absent key or an
     * actual zero sent by the server.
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
     * Held as a String like couponMoney and lowestMoney, so any numeric comparison between these
     * amounts needs parsing first.
     */
    @JSONField(name = "coupon_value")
    private String couponValue;

    /**
     * startTime, overTime and useTime are raw strings in whatever format the source sends, and
     * nothing here validates them.
     */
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

    /**
     * Stays 0 when the JSON has no order_id, as with any missing int key.
     */
    @JSONField(name = "order_id")
    private int orderId;

    @JSONField(name = "over_time")
    private String overTime;

    /**
     * A bare int with no constants defined in this class.
     */
    @JSONField(name = "status")
    private int status;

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

    /**
     * Builds one line of key = 'value' pairs for logging, with ints quoted like strings; for
     * example, status 2 prints as status = '2'.
     */
    @Override
    public String toString() {
        return
                "CouponBean{" +
                        "use_time = '" + useTime + '\'' +
                        ",type_id = '" + typeId + '\'' +
                        ",vip_id = '" + vipId + '\'' +
                        ",coupon_config_id = '" + couponConfigId + '\'' +
                        ",coupon_name = '" + couponName + '\'' +
                        ",coupon_value = '" + couponValue + '\'' +
                        ",start_time = '" + startTime + '\'' +
                        ",shop_id = '" + shopId + '\'' +
                        ",coupon_id = '" + couponId + '\'' +
                        ",category_id = '" + '\'' +
                        ",coupon_money = '" + couponMoney + '\'' +
                        ",lowest_money = '" + lowestMoney + '\'' +
                        ",order_id = '" + orderId + '\'' +
                        ",over_time = '" + overTime + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
