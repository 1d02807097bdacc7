/*
 * Holds one order record parsed from JSON with fastjson, where each @JSONField annotation binds a
 * snake_case key to a field. The class has no logic of its own: fastjson fills the fields, and
 * callers read them back through the getters. Nested data comes in as a list of DataListBeans
 * under the key "order" and a FreightBean under "freight", so one parse builds the whole tree. The
 * declared Java type of each field decides what a caller gets back and must convert.
 */
package nl.dalranor.app.mall.model.beanTwo;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import nl.dalranor.app.mall.model.bean.FreightBean;

/**
 * No constructor is declared, so fastjson uses the implicit no-argument one. No field has an
 * initializer, so any key the JSON omits leaves its field at 0 for an int and null for a
 * reference.
 */
public class OrderItemBeans {

    /**
     * Fields typed Object take whatever value the JSON holds under their key, such as a String, a
     * number, a parsed JSONObject or null. A caller must test the runtime type before casting: a
     * JSON string here comes back as a String, while a nested object comes back as a JSONObject.
     */
    @JSONField(name = "adult_birth")
    private Object adultBirth;
    @JSONField(name = "adult_name")
    private Object adultName;
    /**
     * An int flag, so a missing advance key yields 0, which looks the same as an explicit 0 in the
     * JSON.
     */
    @JSONField(name = "advance")
    private int advance;
    @JSONField(name = "agency_id")
    private int agencyId;
    @JSONField(name = "buyer_memo")
    private Object buyerMemo;
    /**
     * Amounts such as this one, paymentFee, totalPrice and the other *_fee fields keep the raw
     * String from the JSON, and nothing here parses them. A caller doing arithmetic must convert
     * first, for example with new BigDecimal(cashFee), and must handle null when the key is
     * absent.
     */
    @JSONField(name = "cash_fee")
    private String cashFee;
    @JSONField(name = "count_down")
    private String countDown;
    /**
     * createdAt and updatedAt are plain Strings, but deletedAt, payTime, expressTime and
     * receiverSignTime are Object. The same kind of value can therefore arrive with a different
     * Java type depending on the field.
     */
    @JSONField(name = "created_at")
    private String createdAt;
    @JSONField(name = "deleted_at")
    private Object deletedAt;
    @JSONField(name = "delivery_name")
    private String deliveryName;
    @JSONField(name = "delivery_type")
    private int deliveryType;
    @JSONField(name = "driver_mobile")
    private Object driverMobile;
    @JSONField(name = "driver_name")
    private Object driverName;
    @JSONField(name = "erp_tax_fee")
    private String erpTaxFee;
    @JSONField(name = "exact_contact")
    private Object exactContact;
    @JSONField(name = "express_code")
    private String expressCode;
    @JSONField(name = "express_fee")
    private String expressFee;
    @JSONField(name = "express_num")
    private String expressNum;
    @JSONField(name = "express_time")
    private Object expressTime;
    /**
     * The three gather_* keys map to three different Java types (int here, then Object, then
     * String), so each needs its own handling.
     */
    @JSONField(name = "gather_id")
    private int gatherId;
    @JSONField(name = "gather_order_id")
    private Object gatherOrderId;
    @JSONField(name = "gather_sn")
    private String gatherSn;
    @JSONField(name = "invoice_content")
    private Object invoiceContent;
    @JSONField(name = "invoice_number")
    private Object invoiceNumber;
    @JSONField(name = "invoice_title")
    private Object invoiceTitle;
    /**
     * The is_* keys map to int, not boolean, and the getters return the raw number. Callers
     * compare against the numbers the JSON uses rather than true or false.
     */
    @JSONField(name = "is_can_canceled")
    private int isCanCanceled;
    @JSONField(name = "is_evaluate")
    private int isEvaluate;
    @JSONField(name = "is_plan_erp")
    private int isPlanErp;
    @JSONField(name = "is_push_erp")
    private int isPushErp;
    @JSONField(name = "is_push_wms")
    private int isPushWms;
    @JSONField(name = "is_tobacco")
    private int isTobacco;
    /**
     * oldPlanStatus and oldStatus are ints, while status below is a String, so comparing an old
     * status with the current one needs a conversion.
     */
    @JSONField(name = "old_plan_status")
    private int oldPlanStatus;
    @JSONField(name = "old_status")
    private int oldStatus;
    /**
     * Entries under the "order" key, parsed one by one into DataListBeans. The field stays null
     * when the key is absent, so check for null before iterating.
     */
    @JSONField(name = "order")
    private List<DataListBeans> order;
    @JSONField(name = "parcel_fee")
    private String parcelFee;
    @JSONField(name = "pay_code")
    private String payCode;
    @JSONField(name = "pay_name")
    private String payName;
    /**
     * payStatus is an int, unlike status, which is a String.
     */
    @JSONField(name = "pay_status")
    private int payStatus;
    @JSONField(name = "pay_time")
    private Object payTime;
    @JSONField(name = "payment_fee")
    private String paymentFee;
    @JSONField(name = "plan_send_time")
    private String planSendTime;
    /**
     * All receiver_* fields are Object, so an address part may arrive as a String or another JSON
     * type. Before displaying one, convert it with an instanceof check or String.valueOf, noting
     * that String.valueOf turns null into the text "null".
     */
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
    @JSONField(name = "shipment_num")
    private Object shipmentNum;
    @JSONField(name = "signature")
    private Object signature;
    @JSONField(name = "source")
    private String source;
    @JSONField(name = "status")
    private String status;
    @JSONField(name = "status_name")
    private String statusName;
    @JSONField(name = "total_price")
    private String totalPrice;
    /**
     * Bound to the JSON key "freight" although the field is named tt. Its accessors are getTt and
     * setTt, so code looking for a freight accessor must use those.
     */
    @JSONField(name = "freight")
    private FreightBean tt;
    @JSONField(name = "two_pay_now_commission")
    private String twoPayNowCommission;
    /**
     * The field is named uId, its accessors are getUId and setUId, and its JSON key is "u_id".
     */
    @JSONField(name = "u_id")
    private int uId;
    @JSONField(name = "updated_at")
    private String updatedAt;
    /**
     * vip_id is a String here, while ShopCartBean.CartBean declares the same key as int, so values
     * from the two classes need converting before they are compared.
     */
    @JSONField(name = "vip_id")
    private String vipId;

    /**
     * Returns the FreightBean parsed from "freight", or null when the JSON had no such key.
     */
    public FreightBean getTt() {
        return tt;
    }

    public void setTt(FreightBean tt) {
        this.tt = tt;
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

    public Object getGatherOrderId() {
        return gatherOrderId;
    }

    public void setGatherOrderId(Object gatherOrderId) {
        this.gatherOrderId = gatherOrderId;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    /**
     * Returns the raw status text from the JSON. Nothing here links it to statusName, which
     * arrives as a separate key.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getOldStatus() {
        return oldStatus;
    }

    public void setOldStatus(int oldStatus) {
        this.oldStatus = oldStatus;
    }

    public int getOldPlanStatus() {
        return oldPlanStatus;
    }

    public void setOldPlanStatus(int oldPlanStatus) {
        this.oldPlanStatus = oldPlanStatus;
    }

    public String getExpressNum() {
        return expressNum;
    }

    public void setExpressNum(String expressNum) {
        this.expressNum = expressNum;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public Object getExactContact() {
        return exactContact;
    }

    public void setExactContact(Object exactContact) {
        this.exactContact = exactContact;
    }

    public Object getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(Object receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public Object getDriverName() {
        return driverName;
    }

    public void setDriverName(Object driverName) {
        this.driverName = driverName;
    }

    public Object getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(Object driverMobile) {
        this.driverMobile = driverMobile;
    }

    public int getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(int agencyId) {
        this.agencyId = agencyId;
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

    public int getIsPlanErp() {
        return isPlanErp;
    }

    public void setIsPlanErp(int isPlanErp) {
        this.isPlanErp = isPlanErp;
    }

    public int getIsCanCanceled() {
        return isCanCanceled;
    }

    public void setIsCanCanceled(int isCanCanceled) {
        this.isCanCanceled = isCanCanceled;
    }

    public int getIsTobacco() {
        return isTobacco;
    }

    public void setIsTobacco(int isTobacco) {
        this.isTobacco = isTobacco;
    }

    public Object getAdultName() {
        return adultName;
    }

    public void setAdultName(Object adultName) {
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

    public Object getExpressTime() {
        return expressTime;
    }

    public void setExpressTime(Object expressTime) {
        this.expressTime = expressTime;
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

    public Object getBuyerMemo() {
        return buyerMemo;
    }

    public void setBuyerMemo(Object buyerMemo) {
        this.buyerMemo = buyerMemo;
    }

    public int getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(int isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public int getAdvance() {
        return advance;
    }

    public void setAdvance(int advance) {
        this.advance = advance;
    }

    public Object getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(Object invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public Object getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(Object invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public Object getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(Object invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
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

    /**
     * Declared as Object, so a caller expecting a time string must first check that the value is a
     * String.
     */
    public Object getPayTime() {
        return payTime;
    }

    public void setPayTime(Object payTime) {
        this.payTime = payTime;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    /**
     * Stores the text unchanged, with no check that it parses as a number.
     */
    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getPaymentFee() {
        return paymentFee;
    }

    public void setPaymentFee(String paymentFee) {
        this.paymentFee = paymentFee;
    }

    public String getCashFee() {
        return cashFee;
    }

    public void setCashFee(String cashFee) {
        this.cashFee = cashFee;
    }

    public String getParcelFee() {
        return parcelFee;
    }

    public void setParcelFee(String parcelFee) {
        this.parcelFee = parcelFee;
    }

    public String getExpressFee() {
        return expressFee;
    }

    public void setExpressFee(String expressFee) {
        this.expressFee = expressFee;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public int getUId() {
        return uId;
    }

    public void setUId(int uId) {
        this.uId = uId;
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

    public String getErpTaxFee() {
        return erpTaxFee;
    }

    public void setErpTaxFee(String erpTaxFee) {
        this.erpTaxFee = erpTaxFee;
    }

    public String getCountDown() {
        return countDown;
    }

    public void setCountDown(String countDown) {
        this.countDown = countDown;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public String getTwoPayNowCommission() {
        return twoPayNowCommission;
    }

    public void setTwoPayNowCommission(String twoPayNowCommission) {
        this.twoPayNowCommission = twoPayNowCommission;
    }

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes to it is seen by
     * every other holder of this bean.
     */
    public List<DataListBeans> getOrder() {
        return order;
    }

    /**
     * Keeps the given list by reference, so later changes to the caller's list show through
     * getOrder.
     */
    public void setOrder(List<DataListBeans> order) {
        this.order = order;
    }


}
