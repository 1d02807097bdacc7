/*
 * Drives an order-evaluation screen. It loads an order's details, uploads one picture at a time,
 * and submits the evaluation form, passing each result or error message back to the view it was
 * built with. Every request is wrapped with the view's setToLifecycle transformer before
 * subscribing. Each callback hides the progress indicator before it shows data or a toast. The
 * view reference is the only state, set once in the constructor.
 */
package nl.dalranor.app.mall.presenter.activity;

import java.io.File;
import java.util.Map;

import nl.dalranor.app.mall.base.BasePresenter;
import nl.dalranor.app.mall.bean.OrderDetailsBean;
import nl.dalranor.app.mall.contract.acitivity.OrderEvaluateActivitvyContract;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.net.BaseSubscriber4;
import nl.dalranor.app.mall.model.net.HttpResult4;
import nl.dalranor.app.mall.model.request.EvaluateRequest;
import nl.dalranor.app.mall.model.request.ShopRequest;
import nl.dalranor.app.mall.model.request.UploadRequest;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class OrderEvaluateActivityPresenter extends BasePresenter implements OrderEvaluateActivitvyContract.Presenter {
    /**
     * Receives every result. It is public but is not reassigned after construction.
     */
    public OrderEvaluateActivitvyContract.View view;

    public OrderEvaluateActivityPresenter(OrderEvaluateActivitvyContract.View view){
        this.view=view;
    }


    @Override
    public void getData(String order_code) {
        view.showHomeProgress();
        new ShopRequest().getOrderInfo(order_code)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<OrderDetailsBean>() {
                    @Override
                    public void onSucceed(OrderDetailsBean orderDetailsBean) {
                        view.hideProgress();
                        view.showData(orderDetailsBean);
                    }

                    @Override
                    protected void onFail(String msg) {
                        view.hideProgress();
                        view.toast(msg);
                    }
                });

    }

    @Override
    public void uploadImg(String imgPath) {
        view.showProgress();
        File file = new File(imgPath);
        RequestBody reqBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part requestBody = MultipartBody.Part.createFormData("image", file.getName(), reqBody);
        new UploadRequest().getData(requestBody)
                .compose(view.<HttpResult4>setToLifecycle())
                .subscribe(new Subscriber<HttpResult4>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests everything at once, since a plain Reactive Streams Subscriber
                        // receives no onNext calls until it signals demand.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(HttpResult4 httpResult) {
                        view.hideProgress();
                        // Any ret other than 1 is routed into onError with the server message, so
                        // a rejected upload and a transport error both end with the progress
                        // hidden and a toast.
                        if (httpResult.getRet()==1){
                            view.upload(httpResult.getData());
                        }else {
                            onError(new Throwable(httpResult.getMsg()));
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
    public void comment(Map<String, String> map) {
        new EvaluateRequest().getData(map)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber4() {
                    @Override
                    public void onSucceed(String s) {
                        view.hideProgress();
                        view.shwoComment(true);
                    }

                    @Override
                    protected void onFail(String msg) {
                        view.hideProgress();
                        view.toast(msg);
                    }
                });
    }
}
