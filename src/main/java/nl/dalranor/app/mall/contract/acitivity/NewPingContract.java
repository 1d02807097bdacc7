/*
 * Pairs a paged getNewGoodData and an addCar taking product id and count as strings with View
 * callbacks for a GoodDataBean list and a data-free addCarSucceed.
 */
package nl.dalranor.app.mall.contract.acitivity;

import java.util.List;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.bean.GoodDataBean;

public class NewPingContract extends BaseContrat {

    public interface Presenter {
        void getNewGoodData(int page);

        void addCar(String productId,String count);
    }

    public interface View extends BaseView {
        void setNewGoodsData(List<GoodDataBean> list);

        void addCarSucceed();
    }

}
