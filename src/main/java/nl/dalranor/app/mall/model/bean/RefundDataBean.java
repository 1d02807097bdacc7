/*
 * Holds one refund record and the order it refers to as plain mutable data with no logic of its
 * own. The outer class keeps the refund's own ids, status, reason, amount and read flag. Its
 * orders field nests an OrdersBean, which in turn nests a ShopBean and a list of OrderItemsItem
 * lines, so the shop is reached as getOrders().getShop(). Each accessor only reads or writes one
 * field, so no call order is needed, but nested objects stay null until set. Ids, codes and flags
 * are ints starting at 0, and amounts and times are Strings starting at null.
 */
package nl.dalranor.app.mall.model.bean;

import java.util.List;

/**
 * No annotations or constructor are declared, so only the implicit no-argument constructor exists.
 * Accessor names keep the underscores of the fields: under JavaBeans naming, getRefund_id and
 * setRefund_id form the property refund_id, spelled like the field. Any tool that maps by property
 * name therefore sees these snake_case names, and renaming an accessor changes that name.
 */
public class RefundDataBean {

    /**
     * Key of the refund record; a value of 0 only means it was never set, since nothing here
     * assigns a default or checks it.
     */
    private int refund_id;
    /**
     * Order id as stored on the refund itself. Nothing links it to orders.getOrder_id(): setting
     * one leaves the other as it was, so code that needs them to agree must compare both, for
     * example 0 here against 57 in the nested order.
     */
    private int refund_order_id;
    /**
     * Kept apart from the vip_id inside orders; neither setter copies into the other.
     */
    private int refund_vip_id;
    /**
     * Three separate copies of a shop id exist: here, in orders.shop_id and in
     * orders.shop.shop_id. No code keeps them equal.
     */
    private int refund_shop_id;
    /**
     * Refund status code held as a raw int with no range check, so any value is accepted and
     * returned unchanged. It is a different field from OrdersBean.refund_status: setRefund_status
     * here does not touch the nested order's value, and reading one says nothing about the other.
     */
    private int refund_status;
    /**
     * The reason and the explanation below are free text with no length or null check; either may
     * be null when read.
     */
    private String refund_reason;
    private String refund_explain;
    /**
     * Amount held as text, so its format and precision are exactly what the setter received. Sums
     * and comparisons need the caller to parse it, for instance into BigDecimal. Compared as
     * strings, "10.00" sorts before "9.00", which is not numeric order.
     */
    private String refund_fee;
    /**
     * Int flag stored unchecked and not derived from refund_fee, so a non-zero flag with a null
     * refund_fee, or the reverse, can both be held.
     */
    private int is_refund_fee;
    /**
     * Application time kept as unparsed text. Sorting refunds by comparing these strings matches
     * time order only when every value uses the same fixed-width, most-significant-first layout.
     */
    private String apply_time;
    private int is_read;
    /**
     * Nested order, null until setOrders is called; chained calls such as getOrders().getShop()
     * throw NullPointerException on a bean whose order was never filled.
     */
    private OrdersBean orders;

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public int getIs_refund_fee() {
        return is_refund_fee;
    }

    public void setIs_refund_fee(int is_refund_fee) {
        this.is_refund_fee = is_refund_fee;
    }

    /**
     * Returns the stored OrdersBean reference, not a copy, so changes made to the returned object
     * show up in this bean too.
     */
    public OrdersBean getOrders() {
        return orders;
    }

    public void setOrders(OrdersBean orders) {
        this.orders = orders;
    }

    public String getRefund_explain() {
        return refund_explain;
    }

    public void setRefund_explain(String refund_explain) {
        this.refund_explain = refund_explain;
    }

    public String getRefund_fee() {
        return refund_fee;
    }

    public void setRefund_fee(String refund_fee) {
        this.refund_fee = refund_fee;
    }

    public int getRefund_id() {
        return refund_id;
    }

    public void setRefund_id(int refund_id) {
        this.refund_id = refund_id;
    }

    public int getRefund_order_id() {
        return refund_order_id;
    }

    public void setRefund_order_id(int refund_order_id) {
        this.refund_order_id = refund_order_id;
    }

    public String getRefund_reason() {
        return refund_reason;
    }

    public void setRefund_reason(String refund_reason) {
        this.refund_reason = refund_reason;
    }

    public int getRefund_shop_id() {
        return refund_shop_id;
    }

    public void setRefund_shop_id(int refund_shop_id) {
        this.refund_shop_id = refund_shop_id;
    }

    /**
     * Reads only the outer refund status; the order-level one is getOrders().getRefund_status().
     */
    public int getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(int refund_status) {
        this.refund_status = refund_status;
    }

    public int getRefund_vip_id() {
        return refund_vip_id;
    }

    public void setRefund_vip_id(int refund_vip_id) {
        this.refund_vip_id = refund_vip_id;
    }

    /**
     * Order data nested under the refund. As a static nested class it needs no outer
     * RefundDataBean and can be created as new RefundDataBean.OrdersBean(). It flattens receiver,
     * delivery, payment, fee, invoice and status data into one level of fields, and reaches
     * further data only through shop and order_items, both null until set.
     */
    public static class OrdersBean {

        private int order_id;
        private int shop_id;
        private int vip_id;
        /**
         * Order number as text, separate from the numeric order_id; nothing here derives one from
         * the other.
         */
        private String order_sn;
        private String receiver_city;
        private String driver_name;
        private String driver_mobile;
        private String shipment_num;
        private String express_number;
        private String express_coupon;
        /**
         * Express, tax and adjustment amounts are Strings like every fee in this class, and none
         * of them is added into total_fee or payment_fee here.
         */
        private String express_fee;
        private String express_code;
        private String tax_fee;
        private String adjust_fee;
        private int gather_id;
        private String receiver_phone;
        private String receiver_postcode;
        /**
         * Payment status and the order status below are raw ints with no range checks; this class
         * gives no meaning to any value.
         */
        private int pay_status;
        private int status_id;
        private String plan_send_time;
        private String pay_time;
        /**
         * Total and paid amounts are separate strings. Nothing derives payment_fee from total_fee,
         * discount_fee, coupon_fee, express_fee or tax_fee, so any check that they add up must
         * parse each value and do the sum itself, where a null value has no number to add.
         */
        private String total_fee;
        private String payment_fee;
        private String pay_name;
        private String pay_code;
        /**
         * Quantity held as its own int; it is not recomputed from order_items, so it may differ
         * from the list size.
         */
        private int quantity;
        private String buyer_memo;
        private String discount_fee;
        private String discount_memo;
        private String goods_weight;
        /**
         * Creation time as text; no parsing or time zone handling happens here.
         */
        private String created;
        private String source;
        private int is_plan_erp;
        private int is_push;
        /**
         * Previous plan and order status values are stored beside status_id but not maintained by
         * it. setStatus_id writes only status_id, so whoever changes the status must also set
         * these if the old values matter.
         */
        private int old_plan_status_id;
        private int old_status_id;
        private String receiver_fullname;
        private int is_can_canceled;
        private String receiver_address;
        private String receiver_country;
        private String receiver_doorno;
        private String seller_memo;
        private String commission_fee;
        private int is_evaluate;
        private int delivery_type;
        private int is_night;
        private int is_weekend;
        private int is_push_erp;
        private String coupon_fee;
        /**
         * Invoice flag held apart from the invoice title, content and number strings; a non-zero
         * flag with null strings, or strings with a zero flag, are both accepted.
         */
        private int need_invoice;
        private String invoice_title;
        private String invoice_content;
        private String invoice_number;
        private int is_withdraw;
        /**
         * Order-level refund status, a separate copy from the outer RefundDataBean.refund_status;
         * a bean may carry two different values, and the caller decides which to read.
         */
        private int refund_status;
        private ShopBean shop;
        /**
         * Line items, null until setOrder_items is called. The setter keeps the caller's list
         * object and the getter hands back that same object, so adding or removing entries through
         * either changes what the bean holds. Null and an empty list are both possible and
         * distinct.
         */
        private List<OrderItemsItem> order_items;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public int getVip_id() {
            return vip_id;
        }

        public void setVip_id(int vip_id) {
            this.vip_id = vip_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getReceiver_city() {
            return receiver_city;
        }

        public void setReceiver_city(String receiver_city) {
            this.receiver_city = receiver_city;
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

        public String getShipment_num() {
            return shipment_num;
        }

        public void setShipment_num(String shipment_num) {
            this.shipment_num = shipment_num;
        }

        public String getExpress_number() {
            return express_number;
        }

        public void setExpress_number(String express_number) {
            this.express_number = express_number;
        }

        public String getExpress_coupon() {
            return express_coupon;
        }

        public void setExpress_coupon(String express_coupon) {
            this.express_coupon = express_coupon;
        }

        public String getExpress_fee() {
            return express_fee;
        }

        public void setExpress_fee(String express_fee) {
            this.express_fee = express_fee;
        }

        public String getExpress_code() {
            return express_code;
        }

        public void setExpress_code(String express_code) {
            this.express_code = express_code;
        }

        public String getTax_fee() {
            return tax_fee;
        }

        public void setTax_fee(String tax_fee) {
            this.tax_fee = tax_fee;
        }

        public String getAdjust_fee() {
            return adjust_fee;
        }

        public void setAdjust_fee(String adjust_fee) {
            this.adjust_fee = adjust_fee;
        }

        public int getGather_id() {
            return gather_id;
        }

        public void setGather_id(int gather_id) {
            this.gather_id = gather_id;
        }

        public String getReceiver_phone() {
            return receiver_phone;
        }

        public void setReceiver_phone(String receiver_phone) {
            this.receiver_phone = receiver_phone;
        }

        public String getReceiver_postcode() {
            return receiver_postcode;
        }

        public void setReceiver_postcode(String receiver_postcode) {
            this.receiver_postcode = receiver_postcode;
        }

        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public int getStatus_id() {
            return status_id;
        }

        /**
         * Writes status_id alone; old_status_id and old_plan_status_id keep whatever they held
         * before.
         */
        public void setStatus_id(int status_id) {
            this.status_id = status_id;
        }

        public String getPlan_send_time() {
            return plan_send_time;
        }

        public void setPlan_send_time(String plan_send_time) {
            this.plan_send_time = plan_send_time;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(String total_fee) {
            this.total_fee = total_fee;
        }

        public String getPayment_fee() {
            return payment_fee;
        }

        public void setPayment_fee(String payment_fee) {
            this.payment_fee = payment_fee;
        }

        public String getPay_name() {
            return pay_name;
        }

        public void setPay_name(String pay_name) {
            this.pay_name = pay_name;
        }

        public String getPay_code() {
            return pay_code;
        }

        public void setPay_code(String pay_code) {
            this.pay_code = pay_code;
        }

        public int getQuantity() {
            return quantity;
        }

        /**
         * Stores the count as given, with no check against order_items or for negative values.
         */
        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getBuyer_memo() {
            return buyer_memo;
        }

        public void setBuyer_memo(String buyer_memo) {
            this.buyer_memo = buyer_memo;
        }

        public String getDiscount_fee() {
            return discount_fee;
        }

        public void setDiscount_fee(String discount_fee) {
            this.discount_fee = discount_fee;
        }

        public String getDiscount_memo() {
            return discount_memo;
        }

        public void setDiscount_memo(String discount_memo) {
            this.discount_memo = discount_memo;
        }

        public String getGoods_weight() {
            return goods_weight;
        }

        public void setGoods_weight(String goods_weight) {
            this.goods_weight = goods_weight;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public int getIs_plan_erp() {
            return is_plan_erp;
        }

        public void setIs_plan_erp(int is_plan_erp) {
            this.is_plan_erp = is_plan_erp;
        }

        public int getIs_push() {
            return is_push;
        }

        public void setIs_push(int is_push) {
            this.is_push = is_push;
        }

        public int getOld_plan_status_id() {
            return old_plan_status_id;
        }

        public void setOld_plan_status_id(int old_plan_status_id) {
            this.old_plan_status_id = old_plan_status_id;
        }

        public int getOld_status_id() {
            return old_status_id;
        }

        public void setOld_status_id(int old_status_id) {
            this.old_status_id = old_status_id;
        }

        public String getReceiver_fullname() {
            return receiver_fullname;
        }

        public void setReceiver_fullname(String receiver_fullname) {
            this.receiver_fullname = receiver_fullname;
        }

        public int getIs_can_canceled() {
            return is_can_canceled;
        }

        public void setIs_can_canceled(int is_can_canceled) {
            this.is_can_canceled = is_can_canceled;
        }

        public String getReceiver_address() {
            return receiver_address;
        }

        public void setReceiver_address(String receiver_address) {
            this.receiver_address = receiver_address;
        }

        public String getReceiver_country() {
            return receiver_country;
        }

        public void setReceiver_country(String receiver_country) {
            this.receiver_country = receiver_country;
        }

        public String getReceiver_doorno() {
            return receiver_doorno;
        }

        public void setReceiver_doorno(String receiver_doorno) {
            this.receiver_doorno = receiver_doorno;
        }

        public String getSeller_memo() {
            return seller_memo;
        }

        public void setSeller_memo(String seller_memo) {
            this.seller_memo = seller_memo;
        }

        public String getCommission_fee() {
            return commission_fee;
        }

        public void setCommission_fee(String commission_fee) {
            this.commission_fee = commission_fee;
        }

        public int getIs_evaluate() {
            return is_evaluate;
        }

        public void setIs_evaluate(int is_evaluate) {
            this.is_evaluate = is_evaluate;
        }

        public int getDelivery_type() {
            return delivery_type;
        }

        public void setDelivery_type(int delivery_type) {
            this.delivery_type = delivery_type;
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

        public int getIs_push_erp() {
            return is_push_erp;
        }

        public void setIs_push_erp(int is_push_erp) {
            this.is_push_erp = is_push_erp;
        }

        public String getCoupon_fee() {
            return coupon_fee;
        }

        public void setCoupon_fee(String coupon_fee) {
            this.coupon_fee = coupon_fee;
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

        public String getInvoice_number() {
            return invoice_number;
        }

        public void setInvoice_number(String invoice_number) {
            this.invoice_number = invoice_number;
        }

        public int getIs_withdraw() {
            return is_withdraw;
        }

        public void setIs_withdraw(int is_withdraw) {
            this.is_withdraw = is_withdraw;
        }

        public int getRefund_status() {
            return refund_status;
        }

        public void setRefund_status(int refund_status) {
            this.refund_status = refund_status;
        }

        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        /**
         * Returns the stored list itself, not a copy, and may return null; check before iterating,
         * since an unset bean gives null rather than an empty list.
         */
        public List<OrderItemsItem> getOrder_items() {
            return order_items;
        }

        public void setOrder_items(List<OrderItemsItem> order_items) {
            this.order_items = order_items;
        }

        /**
         * Shop details nested two levels down, reached as getOrders().getShop(); its full name is
         * RefundDataBean.OrdersBean.ShopBean and it needs no outer instance. It holds the same
         * kinds of shop data as the top-level Shop class, but with snake_case accessor names,
         * updated_at typed String where Shop uses Object, and no remark field. Values cannot be
         * passed between the two without copying field by field.
         */
        public static class ShopBean {

            /**
             * Shop id inside the nested shop; it is not synced with OrdersBean.shop_id or
             * RefundDataBean.refund_shop_id.
             */
            private int shop_id;
            private int vip_id;
            private String cn_name;
            private String phone;
            private String qq;
            private String wechat;
            private String shop_logo;
            private String shop_banner;
            private String shop_introduce;
            private int stock_warn;
            private int status_id;
            private int is_check;
            /**
             * Both timestamps are unparsed text and are null whenever they were not set.
             */
            private String created_at;
            private String updated_at;
            /**
             * Both money values are Strings with no relation computed here; usable_money is not
             * derived from use_money, so the caller parses each before comparing or subtracting.
             */
            private String use_money;
            private String usable_money;
            private String warn_email;

            public int getShop_id() {
                return shop_id;
            }

            public void setShop_id(int shop_id) {
                this.shop_id = shop_id;
            }

            public int getVip_id() {
                return vip_id;
            }

            public void setVip_id(int vip_id) {
                this.vip_id = vip_id;
            }

            public String getCn_name() {
                return cn_name;
            }

            public void setCn_name(String cn_name) {
                this.cn_name = cn_name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getQq() {
                return qq;
            }

            public void setQq(String qq) {
                this.qq = qq;
            }

            public String getWechat() {
                return wechat;
            }

            public void setWechat(String wechat) {
                this.wechat = wechat;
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

            public int getStock_warn() {
                return stock_warn;
            }

            public void setStock_warn(int stock_warn) {
                this.stock_warn = stock_warn;
            }

            public int getStatus_id() {
                return status_id;
            }

            public void setStatus_id(int status_id) {
                this.status_id = status_id;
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

            public String getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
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

            public String getWarn_email() {
                return warn_email;
            }

            public void setWarn_email(String warn_email) {
                this.warn_email = warn_email;
            }
        }
    }
}
