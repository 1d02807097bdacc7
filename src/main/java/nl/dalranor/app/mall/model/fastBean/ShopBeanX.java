/*
 * Package-private holder whose public fields bind to same-named JSON keys, with no accessors.
 */
package nl.dalranor.app.mall.model.fastBean;

class ShopBeanX {
    public int shop_id;
    public String cn_name;
    public String en_name;
    public int is_favorite;
}
