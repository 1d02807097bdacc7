/*
 * Holds the product name and main photo URL of a cart SKU, read by fastjson from the cn_name and
 * major_photo keys; both stay null when a key is absent.
 */
package nl.dalranor.app.mall.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The product a cart SKU belongs to (GoodsBean.product).
 */
public class ProductInfoBean {
    @JSONField(name = "cn_name")
    private String cnName;
    @JSONField(name = "major_photo")
    private String majorPhoto;

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getMajorPhoto() {
        return majorPhoto;
    }

    public void setMajorPhoto(String majorPhoto) {
        this.majorPhoto = majorPhoto;
    }
}
