/*
 * Wraps the products under the JSON key data; a page with no data key leaves the list null rather
 * than empty.
 */
package nl.dalranor.app.mall.model.bean;

import java.util.List;

import nl.dalranor.app.mall.model.fastBean.HotBean;

/**
 * One page of promoted products.
 */
public class PromotionBean {
    private List<HotBean> data;

    public List<HotBean> getData() {
        return data;
    }

    public void setData(List<HotBean> data) {
        this.data = data;
    }
}
