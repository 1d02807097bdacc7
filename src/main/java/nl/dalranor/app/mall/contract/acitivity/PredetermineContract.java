/*
 * Pairs getOrderList, with page and pageSize passed as strings rather than ints, with a View
 * callback receiving an OrdersBean.
 */
package nl.dalranor.app.mall.contract.acitivity;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.model.bean.OrdersBean;

public class PredetermineContract extends BaseContrat {

    public interface Presenter {
        void getOrderList(String page,String pageSize);
    }

    public interface View extends BaseView {
        void showOrderList(OrdersBean ordersBean);
    }

}
