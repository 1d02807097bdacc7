/*
 * Plain data holder that fastjson maps to and from JSON using the snake_case keys in the JSONField
 * annotations; for example, "gather_id" maps to gatherId. It has no logic: each field has only a
 * plain getter and setter.
 */
package nl.dalranor.app.mall.view.activity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Only gatherId and id are ints, and they stay 0 when their keys are absent. Every other field is
 * a String and stays null when its key is absent.
 */
public class AgentBean {
    /**
     * Kept as a String, so the timestamp keeps whatever format the JSON supplies and is not parsed
     * here.
     */
    @JSONField(name = "created_at")
    private String createdAt;

    @JSONField(name = "express_china_number")
    private String expressChinaNumber;

    @JSONField(name = "express_global_number")
    private String expressGlobalNumber;

    @JSONField(name = "gather_id")
    private int gatherId;

    @JSONField(name = "id")
    private int id;

    /**
     * lineId and productExpressId are Strings even though their keys end in _id, unlike gather_id
     * and id.
     */
    @JSONField(name = "line_id")
    private String lineId;

    @JSONField(name = "product_express_id")
    private String productExpressId;

    @JSONField(name = "updated_at")
    private String updatedAt;

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getExpressChinaNumber() {
        return expressChinaNumber;
    }

    public void setExpressChinaNumber(String expressChinaNumber) {
        this.expressChinaNumber = expressChinaNumber;
    }

    public String getExpressGlobalNumber() {
        return expressGlobalNumber;
    }

    public void setExpressGlobalNumber(String expressGlobalNumber) {
        this.expressGlobalNumber = expressGlobalNumber;
    }

    public int getGatherId() {
        return gatherId;
    }

    public void setGatherId(int gatherId) {
        this.gatherId = gatherId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getProductExpressId() {
        return productExpressId;
    }

    public void setProductExpressId(String productExpressId) {
        this.productExpressId = productExpressId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
