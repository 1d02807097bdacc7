/*
 * Holds one goods entry as fastjson parses it from JSON. Each field carries a @JSONField name that
 * binds it to its JSON key, and the getters and setters copy values with no checks. Nested objects
 * go into the static ShopBean and SalesRecordBean classes, and the spec array fills a list of
 * SpecItem. No call order is needed. A key missing from the input leaves int fields at 0 and
 * object fields null.
 */
package nl.dalranor.app.mall.model.fastBean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ShopItemGoodsBean {

    /**
     * Kept as the date text received; nothing here parses it or checks its format.
     */
    @JSONField(name = "expiration_date")
    private String expirationDate;

    /**
     * Read as an int, so an absent key leaves 0, and callers cannot tell that apart from an
     * explicit 0.
     */
    @JSONField(name = "advance")
    private int advance;

    @JSONField(name = "category_id")
    private int categoryId;

    @JSONField(name = "hint")
    private String hint;

    @JSONField(name = "external_type")
    private int externalType;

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

    /**
     * The accessors use the name agene, while the field is bound to the JSON key "agent" by the
     * annotation below, so code that needs that key's value must call getAgene.
     */
    public int getAgene() {
        return agene;
    }

    public void setAgene(int agene) {
        this.agene = agene;
    }

    /**
     * Declared after its accessors, which Java allows; the key binding comes from the annotation,
     * not from where the field sits.
     */
    @JSONField(name = "agent")
    private int agene;


    @JSONField(name = "shop")
    private ShopBean shop;

    /**
     * The only key here with a capital letter; the annotation must keep this exact spelling, or
     * the value stays 0 after parsing.
     */
    @JSONField(name = "goodsNum")
    private int goodsNum;

    /**
     * This field and the other is_ fields are ints, not booleans; an absent key leaves 0.
     */
    @JSONField(name = "is_sale")
    private int isSale;

    @JSONField(name = "product_id")
    private int productId;

    @JSONField(name = "cn_name")
    private String cnName;

    @JSONField(name = "en_name")
    private String enName;

    /**
     * Prices are Strings, so the text received is kept as is, with its own decimal format;
     * arithmetic needs parsing first, e.g. turning "12.50" into a BigDecimal.
     */
    @JSONField(name = "price_eur")
    private String priceEur;

    @JSONField(name = "major_photo")
    private String majorPhoto;

    @JSONField(name = "marketing_price_eur")
    private String marketingPriceEur;

    @JSONField(name = "is_recommend")
    private int isRecommend;

    @JSONField(name = "shop_id")
    private int shopId;

    /**
     * The score is a String like the prices, while evaluateNum below is an int count.
     */
    @JSONField(name = "evaluate_score")
    private String evaluateScore;

    @JSONField(name = "is_new")
    private int isNew;

    /**
     * Filled from a nested JSON object into SalesRecordBean below; null when the key is absent.
     */
    @JSONField(name = "sales_record")
    private SalesRecordBean salesRecord;

    @JSONField(name = "is_favorite")
    private int isFavorite;

    @JSONField(name = "evaluate_num")
    private int evaluateNum;

    /**
     * Each array element becomes a SpecItem; the list is null, not empty, when the key is missing.
     */
    @JSONField(name = "spec")
    private List<SpecItem> spec;


    /**
     * Returns the stored list reference itself, so changes a caller makes to it are seen by this
     * bean.
     */
    public List<SpecItem> getSpec() {
        return spec;
    }

    public void setSpec(List<SpecItem> spec) {
        this.spec = spec;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getIsSale() {
        return isSale;
    }

    public void setIsSale(int isSale) {
        this.isSale = isSale;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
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

    public String getPriceEur() {
        return priceEur;
    }

    public void setPriceEur(String priceEur) {
        this.priceEur = priceEur;
    }

    public String getMajorPhoto() {
        return majorPhoto;
    }

    public void setMajorPhoto(String majorPhoto) {
        this.majorPhoto = majorPhoto;
    }

    public String getMarketingPriceEur() {
        return marketingPriceEur;
    }

    public void setMarketingPriceEur(String marketingPriceEur) {
        this.marketingPriceEur = marketingPriceEur;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getEvaluateScore() {
        return evaluateScore;
    }

    public void setEvaluateScore(String evaluateScore) {
        this.evaluateScore = evaluateScore;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public SalesRecordBean getSalesRecord() {
        return salesRecord;
    }

    public void setSalesRecord(SalesRecordBean salesRecord) {
        this.salesRecord = salesRecord;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getEvaluateNum() {
        return evaluateNum;
    }

    public void setEvaluateNum(int evaluateNum) {
        this.evaluateNum = evaluateNum;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    /**
     * Static, so the parser can create it without an enclosing ShopItemGoodsBean; its shop_id,
     * cn_name and en_name repeat keys that the outer bean also carries at top level.
     */
    public static class ShopBean {

        @JSONField(name = "shop_id")
        private int shopId;

        @JSONField(name = "cn_name")
        private String cnName;

        @JSONField(name = "en_name")
        private String enName;


        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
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
    }

    /**
     * Static for the same reason as ShopBean; its times are kept as the strings received and are
     * neither parsed nor compared here.
     */
    public static class SalesRecordBean {

        @JSONField(name = "sales_record_id")
        private int salesRecordId;

        @JSONField(name = "product_id")
        private int productId;

        /**
         * A String here, while num in SpecItem is an int, so the two cannot be used in place of
         * each other without conversion.
         */
        @JSONField(name = "num")
        private String num;

        @JSONField(name = "start_time")
        private String startTime;

        @JSONField(name = "over_time")
        private String overTime;

        @JSONField(name = "created_at")
        private String createdAt;

        @JSONField(name = "updated_at")
        private String updatedAt;

        public int getSalesRecordId() {
            return salesRecordId;
        }

        public void setSalesRecordId(int salesRecordId) {
            this.salesRecordId = salesRecordId;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getOverTime() {
            return overTime;
        }

        public void setOverTime(String overTime) {
            this.overTime = overTime;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }
    }
}
