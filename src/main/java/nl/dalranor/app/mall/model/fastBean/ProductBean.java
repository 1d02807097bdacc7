/*
 * Wraps one product response. It holds a ProductBase under "base" alongside lists of props, photos
 * and specs, a price-range string, a sale count, a favourite flag, an advance value and a shop,
 * all bound by fastjson @JSONField names. Callers read flat attributes through getBase() and
 * everything else through the accessors here. No method combines or checks the parts.
 */
package nl.dalranor.app.mall.model.fastBean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ProductBean {

    /**
     * Null when the response has no "base" object. Every flat attribute access through getBase()
     * then needs a null check.
     */
    @JSONField(name = "base")
    private ProductBase base;

    @JSONField(name = "evaluation")
    private String evaluation;
    @JSONField(name = "prop")
    private List<PropItem> prop;
    @JSONField(name = "photo")
    private List<PhotoItem> photo;
    @JSONField(name = "price_range")
    private String priceRange;
    /**
     * The key here is camelCase "saleNum", while ProductBase reads "sale_num". The two counts come
     * from different keys and can differ.
     */
    @JSONField(name = "saleNum")
    private int saleNum;
    @JSONField(name = "advance")
    private int advance;
    /**
     * A boolean, so its getter is named isFavorite. It reads false when the key is absent.
     */
    @JSONField(name = "favorite")
    private boolean favorite;
    @JSONField(name = "spec")
    private List<SpecItem> spec;
    /**
     * A separate reference from ProductBase's shop, filled from the outer "shop" key.
     */
    @JSONField(name = "shop")
    private Shop shop;

    public int getAdvance() {
        return advance;
    }

    public void setAdvance(int advance) {
        this.advance = advance;
    }

    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setProp(List<PropItem> prop) {
        this.prop = prop;
    }

    public List<PropItem> getProp() {
        return prop;
    }

    public void setPhoto(List<PhotoItem> photo) {
        this.photo = photo;
    }

    public List<PhotoItem> getPhoto() {
        return photo;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setSpec(List<SpecItem> spec) {
        this.spec = spec;
    }

    public List<SpecItem> getSpec() {
        return spec;
    }

    public ProductBase getBase() {
        return base;
    }

    public void setBase(ProductBase base) {
        this.base = base;
    }

    /**
     * Prints base last via ProductBase.toString, so its full field list is nested inside. advance
     * and shop are not printed here.
     */
    @Override
    public String toString() {
        return
                "Bean{" +
                        "evaluation = '" + evaluation + '\'' +
                        ",prop = '" + prop + '\'' +
                        ",photo = '" + photo + '\'' +
                        ",price_range = '" + priceRange + '\'' +
                        ",saleNum = '" + saleNum + '\'' +
                        ",favorite = '" + favorite + '\'' +
                        ",spec = '" + spec + '\'' +
                        ",base = '" + base + '\'' +
                        "}";
    }
}
