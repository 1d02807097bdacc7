/*
 * Declares a goods request keyed by a String type and an int position, plus an addGwc request,
 * with View methods taking a List of DataItem or a boolean.
 */
package nl.dalranor.app.mall.contract.fragment;

import java.util.List;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.model.fastBean.DataItem;

public class AllGoodsFragmentContract extends BaseContrat {
    public interface Presenter {
        void getGoodsData(String type, int position);
        void addGwc(String user_id, String goods_num);
    }

    public interface View extends BaseView {
        void showGoods(List<DataItem> goodList);
        void initGwc(boolean b);
    }
}
