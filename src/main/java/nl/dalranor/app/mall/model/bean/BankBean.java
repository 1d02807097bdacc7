/*
 * Both fields match their JSON keys by name; the bank's tag is not stored here, only as the key of
 * the enclosing map.
 */
package nl.dalranor.app.mall.model.bean;

/**
 * An iDEAL bank: its display name and logo URL. The map key it is stored under is the bank tag.
 */
public class BankBean {
    private String value;
    private String logo;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
