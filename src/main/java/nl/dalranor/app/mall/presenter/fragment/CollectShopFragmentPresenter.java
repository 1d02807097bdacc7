/*
 * Handles the favourite shops fragment. getShops loads favourites through the same
 * CollectGoodsRequest.getshopFa call used for goods. cancelData sends one DelRequest and reports
 * true or false to cancelCollect. The view given at construction is the only state.
 */
package nl.dalranor.app.mall.presenter.fragment;

import nl.dalranor.app.mall.base.BasePresenter;
import nl.dalranor.app.mall.bean.FavoriteBean;
import nl.dalranor.app.mall.contract.fragment.CollectShopFragmentContract;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.net.BaseSubscriber4;
import nl.dalranor.app.mall.model.request.CollectGoodsRequest;
import nl.dalranor.app.mall.model.request.DelRequest;

public class CollectShopFragmentPresenter extends BasePresenter implements CollectShopFragmentContract.Presenter {

    private CollectShopFragmentContract.View view;

    public CollectShopFragmentPresenter(CollectShopFragmentContract.View view) {
        this.view = view;
    }

    @Override
    public void getShops(String t, String token, String token1) {
        // t is already a String, so t + "" leaves it unchanged, except that a null t becomes the
        // text "null". Progress is hidden here but never shown.
        new CollectGoodsRequest().getshopFa(t + "", token, token1)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<FavoriteBean>() {
                    @Override
                    public void onSucceed(FavoriteBean bean) {
                        view.hideProgress();
                        if (bean != null) {
                            view.setShops(bean);
                        }
                    }

                    // A failure first calls setShops(null) and then toasts the message, so the
                    // view must accept null.
                    @Override
                    protected void onFail(String msg) {
                        view.hideProgress();
                        view.setShops(null);
                        view.toast(msg);
                    }
                });
    }

    /**
     * Failure reports cancelCollect(false) with no toast, so any server message is dropped.
     */
    @Override
    public void cancelData(String token) {
        view.showProgress();
        new DelRequest().getData(token)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber4() {
                    @Override
                    public void onSucceed(String t) {
                        view.hideProgress();
                        view.cancelCollect(true);
                    }

                    @Override
                    protected void onFail(String msg) {
                        view.hideProgress();
                        view.cancelCollect(false);
                    }
                });
    }
}
