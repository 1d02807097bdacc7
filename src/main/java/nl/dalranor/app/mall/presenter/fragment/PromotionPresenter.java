/*
 * Serves a promotion fragment. It loads promotion pages, expired promotions and banner images for
 * a shop, and adds goods to the cart, sending each result to the view held since construction.
 * Only addCar binds its stream to the view lifecycle. Banner images are split by status between
 * setBanner and setBack.
 */
package nl.dalranor.app.mall.presenter.fragment;

import java.util.List;

import nl.dalranor.app.mall.bean.ImageCuBean;
import nl.dalranor.app.mall.contract.fragment.PromotionFragmentContract;
import nl.dalranor.app.mall.model.bean.PromotionBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.request.AddRequest;
import nl.dalranor.app.mall.model.request.ImageRequest;
import nl.dalranor.app.mall.model.request.PromotionRequest;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class PromotionPresenter implements PromotionFragmentContract.Presenter {
    private static final String TAG = "PromotionPresenter";
    public PromotionFragmentContract.View view;

    public PromotionPresenter(PromotionFragmentContract.View view) {
        this.view = view;
    }

    @Override
    public void getData(boolean showProgress, String shop_id, String page) {
        // Progress is shown on every call. On failure the view gets setAdapter(null) first and
        // then a toast with the message.
        view.showProgress();
        new PromotionRequest().getData(shop_id, page)
                .subscribe(new BaseSubscriber<PromotionBean>() {
                    @Override
                    public void onSucceed(PromotionBean bean) {
                        view.hideProgress();
                        view.setAdapter(bean);
                    }

                    @Override
                    protected void onFail(String message) {
                        view.hideProgress();
                        view.setAdapter(null);
                        view.toast(message);
                    }
                });
    }

    @Override
    public void getExpiration(String shopId, String page) {
        // This shows the home progress indicator and hides it with hideProgress. A failure only
        // hides progress and shows no message.
        view.showHomeProgress();
        new PromotionRequest().getExpiration(shopId, page)
                .subscribe(new BaseSubscriber<PromotionBean>() {
                    @Override
                    public void onSucceed(PromotionBean bean) {
                        view.hideProgress();
                        view.setAdapter(bean);
                    }

                    @Override
                    protected void onFail(String message) {
                        view.hideProgress();
                    }
                });
    }

    @Override
    public void getImage(String shop_id, String buss) {
    }

    @Override
    public void addCar(final String goodId, String count) {
        view.showProgress();
        new AddRequest().getData(goodId, count)
                .compose(view.setToLifecycle())
                .subscribe(new Subscriber<HttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(HttpResult bean) {
                        view.hideProgress();
                        // As in the home presenter, a ret of 0 is a failure passed to onError, and
                        // any other value reports success.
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
    public void getBanner(String shopId) {
        // The second argument is sent as an empty string, with only the shop id varying.
        new ImageRequest().getFirst(shopId, "")
                .subscribe(new BaseSubscriber<List<ImageCuBean>>() {
                    @Override
                    public void onSucceed(List<ImageCuBean> bean) {
                        // The try block turns a null list, or an exception thrown from either view
                        // call, into a toast of the exception message.
                        try {
                            for (ImageCuBean imageCuBean : bean) {
                                // Images with status 13 or 33 go to setBanner and all others go to
                                // setBack, one call per image in list order. For example, statuses
                                // 13, 5 and 33 produce setBanner, setBack, setBanner.
                                if (imageCuBean.getStatus() == 13 ||
                                        imageCuBean.getStatus() == 33) {
                                    view.setBanner(imageCuBean);
                                } else {
                                    view.setBack(imageCuBean);
                                }
                            }
                        } catch (Exception e) {
                            view.toast(e.getMessage());
                        }

                    }

                    @Override
                    protected void onFail(String message) {

                    }
                });
    }
}
