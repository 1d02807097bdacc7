/*
 * Adds items to the cart for a new-goods fragment through AddRequest and reports the result to the
 * view given at construction. The add-to-cart stream is bound to the view lifecycle, and progress
 * is hidden on both success and error.
 */
package nl.dalranor.app.mall.presenter.fragment;

import nl.dalranor.app.mall.contract.fragment.NewGoodsFragmentContract;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.request.AddRequest;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class NewGoodsFragmentPresenter implements NewGoodsFragmentContract.Presenter {
    private NewGoodsFragmentContract.View view;
    public NewGoodsFragmentPresenter(NewGoodsFragmentContract.View view){
        this.view=view;
    }
    @Override
    public void getGoodsData(String index, int page) {
        // Only page 1 shows the progress indicator. Later pages, such as page 2, leave it alone.
        if (page==1){
            view.showProgress();
        }
    }

    @Override
    public void addGwc(String sku, String qty) {
        view.showProgress();
        new AddRequest().getData(sku,qty)
                .compose(view.setToLifecycle())
                .subscribe(new Subscriber<HttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(HttpResult bean) {
                        view.hideProgress();
                        // Success requires ret to equal 1. Every other value, including 0, goes
                        // through onError, which hides progress and shows the server message as a
                        // toast.
                        if (bean.getRet()==1){
                            view.initGwc(true);
                        }else {
                            onError(new Throwable(bean.getMsg()));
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
