/*
 * Holds the values a client needs to start a WeChat payment, mapped to and from JSON by fastjson.
 * The annotated fields use snake_case keys, while partnerid and timestamp use their own names as
 * keys. Every member is a plain getter or setter with no checks, so any key missing from the JSON
 * leaves its field null.
 */
package nl.dalranor.app.mall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * WeChat pay request parameters.
 */
public class PayBean {
    @JSONField(name = "app_id")
    private String appId;
    /**
     * Not annotated, so fastjson maps it to the JSON key partnerid exactly as written.
     */
    private String partnerid;
    @JSONField(name = "prepay_id")
    private String prepayId;
    @JSONField(name = "nonce_str")
    private String nonceStr;
    /**
     * Kept as text, not a number, and nothing here converts it.
     */
    private String timestamp;
    @JSONField(name = "wc_sign")
    private String wcSign;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getWcSign() {
        return wcSign;
    }

    public void setWcSign(String wcSign) {
        this.wcSign = wcSign;
    }
}
