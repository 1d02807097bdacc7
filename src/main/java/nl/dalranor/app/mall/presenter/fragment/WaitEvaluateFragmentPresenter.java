/*
 * Presenter for an order-list screen that loads orders a page at a time from two list endpoints,
 * reorders an order, fetches invoice data and confirms receipt. Each call shows a progress
 * indicator, ties the request to the view's lifecycle and hides the indicator in both success and
 * failure handlers. Results reach the view only through its callbacks, and failures become toasts.
 * The view passed to the constructor is the only state held.
 */
package nl.dalranor.app.mall.presenter.fragment;

import java.util.List;

import nl.dalranor.app.mall.base.BasePresenter;
import nl.dalranor.app.mall.contract.fragment.WaitEvaluateFragmentContract;
import nl.dalranor.app.mall.model.bean.DownBean;
import nl.dalranor.app.mall.model.bean.OrdersBean;
import nl.dalranor.app.mall.model.beanTwo.OrderInfoBeans;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.net.BaseSubscriber4;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.request.AgainBuyRequest;
import nl.dalranor.app.mall.model.request.GoodOrderRequest;
import nl.dalranor.app.mall.model.request.InvoiceDownRequest;
import nl.dalranor.app.mall.model.request.OrdersRequest;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class WaitEvaluateFragmentPresenter extends BasePresenter implements WaitEvaluateFragmentContract.Presenter {

   private WaitEvaluateFragmentContract.View view;

    public WaitEvaluateFragmentPresenter(WaitEvaluateFragmentContract.View view){
        this.view = view;
    }

    @Override
    public void getOrderList(String page, String token) {

        view.showProgress();
        // Page size is fixed at "15"; the page number and token are forwarded unchanged as
        // strings.
        new OrdersRequest().getCities(page,"15",token)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<OrdersBean>() {
                    @Override
                    public void onSucceed(OrdersBean ordersBean) {
                        view.hideProgress();
                        // Unlike getOrderList2, the bean is passed on without a null check, so
                        // showOrderList must accept null.
                        view.showOrderList(ordersBean);
                    }

                    @Override
                    protected void onFail(String msg) {
                        view.hideProgress();
                        view.toast(msg);
                    }
                });

    }

    @Override
    public void aginBuy(String orderId) {
        view.showProgress();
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
    public void downInvoice(String orderId) {

        view.showProgress();
        new InvoiceDownRequest().getData(orderId)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<List<DownBean>>() {
                    @Override
                    public void onSucceed(List<DownBean> list) {
                        view.hideProgress();
                        // A null list only hides the indicator; the view gets nothing to render in
                        // that case.
                        if (list != null ) {
                            view.dwonInvoice2(  list);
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
                       // goodOrder is only ever called with true; a ret other than 1 hides the
                       // indicator with no toast or callback.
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
    public void getOrderList2(String page, String token) {

        view.showProgress();
        // Same paging parameters as getOrderList, but a different endpoint and result type,
        // delivered to showOrderListTwo and skipped when null.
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
