/*
 * fastjson bean pairing a country string with a nested AddressInfoBean. AddressUserBean extends it
 * and adds nothing, so both read the same keys.
 */
package nl.dalranor.app.mall.bean;

/**
 * One address of an order (invoice, sender or recipient): its country plus the info block.
 */
public class AddressInvoiceBean {
    private String country;
    private AddressInfoBean info;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public AddressInfoBean getInfo() {
        return info;
    }

    public void setInfo(AddressInfoBean info) {
        this.info = info;
    }
}
