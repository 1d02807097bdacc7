/*
 * Pairs the all-categories view, which shows progress and receives the category list, with a
 * presenter that loads that list on request.
 */
package nl.dalranor.app.mall.contract.acitivity;

import java.util.List;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.model.bean.AllClassBean;

public class AllClassActivitvyContract extends BaseContrat{

    public interface  View extends BaseView {
        /**
         * Receives null when loading fails, so implementations must handle a null list.
         */
        void showAll(List<AllClassBean> data);
    }
    public interface Presenter{
        void getAllData();
    }
}
