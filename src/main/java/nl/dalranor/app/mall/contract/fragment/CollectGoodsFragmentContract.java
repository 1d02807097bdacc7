/*
 * Declares three void requests, listing by int position, cancelling by type and id, and deleting
 * through a String map, and two View methods taking a FavoriteBean or a boolean.
 */
package nl.dalranor.app.mall.contract.fragment;

import java.util.Map;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.bean.FavoriteBean;

public class CollectGoodsFragmentContract extends BaseContrat {
    public interface Presenter {
        void getGoods(int position, String user_id, String page);
        void cancelData(String type, String id);
        void delete(Map<String, String> params);
    }

    public interface View extends BaseView {
        void showList(FavoriteBean body);
        void cancelCollect(boolean body);
    }
}
