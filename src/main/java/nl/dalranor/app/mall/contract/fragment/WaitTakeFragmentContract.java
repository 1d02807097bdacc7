/*
 * Declares six void Presenter requests and seven View methods, all also present with identical
 * signatures in AllOrderFragmentContract, leaving out cancelOrder, deleteOrder and quxiaoQuJian.
 */
package nl.dalranor.app.mall.contract.fragment;

import java.util.List;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.model.bean.DownBean;
import nl.dalranor.app.mall.model.bean.OrdersBean;
import nl.dalranor.app.mall.model.beanTwo.OrderInfoBeans;

public class WaitTakeFragmentContract extends BaseContrat {
    public interface Presenter {
        void getOrderList(String type, String y);
        void getOrderList2(String type, String y);
        void aginBuy(String id);
        void confirmGoodOrder(String id);
        /**
         * down takes a String type, and the View offers two download forms: downInvoice with a URL
         * String and downInvoice2 with a List of DownBean.
         */
        void down(String type);

        void quxiaoYue(String type);
    }

    public interface View extends BaseView {
        void showOrderList(OrdersBean ordersBeans);
        void showOrderListTwo(OrderInfoBeans list);

        void downInvoice(String url);
        void downInvoice2(List<DownBean> data);

        void goodOrder(boolean b);
        void showAginBuy(boolean b);

        void quxiaoYueState(boolean b);
    }
}
