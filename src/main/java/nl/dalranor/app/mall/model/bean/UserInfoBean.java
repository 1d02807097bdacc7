/*
 * Carries the user-centre payload that fastjson binds from JSON: one user record with profile,
 * address and counter fields, plus lists of orders and other entries. Each @JSONField ties a
 * snake_case key to a camelCase field, and the parser fills the tree top-down, from UserInfoBean
 * into each OrderBean, then into its ShopBean and OrderItemsBean, and from each item into its
 * GoodsBean. The classes hold no logic, derive no values and share no state. Each getter returns
 * the stored reference and each setter replaces it, so an instance is exactly what the last parse
 * or setter left. Fields typed Object or List<?> take values whose shape the class does not fix,
 * so readers must check runtime types before use.
 */
package nl.dalranor.app.mall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 用户中心信息
 *
 */

public class UserInfoBean {

    /**
     * The annotation string, not the Java field name, is the key matched when parsing and written
     * when serializing, so a field can be renamed freely but changing the string breaks the match
     * with the payload; keys absent from the JSON leave the field at its Java default.
     */
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "openid")
    private String openid;
    @JSONField(name = "email")
    private String email;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "phone")
    private String phone;
    /**
     * Int fields cannot hold null, so a payload without this key reads as 0, and code cannot tell
     * "absent" apart from an explicit 0 by looking at this bean.
     */
    @JSONField(name = "vip_id")
    private int vipId;
    /**
     * The status is stored as the raw int from the payload; no range is checked, so any value
     * passes through unchanged and its meaning lives wherever callers compare it.
     */
    @JSONField(name = "status")
    private int status;
    @JSONField(name = "header_img")
    private String headerImg;
    @JSONField(name = "avatar")
    private String avatar;
    /**
     * isAdmin is an int rather than a boolean, so callers must compare it against the values they
     * expect; a value they do not test for is kept and returned as is.
     */
    @JSONField(name = "is_admin")
    private int isAdmin;
    /**
     * Timestamps stay as the strings received, with no parsing or time-zone handling, so ordering
     * or comparing them needs a conversion first; string order only matches time order when every
     * value has the same fixed-width format.
     */
    @JSONField(name = "created_at")
    private String createdAt;
    @JSONField(name = "updated_at")
    private String updatedAt;
    /**
     * Declared Object so that whatever JSON value arrives, whether null, a number, text or a
     * nested object, binds without a type error; the same holds for deletedAt and birthday below.
     */
    @JSONField(name = "token_time")
    private Object tokenTime;
    @JSONField(name = "last_login_time")
    private String lastLoginTime;
    @JSONField(name = "login_ip")
    private String loginIp;
    @JSONField(name = "deleted_at")
    private Object deletedAt;
    @JSONField(name = "country")
    private String country;
    @JSONField(name = "city")
    private String city;
    @JSONField(name = "street")
    private String street;
    @JSONField(name = "door_no")
    private String doorNo;
    @JSONField(name = "postcode")
    private String postcode;
    @JSONField(name = "source")
    private String source;
    @JSONField(name = "birthday")
    private Object birthday;
    /**
     * balance is an int, so it cannot carry a fractional part, unlike the fee amounts in
     * OrderBean, which are kept as strings.
     */
    @JSONField(name = "balance")
    private int balance;
    /**
     * These counters are read from their own keys and are not computed from the list fields below;
     * favoriteNum is not kept equal to favorite.size(), so the two can differ if either is set
     * alone.
     */
    @JSONField(name = "favorite_num")
    private int favoriteNum;
    @JSONField(name = "favorite_shop_num")
    private int favoriteShopNum;
    @JSONField(name = "address_num")
    private int addressNum;
    @JSONField(name = "coupon_num")
    private int couponNum;
    @JSONField(name = "invoice_address_num")
    private int invoiceAddressNum;
    /**
     * order is the only list with a concrete element type, so only its elements are bound to a
     * bean class; each OrderBean then has its shop and order_items bound in turn.
     */
    @JSONField(name = "order")
    private List<OrderBean> order;
    /**
     * With a wildcard element type the parser has no class to bind elements to, so message, refund
     * and favorite hold untyped elements that a caller must inspect before treating them as any
     * specific type.
     */
    @JSONField(name = "message")
    private List<?> message;
    @JSONField(name = "refund")
    private List<?> refund;
    @JSONField(name = "favorite")
    private List<?> favorite;

    /**
     * Accessors read and write fields directly with no validation or conversion, so setters accept
     * any value, including negative ids or counters.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getVipId() {
        return vipId;
    }

    public void setVipId(int vipId) {
        this.vipId = vipId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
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

    /**
     * The result has whatever runtime type was parsed, so a caller wanting text must check first,
     * because a numeric JSON value is not a String and a direct cast would throw
     * ClassCastException.
     */
    public Object getTokenTime() {
        return tokenTime;
    }

    public void setTokenTime(Object tokenTime) {
        this.tokenTime = tokenTime;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getLoginIp() {
        return loginIp;
    }

    public void setLoginIp(String loginIp) {
        this.loginIp = loginIp;
    }

    /**
     * May be null or any JSON value; the class puts no meaning on it, so deciding from it whether
     * the user is removed is left to callers.
     */
    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getDoorNo() {
        return doorNo;
    }

    public void setDoorNo(String doorNo) {
        this.doorNo = doorNo;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * birthday is Object, unlike the String timestamps above, so formatting it for display
     * requires a type check and a conversion chosen by the caller.
     */
    public Object getBirthday() {
        return birthday;
    }

    public void setBirthday(Object birthday) {
        this.birthday = birthday;
    }

    /**
     * Returns the int as stored; any arithmetic on it is the caller's and is not range-checked
     * here.
     */
    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getFavoriteNum() {
        return favoriteNum;
    }

    public void setFavoriteNum(int favoriteNum) {
        this.favoriteNum = favoriteNum;
    }

    public int getFavoriteShopNum() {
        return favoriteShopNum;
    }

    public void setFavoriteShopNum(int favoriteShopNum) {
        this.favoriteShopNum = favoriteShopNum;
    }

    public int getAddressNum() {
        return addressNum;
    }

    public void setAddressNum(int addressNum) {
        this.addressNum = addressNum;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    public int getInvoiceAddressNum() {
        return invoiceAddressNum;
    }

    public void setInvoiceAddressNum(int invoiceAddressNum) {
        this.invoiceAddressNum = invoiceAddressNum;
    }

    /**
     * List getters return the stored list itself, not a copy, so adding or removing through the
     * returned reference changes this bean; they return null when nothing set the field.
     */
    public List<?> getMessage() {
        return message;
    }

    public void setMessage(List<?> message) {
        this.message = message;
    }

    /**
     * Check for null before iterating, because a payload without an "order" key leaves the field
     * null rather than an empty list.
     */
    public List<OrderBean> getOrder() {
        return order;
    }

    /**
     * The passed list is stored as given, not copied, so later changes the caller makes to it show
     * through getOrder().
     */
    public void setOrder(List<OrderBean> order) {
        this.order = order;
    }

    public List<?> getRefund() {
        return refund;
    }

    public void setRefund(List<?> refund) {
        this.refund = refund;
    }

    public List<?> getFavorite() {
        return favorite;
    }

    public void setFavorite(List<?> favorite) {
        this.favorite = favorite;
    }

    /**
     * Static nested so its instances need no enclosing UserInfoBean, which lets the parser create
     * list elements reflectively; it shares no fields or data with the outer class.
     */
    public static class OrderBean {

        /**
         * orderId and orderSn are separate fields bound from separate keys; nothing here links or
         * checks one against the other.
         */
        @JSONField(name = "order_id")
        private int orderId;
        @JSONField(name = "order_sn")
        private String orderSn;
        /**
         * shopId is kept apart from the shopId inside the nested shop object; nothing keeps the
         * two in step, so they agree only if the payload made them agree.
         */
        @JSONField(name = "shop_id")
        private int shopId;
        @JSONField(name = "source")
        private String source;
        @JSONField(name = "vip_id")
        private int vipId;
        /**
         * statusId and the other status ints are stored raw; this class defines no values for them
         * and performs no transitions between them.
         */
        @JSONField(name = "status_id")
        private int statusId;
        /**
         * payTime is Object, while created is a String, so only created can be read as text
         * without a type check.
         */
        @JSONField(name = "pay_time")
        private Object payTime;
        @JSONField(name = "created")
        private String created;
        @JSONField(name = "buyer_memo")
        private String buyerMemo;
        @JSONField(name = "seller_memo")
        private String sellerMemo;
        /**
         * quantity is its own field, not recalculated from orderItems; items with quantities 2 and
         * 3 do not force this to 5.
         */
        @JSONField(name = "quantity")
        private int quantity;
        /**
         * Every fee amount is a String, so no rounding happens on parse; to compute, convert
         * first, for example new BigDecimal("3.50").add(new BigDecimal("1.25")) gives 4.75,
         * whereas joining the strings would give "3.501.25".
         */
        @JSONField(name = "tax_fee")
        private String taxFee;
        @JSONField(name = "express_fee")
        private String expressFee;
        @JSONField(name = "total_fee")
        private String totalFee;
        @JSONField(name = "discount_fee")
        private String discountFee;
        @JSONField(name = "adjust_fee")
        private String adjustFee;
        @JSONField(name = "coupon_fee")
        private String couponFee;
        /**
         * paymentFee is not derived from the other fees; a caller that checks it against a sum of
         * them must do that arithmetic itself after converting each string.
         */
        @JSONField(name = "payment_fee")
        private String paymentFee;
        @JSONField(name = "commission_fee")
        private String commissionFee;
        @JSONField(name = "express_coupon")
        private String expressCoupon;
        @JSONField(name = "express_code")
        private String expressCode;
        @JSONField(name = "express_number")
        private String expressNumber;
        @JSONField(name = "express_time")
        private Object expressTime;
        @JSONField(name = "shipment_num")
        private String shipmentNum;
        /**
         * needInvoice is an int flag stored as received; invoiceTitle and invoiceContent are kept
         * whatever its value is, so callers decide whether to read them.
         */
        @JSONField(name = "need_invoice")
        private int needInvoice;
        @JSONField(name = "invoice_title")
        private String invoiceTitle;
        @JSONField(name = "invoice_content")
        private String invoiceContent;
        /**
         * invoiceNumber is Object while the title and content are String, so it alone may hold a
         * non-text value and needs a type check.
         */
        @JSONField(name = "invoice_number")
        private Object invoiceNumber;
        @JSONField(name = "discount_memo")
        private String discountMemo;
        /**
         * Receiver address parts are separate strings; none is assembled into receiverAddress
         * here, so building a printable address is the caller's task.
         */
        @JSONField(name = "receiver_country")
        private String receiverCountry;
        @JSONField(name = "receiver_city")
        private String receiverCity;
        @JSONField(name = "receiver_postcode")
        private String receiverPostcode;
        @JSONField(name = "receiver_doorno")
        private String receiverDoorno;
        @JSONField(name = "receiver_address")
        private String receiverAddress;
        @JSONField(name = "receiver_fullname")
        private String receiverFullname;
        @JSONField(name = "receiver_phone")
        private String receiverPhone;
        /**
         * Both receiver times are Object and stay null until set, so readers must check for null
         * and for the runtime type before formatting.
         */
        @JSONField(name = "receiver_sign_time")
        private Object receiverSignTime;
        @JSONField(name = "receiver_willbe_time")
        private Object receiverWillbeTime;
        @JSONField(name = "driver_name")
        private String driverName;
        @JSONField(name = "driver_mobile")
        private String driverMobile;
        /**
         * payStatus is an int, but payCode and payName are Object, so the last two may be null or
         * any JSON type even when payStatus is set.
         */
        @JSONField(name = "pay_status")
        private int payStatus;
        @JSONField(name = "pay_code")
        private Object payCode;
        @JSONField(name = "pay_name")
        private Object payName;
        /**
         * planSendTime is a String, unlike payTime, expressTime and the receiver times, which are
         * Object, so it is the only schedule value that reads as text without a check.
         */
        @JSONField(name = "plan_send_time")
        private String planSendTime;
        /**
         * The is-prefixed fields from here on are ints, not booleans, holding the numeric value
         * from the payload without any range check.
         */
        @JSONField(name = "is_night")
        private int isNight;
        @JSONField(name = "is_weekend")
        private int isWeekend;
        @JSONField(name = "is_evaluate")
        private int isEvaluate;
        @JSONField(name = "refund_status")
        private int refundStatus;
        @JSONField(name = "old_status_id")
        private int oldStatusId;
        /**
         * goodsWeight stays a String, so summing weights across orders needs a numeric conversion
         * first.
         */
        @JSONField(name = "goods_weight")
        private String goodsWeight;
        @JSONField(name = "delivery_type")
        private int deliveryType;
        @JSONField(name = "is_push")
        private int isPush;
        @JSONField(name = "is_plan_erp")
        private int isPlanErp;
        @JSONField(name = "old_plan_status_id")
        private int oldPlanStatusId;
        @JSONField(name = "deleted_at")
        private Object deletedAt;
        @JSONField(name = "is_push_erp")
        private int isPushErp;
        @JSONField(name = "is_can_canceled")
        private int isCanCanceled;
        @JSONField(name = "is_withdraw")
        private int isWithdraw;
        @JSONField(name = "is_tobacco")
        private int isTobacco;
        /**
         * adultName, adultBirth and signature are Object and may each be null; the class does not
         * relate them to isTobacco.
         */
        @JSONField(name = "adult_name")
        private Object adultName;
        @JSONField(name = "adult_birth")
        private Object adultBirth;
        @JSONField(name = "signature")
        private Object signature;
        @JSONField(name = "gather_id")
        private int gatherId;
        /**
         * countDown is Object, so a caller using it as a number must check its type and convert;
         * nothing here decrements or updates it.
         */
        @JSONField(name = "count_down")
        private Object countDown;
        /**
         * Bound to a ShopBean when the key holds an object; an absent or null key leaves this
         * null, so guard before calling getCnName().
         */
        @JSONField(name = "shop")
        private ShopBean shop;
        /**
         * statusExchange is a String kept apart from statusId; neither is derived from the other
         * in this class.
         */
        @JSONField(name = "status_exchange")
        private String statusExchange;
        /**
         * Each element is bound to OrderItemsBean; the orderId inside each item is its own field
         * and is not checked against this order's orderId.
         */
        @JSONField(name = "order_items")
        private List<OrderItemsBean> orderItems;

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

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public int getVipId() {
            return vipId;
        }

        public void setVipId(int vipId) {
            this.vipId = vipId;
        }

        public int getStatusId() {
            return statusId;
        }

        public void setStatusId(int statusId) {
            this.statusId = statusId;
        }

        public Object getPayTime() {
            return payTime;
        }

        public void setPayTime(Object payTime) {
            this.payTime = payTime;
        }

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

        public String getSellerMemo() {
            return sellerMemo;
        }

        public void setSellerMemo(String sellerMemo) {
            this.sellerMemo = sellerMemo;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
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

        public String getShipmentNum() {
            return shipmentNum;
        }

        public void setShipmentNum(String shipmentNum) {
            this.shipmentNum = shipmentNum;
        }

        public int getNeedInvoice() {
            return needInvoice;
        }

        public void setNeedInvoice(int needInvoice) {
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

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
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

        public int getIsNight() {
            return isNight;
        }

        public void setIsNight(int isNight) {
            this.isNight = isNight;
        }

        public int getIsWeekend() {
            return isWeekend;
        }

        public void setIsWeekend(int isWeekend) {
            this.isWeekend = isWeekend;
        }

        public int getIsEvaluate() {
            return isEvaluate;
        }

        public void setIsEvaluate(int isEvaluate) {
            this.isEvaluate = isEvaluate;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(int refundStatus) {
            this.refundStatus = refundStatus;
        }

        public int getOldStatusId() {
            return oldStatusId;
        }

        public void setOldStatusId(int oldStatusId) {
            this.oldStatusId = oldStatusId;
        }

        public String getGoodsWeight() {
            return goodsWeight;
        }

        public void setGoodsWeight(String goodsWeight) {
            this.goodsWeight = goodsWeight;
        }

        public int getDeliveryType() {
            return deliveryType;
        }

        public void setDeliveryType(int deliveryType) {
            this.deliveryType = deliveryType;
        }

        public int getIsPush() {
            return isPush;
        }

        public void setIsPush(int isPush) {
            this.isPush = isPush;
        }

        public int getIsPlanErp() {
            return isPlanErp;
        }

        public void setIsPlanErp(int isPlanErp) {
            this.isPlanErp = isPlanErp;
        }

        public int getOldPlanStatusId() {
            return oldPlanStatusId;
        }

        public void setOldPlanStatusId(int oldPlanStatusId) {
            this.oldPlanStatusId = oldPlanStatusId;
        }

        public Object getDeletedAt() {
            return deletedAt;
        }

        public void setDeletedAt(Object deletedAt) {
            this.deletedAt = deletedAt;
        }

        public int getIsPushErp() {
            return isPushErp;
        }

        public void setIsPushErp(int isPushErp) {
            this.isPushErp = isPushErp;
        }

        public int getIsCanCanceled() {
            return isCanCanceled;
        }

        public void setIsCanCanceled(int isCanCanceled) {
            this.isCanCanceled = isCanCanceled;
        }

        public int getIsWithdraw() {
            return isWithdraw;
        }

        public void setIsWithdraw(int isWithdraw) {
            this.isWithdraw = isWithdraw;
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

        public int getGatherId() {
            return gatherId;
        }

        public void setGatherId(int gatherId) {
            this.gatherId = gatherId;
        }

        public Object getCountDown() {
            return countDown;
        }

        public void setCountDown(Object countDown) {
            this.countDown = countDown;
        }

        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        public String getStatusExchange() {
            return statusExchange;
        }

        public void setStatusExchange(String statusExchange) {
            this.statusExchange = statusExchange;
        }

        /**
         * Returns the stored list, not a copy, and null if the payload had no order_items, so
         * callers must null-check before looping.
         */
        public List<OrderItemsBean> getOrderItems() {
            return orderItems;
        }

        /**
         * Stores the given list directly; changes made later to that list by the caller are
         * visible through getOrderItems().
         */
        public void setOrderItems(List<OrderItemsBean> orderItems) {
            this.orderItems = orderItems;
        }

        /**
         * Static nested holder for the two shop keys; an order gets one only when its JSON carries
         * a "shop" object.
         */
        public static class ShopBean {

            @JSONField(name = "shop_id")
            private int shopId;
            @JSONField(name = "cn_name")
            private String cnName;

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public String getCnName() {
                return cnName;
            }

            public void setCnName(String cnName) {
                this.cnName = cnName;
            }
        }

        /**
         * Static nested so the parser can build one per element of order_items without an
         * OrderBean instance.
         */
        public static class OrderItemsBean {

            @JSONField(name = "order_id")
            private int orderId;
            @JSONField(name = "product_id")
            private int productId;
            @JSONField(name = "cn_name")
            private String cnName;
            @JSONField(name = "quantity")
            private int quantity;
            /**
             * priceEur and practicalPrice are independent strings, and no line total is stored;
             * for quantity 3 and priceEur "2.40", new
             * BigDecimal("2.40").multiply(BigDecimal.valueOf(3)) gives 7.20.
             */
            @JSONField(name = "price_eur")
            private String priceEur;
            @JSONField(name = "photo_url")
            private String photoUrl;
            /**
             * Bound to a GoodsBean when the key holds an object, otherwise left null, so check
             * before reading spec fields.
             */
            @JSONField(name = "goods")
            private GoodsBean goods;
            @JSONField(name = "is_recommend")
            private int isRecommend;
            /**
             * sku here and sku in GoodsBean are bound from keys at different levels; nothing
             * compares them, so they can differ.
             */
            @JSONField(name = "sku")
            private int sku;
            @JSONField(name = "practical_price")
            private String practicalPrice;

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public int getSku() {
                return sku;
            }

            public void setSku(int sku) {
                this.sku = sku;
            }

            public String getCnName() {
                return cnName;
            }

            public void setCnName(String cnName) {
                this.cnName = cnName;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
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

            public String getPracticalPrice() {
                return practicalPrice;
            }

            public void setPracticalPrice(String practicalPrice) {
                this.practicalPrice = practicalPrice;
            }

            public GoodsBean getGoods() {
                return goods;
            }

            public void setGoods(GoodsBean goods) {
                this.goods = goods;
            }

            public int getIsRecommend() {
                return isRecommend;
            }

            public void setIsRecommend(int isRecommend) {
                this.isRecommend = isRecommend;
            }

            /**
             * Static nested holder for the "goods" object of one order item, with five fields and
             * no logic.
             */
            public static class GoodsBean {

                @JSONField(name = "sku")
                private int sku;
                /**
                 * specList is a single String; the parser does not split it into elements, so any
                 * splitting or parsing is the caller's job.
                 */
                @JSONField(name = "spec_list")
                private String specList;
                /**
                 * discountPrice is a String with no link to the item's priceEur or practicalPrice;
                 * any comparison needs conversion first.
                 */
                @JSONField(name = "discount_price")
                private String discountPrice;
                /**
                 * specName and goodsSpecsName are separate strings from separate keys; neither is
                 * built from the other or from specList.
                 */
                @JSONField(name = "spec_name")
                private String specName;
                @JSONField(name = "goods_specs_name")
                private String goodsSpecsName;

                public int getSku() {
                    return sku;
                }

                public void setSku(int sku) {
                    this.sku = sku;
                }

                public String getSpecList() {
                    return specList;
                }

                public void setSpecList(String specList) {
                    this.specList = specList;
                }

                public String getDiscountPrice() {
                    return discountPrice;
                }

                public void setDiscountPrice(String discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public String getSpecName() {
                    return specName;
                }

                public void setSpecName(String specName) {
                    this.specName = specName;
                }

                public String getGoodsSpecsName() {
                    return goodsSpecsName;
                }

                /**
                 * Like every setter in this file, it only replaces the stored value; no other
                 * field is updated to match.
                 */
                public void setGoodsSpecsName(String goodsSpecsName) {
                    this.goodsSpecsName = goodsSpecsName;
                }
            }
        }
    }
}
