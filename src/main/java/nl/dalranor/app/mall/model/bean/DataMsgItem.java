/*
 * Holds one message as parsed from JSON by fastjson, where each @JSONField name ties a snake_case
 * key such as type_id or message_id to a camelCase field. The class only stores and returns values
 * and does no checks or conversion.
 */
package nl.dalranor.app.mall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 描    述：消息实体类
 */

public class DataMsgItem {

    @JSONField(name = "sender")
    private String sender;
    @JSONField(name = "type_id")
    private int typeId;
    /**
     * Kept as the raw string from the JSON, so any date parsing or ordering is left to the caller.
     */
    @JSONField(name = "created_at")
    private String createdAt;
    @JSONField(name = "message_id")
    private int messageId;
    @JSONField(name = "body")
    private String body;
    @JSONField(name = "status")
    private int status;

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSender() {
        return sender;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // Builds a one-line debug string prefixed DataItem, using the JSON key names and putting
        // every value in single quotes, ints included, e.g. status = '0'.
        return "DataItem{" +
                "sender = '" + sender + '\'' +
                ",type_id = '" + typeId + '\'' +
                ",created_at = '" + createdAt + '\'' +
                ",message_id = '" + messageId + '\'' +
                ",body = '" + body + '\'' +
                ",status = '" + status + '\'' +
                "}";
    }
}
