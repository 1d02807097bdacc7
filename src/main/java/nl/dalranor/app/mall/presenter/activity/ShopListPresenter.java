/*
 * Presenter for the list of shops: getList shows the home progress indicator, fetches the list via
 * ShopRequest.getData() through the view's lifecycle binding, and hands a non-null result to
 * setList.
 */
package nl.dalranor.app.mall.presenter.activity;

import java.util.List;

import nl.dalranor.app.mall.contract.acitivity.ShopListContract;
import nl.dalranor.app.mall.model.fastBean.AllShopListBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.request.ShopRequest;

public class ShopListPresenter implements ShopListContract.Presenter {
    public ShopListContract.View view;
    public  ShopListPresenter(ShopListContract.View view) {
        this.view =view;
    }

    @Override
    public void getList(String userId) {
        view.showHomeProgress();
        ShopRequest  request =new ShopRequest();
        request.getData().compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<List<AllShopListBean>>() {
                    @Override
                    public void onSucceed(List<AllShopListBean> result) {
                        view.hideProgress();
                        // A null list only hides progress and leaves the view's current content,
                        // while an empty list is still passed to setList.
                        if(result!=null){
                            view.setList(result);
                        }
                    }
                    @Override
                    protected void onFail(String error) {
                        // Failure toasts the error and then hides the indicator.
                        view.toast(error);
                        view.hideProgress();

                    }
                });

    }
}
