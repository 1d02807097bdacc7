/*
 * Maps pay_id and pay_name to one selectable payment method. payId is an int, so an absent key
 * reads as 0, which cannot be told apart from a real id of 0.
 */
package nl.dalranor.app.mall.model.fastBean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A payment method.
 */
public class PayTypeBean {
    @JSONField(name = "pay_id")
    private int payId;
    @JSONField(name = "pay_name")
    private String payName;

    public int getPayId() {
        return payId;
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }
}
