/*
 * Carries the two values returned for a submitted order, mapped from gather_id and order_sn by
 * fastjson. gatherId is an int, so a missing key reads as 0, while a missing orderSn reads as
 * null.
 */
package nl.dalranor.app.mall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Result of submitting an order: the gather and its serial, used to pay.
 */
public class SnBean {
    @JSONField(name = "gather_id")
    private int gatherId;
    @JSONField(name = "order_sn")
    private String orderSn;

    public int getGatherId() {
        return gatherId;
    }

    public void setGatherId(int gatherId) {
        this.gatherId = gatherId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }
}
