/*
 * Another product model in which public fields carry the snake_case keys as their own names, so a
 * name-matching JSON mapper binds each key without annotations. It shares many attributes with
 * ProductBase but adds num, sale and new times, an evaluation score, a click count, an int
 * favourite flag, a hint and a goods list, and nests a ShopBeanX instead of Shop. The fields are
 * public, so code may read or write them directly or through the underscore-named getters and
 * setters. Those accessors only pass the value through.
 */
package nl.dalranor.app.mall.model.fastBean;

import java.util.List;

/**
 * No toString is overridden, so printing an instance gives Object's default class name and hash,
 * not the field values.
 */
public class ProductBeanX {
    public int product_id;
    public int shop_id;
    public int category_id;
    public int brand_id;
    public String cn_name;
    /**
     * Typed String here but Object in ProductBase. Code copying between the two models must
     * convert this field rather than assign it.
     */
    public String en_name;
    public String price_eur;
    public String marketing_price_eur;
    /**
     * The quantity is held as text, so a caller needing a number must parse it.
     */
    public String num;
    public String major_photo;
    public String major_thumb;
    public String remark;
    public String express_fee;
    /**
     * Object here while ProductBase types sub_detail as String. gtin below is swapped the other
     * way, Object here and String there.
     */
    public Object sub_detail;
    public String custome_code;
    public String unit;
    public int shop_staff_id;
    public int status_id;
    public int is_hot;
    public int is_sale;
    /**
     * sale_time and new_time are kept as received strings. Nothing here parses them into dates.
     */
    public String sale_time;
    public int is_recommend;
    public int is_new;
    public String new_time;
    public int is_top;
    public int shop_cat_id;
    public int is_spec;
    public int is_welfare;
    public String welfare_info;
    public int type;
    /**
     * A String here, whereas ProductBase holds created_at as an untyped Object.
     */
    public String created_at;
    public String updated_at;
    public int is_discounted;
    public int sale_num;
    public Object deleted_at;
    public Object gtin;
    public int sort_index;
    public String keyword;
    public String description;
    public String expiration_date;
    /**
     * The score is a String, not a number, and is stored as sent.
     */
    public String evaluate_score;
    public int is_stock;
    public int click;
    /**
     * An int, whereas ProductBean uses a boolean favorite. The same idea has different types
     * depending on which model parsed the response.
     */
    public int is_favorite;
    public String hint;
    /**
     * Uses ShopBeanX rather than the Shop type that ProductBase and ProductBean nest.
     */
    public ShopBeanX shop;
    public List<String> main_detail;
    /**
     * Null when the payload has no goods array. When present, the getter hands out this same list.
     */
    public List<GoodsBean> goods;
    /**
     * Declared after the lists, yet its accessors come first. Order has no effect on binding by
     * name.
     */
    public int advance;

    public int getAdvance() {
        return advance;
    }

    public void setAdvance(int advance) {
        this.advance = advance;
    }

    /**
     * Each accessor pair below just returns or replaces the public field of the same name. Direct
     * field writes elsewhere bypass them entirely.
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

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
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

    public Object getSub_detail() {
        return sub_detail;
    }

    public void setSub_detail(Object sub_detail) {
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

    public Object getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(Object deleted_at) {
        this.deleted_at = deleted_at;
    }

    public Object getGtin() {
        return gtin;
    }

    public void setGtin(Object gtin) {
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

    public String getExpiration_date() {
        return expiration_date;
    }

    public void setExpiration_date(String expiration_date) {
        this.expiration_date = expiration_date;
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

    /**
     * Returns the int flag as stored, and 0 when the key was missing.
     */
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

    public ShopBeanX getShop() {
        return shop;
    }

    public void setShop(ShopBeanX shop) {
        this.shop = shop;
    }

    public List<String> getMain_detail() {
        return main_detail;
    }

    public void setMain_detail(List<String> main_detail) {
        this.main_detail = main_detail;
    }

    /**
     * Returns the stored list reference itself, so adding or removing goods through it changes
     * this object.
     */
    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * Stores the caller's list without copying, so the caller and this bean share it from then on.
     */
    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }


}
