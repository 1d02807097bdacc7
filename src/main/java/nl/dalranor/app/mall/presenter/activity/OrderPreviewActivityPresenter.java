/*
 * Backs an order preview screen that shows an order's details, lists the payment types available
 * for it, and starts either of two payment flows. Each method fires one request through the view's
 * setToLifecycle transformer and forwards the result to a matching view callback, or the error
 * text to toast. The two payment methods build a TreeMap of form fields keyed by the order code.
 * They differ in pay_id, the extra version field in getAlipay, the request method and the result
 * type.
 */
package nl.dalranor.app.mall.presenter.activity;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import nl.dalranor.app.mall.base.BasePresenter;
import nl.dalranor.app.mall.contract.acitivity.OrderPreviewActivityContract;
import nl.dalranor.app.mall.model.bean.PayBean;
import nl.dalranor.app.mall.model.fastBean.DataBean;
import nl.dalranor.app.mall.model.fastBean.PayTypeBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.request.DetailRequest;
import nl.dalranor.app.mall.model.request.PaymentRequest;

public class OrderPreviewActivityPresenter extends BasePresenter implements OrderPreviewActivityContract.OrderPreview {
    private static final String TAG = OrderPreviewActivityPresenter.class.getSimpleName();
    private OrderPreviewActivityContract.View view;
    public OrderPreviewActivityPresenter(OrderPreviewActivityContract.View baseView){
        this.view=baseView;
    }
    @Override
    public void getPreview(String orderCode) {
        view.showProgress();
        new DetailRequest().getData2(orderCode)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<DataBean>() {
                    @Override
                    public void onSucceed(DataBean dataBean) {
                        view.hideProgress();
                        view.fillPreview(dataBean);
                    }

                    @Override
                    protected void onFail(String msg) {
                        view.hideProgress();
                        view.toast(msg);
                    }
                });
    }

    @Override
    public void getAlipay(String orderCode) {
        view.showProgress();
        // A TreeMap iterates in key order, so the fields come out as gather_sn, params[client],
        // pay_id, version, whatever order they are put in.
        Map<String, String> paramsMap = new TreeMap<>();
        paramsMap.clear();
        paramsMap.put("gather_sn", orderCode);
        paramsMap.put("pay_id", "3");
        paramsMap.put("params[client]", "ANDROID");
        paramsMap.put("version", "1.2.02");
        new PaymentRequest().makePay2(paramsMap)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onSucceed(String s) {
                        view.hideProgress();
                        view.startAlipay(s);
                    }

                    @Override
                    protected void onFail(String msg) {
                        view.hideProgress();
                        view.toast(msg);
                    }
                });
    }

    @Override
    public void getAllPay(String orderCode) {
        new DetailRequest().getPayType(orderCode)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<List<PayTypeBean>>() {
                    @Override
                    public void onSucceed(List<PayTypeBean> payTypeBeen) {
                        if (payTypeBeen!=null && payTypeBeen.size()>0){
                            view.setPay(payTypeBeen);
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        view.toast(msg);
                    }
                });
    }

    @Override
    public void getWxPay(String orderCode) {
        view.showProgress();
        Map<String, String> paramsMap = new TreeMap<>();
        paramsMap.clear();
        paramsMap.put("gather_sn", orderCode);
        paramsMap.put("pay_id", "1");
        paramsMap.put("params[client]", "ANDROID");
        new PaymentRequest().wxPay(paramsMap)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<PayBean>() {
                    @Override
                    public void onSucceed(PayBean payBean) {
                        view.hideProgress();
                        view.startWxPay(payBean);
                    }

                    @Override
                    protected void onFail(String msg) {
                        view.hideProgress();
                        view.toast(msg);
                    }
                });
    }
}
