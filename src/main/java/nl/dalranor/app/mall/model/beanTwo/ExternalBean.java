/*
 * Holds one external entry read by fastjson: an id, two names, a status, three string timestamps,
 * two int time fields and a nested rule object. The accessors only read and write these fields,
 * with no checks or derived values.
 */
package nl.dalranor.app.mall.model.beanTwo;

import com.alibaba.fastjson.annotation.JSONField;

import nl.dalranor.app.mall.bean.RuleBean;

/**
 * fastjson bean for an "external" object with a nested rule. ItemBean in DataListBeans refers to
 * the ExternalBean in nl.dalranor.app.mall.bean, not this class.
 */
public class ExternalBean {

    /**
     * RuleBean is imported from the nl.dalranor.app.mall.bean package.
     */
    @JSONField(name = "rule")
    private RuleBean rule;

    /**
     * A missing id or status stays 0, so a 0 here may mean either "absent" or a real 0.
     */
    @JSONField(name = "id")
    private int id;

    /**
     * start_time and end_time are ints, while show_time, created_at and updated_at are strings, so
     * the two groups need different handling when compared, and an int limits how large a value it
     * can hold.
     */
    @JSONField(name = "start_time")
    private int startTime;

    public RuleBean getRule() {
        return rule;
    }

    public void setRule(RuleBean rule) {
        this.rule = rule;
    }

    @JSONField(name = "cn_name")
    private String cnName;

    /**
     * Kept as the raw string from the payload; nothing here relates it to start_time or end_time.
     */
    @JSONField(name = "show_time")
    private String showTime;

    @JSONField(name = "updated_at")
    private String updatedAt;

    @JSONField(name = "end_time")
    private int endTime;

    @JSONField(name = "en_name")
    private String enName;

    /**
     * A raw int flag; this class attaches no meaning to its values.
     */
    @JSONField(name = "status")
    private int status;

    @JSONField(name = "created_at")
    private String createdAt;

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
