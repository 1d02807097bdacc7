/*
 * Logs a user in: sends username and password with a fixed "ANDROID" value, stores the returned
 * token on the application singleton, then reports success or failure to the view.
 */
package nl.dalranor.app.mall.presenter.activity;

import nl.dalranor.app.mall.MyApplication;
import nl.dalranor.app.mall.base.BasePresenter;
import nl.dalranor.app.mall.contract.acitivity.LoginActvitvyContract;
import nl.dalranor.app.mall.model.bean.LoginBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.request.LoginRequest;

public class LoginActivityPresenter extends BasePresenter implements LoginActvitvyContract.Presenter {
    private static final String TAG = "MainPresenter";

    private LoginActvitvyContract.View view;

    public LoginActivityPresenter(LoginActvitvyContract.View view) {
        this.view = view;
    }


    @Override
    public void login(String username, String password) {
        view.showProgress();
        new LoginRequest().getCities(username, password, "ANDROID")
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<LoginBean>() {
                    @Override
                    public void onSucceed(LoginBean loginBean) {
                        view.hideProgress();
                        // The token is stored before loginSucceed, so the view can use it as soon
                        // as it is told; this line depends on onSucceed receiving a non-null
                        // LoginBean.
                        MyApplication.getInstance().setToken(loginBean.getToken());
                        view.loginSucceed();
                    }

                    @Override
                    protected void onFail(String msg) {
                        view.hideProgress();
                        // The failure message goes to loginFail rather than to a toast, leaving
                        // the view to decide how to show it.
                        view.loginFail(msg);
                    }
                });
    }

}
