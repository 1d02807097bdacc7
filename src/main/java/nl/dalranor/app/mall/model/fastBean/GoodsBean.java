/*
 * Plain data holder that fastjson fills from one element of the "goods" array inside a HotBean,
 * with no logic beyond storing values. Fields annotated with @JSONField read the JSON key named in
 * the annotation, while the public snake_case fields are bound by their own field names, so
 * renaming one of those fields changes which key it reads. Every getter and setter only reads or
 * writes its field, so direct field access and accessor calls always see the same value. A missing
 * key leaves an int field at 0 and a reference field at null, and callers must handle both.
 */
package nl.dalranor.app.mall.model.fastBean;

import com.alibaba.fastjson.annotation.JSONField;

import nl.dalranor.app.mall.bean.ExternalBean;

public class GoodsBean {

    /**
     * Filled from the "type" key. An absent key leaves 0, which cannot be told apart from a real 0
     * in the payload.
     */
    @JSONField(name = "type")
    private int type;
    /**
     * Quota and price come from separate keys. The price is kept as the raw String, so parsing
     * never rounds it, and any numeric conversion is up to the caller.
     */
    @JSONField(name = "external_quota")
    private int externalQuota;
    @JSONField(name = "external_price")
    private String externalPrice;
    /**
     * The "external" key fills this field through setBean, and getExternalBean reads it back, so
     * neither accessor name matches the key or the other accessor. The annotation, not the
     * accessor names, decides which key is read.
     */
    @JSONField(name = "external")
    private ExternalBean bean;
    /**
     * The key is spelled "qouta" in the annotation, and the accessors use the same spelling.
     * Renaming the field is harmless because the annotation fixes the key, but changing the
     * annotation changes what gets read.
     */
    @JSONField(name = "qouta")
    private int qouta;
    /**
     * No annotation here, so this binds by the field name "advance". The next field needs its
     * annotation because its key, "advance_price", differs from its camelCase name.
     */
    public int advance;
    @JSONField(name = "advance_price")
    public String advancePrice;

    /**
     * Read from the "bbd" key as a raw string, with no parsing.
     */
    @JSONField(name = "bbd")
    private String bbd;

    /**
     * From here on the fields are public and unannotated, so each binds to the JSON key that
     * matches its field name exactly as written.
     */
    public int sku;
    public int product_id;
    public String spec_list;
    public String spec_name;
    public String spec_value;
    public String spec_photo;
    public int sort_index;
    /**
     * The spec, discount and pre-tax prices are kept as Strings, so comparing them directly is
     * lexical, not numeric.
     */
    public String spec_price;
    public String discount_price;
    public int tax_rate;
    public String tax_ago_price;
    /**
     * The stock count and the locked count are stored independently, and nothing in this class
     * relates one to the other.
     */
    public int num;
    public int lock_num;
    public String relevance_code;
    /**
     * Declared as Object, so any JSON value type lands here without a conversion error. The
     * neighbouring updated_at is a String, so the two timestamps need different handling when
     * read.
     */
    public Object created_at;
    public String updated_at;
    public Object deleted_at;
    /**
     * The four dimension ints are parsed independently, and each is 0 when its key is missing.
     */
    public int length;
    public int width;
    public int height;
    public int weight;
    /**
     * Typed Object, so whatever JSON value "supplier" carries (object, string, number or null) is
     * kept as fastjson produced it.
     */
    public Object supplier;
    public int sale_num;
    /**
     * Held as an int, not a boolean, so any integer the payload sends is kept as is.
     */
    public int is_sale;
    public String sale_time;


    public int getExternalQuota() {
        return externalQuota;
    }

    public void setExternalQuota(int externalQuota) {
        this.externalQuota = externalQuota;
    }

    /**
     * Returns the same ExternalBean reference that setBean stored, so changes made through it are
     * visible on this bean.
     */
    public ExternalBean getExternalBean() {
        return bean;
    }

    public void setBean(ExternalBean bean) {
        this.bean = bean;
    }

    public String getExternalPrice() {
        return externalPrice;
    }

    public void setExternalPrice(String externalPrice) {
        this.externalPrice = externalPrice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public int getSku() {
        return sku;
    }

    public void setSku(int sku) {
        this.sku = sku;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getSpec_list() {
        return spec_list;
    }

    public void setSpec_list(String spec_list) {
        this.spec_list = spec_list;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public String getSpec_value() {
        return spec_value;
    }

    public void setSpec_value(String spec_value) {
        this.spec_value = spec_value;
    }

    public String getSpec_photo() {
        return spec_photo;
    }

    public void setSpec_photo(String spec_photo) {
        this.spec_photo = spec_photo;
    }

    public int getSort_index() {
        return sort_index;
    }

    public void setSort_index(int sort_index) {
        this.sort_index = sort_index;
    }

    public String getSpec_price() {
        return spec_price;
    }

    public void setSpec_price(String spec_price) {
        this.spec_price = spec_price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public int getTax_rate() {
        return tax_rate;
    }

    public void setTax_rate(int tax_rate) {
        this.tax_rate = tax_rate;
    }

    public String getTax_ago_price() {
        return tax_ago_price;
    }

    public void setTax_ago_price(String tax_ago_price) {
        this.tax_ago_price = tax_ago_price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getLock_num() {
        return lock_num;
    }

    public void setLock_num(int lock_num) {
        this.lock_num = lock_num;
    }

    public String getRelevance_code() {
        return relevance_code;
    }

    public void setRelevance_code(String relevance_code) {
        this.relevance_code = relevance_code;
    }

    public Object getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Object created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public Object getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(Object deleted_at) {
        this.deleted_at = deleted_at;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public Object getSupplier() {
        return supplier;
    }

    public void setSupplier(Object supplier) {
        this.supplier = supplier;
    }

    public int getSale_num() {
        return sale_num;
    }

    public void setSale_num(int sale_num) {
        this.sale_num = sale_num;
    }

    public int getIs_sale() {
        return is_sale;
    }

    public void setIs_sale(int is_sale) {
        this.is_sale = is_sale;
    }

    public String getSale_time() {
        return sale_time;
    }

    public void setSale_time(String sale_time) {
        this.sale_time = sale_time;
    }
}
