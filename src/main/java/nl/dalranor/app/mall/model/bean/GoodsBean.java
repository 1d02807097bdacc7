/*
 * Binds one "goods" JSON object with fastjson. ItemBean holds an instance under its "goods" key.
 * Each field maps to its snake_case key through @JSONField, and the accessors only read and write
 * the fields, with no checks or conversions.
 */
package nl.dalranor.app.mall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Prices (advancePrice, discountPrice, externalPrice, specPrice, taxAgoPrice) are Strings, while
 * counts, ids and taxRate are ints. An absent int key reads 0 and an absent String key reads null,
 * so zero and missing look the same for the ints.
 */
public class GoodsBean {

    @JSONField(name = "advance")
    private int advance;
    @JSONField(name = "advance_id")
    private int advanceId;
    @JSONField(name = "advance_price")
    private String advancePrice;
    /**
     * bbd, expirationDate, saleTime and updatedAt are plain text with no date parsing. Ordering
     * them as Strings matches time order only if every value uses one fixed-width format.
     */
    @JSONField(name = "bbd")
    private String bbd;
    @JSONField(name = "discount_price")
    private String discountPrice;
    @JSONField(name = "expiration_date")
    private String expirationDate;
    @JSONField(name = "external_id")
    private int externalId;
    @JSONField(name = "external_price")
    private String externalPrice;
    @JSONField(name = "is_sale")
    private int isSale;
    /**
     * lockNum, num and saleNum are separate ints from the payload. Nothing here derives one from
     * another or keeps them non-negative.
     */
    @JSONField(name = "lock_num")
    private int lockNum;
    @JSONField(name = "num")
    private int num;
    @JSONField(name = "product_id")
    private int productId;
    /**
     * The key and the field are both spelled qouta, so the payload must use exactly "qouta" for
     * this field to be filled.
     */
    @JSONField(name = "qouta")
    private int qouta;
    @JSONField(name = "relevance_code")
    private String relevanceCode;
    @JSONField(name = "sale_num")
    private int saleNum;
    @JSONField(name = "sale_time")
    private String saleTime;
    @JSONField(name = "sku")
    private int sku;
    @JSONField(name = "sort_index")
    private int sortIndex;
    /**
     * specList is kept as one String. Any splitting or structured parsing of its content is left
     * to the caller.
     */
    @JSONField(name = "spec_list")
    private String specList;
    @JSONField(name = "spec_name")
    private String specName;
    @JSONField(name = "spec_price")
    private String specPrice;
    @JSONField(name = "tax_ago_price")
    private String taxAgoPrice;
    /**
     * taxRate is an int, so it holds whole numbers only. Whatever scale the payload uses is stored
     * unchanged, and 0 also results when the key is absent.
     */
    @JSONField(name = "tax_rate")
    private int taxRate;
    @JSONField(name = "type")
    private int type;
    @JSONField(name = "updated_at")
    private String updatedAt;
    /**
     * weight is an int taken as received. No unit conversion or range check happens here.
     */
    @JSONField(name = "weight")
    private int weight;

    public int getAdvance() {
        return advance;
    }

    public void setAdvance(int advance) {
        this.advance = advance;
    }

    public int getAdvanceId() {
        return advanceId;
    }

    public void setAdvanceId(int advanceId) {
        this.advanceId = advanceId;
    }

    public String getAdvancePrice() {
        return advancePrice;
    }

    public void setAdvancePrice(String advancePrice) {
        this.advancePrice = advancePrice;
    }

    public String getBbd() {
        return bbd;
    }

    public void setBbd(String bbd) {
        this.bbd = bbd;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public int getExternalId() {
        return externalId;
    }

    public void setExternalId(int externalId) {
        this.externalId = externalId;
    }

    public String getExternalPrice() {
        return externalPrice;
    }

    public void setExternalPrice(String externalPrice) {
        this.externalPrice = externalPrice;
    }

    public int getIsSale() {
        return isSale;
    }

    public void setIsSale(int isSale) {
        this.isSale = isSale;
    }

    public int getLockNum() {
        return lockNum;
    }

    public void setLockNum(int lockNum) {
        this.lockNum = lockNum;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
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

    public String getRelevanceCode() {
        return relevanceCode;
    }

    public void setRelevanceCode(String relevanceCode) {
        this.relevanceCode = relevanceCode;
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

    public int getSku() {
        return sku;
    }

    public void setSku(int sku) {
        this.sku = sku;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public String getSpecList() {
        return specList;
    }

    public void setSpecList(String specList) {
        this.specList = specList;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getSpecPrice() {
        return specPrice;
    }

    public void setSpecPrice(String specPrice) {
        this.specPrice = specPrice;
    }

    public String getTaxAgoPrice() {
        return taxAgoPrice;
    }

    public void setTaxAgoPrice(String taxAgoPrice) {
        this.taxAgoPrice = taxAgoPrice;
    }

    public int getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(int taxRate) {
        this.taxRate = taxRate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
