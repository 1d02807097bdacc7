/*
 * Declares a list request and a cancel-by-id request, with View methods taking OrderInfoBeans or a
 * boolean; unlike the other order contracts, it has no OrdersBean list method.
 */
package nl.dalranor.app.mall.contract.fragment;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.model.beanTwo.OrderInfoBeans;

public class WaitPayFragmentContract extends BaseContrat {
    public interface Presenter {
        void getOrderList(String type, String y);

        void cancelOrder(String id);
    }

    public interface View extends BaseView {
        void showOrderList(OrderInfoBeans body);

        void initCanceOrder(boolean b);
    }
}
