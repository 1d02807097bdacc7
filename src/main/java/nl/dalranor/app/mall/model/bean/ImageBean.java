/*
 * Holds only the image URL, matched to the img key by name.
 */
package nl.dalranor.app.mall.model.bean;

/**
 * A splash image. Not the same class as model.fastBean.ImageBean.
 */
public class ImageBean {
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
