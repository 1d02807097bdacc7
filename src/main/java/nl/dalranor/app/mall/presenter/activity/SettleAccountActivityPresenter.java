/*
 * Presenter for the settlement (checkout) screen: it previews the order, loads the default
 * address, freight options, coupons, agreement data and selectable delivery dates, and submits the
 * order. Each method builds its own request object and passes the stream through
 * view.setToLifecycle() before subscribing. The presenter keeps no state besides the view, and
 * results flow back through view methods such as initOrders, initSreight, initCoupon and
 * onSubmitSuccess. Most methods that show a progress indicator hide it on both the success and
 * failure paths.
 */
package nl.dalranor.app.mall.presenter.activity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.dalranor.app.mall.contract.acitivity.SettleAccountActivityContract;
import nl.dalranor.app.mall.model.bean.AddressBean;
import nl.dalranor.app.mall.model.bean.AdvanceTimeBean;
import nl.dalranor.app.mall.model.bean.CouponBean;
import nl.dalranor.app.mall.model.bean.FreightBean;
import nl.dalranor.app.mall.model.bean.GoodInvoiceBean;
import nl.dalranor.app.mall.model.bean.PickupAddressBean;
import nl.dalranor.app.mall.model.bean.SnBean;
import nl.dalranor.app.mall.model.fastBean.DateSelsctBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.request.CouponRequest;
import nl.dalranor.app.mall.model.request.FreightRequest;
import nl.dalranor.app.mall.model.request.OrdersRequest;
import nl.dalranor.app.mall.model.request.PickupAddressRequest;
import nl.dalranor.app.mall.model.request.PickupRequest;
import nl.dalranor.app.mall.model.request.ShopCountRequest;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class SettleAccountActivityPresenter extends SettleAccountActivityContract implements SettleAccountActivityContract.Presenter {
    public SettleAccountActivityContract.View view;
    private static final String TAG = "SettleAccountActivityPr";

    public SettleAccountActivityPresenter(SettleAccountActivityContract.View view) {
        this.view = view;
    }

    @Override
    public void getOrdersData( Map<String, String> map) {
        view.showProgress();
        ShopCountRequest  request =new ShopCountRequest();
        request.orderPreview(map).compose(view.setToLifecycle())
                .subscribe(new Subscriber<GoodInvoiceBean>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requesting Long.MAX_VALUE signals unbounded demand. Under Reactive
                        // Streams, a publisher emits nothing to onNext until request has been
                        // called.
                        s.request(Long.MAX_VALUE);
                    }
                    @Override
                    public void onNext(GoodInvoiceBean goodInvoiceBeen) {
                        view.hideProgress();
                        view.initOrders(goodInvoiceBeen);
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.hideProgress();
                        view.toast(t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // onComplete also hides progress, which covers a stream that completes
                        // without emitting any item.
                        view.hideProgress();
                    }
                });

    }

    @Override
    public void getOrdersData3(Map<String, String> map) {
        view.showProgress();
        ShopCountRequest request = new ShopCountRequest();
        // Unlike getOrdersData, a failure here also calls finishOrder before the error is toasted.
        request.orderPreview3(map).compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<GoodInvoiceBean>() {
                    @Override
                    public void onSucceed(GoodInvoiceBean result) {
                        view.hideProgress();
                        // A null result hides progress but leaves the view's order data untouched.
                        if (result != null) {
                            view.initOrders(result);
                        }
                    }

                    @Override
                    protected void onFail(String error) {
                        view.hideProgress();
                        view.finishOrder();
                        view.toast(error);

                    }
                });
    }

    @Override
    public void getDefault(String userId) {
        PickupAddressRequest  request =new PickupAddressRequest();
        request.getDefault(userId).compose(view.setToLifecycle()).subscribe(new BaseSubscriber<AddressBean.DataBean>() {
            @Override
            public void onSucceed(AddressBean.DataBean result) {
                view.initDefault(result);
            }

            @Override
            protected void onFail(String error) {
                // Failure is reported as initDefault(null) rather than as a toast, so the view
                // gets the same call for "no default address" and for a failed load.
                view.initDefault(null);
            }
        });
    }

    @Override
    public void getSreight(String areaCode, String shopId, String goodsType, String amount) {
        FreightRequest  request =new FreightRequest();
        request.getList(areaCode,shopId,goodsType,amount).compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<List<FreightBean>>() {
                    @Override
                    public void onSucceed(List<FreightBean> result) {
                        view.hideProgress();
                        // A null or empty freight list makes no view call. A non-empty list is
                        // tagged with the caller's shopId so the view can tell which shop it
                        // belongs to.
                        if (result != null && result.size()>0) {
                            view.initSreight(result,shopId);
                        }
                    }

                    @Override
                    protected void onFail(String error) {

                        view.hideProgress();
                        view.toast(error);
                    }
                });

    }

    @Override
    public void getSreight2() {
        view.showHomeProgress();
        FreightRequest  request =new FreightRequest();
        request.getList2().compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<List<FreightBean>>() {
                    @Override
                    public void onSucceed(List<FreightBean> result) {
                        view.hideProgress();
                        if (result != null && result.size()>0) {
                            // getSreight2 and getSreight3 tag their results with the fixed shop id
                            // "8" instead of one supplied by the caller.
                            view.initSreight(result,"8");
                        }
                    }

                    @Override
                    protected void onFail(String error) {
                        view.hideProgress();
                        view.toast(error);
                    }
                });

    }

    @Override
    public void getCoupon(String userId) {
        CouponRequest  request =new CouponRequest();
        request.getData(userId).compose(view.setToLifecycle()).subscribe(new BaseSubscriber<CouponBean>() {
            @Override
            public void onSucceed(CouponBean result) {
                // A null coupon bean is ignored; only a failure produces a message.
                if(result!=null){
                    view.initCoupon(result);
                }
            }

            @Override
            protected void onFail(String error) {
                view.toast(error);

            }
        });
    }

    @Override
    public void getOrdersData2(Map<String, String> map) {
        new ShopCountRequest().orderPreview(map).compose(view.setToLifecycle())
                .subscribe(new Subscriber<GoodInvoiceBean>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Long.MAX_VALUE);
                    }
                    @Override
                    public void onNext(GoodInvoiceBean goodInvoiceBeen) {
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    @Override
    public void getInvoice(String userId) {
        PickupRequest  request =new PickupRequest();
        request.getData(userId,"2").compose(view.setToLifecycle()).subscribe(new BaseSubscriber<List<PickupAddressBean>>() {
            @Override
            protected void onFail(String error) {
                view.toast(error);
            }

            @Override
            public void onSucceed(List<PickupAddressBean> result) {

            }
        });
    }

    @Override
    public void submit(Map<String, String> map) {
        view.showProgress();
        OrdersRequest  request =new OrdersRequest();
        request.submit(map).compose(view.setToLifecycle()).subscribe(new BaseSubscriber<SnBean>() {
            @Override
            public void onSucceed(SnBean result) {
                view.hideProgress();
                // The SnBean from a successful submit is passed on unchecked.
                view.onSubmitSuccess(result);
            }

            @Override
            protected void onFail(String error) {
                view.hideProgress();
                view.toast(error);
                // Besides the toast, a failed submit calls setDateFail so the view can react to
                // the rejected submission.
                view.setDateFail();
            }
        });
    }

    @Override
    public void getSreight3(Map<String, String> map) {
        view.showProgress();
        FreightRequest  request =new FreightRequest();
        request.getList3(map).compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<List<FreightBean>>() {
                    @Override
                    public void onSucceed(List<FreightBean> result) {
                        view.hideProgress();
                        if (result != null && result.size() > 0) {
                            view.initSreight(result, "8");
                        }
                    }

                    @Override
                    protected void onFail(String error) {
                        view.hideProgress();
                        view.toast(error);
                    }
                });
    }

    @Override
    public void getAdvanceTime(HashMap<String,String> map) {
        view.showProgress();
        OrdersRequest  request =new OrdersRequest();
        request.getTime(map).compose(view.setToLifecycle()).subscribe(new BaseSubscriber<List<String>>() {
            @Override
            public void onSucceed(List<String> result) {
                view.hideProgress();
                // A null or empty list is reported as toastDate(null), so a successful call makes
                // exactly one toastDate call either way.
                if(result!=null && result.size()!=0){
                    view.toastDate(result);
                }else{
                    view.toastDate(null);
                }
            }

            @Override
            protected void onFail(String error) {
                view.hideProgress();
                view.toast(error);
            }
        });

    }

    @Override
    public void getAgree() {
        ShopCountRequest  request =new ShopCountRequest();
        // The agreement is fetched with the fixed argument "1", and the bean is passed to setAgree
        // without a null check.
        request.getAgree("1").compose(view.setToLifecycle()).subscribe(new BaseSubscriber<AdvanceTimeBean>() {
            @Override
            public void onSucceed(AdvanceTimeBean advanceTimeBean) {
                view.setAgree(advanceTimeBean);

            }

            @Override
            protected void onFail(String error) {
                view.toast(error);
            }
        });
    }

    @Override
    public void getDate(HashMap<String,String> map) {
        view.showProgress();
        ShopCountRequest  request =new ShopCountRequest();
        request.getSelectDate(map).compose(view.setToLifecycle()).subscribe(new BaseSubscriber<List<DateSelsctBean>>() {
            @Override
            public void onSucceed(List<DateSelsctBean> result) {
                view.hideProgress();
                // The date list goes to setSelectDate unfiltered, including when it is null or
                // empty.
                view.setSelectDate(result);
            }

            @Override
            protected void onFail(String error) {
                view.hideProgress();
                view.toast(error);
            }
        });
    }
}
