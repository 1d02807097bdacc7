/*
 * Supports a refund application screen: uploading pictures one at a time, loading card details,
 * and submitting the application through one of two request variants. Requests go through the
 * view's setToLifecycle transformer. The upload and submit methods show a progress indicator that
 * both their success and failure paths hide. Upload results reach the view through upload,
 * submissions through commit(true), and card details through setCard.
 */
package nl.dalranor.app.mall.presenter.activity;

import java.io.File;
import java.util.Map;

import nl.dalranor.app.mall.base.BasePresenter;
import nl.dalranor.app.mall.contract.acitivity.RefundActivitvyContract;
import nl.dalranor.app.mall.model.bean.BlankCardBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.net.BaseSubscriber4;
import nl.dalranor.app.mall.model.net.HttpResult4;
import nl.dalranor.app.mall.model.request.ApplyRefundRequest;
import nl.dalranor.app.mall.model.request.UploadRequest;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class RefundActivityPresenter extends BasePresenter implements RefundActivitvyContract.Presenter {
    private static final String TAG = "RefundActivityPresenter";
    private RefundActivitvyContract.View view;

    public RefundActivityPresenter(RefundActivitvyContract.View view) {
        this.view = view;
    }


    @Override
    public void uploadImg(String imgPath) {
        view.showProgress();
        File file = new File(imgPath);
        // RequestBody.create with a File reads the file's bytes when the request body is written,
        // so the path must still point to a readable file at that time.
        RequestBody reqBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part requestBody = MultipartBody.Part.createFormData("image", file.getName(), reqBody);
        new UploadRequest().getData(requestBody)
                .compose(view.<HttpResult4>setToLifecycle())
                .subscribe(new Subscriber<HttpResult4>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Unbounded demand, so that onNext is delivered at all.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(HttpResult4 httpResult) {
                        view.hideProgress();
                        // A ret other than 1 becomes an onError call with the server message.
                        // Rejected uploads and network errors therefore share one failure path.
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
    public void commit(Map<String, String> map , String topCodes) {
        view.showProgress();
        new ApplyRefundRequest().getData2(map,topCodes)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber4() {
                    @Override
                    public void onSucceed(String s) {
                        view.hideProgress();
                        view.toast(s);
                        view.commit(true);
                    }

                    @Override
                    protected void onFail(String msg) {
                        view.hideProgress();
                        view.toast(msg);
                    }
                });
    }

    @Override
    public void commit2(Map<String, String> map, String topCodes) {
        view.showProgress();
        new ApplyRefundRequest().getData3(map,topCodes)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber4() {
                    @Override
                    public void onSucceed(String s) {
                        view.hideProgress();
                        view.toast(s);
                        view.commit(true);
                    }

                    @Override
                    protected void onFail(String msg) {
                        view.hideProgress();
                        view.toast(msg);
                    }
                });
    }

    @Override
    public void getCard() {
        new ApplyRefundRequest().getCar()
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<BlankCardBean>() {
                    @Override
                    public void onSucceed(BlankCardBean blankCardBean) {
                        if (blankCardBean!=null){
                            view.setCard(blankCardBean);
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                    }
                });
    }
}
