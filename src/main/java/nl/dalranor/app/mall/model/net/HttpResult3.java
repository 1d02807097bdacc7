/*
 * HttpResult's ret and msg without a data field, so any data in the reply is dropped during
 * decoding.
 */
package nl.dalranor.app.mall.model.net;

/**
 * Reply without data: ret and msg only.
 */
public class HttpResult3 {
    private int ret;
    private String msg;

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
}
