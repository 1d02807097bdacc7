/*
 * Pairs two void Presenter requests, one keyed by a String id and one by an int id, with View
 * methods taking a boolean or an order item plus a String.
 */
package nl.dalranor.app.mall.contract.acitivity;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.model.AddressChinaBean.OrdersBean;

public class ReturnOrderActivitvyContract extends BaseContrat {
    public interface Presenter {
        void aginBuy(String id);
        void getRufundData(int id);
    }

    public interface View extends BaseView {
        void showAginBuy(boolean b);
        /**
         * OrdersBean here is the type nested in AddressChinaBean, not the model.bean OrdersBean
         * used by the order-list contracts.
         */
        void showRefun(OrdersBean item,String end);
    }
}
