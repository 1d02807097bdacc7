/*
 * Wraps the list of RefundDataBean items found under the JSON key "data"; the beanMap property
 * holds a List, not a map.
 */
package nl.dalranor.app.mall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RefundBean {

    @JSONField(name = "data")
    private List<RefundDataBean> beanMap;

    public List<RefundDataBean> getBeanMap() {
        return beanMap;
    }

    public void setBeanMap(List<RefundDataBean> beanMap) {
        this.beanMap = beanMap;
    }
}
