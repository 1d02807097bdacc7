/*
 * Drives company registration. getImg fetches an image bean for the form, and register submits the
 * filled-in fields and hands the returned login bean to the view. The two calls are independent
 * requests. The view passed to the constructor is the only state.
 */
package nl.dalranor.app.mall.presenter.fragment;

import nl.dalranor.app.mall.contract.fragment.CompanyRegisterFragmentContract;
import nl.dalranor.app.mall.model.bean.ImgBean;
import nl.dalranor.app.mall.model.bean.LoginBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.request.ImgRequest;
import nl.dalranor.app.mall.model.request.RegisterRequest;

public class CompanyRegisterFragmentPresenter implements CompanyRegisterFragmentContract.Presenter {
    private CompanyRegisterFragmentContract.View view;

    public CompanyRegisterFragmentPresenter(CompanyRegisterFragmentContract.View view) {
        this.view = view;
    }

    /**
     * Neither outcome touches progress. A null bean is dropped, and a failure is toasted.
     */
    @Override
    public void getImg() {
        new ImgRequest().getData()
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<ImgBean>() {
                    @Override
                    public void onSucceed(ImgBean data) {
                        if (data != null) {
                            view.getImg(data);
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        view.toast(msg);
                    }
                });
    }

    @Override
    public void register(String email, String password, String password2, String company, String vat_no, String vat, String yzm, String mobile, String store, String postcode, String firstname, String lastname, String referral_code) {
            // The mobile number gets the fixed prefix "0031", so "612345678" is sent as
            // "0031612345678". The fixed string "ANDROID" is added after referral_code.
            view.showProgress();
            new RegisterRequest().register(email, password, password2, company, vat_no, vat, yzm, "0031" + mobile, store, postcode, firstname, lastname, referral_code, "ANDROID")
                    .compose(view.setToLifecycle())
                    .subscribe(new BaseSubscriber<LoginBean>() {
                        @Override
                        public void onSucceed(LoginBean data) {
                            view.hideProgress();
                            if (data != null) {
                                view.register(data);
                            }
                        }

                        @Override
                        protected void onFail(String msg) {
                            view.hideProgress();
                            // For either of these two exact messages the view gets register(null)
                            // instead of a toast, so it must accept null there. Any other message
                            // is toasted.
                            if (msg.equals("请刷新验证码") || msg.equals("验证码输入错误")) {
                                view.register(null);
                            } else {
                                view.toast(msg);
                            }
                        }
                    });
    }

}
