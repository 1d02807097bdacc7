package nl.dalranor.app.mall.bean;

/**
 * The receiving address of an order. It has the same keys as the other order addresses, so it takes
 * all its members from AddressInvoiceBean.
 */
public class AddressUserBean extends AddressInvoiceBean {
}
