/*
 * Receives one order record parsed from JSON by fastjson, with each JSONField annotation tying a
 * snake_case key to a camelCase field. The class only stores values and hands them back through
 * one-line getters and setters; it computes, checks and converts nothing. Ids, counts and
 * flag-like keys are ints, money amounts and most text are Strings, and keys whose JSON value has
 * no fixed type are Objects. Line items sit in a nested list of OrderItemsItem and the shop in a
 * nested Shop. toString prints every field under its JSON key.
 */
package nl.dalranor.app.mall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument constructor is the one a
 * reflection-based parser such as fastjson uses before it fills the fields; adding a constructor
 * with parameters removes that implicit one unless a no-argument constructor is also written.
 */
public class OrdersItem {

    /**
     * int fields keep Java's default of 0 when the JSON has no such key, so for old_status_id,
     * status_id and the other int keys a 0 cannot be told apart from a missing value.
     */
    @JSONField(name = "old_status_id")
    private int oldStatusId;
    /**
     * Money values such as adjust_fee, total_fee and commission_fee, and later coupon_fee,
     * express_fee, discount_fee, tax_fee and payment_fee, are Strings; this class does no
     * arithmetic on them, so a caller that adds them up must parse them first.
     */
    @JSONField(name = "adjust_fee")
    private String adjustFee;
    @JSONField(name = "pay_code")
    private String payCode;
    @JSONField(name = "source")
    private String source;
    @JSONField(name = "receiver_fullname")
    private String receiverFullname;
    @JSONField(name = "express_code")
    private String expressCode;
    @JSONField(name = "status_id")
    private int statusId;
    /**
     * Object-typed fields (seller_name, invoice_number, deleted_at, pay_time,
     * receiver_willbe_time, shipment_num, receiver_sign_time, express_time, pay_name) hold
     * whatever value fastjson builds for the JSON value, for instance null, a String or a number,
     * so readers must check the runtime type before casting.
     */
    @JSONField(name = "seller_name")
    private Object sellerName;
    @JSONField(name = "is_push")
    private int isPush;
    /**
     * delivery_type is an int here, while OrderSubmitBean sends the same key name as a String; the
     * two classes use different Java types for one key.
     */
    @JSONField(name = "delivery_type")
    private int deliveryType;
    @JSONField(name = "total_fee")
    private String totalFee;
    /**
     * count_down is kept as raw text, and nothing here turns it into a number or a time.
     */
    @JSONField(name = "count_down")
    private String countDown;
    @JSONField(name = "receiver_country")
    private String receiverCountry;
    @JSONField(name = "old_plan_status_id")
    private int oldPlanStatusId;
    @JSONField(name = "commission_fee")
    private String commissionFee;
    @JSONField(name = "invoice_number")
    private Object invoiceNumber;
    @JSONField(name = "goods_weight")
    private String goodsWeight;
    /**
     * order_items becomes a List of OrderItemsItem, the nested type that holds the fields of each
     * line; when the key is missing this stays null rather than an empty list.
     */
    @JSONField(name = "order_items")
    private List<OrderItemsItem> orderItems;
    @JSONField(name = "refund_status")
    private int refundStatus;
    @JSONField(name = "is_push_erp")
    private int isPushErp;
    @JSONField(name = "seller_memo")
    private String sellerMemo;
    /**
     * created and plan_send_time are Strings, so this class does no date parsing and no time zone
     * handling.
     */
    @JSONField(name = "created")
    private String created;
    @JSONField(name = "vip_id")
    private int vipId;
    /**
     * is_can_canceled is stored as an int exactly as received; this class never decides by itself
     * whether an order can be cancelled.
     */
    @JSONField(name = "is_can_canceled")
    private int isCanCanceled;
    @JSONField(name = "deleted_at")
    private Object deletedAt;
    /**
     * need_invoice is read as an int, whereas OrderSubmitBean writes the same key as the String
     * "1" by default.
     */
    @JSONField(name = "need_invoice")
    private int needInvoice;
    @JSONField(name = "pay_time")
    private Object payTime;
    /**
     * shop_id is an int here but a String in OrderSubmitBean, so code that copies one into the
     * other has to convert it, for example Integer.parseInt("12") gives 12.
     */
    @JSONField(name = "shop_id")
    private int shopId;
    @JSONField(name = "plan_send_time")
    private String planSendTime;
    @JSONField(name = "gather_id")
    private int gatherId;
    @JSONField(name = "coupon_fee")
    private String couponFee;
    /**
     * order_id is the numeric id, while order_sn near the end is a separate String; the class
     * keeps both and does not link them.
     */
    @JSONField(name = "order_id")
    private int orderId;
    /**
     * shop holds a nested Shop built from the JSON object under the shop key, and it is null when
     * that key is absent or null.
     */
    @JSONField(name = "shop")
    private Shop shop;
    @JSONField(name = "express_fee")
    private String expressFee;
    @JSONField(name = "invoice_title")
    private String invoiceTitle;
    @JSONField(name = "receiver_city")
    private String receiverCity;
    @JSONField(name = "receiver_willbe_time")
    private Object receiverWillbeTime;
    @JSONField(name = "discount_fee")
    private String discountFee;
    @JSONField(name = "tax_fee")
    private String taxFee;
    @JSONField(name = "pay_status")
    private int payStatus;
    @JSONField(name = "invoice_content")
    private String invoiceContent;
    @JSONField(name = "is_plan_erp")
    private int isPlanErp;
    @JSONField(name = "express_coupon")
    private String expressCoupon;
    @JSONField(name = "is_withdraw")
    private int isWithdraw;
    @JSONField(name = "buyer_memo")
    private String buyerMemo;
    @JSONField(name = "express_number")
    private String expressNumber;
    @JSONField(name = "is_evaluate")
    private int isEvaluate;
    @JSONField(name = "shipment_num")
    private Object shipmentNum;
    @JSONField(name = "receiver_sign_time")
    private Object receiverSignTime;
    /**
     * is_weekend and is_night are ints here, the counterparts of the String "0" defaults in
     * OrderSubmitBean.
     */
    @JSONField(name = "is_weekend")
    private int isWeekend;
    @JSONField(name = "is_night")
    private int isNight;
    /**
     * quantity is a single int for the whole record, separate from any counts inside orderItems;
     * nothing here checks that they agree.
     */
    @JSONField(name = "quantity")
    private int quantity;
    /**
     * status_exchange is text, distinct from the int status_id, and nothing here maps one to the
     * other.
     */
    @JSONField(name = "status_exchange")
    private String statusExchange;
    /**
     * Driver and receiver contact fields are plain Strings with no format checks, and toString
     * prints all of them.
     */
    @JSONField(name = "driver_mobile")
    private String driverMobile;
    @JSONField(name = "discount_memo")
    private String discountMemo;
    @JSONField(name = "express_time")
    private Object expressTime;
    @JSONField(name = "pay_name")
    private Object payName;
    @JSONField(name = "driver_name")
    private String driverName;
    @JSONField(name = "receiver_doorno")
    private String receiverDoorno;
    /**
     * receiver_postcode is a String, so a leading zero as in "0123" is kept, which an int would
     * drop.
     */
    @JSONField(name = "receiver_postcode")
    private String receiverPostcode;
    @JSONField(name = "payment_fee")
    private String paymentFee;
    @JSONField(name = "receiver_address")
    private String receiverAddress;
    @JSONField(name = "receiver_phone")
    private String receiverPhone;
    @JSONField(name = "order_sn")
    private String orderSn;

    /**
     * Each setter is a single field assignment and each getter a single read; none validates,
     * copies or raises events, so the order of calls does not matter.
     */
    public void setOldStatusId(int oldStatusId) {
        this.oldStatusId = oldStatusId;
    }

    public int getOldStatusId() {
        return oldStatusId;
    }

    public void setAdjustFee(String adjustFee) {
        this.adjustFee = adjustFee;
    }

    public String getAdjustFee() {
        return adjustFee;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public void setReceiverFullname(String receiverFullname) {
        this.receiverFullname = receiverFullname;
    }

    public String getReceiverFullname() {
        return receiverFullname;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setSellerName(Object sellerName) {
        this.sellerName = sellerName;
    }

    public Object getSellerName() {
        return sellerName;
    }

    public void setIsPush(int isPush) {
        this.isPush = isPush;
    }

    public int getIsPush() {
        return isPush;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public String getCountDown() {
        return countDown;
    }

    public void setCountDown(String countDown) {
        this.countDown = countDown;
    }

    public void setReceiverCountry(String receiverCountry) {
        this.receiverCountry = receiverCountry;
    }

    public String getReceiverCountry() {
        return receiverCountry;
    }

    public void setOldPlanStatusId(int oldPlanStatusId) {
        this.oldPlanStatusId = oldPlanStatusId;
    }

    public int getOldPlanStatusId() {
        return oldPlanStatusId;
    }

    public void setCommissionFee(String commissionFee) {
        this.commissionFee = commissionFee;
    }

    public String getCommissionFee() {
        return commissionFee;
    }

    public void setInvoiceNumber(Object invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public Object getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getOrderItems, and the reverse.
     */
    public void setOrderItems(List<OrderItemsItem> orderItems) {
        this.orderItems = orderItems;
    }

    /**
     * Returns the stored list directly, or null if none was set; a caller that changes the list
     * changes this object's state.
     */
    public List<OrderItemsItem> getOrderItems() {
        return orderItems;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setIsPushErp(int isPushErp) {
        this.isPushErp = isPushErp;
    }

    public int getIsPushErp() {
        return isPushErp;
    }

    public void setSellerMemo(String sellerMemo) {
        this.sellerMemo = sellerMemo;
    }

    public String getSellerMemo() {
        return sellerMemo;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getCreated() {
        return created;
    }

    public void setVipId(int vipId) {
        this.vipId = vipId;
    }

    public int getVipId() {
        return vipId;
    }

    public void setIsCanCanceled(int isCanCanceled) {
        this.isCanCanceled = isCanCanceled;
    }

    public int getIsCanCanceled() {
        return isCanCanceled;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setNeedInvoice(int needInvoice) {
        this.needInvoice = needInvoice;
    }

    public int getNeedInvoice() {
        return needInvoice;
    }

    public void setPayTime(Object payTime) {
        this.payTime = payTime;
    }

    public Object getPayTime() {
        return payTime;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setPlanSendTime(String planSendTime) {
        this.planSendTime = planSendTime;
    }

    public String getPlanSendTime() {
        return planSendTime;
    }

    public void setGatherId(int gatherId) {
        this.gatherId = gatherId;
    }

    public int getGatherId() {
        return gatherId;
    }

    public void setCouponFee(String couponFee) {
        this.couponFee = couponFee;
    }

    public String getCouponFee() {
        return couponFee;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderId() {
        return orderId;
    }

    /**
     * Like setOrderItems, keeps the given Shop reference without copying it.
     */
    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public Shop getShop() {
        return shop;
    }

    public void setExpressFee(String expressFee) {
        this.expressFee = expressFee;
    }

    public String getExpressFee() {
        return expressFee;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setReceiverCity(String receiverCity) {
        this.receiverCity = receiverCity;
    }

    public String getReceiverCity() {
        return receiverCity;
    }

    public void setReceiverWillbeTime(Object receiverWillbeTime) {
        this.receiverWillbeTime = receiverWillbeTime;
    }

    public Object getReceiverWillbeTime() {
        return receiverWillbeTime;
    }

    public void setDiscountFee(String discountFee) {
        this.discountFee = discountFee;
    }

    public String getDiscountFee() {
        return discountFee;
    }

    public void setTaxFee(String taxFee) {
        this.taxFee = taxFee;
    }

    public String getTaxFee() {
        return taxFee;
    }

    /**
     * pay_status and refund_status are kept as separate ints, and the class derives no combined
     * state from them.
     */
    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setIsPlanErp(int isPlanErp) {
        this.isPlanErp = isPlanErp;
    }

    public int getIsPlanErp() {
        return isPlanErp;
    }

    public void setExpressCoupon(String expressCoupon) {
        this.expressCoupon = expressCoupon;
    }

    public String getExpressCoupon() {
        return expressCoupon;
    }

    public void setIsWithdraw(int isWithdraw) {
        this.isWithdraw = isWithdraw;
    }

    public int getIsWithdraw() {
        return isWithdraw;
    }

    public void setBuyerMemo(String buyerMemo) {
        this.buyerMemo = buyerMemo;
    }

    public String getBuyerMemo() {
        return buyerMemo;
    }

    public void setExpressNumber(String expressNumber) {
        this.expressNumber = expressNumber;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public void setIsEvaluate(int isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public int getIsEvaluate() {
        return isEvaluate;
    }

    public void setShipmentNum(Object shipmentNum) {
        this.shipmentNum = shipmentNum;
    }

    public Object getShipmentNum() {
        return shipmentNum;
    }

    public void setReceiverSignTime(Object receiverSignTime) {
        this.receiverSignTime = receiverSignTime;
    }

    public Object getReceiverSignTime() {
        return receiverSignTime;
    }

    /**
     * The names getIsWeekend and setIsWeekend keep the bean property name isWeekend, which matches
     * the field and its annotation; the same holds for the isNight pair below.
     */
    public void setIsWeekend(int isWeekend) {
        this.isWeekend = isWeekend;
    }

    public int getIsWeekend() {
        return isWeekend;
    }

    public void setIsNight(int isNight) {
        this.isNight = isNight;
    }

    public int getIsNight() {
        return isNight;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setStatusExchange(String statusExchange) {
        this.statusExchange = statusExchange;
    }

    public String getStatusExchange() {
        return statusExchange;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDiscountMemo(String discountMemo) {
        this.discountMemo = discountMemo;
    }

    public String getDiscountMemo() {
        return discountMemo;
    }

    public void setExpressTime(Object expressTime) {
        this.expressTime = expressTime;
    }

    public Object getExpressTime() {
        return expressTime;
    }

    public void setPayName(Object payName) {
        this.payName = payName;
    }

    public Object getPayName() {
        return payName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setReceiverDoorno(String receiverDoorno) {
        this.receiverDoorno = receiverDoorno;
    }

    public String getReceiverDoorno() {
        return receiverDoorno;
    }

    public void setReceiverPostcode(String receiverPostcode) {
        this.receiverPostcode = receiverPostcode;
    }

    public String getReceiverPostcode() {
        return receiverPostcode;
    }

    /**
     * payment_fee is kept exactly as received; nothing here works it out from total_fee,
     * discount_fee or the other fees.
     */
    public void setPaymentFee(String paymentFee) {
        this.paymentFee = paymentFee;
    }

    public String getPaymentFee() {
        return paymentFee;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getOrderSn() {
        return orderSn;
    }

    /**
     * Builds one line that lists every field in declaration order under its JSON key, with each
     * value in single quotes, ints included: an orderId of 42 prints as ,order_id = '42'.
     */
    @Override
    public String toString() {
        // String concatenation calls String.valueOf on each value, so null fields print as 'null',
        // orderItems prints through List.toString and shop through Shop.toString; a field added to
        // the class must be appended here by hand or it will not appear.
        return "OrdersItem{" +
                        "old_status_id = '" + oldStatusId + '\'' +
                        ",adjust_fee = '" + adjustFee + '\'' +
                        ",pay_code = '" + payCode + '\'' +
                        ",source = '" + source + '\'' +
                        ",receiver_fullname = '" + receiverFullname + '\'' +
                        ",express_code = '" + expressCode + '\'' +
                        ",status_id = '" + statusId + '\'' +
                        ",seller_name = '" + sellerName + '\'' +
                        ",is_push = '" + isPush + '\'' +
                        ",delivery_type = '" + deliveryType + '\'' +
                        ",total_fee = '" + totalFee + '\'' +
                        ",count_down = '" + countDown + '\'' +
                        ",receiver_country = '" + receiverCountry + '\'' +
                        ",old_plan_status_id = '" + oldPlanStatusId + '\'' +
                        ",commission_fee = '" + commissionFee + '\'' +
                        ",invoice_number = '" + invoiceNumber + '\'' +
                        ",goods_weight = '" + goodsWeight + '\'' +
                        ",order_items = '" + orderItems + '\'' +
                        ",refund_status = '" + refundStatus + '\'' +
                        ",is_push_erp = '" + isPushErp + '\'' +
                        ",seller_memo = '" + sellerMemo + '\'' +
                        ",created = '" + created + '\'' +
                        ",vip_id = '" + vipId + '\'' +
                        ",is_can_canceled = '" + isCanCanceled + '\'' +
                        ",deleted_at = '" + deletedAt + '\'' +
                        ",need_invoice = '" + needInvoice + '\'' +
                        ",pay_time = '" + payTime + '\'' +
                        ",shop_id = '" + shopId + '\'' +
                        ",plan_send_time = '" + planSendTime + '\'' +
                        ",gather_id = '" + gatherId + '\'' +
                        ",coupon_fee = '" + couponFee + '\'' +
                        ",order_id = '" + orderId + '\'' +
                        ",shop = '" + shop + '\'' +
                        ",express_fee = '" + expressFee + '\'' +
                        ",invoice_title = '" + invoiceTitle + '\'' +
                        ",receiver_city = '" + receiverCity + '\'' +
                        ",receiver_willbe_time = '" + receiverWillbeTime + '\'' +
                        ",discount_fee = '" + discountFee + '\'' +
                        ",tax_fee = '" + taxFee + '\'' +
                        ",pay_status = '" + payStatus + '\'' +
                        ",invoice_content = '" + invoiceContent + '\'' +
                        ",is_plan_erp = '" + isPlanErp + '\'' +
                        ",express_coupon = '" + expressCoupon + '\'' +
                        ",is_withdraw = '" + isWithdraw + '\'' +
                        ",buyer_memo = '" + buyerMemo + '\'' +
                        ",express_number = '" + expressNumber + '\'' +
                        ",is_evaluate = '" + isEvaluate + '\'' +
                        ",shipment_num = '" + shipmentNum + '\'' +
                        ",receiver_sign_time = '" + receiverSignTime + '\'' +
                        ",is_weekend = '" + isWeekend + '\'' +
                        ",is_night = '" + isNight + '\'' +
                        ",quantity = '" + quantity + '\'' +
                        ",status_exchange = '" + statusExchange + '\'' +
                        ",driver_mobile = '" + driverMobile + '\'' +
                        ",discount_memo = '" + discountMemo + '\'' +
                        ",express_time = '" + expressTime + '\'' +
                        ",pay_name = '" + payName + '\'' +
                        ",driver_name = '" + driverName + '\'' +
                        ",receiver_doorno = '" + receiverDoorno + '\'' +
                        ",receiver_postcode = '" + receiverPostcode + '\'' +
                        ",payment_fee = '" + paymentFee + '\'' +
                        ",receiver_address = '" + receiverAddress + '\'' +
                        ",receiver_phone = '" + receiverPhone + '\'' +
                        ",order_sn = '" + orderSn + '\'' +
                        "}";
    }
}
