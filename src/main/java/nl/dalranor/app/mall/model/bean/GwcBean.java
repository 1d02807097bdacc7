/*
 * Bundles one row's cart, product and shop identifiers, its quantity and its price, all held as
 * strings, with the widgets that show that row: a MyCheckb, a BatchCountView, an ImageView and a
 * further View. All ten values arrive through the constructor, and each can later be replaced with
 * its setter. No getter copies or converts anything, so callers receive the same view objects the
 * row was built with and can read or change their state directly.
 */
package nl.dalranor.app.mall.model.bean;

import android.view.View;
import android.widget.ImageView;

import nl.dalranor.app.mall.view.view.BatchCountView;
import nl.dalranor.app.mall.view.view.MyCheckb;

public class GwcBean {
    /**
     * Identifiers and quantity are kept as text, so any code that does arithmetic on qty or
     * compares ids numerically must parse them first.
     */
    private String car_id,qty,sku,product_id;
    private MyCheckb button;
    private String price;
    private BatchCountView countView;
    private String shop_id;
    private ImageView ivElect;
    private View view2;

    /**
     * Argument order matters because several neighbours share the type String (car_id, qty, sku,
     * product_id, then price after the checkbox), so swapping two of them still compiles but
     * stores the wrong values.
     */
    public GwcBean(String car_id, String qty, String sku, String product_id, MyCheckb button, String price, BatchCountView countView,String shop_id,ImageView ivElect,View view2) {
        this.car_id = car_id;
        this.qty = qty;
        this.sku = sku;
        this.product_id = product_id;
        this.button = button;
        this.price = price;
        this.countView = countView;
        this.shop_id = shop_id;
        this.ivElect = ivElect;
        this.view2 = view2;
    }

    public View getView2() {
        return view2;
    }

    public void setView2(View view2) {
        this.view2 = view2;
    }

    public ImageView getIvElect() {
        return ivElect;
    }

    public void setIvElect(ImageView ivElect) {
        this.ivElect = ivElect;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getCar_id() {
        return car_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public MyCheckb getButton() {
        return button;
    }

    public void setButton(MyCheckb button) {
        this.button = button;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public BatchCountView getCountView() {
        return countView;
    }

    public void setCountView(BatchCountView countView) {
        this.countView = countView;
    }
}
