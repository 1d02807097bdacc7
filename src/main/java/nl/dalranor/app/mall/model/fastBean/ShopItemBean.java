/*
 * Groups a LinearLayout and two TextViews with a shop id, so the widgets for one shop are kept
 * together. It holds live view references, has no JSON annotations, and can only be created
 * through its four-argument constructor.
 */
package nl.dalranor.app.mall.model.fastBean;

import android.widget.LinearLayout;
import android.widget.TextView;

public class ShopItemBean {
    private LinearLayout ordersItem;
    private TextView countPrict;
    private TextView comName;
    private int shopId;

    /**
     * Stores all four arguments exactly as given, with no null checks; the setters can replace any
     * of them later.
     */
    public ShopItemBean(LinearLayout ordersItem, TextView countPrict, TextView comName, int shopId) {
        this.ordersItem = ordersItem;
        this.countPrict = countPrict;
        this.comName = comName;
        this.shopId = shopId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public LinearLayout getOrdersItem() {
        return ordersItem;
    }

    public void setOrdersItem(LinearLayout ordersItem) {
        this.ordersItem = ordersItem;
    }

    public TextView getCountPrict() {
        return countPrict;
    }

    public void setCountPrict(TextView countPrict) {
        this.countPrict = countPrict;
    }

    public TextView getComName() {
        return comName;
    }

    public void setComName(TextView comName) {
        this.comName = comName;
    }
}
