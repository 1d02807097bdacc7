/*
 * Holds the four address groups of one JSON response, each bound by fastjson to its own snake_case
 * key. Three groups share the AddressInvoiceBean type, and only address uses AddressUserBean.
 * There is no logic here: the getters and setters pass the nested objects through unchanged.
 */
package nl.dalranor.app.mall.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class AddressBean {
    /**
     * A key missing from the JSON leaves its field null, so callers must check each group before
     * using it.
     */
    @JSONField(name = "home_push")
    private AddressInvoiceBean homePush;
    @JSONField(name = "home_received")
    private AddressInvoiceBean homeReceived;
    @JSONField(name = "address")
    private AddressUserBean address;
    @JSONField(name = "invoice_address")
    private AddressInvoiceBean invoiceAddress;

    public AddressInvoiceBean getHomePush() {
        return homePush;
    }

    public void setHomePush(AddressInvoiceBean homePush) {
        this.homePush = homePush;
    }

    public AddressInvoiceBean getHomeReceived() {
        return homeReceived;
    }

    public void setHomeReceived(AddressInvoiceBean homeReceived) {
        this.homeReceived = homeReceived;
    }

    public AddressUserBean getAddress() {
        return address;
    }

    public void setAddress(AddressUserBean address) {
        this.address = address;
    }

    public AddressInvoiceBean getInvoiceAddress() {
        return invoiceAddress;
    }

    public void setInvoiceAddress(AddressInvoiceBean invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
    }
}
