/*
 * Declares a shops request with user, size and page as Strings and a cancel request by id, with
 * View methods taking a FavoriteBean or a boolean.
 */
package nl.dalranor.app.mall.contract.fragment;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.bean.FavoriteBean;

public class CollectShopFragmentContract extends BaseContrat {
    public interface Presenter {
        void getShops(String user_id, String size, String page);
        void cancelData(String id);
    }

    public interface View extends BaseView {
        void setShops(FavoriteBean body);

        void cancelCollect(boolean body);
    }
}
