/*
 * Declares exactly the same Presenter and View members as AllGoodsFragmentContract: a String type
 * with an int position, user and goods Strings, and a DataItem list.
 */
package nl.dalranor.app.mall.contract.fragment;

import java.util.List;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.model.fastBean.DataItem;

public class NewGoodsFragmentContract extends BaseContrat {
    public interface Presenter {
        void getGoodsData(String type, int position);
        void addGwc(String user_id, String goods_num);
    }

    public interface View extends BaseView {
        void showGoods(List<DataItem> goodList);
        void initGwc(boolean b);
    }
}
