/*
 * fastjson bean for one page of favourites: a total plus the rows.
 */
package nl.dalranor.app.mall.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * One page of favourites (products or shops).
 */
public class FavoriteBean {
    private int total;
    /**
     * The rows arrive under the JSON key data and are read through getProductBeans.
     */
    @JSONField(name = "data")
    private List<FavoriteListBean> productBeans;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<FavoriteListBean> getProductBeans() {
        return productBeans;
    }

    public void setProductBeans(List<FavoriteListBean> productBeans) {
        this.productBeans = productBeans;
    }
}
