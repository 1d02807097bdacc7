/*
 * Models one product line as fastjson parses it from JSON, with price, spec and id fields plus a
 * checked flag read from the same payload. It is Serializable, and its accessors store and return
 * values as given with no validation.
 */
package nl.dalranor.app.mall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class GoodBean implements Serializable {
    /**
     * A boolean with getter isChecked and setter setChecked, the JavaBean pair for boolean
     * properties, so the property keeps the name checked when parsed and when written out.
     */
    @JSONField(name = "checked")
    private boolean checked;
    /**
     * carId is a string while productId and categoryId are ints, so compare carId with equals.
     */
    @JSONField(name = "car_id")
    private String carId;
    /**
     * Defaults to 0 when the qty key is missing.
     */
    @JSONField(name = "qty")
    private int qty;
    @JSONField(name = "major_photo")
    private String majorPhoto;
    @JSONField(name = "cn_name")
    private String cnName;
    @JSONField(name = "category_id")
    private int categoryId;
    @JSONField(name = "spec_value")
    private String specValue;
    @JSONField(name = "spec_name")
    private String specName;
    /**
     * isCoupon is held as a string, unlike the int flag isRecommend, so test it by string
     * comparison rather than as a number or boolean.
     */
    @JSONField(name = "is_coupon")
    private String isCoupon;
    @JSONField(name = "product_id")
    private int productId;
    @JSONField(name = "coupon_price")
    private String couponPrice;
    @JSONField(name = "is_recommend")
    private int isRecommend;
    /**
     * specPrice and couponPrice are text as received; parse them before doing sums such as price
     * times qty.
     */
    @JSONField(name = "spec_price")
    private String specPrice;

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getIsCoupon() {
        return isCoupon;
    }

    public void setIsCoupon(String isCoupon) {
        this.isCoupon = isCoupon;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public String getMajorPhoto() {
        return majorPhoto;
    }

    public void setMajorPhoto(String majorPhoto) {
        this.majorPhoto = majorPhoto;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getSpecValue() {
        return specValue;
    }

    public void setSpecValue(String specValue) {
        this.specValue = specValue;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getSpecPrice() {
        return specPrice;
    }

    public void setSpecPrice(String specPrice) {
        this.specPrice = specPrice;
    }
}
