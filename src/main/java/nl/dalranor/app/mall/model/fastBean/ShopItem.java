/*
 * Holds one shop entry from JSON: id, banner, Chinese name, logo and introduction, each bound by
 * its @JSONField key. It has the same keys as Shop except en_name, and its toString prints all
 * five fields.
 */
package nl.dalranor.app.mall.model.fastBean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Unlike Shop, this class spells the logo field shopLogo, so the accessor names differ between the
 * two classes for the same shop_logo key.
 */
public class ShopItem {
    @JSONField(name = "shop_id")
    private int shopId;
    @JSONField(name = "shop_banner")
    private String shopBanner;
    @JSONField(name = "cn_name")
    private String cnName;
    @JSONField(name = "shop_logo")
    private String shopLogo;
    @JSONField(name = "shop_introduce")
    private String shopIntroduce;

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopBanner(String shopBanner) {
        this.shopBanner = shopBanner;
    }

    public String getShopBanner() {
        return shopBanner;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getCnName() {
        return cnName;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopIntroduce(String shopIntroduce) {
        this.shopIntroduce = shopIntroduce;
    }

    public String getShopIntroduce() {
        return shopIntroduce;
    }

    /**
     * Lists every field in declaration order inside quotes.
     */
    @Override
    public String toString() {
        // For shopId 3 with all strings null, the result is ShopItem{shop_id = '3',shop_banner =
        // 'null',cn_name = 'null',shop_logo = 'null',shop_introduce = 'null'}.
        return
                "ShopItem{" +
                        "shop_id = '" + shopId + '\'' +
                        ",shop_banner = '" + shopBanner + '\'' +
                        ",cn_name = '" + cnName + '\'' +
                        ",shop_logo = '" + shopLogo + '\'' +
                        ",shop_introduce = '" + shopIntroduce + '\'' +
                        "}";
    }
}
