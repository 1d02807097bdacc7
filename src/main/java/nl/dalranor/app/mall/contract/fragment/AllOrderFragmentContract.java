/*
 * Declares nine void Presenter requests and nine View methods. Two list requests with the same
 * signature sit beside two list View methods of different types, OrdersBean and OrderInfoBeans.
 */
package nl.dalranor.app.mall.contract.fragment;

import java.util.List;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.model.bean.DownBean;
import nl.dalranor.app.mall.model.bean.OrdersBean;
import nl.dalranor.app.mall.model.beanTwo.OrderInfoBeans;

public class AllOrderFragmentContract extends BaseContrat {
    public interface Presenter {
        void getOrderList(String type, String y);

        void getOrderList2(String type, String y);

        void aginBuy(String id);

        void confirmGoodOrder(String id);

        void down(String type);

        void cancelOrder(String id);

        void deleteOrder(String id);

        void quxiaoQuJian(String type);
        void quxiaoYue(String type);
    }

    public interface View extends BaseView {
        void showOrderList(OrdersBean body);

        void showOrderListTwo(OrderInfoBeans groups);

        /**
         * downInvoice takes one URL String while downInvoice2 takes a List of DownBean, so any
         * implementing View must handle both forms.
         */
        void downInvoice(String url);

        void downInvoice2(List<DownBean> url);

        void initCanceOrder(boolean b);

        void deleteOrderState(boolean string);

        void showAginBuy(boolean b);

        void goodOrder(boolean b);

        void quxiaoYueState(boolean b);
    }
}
