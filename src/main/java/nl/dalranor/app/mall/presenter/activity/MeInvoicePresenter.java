/*
 * Backs an invoice screen with two requests: getOrderList loads one page of orders for a given
 * position, and down fetches a list of DownBean entries for an id. Both show progress first, clear
 * it on either outcome, toast failures and forward only non-null results. Unlike the other
 * presenters here it does not extend BasePresenter, and its view field is public.
 */
package nl.dalranor.app.mall.presenter.activity;

import java.util.List;

import nl.dalranor.app.mall.contract.acitivity.MeInvoiceContract;
import nl.dalranor.app.mall.model.bean.DownBean;
import nl.dalranor.app.mall.model.bean.OrdersBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.request.InvoiceDownRequest;
import nl.dalranor.app.mall.model.request.OrdersRequest;

public class MeInvoicePresenter implements MeInvoiceContract.Presenter {
    public MeInvoiceContract.View view;

    public MeInvoicePresenter(MeInvoiceContract.View view) {
        this.view = view;
    }

    @Override
    public void getOrderList(String position, String page) {
        view.showProgress();
        // The fixed "15" sits between position and page; callers supply only those two values.
        new OrdersRequest().getCities(position, "15", page).compose(view.setToLifecycle()).subscribe(new BaseSubscriber<OrdersBean>() {
            @Override
            public void onSucceed(OrdersBean o) {
                view.hideProgress();
                if (o != null) {
                    view.showOrderList(o);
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
    public void down(String id) {
        view.showProgress();
        new InvoiceDownRequest().getData(id).compose(view.setToLifecycle()).subscribe(new BaseSubscriber<List<DownBean>>() {
            @Override
            public void onSucceed(List<DownBean> downBeen) {
                view.hideProgress();
                // A null list still clears the spinner but skips downInvoice2 without a toast, so
                // the user sees no result and no error.
                if (downBeen != null) {
                    view.downInvoice2(downBeen);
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
