/*
 * Holds one spec entry of a goods item as fastjson parses it. Each private field is bound by
 * @JSONField to its JSON key and is exposed by a setter and getter that copy the value without
 * checks. The spec_list key fills a list of SpecListItem and advance_info fills an AdvanceBean;
 * every other field is an int or a String. No call order is needed, and toString builds a debug
 * line from most of the fields.
 */
package nl.dalranor.app.mall.model.fastBean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class SpecItem {

    /**
     * toString does not print this field, nor external_price, qouta, advance, advance_price,
     * advance_info or bbd; read these through their getters when debugging.
     */
    @JSONField(name = "type")
    private int type;

    @JSONField(name = "lock_num")
    private int lockNum;

    /**
     * The price fields here are Strings that keep the text received; compare or add them only
     * after parsing.
     */
    @JSONField(name = "tax_ago_price")
    private String taxAgoPrice;

    @JSONField(name = "relevance_code")
    private String relevanceCode;

    @JSONField(name = "discount_price")
    private String discountPrice;

    /**
     * Counts and sizes such as num, length, weight, width and height are ints, so a missing key
     * reads as 0.
     */
    @JSONField(name = "num")
    private int num;

    @JSONField(name = "length")
    private int length;

    @JSONField(name = "created_at")
    private String createdAt;

    @JSONField(name = "weight")
    private int weight;

    @JSONField(name = "goods_specs_name")
    private String goodsSpecsName;

    @JSONField(name = "spec_photo")
    private String specPhoto;

    @JSONField(name = "sort_index")
    private int sortIndex;

    /**
     * A String, so a JSON null and an absent key both leave null.
     */
    @JSONField(name = "deleted_at")
    private String deletedAt;

    /**
     * Held as an int, so only whole-number rates fit this type.
     */
    @JSONField(name = "tax_rate")
    private int taxRate;

    @JSONField(name = "spec_price")
    private String specPrice;

    @JSONField(name = "updated_at")
    private String updatedAt;

    @JSONField(name = "product_id")
    private int productId;

    @JSONField(name = "external_price")
    private String externalPrice;

    /**
     * The key is spelled "qouta" and must match the JSON exactly; the getter and setter use the
     * same spelling.
     */
    @JSONField(name = "qouta")
    private int qouta;

    @JSONField(name = "advance")
    private int advance;

    @JSONField(name = "advance_price")
    private String advancePrice;

    /**
     * The field name differs from its key: the annotation binds it to "advance_info", while the
     * accessors are getAdvanceBean and setAdvanceBean.
     */
    @JSONField(name = "advance_info")
    private AdvanceBean advanceBean;

    @JSONField(name = "bbd")
    private String bbd;

    @JSONField(name = "supplier")
    private String supplier;

    @JSONField(name = "width")
    private int width;

    /**
     * These two keys also exist on each SpecListItem in spec_list, and the two levels are read
     * separately.
     */
    @JSONField(name = "spec_name")
    private String specName;

    @JSONField(name = "spec_value")
    private String specValue;

    @JSONField(name = "sku")
    private int sku;

    @JSONField(name = "height")
    private int height;

    /**
     * Each element of the spec_list array becomes a SpecListItem; null when the key is missing.
     */
    @JSONField(name = "spec_list")
    private List<SpecListItem> specList;

    /**
     * Returns the value of the JSON "type" key, or 0 when that key is absent.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public String getExternalPrice() {
        return externalPrice;
    }

    public void setExternalPrice(String externalPrice) {
        this.externalPrice = externalPrice;
    }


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
     * Returns the advance_price text, which is separate from the int read from the key "advance".
     */
    public String getAdvancePrice() {
        return advancePrice;
    }

    public void setAdvancePrice(String advancePrice) {
        this.advancePrice = advancePrice;
    }


    /**
     * Returns whatever the parser set from advance_info, or null if that key was absent.
     */
    public AdvanceBean getAdvanceBean() {
        return advanceBean;
    }

    public void setAdvanceBean(AdvanceBean advanceBean) {
        this.advanceBean = advanceBean;
    }


    public String getBbd() {
        return bbd;
    }

    public void setBbd(String bbd) {
        this.bbd = bbd;
    }


    public void setLockNum(int lockNum){
        this.lockNum = lockNum;
    }

    public int getLockNum(){
        return lockNum;
    }

    public void setTaxAgoPrice(String taxAgoPrice){
        this.taxAgoPrice = taxAgoPrice;
    }

    public String getTaxAgoPrice(){
        return taxAgoPrice;
    }

    public void setRelevanceCode(String relevanceCode){
        this.relevanceCode = relevanceCode;
    }

    public String getRelevanceCode(){
        return relevanceCode;
    }

    public void setDiscountPrice(String discountPrice){
        this.discountPrice = discountPrice;
    }

    /**
     * Returns the discount price as the text received, or null.
     */
    public String getDiscountPrice(){
        return discountPrice;
    }

    public void setNum(int num){
        this.num = num;
    }

    public int getNum(){
        return num;
    }

    public void setLength(int length){
        this.length = length;
    }

    public int getLength(){
        return length;
    }

    public void setCreatedAt(String createdAt){
        this.createdAt = createdAt;
    }

    public String getCreatedAt(){
        return createdAt;
    }

    public void setWeight(int weight){
        this.weight = weight;
    }

    public int getWeight(){
        return weight;
    }

    public void setGoodsSpecsName(String goodsSpecsName){
        this.goodsSpecsName = goodsSpecsName;
    }

    public String getGoodsSpecsName(){
        return goodsSpecsName;
    }

    public void setSpecPhoto(String specPhoto){
        this.specPhoto = specPhoto;
    }

    public String getSpecPhoto(){
        return specPhoto;
    }

    /**
     * Only stored; nothing in this class orders SpecItem objects by it.
     */
    public void setSortIndex(int sortIndex){
        this.sortIndex = sortIndex;
    }

    public int getSortIndex(){
        return sortIndex;
    }

    public void setDeletedAt(String deletedAt){
        this.deletedAt = deletedAt;
    }

    public String getDeletedAt(){
        return deletedAt;
    }

    public void setTaxRate(int taxRate){
        this.taxRate = taxRate;
    }

    public int getTaxRate(){
        return taxRate;
    }

    public void setSpecPrice(String specPrice){
        this.specPrice = specPrice;
    }

    public String getSpecPrice(){
        return specPrice;
    }

    public void setUpdatedAt(String updatedAt){
        this.updatedAt = updatedAt;
    }

    public String getUpdatedAt(){
        return updatedAt;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show up here.
     */
    public void setSpecList(List<SpecListItem> specList){
        this.specList = specList;
    }

    public List<SpecListItem> getSpecList(){
        return specList;
    }

    public void setProductId(int productId){
        this.productId = productId;
    }

    /**
     * product_id is also read on ShopItemGoodsBean, and the two values are parsed independently.
     */
    public int getProductId(){
        return productId;
    }

    public void setSupplier(String supplier){
        this.supplier = supplier;
    }

    public String getSupplier(){
        return supplier;
    }

    public void setWidth(int width){
        this.width = width;
    }

    public int getWidth(){
        return width;
    }

    public void setSpecName(String specName){
        this.specName = specName;
    }

    public String getSpecName(){
        return specName;
    }

    public void setSpecValue(String specValue){
        this.specValue = specValue;
    }

    public String getSpecValue(){
        return specValue;
    }

    public void setSku(int sku){
        this.sku = sku;
    }

    public int getSku(){
        return sku;
    }

    public void setHeight(int height){
        this.height = height;
    }

    public int getHeight(){
        return height;
    }

    /**
     * Builds a debug string from 23 of the 30 fields, with each value in single quotes: num 3
     * prints as num = '3', a null String as 'null', and spec_list through List.toString and each
     * SpecListItem's toString.
     */
    @Override
    public String toString(){
        return
                "SpecItem{" +
                        "lock_num = '" + lockNum + '\'' +
                        ",tax_ago_price = '" + taxAgoPrice + '\'' +
                        ",relevance_code = '" + relevanceCode + '\'' +
                        ",discount_price = '" + discountPrice + '\'' +
                        ",num = '" + num + '\'' +
                        ",length = '" + length + '\'' +
                        ",created_at = '" + createdAt + '\'' +
                        ",weight = '" + weight + '\'' +
                        ",goods_specs_name = '" + goodsSpecsName + '\'' +
                        ",spec_photo = '" + specPhoto + '\'' +
                        ",sort_index = '" + sortIndex + '\'' +
                        ",deleted_at = '" + deletedAt + '\'' +
                        ",tax_rate = '" + taxRate + '\'' +
                        ",spec_price = '" + specPrice + '\'' +
                        ",updated_at = '" + updatedAt + '\'' +
                        ",spec_list = '" + specList + '\'' +
                        ",product_id = '" + productId + '\'' +
                        ",supplier = '" + supplier + '\'' +
                        ",width = '" + width + '\'' +
                        ",spec_name = '" + specName + '\'' +
                        ",spec_value = '" + specValue + '\'' +
                        ",sku = '" + sku + '\'' +
                        ",height = '" + height + '\'' +
                        "}";
    }
}
