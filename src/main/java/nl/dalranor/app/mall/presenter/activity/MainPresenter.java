/*
 * Feeds the main screen with counts and update data. initShopCart, waitPay and getInfoList use raw
 * Reactive Streams Subscribers that request unbounded demand and check ret themselves, routing any
 * ret other than 1 into their own onError so server refusals and transport errors end in one
 * handler. checkVersion uses BaseSubscriber and downApk a raw Subscriber, and neither composes
 * view.setToLifecycle(). No progress indicator is used here.
 */
package nl.dalranor.app.mall.presenter.activity;

import nl.dalranor.app.mall.base.BasePresenter;
import nl.dalranor.app.mall.contract.acitivity.MainActvitvyContract;
import nl.dalranor.app.mall.model.bean.OrderCountBean;
import nl.dalranor.app.mall.model.bean.ShopCountBean;
import nl.dalranor.app.mall.model.fastBean.VersionBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.HttpResult4;
import nl.dalranor.app.mall.model.request.OrderCountRequest;
import nl.dalranor.app.mall.model.request.ShopCountRequest;
import nl.dalranor.app.mall.model.request.UnreadCountAddRequest;
import nl.dalranor.app.mall.model.request.UploadRequest;

import okhttp3.ResponseBody;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class MainPresenter extends BasePresenter implements MainActvitvyContract.Presenter {
    private static final String TAG = "MainPresenter";

    private MainActvitvyContract.View view;

    public MainPresenter(MainActvitvyContract.View view) {
        this.view = view;
    }


    @Override
    public void initShopCart() {
        new ShopCountRequest().initShopCartCount().compose(view.setToLifecycle()).subscribe(new Subscriber<ShopCountBean>() {
            @Override
            public void onSubscribe(Subscription s) {
                // Long.MAX_VALUE requests unbounded demand; a Reactive Streams publisher delivers
                // nothing to onNext until request is called.
                s.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(ShopCountBean shopCountBean) {
                // Only ret == 1 counts as success, and the count becomes a String by
                // concatenation, so 3 is shown as "3"; any other ret is toasted with a fixed
                // message.
                if (shopCountBean.getRet() == 1) {
                    view.showCount(shopCountBean.getData() + "");
                } else {
                    onError(new Throwable("初始化购物车失败"));
                }
            }

            @Override
            public void onError(Throwable t) {
                view.toast(t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public void waitPay() {
        new OrderCountRequest().getOrderData().compose(view.setToLifecycle()).subscribe(new Subscriber<HttpResult<OrderCountBean>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(HttpResult<OrderCountBean> orderCountBeanHttpResult) {
                if (orderCountBeanHttpResult.getRet() == 1) {
                    // The figure comes from getData().getPayWait(); on a ret other than 1 the
                    // server's own message is toasted through onError.
                    view.initWaitPay(orderCountBeanHttpResult.getData().getPayWait());
                } else {
                    onError(new Throwable(orderCountBeanHttpResult.getMsg()));
                }
            }

            @Override
            public void onError(Throwable t) {
                view.toast(t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getInfoList() {
        new UnreadCountAddRequest().getData().compose(view.setToLifecycle()).subscribe(new Subscriber<HttpResult4>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(HttpResult4 httpResult4) {
                if(httpResult4.getRet() ==1){
                    view.showInfoList(httpResult4.getData());
                }else{
                    onError(new Throwable(httpResult4.getMsg()));
                }
            }

            @Override
            public void onError(Throwable t) {
                // Any failure, including a ret other than 1, shows "0" instead of a toast, so the
                // view receives a value in every outcome.
                view.showInfoList("0");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void checkVersion() {
        new UploadRequest().checkVersion().subscribe(new BaseSubscriber<VersionBean>() {
            @Override
            public void onSucceed(VersionBean versionBean) {
                // A null VersionBean or any failure leaves setVersion uncalled.
                if(versionBean!= null){
                    view.setVersion(versionBean);
                }
            }

            @Override
            protected void onFail(String msg) {

            }
        });
    }

    @Override
    public void downApk(String url) {
        new UploadRequest().getData(url).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // The ResponseBody goes straight to the view, which is left to read it; errors are
                // discarded.
                view.expressApk(responseBody);
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


}
