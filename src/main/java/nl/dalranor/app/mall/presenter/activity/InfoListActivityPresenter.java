/*
 * Fetches the info list and hands it to the view; no progress is shown before the request, but
 * both outcomes call hideProgress.
 */
package nl.dalranor.app.mall.presenter.activity;

import java.util.List;

import nl.dalranor.app.mall.base.BasePresenter;
import nl.dalranor.app.mall.contract.acitivity.InfoListActivitvyContract;
import nl.dalranor.app.mall.model.bean.InfoListBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.request.InfoListRequest;

public class InfoListActivityPresenter extends BasePresenter implements InfoListActivitvyContract.Presenter {

    private InfoListActivitvyContract.View view;

    public InfoListActivityPresenter(InfoListActivitvyContract.View view) {
        this.view = view;
    }

    @Override
    public void getInfoData() {
        new InfoListRequest().getData()
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<List<InfoListBean>>() {
                    @Override
                    public void onSucceed(List<InfoListBean> infoListBeen) {
                        view.hideProgress();
                        // A null list is dropped silently and failures produce no toast, so in
                        // both cases the view only receives hideProgress.
                        if (infoListBeen != null) {
                            view.showInfo(infoListBeen);
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        view.hideProgress();
                    }
                });
    }
}
