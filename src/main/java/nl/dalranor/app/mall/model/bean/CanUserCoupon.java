/*
 * Wraps a list of shop coupon items. With no annotations, its property name comes from the
 * shop_coupon accessors.
 */
package nl.dalranor.app.mall.model.bean;

import java.util.List;

public class CanUserCoupon {
    private List<ShopCouponItem> shop_coupon;

    public List<ShopCouponItem> getShop_coupon() {
        return shop_coupon;
    }

    public void setShop_coupon(List<ShopCouponItem> shop_coupon) {
        this.shop_coupon = shop_coupon;
    }
}
