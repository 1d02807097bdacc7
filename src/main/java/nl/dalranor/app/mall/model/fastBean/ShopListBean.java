/*
 * Wraps the top-level "shop" JSON array as a list of ShopItem; toString prints that list through
 * List.toString, or 'null' when it is absent.
 */
package nl.dalranor.app.mall.model.fastBean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ShopListBean {

    @JSONField(name = "shop")
    private List<ShopItem> shop;

    public void setShop(List<ShopItem> shop) {
        this.shop = shop;
    }

    public List<ShopItem> getShop() {
        return shop;
    }

    @Override
    public String toString() {
        return
                "ShopListBean{" +
                        "shop = '" + shop + '\'' +
                        "}";
    }
}
