/*
 * Presents the goods list fragment. addGwc sends a sku and a quantity to the server and reports
 * the outcome to the view, while getGoodsData shows progress only when pageNum is 1. The view
 * given at construction is the only state.
 */
package nl.dalranor.app.mall.presenter.fragment;

import nl.dalranor.app.mall.contract.fragment.AllGoodsFragmentContract;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.request.AddRequest;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class AllGoodsFragmentPresenter implements AllGoodsFragmentContract.Presenter {
    private AllGoodsFragmentContract.View view;

    public AllGoodsFragmentPresenter(AllGoodsFragmentContract.View view) {
        this.view = view;
    }

    @Override
    public void getGoodsData(String category, int pageNum) {
        if (pageNum == 1) {
            view.showProgress();
        }
    }

    /**
     * Sends the sku and qty strings as given. A ret of 1 calls initGwc(true). Any other ret goes
     * through onError, so the server message is toasted and progress is hidden a second time.
     */
    @Override
    public void addGwc(String sku, String qty) {
            view.showProgress();
            new AddRequest().getData(sku, qty)
                    .compose(view.setToLifecycle())
                    .subscribe(new Subscriber<HttpResult>() {
                        // Asks for every item at once. Without a request call the publisher would
                        // emit nothing, and onNext would never fire.
                        @Override
                        public void onSubscribe(Subscription s) {
                            s.request(Long.MAX_VALUE);
                        }

                        @Override
                        public void onNext(HttpResult t) {
                            view.hideProgress();
                            if (t.getRet()==1){
                                view.initGwc(true);
                            }else {
                                onError(new Throwable(t.getMsg()));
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
