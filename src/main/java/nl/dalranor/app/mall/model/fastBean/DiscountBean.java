/*
 * Holds one discount record whose goods and products come as lists. Its fields are public and
 * unannotated, so fastjson binds each JSON key whose name exactly matches a field's snake_case
 * name. Callers may use the fields directly or through the accessors, which only read or assign.
 */
package nl.dalranor.app.mall.model.fastBean;

import java.util.List;

public class DiscountBean {

    /**
     * created, over_time, start_time and discount_rate all stay as raw strings, so date or rate
     * arithmetic needs a parse first.
     */
    public String created;
    public int discount_type;
    public String over_time;
    public int shop_id;
    public int discount_id;

    public int getDiscount_id() {
        return discount_id;
    }

    public void setDiscount_id(int discount_id) {
        this.discount_id = discount_id;
    }


    public String discount_rate;


    public String getDiscount_rate() {
        return discount_rate;
    }

    public void setDiscount_rate(String discount_rate) {
        this.discount_rate = discount_rate;
    }


    public String discount_name;

    public String getDiscount_name() {
        return discount_name;
    }

    public void setDiscount_name(String discount_name) {
        this.discount_name = discount_name;
    }

    public String start_time;

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    /**
     * over is an int stored apart from the over_time string, and it defaults to 0 when its key is
     * missing.
     */
    public int over;

    public String getOver_time() {
        return over_time;
    }

    public void setOver_time(String over_time) {
        this.over_time = over_time;
    }


    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public int getDiscount_type() {
        return discount_type;
    }

    public void setDiscount_type(int discount_type) {
        this.discount_type = discount_type;
    }


    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }


    public int getOver() {
        return over;
    }

    public void setOver(int over) {
        this.over = over;
    }

    /**
     * discount_goods and product stay null, not empty, when their keys are missing, so check for
     * null before iterating.
     */
    public List<DiscountGoodsBean> discount_goods;

    public List<DiscountGoodsBean> getDiscount_goods() {
        return discount_goods;
    }

    public void setDiscount_goods(List<DiscountGoodsBean> discount_goods) {
        this.discount_goods = discount_goods;
    }

    public List<ProductBeanX> product;

    public List<ProductBeanX> getProduct() {
        return product;
    }

    public void setProduct(List<ProductBeanX> product) {
        this.product = product;
    }


}
