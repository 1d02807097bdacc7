/*
 * Holds the values of an order submission and maps each Java field to a JSON key through the
 * fastjson JSONField annotations, for example shopId to shop_id and planSendTime to
 * plan_send_time. Every value is a String, including ids and flags, so each one is written as a
 * JSON string. Callers fill the object through its setters. Four fields start with preset values,
 * and those values go out unchanged unless a setter replaces them.
 */
package nl.dalranor.app.mall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Implements Serializable, and because every field is a String, Java serialization can write the
 * whole object as it stands.
 */
public class OrderSubmitBean implements Serializable {

    @JSONField(name = "shop_id")
    private String shopId;
    /**
     * This key stays camelCase as cartIds, while every other key here is snake_case; editing
     * either the annotation name or the field changes what appears in the JSON.
     */
    @JSONField(name = "cartIds")
    private String cartIds;
    @JSONField(name = "pickup_id")
    private String pickupId;
    @JSONField(name = "coupon")
    private String coupon;
    /**
     * Preset to the string "1", so need_invoice carries "1" whenever setNeedInvoice is not called.
     */
    @JSONField(name = "need_invoice")
    private String needInvoice = "1";
    @JSONField(name = "invoice_title")
    private String invoiceTitle;
    @JSONField(name = "invoice_content")
    private String invoiceContent;
    @JSONField(name = "remark")
    private String remark;
    /**
     * Preset to "ANDROID", so source carries that text unless setSource replaces it.
     */
    @JSONField(name = "source")
    private String source = "ANDROID";
    @JSONField(name = "plan_send_time")
    private String planSendTime;
    @JSONField(name = "express_coupon")
    private String expressCoupon;
    @JSONField(name = "delivery_type")
    private String deliveryType;

    /**
     * is_night and is_weekend both start as the string "0" and, like the other flags in this
     * class, are Strings rather than booleans or ints.
     */
    @JSONField(name = "is_night")
    private String isNight = "0";
    @JSONField(name = "is_weekend")
    private String isWeekend = "0";

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getCartIds() {
        return cartIds;
    }

    public void setCartIds(String cartIds) {
        this.cartIds = cartIds;
    }

    public String getPickupId() {
        return pickupId;
    }

    public void setPickupId(String pickupId) {
        this.pickupId = pickupId;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getNeedInvoice() {
        return needInvoice;
    }

    public void setNeedInvoice(String needInvoice) {
        this.needInvoice = needInvoice;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPlanSendTime() {
        return planSendTime;
    }

    public void setPlanSendTime(String planSendTime) {
        this.planSendTime = planSendTime;
    }

    public String getExpressCoupon() {
        return expressCoupon;
    }

    public void setExpressCoupon(String expressCoupon) {
        this.expressCoupon = expressCoupon;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getIsNight() {
        return isNight;
    }

    public void setIsNight(String isNight) {
        this.isNight = isNight;
    }

    public String getIsWeekend() {
        return isWeekend;
    }

    public void setIsWeekend(String isWeekend) {
        this.isWeekend = isWeekend;
    }
}
