/*
 * Declares five void Presenter requests and five View methods; showHotRecode and showNearRecode
 * share the NearSoBean type, and showSoList takes a List of GoodDataBean.
 */
package nl.dalranor.app.mall.contract.acitivity;

import java.util.List;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.bean.GoodDataBean;
import nl.dalranor.app.mall.model.bean.NearSoBean;

public class SoActivitvyContract extends BaseContrat {
    public interface Presenter {
        void getHotData();
        void getNearData();
        void clearSoData();
        void addPackage(String goodsId, String specId);
        /**
         * All three search values are Strings; the boolean loadmore is the only flag this request
         * receives.
         */
        void soListData(String user_id, String goods_name, String area_id, boolean loadmore);
    }

    public interface View extends BaseView {
        void showHotRecode(NearSoBean object);
        void showNearRecode(NearSoBean object);
        void showClearSo(boolean delet);
        void addGwcSucceed();
        void showSoList(List<GoodDataBean> goodList);
    }
}
