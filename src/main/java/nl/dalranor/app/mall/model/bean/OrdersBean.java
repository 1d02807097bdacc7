/*
 * Holds a page of gathers as fastBean DataBean entries; total is kept as a string, so it must be
 * parsed before any arithmetic.
 */
package nl.dalranor.app.mall.model.bean;

import java.util.List;

import nl.dalranor.app.mall.model.fastBean.DataBean;

/**
 * One page of orders (gathers). Not the same class as model.AddressChinaBean.OrdersBean.
 */
public class OrdersBean {
    private String total;
    private List<DataBean> data;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
