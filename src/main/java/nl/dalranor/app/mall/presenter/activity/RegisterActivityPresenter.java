/*
 * Handles two registration email steps: checking an email address and sending a registration email
 * with a user name and id. Both show a progress indicator and hide it on either outcome. Each
 * reports success to the view as true and toasts the failure message otherwise.
 */
package nl.dalranor.app.mall.presenter.activity;

import nl.dalranor.app.mall.base.BasePresenter;
import nl.dalranor.app.mall.contract.acitivity.RegisterActvitvyContract;
import nl.dalranor.app.mall.model.net.BaseSubscriber4;
import nl.dalranor.app.mall.model.request.SendRegisterEmailRequest;
import nl.dalranor.app.mall.model.request.VerifyEmailRequest;

public class RegisterActivityPresenter extends BasePresenter implements RegisterActvitvyContract.Presenter {
    private RegisterActvitvyContract.View view;
    private static final String TAG = "MainPresenter";

    public RegisterActivityPresenter(RegisterActvitvyContract.View view) {
        this.view = view;
    }

    @Override
    public void verifyEmail(String email) {
        view.showProgress();
        new VerifyEmailRequest().getData(email)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber4() {
                    @Override
                    public void onSucceed(String s) {
                        view.hideProgress();
                        view.initVerifyEmail(true);
                    }

                    @Override
                    protected void onFail(String msg) {
                        view.hideProgress();
                        view.toast(msg);
                    }
                });
    }

    @Override
    public void sendEail(String email, String userName, String id) {
        view.showProgress();
        new SendRegisterEmailRequest().getData(email,userName,id)
                .subscribe(new BaseSubscriber4() {
                    @Override
                    public void onSucceed(String s) {
                        view.hideProgress();
                        view.sendState(true);
                    }

                    @Override
                    protected void onFail(String msg) {
                        view.hideProgress();
                        view.toast(msg);
                    }
                });
    }
}
