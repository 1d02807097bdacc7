/*
 * Holds one discount entry parsed from JSON by fastjson, mapping discount_price, discount_name and
 * discount_rate onto string fields with plain getters and setters.
 */
package nl.dalranor.app.mall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 描    述：折扣
 */

public class Discount {

    /**
     * Price and rate are kept as text exactly as received, so any arithmetic needs a parse and a
     * guard against null or malformed values.
     */
    @JSONField(name = "discount_price")
    private String discountPrice;
    @JSONField(name = "discount_name")
    private String discountName;
    @JSONField(name = "discount_rate")
    private String discountRate;

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public String getDiscountName() {
        return discountName;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    public String getDiscountRate() {
        return discountRate;
    }

    @Override
    public String toString() {
        // The debug text uses the JSON key names, not the field names.
        return "Discount{" +
                "discount_price = '" + discountPrice + '\'' +
                ",discount_name = '" + discountName + '\'' +
                ",discount_rate = '" + discountRate + '\'' +
                "}";
    }
}
