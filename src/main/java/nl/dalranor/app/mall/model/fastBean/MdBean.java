/*
 * Maps the single key down_url to the label's download address; the value is null when the key is
 * absent.
 */
package nl.dalranor.app.mall.model.fastBean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The shipping label PDF of an order.
 */
public class MdBean {
    @JSONField(name = "down_url")
    private String downUrl;

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }
}
