/*
 * Describes a shop as fastjson decodes it: Chinese and English names, a favorite flag, banner,
 * logo and introduction strings and an int id, each with a getter and setter. OrderItemBean embeds
 * it under its shop key.
 */
package nl.dalranor.app.mall.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class ShopBean {

    @JSONField(name = "cn_name")
    private String cnName;
    @JSONField(name = "en_name")
    private String enName;
    /**
     * is_favorite is an int flag rather than a boolean, and an absent key reads as 0.
     */
    @JSONField(name = "is_favorite")
    private int isFavorite;
    @JSONField(name = "shop_banner")
    private String shopBanner;
    /**
     * OrderItemBean also carries its own shop_id next to this nested bean; nothing keeps the two
     * values equal.
     */
    @JSONField(name = "shop_id")
    private int shopId;
    @JSONField(name = "shop_introduce")
    private String shopIntroduce;
    @JSONField(name = "shop_logo")
    private String shopLogo;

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

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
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

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }


}
