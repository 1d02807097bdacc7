/*
 * Holds two fee values parsed by fastjson from the shipping_free and first_money keys. Both are
 * kept as strings, so callers parse them before any arithmetic.
 */
package nl.dalranor.app.mall.model.fastBean;

import com.alibaba.fastjson.annotation.JSONField;

public class ExpressBean {

    @JSONField(name = "shipping_free")
    private String shippingFree;
    @JSONField(name = "first_money")
    private String firstMoney;

    public String getShippingFree() {
        return shippingFree;
    }

    public void setShippingFree(String shippingFree) {
        this.shippingFree = shippingFree;
    }

    public String getFirstMoney() {
        return firstMoney;
    }

    public void setFirstMoney(String firstMoney) {
        this.firstMoney = firstMoney;
    }
}
