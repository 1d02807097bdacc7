/*
 * Holds one product record parsed from JSON by fastjson, together with its nested shop and its
 * list of goods. The public snake_case fields bind to JSON keys spelled the same way, while the
 * private camelCase fields bind through their @JSONField names, including the nested Shop under
 * "shop". Every getter and setter only reads or writes its field, with no checks or conversion. A
 * key missing from the JSON leaves an int at 0 and an object at null rather than causing an error.
 */
package nl.dalranor.app.mall.model.fastBean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ProductBeanXX {
    /**
     * Public and also given accessors, so callers may use the field directly or through
     * getWelfare_info/setWelfare_info; both routes read and write the same value.
     */
    public String welfare_info;
    /**
     * The is_* values are ints, not booleans: a JSON number is stored unchanged and an absent key
     * leaves 0, so code that tests them must compare numbers.
     */
    public int is_welfare;
    public int is_spec;
    public int shop_cat_id;
    public int is_top;
    public int is_stock;
    public int is_new;
    public int is_recommend;
    public int is_hot;

    public int is_sale;
    /**
     * sale_time and new_time stay as raw Strings; no date parsing happens here, so the caller must
     * check their format.
     */
    public String sale_time;

    public String new_time;

    /**
     * status_id, shop_staff_id and sort_index are plain ints that default to 0 when the key is
     * absent, so 0 cannot be told apart from a missing value.
     */
    public int status_id;

    public int shop_staff_id;

    public int sort_index;

    public String gtin;

    /**
     * Declared as Object so fastjson keeps whatever JSON value arrives (null, text or a nested
     * object) without type conversion; callers must check its runtime type before casting.
     */
    public Object deleted_at;

    /**
     * updated_at and created_at are kept as text exactly as received and are never compared or
     * parsed in this class.
     */
    public String updated_at;

    public String created_at;


    /**
     * is_discounted follows the same int convention as the other is_* values above.
     */
    public int is_discounted;

    /**
     * sub_detail is a single String, while main_detail further down is a List<String>, so the two
     * detail keys need different JSON shapes.
     */
    public  String sub_detail;

    public int sale_num;

    /**
     * From here to shop, the JSON key comes from the annotation rather than the field name, so
     * renaming one of these fields keeps the mapping and editing the annotation breaks it.
     */
    @JSONField(name = "external_type")
    private int externalType;

    /**
     * 保质期
     */
    @JSONField(name = "expiration_date")
    private String expirationDate;

    /**
     * advance and agent are ints, so an absent key reads as 0 through getAdvance/getAgent.
     */
    @JSONField(name = "advance")
    private int advance;

    /**
     * 所属代理商
     */
    @JSONField(name = "agent")
    private int agent;

    /**
     * 商品所属商店
     */
    @JSONField(name = "shop")
    private Shop shop;

    /**
     * product_id, shop_id, category_id and brand_id are int ids that are both public and exposed
     * through snake_case accessors.
     */
    public int product_id;
    public int shop_id;
    public int category_id;
    public int brand_id;
    /**
     * cn_name and en_name are stored as two separate Strings; nothing here picks one or falls back
     * to the other when one is null.
     */
    public String cn_name;
    public String en_name;
    /**
     * Prices arrive as Strings and are stored verbatim, so anything that adds or compares them
     * must parse them first, and a non-numeric value is not rejected here.
     */
    public String price_eur;
    public String marketing_price_eur;
    /**
     * num is an int count; a negative or out-of-range value from the JSON is stored without
     * checks.
     */
    public int num;
    public String major_photo;
    public String major_thumb;
    public String remark;
    /**
     * express_fee is kept as a String like the prices above and needs the same parsing before any
     * arithmetic.
     */
    public String express_fee;
    public String custome_code;
    public String unit;
    public int click;
    public int is_favorite;
    public String hint;
    public int type;
    public String description;
    public String keyword;
    /**
     * evaluate_score is text, not a number, so sorting by it compares characters unless it is
     * parsed first.
     */
    public String evaluate_score;
    /**
     * main_detail is left null, not empty, when the key is absent, so callers must null-check
     * before iterating.
     */
    public List<String> main_detail;
    /**
     * The annotation name equals the field name, so the key is "goods" either way; each element is
     * read as a GoodsBean.
     */
    @JSONField(name = "goods")
    public List<GoodsBean> goods;


    /**
     * This accessor and the ones down to setShop expose the private annotated fields; each copies
     * the value straight in or out.
     */
    public int getExternalType() {
        return externalType;
    }

    public void setExternalType(int externalType) {
        this.externalType = externalType;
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

    public int getAgent() {
        return agent;
    }

    public void setAgent(int agent) {
        this.agent = agent;
    }

    /**
     * Returns the nested Shop instance held by this product, so changes made through it are seen
     * by this bean as well.
     */
    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    /**
     * Because these accessors use snake_case names, the bean property derived from getProduct_id
     * is product_id, which matches the public field and the JSON key.
     */
    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public int getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public String getCn_name() {
        return cn_name;
    }

    public void setCn_name(String cn_name) {
        this.cn_name = cn_name;
    }

    public String getEn_name() {
        return en_name;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public String getPrice_eur() {
        return price_eur;
    }

    public void setPrice_eur(String price_eur) {
        this.price_eur = price_eur;
    }

    public String getMarketing_price_eur() {
        return marketing_price_eur;
    }

    public void setMarketing_price_eur(String marketing_price_eur) {
        this.marketing_price_eur = marketing_price_eur;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getMajor_photo() {
        return major_photo;
    }

    public void setMajor_photo(String major_photo) {
        this.major_photo = major_photo;
    }

    public String getMajor_thumb() {
        return major_thumb;
    }

    public void setMajor_thumb(String major_thumb) {
        this.major_thumb = major_thumb;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getExpress_fee() {
        return express_fee;
    }

    public void setExpress_fee(String express_fee) {
        this.express_fee = express_fee;
    }

    public String getSub_detail() {
        return sub_detail;
    }

    public void setSub_detail(String sub_detail) {
        this.sub_detail = sub_detail;
    }

    public String getCustome_code() {
        return custome_code;
    }

    public void setCustome_code(String custome_code) {
        this.custome_code = custome_code;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getShop_staff_id() {
        return shop_staff_id;
    }

    public void setShop_staff_id(int shop_staff_id) {
        this.shop_staff_id = shop_staff_id;
    }

    public int getStatus_id() {
        return status_id;
    }

    public void setStatus_id(int status_id) {
        this.status_id = status_id;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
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

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public String getNew_time() {
        return new_time;
    }

    public void setNew_time(String new_time) {
        this.new_time = new_time;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public int getShop_cat_id() {
        return shop_cat_id;
    }

    public void setShop_cat_id(int shop_cat_id) {
        this.shop_cat_id = shop_cat_id;
    }

    public int getIs_spec() {
        return is_spec;
    }

    public void setIs_spec(int is_spec) {
        this.is_spec = is_spec;
    }

    public int getIs_welfare() {
        return is_welfare;
    }

    public void setIs_welfare(int is_welfare) {
        this.is_welfare = is_welfare;
    }

    public String getWelfare_info() {
        return welfare_info;
    }

    public void setWelfare_info(String welfare_info) {
        this.welfare_info = welfare_info;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public int getIs_discounted() {
        return is_discounted;
    }

    public void setIs_discounted(int is_discounted) {
        this.is_discounted = is_discounted;
    }

    public int getSale_num() {
        return sale_num;
    }

    public void setSale_num(int sale_num) {
        this.sale_num = sale_num;
    }

    /**
     * Returns the Object exactly as fastjson built it; see the field for the possible runtime
     * types.
     */
    public Object getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(Object deleted_at) {
        this.deleted_at = deleted_at;
    }

    public String getGtin() {
        return gtin;
    }

    public void setGtin(String gtin) {
        this.gtin = gtin;
    }

    public int getSort_index() {
        return sort_index;
    }

    public void setSort_index(int sort_index) {
        this.sort_index = sort_index;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEvaluate_score() {
        return evaluate_score;
    }

    public void setEvaluate_score(String evaluate_score) {
        this.evaluate_score = evaluate_score;
    }

    public int getIs_stock() {
        return is_stock;
    }

    public void setIs_stock(int is_stock) {
        this.is_stock = is_stock;
    }

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public int getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this bean's
     * contents.
     */
    public List<String> getMain_detail() {
        return main_detail;
    }

    public void setMain_detail(List<String> main_detail) {
        this.main_detail = main_detail;
    }

    /**
     * Returns the stored goods list itself; a null here means the JSON had no "goods" key.
     */
    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * Keeps the given list reference as is, so the caller and this bean share the same list
     * afterwards.
     */
    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }
}
