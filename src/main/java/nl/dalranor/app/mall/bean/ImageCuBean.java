/*
 * Holds one promotion-page image as parsed from JSON: its URL in img and the int status code that
 * decides which slot it fills.
 */
package nl.dalranor.app.mall.bean;

/**
 * An image slot of the promotion pages.
 */
public class ImageCuBean {
    private String img;
    /**
     * Image slot: 13 or 33 is a banner, any other a page background.
     */
    private int status;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
