/*
 * Envelope whose members are all Strings, so callers compare the data flag and is_tobacco as text
 * rather than as booleans or numbers.
 */
package nl.dalranor.app.mall.model.net;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Cart validation reply: data is a String flag, is_tobacco tells whether tobacco is in the cart.
 * data stays a String whatever T is, because callers use it on the raw type too.
 */
public class HttpResult5<T> {
    private int ret;
    private String msg;
    private String data;
    /**
     * Binds the snake_case JSON key is_tobacco to this camel-case field; the getter and setter
     * names follow the field, not the key.
     */
    @JSONField(name = "is_tobacco")
    private String isTobacco;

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

    public String getIsTobacco() {
        return isTobacco;
    }

    public void setIsTobacco(String isTobacco) {
        this.isTobacco = isTobacco;
    }
}
