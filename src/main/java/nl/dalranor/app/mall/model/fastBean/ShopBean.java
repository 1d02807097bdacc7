package nl.dalranor.app.mall.model.fastBean;

/**
 * Legacy favourites list (v1/favorite/getList); nothing reads its fields. Not the same class as
 * bean.ShopBean.
 */
public class ShopBean {
}
