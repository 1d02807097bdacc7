/*
 * Holds a banner's target as a type code, an id, a parameter string and a url. The fields map by
 * name, and which of them apply depends on type.
 */
package nl.dalranor.app.mall.model.fastBean;

/**
 * Target of a banner, parsed from ADBean.url.
 */
public class UrlBean {
    /**
     * 1 product, 2 category, 3 shop, 4 search, 6 sale page, 7 seckill.
     */
    private int type;
    /**
     * An int, so a target type that carries no id reads it as 0.
     */
    private int id;
    private String parameter;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
