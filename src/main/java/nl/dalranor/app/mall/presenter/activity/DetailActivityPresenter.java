/*
 * Presents an order's detail screen: each method starts one network request, composes
 * view.setToLifecycle() onto it and reports back through the contract's View. Most calls show a
 * spinner first with showProgress or showHomeProgress, and both their success and failure
 * callbacks call hideProgress. Failures reach the user as a toast of the message passed to onFail.
 * getWei is the exception: it shows no progress and ignores both outcomes. The presenter keeps no
 * state between calls beyond the View reference.
 */
package nl.dalranor.app.mall.presenter.activity;

import nl.dalranor.app.mall.base.BasePresenter;
import nl.dalranor.app.mall.bean.OrderDetailsBean;
import nl.dalranor.app.mall.contract.acitivity.DetailActivitvyContract;
import nl.dalranor.app.mall.model.fastBean.MdBean;
import nl.dalranor.app.mall.model.fastBean.WuLiuBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.net.BaseSubscriber4;
import nl.dalranor.app.mall.model.request.AgainBuyRequest;
import nl.dalranor.app.mall.model.request.CancelOrderRequest;
import nl.dalranor.app.mall.model.request.DetailRequest;
import nl.dalranor.app.mall.model.request.ShopRequest;

public class DetailActivityPresenter extends BasePresenter implements DetailActivitvyContract.Presenter {

    /**
     * View supplied at construction and used by every callback; the presenter never replaces it.
     */
    private DetailActivitvyContract.View view;

    public DetailActivityPresenter(DetailActivitvyContract.View view) {
        this.view = view;
    }

    @Override
    public void getDetailBean(String orderId) {
        view.showProgress();
        new ShopRequest().getOrderInfo(orderId)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<OrderDetailsBean>() {
                    @Override
                    public void onSucceed(OrderDetailsBean orderDetailsBean) {
                        view.hideProgress();
                        view.showDetail(orderDetailsBean);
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
        view.showHomeProgress();
        // BaseSubscriber4 delivers a String on success, which is toasted before showAginBuy(true)
        // is signalled; a progress started with showHomeProgress is ended with the same
        // hideProgress call used after showProgress.
        new AgainBuyRequest().getData(orderId).compose(view.setToLifecycle()).subscribe(new BaseSubscriber4() {
            @Override
            public void onSucceed(String s) {
                view.hideProgress();
                view.toast(s);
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
        // On success the server string is toasted and quxiaoYueState(true) is signalled; on
        // failure only the toast appears and the state callback is not called, so the view keeps
        // its previous state.
        new CancelOrderRequest().quxiaoData(orderId).compose(view.setToLifecycle()).subscribe(new BaseSubscriber4() {
            @Override
            public void onSucceed(String s) {
                view.hideProgress();
                view.toast(s);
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
    public void getWei(String trackingNumber) {
        // No progress is shown and both callbacks are empty, so the result and any error are
        // discarded.
        new DetailRequest().getWei(trackingNumber).compose(view.setToLifecycle()).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onSucceed(String s) {

            }

            @Override
            protected void onFail(String msg) {

            }
        });
    }

    @Override
    public void dwonMd(String trackingNumber) {
        view.showHomeProgress();
        new DetailRequest().xzMd(trackingNumber).compose(view.setToLifecycle()).subscribe(new BaseSubscriber<MdBean>() {
            @Override
            public void onSucceed(MdBean mdBean) {
                view.hideProgress();
                // A null bean still clears the spinner but skips downMdUrl, so the view is only
                // handed a URL when a bean arrived.
                if (mdBean != null) {
                    view.downMdUrl(mdBean.getDownUrl());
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
    public void checkExpress(String trackingNumber) {
        view.showProgress();
        new DetailRequest().checkExpress(trackingNumber).compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<WuLiuBean>() {
                    @Override
                    public void onSucceed(WuLiuBean wuLiuBean) {
                        view.hideProgress();
                        if (wuLiuBean != null) {
                            view.showExpress(wuLiuBean);
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        // Toast comes before hideProgress here, the reverse of the other failure
                        // paths; both still run.
                        view.toast(msg);
                        view.hideProgress();
                    }
                });
    }

}
