/*
 * Pairs a refund with its order for fastjson binding: the JSON key "refund" fills refund and the
 * key "order" fills item.
 */
package nl.dalranor.app.mall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class RefundInfoBean {

    @JSONField(name = "refund")
    private Refund refund;

    @JSONField(name = "order")
    private OrdersItem item;

    public OrdersItem getItem() {
        return item;
    }

    public void setItem(OrdersItem item) {
        this.item = item;
    }

    public void setRefund(Refund refund) {
        this.refund = refund;
    }

    public Refund getRefund() {
        return refund;
    }

    @Override
    public String toString() {
        // Only refund is printed; item does not appear in the text.
        return "RefundInfoBean{" +
                "refund = '" + refund + '\'' +
                "}";
    }
}
