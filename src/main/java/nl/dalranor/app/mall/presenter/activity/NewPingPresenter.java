/*
 * Handles a new-goods list and adding goods to the cart. getNewGoodData requests a page with a
 * fixed second argument of 30 and forwards the goods list, while addCar posts an id and quantity
 * and reports success or a toast. addCar uses a raw Subscriber that checks ret itself and treats
 * only 0 as failure, unlike MainPresenter, where only 1 means success.
 */
package nl.dalranor.app.mall.presenter.activity;

import nl.dalranor.app.mall.base.BasePresenter;
import nl.dalranor.app.mall.bean.ProductBean;
import nl.dalranor.app.mall.contract.acitivity.NewPingContract;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.request.AddRequest;
import nl.dalranor.app.mall.model.request.HomeGoodsResquest;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class NewPingPresenter extends BasePresenter implements NewPingContract.Presenter {

    private NewPingContract.View view;

    public NewPingPresenter(NewPingContract.View view) {
        this.view = view;
    }

    @Override
    public void getNewGoodData(int page) {
        // No progress is shown before this request, yet both callbacks call hideProgress.
        new HomeGoodsResquest().getNewData(page,30)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<ProductBean>() {
                    @Override
                    public void onSucceed(ProductBean s) {
                        view.hideProgress();
                        // Only a non-null ProductBean is unpacked; its goods list is forwarded as
                        // is, even when null or empty.
                        if(null!= s){
                            view.setNewGoodsData(s.getGoodDataBeans());
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        view.hideProgress();
                        view.toast(msg);
                    }
                });
    }

    @Override
    public void addCar(String id, String quantity) {
        view.showProgress();
        new AddRequest().getData(id, quantity).compose(view.setToLifecycle()).subscribe(new Subscriber<HttpResult>() {
            @Override
            public void onSubscribe(Subscription s) {
                // Unbounded demand; without a request call onNext would never be reached.
                s.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(HttpResult httpResult) {
                // hideProgress runs here and again in onError when ret is 0, so a failed add calls
                // it twice.
                view.hideProgress();
                // ret == 0 becomes a Throwable carrying the server message and goes to onError, so
                // server refusals and network errors share one toast path; any non-zero ret counts
                // as success.
                if (httpResult.getRet() == 0) {
                    onError(new Throwable(httpResult.getMsg()));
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

}
