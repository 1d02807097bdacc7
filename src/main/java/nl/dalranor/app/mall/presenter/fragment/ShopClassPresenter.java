/*
 * Loads every shop for a shop-class fragment and passes the list to the view, showing progress
 * while the request runs. Success hides progress before setShopList is called.
 */
package nl.dalranor.app.mall.presenter.fragment;

import java.util.List;

import nl.dalranor.app.mall.bean.ShopItemBean;
import nl.dalranor.app.mall.contract.fragment.ShopClassContract;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.request.ShopRequest;

public class ShopClassPresenter implements ShopClassContract.Presenter {
    public ShopClassContract.View view;

    public ShopClassPresenter(ShopClassContract.View view) {
        this.view = view;
    }

    @Override
    public void getShopList() {
        view.showProgress();
        new ShopRequest().getAllShop()
                .subscribe(new BaseSubscriber<List<ShopItemBean>>() {
                    @Override
                    public void onSucceed(List<ShopItemBean> bean) {
                        view.hideProgress();
                        view.setShopList(bean);
                    }

                    @Override
                    protected void onFail(String message) {
                        // Failure only hides progress; no message or list reaches the view.
                        view.hideProgress();
                    }
                });
    }
}
