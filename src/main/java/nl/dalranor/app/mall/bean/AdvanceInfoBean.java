/*
 * fastjson bean with the start and end of a pre-sale SKU's shipping window, each a date string
 * mapped from its snake_case key.
 */
package nl.dalranor.app.mall.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Delivery window of a pre-sale SKU (GoodsBean.advance_info).
 */
public class AdvanceInfoBean {
    /**
     * Dates as yyyy-MM-dd...; callers take substring(5, 10).
     */
    @JSONField(name = "send_start_date")
    private String sendStartDate;
    /**
     * Same format as the start date; substring(5, 10) keeps characters 5 to 9, the MM-dd part.
     */
    @JSONField(name = "send_end_date")
    private String sendEndDate;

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
}
