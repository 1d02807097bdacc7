/*
 * Extends no base class, unlike the contracts beside it, and nests a Presenter with getOrderList
 * and down plus a View extending BaseView. downInvoice receives one URL string while downInvoice2
 * receives a list of DownBean.
 */
package nl.dalranor.app.mall.contract.acitivity;

import java.util.List;

import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.model.bean.DownBean;
import nl.dalranor.app.mall.model.bean.OrdersBean;

public class MeInvoiceContract {

    public interface Presenter {

        void getOrderList(String id, String userId);

        void down(String tabId);
    }

    public interface View extends BaseView {
        void showOrderList(OrdersBean data);

        void downInvoice(String url);

        void downInvoice2(List<DownBean> down);
    }

}
