/*
 * Holds the details of one order as fastjson maps them to and from JSON, with only getter and
 * setter pairs and no logic. Nested keys become typed objects: address, freight, location and
 * agent become single beans, and order becomes a list of OrderItemBean. Most amounts arrive as
 * String, but total_price is a double and arrive_coupon_fee an int, so code combining them must
 * convert first. Int fields read as 0 and object fields as null when their key is absent. The one
 * exception is tmsOrderNo, which starts as an empty string.
 */
package nl.dalranor.app.mall.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import nl.dalranor.app.mall.model.bean.FreightBean;
import nl.dalranor.app.mall.view.activity.AgentBean;

/**
 * 订单详情
 */

public class OrderDetailsBean {

    /**
     * address becomes an AddressBean, or stays null when the JSON has no address key.
     */
    @JSONField(name = "address")
    private AddressBean address;
    @JSONField(name = "advance")
    private int advance;
    /**
     * This commission amount is text like most fees here, so any arithmetic on it needs a parse
     * that handles null.
     */
    @JSONField(name = "two_pay_now_commission")
    private String twoPayNowCommission;
    @JSONField(name = "agency_id")
    private int agencyId;
    /**
     * Unlike the String fee fields around it, arrive_coupon_fee is an int and reads as 0 when
     * absent.
     */
    @JSONField(name = "arrive_coupon_fee")
    private int arriveCouponFee;
    @JSONField(name = "cash_fee")
    private String cashFee;
    @JSONField(name = "coupon_fee")
    private String couponFee;
    @JSONField(name = "coupon_name")
    private String couponName;
    /**
     * createdAt is kept as the raw text from the JSON, as are the other times in this bean.
     */
    @JSONField(name = "created_at")
    private String createdAt;
    @JSONField(name = "delivery_name")
    private String deliveryName;
    @JSONField(name = "delivery_type")
    private String deliveryType;
    @JSONField(name = "erp_tax_fee")
    private String erpTaxFee;
    @JSONField(name = "express_code")
    private String expressCode;
    @JSONField(name = "express_fee")
    private String expressFee;
    @JSONField(name = "express_num")
    private String expressNum;
    /**
     * freight binds to FreightBean from model.bean, a different type from OrderFreightBean in this
     * package. Changing the declared type changes which fields fastjson fills from this key.
     */
    @JSONField(name="freight")
    private FreightBean freight;
    @JSONField(name = "gather_id")
    private int gatherId;
    @JSONField(name = "gather_sn")
    private String gatherSn;
    /**
     * isCanCanceled is an int flag. An absent key gives 0, the same as a sent 0.
     */
    @JSONField(name = "is_can_canceled")
    private int isCanCanceled;
    /**
     * is_evaluate is a String while the other is_ flags are int, so checks on it compare text and
     * must allow for null.
     */
    @JSONField(name = "is_evaluate")
    private String isEvaluate;
    @JSONField(name = "is_plan_erp")
    private int isPlanErp;
    @JSONField(name = "is_push_erp")
    private int isPushErp;
    @JSONField(name = "is_push_wms")
    private int isPushWms;
    @JSONField(name = "is_tobacco")
    private int isTobacco;
    /**
     * location becomes a LocationBean, or null when absent.
     */
    @JSONField(name = "location")
    private LocationBean location;
    @JSONField(name = "mask_code")
    private String maskCode;
    @JSONField(name = "old_status")
    private int oldStatus;
    /**
     * The JSON array under order becomes a List<OrderItemBean>. It is null when the key is missing
     * and empty when the array is empty, so loops over it need a null check.
     */
    @JSONField(name = "order")
    private List<OrderItemBean> order;
    @JSONField(name = "parcel_fee")
    private String parcelFee;
    @JSONField(name = "pay_code")
    private int payCode;
    @JSONField(name = "pay_name")
    private String payName;
    @JSONField(name = "pay_status")
    private int payStatus;
    @JSONField(name = "pay_time")
    private String payTime;
    @JSONField(name = "payment_fee")
    private String paymentFee;
    @JSONField(name = "plan_send_time")
    private String planSendTime;
    @JSONField(name = "source")
    private String source;
    /**
     * status is text, while old_status and pay_status are ints, so comparing the current and old
     * status needs a conversion.
     */
    @JSONField(name = "status")
    private String status;
    @JSONField(name = "status_name")
    private String statusName;
    /**
     * total_price is the only amount held as a double. Sums or comparisons with the String fees
     * require parsing, and results carry binary floating-point rounding.
     */
    @JSONField(name = "total_price")
    private double totalPrice;
    /**
     * Its accessors are named getUId and setUId, with an uppercase U.
     */
    @JSONField(name = "u_id")
    private int uId;
    @JSONField(name = "updated_at")
    private String updatedAt;
    @JSONField(name = "vip_id")
    private String vipId;

    /**
     * The agent key fills an AgentBean, which is null when the JSON has no agent object.
     */
    @JSONField(name = "agent")
    private AgentBean agentBean;
    /**
     * The empty-string start means getTmsOrderNo gives "" instead of null when the JSON carries no
     * tms_order_no key. Callers may still receive null if setTmsOrderNo is given null.
     */
    @JSONField(name = "tms_order_no")
    private String tmsOrderNo = "";

    public FreightBean getFreight() {
        return freight;
    }

    public void setFreight(FreightBean freight) {
        this.freight = freight;
    }

    public String getTmsOrderNo() {
        return tmsOrderNo;
    }

    public void setTmsOrderNo(String tmsOrderNo) {
        this.tmsOrderNo = tmsOrderNo;
    }

    public AgentBean getAgentBean() {
        return agentBean;
    }

    public void setAgentBean(AgentBean agentBean) {
        this.agentBean = agentBean;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this bean's
     * items.
     */
    public List<OrderItemBean> getOrder() {
        return order;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here.
     */
    public void setOrder(List<OrderItemBean> order) {
        this.order = order;
    }

    /**
     * expressNum keeps the text supplied under express_num. It is null when that key is absent.
     */
    public String getExpressNum() {
        return expressNum;
    }

    public void setExpressNum(String expressNum) {
        this.expressNum = expressNum;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public int getAdvance() {
        return advance;
    }

    public void setAdvance(int advance) {
        this.advance = advance;
    }

    public int getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(int agencyId) {
        this.agencyId = agencyId;
    }

    public int getArriveCouponFee() {
        return arriveCouponFee;
    }

    public void setArriveCouponFee(int arriveCouponFee) {
        this.arriveCouponFee = arriveCouponFee;
    }

    public String getCashFee() {
        return cashFee;
    }

    public void setCashFee(String cashFee) {
        this.cashFee = cashFee;
    }

    public String getCouponFee() {
        return couponFee;
    }

    public void setCouponFee(String couponFee) {
        this.couponFee = couponFee;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getErpTaxFee() {
        return erpTaxFee;
    }

    public void setErpTaxFee(String erpTaxFee) {
        this.erpTaxFee = erpTaxFee;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public String getExpressFee() {
        return expressFee;
    }

    public void setExpressFee(String expressFee) {
        this.expressFee = expressFee;
    }

    public int getGatherId() {
        return gatherId;
    }

    public void setGatherId(int gatherId) {
        this.gatherId = gatherId;
    }

    public String getGatherSn() {
        return gatherSn;
    }

    public void setGatherSn(String gatherSn) {
        this.gatherSn = gatherSn;
    }

    public int getIsCanCanceled() {
        return isCanCanceled;
    }

    public void setIsCanCanceled(int isCanCanceled) {
        this.isCanCanceled = isCanCanceled;
    }

    public String getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(String isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public int getIsPlanErp() {
        return isPlanErp;
    }

    public void setIsPlanErp(int isPlanErp) {
        this.isPlanErp = isPlanErp;
    }

    public int getIsPushErp() {
        return isPushErp;
    }

    public void setIsPushErp(int isPushErp) {
        this.isPushErp = isPushErp;
    }

    public int getIsPushWms() {
        return isPushWms;
    }

    public void setIsPushWms(int isPushWms) {
        this.isPushWms = isPushWms;
    }

    public int getIsTobacco() {
        return isTobacco;
    }

    public void setIsTobacco(int isTobacco) {
        this.isTobacco = isTobacco;
    }

    public LocationBean getLocation() {
        return location;
    }

    public void setLocation(LocationBean location) {
        this.location = location;
    }

    public String getMaskCode() {
        return maskCode;
    }

    public void setMaskCode(String maskCode) {
        this.maskCode = maskCode;
    }

    public int getOldStatus() {
        return oldStatus;
    }

    public void setOldStatus(int oldStatus) {
        this.oldStatus = oldStatus;
    }

    public String getParcelFee() {
        return parcelFee;
    }

    public void setParcelFee(String parcelFee) {
        this.parcelFee = parcelFee;
    }

    public int getPayCode() {
        return payCode;
    }

    public void setPayCode(int payCode) {
        this.payCode = payCode;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPaymentFee() {
        return paymentFee;
    }

    public void setPaymentFee(String paymentFee) {
        this.paymentFee = paymentFee;
    }

    public String getPlanSendTime() {
        return planSendTime;
    }

    public void setPlanSendTime(String planSendTime) {
        this.planSendTime = planSendTime;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    /**
     * Returns 0.0 when total_price was missing, which cannot be told apart from a real zero total.
     */
    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTwoPayNowCommission() {
        return twoPayNowCommission;
    }

    public void setTwoPayNowCommission(String twoPayNowCommission) {
        this.twoPayNowCommission = twoPayNowCommission;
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

    /**
     * vipId is text while uId is an int, so the two identifiers need different handling.
     */
    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }
}
