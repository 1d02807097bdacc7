/*
 * Loads all categories for the view. getAllData shows progress, runs AllClassRequest, and reports
 * the result back through a BaseSubscriber, hiding progress on both success and failure.
 */
package nl.dalranor.app.mall.presenter.activity;

import java.util.List;

import nl.dalranor.app.mall.contract.acitivity.AllClassActivitvyContract;
import nl.dalranor.app.mall.model.bean.AllClassBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.request.AllClassRequest;

public class AllClassActivityPresenter implements AllClassActivitvyContract.Presenter {
    private AllClassActivitvyContract.View view;

    public AllClassActivityPresenter(AllClassActivitvyContract.View view) {
        this. view = view;
    }
    @Override
    public void getAllData() {
        view.showProgress();
        AllClassRequest cases = new AllClassRequest();
        // The stream passes through the view's setToLifecycle transformer before subscribing, so
        // the view decides how long the request stays attached to it.
        cases.getData().compose(view.setToLifecycle()).subscribe(new BaseSubscriber<List<AllClassBean>>() {
            @Override
            public void onSucceed(List<AllClassBean>  data) {
                view.hideProgress();
                view.showAll(data);
             }
            @Override
            protected void onFail(String msg) {
                view.hideProgress();
                view.toast(msg);
                // On failure the view still gets showAll, but with null, after the error toast.
                view.showAll(null);
            }
        });
    }
}
