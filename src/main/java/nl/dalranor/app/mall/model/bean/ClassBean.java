/*
 * One category entry. The field names are the snake_case JSON keys themselves, so fastjson fills
 * them without annotations, and category_id stays 0 when its key is missing.
 */
package nl.dalranor.app.mall.model.bean;

/**
 * A category of the category list.
 */
public class ClassBean {
    private int category_id;
    private String cn_name;
    private String icon;

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getCn_name() {
        return cn_name;
    }

    public void setCn_name(String cn_name) {
        this.cn_name = cn_name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
