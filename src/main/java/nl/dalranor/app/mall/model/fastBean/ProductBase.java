/*
 * Holds the flat attributes of one product as JSON delivers them. Each private field is bound by
 * fastjson's @JSONField to a snake_case key, so Java code can use camelCase names while the
 * payload keeps its own. During parsing, fastjson reads a key, finds the property whose annotation
 * name matches, and stores the value. The getters then hand back those same references unchanged.
 * Nested values such as the shop, the discount, the seckill data and the detail list are held as
 * their own objects. toString renders most fields, labelled by their JSON keys, for logging.
 */
package nl.dalranor.app.mall.model.fastBean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import nl.dalranor.app.mall.model.bean.Discount;

/**
 * No constructor is declared, so the implicit no-argument one is what a reflective mapper uses to
 * create instances. Every reference field starts as null and every int as 0 until a matching key
 * is read.
 */
public class ProductBase {

    /**
     * Every int field in this class stays 0 when its key is missing from the JSON. A value of 0
     * therefore cannot tell an absent key from a transmitted zero.
     */
    @JSONField(name = "type")
    private int type;
    /**
     * Money amounts such as the express fee and the two euro prices are Strings, so the text is
     * kept exactly as received. Any arithmetic needs the caller to parse it first.
     */
    @JSONField(name = "express_fee")
    private String expressFee;
    @JSONField(name = "major_photo")
    private String majorPhoto;
    @JSONField(name = "shop_staff_id")
    private int shopStaffId;
    /**
     * Typed as Object, so it holds whatever JSON value arrives, be it text, number, nested object
     * or null. Callers must check the runtime type before casting. updatedAt, by contrast, is a
     * String.
     */
    @JSONField(name = "created_at")
    private Object createdAt;
    @JSONField(name = "description")
    private String description;
    /**
     * Filled from a nested JSON object under "discount" using the Discount class from the bean
     * package. It stays null when the key is absent or null.
     */
    @JSONField(name = "discount")
    private Discount discount;
    @JSONField(name = "remark")
    private String remark;
    @JSONField(name = "expiration_date")
    private String expirationDate;
    /**
     * Status, category, brand, shop and staff are kept only as numeric ids. Resolving them to
     * objects is left to other code.
     */
    @JSONField(name = "status_id")
    private int statusId;
    @JSONField(name = "category_id")
    private int categoryId;
    @JSONField(name = "marketing_price_eur")
    private String marketingPriceEur;
    /**
     * The is_* flags are ints rather than booleans, so whatever integer the payload sends is kept
     * as is. No mapping to true or false happens here.
     */
    @JSONField(name = "is_hot")
    private int isHot;
    @JSONField(name = "product_id")
    private int productId;
    /**
     * Like createdAt, supplier, enName, conditionInfo and deletedAt are untyped Objects. Their
     * contents depend entirely on what the payload carries for those keys.
     */
    @JSONField(name = "supplier")
    private Object supplier;
    @JSONField(name = "en_name")
    private Object enName;
    @JSONField(name = "is_welfare")
    private int isWelfare;
    @JSONField(name = "price_eur")
    private String priceEur;
    @JSONField(name = "keyword")
    private String keyword;
    /**
     * The annotation string must match the payload key character for character, including its
     * spelling. The Java property name may differ from it.
     */
    @JSONField(name = "custome_code")
    private String customeCode;
    @JSONField(name = "is_sale")
    private int isSale;
    @JSONField(name = "sub_detail")
    private String subDetail;
    @JSONField(name = "gtin")
    private String gtin;
    @JSONField(name = "shop_cat_id")
    private int shopCatId;
    @JSONField(name = "is_new")
    private int isNew;
    /**
     * conditionInfo is untyped while conditionType, two lines below, is an int. The pair is stored
     * independently, and nothing here checks that they agree.
     */
    @JSONField(name = "condition_info")
    private Object conditionInfo;
    @JSONField(name = "sale_num")
    private int saleNum;
    @JSONField(name = "condition_type")
    private int conditionType;
    @JSONField(name = "sort_index")
    private int sortIndex;
    @JSONField(name = "is_spec")
    private int isSpec;
    @JSONField(name = "welfare_info")
    private String welfareInfo;
    @JSONField(name = "deleted_at")
    private Object deletedAt;
    /**
     * ProductBean has its own advance field read from a different level of the JSON. The two
     * values are filled separately and never synchronised.
     */
    @JSONField(name = "advance")
    private int advance;

    /**
     * externalType, qouta and advance are bound like the other fields. None of them, however,
     * appears in toString output.
     */
    @JSONField(name = "external_type")
    private int externalType;
    //抢购数量
    @JSONField(name = "qouta")
    private int qouta;
    @JSONField(name = "is_top")
    private int isTop;
    @JSONField(name = "is_stock")
    private int isStock;
    @JSONField(name = "brand_id")
    private int brandId;
    @JSONField(name = "shop_id")
    private int shopId;
    @JSONField(name = "web_url")
    private String webUrl;
    @JSONField(name = "major_thumb")
    private String majorThumb;
    @JSONField(name = "unit")
    private String unit;
    @JSONField(name = "cn_name")
    private String cnName;
    @JSONField(name = "is_recommend")
    private int isRecommend;
    @JSONField(name = "is_discounted")
    private int isDiscounted;
    /**
     * ProductBean also has a shop field. This one is filled only from a "shop" key nested inside
     * the base object, not from the outer one.
     */
    @JSONField(name = "shop")
    private Shop shop;

    /**
     * Filled from a JSON array of strings and null when the key is absent. The getter returns this
     * very list, so changes a caller makes to it change this bean too.
     */
    @JSONField(name = "main_detail")
    private List<String> mainDetail;

    /**
     * The JSON key "seckill" differs from the Java name. The annotation is what links them, and
     * the accessors below use the Java name productSeckillBean.
     */
    @JSONField(name="seckill")
    private ProductSeckillBean productSeckillBean;

    /**
     * Returns null when the payload carried no seckill object.
     */
    public ProductSeckillBean getProductSeckillBean() {
        return productSeckillBean;
    }

    public void setProductSeckillBean(ProductSeckillBean productSeckillBean) {
        this.productSeckillBean = productSeckillBean;
    }

    public int getExternalType() {
        return externalType;
    }

    public void setExternalType(int externalType) {
        this.externalType = externalType;
    }

    /**
     * Returns the value read from the "qouta" key, or 0 when the key was absent.
     */
    public int getQouta() {
        return qouta;
    }

    public void setQouta(int qouta) {
        this.qouta = qouta;
    }

    public int getAdvance() {
        return advance;
    }

    public void setAdvance(int advance) {
        this.advance = advance;
    }

    /**
     * webUrl is read and exposed here but is left out of toString, unlike majorPhoto and
     * majorThumb.
     */
    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Replaces the nested shop reference without copying it. The caller's Shop object and this
     * bean then share state.
     */
    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public Shop getShop() {
        return shop;
    }

    public void setExpressFee(String expressFee) {
        this.expressFee = expressFee;
    }

    public String getExpressFee() {
        return expressFee;
    }

    public void setMajorPhoto(String majorPhoto) {
        this.majorPhoto = majorPhoto;
    }

    public String getMajorPhoto() {
        return majorPhoto;
    }

    public void setShopStaffId(int shopStaffId) {
        this.shopStaffId = shopStaffId;
    }

    public int getShopStaffId() {
        return shopStaffId;
    }

    public void setCreatedAt(Object createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Callers get back the raw Object. A String, a number or a parsed JSON object are all possible
     * depending on the payload.
     */
    public Object getCreatedAt() {
        return createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setDiscount(Discount discount) {
        this.discount = discount;
    }

    public Discount getDiscount() {
        return discount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setMarketingPriceEur(String marketingPriceEur) {
        this.marketingPriceEur = marketingPriceEur;
    }

    public String getMarketingPriceEur() {
        return marketingPriceEur;
    }

    /**
     * Declared here among the methods rather than with the other fields. Its position does not
     * affect binding, because mapping goes by annotation name, not declaration order.
     */
    @JSONField(name = "updated_at")
    private String updatedAt;

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getProductId() {
        return productId;
    }

    public void setSupplier(Object supplier) {
        this.supplier = supplier;
    }

    public Object getSupplier() {
        return supplier;
    }

    public void setEnName(Object enName) {
        this.enName = enName;
    }

    /**
     * Returns an Object, not a String. Code that needs text must check the type, unlike getCnName,
     * which is already typed as String.
     */
    public Object getEnName() {
        return enName;
    }

    public void setIsWelfare(int isWelfare) {
        this.isWelfare = isWelfare;
    }

    public int getIsWelfare() {
        return isWelfare;
    }

    public void setPriceEur(String priceEur) {
        this.priceEur = priceEur;
    }

    public String getPriceEur() {
        return priceEur;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setCustomeCode(String customeCode) {
        this.customeCode = customeCode;
    }

    public String getCustomeCode() {
        return customeCode;
    }

    public void setIsSale(int isSale) {
        this.isSale = isSale;
    }

    public int getIsSale() {
        return isSale;
    }

    public void setSubDetail(String subDetail) {
        this.subDetail = subDetail;
    }

    public String getSubDetail() {
        return subDetail;
    }

    public void setGtin(String gtin) {
        this.gtin = gtin;
    }

    public String getGtin() {
        return gtin;
    }

    public void setShopCatId(int shopCatId) {
        this.shopCatId = shopCatId;
    }

    public int getShopCatId() {
        return shopCatId;
    }

    public void setConditionInfo(Object conditionInfo) {
        this.conditionInfo = conditionInfo;
    }

    public Object getConditionInfo() {
        return conditionInfo;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setConditionType(int conditionType) {
        this.conditionType = conditionType;
    }

    public int getConditionType() {
        return conditionType;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setIsSpec(int isSpec) {
        this.isSpec = isSpec;
    }

    public int getIsSpec() {
        return isSpec;
    }

    public void setWelfareInfo(String welfareInfo) {
        this.welfareInfo = welfareInfo;
    }

    public String getWelfareInfo() {
        return welfareInfo;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsStock(int isStock) {
        this.isStock = isStock;
    }

    public int getIsStock() {
        return isStock;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setMajorThumb(String majorThumb) {
        this.majorThumb = majorThumb;
    }

    public String getMajorThumb() {
        return majorThumb;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getCnName() {
        return cnName;
    }

    /**
     * Stores the caller's list itself. Later edits to that list show through getMainDetail.
     */
    public void setMainDetail(List<String> mainDetail) {
        this.mainDetail = mainDetail;
    }

    public List<String> getMainDetail() {
        return mainDetail;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsDiscounted(int isDiscounted) {
        this.isDiscounted = isDiscounted;
    }

    public int getIsDiscounted() {
        return isDiscounted;
    }

    /**
     * Labels each value with its JSON key and wraps every value in single quotes, numbers
     * included. Nested shop, discount and mainDetail print through their own toString, and nulls
     * print as null. type, web_url, advance, external_type, qouta and seckill are not included.
     */
    @Override
    public String toString() {
        // For example, a bean with productId 7, a null remark and statusId 2 yields text
        // containing ",remark = 'null'", ",status_id = '2'" and ",product_id = '7'" in that order.
        return
                "Base{" +
                        "shop = '" + shop + '\'' +
                        ",express_fee = '" + expressFee + '\'' +
                        ",major_photo = '" + majorPhoto + '\'' +
                        ",shop_staff_id = '" + shopStaffId + '\'' +
                        ",created_at = '" + createdAt + '\'' +
                        ",description = '" + description + '\'' +
                        ",discount = '" + discount + '\'' +
                        ",remark = '" + remark + '\'' +
                        ",expiration_date = '" + expirationDate + '\'' +
                        ",status_id = '" + statusId + '\'' +
                        ",category_id = '" + categoryId + '\'' +
                        ",marketing_price_eur = '" + marketingPriceEur + '\'' +
                        ",updated_at = '" + updatedAt + '\'' +
                        ",is_hot = '" + isHot + '\'' +
                        ",product_id = '" + productId + '\'' +
                        ",supplier = '" + supplier + '\'' +
                        ",en_name = '" + enName + '\'' +
                        ",is_welfare = '" + isWelfare + '\'' +
                        ",price_eur = '" + priceEur + '\'' +
                        ",keyword = '" + keyword + '\'' +
                        ",custome_code = '" + customeCode + '\'' +
                        ",is_sale = '" + isSale + '\'' +
                        ",sub_detail = '" + subDetail + '\'' +
                        ",gtin = '" + gtin + '\'' +
                        ",shop_cat_id = '" + shopCatId + '\'' +
                        ",condition_info = '" + conditionInfo + '\'' +
                        ",is_new = '" + isNew + '\'' +
                        ",sale_num = '" + saleNum + '\'' +
                        ",condition_type = '" + conditionType + '\'' +
                        ",sort_index = '" + sortIndex + '\'' +
                        ",is_spec = '" + isSpec + '\'' +
                        ",welfare_info = '" + welfareInfo + '\'' +
                        ",deleted_at = '" + deletedAt + '\'' +
                        ",is_top = '" + isTop + '\'' +
                        ",is_stock = '" + isStock + '\'' +
                        ",brand_id = '" + brandId + '\'' +
                        ",shop_id = '" + shopId + '\'' +
                        ",major_thumb = '" + majorThumb + '\'' +
                        ",unit = '" + unit + '\'' +
                        ",cn_name = '" + cnName + '\'' +
                        ",main_detail = '" + mainDetail + '\'' +
                        ",is_recommend = '" + isRecommend + '\'' +
                        ",is_discounted = '" + isDiscounted + '\'' +
                        "}";
    }
}
