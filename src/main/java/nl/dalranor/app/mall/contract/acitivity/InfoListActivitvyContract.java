/*
 * Pairs one argument-free Presenter request with one View callback receiving a list of
 * InfoListBean; the request returns void, so data comes back only through that callback.
 */
package nl.dalranor.app.mall.contract.acitivity;

import java.util.List;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.model.bean.InfoListBean;

public class InfoListActivitvyContract extends BaseContrat {

    public interface Presenter {
        void getInfoData();
    }

    public interface View extends BaseView {
        void showInfo(List<InfoListBean> list);
    }

}
