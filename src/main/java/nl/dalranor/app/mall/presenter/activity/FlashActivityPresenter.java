/*
 * Drives a splash screen: initData starts a five-second countdown that pushes the remaining whole
 * seconds to the view and then navigates on, while stopTime cuts the wait short. getImage loads
 * one image URL independently of the timer. initData must run before stopTime, since the timer
 * field is only created there.
 */
package nl.dalranor.app.mall.presenter.activity;

import android.os.CountDownTimer;

import java.util.List;

import nl.dalranor.app.mall.base.BasePresenter;
import nl.dalranor.app.mall.contract.acitivity.FlashActivitvyContract;
import nl.dalranor.app.mall.model.bean.ImageBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.request.ImageRequest;

public class FlashActivityPresenter extends BasePresenter implements FlashActivitvyContract.Presenter {
    private static final String TAG = "MainPresenter";

    private FlashActivitvyContract.View view;
    private CountDownTimer timer;

    public FlashActivityPresenter(FlashActivitvyContract.View view) {
        this.view = view;
    }


    @Override
    public void initData() {
        // 5000 ms in total with a tick every 1000 ms; onTick uses integer division by 1000, so
        // 3400 ms remaining shows as "3".
        timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.showTiem(millisUntilFinished/1000+"");
            }

            @Override
            public void onFinish() {
                view.startToActvity();
            }
        };
        timer.start();

    }

    @Override
    public void stopTime() {
        // Cancelling first stops further ticks and the scheduled finish; calling onFinish directly
        // then navigates immediately instead of waiting for the countdown.
        timer.cancel();
        timer.onFinish();
    }

    @Override
    public void getImage() {
        new ImageRequest().getData("7").compose(view.setToLifecycle()).subscribe(new BaseSubscriber<List<ImageBean>>() {
            @Override
            public void onSucceed(List<ImageBean> imageBean) {
                // Only the first image is used; a null list, an empty list or a null first element
                // leaves the view untouched, and failures are ignored as well.
                if(imageBean!= null && !imageBean.isEmpty() && imageBean.get(0) != null){
                    view.setImageUrl(imageBean.get(0).getImg());
                }


            }

            @Override
            protected void onFail(String msg) {

            }
        });
    }


}
