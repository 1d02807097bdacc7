/*
 * Recursive address node mapped by fastjson: a text value plus nested nodes of the same type read
 * from the children key.
 */
package nl.dalranor.app.mall.model.AddressChinaBean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class StreedBean {

    /**
     * Stays null when the JSON has no children key, which marks a leaf node.
     */
    @JSONField(name = "children")
    private List<StreedBean> provinceBeans;

    @JSONField(name = "value")
    private String value;

    public List<StreedBean> getProvinceBeans() {
        return provinceBeans;
    }

    public void setProvinceBeans(List<StreedBean> provinceBeans) {
        this.provinceBeans = provinceBeans;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
