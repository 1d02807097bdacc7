/*
 * Presenter for a shop's home page: it loads the shop's products, adds the shop to favourites and
 * puts goods into the cart, reporting each outcome to the view. getShopData and getShopAdd pass
 * their streams through setToLifecycle() and use BaseSubscriber. addCar subscribes directly with a
 * raw Subscriber and inspects the HttpResult ret code itself.
 */
package nl.dalranor.app.mall.presenter.activity;

import nl.dalranor.app.mall.bean.ProductBean;
import nl.dalranor.app.mall.contract.acitivity.ShopIndexContract;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.request.AddRequest;
import nl.dalranor.app.mall.model.request.CollectRequest;
import nl.dalranor.app.mall.model.request.ShopRequest;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ShopIndexPresenter implements ShopIndexContract.Presenter {
    public ShopIndexContract.View view;
    public  ShopIndexPresenter(ShopIndexContract.View view) {
        this.view =view;
    }

    @Override
    public void getShopData(String goodsName, String page, String pageSize, String shopId, String shopTypeId) {
        view.showProgress();
        ShopRequest  request =new ShopRequest();
        // Only shopId, page and shopTypeId are forwarded to the request.
        request.getShopProduct(shopId,page,shopTypeId).compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<ProductBean>() {
                    @Override
                    public void onSucceed(ProductBean result) {
                        view.hideProgress();
                        view.setShopData(result);
                    }

                    @Override
                    protected void onFail(String error) {
                        // A failed product load only hides progress; no message reaches the user.
                        view.hideProgress();

                    }
                });
    }

    @Override
    public void getShopAdd(String shopId, String userId) {
        CollectRequest  request =new CollectRequest();
        request.favorite(shopId,userId).compose(view.setToLifecycle()).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onSucceed(String result) {
                // The result string is not read; any success is reported as setShopAdd(true).
                view.setShopAdd(true);
            }

            @Override
            protected void onFail(String error) {
                view.toast(error);
            }

        });
    }

    @Override
    public void addCar(String goodsId, String quantity) {
        view.showHomeProgress();
        AddRequest request =new AddRequest();
        request.getData(goodsId,quantity).subscribe(new Subscriber<HttpResult>() {
            @Override
            public void onSubscribe(Subscription s) {
                // This asks for unbounded demand so that the single response reaches onNext.
                s.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(HttpResult httpResult) {
                view.hideProgress();
                // A ret code of 0 counts as failure. Its message is wrapped in a Throwable and
                // sent through this subscriber's own onError, so it gets the same hide-and-toast
                // handling as a transport error. Any other code, for example 1, calls
                // addCarSucceed.
                if(httpResult.getRet()==0){
                    onError(new Throwable(httpResult.getMsg()));
                }else{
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
}
