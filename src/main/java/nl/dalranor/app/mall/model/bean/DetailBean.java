/*
 * Wraps the list found under the JSON key order, which fastjson binds to lostIrdersUten; the
 * getter returns that same list, not a copy.
 */
package nl.dalranor.app.mall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class DetailBean {

    @JSONField(name = "order")
    private List<OrdersItem> lostIrdersUten;


    public List<OrdersItem> getLostIrdersUten() {
        return lostIrdersUten;
    }

    public void setLostIrdersUten(List<OrdersItem> lostIrdersUten) {
        this.lostIrdersUten = lostIrdersUten;
    }

}
