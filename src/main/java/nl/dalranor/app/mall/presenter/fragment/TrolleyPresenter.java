/*
 * Presenter for the shopping-cart screen: it reads the login token, loads cart contents, counts,
 * settlement status and express data, and removes or adds goods. Each method builds a new request
 * object, and most pass its stream through view.setToLifecycle() before subscribing. Results go
 * back only through view callbacks. The view given to the constructor is the only state, and every
 * callback uses it, so the presenter has no ordering rules beyond being built with a view. Most
 * calls show a progress indicator before the request and hide it in both the success and failure
 * paths.
 */
package nl.dalranor.app.mall.presenter.fragment;

import android.util.Log;

import java.util.List;
import java.util.Map;

import nl.dalranor.app.mall.MyApplication;
import nl.dalranor.app.mall.contract.fragment.TrolleyFragmentContract;
import nl.dalranor.app.mall.model.bean.ShopCountBean;
import nl.dalranor.app.mall.model.beanTwo.ShopCartBean;
import nl.dalranor.app.mall.model.fastBean.ExpressBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.HttpResult2;
import nl.dalranor.app.mall.model.net.HttpResult5;
import nl.dalranor.app.mall.model.request.AddRequest;
import nl.dalranor.app.mall.model.request.RemoveCarRequest;
import nl.dalranor.app.mall.model.request.ShopCountRequest;
import nl.dalranor.app.mall.model.request.TrolleyRequest;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class TrolleyPresenter implements TrolleyFragmentContract.Presenter {

    private static final String TAG = "TrolleyPresenter";
    /**
     * Assigned only in the constructor; every method and callback dereferences it, so a null view
     * fails on the first call.
     */
    public TrolleyFragmentContract.View view;

    public TrolleyPresenter(TrolleyFragmentContract.View view){
        this.view = view;
    }

    @Override
    public void loginState() {

        // A null token and an empty token both count as logged out; the second argument to isLogin
        // is true in both branches.
        if (MyApplication.getInstance().getToken() != null && MyApplication.getInstance().getToken().length() > 0) {
            view.isLogin(true,true);
        } else{
            view.isLogin(false,true);
        }
    }

    @Override
    public void getData(final boolean isRefresh) {

        // Uses the home-style indicator; both onSucceed and onFail hide it, so it is cleared
        // whichever way the request ends.
        view.showHomeProgress();
       new TrolleyRequest().getData()
               .compose(view.setToLifecycle())
               .subscribe(new BaseSubscriber<List<ShopCartBean>>() {
                   @Override
                   public void onSucceed(List<ShopCartBean> shopCartBeans) {
                       view.hideProgress();
                       // A null list only hides the indicator, while a failure calls
                       // addListData(null), so the view can't rely on initShopCarList being called
                       // after every load.
                       if(shopCartBeans != null){
                           view.initShopCarList(shopCartBeans);
                       }
                   }

                   @Override
                   protected void onFail(String msg) {
                       view.hideProgress();
                       view.addListData(null);
                   }
               });
    }

    @Override
    public void removeCar(String gid) {

        view.showProgress();
      new RemoveCarRequest().getData(gid)
              .compose(view.setToLifecycle())
              .subscribe(new Subscriber<HttpResult2>() {
                  @Override
                  public void onSubscribe(Subscription subscription) {
                      // Requesting Long.MAX_VALUE is the Reactive Streams way of asking for
                      // unbounded demand; without a request call the publisher would emit nothing
                      // and none of the callbacks below would run.
                      subscription.request(Long.MAX_VALUE);
                  }

                  @Override
                  public void onNext(HttpResult2 httpResult2) {
                      // Only ret == 1 counts as removed; any other value is sent into this
                      // subscriber's own onError with the message "error", so the view gets
                      // removeCar(false) and a toast reading "error".
                      if(httpResult2.getRet() == 1){
                          view.hideProgress();
                          view.removeCar(true);
                      }else {
                          onError(new Throwable("error"));
                      }
                  }

                  @Override
                  public void onError(Throwable t) {
                      // Shared by transport errors and the non-success branch above, so the view
                      // sees the same false result and toast in both cases.
                      Log.i("haha", "onError: "+t.getMessage());
                      view.hideProgress();
                      view.removeCar(false);
                      view.toast(t.getMessage());
                  }

                  @Override
                  public void onComplete() {

                  }
              });
    }

    @Override
    public void getCount() {

      new ShopCountRequest().initShopCartCount()
              .compose(view.setToLifecycle())
              .subscribe(new Subscriber<ShopCountBean>() {
                  @Override
                  public void onSubscribe(Subscription subscription) {
                      subscription.request(Long.MAX_VALUE);
                  }

                  @Override
                  public void onNext(ShopCountBean shoCountBean) {
                      // Any ret other than 1 is dropped without a toast, unlike getCar, which
                      // reports it through onError.
                      if(shoCountBean.getRet() == 1){
                          view.initCount(shoCountBean);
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
    public void getCar() {

        // Same request as getCount, but only the data value is shown, turned into text by string
        // concatenation: data 3 becomes "3", and a null data value becomes "null".
        new ShopCountRequest().initShopCartCount()
                .compose(view.setToLifecycle())
                .subscribe(new Subscriber<ShopCountBean>() {
            @Override
            public void onSubscribe(Subscription subscription) {
                subscription.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(ShopCountBean httpResult2) {
                if(httpResult2.getRet() == 1){
                    view.showCount(httpResult2.getData()+"");
                }else {
                    // A non-1 ret is routed into onError, so the view shows this fixed message as
                    // a toast.
                    onError(new Throwable("初始化购物车失败"));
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
    public void settlement(Map<String, String> list) {

        // The home-style indicator is hidden in onNext before the null check, so even a null
        // result clears it.
        view.showHomeProgress();
    new ShopCountRequest().settlement(list)
            .compose(view.setToLifecycle())
            .subscribe(new Subscriber<HttpResult5>() {
                @Override
                public void onSubscribe(Subscription subscription) {
                    subscription.request(Long.MAX_VALUE);
                }

                @Override
                public void onNext(HttpResult5 httpResult5) {
                    view.hideProgress();
                    if(httpResult5 != null){
                        // When ret is 1, getData() must be non-null for contains to run. The check
                        // matches "1" anywhere in the text, so data "1", "10" or "21" all give
                        // "1", and "0" or "" give "0".
                        if(httpResult5.getRet() == 1){
                           if(httpResult5.getData().contains("1")){
                               view.setSettlement("1");
                           }else {
                               view.setSettlement("0");
                           }

                        }else {
                            // Other ret values show the server's message and leave setSettlement
                            // uncalled.
                            view.toast(httpResult5.getMsg());
                        }
                    }
                }

                @Override
                public void onError(Throwable t) {
                    view.hideProgress();
                    view.toast(t.getMessage());
                    // Errors pass null, a third state the view can tell apart from "1" and "0".
                    view.setSettlement(null);
                }

                @Override
                public void onComplete() {

                }
            });
    }

    @Override
    public void totalPrice(Map<String, String> map,boolean flag) {

    }

    @Override
    public void addCar(String goodId, String QTY) {
        view.showHomeProgress();
        new AddRequest().getData(goodId,QTY)
                .subscribe(new Subscriber<HttpResult>() {
                    @Override
                    public void onSubscribe(Subscription subscription) {
                        subscription.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(HttpResult httpResult) {
                        view.hideProgress();
                        // Only ret == 0 is treated as failure and turned into a toast of the
                        // server message; every other value, such as 1 or 2, calls addCarSucceed.
                        // hideProgress runs first, so onError hides the indicator a second time.
                        if(httpResult.getRet() == 0){
                            onError(new Throwable(httpResult.getMsg()));
                        }else {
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
    public void getInit() {

    }

    @Override
    public void getExpress() {

        // No progress indicator here; the bean goes straight to setExpress, or the failure message
        // is shown as a toast.
        new ShopCountRequest().getExpress()
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<ExpressBean>() {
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
