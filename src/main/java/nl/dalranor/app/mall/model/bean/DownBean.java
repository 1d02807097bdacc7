/*
 * Pairs an invoice's name with the URL of its PDF; both fields match their JSON keys by name.
 */
package nl.dalranor.app.mall.model.bean;

/**
 * An invoice PDF of an order.
 */
public class DownBean {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
