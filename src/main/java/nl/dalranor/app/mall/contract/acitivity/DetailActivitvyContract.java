/*
 * Keys most Presenter requests by an order number string, getDetailBean by an order id and
 * checkExpress by a ship code, all returning void. Results come back through View: an
 * OrderDetailsBean, a WuLiuBean, a string in downMdUrl and booleans in showAginBuy and
 * quxiaoYueState.
 */
package nl.dalranor.app.mall.contract.acitivity;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.bean.OrderDetailsBean;
import nl.dalranor.app.mall.model.fastBean.WuLiuBean;

public class DetailActivitvyContract extends BaseContrat {

    public interface Presenter {
        void getDetailBean(String orderId);

        void getWei(String orderNo);

        void aginBuy(String orderNo);

        void quxiaoYue(String orderNo);

        void checkExpress(String shipCode);

        void dwonMd(String orderNo);
    }

    public interface View extends BaseView {
        void showDetail(OrderDetailsBean detailBean);

        void downMdUrl(String s);

        /**
         * isOk reports only success or failure; no message or reason is passed along.
         */
        void showAginBuy(boolean isOk);

        void quxiaoYueState(boolean isOk);

        void showExpress(WuLiuBean bean);
    }

}
