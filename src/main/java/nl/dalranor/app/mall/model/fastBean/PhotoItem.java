/*
 * Holds one product photo record that fastjson maps from snake_case JSON keys, with plain
 * accessors. Its toString prints each value under its JSON key name rather than its Java name.
 */
package nl.dalranor.app.mall.model.fastBean;

import com.alibaba.fastjson.annotation.JSONField;

public class PhotoItem {

    @JSONField(name = "photo_id")
    private int photoId;
    @JSONField(name = "photo_sort")
    private int photoSort;
    /**
     * isMajor is an int flag, not a boolean, and it stays 0 when the key is absent.
     */
    @JSONField(name = "is_major")
    private int isMajor;
    @JSONField(name = "product_id")
    private int productId;
    @JSONField(name = "photo_url")
    private String photoUrl;

    public  void setPhotoId(int photoId) {this.photoId = photoId;}

    public  int getPhotoId() {return photoId;}

    public  void setPhotoSort(int photoSort) {this.photoSort = photoSort;}

    public  int getPhotoSort() {return photoSort;}

    public  void setIsMajor(int isMajor) {this.isMajor = isMajor;}

    public  int getIsMajor() {return isMajor;}

    public  void setProductId(int productId) {this.productId = productId;}

    public  int getProductId() {return productId;}

    public  void setPhotoUrl(String photoUrl) {this.photoUrl = photoUrl;}

    public  String getPhotoUrl() {return photoUrl;}

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null photoUrl prints as 'null'. For
        // example, photoId 3 and photoSort 1 start the output as PhotoItem{photo_id =
        // '3',photo_sort = '1'.
        return
                "PhotoItem{" +
                        "photo_id = '" + photoId + '\'' +
                        ",photo_sort = '" + photoSort + '\'' +
                        ",is_major = '" + isMajor + '\'' +
                        ",product_id = '" + productId + '\'' +
                        ",photo_url = '" + photoUrl + '\'' +
                        "}";
    }
}
