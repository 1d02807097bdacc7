/*
 * Describes one entry of a favourites list as read by fastjson. The full product is nested as a
 * GoodDataBean under the product key, and the shop as a ShopBean under the shop key. The remaining
 * fields are ids, int flags and a string time. Callers should check the nested beans for null when
 * a key is missing.
 */
package nl.dalranor.app.mall.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class FavoriteListBean {
    @JSONField(name = "fav_content")
    private String favContent;
    @JSONField(name = "fav_type")
    private int favType;
    @JSONField(name = "id")
    private int id;
    /**
     * Held as an int rather than a boolean, so callers compare it against numbers instead of
     * testing it as true or false.
     */
    @JSONField(name = "is_inform")
    private int isInform;
    @JSONField(name = "mtime")
    private String mtime;
    @JSONField(name = "u_id")
    private int uId;
    @JSONField(name = "user_id")
    private int userId;
    /**
     * The boolean state is bound to the JSON key cn_name, not to a key named state, so its value
     * comes from whatever the response sends under cn_name.
     */
    @JSONField(name = "cn_name")
    private boolean state;
    @JSONField(name = "product")
    private GoodDataBean productBean;
    @JSONField(name = "shop")
    private ShopBean shopBean;

    public ShopBean getShopBean() {
        return shopBean;
    }

    public void setShopBean(ShopBean shopBean) {
        this.shopBean = shopBean;
    }

    public GoodDataBean getProductBean() {
        return productBean;
    }

    public void setProductBean(GoodDataBean productBean) {
        this.productBean = productBean;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    /**
     * getuId/setuId here and getUId/setUId below both read and write the same uId field, so either
     * spelling gives the same value.
     */
    public int getuId() {
        return uId;
    }

    public void setuId(int uId) {
        this.uId = uId;
    }

    public String getFavContent() {
        return favContent;
    }

    public void setFavContent(String favContent) {
        this.favContent = favContent;
    }

    public int getFavType() {
        return favType;
    }

    public void setFavType(int favType) {
        this.favType = favType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsInform() {
        return isInform;
    }

    public void setIsInform(int isInform) {
        this.isInform = isInform;
    }

    public String getMtime() {
        return mtime;
    }

    public void setMtime(String mtime) {
        this.mtime = mtime;
    }

    public int getUId() {
        return uId;
    }

    public void setUId(int uId) {
        this.uId = uId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
