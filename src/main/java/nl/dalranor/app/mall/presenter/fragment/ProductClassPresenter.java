/*
 * Loads all goods classes for a product-class fragment and passes the list to the view. Failures
 * are shown as a toast message. The request is bound to the view lifecycle, and progress covers
 * the whole call.
 */
package nl.dalranor.app.mall.presenter.fragment;

import java.util.List;

import nl.dalranor.app.mall.bean.GoodClassBean;
import nl.dalranor.app.mall.contract.fragment.ProductClassFragmentContract;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.request.ShopRequest;

public class ProductClassPresenter implements ProductClassFragmentContract.Presenter {
    public ProductClassFragmentContract.View view;

    public ProductClassPresenter(ProductClassFragmentContract.View view) {
        this.view = view;
    }

    @Override
    public void getAllData(boolean showProgress) {
        // Progress is shown on every call and hidden in both onSucceed and onFail.
        view.showProgress();
        new ShopRequest().getGoodClass()
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<List<GoodClassBean>>() {
                    @Override
                    public void onSucceed(List<GoodClassBean> bean) {
                        view.hideProgress();
                        view.showAll(bean);
                    }

                    @Override
                    protected void onFail(String message) {
                        view.hideProgress();
                        view.toast(message);
                    }
                });
    }
}
