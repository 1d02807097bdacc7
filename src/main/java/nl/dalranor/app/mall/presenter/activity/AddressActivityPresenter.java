/*
 * Loads data for an address screen: getAddress fetches the user's address list and getErpInvoice
 * fetches invoice entries, each as one request bound to the view through setToLifecycle(). Results
 * go to the view's show methods and failures become toasts. Only getAddress drives a progress
 * indicator.
 */
package nl.dalranor.app.mall.presenter.activity;

import java.util.List;

import nl.dalranor.app.mall.base.BasePresenter;
import nl.dalranor.app.mall.contract.acitivity.AddressActivitvyContract;
import nl.dalranor.app.mall.model.bean.AddressBean;
import nl.dalranor.app.mall.model.fastBean.AddressTwoBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.request.AddressRequest;
import nl.dalranor.app.mall.model.request.InvoiceRequest;

public class AddressActivityPresenter extends BasePresenter implements AddressActivitvyContract.Presenter {

    private AddressActivitvyContract.View view;

    public AddressActivityPresenter(AddressActivitvyContract.View view) {
        this.view = view;
    }

    @Override
    public void getAddress(String userId, String keyword) {
        // Progress is shown before the request and hidden in both callbacks, including when the
        // body is null.
        view.showHomeProgress();
        // keyword is never sent, because the request uses the user id together with the fixed
        // strings "1" and "30".
        new AddressRequest().newAddress(userId, "1", "30")
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<AddressTwoBean>() {
                    @Override
                    public void onSucceed(AddressTwoBean bean) {
                        view.hideProgress();
                        if (bean == null) {
                            return;
                        }
                        view.showAddress(bean.getList());

                    }
                    @Override
                    protected void onFail(String message) {
                        view.hideProgress();
                        view.toast(message);
                    }
                });
    }
    @Override
    public void getErpInvoice() {
        // No progress indicator is shown here, unlike in getAddress.
        new InvoiceRequest().getData()
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<List<AddressBean.DataBean>>() {
                    @Override
                    public void onSucceed(List<AddressBean.DataBean> bean) {
                        // A null or empty list returns without calling showErpInvoice, and no
                        // message is shown.
                        if (bean == null || bean.size() <= 0) {
                            return;
                        }
                        view.showErpInvoice(bean);
                    }

                    @Override
                    protected void onFail(String message) {
                        view.toast(message);
                    }
                });
    }

}
