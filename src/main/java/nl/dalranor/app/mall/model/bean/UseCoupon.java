/*
 * Groups one shop's cart ids with the coupon chosen for them. Every field is a String, the shop id
 * included, and nothing here checks or splits the values.
 */
package nl.dalranor.app.mall.model.bean;

/**
 * The coupon chosen at checkout for one shop's cart lines.
 */
public class UseCoupon {
    /**
     * Held as text, unlike the int shop_id of TrolleyBean.CarBean and bean.ShopBean.
     */
    private String shopId;
    /**
     * Cart ids of the shop, comma separated.
     */
    private String carId;
    /**
     * The chosen coupon code, "" for none.
     */
    private String coupon;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }
}
