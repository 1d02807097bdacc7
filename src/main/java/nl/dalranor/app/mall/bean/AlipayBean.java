/*
 * fastjson bean whose single field maps the pay_str key to the string given to the Alipay SDK.
 */
package nl.dalranor.app.mall.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Data of the Alipay payment call: the signed order string handed to the Alipay SDK.
 */
public class AlipayBean {
    @JSONField(name = "pay_str")
    private String payStr;

    public String getPayStr() {
        return payStr;
    }

    public void setPayStr(String payStr) {
        this.payStr = payStr;
    }
}
