/*
 * HttpResult's fields with data fixed to String, so callers parse the payload text themselves; a
 * reply without data leaves it null and ret 0.
 */
package nl.dalranor.app.mall.model.net;

/**
 * Reply whose data is read as a String; an object or number in data arrives as its JSON text.
 */
public class HttpResult4 {
    private int ret;
    private String msg;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
