/*
 * Splash screen that shows a cached image during a short countdown, then opens MainActivity and
 * closes itself. The image path stored under "flashImg" is drawn at once. The presenter's getImage
 * then delivers a path that setImageUrl stores, so a newly fetched image appears only on the next
 * launch. The countdown text doubles as a skip button. Both the final tick and a skip tap go
 * through setNu before leaving, which stops the timer from acting again.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.contract.acitivity.FlashActivitvyContract;
import nl.dalranor.app.mall.presenter.activity.FlashActivityPresenter;
import nl.dalranor.app.mall.utils.Constant;
import nl.dalranor.app.mall.utils.PreferencesUtils;

/**
 * 闪屏页
 */
public class FlashActivity extends BaseActivity implements FlashActivitvyContract.View, View.OnClickListener {


    public FlashActivityPresenter presenter;
    private TextView mTvTime;
    private static final String TAG = "FlashActivity";
    private RelativeLayout re;
    private CountDownTimer timer;
    private ImageView img;
    private String IMAGEONE = "image_one";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        presenter = new FlashActivityPresenter(this);
        initView();
        setImage();
        init();
        initData();
    }

    private void init() {

        // A 3500 ms timer with 1000 ms steps ticks at about 3500, 2500 and 1500 ms remaining.
        // Integer division turns these into "3", "2" and "1", and the "1" tick leaves the screen
        // roughly two seconds in.
        timer = new CountDownTimer(3500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTiem("" + millisUntilFinished / 1000);

            }

            @Override
            public void onFinish() {
                // Only logs. Leaving the screen is driven from showTiem, and setNu calls this
                // method directly after cancelling.
                Log.i(TAG, "onFinish: ");

            }
        }.start();
    }

    private void initData() {

        presenter.getImage();
    }

    private void setErrorImg() {
        re.setBackgroundResource(R.drawable.flash);
    }

    private void setImage() {

        String str = PreferencesUtils.getString(this, "flashImg", "");

        // Stored values are paths joined onto Constant.URL. An empty value, such as before any
        // image was stored, falls back to the bundled drawable set as the layout background.
        if (str.length() > 0) {
            Glide.with(this).load(Constant.URL + str).into(img);

        } else {
            setErrorImg();
        }


    }

    @Override
    public void showTiem(String time) {
        mTvTime.setText(time + getResString(R.string.js));
        // The check compares text, so it fires on the tick whose whole seconds round down to 1.
        if (time.equals("1")) {
            setNu();
            startToActvity();
        }
    }

    private void setNu() {
        // The null check lets setNu run more than once, for example from the last tick and again
        // in onDestroy. Cancelling stops further ticks.
        if (timer != null) {
            timer.cancel();
            timer.onFinish();
            timer = null;
        }

        if (presenter != null) {
            presenter = null;
        }
    }

    @Override
    public void startToActvity() {
        startActivity(new Intent(FlashActivity.this, MainActivity.class));

        finish();
    }

    @Override
    public void setImageUrl(String urlOne) {


        // Saved only for the next launch; the image already on screen is not reloaded.
        PreferencesUtils.putString(FlashActivity.this, "flashImg", urlOne);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setNu();
        presenter = null;
    }

    private void initView() {
        mTvTime = (TextView) findViewById(R.id.tv_time);
        re = (RelativeLayout) findViewById(R.id.re);
        img = (ImageView) findViewById(R.id.img);
        mTvTime.setOnClickListener(this);

    }

    @Override
    public void toActivity() {

    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // The tap skips the wait. setNu runs first so a later tick cannot start MainActivity a
        // second time.
        if (i == R.id.tv_time) {
            setNu();
            startToActvity();
        }
    }
}
