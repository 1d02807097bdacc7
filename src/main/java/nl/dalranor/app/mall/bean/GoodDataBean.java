/*
 * Models one product as read by fastjson. Ids, names, prices, flags and timestamps sit beside
 * nested data: the owning shop, a goods list, main detail strings, and prop and photo lists.
 * FavoriteListBean embeds this type under its product key, so the same mapping applies there.
 * Every field is a plain value set during deserialization and read back through unchanged getters.
 * The list getters hand out the stored list itself, so a change made by one caller is seen by
 * every holder of this bean.
 */
package nl.dalranor.app.mall.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GoodDataBean {

    /**
     * Id fields like this are ints, so an absent key deserializes to 0, which callers cannot tell
     * apart from a real 0 id.
     */
    @JSONField(name = "product_id")
    private int productId;
    /**
     * Times such as new_time and sale_time stay as the raw strings from the JSON; nothing here
     * parses or compares them.
     */
    @JSONField(name = "new_time")
    private String newTime;
    @JSONField(name = "sale_time")
    private String saleTime;
    @JSONField(name = "sort_index")
    private int sortIndex;
    @JSONField(name = "category_id")
    private int categoryId;
    @JSONField(name = "brand_id")
    private int brandId;
    @JSONField(name = "en_name")
    private String enName;
    @JSONField(name = "cn_name")
    private String cnName;
    @JSONField(name = "keyword")
    private String keyword;
    /**
     * Prices are strings, so the decimal text is kept exactly as sent. Convert them, for example
     * with BigDecimal, before doing arithmetic: adding two strings with + joins them instead, so
     * "1.50" + "2.00" gives "1.502.00".
     */
    @JSONField(name = "price_eur")
    private String priceEur;
    @JSONField(name = "marketing_price_eur")
    private String marketingPriceEur;
    @JSONField(name = "description")
    private String description;
    @JSONField(name = "sub_detail")
    private String subDetail;
    @JSONField(name = "remark")
    private String remark;
    @JSONField(name = "unit")
    private String unit;
    @JSONField(name = "click")
    private int click;
    @JSONField(name = "num")
    private int num;
    @JSONField(name = "shop_id")
    private int shopId;
    @JSONField(name = "type")
    private int type;
    /**
     * The key is spelled qouta and the field follows that spelling. Renaming the field alone keeps
     * the mapping, because the annotation fixes the key.
     */
    @JSONField(name = "qouta")
    private int qouta;
    /**
     * The is_ fields are ints, not booleans. They hold whatever number the JSON sends, and a
     * missing key reads as 0.
     */
    @JSONField(name = "is_new")
    private int isNew;
    @JSONField(name = "is_sale")
    private int isSale;
    @JSONField(name = "is_spec")
    private int isSpec;
    @JSONField(name = "is_recommend")
    private int isRecommend;
    @JSONField(name = "is_hot")
    private int isHot;
    @JSONField(name = "is_stock")
    private int isStock;
    @JSONField(name = "sale_num")
    private int saleNum;
    @JSONField(name = "external_id")
    private int externalId;
    @JSONField(name = "external_type")
    private int externalType;
    @JSONField(name = "agent")
    private int agent;
    @JSONField(name = "advance")
    private int advance;
    /**
     * evaluate_score is a string too, so sorting products by it in text order would put "10"
     * before "9". Parse it first for numeric order.
     */
    @JSONField(name = "evaluate_score")
    private String evaluateScore;
    @JSONField(name = "major_thumb")
    private String majorThumb;
    @JSONField(name = "major_photo")
    private String majorPhoto;
    /**
     * web_url is stored as plain text; nothing here checks its form.
     */
    @JSONField(name = "web_url")
    private String webUrl;
    @JSONField(name = "discount_sort")
    private int discountSort;
    @JSONField(name = "is_discounted")
    private int isDiscounted;
    @JSONField(name = "is_shop_recommend")
    private int isShopRecommend;
    @JSONField(name = "is_favorite")
    private int isFavorite;
    @JSONField(name = "status_id")
    private int statusId;
    @JSONField(name = "created_at")
    private String createdAt;
    @JSONField(name = "updated_at")
    private String updatedAt;
    @JSONField(name = "expiration_date")
    private String expirationDate;
    /**
     * external_price is a string like the other prices, and sits beside the int fields external_id
     * and external_type.
     */
    @JSONField(name = "external_price")
    private String externalPrice;
    @JSONField(name = "hint")
    private String hint;
    /**
     * The nested shop object, which is null when the response omits the shop key.
     */
    @JSONField(name = "shop")
    private ShopBean shop;
    /**
     * Lists stay null, not empty, when their keys are absent, so loops over goods, mainDetail,
     * propBeans or photoBeans need a null check.
     */
    @JSONField(name = "goods")
    private List<GoodsBean> goods;
    @JSONField(name = "main_detail")
    private List<String> mainDetail;
    /**
     * The Java name differs from the JSON key prop, and this annotation is what ties them. Without
     * it, fastjson would look for a propBeans key.
     */
    @JSONField(name = "prop")
    private List<PropBean> propBeans;
    /**
     * Likewise, the photo key fills photoBeans only through this annotation.
     */
    @JSONField(name = "photo")
    private List<PhotoBean> photoBeans;

    public String getExternalPrice() {
        return externalPrice;
    }

    public void setExternalPrice(String externalPrice) {
        this.externalPrice = externalPrice;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this bean's
     * data too.
     */
    public List<PropBean> getPropBeans() {
        return propBeans;
    }

    /**
     * Stores the given list reference as is, so later changes the caller makes to that list show
     * through getPropBeans.
     */
    public void setPropBeans(List<PropBean> propBeans) {
        this.propBeans = propBeans;
    }

    public List<PhotoBean> getPhotoBeans() {
        return photoBeans;
    }

    public void setPhotoBeans(List<PhotoBean> photoBeans) {
        this.photoBeans = photoBeans;
    }

    /**
     * Kept as the raw string from expiration_date; comparing it against the current time needs
     * parsing by the caller.
     */
    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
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

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDiscountSort() {
        return discountSort;
    }

    public void setDiscountSort(int discountSort) {
        this.discountSort = discountSort;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getEvaluateScore() {
        return evaluateScore;
    }

    public void setEvaluateScore(String evaluateScore) {
        this.evaluateScore = evaluateScore;
    }

    public int getExternalId() {
        return externalId;
    }

    public void setExternalId(int externalId) {
        this.externalId = externalId;
    }

    public int getExternalType() {
        return externalType;
    }

    public void setExternalType(int externalType) {
        this.externalType = externalType;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public int getIsDiscounted() {
        return isDiscounted;
    }

    public void setIsDiscounted(int isDiscounted) {
        this.isDiscounted = isDiscounted;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public int getIsSale() {
        return isSale;
    }

    public void setIsSale(int isSale) {
        this.isSale = isSale;
    }

    public int getIsShopRecommend() {
        return isShopRecommend;
    }

    public void setIsShopRecommend(int isShopRecommend) {
        this.isShopRecommend = isShopRecommend;
    }

    public int getIsSpec() {
        return isSpec;
    }

    public void setIsSpec(int isSpec) {
        this.isSpec = isSpec;
    }

    public int getIsStock() {
        return isStock;
    }

    public void setIsStock(int isStock) {
        this.isStock = isStock;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getMajorPhoto() {
        return majorPhoto;
    }

    public void setMajorPhoto(String majorPhoto) {
        this.majorPhoto = majorPhoto;
    }

    public String getMajorThumb() {
        return majorThumb;
    }

    public void setMajorThumb(String majorThumb) {
        this.majorThumb = majorThumb;
    }

    public String getMarketingPriceEur() {
        return marketingPriceEur;
    }

    public void setMarketingPriceEur(String marketingPriceEur) {
        this.marketingPriceEur = marketingPriceEur;
    }

    public String getNewTime() {
        return newTime;
    }

    public void setNewTime(String newTime) {
        this.newTime = newTime;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getPriceEur() {
        return priceEur;
    }

    public void setPriceEur(String priceEur) {
        this.priceEur = priceEur;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getQouta() {
        return qouta;
    }

    public void setQouta(int qouta) {
        this.qouta = qouta;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public String getSaleTime() {
        return saleTime;
    }

    public void setSaleTime(String saleTime) {
        this.saleTime = saleTime;
    }

    /**
     * Returns the nested ShopBean read from the shop key. This is separate from shopId, an int
     * read from shop_id, and nothing here keeps the two in step.
     */
    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public String getSubDetail() {
        return subDetail;
    }

    public void setSubDetail(String subDetail) {
        this.subDetail = subDetail;
    }

    /**
     * Read from the type key. ConfigBean has its own int type field under the same key name, and
     * the two are separate values.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }


    /**
     * Like the other list getters, this returns the live list, not a copy.
     */
    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * Each entry is a single string from the main_detail array, and the list keeps the JSON order.
     */
    public List<String> getMainDetail() {
        return mainDetail;
    }

    public void setMainDetail(List<String> mainDetail) {
        this.mainDetail = mainDetail;
    }
}
