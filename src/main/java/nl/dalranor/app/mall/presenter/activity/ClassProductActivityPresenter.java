/*
 * Serves a product-category screen: getGoodsData loads products for a category, addPackage posts a
 * product id and quantity through AddRequest2, and getInfoList fetches the unread message count.
 * Each call is bound to the view through setToLifecycle() and reports back through view methods.
 * Unlike the other request-making presenters here, it does not extend BasePresenter.
 */
package nl.dalranor.app.mall.presenter.activity;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.bean.ProductBean;
import nl.dalranor.app.mall.contract.acitivity.ClassProductActivitvyContract;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.net.BaseSubscriber4;
import nl.dalranor.app.mall.model.net.HttpResult4;
import nl.dalranor.app.mall.model.request.AddRequest2;
import nl.dalranor.app.mall.model.request.ShopRequest;
import nl.dalranor.app.mall.model.request.UnreadCountAddRequest;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ClassProductActivityPresenter implements ClassProductActivitvyContract.Presenter {

    private ClassProductActivitvyContract.View view;

    public ClassProductActivityPresenter(ClassProductActivitvyContract.View view) {
        this.view = view;
    }

    @Override
    public void getGoodsData(String categoryId, int key, int state, String brandNameId) {
        // key is converted to a string for the request, and state is not used. Progress is hidden
        // in both outcomes, and a null product means showGoods is never called.
        new ShopRequest().getProduct(String.valueOf(categoryId), brandNameId, String.valueOf(key))
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<ProductBean>() {
                    @Override
                    public void onSucceed(ProductBean list) {
                        view.hideProgress();
                        if (list != null) {
                            view.showGoods(list);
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
    public void addPackage(String productId, String qty) {
        // Progress shown here is hidden again in both callbacks.
        view.showHomeProgress();
        new AddRequest2().getData(productId, qty)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber4() {
                    @Override
                    public void onSucceed(String s) {
                        view.hideProgress();
                        // Success shows the string resource R.string.cgtj rather than the server's
                        // text, then notifies the view through addGwcSucceed.
                        view.toast2(R.string.cgtj);
                        view.addGwcSucceed();
                    }

                    @Override
                    protected void onFail(String message) {
                        view.hideProgress();
                        view.toast(message);
                    }
                });
    }

    @Override
    public void getInfoList() {
        new UnreadCountAddRequest().getData()
                .compose(view.setToLifecycle())
                .subscribe(new Subscriber<HttpResult4>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // The raw Subscriber must request demand before the response can arrive.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(HttpResult4 bean) {
                        // A ret of 1 passes getData() straight to showList. Any other ret goes to
                        // onError, which shows "0" just as a network failure does; for example,
                        // ret 0 leads to showList("0").
                        if (bean.getRet() == 1) {
                            view.showList(bean.getData());
                        } else {
                            onError(new Throwable(bean.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.showList("0");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
