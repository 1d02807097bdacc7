/*
 * Backs the personal-centre fragment. It checks the stored login token, and it loads the profile,
 * order counts, unread count, logout and an app download, passing each result to the view held
 * since construction. The login check reads the token from the MyApplication singleton. Each other
 * method sends one request, and all of them except downApk bind their streams to the view
 * lifecycle. Failures show as toasts, except for the unread count, which falls back to "0".
 */
package nl.dalranor.app.mall.presenter.fragment;

import nl.dalranor.app.mall.MyApplication;
import nl.dalranor.app.mall.contract.fragment.MeCenterFragmentContract;
import nl.dalranor.app.mall.model.bean.MeInfoBean;
import nl.dalranor.app.mall.model.bean.OrderCountBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.net.BaseSubscriber4;
import nl.dalranor.app.mall.model.net.HttpResult4;
import nl.dalranor.app.mall.model.request.DownloadRequest;
import nl.dalranor.app.mall.model.request.LogOutRequest;
import nl.dalranor.app.mall.model.request.MeInfoRequest;
import nl.dalranor.app.mall.model.request.OrderCountRequest;
import nl.dalranor.app.mall.model.request.UnreadCountAddRequest;

import okhttp3.ResponseBody;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class MeCenterPresenter implements MeCenterFragmentContract.Presenter {

    public MeCenterFragmentContract.View view;

    public MeCenterPresenter(MeCenterFragmentContract.View view) {
        this.view = view;
    }

    @Override
    public void loginState() {
        // Logged in means a token that is both non-null and non-empty. Both checks read the
        // singleton when this method is called.
        if (MyApplication.getInstance().getToken() != null && MyApplication.getInstance().getToken().length() > 0) {
            view.isLogin(true);
        } else {
            view.isLogin(false);
        }
    }

    @Override
    public void getMeInfo() {
        new MeInfoRequest().getData()
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<MeInfoBean>() {
                    @Override
                    public void onSucceed(MeInfoBean bean) {
                        if (bean != null) {
                            view.headImg(bean);
                        }
                    }

                    @Override
                    protected void onFail(String message) {
                        view.toast(message);
                    }
                });
    }

    @Override
    public void getOrder() {
        new OrderCountRequest().getOrderData()
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<OrderCountBean>() {
                    @Override
                    public void onSucceed(OrderCountBean bean) {
                        // Unlike getMeInfo, the bean goes to initOrderCount even when it is null.
                        view.initOrderCount(bean);
                    }

                    @Override
                    protected void onFail(String message) {
                        view.toast(message);
                    }
                });
    }

    @Override
    public void getInfoList() {
        new UnreadCountAddRequest().getData()
                .compose(view.setToLifecycle())
                .subscribe(new Subscriber<HttpResult4>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(HttpResult4 bean) {
                        // Here a ret of 1 marks success and the data string goes to the view. Any
                        // other ret is routed to onError with the server message.
                        if (bean.getRet() == 1) {
                            view.showInfoList(bean.getData());
                        } else {
                            onError(new Throwable(bean.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Every error, including a ret other than 1, sets the unread count to "0"
                        // instead of showing a message. The view therefore gets a value in each
                        // case.
                        view.showInfoList("0");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void logOut() {
        new LogOutRequest().getData()
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber4() {
                    @Override
                    public void onSucceed(String bean) {
                        // The returned string is ignored. Any successful response counts as logged
                        // out.
                        view.logOutState(true);
                    }

                    @Override
                    protected void onFail(String message) {
                        view.toast(message);
                    }
                });
    }

    @Override
    public void downApk() {
        // Downloads from a fixed address instead of a parameter and hands the raw body to the
        // view. Unlike the other requests in this class, it is not bound to the view lifecycle.
        new DownloadRequest().getData("https://downloads.example/app_files/express_v1.0_1_20171206.apk")
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        view.expressApk(responseBody);
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.toast("下载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
