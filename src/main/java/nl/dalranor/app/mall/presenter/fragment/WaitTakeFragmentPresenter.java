/*
 * Presenter for an order-list screen that loads orders from two list endpoints, confirms receipt,
 * reorders, runs the quxiaoData request and fetches invoice data. Each request is bound to the
 * view's lifecycle, and both its success and failure handlers hide the progress indicator. The
 * success paths report true through a view callback; failures become toasts rather than false
 * callbacks. The view from the constructor is the only state.
 */
package nl.dalranor.app.mall.presenter.fragment;

import java.util.List;

import nl.dalranor.app.mall.base.BasePresenter;
import nl.dalranor.app.mall.contract.fragment.WaitTakeFragmentContract;
import nl.dalranor.app.mall.model.bean.DownBean;
import nl.dalranor.app.mall.model.bean.OrdersBean;
import nl.dalranor.app.mall.model.beanTwo.OrderInfoBeans;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.net.BaseSubscriber4;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.request.AgainBuyRequest;
import nl.dalranor.app.mall.model.request.CancelOrderRequest;
import nl.dalranor.app.mall.model.request.GoodOrderRequest;
import nl.dalranor.app.mall.model.request.InvoiceDownRequest;
import nl.dalranor.app.mall.model.request.OrdersRequest;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class WaitTakeFragmentPresenter  extends BasePresenter implements WaitTakeFragmentContract.Presenter {

    private WaitTakeFragmentContract.View view;

    public WaitTakeFragmentPresenter(WaitTakeFragmentContract.View view){
        this.view = view;
    }

    @Override
    public void getOrderList(String page, String token) {

        // No indicator is shown before this request, yet both handlers call hideProgress, so the
        // view must tolerate hiding an indicator that isn't showing.
        new OrdersRequest().getCities(page,"15",token)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<OrdersBean>() {
                    @Override
                    public void onSucceed(OrdersBean ordersBean) {
                        view.hideProgress();
                        if(ordersBean != null){
                            view.showOrderList(ordersBean);

                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        view.hideProgress();
                       view.toast(msg);
                    }
                });

    }

    @Override
    public void confirmGoodOrder(String orderId) {

        // This screen uses the home-style indicator for confirming receipt.
        view.showHomeProgress();
        new GoodOrderRequest().getData(orderId)
                .compose(view.setToLifecycle())
                .subscribe(new Subscriber<HttpResult>() {
                    @Override
                    public void onSubscribe(Subscription subscription) {
                        subscription.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(HttpResult httpResult) {
                        view.hideProgress();
                        // Only ret == 1 reaches goodOrder(true); any other ret just hides the
                        // indicator, and transport errors are shown as toasts.
                        if(httpResult.getRet() == 1){
                            view.goodOrder(true);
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
    public void aginBuy(String orderId) {

        // Here reordering shows the home-style indicator, while the order-list screen with the
        // same reorder call uses showProgress.
        view.showHomeProgress();
        new AgainBuyRequest().getData(orderId)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber4() {
                    @Override
                    public void onSucceed(String msg) {
                        view.hideProgress();
                        view.toast(msg);
                        view.showAginBuy(true);
                    }

                    @Override
                    protected void onFail(String msg) {
                        view.hideProgress();
                        view.toast(msg);
                    }
                });
    }

    @Override
    public void quxiaoYue(String orderId) {

        view.showProgress();
     // On success the server message is shown as a toast and quxiaoYueState(true) follows; on
     // failure only the toast is shown.
     new CancelOrderRequest().quxiaoData(orderId)
             .compose(view.setToLifecycle())
             .subscribe(new BaseSubscriber4() {
                 @Override
                 public void onSucceed(String msg) {
                     view.hideProgress();
                     view.toast(msg);
                     view.quxiaoYueState(true);
                 }

                 @Override
                 protected void onFail(String msg) {
                     view.hideProgress();
                     view.toast(msg);
                 }
             });
    }

    @Override
    public void down(String orderId) {

        view.showProgress();
        // The invoice list goes to downInvoice2 only when non-null; a null list just clears the
        // indicator.
        new InvoiceDownRequest().getData(orderId)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<List<DownBean>>() {
                    @Override
                    public void onSucceed(List<DownBean> downBean) {
                        view.hideProgress();
                        if (downBean != null ) {
                            view.downInvoice2(  downBean);
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        view.hideProgress();
                        view.toast(msg);
                    }
                });
    }

    @Override
    public void getOrderList2(String page, String token) {

        view.showProgress();
        // Second list endpoint with the same fixed page size of "15"; its OrderInfoBeans result
        // goes to showOrderListTwo, so the view keeps the two list shapes apart.
        new OrdersRequest().getOrderList(page,"15",token)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<OrderInfoBeans>() {
                    @Override
                    public void onSucceed(OrderInfoBeans beans) {
                        view.hideProgress();
                        if(beans != null){
                            view.showOrderListTwo(beans);
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        view.hideProgress();
                        view.toast(msg);
                    }
                });
    }
}
