/*
 * Holds an app version record from JSON, with each field bound by @JSONField to its key and
 * getters and setters that copy values unchecked; it defines no toString.
 */
package nl.dalranor.app.mall.model.fastBean;

import com.alibaba.fastjson.annotation.JSONField;

public class VersionBean {

    @JSONField(name = "versions_id")
    private int versionsId;

    /**
     * The version code is a String while versions_id is an int, so comparing two codes needs
     * parsing, since string order puts "10" before "9".
     */
    @JSONField(name = "versions_code")
    private String versionsCode;

    @JSONField(name = "type_id")
    private int typeId;

    /**
     * Stored as received; nothing here checks that it is a well-formed address.
     */
    @JSONField(name = "versions_url")
    private String versionsUrl;

    @JSONField(name = "versions_remark")
    private String versionsRemark;

    @JSONField(name = "app_name")
    private String appName;

    @JSONField(name = "created_at")
    private String createdAt;

    @JSONField(name = "updated_at")
    private String updatedAt;

    /**
     * Typed as Object, so any JSON value type is accepted, and it is null when the key is absent
     * or holds JSON null; callers must check its runtime type before casting.
     */
    @JSONField(name = "deleted_at")
    private Object deletedAt;

    public int getVersionsId() {
        return versionsId;
    }

    public void setVersionsId(int versionsId) {
        this.versionsId = versionsId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getVersionsUrl() {
        return versionsUrl;
    }

    public void setVersionsUrl(String versionsUrl) {
        this.versionsUrl = versionsUrl;
    }

    public String getVersionsRemark() {
        return versionsRemark;
    }

    public void setVersionsRemark(String versionsRemark) {
        this.versionsRemark = versionsRemark;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getVersionsCode() {
        return versionsCode;
    }

    public void setVersionsCode(String versionsCode) {
        this.versionsCode = versionsCode;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Returns the raw value as parsed, without converting it to a String.
     */
    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }
}
