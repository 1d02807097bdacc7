/*
 * Presenter for the settings screen, whose one action is logging out: it sends the logout request
 * through the view's lifecycle binding and reports the outcome to the view.
 */
package nl.dalranor.app.mall.presenter.activity;

import nl.dalranor.app.mall.contract.acitivity.SetContract;
import nl.dalranor.app.mall.model.net.BaseSubscriber4;
import nl.dalranor.app.mall.model.request.LogOutRequest;

public class SetPresenter implements SetContract.Presenter {
    public SetContract.View view;
    public  SetPresenter(SetContract.View view) {
        this.view =view;
    }
    @Override
    public void logOut() {
        new LogOutRequest().getData().compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber4() {
                    @Override
                    public void onSucceed(String result) {
                        // Success hides progress and passes true to logOutState. Failure toasts
                        // the error instead, so logOutState is only ever called with true.
                        view.hideProgress();
                        view.logOutState(true);
                    }

                    @Override
                    protected void onFail(String error) {
                        view.hideProgress();
                        view.toast(error);
                    }
                });
    }
}
