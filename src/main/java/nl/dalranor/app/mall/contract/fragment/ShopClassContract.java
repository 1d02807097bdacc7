/*
 * Declares one argument-free shop-list request and a View method taking a List of ShopItemBean,
 * the same element type that HomeFragmentContract's setShopList uses.
 */
package nl.dalranor.app.mall.contract.fragment;

import java.util.List;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.bean.ShopItemBean;

public class ShopClassContract extends BaseContrat {
    public interface Presenter {
        void getShopList();
    }

    public interface View extends BaseView {
        void setShopList(List<ShopItemBean> data);
    }
}
