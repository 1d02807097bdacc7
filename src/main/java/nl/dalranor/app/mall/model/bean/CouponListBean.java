/*
 * Wraps the list under the shop_coupon key, mapped explicitly by annotation, and prints it through
 * each ShopCouponItem's toString.
 */
package nl.dalranor.app.mall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class CouponListBean {
    @JSONField(name = "shop_coupon")
    private List<ShopCouponItem> shopCoupon;

    public void setShopCoupon(List<ShopCouponItem> shopCoupon) {
        this.shopCoupon = shopCoupon;
    }

    public List<ShopCouponItem> getShopCoupon() {
        return shopCoupon;
    }

    /**
     * The list prints inside quotes, and a null list prints as null.
     */
    @Override
    public String toString() {
        return
                "CouponListBean{" +
                        "shop_coupon = '" + shopCoupon + '\'' +
                        "}";
    }
}
