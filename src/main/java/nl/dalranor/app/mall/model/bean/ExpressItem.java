/*
 * Carries one entry of parsed JSON under the keys context, ftime, mtime, outer_time and status_id,
 * all stored as strings with plain accessors.
 */
package nl.dalranor.app.mall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class ExpressItem {

    @JSONField(name="context")
    private String context;
    /**
     * ftime and mtime are bound to keys of the same name, and like outerTime they stay strings, so
     * any time comparison needs parsing first.
     */
    @JSONField(name="ftime")
    private String ftime;
    @JSONField(name="mtime")
    private String mtime;
    @JSONField(name="outer_time")
    private String outerTime;
    /**
     * statusId is a string here, not an int, so compare it with equals rather than ==.
     */
    @JSONField(name="status_id")
    private String statusId;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getFtime() {
        return ftime;
    }

    public void setFtime(String ftime) {
        this.ftime = ftime;
    }

    public String getMtime() {
        return mtime;
    }

    public void setMtime(String mtime) {
        this.mtime = mtime;
    }

    public String getOuterTime() {
        return outerTime;
    }

    public void setOuterTime(String outerTime) {
        this.outerTime = outerTime;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

}
