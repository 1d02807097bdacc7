/*
 * Plain data holder for an app-version record with no logic. Field and accessor names use
 * snake_case, so a mapper that matches by property name sees keys such as versions_url and
 * app_name.
 */
package nl.dalranor.app.mall.model.bean;

public class AppUpdateBean {

    /**
     * Int ids default to 0 when they are never set.
     */
    private int versions_id;
    private int type_id;
    private String versions_url;
    private String versions_remark;
    private String app_name;
    /**
     * Held as text, so comparing it numerically with an installed version needs parsing first.
     */
    private String versions_code;
    /**
     * Timestamps stay as the raw strings received, and nothing here parses them.
     */
    private String created_at;
    private String updated_at;
    /**
     * Declared as Object, so it holds whatever value or null the source provides.
     */
    private Object deleted_at;

    public int getVersions_id() {
        return versions_id;
    }

    public void setVersions_id(int versions_id) {
        this.versions_id = versions_id;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getVersions_url() {
        return versions_url;
    }

    public void setVersions_url(String versions_url) {
        this.versions_url = versions_url;
    }

    public String getVersions_remark() {
        return versions_remark;
    }

    public void setVersions_remark(String versions_remark) {
        this.versions_remark = versions_remark;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getVersions_code() {
        return versions_code;
    }

    public void setVersions_code(String versions_code) {
        this.versions_code = versions_code;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public Object getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(Object deleted_at) {
        this.deleted_at = deleted_at;
    }
}
