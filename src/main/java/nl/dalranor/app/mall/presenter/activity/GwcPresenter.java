/*
 * Runs the network calls for a cart screen. Every method with a body builds a request object,
 * passes the stream through the view's setToLifecycle transformer, and reports the result or error
 * message to the GwcContract.View given to the constructor. settlement shows a progress indicator
 * first and passes the result's isTobacco value to the view as a string, or null on error.
 * getCount forwards only responses whose ret is 1, while getExpress and totalPrice use
 * BaseSubscriber's onSucceed/onFail split. getInit, getData and removeCar have empty bodies.
 */
package nl.dalranor.app.mall.presenter.activity;

import java.util.Map;

import nl.dalranor.app.mall.base.BasePresenter;
import nl.dalranor.app.mall.contract.acitivity.GwcContract;
import nl.dalranor.app.mall.model.bean.ShopCountBean;
import nl.dalranor.app.mall.model.bean.TotalPriceBean;
import nl.dalranor.app.mall.model.fastBean.ExpressBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.net.HttpResult5;
import nl.dalranor.app.mall.model.request.ShopCountRequest;
import nl.dalranor.app.mall.model.request.TotalPriceRequest;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class GwcPresenter extends BasePresenter implements GwcContract.Presenter{
    public GwcContract.View view;
    public GwcPresenter(GwcContract.View view) {
        this.view=view;
    }

    @Override
    public void getInit() {

    }

    @Override
    public void settlement(Map<String,String> map){
        view.showProgress();
        new ShopCountRequest().settlement(map).compose(view.setToLifecycle()).subscribe(new Subscriber<HttpResult5>() {
            @Override
            public void onSubscribe(Subscription s) {
                // Reactive Streams publishers emit nothing until demand is requested;
                // Long.MAX_VALUE asks for unbounded demand.
                s.request(Long.MAX_VALUE);
            }
            @Override
            public void onNext(HttpResult5 mBaseHttpResult4) {
                // A null result leaves the progress indicator showing and calls nothing on the
                // view. A non-null one hides it and concatenates isTobacco with an empty string,
                // so a numeric 1 arrives as "1".
                if(mBaseHttpResult4!=null) {
                    view.hideProgress();
                    view.setSettlement(mBaseHttpResult4.getIsTobacco()+"");
                }

            }

            @Override
            public void onError(Throwable e) {
                // setSettlement(null) marks failure here: the success path can never pass null,
                // because string concatenation always yields a non-null string.
                view.toast(e.getMessage());
                view.hideProgress();
                view.setSettlement(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getData(boolean b) {

    }

    @Override
    public void removeCar(String ids) {

    }

    @Override
    public void getExpress() {
        // No progress indicator is shown for this call, unlike settlement; failures only produce a
        // toast.
        new ShopCountRequest()
                .getExpress()
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<ExpressBean>() {
                    @Override
                    public void onSucceed(ExpressBean data) {
                        view.setExpress(data);
                    }

                    @Override
                    protected void onFail(String e) {
                        view.toast(e);
                    }
                });
    }

    @Override
    public void getCount() {
        new ShopCountRequest()
                .initShopCartCount()
                .compose(view.setToLifecycle())
                .subscribe(new Subscriber<ShopCountBean>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(ShopCountBean mBaseHttpResult5) {

                        // Only ret == 1 reaches the view. Other codes are dropped without a
                        // message, while stream errors reach onError as a toast.
                        if(mBaseHttpResult5.getRet()==1){

                            view.initCount(mBaseHttpResult5);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.toast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }




                });
    }

    @Override
    public void totalPrice(Map<String, String> map) {

        new TotalPriceRequest()
                .getData(map)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<TotalPriceBean>() {
                    @Override
                    public void onSucceed(TotalPriceBean data) {
                        // The quantity becomes a string by concatenation, and the whole bean is
                        // passed along with the two values.
                        view.totalPrice(data.getTotal_price(),data.getTotal_qty()+"",data);
                    }

                    @Override
                    protected void onFail(String e) {
                        // The empty strings and null bean are sent before the toast, so the view
                        // can detect the failure and reset its totals.
                        view.totalPrice("","",null);
                        view.toast(e);
                    }
                });
    }
}
