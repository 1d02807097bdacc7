/*
 * Groups up to four addresses of the NewAddressBean shape, each mapped from its own JSON key. Any
 * of them may be null, so code must null-check each one before reading its info.
 */
package nl.dalranor.app.mall.model.fastBean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The user's default addresses offered at checkout; each is null when the user has none.
 */
public class OrderAddressBean {
    /**
     * Not annotated, so it maps from the key address.
     */
    private NewAddressBean address;
    @JSONField(name = "invoice_address")
    private NewAddressBean invoiceAddress;
    /**
     * home_push and home_received are separate addresses of the same shape, told apart only by
     * their keys.
     */
    @JSONField(name = "home_push")
    private NewAddressBean homePush;
    @JSONField(name = "home_received")
    private NewAddressBean homeReceived;

    public NewAddressBean getAddress() {
        return address;
    }

    public void setAddress(NewAddressBean address) {
        this.address = address;
    }

    public NewAddressBean getInvoiceAddress() {
        return invoiceAddress;
    }

    public void setInvoiceAddress(NewAddressBean invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
    }

    public NewAddressBean getHomePush() {
        return homePush;
    }

    public void setHomePush(NewAddressBean homePush) {
        this.homePush = homePush;
    }

    public NewAddressBean getHomeReceived() {
        return homeReceived;
    }

    public void setHomeReceived(NewAddressBean homeReceived) {
        this.homeReceived = homeReceived;
    }
}
