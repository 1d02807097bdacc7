/*
 * Top of the region tree: fastjson maps the root children array onto provinceBeans, and each entry
 * carries its own sub-regions as raw JSON text.
 */
package nl.dalranor.app.mall.model.AddressChinaBean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Root of the China region tree read from the address.json asset: the provinces.
 */
public class ChinaBean {
    @JSONField(name = "children")
    private List<BaseAddressBean> provinceBeans;

    public List<BaseAddressBean> getProvinceBeans() {
        return provinceBeans;
    }

    public void setProvinceBeans(List<BaseAddressBean> provinceBeans) {
        this.provinceBeans = provinceBeans;
    }
}
