/*
 * Pairs the identifiers of one cart line with the views drawn for it, so whoever holds the bean
 * can change that row's check mark, count and delete button directly. Nothing here is parsed from
 * JSON: every field is set by hand through its setter and read back unchanged.
 */
package nl.dalranor.app.mall.model.bean;

import android.widget.ImageView;

import nl.dalranor.app.mall.view.view.BatchCountView2;
import nl.dalranor.app.mall.view.view.ImageViewShop;

/**
 * Not a JSON bean: holds one cart row's ids and price together with the widgets that show it (check
 * box, count view, delete button), so code holding the bean can reach that row's UI. Not the same
 * class as bean.ShopBean.
 */
public class ShopBean {
    private int shopId;
    private int carId;
    private int productId;
    private String sku;
    /**
     * The price is kept as text exactly as given; this class does no arithmetic or formatting on
     * it.
     */
    private String price;
    /**
     * The bean only stores these view references. It does not create, release or refresh the
     * views, so they stay as set until the setter is called again.
     */
    private ImageViewShop myCheckb;
    private BatchCountView2 batchCountView;
    private ImageView delete;

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public ImageViewShop getMyCheckb() {
        return myCheckb;
    }

    public void setMyCheckb(ImageViewShop myCheckb) {
        this.myCheckb = myCheckb;
    }

    public BatchCountView2 getBatchCountView() {
        return batchCountView;
    }

    public void setBatchCountView(BatchCountView2 batchCountView) {
        this.batchCountView = batchCountView;
    }

    public ImageView getDelete() {
        return delete;
    }

    public void setDelete(ImageView delete) {
        this.delete = delete;
    }
}
