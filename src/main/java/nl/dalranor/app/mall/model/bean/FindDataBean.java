/*
 * One article card: title, author, view count, link and header image all arrive as strings and
 * stay unchanged, and only header_image needs a JSONField name, since the rest match their keys.
 */
package nl.dalranor.app.mall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * An article of the find page.
 */
public class FindDataBean {
    private String title;
    private String author;
    /**
     * A string, so the count is shown as received and cannot be compared numerically without
     * parsing.
     */
    private String views;
    private String url;
    @JSONField(name = "header_image")
    private String headerImage;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public void setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
    }
}
