/*
 * Describes one product photo decoded by fastjson: ints for the major flag, ids and sort position,
 * and the photo URL as a string, each with a getter and setter.
 */
package nl.dalranor.app.mall.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class PhotoBean {

    /**
     * is_major and photo_sort are raw ints; this bean neither sorts photos nor picks a major one,
     * and an absent key reads as 0.
     */
    @JSONField(name = "is_major")
    private int isMajor;
    @JSONField(name = "photo_id")
    private int photoId;
    @JSONField(name = "photo_sort")
    private int photoSort;
    @JSONField(name = "photo_url")
    private String photoUrl;
    @JSONField(name = "product_id")
    private int productId;

    public int getIsMajor() {
        return isMajor;
    }

    public void setIsMajor(int isMajor) {
        this.isMajor = isMajor;
    }

    public int getPhotoId() {
        return photoId;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    public int getPhotoSort() {
        return photoSort;
    }

    public void setPhotoSort(int photoSort) {
        this.photoSort = photoSort;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }



}
