/*
 * Holds one order as fastjson reads it from a JSON object. Each snake_case key is bound to a
 * camelCase field through the @JSONField name on that field. Every field has a plain getter and
 * setter that pass the value through unchanged, with no checks or conversion. Amounts, counts and
 * yes/no flags stay as the text the JSON carried, and keys whose value type varies are typed as
 * Object. The nested order_items array becomes a list of OrderItemsBean, so one parse fills the
 * order and all of its lines together.
 */
package nl.dalranor.app.mall.model.fastBean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Fields are declared in alphabetical order of their JSON keys, while the accessors below follow a
 * different order, so look members up by name.
 */
public class OrderBean {

    /**
     * Each name attribute is the exact JSON key. The Java field can be renamed freely as long as
     * the attribute stays the same. Changing the attribute breaks that key quietly: fastjson skips
     * unmatched keys by default, so the field just stays null.
     */
    @JSONField(name = "adjust_fee")
    private String adjustFee;
    /**
     * Object-typed fields like this one take whatever JSON value arrives. The runtime type may be
     * a String, a number, a fastjson JSONObject or null, so check with instanceof before casting.
     */
    @JSONField(name = "adult_birth")
    private Object adultBirth;
    @JSONField(name = "adult_name")
    private Object adultName;
    @JSONField(name = "agency_id")
    private String agencyId;
    @JSONField(name = "buyer_memo")
    private String buyerMemo;
    /**
     * Money fields here and below (adjust, commission, coupon, discount, express, payment, tax,
     * total) are Strings. Any sum must parse them first, for example new
     * BigDecimal(getTotalFee()), which throws when a key was absent and the field is null.
     */
    @JSONField(name = "commission_fee")
    private String commissionFee;
    @JSONField(name = "count_down")
    private String countDown;
    @JSONField(name = "coupon_fee")
    private String couponFee;
    /**
     * created is typed String, so a numeric JSON timestamp is kept as its text and never parsed
     * into a date here.
     */
    @JSONField(name = "created")
    private String created;
    @JSONField(name = "deleted_at")
    private Object deletedAt;
    @JSONField(name = "delivery_type")
    private String deliveryType;
    @JSONField(name = "discount_fee")
    private String discountFee;
    @JSONField(name = "discount_memo")
    private String discountMemo;
    @JSONField(name = "driver_mobile")
    private String driverMobile;
    @JSONField(name = "driver_name")
    private String driverName;
    @JSONField(name = "express_code")
    private String expressCode;
    @JSONField(name = "express_coupon")
    private String expressCoupon;
    @JSONField(name = "express_fee")
    private String expressFee;
    @JSONField(name = "express_number")
    private String expressNumber;
    @JSONField(name = "express_time")
    private Object expressTime;
    @JSONField(name = "gather_id")
    private String gatherId;
    @JSONField(name = "goods_weight")
    private String goodsWeight;
    @JSONField(name = "invoice_content")
    private String invoiceContent;
    @JSONField(name = "invoice_number")
    private Object invoiceNumber;
    @JSONField(name = "invoice_title")
    private String invoiceTitle;
    /**
     * The is_* flags are Strings, not booleans, so tests must compare text with equals rather than
     * ==. Which text means yes comes from the JSON source, not from this class.
     */
    @JSONField(name = "is_can_canceled")
    private String isCanCanceled;
    @JSONField(name = "is_evaluate")
    private String isEvaluate;
    @JSONField(name = "is_night")
    private String isNight;
    @JSONField(name = "is_plan_erp")
    private String isPlanErp;
    @JSONField(name = "is_push")
    private String isPush;
    @JSONField(name = "is_push_erp")
    private String isPushErp;
    @JSONField(name = "is_tobacco")
    private String isTobacco;
    @JSONField(name = "is_weekend")
    private String isWeekend;
    @JSONField(name = "is_withdraw")
    private String isWithdraw;
    @JSONField(name = "need_invoice")
    private String needInvoice;
    @JSONField(name = "old_plan_status_id")
    private String oldPlanStatusId;
    /**
     * Kept as a separate value beside status_id. No setter here copies the current status into it,
     * so any earlier-status tracking is up to the caller.
     */
    @JSONField(name = "old_status_id")
    private String oldStatusId;
    /**
     * orderId is the only int scalar in the class. An absent key leaves 0 rather than null, so 0
     * cannot be told apart from a missing id. OrderItemsBean carries order_id as a String, so
     * matching items to an order needs a conversion, for example String.valueOf(getOrderId()).
     */
    @JSONField(name = "order_id")
    private int orderId;
    /**
     * Filled from the nested order_items JSON array, with each element parsed into an
     * OrderItemsBean. It is null when the key is absent and an empty list when the array is empty,
     * so check both before iterating.
     */
    @JSONField(name = "order_items")
    private List<OrderItemsBean> orderItems;
    @JSONField(name = "order_sn")
    private String orderSn;
    @JSONField(name = "pay_code")
    private Object payCode;
    @JSONField(name = "pay_name")
    private Object payName;
    @JSONField(name = "pay_status")
    private String payStatus;
    @JSONField(name = "pay_time")
    private Object payTime;
    @JSONField(name = "payment_fee")
    private String paymentFee;
    @JSONField(name = "photo_url")
    private String photoUrl;
    /**
     * Unlike pay_time, express_time and the receiver time fields, which are Object, this time is
     * typed String. A numeric JSON value is therefore stored as its text.
     */
    @JSONField(name = "plan_send_time")
    private String planSendTime;
    /**
     * The order-level quantity is text, so Integer.parseInt is needed before arithmetic, and it
     * throws on null or on non-digits. Nothing ties this value to the quantities inside
     * orderItems; changing one leaves the other as it was.
     */
    @JSONField(name = "quantity")
    private String quantity;
    @JSONField(name = "receiver_address")
    private String receiverAddress;
    @JSONField(name = "receiver_city")
    private String receiverCity;
    @JSONField(name = "receiver_country")
    private String receiverCountry;
    /**
     * Door number, address, city, postcode and country are stored apart and never combined here. A
     * caller that needs one printable address must assemble it, skipping parts that are null.
     */
    @JSONField(name = "receiver_doorno")
    private String receiverDoorno;
    @JSONField(name = "receiver_fullname")
    private String receiverFullname;
    @JSONField(name = "receiver_phone")
    private String receiverPhone;
    @JSONField(name = "receiver_postcode")
    private String receiverPostcode;
    @JSONField(name = "receiver_sign_time")
    private Object receiverSignTime;
    @JSONField(name = "receiver_willbe_time")
    private Object receiverWillbeTime;
    @JSONField(name = "refund_status")
    private String refundStatus;
    @JSONField(name = "seller_memo")
    private String sellerMemo;
    @JSONField(name = "seller_name")
    private Object sellerName;
    @JSONField(name = "shipment_num")
    private Object shipmentNum;
    @JSONField(name = "shop_id")
    private String shopId;
    @JSONField(name = "shop_name")
    private String shopName;
    @JSONField(name = "signature")
    private Object signature;
    @JSONField(name = "source")
    private String source;
    @JSONField(name = "status_id")
    private String statusId;
    @JSONField(name = "tax_fee")
    private String taxFee;
    @JSONField(name = "total_fee")
    private String totalFee;
    @JSONField(name = "vip_id")
    private String vipId;



    /**
     * Returns the primitive id, which is 0 when it was never set or was missing from the JSON.
     */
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

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getSource() {
        return source;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }


    public String getStatusId() {
        return statusId;
    }

    /**
     * Overwrites only statusId. oldStatusId and oldPlanStatusId keep whatever they held before.
     */
    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    /**
     * Returns the raw parsed value untouched, so its type depends on what the JSON held for
     * pay_time.
     */
    public Object getPayTime() {
        return payTime;
    }

    public void setPayTime(Object payTime) {
        this.payTime = payTime;
    }

    /**
     * Returns the creation time as received. Comparing two of these as strings orders them by time
     * only when both use the same fixed-width format.
     */
    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getBuyerMemo() {
        return buyerMemo;
    }

    public void setBuyerMemo(String buyerMemo) {
        this.buyerMemo = buyerMemo;
    }


    public Object getSellerName() {
        return sellerName;
    }

    public void setSellerName(Object sellerName) {
        this.sellerName = sellerName;
    }

    public String getSellerMemo() {
        return sellerMemo;
    }

    public void setSellerMemo(String sellerMemo) {
        this.sellerMemo = sellerMemo;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getTaxFee() {
        return taxFee;
    }

    public void setTaxFee(String taxFee) {
        this.taxFee = taxFee;
    }

    public String getExpressFee() {
        return expressFee;
    }

    public void setExpressFee(String expressFee) {
        this.expressFee = expressFee;
    }

    /**
     * Returns the total amount text exactly as stored, with no rounding, currency handling or
     * check against the other fee fields.
     */
    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getDiscountFee() {
        return discountFee;
    }

    public void setDiscountFee(String discountFee) {
        this.discountFee = discountFee;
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

    public String getPaymentFee() {
        return paymentFee;
    }

    public void setPaymentFee(String paymentFee) {
        this.paymentFee = paymentFee;
    }

    public String getCommissionFee() {
        return commissionFee;
    }

    public void setCommissionFee(String commissionFee) {
        this.commissionFee = commissionFee;
    }

    public String getExpressCoupon() {
        return expressCoupon;
    }

    public void setExpressCoupon(String expressCoupon) {
        this.expressCoupon = expressCoupon;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public void setExpressNumber(String expressNumber) {
        this.expressNumber = expressNumber;
    }

    public Object getExpressTime() {
        return expressTime;
    }

    public void setExpressTime(Object expressTime) {
        this.expressTime = expressTime;
    }

    public Object getShipmentNum() {
        return shipmentNum;
    }

    public void setShipmentNum(Object shipmentNum) {
        this.shipmentNum = shipmentNum;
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

    public Object getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(Object invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getDiscountMemo() {
        return discountMemo;
    }

    public void setDiscountMemo(String discountMemo) {
        this.discountMemo = discountMemo;
    }

    public String getReceiverCountry() {
        return receiverCountry;
    }

    public void setReceiverCountry(String receiverCountry) {
        this.receiverCountry = receiverCountry;
    }

    public String getReceiverCity() {
        return receiverCity;
    }

    public void setReceiverCity(String receiverCity) {
        this.receiverCity = receiverCity;
    }

    public String getReceiverPostcode() {
        return receiverPostcode;
    }

    public void setReceiverPostcode(String receiverPostcode) {
        this.receiverPostcode = receiverPostcode;
    }

    public String getReceiverDoorno() {
        return receiverDoorno;
    }

    public void setReceiverDoorno(String receiverDoorno) {
        this.receiverDoorno = receiverDoorno;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getReceiverFullname() {
        return receiverFullname;
    }

    public void setReceiverFullname(String receiverFullname) {
        this.receiverFullname = receiverFullname;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public Object getReceiverSignTime() {
        return receiverSignTime;
    }

    public void setReceiverSignTime(Object receiverSignTime) {
        this.receiverSignTime = receiverSignTime;
    }

    public Object getReceiverWillbeTime() {
        return receiverWillbeTime;
    }

    public void setReceiverWillbeTime(Object receiverWillbeTime) {
        this.receiverWillbeTime = receiverWillbeTime;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public Object getPayCode() {
        return payCode;
    }

    public void setPayCode(Object payCode) {
        this.payCode = payCode;
    }

    public Object getPayName() {
        return payName;
    }

    public void setPayName(Object payName) {
        this.payName = payName;
    }

    public String getPlanSendTime() {
        return planSendTime;
    }

    public void setPlanSendTime(String planSendTime) {
        this.planSendTime = planSendTime;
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

    public String getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(String isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getOldStatusId() {
        return oldStatusId;
    }

    public void setOldStatusId(String oldStatusId) {
        this.oldStatusId = oldStatusId;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getIsPush() {
        return isPush;
    }

    public void setIsPush(String isPush) {
        this.isPush = isPush;
    }

    public String getIsPlanErp() {
        return isPlanErp;
    }

    public void setIsPlanErp(String isPlanErp) {
        this.isPlanErp = isPlanErp;
    }

    public String getOldPlanStatusId() {
        return oldPlanStatusId;
    }

    public void setOldPlanStatusId(String oldPlanStatusId) {
        this.oldPlanStatusId = oldPlanStatusId;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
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

    public void setIsCanCanceled(String isCanCanceled) {
        this.isCanCanceled = isCanCanceled;
    }

    public String getIsWithdraw() {
        return isWithdraw;
    }

    public void setIsWithdraw(String isWithdraw) {
        this.isWithdraw = isWithdraw;
    }

    public String getGatherId() {
        return gatherId;
    }

    public void setGatherId(String gatherId) {
        this.gatherId = gatherId;
    }

    public String getIsTobacco() {
        return isTobacco;
    }

    public void setIsTobacco(String isTobacco) {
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

    public String getCountDown() {
        return countDown;
    }

    public void setCountDown(String countDown) {
        this.countDown = countDown;
    }



    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this order.
     */
    public List<OrderItemsBean> getOrderItems() {
        return orderItems;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up in
     * this order too.
     */
    public void setOrderItems(List<OrderItemsBean> orderItems) {
        this.orderItems = orderItems;
    }
}
