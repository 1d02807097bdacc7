/*
 * Plain bean filled by the JSON converter. T decides how data is decoded, so
 * HttpResult<AdvanceTimeBean> yields that bean, and a reply that lacks ret reads as 0, the failure
 * value.
 */
package nl.dalranor.app.mall.model.net;

/**
 * Envelope of most replies: {"ret":1,"msg":"...","data":...}. ret 1 is success and 0 failure.
 */
public class HttpResult<T> {
    private int ret;
    private String msg;
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
