/*
 * Wraps a JSON object whose "data" array is read into list of ShopItemGoodsBean; an absent key
 * leaves list null.
 */
package nl.dalranor.app.mall.model.fastBean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ShopGoodBean {
    @JSONField(name = "data")
    private List<ShopItemGoodsBean> list;

    public List<ShopItemGoodsBean> getList() {
        return list;
    }

    public void setList(List<ShopItemGoodsBean> list) {
        this.list = list;
    }
}
