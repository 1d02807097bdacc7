/*
 * Sends the token through ConvertRequest and reports the result to the view, either through
 * commitState or as a toast. The view given at construction is the only state.
 */
package nl.dalranor.app.mall.presenter.fragment;

import nl.dalranor.app.mall.base.BasePresenter;
import nl.dalranor.app.mall.contract.fragment.ConvertFragmentContract;
import nl.dalranor.app.mall.model.net.HttpResult4;
import nl.dalranor.app.mall.model.request.ConvertRequest;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ConvertFragmentPresenter extends BasePresenter implements ConvertFragmentContract.Presenter {

    private ConvertFragmentContract.View view;

    public ConvertFragmentPresenter(ConvertFragmentContract.View view) {
        this.view = view;
    }

    @Override
    public void commit(String token) {
            view.showProgress();
            new ConvertRequest().getData(token)
                    .compose(view.setToLifecycle())
                    .subscribe(new Subscriber<HttpResult4>() {
                        @Override
                        public void onSubscribe(Subscription s) {
                            // Asks for unbounded demand so that the response is delivered to
                            // onNext.
                            s.request(Long.MAX_VALUE);
                        }

                        @Override
                        public void onNext(HttpResult4 data) {
                            // A ret of 1 passes the data to commitState without hiding progress;
                            // the hide happens in onComplete. Any other ret goes to onError, which
                            // hides progress and toasts the server message.
                            if (data.getRet()==1){
                                view.commitState(data.getData());
                            }else {
                                onError(new Throwable(data.getMsg()));
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            view.hideProgress();
                            view.toast(t.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            view.hideProgress();
                        }
                    });
    }
}
