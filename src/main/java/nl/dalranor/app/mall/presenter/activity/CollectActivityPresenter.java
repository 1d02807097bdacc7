/*
 * Keeps the view it is constructed with and extends BasePresenter, but adds no methods beyond its
 * constructor.
 */
package nl.dalranor.app.mall.presenter.activity;

import nl.dalranor.app.mall.base.BasePresenter;
import nl.dalranor.app.mall.contract.acitivity.CollectActivitvyContract;

public class CollectActivityPresenter extends BasePresenter implements CollectActivitvyContract.Presenter {

    private CollectActivitvyContract.View view;

    public CollectActivityPresenter(CollectActivitvyContract.View view) {
        this.view = view;
    }

}
