/*
 * Presenter for an order-list screen that loads a page of orders and cancels an order. Both calls
 * show the standard progress indicator, bind the request to the view's lifecycle and hide the
 * indicator on success and on failure. Failures are shown as toasts, and the view passed to the
 * constructor is the only state.
 */
package nl.dalranor.app.mall.presenter.fragment;

import nl.dalranor.app.mall.contract.fragment.WaitPayFragmentContract;
import nl.dalranor.app.mall.model.beanTwo.OrderInfoBeans;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.net.BaseSubscriber4;
import nl.dalranor.app.mall.model.request.CancelOrderRequest;
import nl.dalranor.app.mall.model.request.OrdersRequest;

public class WaitPayFragmentPresenter   implements WaitPayFragmentContract.Presenter {

  private WaitPayFragmentContract.View view;

    public WaitPayFragmentPresenter(WaitPayFragmentContract.View view){
        this.view = view;
    }

    @Override
    public void getOrderList(String page, String token) {

        view.showProgress();
        // Page size is fixed at "15"; a null bean hides the indicator but skips showOrderList.
        new OrdersRequest().getOrderList(page,"15",token)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<OrderInfoBeans>() {
                    @Override
                    public void onSucceed(OrderInfoBeans ordersBean) {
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
    public void cancelOrder(String orderId) {
        view.showProgress();
     // Success shows the server's message and then calls initCanceOrder(true); failure only shows
     // a toast, so initCanceOrder is never called with false.
     new CancelOrderRequest().getData2(orderId)
             .compose(view.setToLifecycle())
             .subscribe(new BaseSubscriber4() {
                 @Override
                 public void onSucceed(String msg) {
                     view.hideProgress();
                     view.toast(msg);
                     view.initCanceOrder(true);
                 }

                 @Override
                 protected void onFail(String msg) {
                     view.hideProgress();
                     view.toast(msg);
                 }
             });
    }
}
