/*
 * Names its request interface OrderPreview rather than Presenter; three payment calls take an
 * order number and getPreview takes an ocode. The View receives a DataBean, a plain string for
 * startAlipay, a PayBean for startWxPay and a list of PayTypeBean.
 */
package nl.dalranor.app.mall.contract.acitivity;

import java.util.List;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.model.bean.PayBean;
import nl.dalranor.app.mall.model.fastBean.DataBean;
import nl.dalranor.app.mall.model.fastBean.PayTypeBean;

public class OrderPreviewActivityContract extends BaseContrat {

    public interface OrderPreview {
        void getAlipay(String orderNo);

        void getWxPay(String orderNo);

        void getAllPay(String orderNo);

        void getPreview(String ocode);
    }


    public interface View extends BaseView {
        void fillPreview(DataBean list);

        void startAlipay(String list);

        void startWxPay(PayBean bean);

        /**
         * Receives the payment type choices as a list; an empty list is not ruled out by this
         * signature.
         */
        void setPay(List<PayTypeBean> list);
    }

}
