/*
 * Declares three void requests and three View methods, taking an ExpressTimeBean, nothing, or a
 * List of FreightBean.
 */
package nl.dalranor.app.mall.contract.acitivity;

import java.util.List;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.model.bean.ExpressTimeBean;
import nl.dalranor.app.mall.model.bean.FreightBean;

public class UpdateYueActivitvyContract extends BaseContrat {
    public interface Presenter {

        /**
         * Five String parameters sit in a row, so the compiler cannot catch swapped arguments;
         * keep the type, sn_id, address, warenummer, leist order.
         */
        void getExpressTime(String type, String sn_id, String address, String warenummer, String leist);
        void getSpand();
        void updateExpressTime(String date, String type, String order_id);
    }

    public interface View extends BaseView {
        void setTime(ExpressTimeBean time);
        void updateExpress();
        void setSpand(List<FreightBean> spand);
    }
}
