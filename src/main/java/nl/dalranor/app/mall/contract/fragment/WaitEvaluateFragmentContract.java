/*
 * Declares five void Presenter requests and six View methods; it repeats the list, aginBuy and
 * confirm members of AllOrderFragmentContract but asks for invoices with downInvoice(String id).
 */
package nl.dalranor.app.mall.contract.fragment;

import java.util.List;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.model.bean.DownBean;
import nl.dalranor.app.mall.model.bean.OrdersBean;
import nl.dalranor.app.mall.model.beanTwo.OrderInfoBeans;

public class WaitEvaluateFragmentContract extends BaseContrat {
    public interface Presenter {
        void getOrderList(String type, String y);
        void getOrderList2(String type, String y);
        void aginBuy(String id);
        void confirmGoodOrder(String id);
        void downInvoice(String id);
    }

    public interface View extends BaseView {

        void showOrderList(OrdersBean list);
        void showOrderListTwo(OrderInfoBeans list);

        /**
         * dwonInvoice takes one String and dwonInvoice2 takes a List of DownBean, the same pair of
         * shapes as in the other order contracts.
         */
        void dwonInvoice(String url);
        void dwonInvoice2(List<DownBean> data);
        void goodOrder(boolean b);
        void showAginBuy(boolean b);
    }
}
