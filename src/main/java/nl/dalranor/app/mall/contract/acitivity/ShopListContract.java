/*
 * Declares a list request that takes its page as a String, and a View method that takes a List of
 * AllShopListBean.
 */
package nl.dalranor.app.mall.contract.acitivity;

import java.util.List;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.model.fastBean.AllShopListBean;

public class ShopListContract extends BaseContrat {
    public interface Presenter {
        void getList(String page);
    }

    public interface View extends BaseView {
        void setList(List<AllShopListBean> list);
    }
}
