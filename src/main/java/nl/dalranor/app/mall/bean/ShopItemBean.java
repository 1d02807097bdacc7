package nl.dalranor.app.mall.bean;

/**
 * A shop of the shop list. The list entries carry the same keys as the shop detail, so it takes all
 * its members from ShopBean.
 */
public class ShopItemBean extends ShopBean {
}
