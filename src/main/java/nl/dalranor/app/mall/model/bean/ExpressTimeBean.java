/*
 * Callers must check ret and msg themselves, since no wrapper does it; data lists the dates as
 * plain strings without parsing them.
 */
package nl.dalranor.app.mall.model.bean;

import java.util.List;

/**
 * Available delivery dates (yyyy-MM-dd). Parsed without the HttpResult wrapper, so it carries ret,
 * msg and data itself.
 */
public class ExpressTimeBean {
    private int ret;
    private String msg;
    /**
     * Null when the data key is missing.
     */
    private List<String> data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
