/*
 * Holds one product entry parsed from JSON. fastjson maps each annotated key onto a private field,
 * and the getters and setters only read or assign. A Shop is nested under shop and a list of
 * SpecItem under spec, prices and dates stay as text, and flags and ids are ints. One extra field,
 * state, has no annotation and is set through setState. toString prints a subset of the fields,
 * labelled with their JSON key names.
 */
package nl.dalranor.app.mall.model.fastBean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class DataItem {

    @JSONField(name = "advance")
    private int advance;
    /**
     * Here agent is an int, unlike the agent key in DataBean, which holds a nested object.
     */
    @JSONField(name = "agent")
    private int agent;

    @JSONField(name = "expiration_date")
    private String expirationDate;
    @JSONField(name = "external_type")
    private int externalType;

    /**
     * The id key is a String, while product_id, shop_id and category_id are ints, so mixing them
     * needs a conversion.
     */
    @JSONField(name = "id")
    private String id;
    /**
     * price and price_eur are both raw strings, and callers parse them before comparing or adding.
     */
    @JSONField(name = "price")
    private String price;
    @JSONField(name = "mtime")
    private String mtime;

    @JSONField(name = "is_sale")
    private int isSale;
    @JSONField(name = "shop")
    private Shop shop;
    @JSONField(name = "major_photo")
    private String majorPhoto;

    @JSONField(name = "sort_index")
    private int sortIndex;
    /**
     * Each element of the spec array becomes a SpecItem. The list is null when the key is missing.
     */
    @JSONField(name = "spec")
    private List<SpecItem> spec;
    @JSONField(name = "shop_id")
    private int shopId;
    @JSONField(name = "cn_name")
    private String cnName;
    @JSONField(name = "category_id")
    private int categoryId;
    @JSONField(name = "product_id")
    private int productId;
    @JSONField(name = "is_recommend")
    private int isRecommend;
    @JSONField(name = "hint")
    private String hint;
    @JSONField(name = "price_eur")
    private String priceEur;
    @JSONField(name = "is_discounted")
    private int isDiscounted;
    /**
     * Unlike the other keys, goodsNum is camelCase in the JSON, so the annotation must keep that
     * exact spelling for the value to bind.
     */
    @JSONField(name = "goodsNum")
    private int goodsNum;

    private boolean state;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public int getExternalType() {
        return externalType;
    }

    public void setExternalType(int externalType) {
        this.externalType = externalType;
    }


    public int getAdvance() {
        return advance;
    }

    public void setAdvance(int advance) {
        this.advance = advance;
    }

    public int getAgent() {
        return agent;
    }

    public void setAgent(int agent) {
        this.agent = agent;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMtime() {
        return mtime;
    }

    public void setMtime(String mtime) {
        this.mtime = mtime;
    }

    public void setIsSale(int isSale) {
        this.isSale = isSale;
    }

    public int getIsSale() {
        return isSale;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public Shop getShop() {
        return shop;
    }

    public void setMajorPhoto(String majorPhoto) {
        this.majorPhoto = majorPhoto;
    }

    public String getMajorPhoto() {
        return majorPhoto;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSpec(List<SpecItem> spec) {
        this.spec = spec;
    }

    public List<SpecItem> getSpec() {
        return spec;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getProductId() {
        return productId;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getHint() {
        return hint;
    }

    public void setPriceEur(String priceEur) {
        this.priceEur = priceEur;
    }

    public String getPriceEur() {
        return priceEur;
    }

    public void setIsDiscounted(int isDiscounted) {
        this.isDiscounted = isDiscounted;
    }

    public int getIsDiscounted() {
        return isDiscounted;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    /**
     * Labels each value with its JSON key. advance, agent, expiration_date, external_type, id,
     * price, mtime and state are not printed, and shop and spec print through their own toString,
     * or as null.
     */
    @Override
    public String toString() {
        return "DataItem{" +
                "is_sale = '" + isSale + '\'' +
                ",shop = '" + shop + '\'' +
                ",major_photo = '" + majorPhoto + '\'' +
                ",sort_index = '" + sortIndex + '\'' +
                ",spec = '" + spec + '\'' +
                ",shop_id = '" + shopId + '\'' +
                ",cn_name = '" + cnName + '\'' +
                ",category_id = '" + categoryId + '\'' +
                ",product_id = '" + productId + '\'' +
                ",is_recommend = '" + isRecommend + '\'' +
                ",hint = '" + hint + '\'' +
                ",price_eur = '" + priceEur + '\'' +
                ",is_discounted = '" + isDiscounted + '\'' +
                ",goodsNum = '" + goodsNum + '\'' +
                "}";
    }
}
