/*
 * Drives the home fragment. Each public method sends one network request through a request class
 * and delivers the result to the view passed to the constructor, either through data setters or as
 * a toast message. The view is the only state, so the presenter needs a live view before any
 * method is called. Methods that show the home progress indicator hide it again in both the
 * success and failure paths. List loaders such as getDiscount and getRecommend show no progress at
 * all. Only getGoodesData and getNewPing tie their streams to the view's lifecycle, using
 * compose(view.setToLifecycle()).
 */
package nl.dalranor.app.mall.presenter.fragment;

import java.util.List;

import nl.dalranor.app.mall.bean.GoodDataBean;
import nl.dalranor.app.mall.bean.ShopItemBean;
import nl.dalranor.app.mall.contract.fragment.HomeFragmentContract;
import nl.dalranor.app.mall.model.bean.AppUpdateBean;
import nl.dalranor.app.mall.model.fastBean.ImageBean;
import nl.dalranor.app.mall.model.fastBean.IndexBean;
import nl.dalranor.app.mall.model.fastBean.MoreHotBean;
import nl.dalranor.app.mall.model.fastBean.ProductBeanX;
import nl.dalranor.app.mall.model.fastBean.RecommendBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.request.AddRequest;
import nl.dalranor.app.mall.model.request.DownloadRequest;
import nl.dalranor.app.mall.model.request.HomeGoodsResquest;
import nl.dalranor.app.mall.model.request.ShopRequest;

import okhttp3.ResponseBody;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class HomePresenter implements HomeFragmentContract.Presenter {
    private static final String TAG = "HomePresenter";
    private HomeFragmentContract.View view;

    public HomePresenter(HomeFragmentContract.View view) {
        this.view = view;
    }

    @Override
    public void getGoodesData(int page) {
        // Sends the page number with a fixed page size of 20, both as strings, so page 3 goes out
        // as "3" and "20". Composing with setToLifecycle binds the subscription to the view's
        // lifecycle before subscribing.
        new HomeGoodsResquest().getHot(page + "", "20")
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<MoreHotBean>() {
                    @Override
                    public void onSucceed(MoreHotBean bean) {
                        view.setMoreHot(bean.getBeanList());
                    }

                    @Override
                    protected void onFail(String message) {
                        // On failure the view still gets a setMoreHot call, with null in place of
                        // a list, and then the message appears as a toast.
                        view.setMoreHot(null);
                        view.toast(message);
                    }
                });
    }

    @Override
    public void getNewGoodData(int page) {

    }

    @Override
    public void addCar(final String goodId, String count) {
        // Progress is shown before the request starts. It is hidden in onNext or in onError,
        // whichever runs.
        view.showHomeProgress();
        new AddRequest().getData(goodId, count)
                .subscribe(new Subscriber<HttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for an unbounded number of items. Under Reactive Streams a
                        // publisher emits nothing until request is called.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(HttpResult bean) {
                        view.hideProgress();
                        // A ret of 0 counts as failure and any other value as success. The failure
                        // path calls onError, so one handler hides progress and shows the message.
                        // For example, ret 0 with msg "sold out" ends as a toast reading "sold
                        // out".
                        if (bean.getRet() == 0) {
                            onError(new Throwable(bean.getMsg()));
                        } else {
                            view.addCarSucceed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.hideProgress();
                        view.toast(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void checkUpdate() {
        new DownloadRequest().getAppUpdate()
                .subscribe(new BaseSubscriber<AppUpdateBean>() {
                    @Override
                    public void onSucceed(AppUpdateBean bean) {
                        // A null bean is ignored. Any exception thrown by view.update is caught
                        // and printed, so it does not escape the subscriber callback.
                        if (bean != null) {
                            try {
                                view.update(bean);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    protected void onFail(String message) {
                        view.toast(message);
                    }
                });
    }

    @Override
    public void downApk(String url) {
        // Downloads from the url given by the caller. The raw ResponseBody goes to the view
        // unread, so reading the body is left to the view.
        new DownloadRequest().getData(url)
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        view.expressApk(responseBody);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Every download error shows the same fixed text rather than the
                        // throwable's own message.
                        view.toast("下载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void getShopList() {
        // Failures are dropped: onFail is empty, so the view gets neither a shop list nor a
        // message.
        new ShopRequest().getAllShop()
                .subscribe(new BaseSubscriber<List<ShopItemBean>>() {
                    @Override
                    public void onSucceed(List<ShopItemBean> bean) {
                        view.setShopList(bean);
                    }

                    @Override
                    protected void onFail(String message) {

                    }
                });
    }

    @Override
    public void getIndexList(boolean showProgress) {
        // The flag only decides whether progress is shown. hideProgress runs in both callbacks
        // either way, so a call with false still hides an indicator that was shown elsewhere.
        if (showProgress) {
            view.showHomeProgress();
        }
        new HomeGoodsResquest().getIndex()
                .subscribe(new BaseSubscriber<IndexBean>() {
                    @Override
                    public void onSucceed(IndexBean bean) {
                        view.hideProgress();
                        // A null bean still hides progress but skips initIndex, so the view is not
                        // refreshed.
                        if (bean!=null){
                            view.initIndex(bean);
                        }
                    }

                    @Override
                    protected void onFail(String message) {
                        view.hideProgress();
                        view.toast(message);
                    }
                });
    }

    @Override
    public void getIndexImage() {
        // This always shows progress, unlike getIndexList, which makes it optional.
        view.showHomeProgress();
        new HomeGoodsResquest().getIndexImage()
                .subscribe(new BaseSubscriber<ImageBean>() {
                    @Override
                    public void onSucceed(ImageBean bean) {
                        view.hideProgress();
                        view.setIndexImage(bean);
                    }

                    @Override
                    protected void onFail(String message) {
                        view.hideProgress();
                        view.toast(message);
                    }
                });
    }

    @Override
    public void getDiscount() {
        // There is no progress indicator and no lifecycle binding. The result goes to the view
        // without a null check.
        new HomeGoodsResquest().getIndexDiscount()
                .subscribe(new BaseSubscriber<List<ProductBeanX>>() {
                    @Override
                    public void onSucceed(List<ProductBeanX> bean) {
                        view.setIndexDiscount(bean);
                    }

                    @Override
                    protected void onFail(String message) {
                        view.toast(message);
                    }
                });
    }

    @Override
    public void getRecommend() {
        new HomeGoodsResquest().getIndexRecommend()
                .subscribe(new BaseSubscriber<List<RecommendBean>>() {
                    @Override
                    public void onSucceed(List<RecommendBean> bean) {
                        // Null lists are skipped, so the view only ever receives a non-null
                        // recommendation list.
                        if (bean != null) {
                            view.setRecommend(bean);
                        }
                    }

                    @Override
                    protected void onFail(String message) {
                        view.toast(message);
                    }
                });
    }

    @Override
    public void getNewPing() {
        // This stream is bound to the view's lifecycle, and null results never reach
        // setNewGoodsData.
        new HomeGoodsResquest().getNewGoods()
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<List<GoodDataBean>>() {
                    @Override
                    public void onSucceed(List<GoodDataBean> bean) {
                        if (bean != null) {
                            view.setNewGoodsData(bean);
                        }
                    }

                    @Override
                    protected void onFail(String message) {
                        view.toast(message);
                    }
                });
    }

    @Override
    public void getCarouselData() {
    }
}
