/*
 * Fetches an order list for a user id and token and hands it to the view, hiding the progress
 * indicator on both success and failure. It implements the contract directly rather than extending
 * BasePresenter.
 */
package nl.dalranor.app.mall.presenter.activity;

import nl.dalranor.app.mall.contract.acitivity.PredetermineContract;
import nl.dalranor.app.mall.model.bean.OrdersBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.request.OrdersRequest;

public class PredeterminePresenter implements PredetermineContract.Presenter {
    public PredetermineContract.View view;

    public PredeterminePresenter(PredetermineContract.View view){
        this.view=view;
    }
    @Override
    public void getOrderList(String uuid, String token) {
        view.showHomeProgress();
        // The middle argument is the fixed string "30" on every call.
        new OrdersRequest().getCities(uuid, "30", token)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<OrdersBean>() {
                    @Override
                    public void onSucceed(OrdersBean ordersBean) {
                        view.hideProgress();
                        // A null body still clears the progress indicator but skips showOrderList,
                        // so nothing else reaches the view.
                        if (ordersBean!=null) {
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
}
