/*
 * Holds one seckill record read from JSON: start and end values as ints, a display String, Chinese
 * and English names, an id, a status, and creation and update times as text. Every field is
 * private and bound by its @JSONField key, and each accessor only copies the value in or out.
 */
package nl.dalranor.app.mall.model.fastBean;

import com.alibaba.fastjson.annotation.JSONField;

public class ProductSeckillBean {

    /**
     * start_time and end_time are ints while show_time is a separate String, so nothing here keeps
     * the display text in step with the two numbers.
     */
    @JSONField(name = "end_time")
    private int endTime;

    @JSONField(name = "start_time")
    private int startTime;


    @JSONField(name = "show_time")
    private String  showTime;

    @JSONField(name = "cn_name")
    private String  cnName;

    @JSONField(name = "en_name")
    private String  enName;

    /**
     * createdAt and updatedAt remain unparsed Strings, unlike startTime and endTime.
     */
    @JSONField(name = "created_at")
    private String    createdAt;
    /**
     * id and status default to 0 when their keys are absent.
     */
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "status")
    private int status;
    @JSONField(name = "updated_at")
    private String updatedAt;

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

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
}
