/*
 * Shows the account page of the mall app: the user's name, code and avatar, badge counts of orders
 * by status, and links to account pages. Data loads through lazyLoad into initData, which checks
 * the login token and either asks the presenter for user info and order counts or shows the login
 * prompt. The fragment reloads when the stored country location changes, on each resume after the
 * first, and after a successful login returns. Clicks on the page go through one onClick switch,
 * and most targets require a login. It also handles the "changLanguage" RxBus event by restarting
 * the app, and it can save a downloaded APK and install it.
 */
package nl.dalranor.app.mall.view.fragment;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;

import nl.dalranor.app.mall.MyApplication;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseLazyFragment;
import nl.dalranor.app.mall.contract.fragment.MeCenterFragmentContract;
import nl.dalranor.app.mall.model.bean.MeInfoBean;
import nl.dalranor.app.mall.model.bean.OrderCountBean;
import nl.dalranor.app.mall.presenter.fragment.MeCenterPresenter;
import nl.dalranor.app.mall.utils.Constant;
import nl.dalranor.app.mall.utils.PreferencesUtils;
import nl.dalranor.app.mall.utils.RxBus;
import nl.dalranor.app.mall.utils.Utils;
import nl.dalranor.app.mall.view.activity.AddressListActivity;
import nl.dalranor.app.mall.view.activity.AfterMoreActivity;
import nl.dalranor.app.mall.view.activity.BalanceActivity;
import nl.dalranor.app.mall.view.activity.CardPackageActivity;
import nl.dalranor.app.mall.view.activity.CollectActivity;
import nl.dalranor.app.mall.view.activity.DevelopActivity;
import nl.dalranor.app.mall.view.activity.FlashActivity;
import nl.dalranor.app.mall.view.activity.InfoListActivity;
import nl.dalranor.app.mall.view.activity.LoginActivity;
import nl.dalranor.app.mall.view.activity.LogisticsActivity;
import nl.dalranor.app.mall.view.activity.MainActivity;
import nl.dalranor.app.mall.view.activity.MeInvoiceActivity;
import nl.dalranor.app.mall.view.activity.OrderStatActivity;
import nl.dalranor.app.mall.view.activity.PredetermineActivity;
import nl.dalranor.app.mall.view.activity.ReturnOrderActivity;
import nl.dalranor.app.mall.view.activity.SetActivity;
import nl.dalranor.app.mall.view.activity.ShopListActivity;

import okhttp3.ResponseBody;

public class MeCenterFragment extends BaseLazyFragment implements MeCenterFragmentContract.View, View.OnClickListener {

    /**
     * Log tag used by the avatar tap counter and the APK download logs.
     */
    private static final String TAG = "MeCenterFragment";

    //用户图像
    protected ImageView iv;
    private LinearLayout dwonFp;
    private Toolbar toolbar;
    /**
     * Holds the APK most recently written by writeResponseBodyToDisk. It is assigned only after a
     * full successful copy, so expressApk never installs a partly written file.
     */
    private File file;
    private LinearLayout ouyaShop;

    private ImageView info;
    /**
     * Resume counter: 0 until the first onResume, then 1. The first resume is skipped because
     * lazyLoad already loads the data.
     */
    private int state = 0;
    private ImageView logOut;
    /**
     * Image URI that onResume loads into the avatar after logout, replacing the user's picture.
     */
    private String loadUrl = "res://nl.dalranor.app.mall/2131165499";
    /**
     * clickCount and time make up the hidden-entry tap counter on the avatar. time is the moment
     * of the last counted tap, and 0 means no sequence is in progress.
     */
    private int clickCount = 0;
    private long time = 0L;
    /**
     * Country location code captured in initYuData. lazyLoad compares it with the stored value to
     * detect a region change.
     */
    private String cun;
    /**
     * True once initData has run from lazyLoad, so later lazy loads do nothing unless the country
     * changes.
     */
    private boolean isLoading = false;

    public MeCenterPresenter presenter;
    public Button btReguest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before the view exists, so it must not touch views until
        // initView has run.
        presenter = new MeCenterPresenter(this);

        try {
            // Registers this fragment for @Subscribe events such as changeLanguage. It is paired
            // with the unregister in onDestroy, and either failure is only logged.
            RxBus.get().register(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void initYuData() {
        // Reads the country code with "0031" as the fallback. lazyLoad calls equals on cun, so
        // this must run first.
        cun = PreferencesUtils.getString(context, "countryLocation", "0031");
    }

    @Override
    protected void initView(View mRootView) {
        toolbar = mRootView.findViewById(R.id.toolbar);

        dwonFp = mRootView.findViewById(R.id.ll_down_fp);
        dwonFp.setOnClickListener(this);
        info = mRootView.findViewById(R.id.iv_info);
        ivSet = mRootView.findViewById(R.id.iv_set);
        ivLogout = mRootView.findViewById(R.id.iv_logout);
        iv = mRootView.findViewById(R.id.iv);
        toLogin = mRootView.findViewById(R.id.to_login);
        llUserName = mRootView.findViewById(R.id.ll_user_name);
        tvName = mRootView.findViewById(R.id.tv_name);
        tvCode = mRootView.findViewById(R.id.tv_code);
        llUserCode = mRootView.findViewById(R.id.ll_user_code);
        allOrder = mRootView.findViewById(R.id.all_order);
        view1 = mRootView.findViewById(R.id.view1);
        tvDaifu = mRootView.findViewById(R.id.tv_daifu);
        rlDaifu = mRootView.findViewById(R.id.rl_daifu);
        item2Iv2 = mRootView.findViewById(R.id.item2_iv2);
        item2Tv2 = mRootView.findViewById(R.id.item2_tv2);
        tvDaishou = mRootView.findViewById(R.id.tv_daishou);
        rlDaishou = mRootView.findViewById(R.id.rl_daishou);
        item2Iv3 = mRootView.findViewById(R.id.item2_iv3);
        item2Tv3 = mRootView.findViewById(R.id.item2_tv3);
        tvDaiping = mRootView.findViewById(R.id.tv_daiping);
        rlDaiping = mRootView.findViewById(R.id.rl_daiping);
        item2Iv4 = mRootView.findViewById(R.id.item2_iv4);
        item2Tv4 = mRootView.findViewById(R.id.item2_tv4);
        tvDaitui = mRootView.findViewById(R.id.tv_daitui);
        rlDaitui = mRootView.findViewById(R.id.rl_daitui);
        llCollect = mRootView.findViewById(R.id.ll_collect);
        llCardPackage = mRootView.findViewById(R.id.ll_card_package);
        llBalance = mRootView.findViewById(R.id.ll_balance);
        llAddress = mRootView.findViewById(R.id.ll_address);
        llServiceCenter = mRootView.findViewById(R.id.ll_service_center);
        llOrder = mRootView.findViewById(R.id.ll_order);
        llShop = mRootView.findViewById(R.id.ll_shop);
        rlNomer = mRootView.findViewById(R.id.rl_nomer);
        ouyaShop = mRootView.findViewById(R.id.ouya_shop);
        // Every view given this fragment as its listener is dispatched by view id in onClick. The
        // to_login view gets its listener later, in initData or onResume, and only when logged
        // out.
        ouyaShop.setOnClickListener(this);
        rlDaifu.setOnClickListener(this);
        rlDaishou.setOnClickListener(this);
        rlDaiping.setOnClickListener(this);
        rlDaitui.setOnClickListener(this);
        allOrder.setOnClickListener(this);
        llCollect.setOnClickListener(this);
        llCardPackage.setOnClickListener(this);
        llBalance.setOnClickListener(this);
        llAddress.setOnClickListener(this);
        llServiceCenter.setOnClickListener(this);
        llOrder.setOnClickListener(this);
        mRootView.findViewById(R.id.ll_express).setOnClickListener(this);
        ivSet.setOnClickListener(this);
        ivLogout.setOnClickListener(this);
        //3秒内连续点击头像超过8次进入开发者页面
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: " + System.currentTimeMillis() + "====" + time);
                // A zero time starts a new sequence, so the first tap always falls inside the
                // window.
                if (time == 0L) {
                    time = System.currentTimeMillis();
                }
                // The 3000 ms limit is measured from the previous counted tap, not from the first
                // one. Each quick tap therefore extends the window.
                if (System.currentTimeMillis() - time <= 3000L) {
                    clickCount++;
                    time = System.currentTimeMillis();
                    Log.i(TAG, "onClick: " + clickCount);
                    // Counting starts at 1 with the first tap, so the ninth tap in a row (count 8
                    // to 9) opens DevelopActivity. The counter is then reset so that a tenth tap
                    // starts over.
                    if (clickCount > 8) {
                        startView(DevelopActivity.class);
                        clickCount = 0;
                        time = 0L;
                    }
                } else {
                    // A gap over 3000 ms resets everything, and this tap is not counted. The next
                    // tap starts a fresh sequence at 1.
                    clickCount = 0;
                    time = 0L;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_center;
    }

    protected ImageView ivLogout;
    protected ImageView ivSet;
    protected TextView toLogin;
    protected LinearLayout llUserName;
    protected TextView tvName;
    protected TextView tvCode;
    protected LinearLayout llUserCode;
    private RelativeLayout allOrder;
    protected View view1;
    protected TextView tvDaifu;
    protected RelativeLayout rlDaifu;
    protected ImageView item2Iv2;
    protected TextView item2Tv2;
    protected TextView tvDaishou;
    protected RelativeLayout rlDaishou;
    protected ImageView item2Iv3;
    protected TextView item2Tv3;
    protected TextView tvDaiping;
    protected RelativeLayout rlDaiping;
    protected ImageView item2Iv4;
    protected TextView item2Tv4;
    protected TextView tvDaitui;
    protected RelativeLayout rlDaitui;
    protected LinearLayout llCollect;
    protected LinearLayout llCardPackage;
    protected LinearLayout llBalance;
    protected LinearLayout llAddress;
    protected LinearLayout llServiceCenter;
    protected LinearLayout llOrder;
    protected LinearLayout llShop;
    protected ScrollView rlNomer;

    protected void initData() {
        // Logged in: show name and code, hide the prompt, and ask the presenter for user info and
        // order counts. Logged out: show only the prompt and make it clickable.
        if (MyApplication.getInstance().getInToken()) {
            llUserName.setVisibility(View.VISIBLE);
            llUserCode.setVisibility(View.VISIBLE);
            toLogin.setVisibility(View.GONE);
            presenter.getMeInfo();
            presenter.getOrder();
        } else {
            llUserName.setVisibility(View.GONE);
            llUserCode.setVisibility(View.GONE);
            toLogin.setVisibility(View.VISIBLE);
            toLogin.setOnClickListener(this);
        }
    }

    protected void initBar() {

    }

    /**
     * 跳转登录页面
     */
    public void startLogin() {
        startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    public void lazyLoad() {//懒加载
        // states is set on every call. The branch below decides whether data is actually reloaded.
        states = true;
        String location = PreferencesUtils.getString(context, "countryLocation", "0031");
        // A changed country location forces a reload even after the first load. For example, cun
        // "0031" with stored "0049" reloads, and cun becomes "0049".
        if (!cun.equals(location)) {
            initData();
            cun = location;
            isLoading = true;
        } else {
            // Same location: load only the first time. Later visits keep the data already shown.
            if (!isLoading) {
                initData();
                isLoading = true;
            }
        }
    }

    public void setInfo(boolean show) {
        // info stays null until initView runs, so a call made before then is ignored.
        if (info == null) {
            return;
        }
        if (show) {
            info.setVisibility(View.VISIBLE);
        } else {
            info.setVisibility(View.GONE);
        }
    }


    //跳转页面
    public void goActivity(Class<?> toActivity) {
        Intent intent = new Intent(context, toActivity);
        context.startActivity(intent);
    }

    @Override
    public void toActivity() {

    }

    @Override
    public void logOutState(boolean state) {

    }

    @Override
    public void isLogin(boolean state) {

    }

    @Override
    public void headImg(MeInfoBean info) {
        // Caches the whole bean as JSON under "userInfo" on every call, even when the id has not
        // changed.
        if (info == null) return;
        //取出缓存的id
        String oldVipId = PreferencesUtils.getString(context, "vipId", "");
        //保存用户信息到缓存
        PreferencesUtils.putString(context, "userInfo", JSON.toJSONString(info));
        // The push alias is updated only when the cached "vipId" differs from info.getId(). On
        // first login, the empty default always differs. The callback only logs the result code
        // and alias.
        if (!oldVipId.equals(info.getId())) {
            //保存新的vipId
            PreferencesUtils.putString(context, "vipId", info.getId() + "");
            //设置极光推送别名
            JPushInterface.setAlias(context, oldVipId, new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {
                    Log.i(TAG, "gotResult: " + i + "====" + s);
                }
            });
        }

        tvName.setText(info.getName());
        // The text is built by concatenation, so a null vip id would show as "null" rather than
        // throwing.
        tvCode.setText(info.getVipId() + "");
        //将头像数据渲染到image
        if (iv == null) {
            return;
        }
        // The avatar is loaded only while a token is present. Otherwise the view keeps whatever it
        // already shows.
        if (MyApplication.getInstance().getInToken()) {
            try {
                String imgUrl;
                // A value containing "http" is used as is. For example, "/upload/a.png" becomes
                // Constant.URL + "/upload/a.png". A null header image throws here and is caught
                // below.
                if (info.getHeaderImg().contains("http")) {
                    imgUrl = info.getHeaderImg();
                } else {
                    imgUrl = Constant.URL + info.getHeaderImg();
                }
                // Corners are rounded with radius 35, then circleCrop makes the result a circle.
                // The moren drawable is shown if the load fails.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(35)).circleCrop();
                options.error(R.drawable.moren);
                Glide.with(context)
                        .load(imgUrl)
                        .apply(options)
                        .into(iv);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initOrderCount(OrderCountBean bean) {
        // Each of the four badges follows the same rule: 0 hides the badge with INVISIBLE, keeping
        // its space; 1 to 99 shows the number; above 99 shows "99+". For example, 7 shows "7" and
        // 150 shows "99+".
        if (bean.getPayWait() == 0) {
            tvDaifu.setVisibility(View.INVISIBLE);
        } else {
            tvDaifu.setVisibility(View.VISIBLE);
            if (bean.getPayWait() > 99) {
                tvDaifu.setText("99+");
            } else {
                tvDaifu.setText(bean.getPayWait() + "");
            }
        }
        if (bean.getConfirmGoodWait() == 0) {
            tvDaishou.setVisibility(View.INVISIBLE);
        } else {
            tvDaishou.setVisibility(View.VISIBLE);
            if (bean.getConfirmGoodWait() > 99) {
                tvDaishou.setText("99+");
            } else {
                tvDaishou.setText(bean.getConfirmGoodWait() + "");
            }
        }
        if (bean.getEvaluateWait() == 0) {
            tvDaiping.setVisibility(View.INVISIBLE);
        } else {
            tvDaiping.setVisibility(View.VISIBLE);
            if (bean.getEvaluateWait() > 99) {
                tvDaiping.setText("99+");
            } else {
                tvDaiping.setText(bean.getEvaluateWait() + "");
            }
        }
        if (bean.getRefundExchange() == 0) {
            tvDaitui.setVisibility(View.INVISIBLE);
        } else {
            tvDaitui.setVisibility(View.VISIBLE);
            if (bean.getRefundExchange() > 99) {
                tvDaitui.setText("99+");
            } else {
                tvDaitui.setText(bean.getRefundExchange() + "");
            }
        }
    }

    @Override
    public void showInfoList(String infoList) {

    }

    @Override
    public void expressApk(ResponseBody responseBody) {
        // The installer is called only when the whole body was copied. On failure, nothing happens
        // and the error is not reported.
        if (writeResponseBodyToDisk(responseBody)) {
            Utils.installApk(file, context);
        }
    }

    private boolean writeResponseBodyToDisk(ResponseBody body) {
        try {
            String path = context.getFilesDir().getAbsolutePath();
            Log.i(TAG, "writeResponseBodyToDisk: " + path);
            // The target directory lives under the app's private files directory. mkdirs creates
            // any missing parent directories.
            File file = new File(path + "/Myeushop/mall");
            if (!file.exists()) {
                Log.i(TAG, "writeResponseBodyToDisk: 创建");
                file.mkdirs();
            }
            File futureStudioIconFile = new File(file, "erp.apk");
            // Deletes an existing erp.apk so the new download never mixes with an older copy.
            if (futureStudioIconFile.exists()) {
                futureStudioIconFile.delete();
            }

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                body.contentLength();

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                // Copies the stream in 4096-byte chunks until read returns -1. For example, a
                // 10000-byte body is written as 4096, 4096 and 1808.
                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);
                }

                outputStream.flush();

                // The field is set only here, after a flush with no error, and then true tells
                // expressApk to install it.
                this.file = futureStudioIconFile;
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                // Both streams are closed even after an IO error. An error while closing goes to
                // the outer catch, which also returns false.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            // Catches IOExceptions thrown outside the inner try, such as those from closing the
            // streams.
            return false;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Login is started with request code 3 and state 1. onActivityResult handles the
            // result of that request.
            case R.id.to_login:
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra("state", 1);
                startActivityForResult(intent, 3);
                break;
            case R.id.iv_logout:{
                // Most entries below repeat the same check: when logged out, show the qdd string
                // as a toast and open nothing.
                if (!MyApplication.getInstance().getInToken()) {
                    toast(getResString(R.string.qdd) + "");
                    return;
                }
                startView(InfoListActivity.class);
                break;
            }
            case R.id.iv_set:{
                if (!MyApplication.getInstance().getInToken()) {
                    toast(getResString(R.string.qdd) + "");
                    return;
                }
                Intent nowIntent = new Intent(getContext(), SetActivity.class);
                // Starts through the host activity, so request code 4's result goes to the
                // activity, not to this fragment's onActivityResult.
                getActivity().startActivityForResult(nowIntent, 4);
                break;
            }
            // The order-status entries pass a tab index (0 all, 1 to 3 by status) to startPager,
            // which does its own login check.
            case R.id.all_order:
                startPager(0);
                break;
            case R.id.ll_down_fp:
                if (!MyApplication.getInstance().getInToken()) {
                    toast(getResString(R.string.qdd) + "");
                    return;
                }
                startView(MeInvoiceActivity.class);
                break;
            case R.id.rl_daifu:
                startPager(1);
                break;
            case R.id.rl_daishou:
                startPager(2);
                break;
            case R.id.rl_daiping:
                startPager(3);
                break;
            case R.id.rl_daitui:
                if (!MyApplication.getInstance().getInToken()) {
                    toast("" + getResString(R.string.qdd));
                    return;
                }
                startView(ReturnOrderActivity.class);
                break;
            case R.id.ll_collect:
                if (!MyApplication.getInstance().getInToken()) {
                    toast(getResString(R.string.qdd) + "");
                    return;
                }
                startView(CollectActivity.class);
                break;
            case R.id.ll_card_package:
                if (!MyApplication.getInstance().getInToken()) {
                    toast(getResString(R.string.qdd) + "");
                    return;
                }
                Intent intent1 = new Intent(context, CardPackageActivity.class);
                intent1.putExtra("Coupon", 1);
                startActivity(intent1);
                break;
            case R.id.ll_balance:
                if (!MyApplication.getInstance().getInToken()) {
                    toast(getResString(R.string.qdd) + "");
                    return;
                }
                startView(BalanceActivity.class);
                break;
            case R.id.ll_address:
                if (!MyApplication.getInstance().getInToken()) {
                    toast("" + getResString(R.string.qdd));
                    return;
                }
                startView(AddressListActivity.class);
                break;
            case R.id.ll_service_center:
                if (!MyApplication.getInstance().getInToken()) {
                    toast("" + getResString(R.string.qdd));
                    return;
                }
                startView(AfterMoreActivity.class);
                break;
            case R.id.ll_order:
                if (!MyApplication.getInstance().getInToken()) {
                    toast("" + getResString(R.string.qdd));
                    return;
                }
                startView(PredetermineActivity.class);
                break;
            // The express and shop entries open without any login check.
            case R.id.ll_express:
                startView(LogisticsActivity.class);
                break;
            case R.id.ouya_shop:
                startActivity(new Intent(context, ShopListActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only moves state to 1 and returns early. That also skips the
        // MainActivity page check below.
        if (state == 0) {
            state = 1;
            return;
        }
        // On later resumes, a logged-in user gets fresh data. A logged-out user has the badges,
        // name and code hidden, sees the login prompt, and the avatar is reset to loadUrl.
        if (state == 1) {
            if (MyApplication.getInstance().getInToken()) {
                initData();
            } else {
                tvDaitui.setVisibility(View.INVISIBLE);
                tvDaiping.setVisibility(View.INVISIBLE);
                tvDaishou.setVisibility(View.INVISIBLE);
                llUserName.setVisibility(View.GONE);
                llUserCode.setVisibility(View.GONE);
                toLogin.setVisibility(View.VISIBLE);
                toLogin.setOnClickListener(this);
                iv.setImageURI(Uri.parse(loadUrl));
            }
        }

        // When the host is MainActivity showing page 4 and nobody is logged in, login is opened on
        // every such resume.
        if (getActivity() instanceof MainActivity) {
            if (((MainActivity) getActivity()).getPage() == 4) {
                if (!MyApplication.getInstance().getInToken()) {
                    startLogin();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Subscribe(tags = {@Tag("changLanguage")})
    public void changeLanguage(String language) {
        // After about 500 ms, onFinish hides the progress, starts FlashActivity as a new task, and
        // then kills the current process so the whole app restarts.
        CountDownTimer timer = new CountDownTimer(500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showHomeProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();

                Intent intent = new Intent(context, FlashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

                // Killing the process ends this fragment at once. Code placed after this call in
                // onFinish would not run.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        };
        timer.start();

    }

    public void startPager(int page) {
        // This check uses a fixed Chinese toast, while the onClick checks use the qdd string
        // resource.
        if (!MyApplication.getInstance().getInToken()) {
            toast("请先登录");
            return;
        }
        Intent intent = new Intent(context, OrderStatActivity.class);
        // The index reaches OrderStatActivity as the "PAGE" extra, for example 2 for the
        // rl_daishou entry.
        intent.putExtra("PAGE", page);
        startActivity(intent);

    }

    public void startView(Class<?> cls) {
        // Starts the activity through the fragment with no extras and no request code.
        startActivity(new Intent(context, cls));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Unregisters the subscription made in onCreate. Any failure is only logged.
            RxBus.get().unregister(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    boolean states = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Matches the request code 3 sent by the to_login click. A result code of 4 means
            // login succeeded, so the page reloads.
            if (requestCode == 3 && resultCode == 4) { //如是登录成功、然后刷新数据
                initData();
            }
            // A result code of 0 equals Activity.RESULT_CANCELED. The host is switched to page 0,
            // and a host that is not MainActivity throws ClassCastException, which the catch below
            // swallows.
            if (requestCode == 3 && resultCode == 0) {
                ((MainActivity) getActivity()).setShowPage(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动微信
     */
    private void getWechatApi() {
        // Launches another app's launcher activity by its explicit component. If that app is not
        // installed, startActivity throws ActivityNotFoundException and a toast asks the user to
        // install it.
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm"
                    , "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            toast("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }
}
