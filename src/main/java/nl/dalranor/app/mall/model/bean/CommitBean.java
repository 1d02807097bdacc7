/*
 * Carries one item's category, name, price, shop and count together with the TextView and
 * ImageView widgets that display it, so code holding the bean can update those views directly.
 */
package nl.dalranor.app.mall.model.bean;

import android.widget.ImageView;
import android.widget.TextView;

public class CommitBean {

    /**
     * These four fields are public, so callers can change them without going through the setters.
     */
    public int category_id;
    /**
     * Holding view references keeps those views, and the Context behind them, reachable for as
     * long as the bean is.
     */
    public TextView tvPrice;
    public String name;
    /**
     * The price is a double, so sums of prices can carry binary rounding error.
     */
    public double price;
    private int shopId;
    private TextView realPrice;
    /**
     * No bounds check is made; any int is stored as given.
     */
    private int count;

    private TextView mTvSale;
    private ImageView mIvSale;
    private int isRecommend;
    private TextView shopState;
    /**
     * Arguments are positional and mix ids, views and numbers, in this order: category id, price
     * view, name, price, shop id, real-price view, count, sale text view, sale image view,
     * isRecommend, shop-state view.
     */
    public CommitBean(int category_id, TextView tvPrice, String name, double price,int shopId,TextView realPrice,int count,TextView mTvSale,ImageView mIvSale,int isRecommend,TextView shopState) {
        this.category_id = category_id;
        this.tvPrice = tvPrice;
        this.name = name;
        this.price = price;
        this.shopId = shopId;
        this.realPrice = realPrice;
        this.count = count;
        this.mTvSale= mTvSale;
        this.mIvSale = mIvSale;
        this.isRecommend=isRecommend;
        this.shopState= shopState;
    }

    public TextView getShopState() {
        return shopState;
    }

    public void setShopState(TextView shopState) {
        this.shopState = shopState;
    }



    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public TextView getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(TextView realPrice) {
        this.realPrice = realPrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public TextView getTvPrice() {
        return tvPrice;
    }

    public void setTvPrice(TextView tvPrice) {
        this.tvPrice = tvPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public TextView getmTvSale() {
        return mTvSale;
    }

    public void setmTvSale(TextView mTvSale) {
        this.mTvSale = mTvSale;
    }

    public ImageView getmIvSale() {
        return mIvSale;
    }

    public void setmIvSale(ImageView mIvSale) {
        this.mIvSale = mIvSale;
    }
}
