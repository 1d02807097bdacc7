/*
 * Holds one order record parsed from a JSON response. fastjson reads each key named in a
 * @JSONField annotation into the matching private field, and callers reach the values through the
 * plain getters and setters, which only read or assign. Nested objects under agent, address_all,
 * location and refund are bound to their own bean types, and the order key fills a list of
 * OrderBean. Amounts and most flags arrive as strings, a few ids and counters as ints, and values
 * whose JSON type varies are kept as Object. No method checks or converts anything, so every rule
 * on the values lies with the callers.
 */
package nl.dalranor.app.mall.model.fastBean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Declares no constructor, so the implicit no-argument one lets fastjson create an instance before
 * it fills the fields.
 */
public class DataBean {

    /**
     * The agent key holds a nested JSON object that fastjson turns into an AgentBean. The field
     * stays null when the key is absent.
     */
    @JSONField(name = "agent")
    private AgentBean agentBean;
    /**
     * The key is address_all, not the field's name, so a JSON object under that key becomes an
     * OrderAddressBean. Renaming the field leaves the key unchanged, but editing the annotation
     * changes which key binds.
     */
    @JSONField(name = "address_all")
    private OrderAddressBean addressBean;
    /**
     * Typed Object, so it holds whatever JSON type arrives: a string, a number, a nested object or
     * null. Callers must test the type before casting, and the same holds for every Object field
     * below.
     */
    @JSONField(name = "adult_birth")
    private Object adultBirth;
    @JSONField(name = "adult_name")
    private String adultName;
    /**
     * A primitive int, so a missing key leaves 0 and an absent value cannot be told apart from an
     * explicit zero. gather_id and u_id behave the same.
     */
    @JSONField(name = "advance")
    private int advance;
    @JSONField(name = "agency_id")
    private String agencyId;
    @JSONField(name = "buyer_memo")
    private Object buyerMemo;
    /**
     * Timestamps such as created_at, pay_time, plan_send_time and updated_at are kept as the raw
     * JSON text and never parsed here. Their format is whatever the sender used.
     */
    @JSONField(name = "created_at")
    private String createdAt;
    @JSONField(name = "delivery_type")
    private String deliveryType;
    @JSONField(name = "driver_mobile")
    private Object driverMobile;
    @JSONField(name = "driver_name")
    private String driverName;
    /**
     * Amounts such as erp_tax_fee, express_fee, payment_fee, total_price, coupon_fee and cash_fee
     * are held as strings. Any arithmetic needs a parse in the caller, and a null or non-numeric
     * value makes that parse fail there.
     */
    @JSONField(name = "erp_tax_fee")
    private String erpTaxFee;
    @JSONField(name = "express_code")
    private Object expressCode;
    @JSONField(name = "express_fee")
    private String expressFee;
    @JSONField(name = "express_num")
    private String expressNum;
    /**
     * gather_id is an int, while gather_order_id and gather_sn just below are strings, so
     * comparing them needs a conversion.
     */
    @JSONField(name = "gather_id")
    private int gatherId;
    @JSONField(name = "gather_order_id")
    private String gatherOrderId;
    @JSONField(name = "gather_sn")
    private String gatherSn;
    @JSONField(name = "invoice_number")
    private String invoiceNumber;
    /**
     * Flags named is_* arrive as strings rather than booleans, so callers compare text values.
     * Null means the key was missing.
     */
    @JSONField(name = "is_can_canceled")
    private String isCanCanceled;
    @JSONField(name = "is_evaluate")
    private String isEvaluate;
    @JSONField(name = "is_push_erp")
    private String isPushErp;
    @JSONField(name = "is_push_wms")
    private String isPushWms;
    @JSONField(name = "is_tobacco")
    private String isTobacco;
    /**
     * Bound from the nested location object into a LocationBean. It is null when the key is
     * absent.
     */
    @JSONField(name = "location")
    private LocationBean locationBean;
    @JSONField(name = "pay_code")
    private String payCode;
    @JSONField(name = "pay_name")
    private Object payName;
    @JSONField(name = "pay_status")
    private String payStatus;
    @JSONField(name = "pay_time")
    private String payTime;
    @JSONField(name = "payment_fee")
    private String paymentFee;
    @JSONField(name = "plan_send_time")
    private String planSendTime;
    @JSONField(name = "receiver_address")
    private Object receiverAddress;
    @JSONField(name = "receiver_city")
    private Object receiverCity;
    @JSONField(name = "receiver_country")
    private Object receiverCountry;
    @JSONField(name = "receiver_doorno")
    private Object receiverDoorno;
    @JSONField(name = "receiver_fullname")
    private Object receiverFullname;
    @JSONField(name = "receiver_phone")
    private Object receiverPhone;
    @JSONField(name = "receiver_postcode")
    private Object receiverPostcode;
    @JSONField(name = "receiver_sign_time")
    private Object receiverSignTime;
    /**
     * The refund key fills a RefundBean, which stays null if the key is missing.
     */
    @JSONField(name = "refund")
    private RefundBean refundBean;
    @JSONField(name = "shipment_num")
    private Object shipmentNum;
    @JSONField(name = "signature")
    private Object signature;
    @JSONField(name = "source")
    private Object source;
    /**
     * status, status_exchange and status_name are three separate string keys. Nothing here keeps
     * them consistent with each other or with pay_status.
     */
    @JSONField(name = "status")
    private String status;
    @JSONField(name = "status_exchange")
    private String statusExchange;
    @JSONField(name = "status_name")
    private String statusName;
    @JSONField(name = "total_price")
    private String totalPrice;
    /**
     * The JSON key two_pay_now_commission is read into the field newCommission. getNewCommission
     * and setNewCommission expose it under the field's name, not the key's.
     */
    @JSONField(name = "two_pay_now_commission")
    private String newCommission;
    /**
     * The u_id key is read into an int whose accessors are getuId and setuId.
     */
    @JSONField(name = "u_id")
    private int uId;
    @JSONField(name = "vip_id")
    private String vipId;
    /**
     * count_down is kept as a string, so any countdown arithmetic needs a parse in the caller.
     */
    @JSONField(name = "count_down")
    private String countDown;
    @JSONField(name = "updated_at")
    private String updatedAt;
    /**
     * The coupon_fee key lands in the field conponFee, exposed through getConponFee and
     * setConponFee. Search by the key when tracing this value, because the field and accessor
     * names differ from it.
     */
    @JSONField(name = "coupon_fee")
    private String conponFee;
    /**
     * cash_fee is stored in cshFee and reached through getCshFee and setCshFee.
     */
    @JSONField(name = "cash_fee")
    private String cshFee;
    /**
     * Each element of the JSON array under order becomes an OrderBean. The list is null, not
     * empty, when the key is missing, so callers must check for null before iterating.
     */
    @JSONField(name = "order")
    private List<OrderBean> order;

    public int getAdvance() {
        return advance;
    }

    public void setAdvance(int advance) {
        this.advance = advance;
    }

    public int getuId() {
        return uId;
    }

    public void setuId(int uId) {
        this.uId = uId;
    }

    public String getCshFee() {
        return cshFee;
    }

    public void setCshFee(String cshFee) {
        this.cshFee = cshFee;
    }

    public String getNewCommission() {
        return newCommission;
    }

    public void setNewCommission(String newCommission) {
        this.newCommission = newCommission;
    }

    /**
     * Returns the stored AgentBean itself, so edits made through it change this bean's nested
     * data.
     */
    public AgentBean getAgentBean() {
        return agentBean;
    }

    public void setAgentBean(AgentBean agentBean) {
        this.agentBean = agentBean;
    }

    public String getErpTaxFee() {
        return erpTaxFee;
    }

    public void setErpTaxFee(String erpTaxFee) {
        this.erpTaxFee = erpTaxFee;
    }


    public LocationBean getLocationBean() {
        return locationBean;
    }

    public void setLocationBean(LocationBean locationBean) {
        this.locationBean = locationBean;
    }


    public OrderAddressBean getAddressBean() {
        return addressBean;
    }

    public void setAddressBean(OrderAddressBean addressBean) {
        this.addressBean = addressBean;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public RefundBean getRefundBean() {
        return refundBean;
    }

    public void setRefundBean(RefundBean refundBean) {
        this.refundBean = refundBean;
    }

    public String getExpressFee() {
        return expressFee;
    }

    public void setExpressFee(String expressFee) {
        this.expressFee = expressFee;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }


    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }


    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getConponFee() {
        return conponFee;
    }

    public void setConponFee(String conponFee) {
        this.conponFee = conponFee;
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

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getGatherOrderId() {
        return gatherOrderId;
    }

    public void setGatherOrderId(String gatherOrderId) {
        this.gatherOrderId = gatherOrderId;
    }


    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public String getExpressNum() {
        return expressNum;
    }

    public void setExpressNum(String expressNum) {
        this.expressNum = expressNum;
    }

    /**
     * Returns the raw Object from express_code. Unlike express_num, which is a String, this value
     * may be a number, text or a nested object.
     */
    public Object getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(Object expressCode) {
        this.expressCode = expressCode;
    }

    public Object getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(Object receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public Object getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(Object driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }


    public String getIsPushErp() {
        return isPushErp;
    }

    public void setIsPushErp(String isPushErp) {
        this.isPushErp = isPushErp;
    }

    public String getIsCanCanceled() {
        return isCanCanceled;
    }

    public String getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(String isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public void setIsCanCanceled(String isCanCanceled) {
        this.isCanCanceled = isCanCanceled;
    }

    public String getIsTobacco() {
        return isTobacco;
    }

    public void setIsTobacco(String isTobacco) {
        this.isTobacco = isTobacco;
    }

    public String getAdultName() {
        return adultName;
    }

    public void setAdultName(String adultName) {
        this.adultName = adultName;
    }

    public Object getAdultBirth() {
        return adultBirth;
    }

    public void setAdultBirth(Object adultBirth) {
        this.adultBirth = adultBirth;
    }


    public Object getSignature() {
        return signature;
    }

    public void setSignature(Object signature) {
        this.signature = signature;
    }

    public Object getReceiverSignTime() {
        return receiverSignTime;
    }

    public void setReceiverSignTime(Object receiverSignTime) {
        this.receiverSignTime = receiverSignTime;
    }


    public String getPlanSendTime() {
        return planSendTime;
    }

    public void setPlanSendTime(String planSendTime) {
        this.planSendTime = planSendTime;
    }

    public Object getSource() {
        return source;
    }

    public void setSource(Object source) {
        this.source = source;
    }

    public Object getBuyerMemo() {
        return buyerMemo;
    }

    public void setBuyerMemo(Object buyerMemo) {
        this.buyerMemo = buyerMemo;
    }


    public String getIsPushWms() {
        return isPushWms;
    }

    public void setIsPushWms(String isPushWms) {
        this.isPushWms = isPushWms;
    }

    public Object getReceiverFullname() {
        return receiverFullname;
    }

    public void setReceiverFullname(Object receiverFullname) {
        this.receiverFullname = receiverFullname;
    }

    public Object getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(Object receiverAddress) {
        this.receiverAddress = receiverAddress;
    }


    public Object getReceiverDoorno() {
        return receiverDoorno;
    }

    public void setReceiverDoorno(Object receiverDoorno) {
        this.receiverDoorno = receiverDoorno;
    }

    public Object getReceiverPostcode() {
        return receiverPostcode;
    }

    public void setReceiverPostcode(Object receiverPostcode) {
        this.receiverPostcode = receiverPostcode;
    }

    public Object getReceiverCity() {
        return receiverCity;
    }

    public void setReceiverCity(Object receiverCity) {
        this.receiverCity = receiverCity;
    }

    public Object getReceiverCountry() {
        return receiverCountry;
    }

    public void setReceiverCountry(Object receiverCountry) {
        this.receiverCountry = receiverCountry;
    }

    public Object getShipmentNum() {
        return shipmentNum;
    }

    public void setShipmentNum(Object shipmentNum) {
        this.shipmentNum = shipmentNum;
    }


    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public Object getPayName() {
        return payName;
    }

    public void setPayName(Object payName) {
        this.payName = payName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getPaymentFee() {
        return paymentFee;
    }

    public void setPaymentFee(String paymentFee) {
        this.paymentFee = paymentFee;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getCountDown() {
        return countDown;
    }

    public void setCountDown(String countDown) {
        this.countDown = countDown;
    }

    public String getStatusExchange() {
        return statusExchange;
    }

    public void setStatusExchange(String statusExchange) {
        this.statusExchange = statusExchange;
    }

    /**
     * Hands back the same list the bean holds, so adding or removing elements through it alters
     * this bean's contents.
     */
    public List<OrderBean> getOrder() {
        return order;
    }

    public void setOrder(List<OrderBean> order) {
        this.order = order;
    }


}
