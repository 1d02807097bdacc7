/*
 * Supports a registration fragment. getInfo looks up pickup addresses near a coordinate pair, and
 * register submits the sign-up form; both streams are bound to the view lifecycle. The view from
 * the constructor receives the pickup data or null, the login result, or an error toast.
 */
package nl.dalranor.app.mall.presenter.fragment;

import nl.dalranor.app.mall.contract.fragment.PersonRegisterFragmentContract;
import nl.dalranor.app.mall.model.bean.LoginBean;
import nl.dalranor.app.mall.model.bean.PickupAddressBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.request.PickupAddressRequest;
import nl.dalranor.app.mall.model.request.RegisterRequest;

public class PersonRegisterFragmentPresenter implements PersonRegisterFragmentContract.Presenter {
    private PersonRegisterFragmentContract.View view;

    public PersonRegisterFragmentPresenter(PersonRegisterFragmentContract.View view) {
        this.view = view;
    }


    @Override
    public void getInfo(String jingdu, String weidu) {
        // Passes jingdu and then weidu unchanged as strings.
        new PickupAddressRequest().getNearData(jingdu, weidu)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<PickupAddressBean>() {
                    @Override
                    public void onSucceed(PickupAddressBean bean) {
                        // A null result and a failure both call initInfo(null) and show no
                        // message, so the view sees them the same way.
                        if (bean != null) {
                            view.initInfo(bean);
                        } else {
                            view.initInfo(null);
                        }
                    }

                    @Override
                    protected void onFail(String message) {
                        view.initInfo(null);
                    }
                });
    }

    @Override
    public void register(String loginName,
                         String password,
                         String firstname,
                         String lastname,
                         String company,
                         String street,
                         String postCode,
                         String phone,
                         String city,
                         String country,
                         String pickup_address_id) {
        view.showProgress();
        // The form fields are forwarded in their given order. Two empty strings and the fixed
        // value "ANDROID" are added after pickup_address_id.
        new RegisterRequest().register(
                loginName,
                password,
                firstname,
                lastname,
                company,
                street,
                postCode,
                // phone number is prefixed with the Dutch country code
                "0031" + phone,
                city,
                country,
                pickup_address_id,
                "",
                "",
                "ANDROID")
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<LoginBean>() {
                    @Override
                    public void onSucceed(LoginBean bean) {
                        view.hideProgress();
                        // Progress is hidden before the null check, so a null bean ends the call
                        // without notifying the view any further.
                        if (bean != null) {
                            view.register(bean);
                        }
                    }

                    @Override
                    protected void onFail(String message) {
                        view.hideProgress();
                        view.toast(message);
                    }
                });
    }
}
