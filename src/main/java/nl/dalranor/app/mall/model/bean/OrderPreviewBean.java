/*
 * Maps an order-preview JSON response onto plain Java objects: a root holding a list of orders,
 * where each order carries a nested shop object and a list of item objects. fastjson does the
 * parsing. It matches each JSON key to the field whose @JSONField name equals it, creates each
 * object through its implicit no-argument constructor and fills its fields. Nothing here
 * validates, converts or links values, and money amounts and most timestamps stay as strings. The
 * only logic is the payment-fee getter, which substitutes "0" for a null or empty value. All four
 * classes are Serializable, so a parsed tree can go through Java serialization as one object
 * graph.
 */
package nl.dalranor.app.mall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the parse; a tree can be built with fastjson's JSON.parseObject(text,
 * OrderPreviewBean.class), which relies on the implicit public no-argument constructor because
 * none is declared.
 */
public class OrderPreviewBean implements Serializable {
    /**
     * Bound to the JSON key "order" by the annotation, so the Java field can be renamed as long as
     * the annotation name is kept; if the key is absent the field stays null rather than becoming
     * an empty list, so callers must null-check before iterating.
     */
    @JSONField(name = "order")
    private List<OrderBean> order;

    /**
     * Returns the stored list itself, not a copy; it is null before parsing or when the response
     * had no "order" key.
     */
    public List<OrderBean> getOrder() {
        return order;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list are visible
     * through getOrder.
     */
    public void setOrder(List<OrderBean> order) {
        this.order = order;
    }

    /**
     * One order from the "order" array. It is static so a parser can instantiate it without an
     * enclosing OrderPreviewBean. It is Serializable because the root's list holds it; otherwise
     * serializing the root would throw NotSerializableException.
     */
    public static class OrderBean implements Serializable {
        /**
         * Integer fields start at 0 and keep it when the key is missing, so an order_id of 0
         * cannot be told apart from an absent one; the same holds for every int field below.
         */
        @JSONField(name = "order_id")
        private int order_id;
        @JSONField(name = "order_sn")
        private String order_sn;
        @JSONField(name = "shop_id")
        private int shop_id;
        @JSONField(name = "source")
        private String source;
        @JSONField(name = "vip_id")
        private int vip_id;
        /**
         * status_id and the other integer status and type codes in this class are stored exactly
         * as the server sends them; no constants or checks here constrain their values.
         */
        @JSONField(name = "status_id")
        private int status_id;
        @JSONField(name = "pay_time")
        private String pay_time;
        /**
         * Raw payment amount, read only through getPayment_fee, which never returns null; the
         * other fee fields below have no such fallback.
         */
        @JSONField(name = "payment_fee")
        private String payment_fee;
        /**
         * Amounts are kept as text, so formatting such as "12.50" versus "12.5" is preserved and
         * callers must parse before doing arithmetic; for example new BigDecimal(getTotal_fee())
         * throws NullPointerException when the key was missing and NumberFormatException for an
         * empty string.
         */
        @JSONField(name = "total_fee")
        private String total_fee;
        @JSONField(name = "tax_fee")
        private String tax_fee;
        @JSONField(name = "discount_fee")
        private String discount_fee;
        @JSONField(name = "adjust_fee")
        private String adjust_fee;
        @JSONField(name = "express_fee")
        private String express_fee;
        @JSONField(name = "coupon_fee")
        private String coupon_fee;
        /**
         * Order-level quantity is a separate value from the quantities in order_items; nothing in
         * this class checks that it equals their sum.
         */
        @JSONField(name = "quantity")
        private int quantity;
        @JSONField(name = "pay_status")
        private int pay_status;
        /**
         * Declared as Object, so the field holds whatever value fastjson builds for the JSON
         * token, such as a String for a quoted value, a number type for a bare number, or null;
         * callers must check the type before casting.
         */
        @JSONField(name = "pay_code")
        private Object pay_code;
        @JSONField(name = "pay_name")
        private Object pay_name;
        /**
         * Times such as this one and pay_time are plain strings, not parsed dates; any format
         * check or conversion is left to the caller.
         */
        @JSONField(name = "plan_send_time")
        private String plan_send_time;
        @JSONField(name = "refund_status")
        private int refund_status;
        @JSONField(name = "old_status_id")
        private int old_status_id;
        @JSONField(name = "old_plan_status_id")
        private int old_plan_status_id;
        /**
         * Like pay_code this is typed as Object, so it accepts any JSON value type; code reading
         * it must not assume a particular runtime class.
         */
        @JSONField(name = "deleted_at")
        private Object deleted_at;
        @JSONField(name = "status_exchange")
        private String status_exchange;
        @JSONField(name = "delivery_type")
        private int delivery_type;
        /**
         * The is_ fields are int rather than boolean, so any integer the server sends is kept as
         * is; reading code must decide which values count as set.
         */
        @JSONField(name = "is_push")
        private int is_push;
        @JSONField(name = "is_plan_erp")
        private int is_plan_erp;
        @JSONField(name = "is_push_erp")
        private int is_push_erp;
        @JSONField(name = "is_can_canceled")
        private int is_can_canceled;
        @JSONField(name = "is_withdraw")
        private int is_withdraw;
        @JSONField(name = "gather_id")
        private int gather_id;
        @JSONField(name = "count_down")
        private Object count_down;
        /**
         * Nested shop object parsed into ShopBean; it stays null when the key is missing, and its
         * own shop_id is not synchronised with this order's shop_id field.
         */
        @JSONField(name = "shop")
        private ShopBean shop;
        /**
         * Items of this order, kept in the order the JSON array lists them; null if the key is
         * missing and an empty list for an empty array.
         */
        @JSONField(name = "order_items")
        private List<OrderItemsBean> order_items;
        @JSONField(name = "buyer_memo")
        private String buyer_memo;
        @JSONField(name = "seller_name")
        private Object seller_name;
        @JSONField(name = "seller_memo")
        private String seller_memo;
        @JSONField(name = "shipment_num")
        private Object shipment_num;
        /**
         * need_invoice is stored independently of the invoice title, content and number fields;
         * nothing here requires those to be filled when it is set, or empty when it is not.
         */
        @JSONField(name = "need_invoice")
        private int need_invoice;
        @JSONField(name = "invoice_title")
        private String invoice_title;
        @JSONField(name = "invoice_content")
        private String invoice_content;
        @JSONField(name = "discount_memo")
        private String discount_memo;
        @JSONField(name = "receiver_country")
        private String receiver_country;
        @JSONField(name = "receiver_city")
        private String receiver_city;
        @JSONField(name = "receiver_postcode")
        private String receiver_postcode;
        @JSONField(name = "receiver_doorno")
        private String receiver_doorno;
        @JSONField(name = "receiver_address")
        private String receiver_address;
        @JSONField(name = "receiver_fullname")
        private String receiver_fullname;
        @JSONField(name = "receiver_phone")
        private String receiver_phone;
        @JSONField(name = "driver_name")
        private String driver_name;
        @JSONField(name = "driver_mobile")
        private String driver_mobile;
        @JSONField(name = "express_code")
        private String express_code;
        @JSONField(name = "express_number")
        private String express_number;
        /**
         * Unlike plan_send_time and pay_time, express_time and the two receiver times after it are
         * typed as Object, so their runtime type follows the JSON value rather than being fixed to
         * String.
         */
        @JSONField(name = "express_time")
        private Object express_time;
        @JSONField(name = "receiver_sign_time")
        private Object receiver_sign_time;
        @JSONField(name = "receiver_willbe_time")
        private Object receiver_willbe_time;
        @JSONField(name = "invoice_number")
        private Object invoice_number;
        /**
         * Weight is also held as text, not a number; parse it before comparing or summing.
         */
        @JSONField(name = "goods_weight")
        private String goods_weight;
        @JSONField(name = "created")
        private String created;
        /**
         * express_coupon and commission_fee are further amounts held as strings, read and written
         * without the "0" fallback that payment_fee has.
         */
        @JSONField(name = "express_coupon")
        private String express_coupon;
        @JSONField(name = "commission_fee")
        private String commission_fee;
        /**
         * Like the other is_ fields, these three flags read as 0 when their keys are missing.
         */
        @JSONField(name = "is_night")
        private int is_night;
        @JSONField(name = "is_weekend")
        private int is_weekend;
        @JSONField(name = "is_evaluate")
        private int is_evaluate;

        /**
         * Every getter and setter from here on reads or writes its field directly, with no copying
         * or defaulting; getPayment_fee is the only exception.
         */
        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }
        public int getVip_id() {
            return vip_id;
        }

        public void setVip_id(int vip_id) {
            this.vip_id = vip_id;
        }

        public int getStatus_id() {
            return status_id;
        }

        public void setStatus_id(int status_id) {
            this.status_id = status_id;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getBuyer_memo() {
            return buyer_memo;
        }

        public void setBuyer_memo(String buyer_memo) {
            this.buyer_memo = buyer_memo;
        }

        public Object getSeller_name() {
            return seller_name;
        }

        public void setSeller_name(Object seller_name) {
            this.seller_name = seller_name;
        }

        public String getSeller_memo() {
            return seller_memo;
        }

        public void setSeller_memo(String seller_memo) {
            this.seller_memo = seller_memo;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getTax_fee() {
            return tax_fee;
        }

        public void setTax_fee(String tax_fee) {
            this.tax_fee = tax_fee;
        }

        public String getExpress_fee() {
            return express_fee;
        }

        public void setExpress_fee(String express_fee) {
            this.express_fee = express_fee;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(String total_fee) {
            this.total_fee = total_fee;
        }

        public String getDiscount_fee() {
            return discount_fee;
        }

        public void setDiscount_fee(String discount_fee) {
            this.discount_fee = discount_fee;
        }

        public String getAdjust_fee() {
            return adjust_fee;
        }

        public void setAdjust_fee(String adjust_fee) {
            this.adjust_fee = adjust_fee;
        }


        public String getCoupon_fee() {
            return coupon_fee;
        }

        public void setCoupon_fee(String coupon_fee) {
            this.coupon_fee = coupon_fee;
        }


        // A missing or empty fee reads as "0"; the stored value is left as is
        public String getPayment_fee() {
            // Null is checked before length so a missing value does not throw; a single space has
            // length 1 and is returned unchanged, and so is text like "abc", since no numeric
            // check is made.
            if(payment_fee == null || payment_fee.length() == 0){
                return "0";
            }
            return payment_fee;
        }

        public void setPayment_fee(String payment_fee) {
            this.payment_fee = payment_fee;
        }

        public String getCommission_fee() {
            return commission_fee;
        }

        public void setCommission_fee(String commission_fee) {
            this.commission_fee = commission_fee;
        }

        public String getExpress_coupon() {
            return express_coupon;
        }

        public void setExpress_coupon(String express_coupon) {
            this.express_coupon = express_coupon;
        }

        public String getExpress_code() {
            return express_code;
        }

        public void setExpress_code(String express_code) {
            this.express_code = express_code;
        }

        public String getExpress_number() {
            return express_number;
        }

        public void setExpress_number(String express_number) {
            this.express_number = express_number;
        }

        public Object getExpress_time() {
            return express_time;
        }

        public void setExpress_time(Object express_time) {
            this.express_time = express_time;
        }

        public Object getShipment_num() {
            return shipment_num;
        }

        public void setShipment_num(Object shipment_num) {
            this.shipment_num = shipment_num;
        }

        public int getNeed_invoice() {
            return need_invoice;
        }

        public void setNeed_invoice(int need_invoice) {
            this.need_invoice = need_invoice;
        }

        public String getInvoice_title() {
            return invoice_title;
        }

        public void setInvoice_title(String invoice_title) {
            this.invoice_title = invoice_title;
        }

        public String getInvoice_content() {
            return invoice_content;
        }

        public void setInvoice_content(String invoice_content) {
            this.invoice_content = invoice_content;
        }

        public Object getInvoice_number() {
            return invoice_number;
        }

        public void setInvoice_number(Object invoice_number) {
            this.invoice_number = invoice_number;
        }

        public String getDiscount_memo() {
            return discount_memo;
        }

        public void setDiscount_memo(String discount_memo) {
            this.discount_memo = discount_memo;
        }

        public String getReceiver_country() {
            return receiver_country;
        }

        public void setReceiver_country(String receiver_country) {
            this.receiver_country = receiver_country;
        }

        public String getReceiver_city() {
            return receiver_city;
        }

        public void setReceiver_city(String receiver_city) {
            this.receiver_city = receiver_city;
        }

        public String getReceiver_postcode() {
            return receiver_postcode;
        }

        public void setReceiver_postcode(String receiver_postcode) {
            this.receiver_postcode = receiver_postcode;
        }

        public String getReceiver_doorno() {
            return receiver_doorno;
        }

        public void setReceiver_doorno(String receiver_doorno) {
            this.receiver_doorno = receiver_doorno;
        }

        public String getReceiver_address() {
            return receiver_address;
        }

        public void setReceiver_address(String receiver_address) {
            this.receiver_address = receiver_address;
        }

        public String getReceiver_fullname() {
            return receiver_fullname;
        }

        public void setReceiver_fullname(String receiver_fullname) {
            this.receiver_fullname = receiver_fullname;
        }

        public String getReceiver_phone() {
            return receiver_phone;
        }

        public void setReceiver_phone(String receiver_phone) {
            this.receiver_phone = receiver_phone;
        }

        public Object getReceiver_sign_time() {
            return receiver_sign_time;
        }

        public void setReceiver_sign_time(Object receiver_sign_time) {
            this.receiver_sign_time = receiver_sign_time;
        }

        public Object getReceiver_willbe_time() {
            return receiver_willbe_time;
        }

        public void setReceiver_willbe_time(Object receiver_willbe_time) {
            this.receiver_willbe_time = receiver_willbe_time;
        }

        public String getDriver_name() {
            return driver_name;
        }

        public void setDriver_name(String driver_name) {
            this.driver_name = driver_name;
        }

        public String getDriver_mobile() {
            return driver_mobile;
        }

        public void setDriver_mobile(String driver_mobile) {
            this.driver_mobile = driver_mobile;
        }

        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public Object getPay_code() {
            return pay_code;
        }

        public void setPay_code(Object pay_code) {
            this.pay_code = pay_code;
        }

        public Object getPay_name() {
            return pay_name;
        }

        public void setPay_name(Object pay_name) {
            this.pay_name = pay_name;
        }

        public String getPlan_send_time() {
            return plan_send_time;
        }

        public void setPlan_send_time(String plan_send_time) {
            this.plan_send_time = plan_send_time;
        }
        public int getIs_night() {
            return is_night;
        }

        public void setIs_night(int is_night) {
            this.is_night = is_night;
        }
        public int getIs_weekend() {
            return is_weekend;
        }

        public void setIs_weekend(int is_weekend) {
            this.is_weekend = is_weekend;
        }
        public int getIs_evaluate() {
            return is_evaluate;
        }

        public void setIs_evaluate(int is_evaluate) {
            this.is_evaluate = is_evaluate;
        }
        public int getRefund_status() {
            return refund_status;
        }

        public void setRefund_status(int refund_status) {
            this.refund_status = refund_status;
        }

        public int getOld_status_id() {
            return old_status_id;
        }

        public void setOld_status_id(int old_status_id) {
            this.old_status_id = old_status_id;
        }
        public String getGoods_weight() {
            return goods_weight;
        }

        public void setGoods_weight(String goods_weight) {
            this.goods_weight = goods_weight;
        }
        public int getDelivery_type() {
            return delivery_type;
        }

        public void setDelivery_type(int delivery_type) {
            this.delivery_type = delivery_type;
        }

        public int getIs_push() {
            return is_push;
        }

        public void setIs_push(int is_push) {
            this.is_push = is_push;
        }

        public int getIs_plan_erp() {
            return is_plan_erp;
        }

        public void setIs_plan_erp(int is_plan_erp) {
            this.is_plan_erp = is_plan_erp;
        }

        public int getOld_plan_status_id() {
            return old_plan_status_id;
        }

        public void setOld_plan_status_id(int old_plan_status_id) {
            this.old_plan_status_id = old_plan_status_id;
        }

        public Object getDeleted_at() {
            return deleted_at;
        }

        public void setDeleted_at(Object deleted_at) {
            this.deleted_at = deleted_at;
        }

        public int getIs_push_erp() {
            return is_push_erp;
        }

        public void setIs_push_erp(int is_push_erp) {
            this.is_push_erp = is_push_erp;
        }

        public int getIs_can_canceled() {
            return is_can_canceled;
        }

        public void setIs_can_canceled(int is_can_canceled) {
            this.is_can_canceled = is_can_canceled;
        }

        public int getIs_withdraw() {
            return is_withdraw;
        }

        public void setIs_withdraw(int is_withdraw) {
            this.is_withdraw = is_withdraw;
        }

        public int getGather_id() {
            return gather_id;
        }

        public void setGather_id(int gather_id) {
            this.gather_id = gather_id;
        }

        public Object getCount_down() {
            return count_down;
        }

        public void setCount_down(Object count_down) {
            this.count_down = count_down;
        }

        /**
         * Returns the nested ShopBean itself, so changes made through it alter this order's data.
         */
        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        public String getStatus_exchange() {
            return status_exchange;
        }

        public void setStatus_exchange(String status_exchange) {
            this.status_exchange = status_exchange;
        }

        /**
         * Returns the stored list, not a copy; it may be null if the response had no order_items
         * key.
         */
        public List<OrderItemsBean> getOrder_items() {
            return order_items;
        }

        public void setOrder_items(List<OrderItemsBean> order_items) {
            this.order_items = order_items;
        }

        /**
         * Shop attached to an order. It is static and Serializable for the same reasons as
         * OrderBean: it is created without an outer instance and is reached from an order during
         * Java serialization.
         */
        public static class ShopBean implements Serializable {
            /**
             * Filled from the nested object's own shop_id key, independently of the order's
             * shop_id; the two are not compared here.
             */
            @JSONField(name = "shop_id")
            private int shop_id;
            @JSONField(name = "cn_name")
            private String cn_name;
            @JSONField(name = "vip_id")
            private int vip_id;
            @JSONField(name = "status_id")
            private int status_id;
            /**
             * Remark is Object-typed and may hold any JSON value type or null.
             */
            @JSONField(name = "remark")
            private Object remark;
            @JSONField(name = "stock_warn")
            private int stock_warn;
            @JSONField(name = "warn_email")
            private String warn_email;
            /**
             * The shop's money values are text like the order fees, with no fallback for null or
             * empty strings.
             */
            @JSONField(name = "use_money")
            private String use_money;
            @JSONField(name = "usable_money")
            private String usable_money;
            @JSONField(name = "shop_logo")
            private String shop_logo;
            @JSONField(name = "shop_banner")
            private String shop_banner;
            @JSONField(name = "shop_introduce")
            private String shop_introduce;
            @JSONField(name = "wechat")
            private String wechat;
            @JSONField(name = "qq")
            private String qq;
            @JSONField(name = "phone")
            private String phone;
            @JSONField(name = "is_check")
            private int is_check;
            @JSONField(name = "created_at")
            private String created_at;
            /**
             * created_at is a String but updated_at is an Object, so the two timestamps can have
             * different runtime types; convert both before comparing them.
             */
            @JSONField(name = "updated_at")
            private Object updated_at;

            public int getShop_id() {
                return shop_id;
            }

            public void setShop_id(int shop_id) {
                this.shop_id = shop_id;
            }

            public String getCn_name() {
                return cn_name;
            }

            public void setCn_name(String cn_name) {
                this.cn_name = cn_name;
            }

            public int getVip_id() {
                return vip_id;
            }

            public void setVip_id(int vip_id) {
                this.vip_id = vip_id;
            }

            public int getStatus_id() {
                return status_id;
            }

            public void setStatus_id(int status_id) {
                this.status_id = status_id;
            }

            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public int getStock_warn() {
                return stock_warn;
            }

            public void setStock_warn(int stock_warn) {
                this.stock_warn = stock_warn;
            }

            public String getWarn_email() {
                return warn_email;
            }

            public void setWarn_email(String warn_email) {
                this.warn_email = warn_email;
            }

            public String getUse_money() {
                return use_money;
            }

            public void setUse_money(String use_money) {
                this.use_money = use_money;
            }

            public String getUsable_money() {
                return usable_money;
            }

            public void setUsable_money(String usable_money) {
                this.usable_money = usable_money;
            }

            public String getShop_logo() {
                return shop_logo;
            }

            public void setShop_logo(String shop_logo) {
                this.shop_logo = shop_logo;
            }

            public String getShop_banner() {
                return shop_banner;
            }

            public void setShop_banner(String shop_banner) {
                this.shop_banner = shop_banner;
            }

            public String getShop_introduce() {
                return shop_introduce;
            }

            public void setShop_introduce(String shop_introduce) {
                this.shop_introduce = shop_introduce;
            }

            public String getWechat() {
                return wechat;
            }

            public void setWechat(String wechat) {
                this.wechat = wechat;
            }

            public String getQq() {
                return qq;
            }

            public void setQq(String qq) {
                this.qq = qq;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public int getIs_check() {
                return is_check;
            }

            public void setIs_check(int is_check) {
                this.is_check = is_check;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public Object getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(Object updated_at) {
                this.updated_at = updated_at;
            }
        }

        /**
         * One line item from an order's order_items array; static and Serializable so it can be
         * created without an enclosing order and serialized inside the order's list.
         */
        public static class OrderItemsBean implements Serializable {
            @JSONField(name = "order_item_id")
            private int order_item_id;
            /**
             * order_id repeats the owning order's id as sent; nothing links it to or checks it
             * against the enclosing OrderBean.
             */
            @JSONField(name = "order_id")
            private int order_id;
            @JSONField(name = "product_id")
            private int product_id;
            /**
             * sku is declared int, unlike the string name and code fields, so an absent key leaves
             * 0.
             */
            @JSONField(name = "sku")
            private int sku;
            /**
             * cn_name and en_name are separate strings; neither is derived from the other or falls
             * back to it.
             */
            @JSONField(name = "cn_name")
            private String cn_name;
            @JSONField(name = "en_name")
            private String en_name;
            @JSONField(name = "spec_name")
            private String spec_name;
            @JSONField(name = "quantity")
            private int quantity;
            @JSONField(name = "shop_id")
            private int shop_id;
            @JSONField(name = "photo_url")
            private String photo_url;
            /**
             * The three price fields are independent strings; no relation between them is enforced
             * or computed here, and unlike payment_fee on the order, none defaults to "0".
             */
            @JSONField(name = "price_eur")
            private String price_eur;
            @JSONField(name = "status_id")
            private int status_id;
            @JSONField(name = "is_evaluate")
            private int is_evaluate;
            @JSONField(name = "marketing_price_eur")
            private String marketing_price_eur;
            @JSONField(name = "practical_price")
            private String practical_price;
            /**
             * created is held as a String and is not parsed into a date.
             */
            @JSONField(name = "created")
            private String created;

            @JSONField(name = "is_recommend")
            private int is_recommend;
            @JSONField(name = "custome_code")
            private String custome_code;
            /**
             * spec_list is one String, not a list; any structure inside it is not parsed by this
             * class, so callers that need its parts must split or parse it themselves.
             */
            @JSONField(name = "spec_list")
            private String spec_list;

            public int getOrder_item_id() {
                return order_item_id;
            }

            public void setOrder_item_id(int order_item_id) {
                this.order_item_id = order_item_id;
            }

            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public int getProduct_id() {
                return product_id;
            }

            public void setProduct_id(int product_id) {
                this.product_id = product_id;
            }

            public int getSku() {
                return sku;
            }

            public void setSku(int sku) {
                this.sku = sku;
            }

            public String getCn_name() {
                return cn_name;
            }

            public void setCn_name(String cn_name) {
                this.cn_name = cn_name;
            }

            public String getEn_name() {
                return en_name;
            }

            public void setEn_name(String en_name) {
                this.en_name = en_name;
            }

            public String getSpec_name() {
                return spec_name;
            }

            public void setSpec_name(String spec_name) {
                this.spec_name = spec_name;
            }

            /**
             * Item quantity; an absent key gives 0, and it is not multiplied by any price here.
             */
            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public int getShop_id() {
                return shop_id;
            }

            public void setShop_id(int shop_id) {
                this.shop_id = shop_id;
            }

            /**
             * Returns the price text as stored; it is null when the key was missing.
             */
            public String getPrice_eur() {
                return price_eur;
            }

            public void setPrice_eur(String price_eur) {
                this.price_eur = price_eur;
            }

            public String getPhoto_url() {
                return photo_url;
            }

            public void setPhoto_url(String photo_url) {
                this.photo_url = photo_url;
            }

            public int getStatus_id() {
                return status_id;
            }

            public void setStatus_id(int status_id) {
                this.status_id = status_id;
            }

            public String getCustome_code() {
                return custome_code;
            }

            public void setCustome_code(String custome_code) {
                this.custome_code = custome_code;
            }

            public String getCreated() {
                return created;
            }

            public void setCreated(String created) {
                this.created = created;
            }

            public int getIs_evaluate() {
                return is_evaluate;
            }

            public void setIs_evaluate(int is_evaluate) {
                this.is_evaluate = is_evaluate;
            }

            public String getPractical_price() {
                return practical_price;
            }

            public void setPractical_price(String practical_price) {
                this.practical_price = practical_price;
            }

            public String getMarketing_price_eur() {
                return marketing_price_eur;
            }

            public void setMarketing_price_eur(String marketing_price_eur) {
                this.marketing_price_eur = marketing_price_eur;
            }

            public int getIs_recommend() {
                return is_recommend;
            }

            public void setIs_recommend(int is_recommend) {
                this.is_recommend = is_recommend;
            }

            public String getSpec_list() {
                return spec_list;
            }

            public void setSpec_list(String spec_list) {
                this.spec_list = spec_list;
            }
        }
    }
}
