/*
 * Sends address and invoice changes for an address-edit screen and reports each outcome to its
 * view. Three methods post a field map through AddAddressRequest.commit and differ in how they
 * report success; the others delete, update by id, update an invoice or look up streets. Methods
 * that use BaseSubscriber4 leave the success-or-failure decision to it, while those with a raw
 * Subscriber check getRet() == 1 themselves. Several callbacks hide progress, but only
 * deleteAddress shows it.
 */
package nl.dalranor.app.mall.presenter.activity;

import java.util.Map;

import nl.dalranor.app.mall.base.BasePresenter;
import nl.dalranor.app.mall.contract.acitivity.AddressApdateActivitvyContract;
import nl.dalranor.app.mall.model.bean.PickupAddressBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber4;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.HttpResult3;
import nl.dalranor.app.mall.model.net.HttpResult4;
import nl.dalranor.app.mall.model.request.AddAddressRequest;
import nl.dalranor.app.mall.model.request.PickupAddressRequest;
import nl.dalranor.app.mall.model.request.UpdateAddressRequest;
import nl.dalranor.app.mall.model.request.UpdateInvoiceRequest;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class AddressApdateActivitvyPresenter extends BasePresenter implements AddressApdateActivitvyContract.Presenter {

    /**
     * The presenter's only state, set by the constructor and written to by every callback.
     */
    private AddressApdateActivitvyContract.View view;

    public AddressApdateActivitvyPresenter(AddressApdateActivitvyContract.View view) {
        this.view = view;
    }

    @Override
    public void deleteAddress(String id,String type) {
        // The type argument is not used, so only id reaches the request.
        view.showProgress();
        new UpdateAddressRequest().deleteAddress(id)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber4() {
                    @Override
                    public void onSucceed(String s) {
                        view.hideProgress();
                        view.toast(s);
                        // Only success calls deleteState(true); a failure hides progress and shows
                        // a toast, with no deleteState call.
                        view.deleteState(true);
                    }

                    @Override
                    protected void onFail(String message) {
                        view.hideProgress();
                        view.toast(message);
                    }
                });
    }

    @Override
    public void getStreet(String cityid, String keyword) {
        new PickupAddressRequest().getNearData(cityid,keyword)
                .compose(view.setToLifecycle())
                .subscribe(new Subscriber<HttpResult<PickupAddressBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // A raw Subscriber receives nothing until it requests, so Long.MAX_VALUE
                        // lifts the limit for the single response.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(HttpResult<PickupAddressBean> bean) {
                        // showStreed's second argument is true whenever a response arrives. A ret
                        // of 1 passes the data with an empty message, and any other ret passes
                        // null with the server message. Only onError passes false, again with an
                        // empty message, so the view can tell a transport failure from a refusal
                        // by the server.
                        if (bean.getRet() == 1) {
                            view.showStreed(bean.getData(), true,"");
                        } else {
                            view.showStreed(null, true,bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.showStreed(null, false,"");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void addInvoice(Map<String, String> map) {

        // Same request as addPandinfo and addAddress; this variant shows the server text as a
        // toast and then reports success through showApdateAddress(true).
        new AddAddressRequest().commit(map)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber4() {
                    @Override
                    public void onSucceed(String s) {
                        view.hideProgress();
                        view.toast(s);
                        view.showApdateAddress(true);
                    }

                    @Override
                    protected void onFail(String message) {
                        view.hideProgress();
                        view.toast(message);
                    }

                });
    }

    @Override
    public void updateInvoice(String typeId, String pickupId, String fullname, String mobile, String country, String postcode, String doorNo, String street,
                              String city, String isDefault, String statusId,String firmName,String firmKvkCode,String firmVatCode) {
        // No progress calls here. Success ignores the returned string and only calls
        // showApdateAddress(true), while failure shows a toast.
        new UpdateInvoiceRequest().getData(typeId, pickupId, fullname, mobile, country, postcode, doorNo, street, city, isDefault, statusId,firmName,firmKvkCode,firmVatCode)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber4() {
                    @Override
                    public void onSucceed(String bean) {
                        view.showApdateAddress(true);
                    }

                    @Override
                    protected void onFail(String message) {
                        view.toast(message);
                    }
                });
    }

    @Override
    public void addPandinfo(Map<String, String> map) {

        // Same request as addInvoice, but success calls addPandinfoSuccess instead.
        new AddAddressRequest().commit(map)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber4() {
                    @Override
                    public void onSucceed(String s) {
                        view.hideProgress();
                        view.toast(s);
                        view.addPandinfoSuccess();
                    }

                    @Override
                    protected void onFail(String message) {
                        view.hideProgress();
                        view.toast(message);
                    }

                });
    }
    @Override
    public void apdateAdderssTwo(String id,Map<String, String> map) {
        // Updates one address by id with a PUT of a caller-built field map. The callbacks mirror
        // addAddress, but success calls addPandinfoSuccess.
        new UpdateAddressRequest().updateAddress(id,map)
                .compose(view.setToLifecycle())
                .subscribe(new Subscriber<HttpResult3>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        view.hideProgress();
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(HttpResult3 bean) {
                        view.hideProgress();
                        // The server message is shown as a toast for every response, before ret is
                        // checked.
                        view.toast(bean.getMsg());
                        // A ret of 1 counts as success. Any other value goes to this subscriber's
                        // own onError with the message wrapped in a Throwable, and onError hides
                        // progress and shows that message as a toast.
                        if (bean.getRet() == 1) {
                            view.addPandinfoSuccess();
                        } else {
                            onError(new Throwable(bean.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.hideProgress();
                        view.toast(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void addAddress(Map<String, String> map) {

        // Subscribes without the view's setToLifecycle() transformer, unlike every other method in
        // this class.
        new AddAddressRequest().commit(map)
                .subscribe(new Subscriber<HttpResult4>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(HttpResult4 bean) {
                        view.hideProgress();
                        // A ret of 1 calls showApdateAddress(true); any other ret only shows the
                        // server message as a toast.
                        if (bean.getRet() == 1) {
                            view.showApdateAddress(true);
                        } else {
                            view.toast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Transport errors show the Throwable's message as a toast.
                        view.hideProgress();
                        view.toast(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
