/*
 * Manages the favourite goods fragment. getGoods loads a page of favourites, while cancelData and
 * delete each send one change request. Both change paths end in cancelCollect, with true on
 * success and false on failure, so the view cannot tell them apart by callback. The view from the
 * constructor is the only state.
 */
package nl.dalranor.app.mall.presenter.fragment;

import java.util.Map;

import nl.dalranor.app.mall.base.BasePresenter;
import nl.dalranor.app.mall.bean.FavoriteBean;
import nl.dalranor.app.mall.contract.fragment.CollectGoodsFragmentContract;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.request.CollectGoodsRequest;
import nl.dalranor.app.mall.model.request.CollectRequest;

public class CollectGoodsFragmentPresenter extends BasePresenter implements CollectGoodsFragmentContract.Presenter {

    private CollectGoodsFragmentContract.View view;

    public CollectGoodsFragmentPresenter(CollectGoodsFragmentContract.View view) {
        this.view = view;
    }

    @Override
    public void getGoods(int t, String token, String token1) {
        // Progress is shown only for page 1, so later pages load without the indicator. t is
        // turned into a string before the request; for example, 2 becomes "2".
        if (t == 1) {
            view.showProgress();
        }
        new CollectGoodsRequest().getshopFa(t + "", token, token1)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<FavoriteBean>() {

                    @Override
                    public void onSucceed(FavoriteBean bean) {
                        view.hideProgress();
                        if (bean!=null){
                            view.showList(bean);
                        }

                    }

                    // Failure calls showList(null) before the toast, so the view must accept a
                    // null list here.
                    @Override
                    protected void onFail(String msg) {
                        view.hideProgress();
                        view.showList(null);
                        view.toast(msg);
                    }
                });
    }

    /**
     * Mind the argument order: token1 goes first and token second to CollectRequest.favorite. On
     * failure the message is not toasted; only cancelCollect(false) is reported.
     */
    @Override
    public void cancelData(String token, String token1) {
        view.showProgress();
        new CollectRequest().favorite(token1, token)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<String>() {

                    @Override
                    public void onSucceed(String bean) {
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

    /**
     * The map is forwarded unchanged to favoriteDelect, so every key and value comes from the
     * caller. As with cancelData, failure gives cancelCollect(false) with no toast.
     */
    @Override
    public void delete(Map<String, String> map) {
        view.showProgress();
        new CollectRequest().favoriteDelect(map)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<String>() {

                    @Override
                    public void onSucceed(String bean) {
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
