/*
 * Holds a shop's banner, introduction, logo, id and names as parsed from JSON, and serves as the
 * nested shop of ProductBeanXX. Each private field is bound through its @JSONField key, and
 * toString prints only part of the state.
 */
package nl.dalranor.app.mall.model.fastBean;

import com.alibaba.fastjson.annotation.JSONField;

public class Shop {

    @JSONField(name = "shop_banner")
    private String shopBanner;
    @JSONField(name = "shop_introduce")
    private String shopIntroduce;
    /**
     * The JSON key shop_logo binds to the field shopLog, and its accessors are
     * getShopLog/setShopLog, so code must use those names even though the key differs.
     */
    @JSONField(name = "shop_logo")
    private String shopLog;

    public String getShopBanner() {
        return shopBanner;
    }

    public void setShopBanner(String shopBanner) {
        this.shopBanner = shopBanner;
    }

    public String getShopIntroduce() {
        return shopIntroduce;
    }

    public void setShopIntroduce(String shopIntroduce) {
        this.shopIntroduce = shopIntroduce;
    }

    public String getShopLog() {
        return shopLog;
    }

    public void setShopLog(String shopLog) {
        this.shopLog = shopLog;
    }

    /**
     * These fields are declared after the methods; their position has no effect on binding, which
     * depends only on the annotations.
     */
    @JSONField(name = "shop_id")
    private int shopId;
    @JSONField(name = "cn_name")
    private String cnName;

    @JSONField(name = "en_name")
    private String enName;

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getCnName() {
        return cnName;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    /**
     * Prints only shopId and cnName; the banner, introduction, logo and English name never appear
     * in the result.
     */
    @Override
    public String toString() {
        // For shopId 7 and cnName "A", the concatenation yields Shop{shop_id = '7',cn_name = 'A'},
        // and a null name prints as 'null'.
        return
                "Shop{" +
                        "shop_id = '" + shopId + '\'' +
                        ",cn_name = '" + cnName + '\'' +
                        "}";
    }
}
