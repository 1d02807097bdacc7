/*
 * Models a cash voucher entry as its own id and status, plus a nested coupon with the name, amount
 * and validity window. The nested CouponBean is a separate class from bean.CouponBean and maps
 * only these four keys.
 */
package nl.dalranor.app.mall.model.fastBean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A cash voucher of the user.
 */
public class CashBean {
    private int id;
    /**
     * An int code whose values are not interpreted here.
     */
    private int status;
    /**
     * Null when the entry has no coupon object.
     */
    private CouponBean coupon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    public static class CouponBean {
        private String name;
        /**
         * The amount is kept as text, so it is shown as sent and must be parsed for any
         * arithmetic.
         */
        private String money;
        /**
         * The start and end of validity are strings as sent; no date parsing or comparison happens
         * here.
         */
        @JSONField(name = "start_at")
        private String startAt;
        @JSONField(name = "end_at")
        private String endAt;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getStartAt() {
            return startAt;
        }

        public void setStartAt(String startAt) {
            this.startAt = startAt;
        }

        public String getEndAt() {
            return endAt;
        }

        public void setEndAt(String endAt) {
            this.endAt = endAt;
        }
    }
}
