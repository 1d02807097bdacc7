/*
 * fastjson bean for a SKU's external promotion: a status, its start and end as epoch seconds, a
 * formatted end date, a shipping window and a nested rule. The start arrives as a String and the
 * end as a long, so callers read the two times differently.
 */
package nl.dalranor.app.mall.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * External promotion (seckill / N+M) attached to a SKU. Not the same as model.beanTwo.ExternalBean,
 * whose start_time and end_time are ints and which has no send dates.
 */
public class ExternalBean {
    private int status;
    /**
     * Epoch seconds, held as a String; callers parse it.
     */
    @JSONField(name = "start_time")
    private String startTime;
    /**
     * Epoch seconds.
     */
    @JSONField(name = "end_time")
    private long endTime;
    /**
     * yyyy-MM-dd HH:mm:ss; callers take substring(5, 10) and substring(10, 16).
     */
    @JSONField(name = "end_date")
    private String endDate;
    /**
     * Shipping window strings, bound to the send_start_date and send_end_date keys.
     */
    @JSONField(name = "send_start_date")
    private String sendStartDate;
    @JSONField(name = "send_end_date")
    private String sendEndDate;
    /**
     * Nested rule object of the promotion, deserialized into RuleBean.
     */
    private RuleBean rule;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * For yyyy-MM-dd HH:mm:ss, substring(5, 10) gives MM-dd and substring(10, 16) gives the space
     * followed by HH:mm.
     */
    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getSendStartDate() {
        return sendStartDate;
    }

    public void setSendStartDate(String sendStartDate) {
        this.sendStartDate = sendStartDate;
    }

    public String getSendEndDate() {
        return sendEndDate;
    }

    public void setSendEndDate(String sendEndDate) {
        this.sendEndDate = sendEndDate;
    }

    public RuleBean getRule() {
        return rule;
    }

    public void setRule(RuleBean rule) {
        this.rule = rule;
    }
}
