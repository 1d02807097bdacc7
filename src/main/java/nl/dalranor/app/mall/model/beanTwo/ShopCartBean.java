/*
 * Models one shop's group of cart entries parsed from JSON with fastjson, with the shop's entries
 * held as CartBean objects under the key "cart". Besides the parsed data, both levels carry
 * selection flags that start true, plus references to Android views. UI code that binds a row can
 * later reach its CheckBox, price TextView, BatchCountView2 and delete ImageView through the bean.
 * Shops compare equal by shopId alone.
 */
package nl.dalranor.app.mall.model.beanTwo;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import nl.dalranor.app.mall.bean.GoodsBean;
import nl.dalranor.app.mall.view.view.BatchCountView2;

public class ShopCartBean{

    @JSONField(name = "failure")
    private int failure;
    @JSONField(name = "cn_name")
    private String cnName;
    @JSONField(name = "en_name")
    private String enName;
    @JSONField(name = "is_favorite")
    private int isFavorite;
    @JSONField(name = "shop_id")
    private int shopId;
    @JSONField(name = "cart")
    private List<CartBean> cart;
    /**
     * Not annotated and initialised to true, so a freshly parsed shop starts selected. fastjson
     * runs this initializer because it builds the bean through the implicit constructor.
     */
    private boolean shopIsSelect=true;

    /**
     * Holds the CheckBox that UI code bound for this shop; it stays null until setShopCheckBox is
     * called.
     */
    private CheckBox shopCheckBox;

    /**
     * Two ShopCartBean objects are equal when their shopId values match, whatever their other
     * fields hold. For example, two beans with shopId 7 parsed from separate responses are equal,
     * so List.contains, indexOf and remove will find either one. For null or any other type,
     * Object.equals compares identity and returns false.
     */
    @Override
    public boolean equals(Object o) {
        if(o instanceof ShopCartBean)
        {
            ShopCartBean shopCartBean=(ShopCartBean)o;
            return this.shopId==shopCartBean.shopId;
        }
        return super.equals(o);
    }

    public boolean isShopIsSelect() {
        return shopIsSelect;
    }

    public void setShopIsSelect(boolean shopIsSelect) {
        this.shopIsSelect = shopIsSelect;
    }

    public CheckBox getShopCheckBox() {
        return shopCheckBox;
    }

    public void setShopCheckBox(CheckBox shopCheckBox) {
        this.shopCheckBox = shopCheckBox;
    }

    public int getFailure() {
        return failure;
    }

    public void setFailure(int failure) {
        this.failure = failure;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public List<CartBean> getCart() {
        return cart;
    }

    public void setCart(List<CartBean> cart) {
        this.cart = cart;
    }

    /**
     * One cart line nested in a shop. Its shop_id repeats the shop's key, and nothing here checks
     * that it matches the enclosing ShopCartBean.
     */
    public static class CartBean {

        /**
         * Starts true, so each parsed line begins selected, like its shop.
         */
        private boolean selectItem=true;

        @JSONField(name = "u_id")
        private int uId;
        @JSONField(name = "car_id")
        private int carId;
        @JSONField(name = "shop_id")
        private int shopId;
        @JSONField(name = "product_id")
        private int productId;
        @JSONField(name = "sku")
        private int sku;
        @JSONField(name = "qty")
        private int qty;
        @JSONField(name = "vip_id")
        private int vipId;
        @JSONField(name = "created_at")
        private String createdAt;
        @JSONField(name = "updated_at")
        private String updatedAt;
        @JSONField(name = "goods")
        private GoodsBean goods;
        /**
         * View references that UI code sets after parsing. batchCountView, delete and checkBox are
         * also public fields, so they can be read or written directly as well as through their
         * accessors.
         */
        private TextView tvPrice;
        public BatchCountView2 batchCountView;
        public ImageView delete;

        public boolean isSelectItem() {
            return selectItem;
        }

        public void setSelectItem(boolean selectItem) {
            this.selectItem = selectItem;
        }

        public CheckBox checkBox;

        public TextView getTvPrice() {
            return tvPrice;
        }

        public void setTvPrice(TextView tvPrice) {
            this.tvPrice = tvPrice;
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


        public CheckBox getCheckBox() {
            return checkBox;
        }

        public void setCheckBox(CheckBox checkBox) {
            this.checkBox = checkBox;
        }

        /**
         * getuId/setuId here and getUId/setUId below read and write the same uId field, so either
         * pair gives the same value.
         */
        public int getuId() {
            return uId;
        }

        public void setuId(int uId) {
            this.uId = uId;
        }

        public int getCarId() {
            return carId;
        }

        public void setCarId(int carId) {
            this.carId = carId;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getQty() {
            return qty;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public int getSku() {
            return sku;
        }

        public void setSku(int sku) {
            this.sku = sku;
        }

        public int getUId() {
            return uId;
        }

        public void setUId(int uId) {
            this.uId = uId;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        /**
         * vip_id is an int here, unlike the String used for the same key in OrderItemBeans.
         */
        public int getVipId() {
            return vipId;
        }

        public void setVipId(int vipId) {
            this.vipId = vipId;
        }

    }
}
