/*
 * Pairs one void Presenter request, getData taking a single string, with one View callback that
 * receives an ExpressInfoBean.
 */
package nl.dalranor.app.mall.contract.acitivity;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.model.bean.ExpressInfoBean;

public class ExpressInfoActivitvyContract extends BaseContrat {

    public interface Presenter {
        void getData(String msg);
    }

    public interface View extends BaseView {
        void showExpress(ExpressInfoBean expressBean);
    }

}
