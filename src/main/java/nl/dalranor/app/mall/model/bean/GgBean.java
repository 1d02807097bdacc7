/*
 * Holds an announcement's title and body, mapped from notice_title and notice_body through
 * JSONField; the body is kept as received, with no formatting applied here.
 */
package nl.dalranor.app.mall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A public announcement.
 */
public class GgBean {
    @JSONField(name = "notice_title")
    private String noticeTitle;
    @JSONField(name = "notice_body")
    private String noticeBody;

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getNoticeBody() {
        return noticeBody;
    }

    public void setNoticeBody(String noticeBody) {
        this.noticeBody = noticeBody;
    }
}
