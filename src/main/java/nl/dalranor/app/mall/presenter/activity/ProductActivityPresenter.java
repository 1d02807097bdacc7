/*
 * Runs a product detail screen: product data, reviews, paged reviews and their count, favouriting,
 * cart count, adding to cart, and express data. The methods are independent and each issues one
 * request and reports through the view. Six use the success and failure callbacks of
 * BaseSubscriber or BaseSubscriber4. The other two use raw Reactive Streams subscribers that check
 * a ret code themselves. Only getProductData, addShouChang and addCar show a progress indicator,
 * so only their callbacks hide one.
 */
package nl.dalranor.app.mall.presenter.activity;

import android.util.Log;

import java.util.List;

import nl.dalranor.app.mall.base.BasePresenter;
import nl.dalranor.app.mall.bean.GoodDataBean;
import nl.dalranor.app.mall.contract.acitivity.ProductActvitvyContract;
import nl.dalranor.app.mall.model.bean.AppraiseBean;
import nl.dalranor.app.mall.model.bean.MoreCommentBean;
import nl.dalranor.app.mall.model.bean.MoreCommentBean2;
import nl.dalranor.app.mall.model.bean.ShopCountBean;
import nl.dalranor.app.mall.model.fastBean.ExpressBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.net.BaseSubscriber4;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.request.AddRequest;
import nl.dalranor.app.mall.model.request.AppraiseRequest;
import nl.dalranor.app.mall.model.request.CollectRequest;
import nl.dalranor.app.mall.model.request.MoreCommentRequest;
import nl.dalranor.app.mall.model.request.ShopCountRequest;
import nl.dalranor.app.mall.model.request.ShopRequest;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ProductActivityPresenter extends BasePresenter implements ProductActvitvyContract.Presenter {
    private ProductActvitvyContract.View view;
    /**
     * Log tag used by getCommentData.
     */
    private static final String TAG = "ProductActivityPresente";

    public ProductActivityPresenter(ProductActvitvyContract.View view) {
        this.view = view;
    }

    @Override
    public void getProductData(String goodId) {
        view.showHomeProgress();
        new ShopRequest().getProduct(goodId)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<GoodDataBean>() {
                    @Override
                    public void onSucceed(GoodDataBean goodDataBean) {
                        view.hideProgress();
                        view.initProduct(goodDataBean);
                    }

                    @Override
                    protected void onFail(String msg) {
                        view.hideProgress();
                        view.toast(msg);
                    }
                });
    }

    @Override
    public void getCommentData(String id) {
        new AppraiseRequest().getData(id)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<List<AppraiseBean>>() {
                    @Override
                    public void onSucceed(List<AppraiseBean> appraiseBeen) {
                        Log.i(TAG, "onSucceed: " + (appraiseBeen != null ? appraiseBeen.size() : 0));
                        if (appraiseBeen != null && appraiseBeen.size() > 0) {
                            view.initComment(appraiseBeen);
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        view.noComment();
                    }
                });
    }

    @Override
    public void loadMoreComment(final String productId, String page, final String tag) {
        new MoreCommentRequest().getData(productId, page, tag)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<MoreCommentBean>() {

                    @Override
                    public void onSucceed(MoreCommentBean moreCommentBean) {
                        if (moreCommentBean != null) {
                            if (tag.equals("1")) {
                                view.setCommenCount(moreCommentBean.getTotal());
                            } else {
                                view.moreComment(moreCommentBean);
                            }
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        view.toast(msg);
                    }
                });
    }

    @Override
    public void loadMoreComment2(String productId, String page, String tag) {
        new MoreCommentRequest().getData2(productId, page, tag)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<MoreCommentBean2>() {

                    @Override
                    public void onSucceed(MoreCommentBean2 moreCommentBean2) {
                        if (null != moreCommentBean2) {
                            view.setMore(moreCommentBean2.getData());
                        }
                    }

                    @Override
                    protected void onFail(String msg) {

                    }
                });
    }

    @Override
    public void addShouChang(String productId, String userId) {
        view.showHomeProgress();
        new CollectRequest().favoriteC(productId, userId)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber4() {
                    @Override
                    public void onSucceed(String s) {
                        view.hideProgress();
                        view.toast(s);
                        view.requestShouChang(true);
                    }

                    @Override
                    protected void onFail(String msg) {
                        view.hideProgress();
                        view.toast(msg);
                        view.requestShouChang(false);
                    }
                });
    }

    @Override
    public void initGwc() {
        new ShopCountRequest().initShopCartCount()
                .compose(view.<ShopCountBean>setToLifecycle())
                .subscribe(new Subscriber<ShopCountBean>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Unbounded demand, which this plain Subscriber needs before any onNext is
                        // delivered.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(ShopCountBean shopCountBean) {
                        if (shopCountBean.getRet()==1){
                            // Concatenating with "" turns the data value into its string form for
                            // showCount.
                            view.showCount(shopCountBean.getData()+"");
                        }else{
                            onError(new Throwable("获取购物车数量失败"));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.toast(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void addCar(String id, String count) {
        view.showProgress();
        new AddRequest().getData(id, count)
                .compose(view.<HttpResult>setToLifecycle())
                .subscribe(new Subscriber<HttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(HttpResult httpResult) {
                        view.hideProgress();
                        // Here only ret 0 is a failure. Any other value, such as 2, counts as
                        // success and calls addCarSucceed, whereas initGwc requires exactly 1.
                        if (httpResult.getRet() == 0) {
                            onError(new Throwable(httpResult.getMsg()));
                        } else {
                            view.addCarSucceed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Reached from both transport errors and the ret 0 branch of onNext.
                        // Either way the progress is hidden and the toast shows the exception text
                        // or the server message.
                        view.hideProgress();
                        view.toast(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getExpress() {
        new ShopCountRequest().getExpress().subscribe(new BaseSubscriber<ExpressBean>() {
            @Override
            public void onSucceed(ExpressBean expressBean) {
                view.setExpress(expressBean);
            }

            @Override
            protected void onFail(String msg) {
                view.toast(msg);
            }
        });
    }
}
