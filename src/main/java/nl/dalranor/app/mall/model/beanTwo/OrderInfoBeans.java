/*
 * Wraps the page's orders under the JSON key data; the list is null if the key is absent.
 */
package nl.dalranor.app.mall.model.beanTwo;

import java.util.List;

/**
 * One page of the order list (gathers).
 */
public class OrderInfoBeans {
    private List<OrderItemBeans> data;

    public List<OrderItemBeans> getData() {
        return data;
    }

    public void setData(List<OrderItemBeans> data) {
        this.data = data;
    }
}
