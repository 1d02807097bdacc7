/*
 * Backs the order list fragment. It loads pages of orders and runs single-order actions, each
 * keyed by the token it is given. Each method sends one request, binds it to the view's lifecycle
 * transformer and reports back through a matching view callback. Every outcome hides the progress
 * indicator, and every failure is toasted. The view passed to the constructor is the only state
 * and is shared by all callbacks.
 */
package nl.dalranor.app.mall.presenter.fragment;

import java.util.List;

import nl.dalranor.app.mall.base.BasePresenter;
import nl.dalranor.app.mall.contract.fragment.AllOrderFragmentContract;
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

public class AllOrderFragmentPresenter extends BasePresenter implements AllOrderFragmentContract.Presenter {

    private AllOrderFragmentContract.View view;

    public AllOrderFragmentPresenter(AllOrderFragmentContract.View view) {
        this.view = view;
    }

    /**
     * Fetches one page of orders. The page size argument is fixed at the string "15", while page
     * is passed through unchanged. A null bean is dropped after hiding progress. This method shows
     * no progress itself.
     */
    @Override
    public void getOrderList(String token, String page) {
        new OrdersRequest().getCities(token, 15 + "", page)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<OrdersBean>() {
                    @Override
                    public void onSucceed(OrdersBean bean) {
                        view.hideProgress();
                        if (bean != null) {
                            view.showOrderList(bean);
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
     * Makes the same CancelOrderRequest.getData2 call as cancelOrder. On success, though, it only
     * reports deleteOrderState(true) without toasting the reply, and it uses the home progress
     * indicator.
     */
    @Override
    public void deleteOrder(String token) {
        view.showHomeProgress();
        new CancelOrderRequest().getData2(token)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber4() {
                    @Override
                    public void onSucceed(String t) {
                        view.hideProgress();
                        view.deleteOrderState(true);
                    }

                    @Override
                    protected void onFail(String msg) {
                        view.hideProgress();
                        view.toast(msg);
                    }
                });
    }


    /**
     * On success the server's reply string is toasted before showAginBuy(true). The user sees the
     * message even though the view only receives a flag.
     */
    @Override
    public void aginBuy(String token) {
        view.showHomeProgress();
        new AgainBuyRequest().getData(token)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber4() {
                    @Override
                    public void onSucceed(String t) {
                        view.hideProgress();
                        view.toast(t);
                        view.showAginBuy(true);
                    }

                    @Override
                    protected void onFail(String msg) {
                        view.hideProgress();
                        view.toast(msg);
                    }
                });
    }

    /**
     * On success it toasts the reply and then calls initCanceOrder(true). It uses showProgress
     * rather than showHomeProgress.
     */
    @Override
    public void cancelOrder(String token) {
        view.showProgress();
        new CancelOrderRequest().getData2(token)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber4() {
                    @Override
                    public void onSucceed(String t) {
                        view.hideProgress();
                        view.toast(t);
                        view.initCanceOrder(true);
                    }

                    @Override
                    protected void onFail(String msg) {
                        view.hideProgress();
                        view.toast(msg);
                    }
                });
    }

    /**
     * The raw Subscriber exposes the ret code. Only ret 1 calls goodOrder(true). Any other ret
     * just hides progress, with no toast and no callback.
     */
    @Override
    public void confirmGoodOrder(String token) {
            view.showHomeProgress();
            new GoodOrderRequest().getData(token)
                    .compose(view.setToLifecycle())
                    .subscribe(new Subscriber<HttpResult>() {
                        @Override
                        public void onSubscribe(Subscription s) {
                            // Unbounded demand is needed, or the publisher never delivers onNext.
                            s.request(Long.MAX_VALUE);
                        }

                        @Override
                        public void onNext(HttpResult data) {
                            view.hideProgress();
                            if (data.getRet()==1){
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

    /**
     * Calls CancelOrderRequest.quxiaoData. On success it toasts the reply and reports
     * quxiaoYueState(true).
     */
    @Override
    public void quxiaoYue(String token) {
        view.showProgress();
        new CancelOrderRequest().quxiaoData(token)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber4() {
                    @Override
                    public void onSucceed(String t) {
                        view.hideProgress();
                        view.toast(t);
                        view.quxiaoYueState(true);
                    }

                    @Override
                    protected void onFail(String msg) {
                        view.hideProgress();
                        view.toast(msg);
                    }
                });
    }

    /**
     * Fetches the download entries for the token and passes the list to downInvoice2. A null list
     * is dropped, but an empty list is still passed on.
     */
    @Override
    public void down(String token) {
        view.showProgress();
        new InvoiceDownRequest().getData(token)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<List<DownBean>>() {
                    @Override
                    public void onSucceed(List<DownBean> bean) {
                        view.hideProgress();
                        if (bean!=null){
                            view.downInvoice2(bean);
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
     * Reports success through the same quxiaoYueState(true) as quxiaoYue, so the view cannot tell
     * which of the two succeeded. The reply string is not shown.
     */
    @Override
    public void quxiaoQuJian(String token) {
        view.showHomeProgress();
        new CancelOrderRequest().quxiaoQuJian(token)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onSucceed(String t) {
                        view.hideProgress();
                        view.quxiaoYueState(true);
                    }

                    @Override
                    protected void onFail(String msg) {
                        view.hideProgress();
                        view.toast(msg);
                    }
                });
    }

    /**
     * Uses the same fixed page size "15" as getOrderList, but goes through
     * OrdersRequest.getOrderList with t passed as is. Results go to showOrderListTwo.
     */
    @Override
    public void getOrderList2(String token, String t) {
        new OrdersRequest().getOrderList(token, 15 + "", t)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<OrderInfoBeans>() {
                    @Override
                    public void onSucceed(OrderInfoBeans bean) {
                        view.hideProgress();
                        if (bean != null) {
                            view.showOrderListTwo(bean);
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
