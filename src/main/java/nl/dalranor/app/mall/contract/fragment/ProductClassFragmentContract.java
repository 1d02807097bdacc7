/*
 * Declares a single void request taking a boolean refresh flag and a single View method taking a
 * List of GoodClassBean.
 */
package nl.dalranor.app.mall.contract.fragment;

import java.util.List;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.bean.GoodClassBean;

public class ProductClassFragmentContract extends BaseContrat {
    public interface Presenter{
        void getAllData(boolean refresh);
    }
    public interface View extends BaseView {
        void showAll(List<GoodClassBean> goodClassBeans);
    }
}
