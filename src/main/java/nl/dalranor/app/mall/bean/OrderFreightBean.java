/*
 * Holds one delivery option of an order as fastjson maps it to and from JSON, through plain getter
 * and setter pairs with no logic. Each @JSONField name fixes the key a field binds to. The payment
 * key is a JSON array of strings that becomes a List<String>. Flags and ids are int and read as 0
 * when absent, while names, image and times stay as the raw text from the JSON.
 */
package nl.dalranor.app.mall.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 订单配送方式
 */
public class OrderFreightBean {

    /**
     * Null when the key is missing and empty when the array is empty, so code iterating it needs a
     * null check.
     */
    @JSONField(name = "payment")
    private List<String> payment;

    /**
     * appointment is an int, so a missing key and a sent 0 both read as 0.
     */
    @JSONField(name = "appointment")
    private int appointment;
    @JSONField(name = "en_name")
    private String enName;
    @JSONField(name = "freight_code")
    private String freightCode;
    /**
     * freightId is an int identifier, while freightCode above is kept as text.
     */
    @JSONField(name = "freight_id")
    private int freightId;
    @JSONField(name = "freight_img")
    private String freightImg;
    @JSONField(name = "freight_info")
    private String freightInfo;
    @JSONField(name = "freight_name")
    private String freightName;
    /**
     * isShow is an int flag; an absent key gives 0.
     */
    @JSONField(name = "is_show")
    private int isShow;
    @JSONField(name = "is_update_config")
    private int isUpdateConfig;
    /**
     * overTime and startTime are kept as the text supplied. Comparing them as times needs the
     * caller to parse them.
     */
    @JSONField(name = "over_time")
    private String overTime;
    @JSONField(name = "push_erp")
    private int pushErp;
    @JSONField(name = "push_wms")
    private int pushWms;
    @JSONField(name = "start_time")
    private String startTime;
    /**
     * type defaults to 0 when the key is absent, like the other int fields here.
     */
    @JSONField(name = "type")
    private int type;
    @JSONField(name = "updated_at")
    private String updatedAt;

    public int getAppointment() {
        return appointment;
    }

    public void setAppointment(int appointment) {
        this.appointment = appointment;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getFreightCode() {
        return freightCode;
    }

    public void setFreightCode(String freightCode) {
        this.freightCode = freightCode;
    }

    public int getFreightId() {
        return freightId;
    }

    public void setFreightId(int freightId) {
        this.freightId = freightId;
    }

    public String getFreightImg() {
        return freightImg;
    }

    public void setFreightImg(String freightImg) {
        this.freightImg = freightImg;
    }

    public String getFreightInfo() {
        return freightInfo;
    }

    public void setFreightInfo(String freightInfo) {
        this.freightInfo = freightInfo;
    }

    public String getFreightName() {
        return freightName;
    }

    public void setFreightName(String freightName) {
        this.freightName = freightName;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getIsUpdateConfig() {
        return isUpdateConfig;
    }

    public void setIsUpdateConfig(int isUpdateConfig) {
        this.isUpdateConfig = isUpdateConfig;
    }

    public String getOverTime() {
        return overTime;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public int getPushErp() {
        return pushErp;
    }

    public void setPushErp(int pushErp) {
        this.pushErp = pushErp;
    }

    public int getPushWms() {
        return pushWms;
    }

    public void setPushWms(int pushWms) {
        this.pushWms = pushWms;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Returns the stored list reference, so changes through it alter this bean's payment entries.
     */
    public List<String> getPayment() {
        return payment;
    }

    public void setPayment(List<String> payment) {
        this.payment = payment;
    }
}
