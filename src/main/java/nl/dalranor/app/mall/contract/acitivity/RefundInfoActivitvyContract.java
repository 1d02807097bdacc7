/*
 * Pairs getRufundData, taking one refund id string, with a View callback receiving a fastBean
 * DataBean, the same type OrderPreviewActivityContract's View receives.
 */
package nl.dalranor.app.mall.contract.acitivity;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.model.fastBean.DataBean;

public class RefundInfoActivitvyContract extends BaseContrat {

    public interface Presenter {
        void getRufundData(String refundId);
    }

    public interface View extends BaseView {
        void showRefun(DataBean data);
    }

}
