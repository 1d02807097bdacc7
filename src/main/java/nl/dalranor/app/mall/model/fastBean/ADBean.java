/*
 * Stores the banner image and its target as two strings. The target is kept as raw JSON text and
 * is not parsed here, so a malformed value passes through unchanged.
 */
package nl.dalranor.app.mall.model.fastBean;

/**
 * A banner of the home page: its image and where a tap leads.
 */
public class ADBean {
    private String img;
    /**
     * JSON text of the target: {type, id, parameter, url}; parsed into UrlBean.
     */
    private String url;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
