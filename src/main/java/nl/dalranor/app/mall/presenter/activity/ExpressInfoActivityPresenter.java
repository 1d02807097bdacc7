/*
 * Loads express info for one order and leaves the view holding either the received bean or null in
 * every outcome, so the screen always gets a showExpress call after the spinner ends.
 */
package nl.dalranor.app.mall.presenter.activity;

import nl.dalranor.app.mall.base.BasePresenter;
import nl.dalranor.app.mall.contract.acitivity.ExpressInfoActivitvyContract;
import nl.dalranor.app.mall.model.bean.ExpressInfoBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.request.ExpressRequest;

public class ExpressInfoActivityPresenter extends BasePresenter implements ExpressInfoActivitvyContract.Presenter {

    private ExpressInfoActivitvyContract.View view;

    public ExpressInfoActivityPresenter(ExpressInfoActivitvyContract.View view) {
        this.view = view;
    }

    @Override
    public void getData(String orderId) {
        view.showProgress();
        new ExpressRequest().getData(orderId).compose(view.setToLifecycle()).subscribe(new BaseSubscriber<ExpressInfoBean>() {
            @Override
            public void onSucceed(ExpressInfoBean expressInfoBean) {
                view.hideProgress();
                // Both branches call showExpress; passing null makes an empty response look the
                // same to the view as a failed request, where onFail also passes null after its
                // toast.
                if (expressInfoBean != null) {
                    view.showExpress(expressInfoBean);
                }else{
                    view.showExpress(null);
                }
            }

            @Override
            protected void onFail(String msg) {
                view.toast(msg);
                view.hideProgress();
                view.showExpress(null);
            }
        });
    }
}
