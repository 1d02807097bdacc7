/*
 * Carries one goods entry as fastjson reads it from JSON and writes it back, with no logic beyond
 * plain getter and setter pairs. Each field's @JSONField name fixes the JSON key it binds to, so
 * the Java name and the key can differ, as with couponPrice and coupon_price_eur. Ids, counts and
 * flags are held as int and read as 0 when their key is absent. Prices, times and text are held as
 * String and read as null. The keys advance_info, external and product hold nested objects that
 * fastjson builds into AdvanceInfoBean, ExternalBean and ProductInfoBean.
 */
package nl.dalranor.app.mall.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 商品信息
 */
public class GoodsBean {


    /**
     * The name string is what ties this field to the JSON. Renaming the Java field keeps the
     * mapping, but editing the name attribute changes which key is read and written.
     */
    @JSONField(name = "a_id")
    private int aId;
    @JSONField(name = "advance")
    private int advance;
    @JSONField(name = "advance_id")
    private int advanceId;
    /**
     * advance_info is a nested JSON object that fastjson parses into an AdvanceInfoBean. The field
     * stays null when the key is missing, so callers must check before reaching into it.
     */
    @JSONField(name = "advance_info")
    private AdvanceInfoBean advanceInfoBean;
    /**
     * Prices in this bean keep the exact text the JSON supplies. Any sum or comparison needs an
     * explicit parse that also handles null and empty values.
     */
    @JSONField(name = "advance_price")
    private String advancePrice;
    @JSONField(name = "bbd")
    private String bbd;
    @JSONField(name = "discount_price")
    private String discountPrice;
    /**
     * external_id is a plain int, separate from the nested external object further down.
     */
    @JSONField(name = "external_id")
    private int externalId;
    @JSONField(name = "external_price")
    private String externalPrice;
    @JSONField(name = "is_sale")
    private int isSale;
    @JSONField(name = "lock_num")
    private int lockNum;
    /**
     * num is an int, while quantity further down is a String, so comparing the two needs a parse
     * first.
     */
    @JSONField(name = "num")
    private int num;
    @JSONField(name = "product_id")
    private int productId;
    /**
     * This field is read and written only under the exact spelling qouta. The external_quota key
     * further down is a different field with its own accessors.
     */
    @JSONField(name = "qouta")
    private int qouta;
    @JSONField(name = "external_quota")
    private int externalQuota;
    @JSONField(name = "relevance_code")
    private String relevanceCode;
    @JSONField(name = "sale_time")
    private String saleTime;
    @JSONField(name = "sku")
    private int sku;
    @JSONField(name = "sort_index")
    private int sortIndex;
    @JSONField(name = "spec_list")
    private String specList;
    @JSONField(name = "spec_name")
    private String specName;
    @JSONField(name = "spec_price")
    private String specPrice;
    @JSONField(name = "supplier")
    private String supplier;
    @JSONField(name = "tax_ago_price")
    private String taxAgoPrice;
    /**
     * tax_rate is held as an int, unlike the String amounts beside it. It reads as 0 rather than
     * null when the key is absent.
     */
    @JSONField(name = "tax_rate")
    private int taxRate;
    /**
     * type is a bare int. When the key is missing it is 0, so code that switches on it cannot tell
     * a missing key from a sent 0.
     */
    @JSONField(name = "type")
    private int type;
    @JSONField(name = "updated_at")
    private String updatedAt;


    /**
     * The key ends in _eur and the field name does not, so a search for the key will not find
     * getCouponPrice or setCouponPrice.
     */
    @JSONField(name = "coupon_price_eur")
    private String couponPrice;
    @JSONField(name = "discount_name")
    private String discountName;

    @JSONField(name = "cn_name")
    private String cnName;

    /**
     * Stored as text, unlike the int counts above. Expect null when the key is absent.
     */
    @JSONField(name = "quantity")
    private String quantity;//商品数量
    @JSONField(name = "status_id")
    private String statusId;//订单状态
    /**
     * photoUrl is the only public field here, so code can read or change it directly as well as
     * through getPhotoUrl and setPhotoUrl.
     */
    @JSONField(name = "photo_url")
    public String photoUrl;//商品图片地址


    @JSONField(name = "price_eur")
    private String priceEur;
    @JSONField(name = "order_item_id")
    private int orderItemId;
    /**
     * The external key maps to an ExternalBean under the field name externalBean. The field is
     * null when that key is absent.
     */
    @JSONField(name = "external")
    private ExternalBean externalBean;
    /**
     * product holds a nested ProductInfoBean, separate from the int productId above.
     */
    @JSONField(name = "product")
    private ProductInfoBean product;

    public int getExternalQuota() {
        return externalQuota;
    }

    public void setExternalQuota(int externalQuota) {
        this.externalQuota = externalQuota;
    }

    public int getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(int orderItemId) {
        this.orderItemId = orderItemId;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getPriceEur() {
        return priceEur;
    }

    public void setPriceEur(String priceEur) {
        this.priceEur = priceEur;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getDiscountName() {
        return discountName;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    /**
     * The accessor pair for aId is spelled getaId and setaId, with the lowercase letter kept as in
     * the field.
     */
    public int getaId() {
        return aId;
    }

    public void setaId(int aId) {
        this.aId = aId;
    }

    public AdvanceInfoBean getAdvanceInfoBean() {
        return advanceInfoBean;
    }

    public void setAdvanceInfoBean(AdvanceInfoBean advanceInfoBean) {
        this.advanceInfoBean = advanceInfoBean;
    }

    public ProductInfoBean getProduct() {
        return product;
    }

    public void setProduct(ProductInfoBean product) {
        this.product = product;
    }

    public int getAdvance() {
        return advance;
    }

    public ExternalBean getExternalBean() {
        return externalBean;
    }

    public void setExternalBean(ExternalBean externalBean) {
        this.externalBean = externalBean;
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

    /**
     * The saleNum accessors come before the field itself. Java accepts a field declared anywhere
     * in the class body, so this order does not affect the mapping.
     */
    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    /**
     * sale_num sits apart from the other annotated fields but is bound in the same way, defaulting
     * to 0 when missing.
     */
    @JSONField(name = "sale_num")
    private int saleNum;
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

    /**
     * specList is held as one String rather than a list. Any structure inside it is left to the
     * caller to parse.
     */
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

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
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

    /**
     * updatedAt is returned as the raw text from the JSON, with no date parsing.
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
