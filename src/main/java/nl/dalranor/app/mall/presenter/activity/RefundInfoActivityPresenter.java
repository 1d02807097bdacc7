/*
 * Loads an order's details by code and shows them only when they include refund information.
 * Anything else is treated as a failure, so the view always ends with the progress hidden and
 * either the refund shown or a toast.
 */
package nl.dalranor.app.mall.presenter.activity;

import nl.dalranor.app.mall.base.BasePresenter;
import nl.dalranor.app.mall.contract.acitivity.RefundInfoActivitvyContract;
import nl.dalranor.app.mall.model.fastBean.DataBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.request.DetailRequest;

public class RefundInfoActivityPresenter extends  BasePresenter implements RefundInfoActivitvyContract.Presenter{

    private  RefundInfoActivitvyContract.View view;
    public RefundInfoActivityPresenter( RefundInfoActivitvyContract.View view){
        this.view=view;
    }
    @Override
    public void getRufundData(String order_code) {
        view.showHomeProgress();
        new DetailRequest().getData2(order_code)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<DataBean>() {
                    @Override
                    public void onSucceed(DataBean dataBean) {
                        view.hideProgress();
                        // A null DataBean, or one without a refund part, is routed to onFail with
                        // the literal text "500". That text becomes the toast, and hideProgress
                        // runs a second time there.
                        if (dataBean!=null && dataBean.getRefundBean()!=null){
                            view.showRefun(dataBean);
                        }else {
                            onFail("500");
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
