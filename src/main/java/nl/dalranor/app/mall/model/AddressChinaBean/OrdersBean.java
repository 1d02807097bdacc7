/*
 * Models a page of refund records nested three deep. Each DataBean is one refund request, its
 * GatherBean is the paid gather it belongs to, and each OrderBean inside that gather is a per-shop
 * order with its lines. fastjson fills the snake_case keys through the JSONField names, while
 * unannotated fields such as data, gather, order, shop and item match their keys directly. Money
 * amounts arrive as strings and stay strings; nothing here parses or sums them.
 */
package nl.dalranor.app.mall.model.AddressChinaBean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import nl.dalranor.app.mall.model.beanTwo.DataListBeans;
import nl.dalranor.app.mall.model.fastBean.OrderItemsBean;

/**
 * One page of the user's refunds. Not the same class as model.bean.OrdersBean.
 */
public class OrdersBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One refund request. refundStatus is a server-sent int code that defaults to 0 when absent,
     * and gather links the request to the order data it refunds.
     */
    public static class DataBean {
        @JSONField(name = "gather_id")
        private int gatherId;
        @JSONField(name = "refund_status")
        private int refundStatus;
        /**
         * Kept as a String, so the amount is shown exactly as sent and must be parsed before any
         * arithmetic.
         */
        @JSONField(name = "refund_fee")
        private String refundFee;
        @JSONField(name = "refund_reason")
        private String refundReason;
        /**
         * The application time as the server formats it; no date parsing happens here.
         */
        @JSONField(name = "apply_time")
        private String applyTime;
        /**
         * fastjson builds this list from a JSON array of image URLs; an absent key leaves it null,
         * so callers must check before iterating.
         */
        @JSONField(name = "refund_img")
        private List<String> refundImg;
        private GatherBean gather;

        public int getGatherId() {
            return gatherId;
        }

        public void setGatherId(int gatherId) {
            this.gatherId = gatherId;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(int refundStatus) {
            this.refundStatus = refundStatus;
        }

        public String getRefundFee() {
            return refundFee;
        }

        public void setRefundFee(String refundFee) {
            this.refundFee = refundFee;
        }

        public String getRefundReason() {
            return refundReason;
        }

        public void setRefundReason(String refundReason) {
            this.refundReason = refundReason;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public List<String> getRefundImg() {
            return refundImg;
        }

        public void setRefundImg(List<String> refundImg) {
            this.refundImg = refundImg;
        }

        public GatherBean getGather() {
            return gather;
        }

        public void setGather(GatherBean gather) {
            this.gather = gather;
        }

        /**
         * The paid gather behind the refund: its serial number, its total paid amount and the
         * orders it contains.
         */
        public static class GatherBean {
            @JSONField(name = "gather_sn")
            private String gatherSn;
            /**
             * The gather's paid total as a string; each OrderBean carries its own payment_fee for
             * its part.
             */
            @JSONField(name = "payment_fee")
            private String paymentFee;
            private List<OrderBean> order;

            public String getGatherSn() {
                return gatherSn;
            }

            public void setGatherSn(String gatherSn) {
                this.gatherSn = gatherSn;
            }

            public String getPaymentFee() {
                return paymentFee;
            }

            public void setPaymentFee(String paymentFee) {
                this.paymentFee = paymentFee;
            }

            public List<OrderBean> getOrder() {
                return order;
            }

            public void setOrder(List<OrderBean> order) {
                this.order = order;
            }

            /**
             * One order inside the gather, tied to a shop. couponFee and paymentFee are strings
             * like the other amounts, and gatherId repeats the key of the enclosing gather.
             */
            public static class OrderBean {
                @JSONField(name = "gather_id")
                private int gatherId;
                @JSONField(name = "coupon_fee")
                private String couponFee;
                @JSONField(name = "payment_fee")
                private String paymentFee;
                /**
                 * Reuses the shop type from DataListBeans, so the shop's fields and keys follow
                 * that class.
                 */
                private DataListBeans.ShopBean shop;
                /**
                 * The refunded order's lines, parsed with the order-line fields that ItemBean
                 * inherits.
                 */
                private List<ItemBean> item;

                public int getGatherId() {
                    return gatherId;
                }

                public void setGatherId(int gatherId) {
                    this.gatherId = gatherId;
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

                public DataListBeans.ShopBean getShop() {
                    return shop;
                }

                public void setShop(DataListBeans.ShopBean shop) {
                    this.shop = shop;
                }

                public List<ItemBean> getItem() {
                    return item;
                }

                public void setItem(List<ItemBean> item) {
                    this.item = item;
                }

                /**
                 * An order line of the refunded order; the same keys as the order lines of the
                 * order lists.
                 */
                public static class ItemBean extends OrderItemsBean {
                }
            }
        }
    }
}
