/*
 * Wraps the "data" array of a response as a list of HotBean entries, or null when the key is
 * absent.
 */
package nl.dalranor.app.mall.model.fastBean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class MoreHotBean {

    @JSONField(name = "data")
    private List<HotBean> beanList;

    public List<HotBean> getBeanList() {
        return beanList;
    }

    public void setBeanList(List<HotBean> beanList) {
        this.beanList = beanList;
    }
}
