/*
 * Drives the user info screen. Each public method starts one network request, applies the view's
 * lifecycle transformer and turns the response into calls on the view. Results go to upload,
 * setInfo, setAddress or setUpdateAddress. Failures are toasted, except in getAddress, where they
 * become setAddress(null). The only state is the view passed in at construction, which every
 * callback uses. The methods need no call order, since each request stands alone.
 */
package nl.dalranor.app.mall.presenter.activity;

import java.io.File;

import nl.dalranor.app.mall.contract.acitivity.UserInfoContract;
import nl.dalranor.app.mall.model.bean.MeInfoBean;
import nl.dalranor.app.mall.model.bean.PickupAddressBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.net.BaseSubscriber4;
import nl.dalranor.app.mall.model.net.HttpResult4;
import nl.dalranor.app.mall.model.request.MeInfoRequest;
import nl.dalranor.app.mall.model.request.PickupAddressRequest;
import nl.dalranor.app.mall.model.request.UploadRequest;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class UserInfoPresenter implements UserInfoContract.Presenter {

    /**
     * The screen that every callback reports to. It is set once in the constructor, but it is
     * public, so code outside this class can also reach it.
     */
    public UserInfoContract.View view;

    public UserInfoPresenter(UserInfoContract.View view) {
        this.view = view;
    }

    /**
     * Uploads the image at the given local path as a multipart form field named "image" that
     * carries the file's own name. For example, "/sdcard/a.jpg" is sent with the file name
     * "a.jpg". Progress is shown with the home indicator and hidden on every outcome.
     */
    @Override
    public void uploadImg(String url) {
            view.showHomeProgress();
            File file = new File(url);
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part photoPart = MultipartBody.Part.createFormData("image", file.getName(), photoRequestBody);
            new UploadRequest().getData(photoPart)
                    .compose(view.setToLifecycle())
                    .subscribe(new Subscriber<HttpResult4>() {

                        @Override
                        public void onNext(HttpResult4 data) {
                            view.hideProgress();
                            // A ret of 1 passes the returned data to view.upload. Any other value
                            // is rerouted through onError with the server message, so progress is
                            // hidden a second time and the message is toasted.
                            if (data.getRet()==1){
                                view.upload(data.getData());
                            }else {
                                onError(new Throwable(data.getMsg()));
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

                        @Override
                        public void onSubscribe(Subscription s) {
                            // Asks for unbounded demand. Under Reactive Streams a publisher emits
                            // nothing until request is called, so without this onNext would never
                            // run.
                            s.request(Long.MAX_VALUE);
                        }
                    });
    }

    /**
     * Loads the current user's profile and hands a non-null bean to setInfo. A null bean leaves
     * the view unchanged apart from hiding progress. This method shows no progress itself, but it
     * hides it on both outcomes.
     */
    @Override
    public void getInfo() {
        new MeInfoRequest().getData()
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<MeInfoBean>() {
                    @Override
                    public void onSucceed(MeInfoBean bean) {
                        view.hideProgress();
                        if (bean != null) {
                            view.setInfo(bean);
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        view.hideProgress();
                        view.toast(msg);
                    }
                });
    }

    /**
     * Asks for pickup address data near the given longitude and latitude strings. Unlike the other
     * methods, a failure is not toasted. A null bean and a failed request both end in
     * setAddress(null), so the view has to treat null as no address.
     */
    @Override
    public void getAddress(String lon, String lat) {
        new PickupAddressRequest().getNearData(lon, lat)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<PickupAddressBean>() {
                    @Override
                    public void onSucceed(PickupAddressBean bean) {
                        view.hideProgress();
                        if (bean != null) {
                            view.setAddress(bean);
                        }else {
                            view.setAddress(null);
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        view.hideProgress();
                        view.setAddress(null);
                    }
                });
    }

    /**
     * Sends the address fields in the order they were received and passes the server's string
     * reply to setUpdateAddress. On failure the message is toasted before progress is hidden.
     */
    @Override
    public void updateAddress(String company, String firstname, String lastname, String address, String postcode, String city, String telephone, String token, String default1, String id) {
        new MeInfoRequest().getAddress(company, firstname, lastname, address, postcode, city, telephone, token, default1, id)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber4() {
                    @Override
                    public void onSucceed(String t) {
                        view.hideProgress();
                        view.setUpdateAddress(t);
                    }

                    @Override
                    protected void onFail(String msg) {
                        view.toast(msg);
                        view.hideProgress();
                    }
                });
    }


}
