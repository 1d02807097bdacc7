/*
 * Runs the app's main screen: five tab fragments sit in a pager that does not swipe, kept in step
 * with a bottom navigation bar. onCreate registers with RxBus, builds the presenter and views, and
 * jumps to the tab named by the "page" extra. Each onResume starts a three-second timer. When it
 * ends, the timer refreshes the cart and pending-payment counts through the presenter, then asks
 * for storage permission before a version check. The presenter answers through showCount,
 * initWaitPay and setVersion. Accepting an update downloads the APK with a progress notification
 * and installs it.
 */
package nl.dalranor.app.mall.view.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import nl.dalranor.app.mall.MyApplication;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.adapter.HomeAdapter;
import nl.dalranor.app.mall.base.BaseLazyFragment;
import nl.dalranor.app.mall.contract.acitivity.MainActvitvyContract;
import nl.dalranor.app.mall.model.fastBean.VersionBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.net.FileCallBack;
import nl.dalranor.app.mall.model.request.OrderCountRequest;
import nl.dalranor.app.mall.model.request.UrlService;
import nl.dalranor.app.mall.presenter.activity.MainPresenter;
import nl.dalranor.app.mall.utils.PreferencesUtils;
import nl.dalranor.app.mall.utils.RxBus;
import nl.dalranor.app.mall.utils.Utils;
import nl.dalranor.app.mall.view.dialog.CookieDialog;
import nl.dalranor.app.mall.view.dialog.UpdateDialog;
import nl.dalranor.app.mall.view.fragment.AllClassFragment;
import nl.dalranor.app.mall.view.fragment.HomeFragment;
import nl.dalranor.app.mall.view.fragment.MeCenterFragment;
import nl.dalranor.app.mall.view.fragment.NewTrolleyFragment;
import nl.dalranor.app.mall.view.fragment.PromotionFragment;
import nl.dalranor.app.mall.view.view.DotView;
import nl.dalranor.app.mall.view.view.NoScrollViewPager;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class MainActivity extends MPermissionsActivity implements MainActvitvyContract.View, ViewPager.OnPageChangeListener, BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Built in onCreate before any method that calls checkVersion, waitPay or initShopCart, so
     * those calls always find it set.
     */
    public MainPresenter presenter;
    private HomeAdapter homeAdapter;
    NoScrollViewPager pager;
    BottomNavigationView navigationView;
    private int selectPage = 0;
    private int proress = 0;
    /**
     * Tab chosen last through the navigation bar, 0 to 4 in pager order. It is read back by
     * getPage.
     */
    private int indexPage = 0;
    /**
     * Shared by initNotification, updateNotification and cancelNotification, so all three act on
     * the same download notification.
     */
    private int NOTIFY_ID = 1000;//通知的id
    /**
     * Both this and builder are set only by initNotification, which appDo calls before the
     * download starts. updateNotification and cancelNotification depend on that order.
     */
    private NotificationManager notificationManager;
    private Notification.Builder builder;
    /**
     * Last percentage shown in the notification. It keeps repeated or falling values from being
     * posted again.
     */
    private int preProgress = 0;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Zero means none yet.
     */
    private long exitTime = 0;
    private UpdateDialog updateDialog;
    private File futureStudioIconFile;
    private CookieDialog cookieDialog;
    private static final String TAG = "MainActivity";
    /**
     * Count badges on the cart and "me" items. They stay null if initUnReadMessageViews finds no
     * menu view, and the update callbacks return early in that case.
     */
    DotView cartSum;
    DotView orderSum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        RxBus.get().register(this);
        presenter = new MainPresenter(this);
        setBarColor(R.color.white, true);
        initView();
        // Runs after initView, because init needs pager and navigationView already looked up.
        init();
        initXy();
        initCount();
        // Sends a missing extra to tab 0.
        changePage("" + getIntent().getIntExtra("page", 0));

    }
   public void initBug(){
        // Reads the stored "bug" preference, defaulting to an empty string, and only logs it.
        String data = PreferencesUtils.getString(this, "bug", "");
       Log.i(TAG, "initBug: "+data);
   }

    @Override
    protected void onNewIntent(Intent intent) {

        // Handles a relaunch of the running activity, where onCreate does not run again, by
        // switching to the requested tab.
        changePage("" + intent.getIntExtra("page", 0));
        super.onNewIntent(intent);
    }

    private void initCount() {
        // Sends the count request. Both callbacks ignore the result.
        new OrderCountRequest().setCount().subscribe(new BaseSubscriber<String>() {
            @Override
            protected void onFail(String error) {

            }

            @Override
            public void onSucceed(String object) {
            }
        });
    }

    private void initData() {
        // Waits 3000 ms, ticking each second with nothing done per tick. Because onResume calls
        // this, every return to the screen starts a new timer.
        new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                //执行完毕需要做的事情
                MainActivity.this.getData();
                // Runs after getData, so the version check happens after the count refresh has
                // been requested.
                checkVersion();
            }
        }.start();
    }
    private void checkVersion() {
        AndPermission.with(this).runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // The version check runs only once storage permission is granted, because
                        // an accepted update writes the APK to disk.
                        presenter.checkVersion();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Storage permission are not allowed.
                        toast(getString(R.string.failedPermission));
                    }
                })
                .start();
    }


    private void getData() {
        // Logged-out users skip both refreshes, so neither presenter request is made.
        if (MyApplication.getInstance().getInToken()) {
            initShowCart();
            initPayCart();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        // Clears the "userSelect" flag when the activity is destroyed. The exit path in onKeyDown
        // clears it too.
        PreferencesUtils.putBoolean(this, "userSelect", false);

    }

    private void initPayCart() {
        if (MyApplication.getInstance().getInToken()) {
            presenter.waitPay();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Converts the number to a string so it can reuse the RxBus handler's path.
     */
    public void setShowPage(int page) {
        changePage(String.valueOf(page));
    }

    @Subscribe(tags = {
            @Tag("changPage")
    })
    public void changePage(String page) {
        pager.setCurrentItem(Integer.valueOf(page), false);
        // Called directly to move the navigation bar along. setSelectedItemId then goes through
        // onNavigationItemSelected, which sets indexPage and the status bar colour.
        onPageSelected(Integer.valueOf(page));
    }

    public int getPage() {
        return indexPage;
    }

    @Subscribe(tags = {
            @Tag("cartSum")
    })
    public void restartMainActivity(String CARTNUM) {
        getData();
    }

    private void initXy() {
        // A missing "cookie" flag reads as false, so the dialog shows on every launch until the
        // user agrees.
        if (!PreferencesUtils.getBoolean(this, "cookie")) {
            //第一次打开App
            cookieDialog = new CookieDialog(this) {
                @Override
                protected void commitAgree() {
                    // Saves agreement first so the dialog is not shown again, then dismisses it
                    // and drops the reference.
                    PreferencesUtils.putBoolean(MainActivity.this, "cookie", true);
                    cookieDialog.dissmiss();
                    cookieDialog = null;
                }
            };
            cookieDialog.show();

        }
    }

    /**
     * 初始化页面
     */
    private void init() {
        initUnReadMessageViews();

        // List order fixes the pager indices 0 to 4, which onPageSelected and
        // onNavigationItemSelected map to menu item ids.
        List<BaseLazyFragment> list = new ArrayList<>();
        list.add(new HomeFragment());
        list.add(new AllClassFragment());
        list.add(new PromotionFragment());
        list.add(new NewTrolleyFragment());
        list.add(new MeCenterFragment());

        homeAdapter = new HomeAdapter(getSupportFragmentManager());
        homeAdapter.addFragment(list);
        pager.setAdapter(homeAdapter);

        // A limit equal to the list size (5) keeps all fragments alive, so switching tabs does not
        // rebuild them.
        pager.setOffscreenPageLimit(list.size());

        pager.addOnPageChangeListener(this);

        navigationView.setOnNavigationItemSelectedListener(this);

    }

    private void initUnReadMessageViews() {
        BottomNavigationMenuView menuView = null;
        // Finds the BottomNavigationMenuView among the navigation view's children, because the
        // item views live inside it.
        for (int i = 0; i < navigationView.getChildCount(); i++) {
            View view = navigationView.getChildAt(i);
            if (view instanceof BottomNavigationMenuView) {
                menuView = (BottomNavigationMenuView) view;
                break;
            }
        }
        if (menuView == null) return;
        // Example: if space_8 resolves to 16 px, the last item's badge is 16 px wide and the
        // others 32 px. Each gets a 32 px left margin and a top margin of 16/4+4 = 8 px.
        int width = MainActivity.getDimensionPixelSize(this, R.dimen.space_8);
        for (int i = 0; i < menuView.getChildCount(); i++) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    i == menuView.getChildCount() - 1 ? width : width * 2, 0);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.leftMargin = width * 2;
            params.topMargin = width / 4+4;
            BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);

            DotView unReadDot = new DotView(this);
            unReadDot.setBackgroundColor(Color.RED);
            unReadDot.setTextColor(Color.WHITE);
            unReadDot.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            // Badges are added only to items 3 (cart) and 4 (me), and each starts hidden. With
            // five items, only item 3 gets a starting count from 1 to 20, which showCount replaces
            // before it is ever shown.
            if (i==3||i==4){
                item.addView(unReadDot, params);
                unReadDot.setVisibility(View.GONE);
                if (i < menuView.getChildCount() - 1) {
                    unReadDot.setUnReadCount(new Random().nextInt(20) + 1);
                }
            }
            // Every pass creates a DotView, but only those for indices 3 and 4 are kept in fields.
            if (i==3){
                cartSum=unReadDot;
            }else if (i==4){
                orderSum=unReadDot;
            }
        }
    }

    private void initView() {
        pager = (NoScrollViewPager) findViewById(R.id.page);
        navigationView = (BottomNavigationView) findViewById(R.id.navigation);
        // Sets the same limit of five that init sets again after attaching the adapter.
        pager.setOffscreenPageLimit(5);
    }

    public static int getDimensionPixelSize(Context context, int resourcesId) {
        return context.getResources().getDimensionPixelSize(resourcesId);
    }

    @Override
    public void initShowCart() {
        // The presenter call is made only with a token, and its result arrives through showCount.
        if (MyApplication.getInstance().getInToken()) {
            presenter.initShopCart();
        }
    }

    @Override
    public void initWaitPay(int count) {
        if (orderSum==null){
            return;
        }
        // Both branches hide the badge, so the pending-payment dot stays hidden whatever the
        // count.
        if (count > 0) {
            orderSum.setVisibility(View.GONE);
        } else {
            orderSum.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCount(String CARTNUM) {
        if (cartSum==null){
            return;
        }
        // Hides the badge when logged out or when the count is exactly "0". Any other text must
        // parse as an int, otherwise parseInt throws.
        if (!MyApplication.getInstance().getInToken() || CARTNUM.equals("0")) {
            cartSum.setVisibility(View.GONE);
        } else {
            Log.i(TAG, "showCount: " + cartSum);
            cartSum.setVisibility(View.VISIBLE);
            cartSum.setUnReadCount(Integer.parseInt(CARTNUM));
        }
    }

    @Override
    public void showCountError(String error) {

    }

    @Override
    public void showInfoList(String size) {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult: " + requestCode + "==" + resultCode);
    }

    @Override
    public void expressApk(ResponseBody data) {

    }

    @Override
    public void setVersion(final VersionBean data) {
        // Shows the dialog only when the server's version code is above the installed one. Both
        // values must parse as ints.
        if ((Integer.valueOf(data.getVersionsCode()) > Utils.getVersionCode())) {
            // The dialog is created once per activity, so later checks from onResume do not stack
            // dialogs.
            if (updateDialog == null) {
                updateDialog = new UpdateDialog(this, data.getVersionsRemark());
                updateDialog.show();
                updateDialog.setUpdateApp(new nl.dalranor.app.mall.view.dialog.UpdateDialog.UpdateApp() {
                    @Override
                    public void downApk() {
                        updateDialog.dismiss();
                        // Stores the offered version code before the download begins.
                        PreferencesUtils.putInt(MainActivity.this, "versionsCode", Integer.valueOf(data.getVersionsCode()));
                        appDo(data.getVersionsUrl());
                    }
                });
            }
        }
    }

    @Override
    public void permissionFail(int requestCode) {

    }

    @Override
    public void permissionSuccess(int requestCode) {

    }

    @Override
    public void toActivity() {

    }

    public void appDo(String url) {
        final String SDPATH = getFilesDir().getAbsolutePath();
        // Downloads go into the Myeushop/mall folder under the app's internal files directory,
        // which is created if missing.
        File file = new File(SDPATH + "/Myeushop/mall");
        if (!file.exists()) {
            file.mkdirs();
        }

        //下载file
        initNotification();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(MyApplication.getInstance().getHostUrl())
                .build();

        UrlService urlService = retrofit.create(UrlService.class);

        Call<ResponseBody> call = urlService.downloadFile(url);

        // The response body is written to myEushop.apk in that folder.
        call.enqueue(new FileCallBack(file.toString(), "myEushop.apk") {
            @Override
            public void onSuccess(File file, Progress progress) {
                // Installs and removes the notification only when the progress status equals 5.
                // Other success calls do nothing.
                if (progress.status == 5) {
                            futureStudioIconFile = file.getAbsoluteFile();
                    Utils.installApk(futureStudioIconFile, MainActivity.this);
                    cancelNotification();
                }
            }

            @Override
            public void onProgress(Progress progress) {
                // Converts bytes to a whole percentage. For example, 3,500,000 of 7,000,000 bytes
                // gives 0.5, shown as 50.
                float data = (float) progress.downloadedSize / (float) progress.totalSize;
                proress = (int) (data * 100);
                updateNotification(proress);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Shows only the error message. The progress notification stays up.
                toast(t.getMessage());
            }
        });

    }


    public void cancelNotification() {
        notificationManager.cancel(NOTIFY_ID);
    }

    public void updateNotification(long downloadBytes) {
        int currentProgress = (int) downloadBytes;
        // Example: a call with 42 after 41 posts an update, while a repeated 42 is skipped.
        // preProgress is always updated afterward.
        if (preProgress < currentProgress) {
            builder.setContentText(downloadBytes + "%");
            builder.setProgress(100, currentProgress, false);
            notificationManager.notify(NOTIFY_ID, builder.build());
        }
        preProgress = currentProgress;
    }

    public void initNotification() {
        // Android O and later require a notification channel, so one is created and named before
        // posting. Both branches post the bar at 0 of 100.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel mChannel = new NotificationChannel("my_channel_01",
                    "我是渠道名字",
                    NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(mChannel);
            builder = new Notification.Builder(this)
                    .setContentTitle(getString(R.string.zzxz))
                    .setSmallIcon(R.mipmap.logo)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setChannelId("my_channel_01")
                    .setProgress(100, 0, false);
            notificationManager.notify(NOTIFY_ID, builder.build());
        } else {
            builder = new Notification.Builder(this)
                    .setContentTitle(getString(R.string.zzxz))
                    .setSmallIcon(R.mipmap.logo)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setProgress(100, 0, false);
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.notify(NOTIFY_ID, builder.build());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hideProgress();
            // Example: a first press at 10,000 ms with exitTime 0 shows the toast and records
            // 10,000. A second press at 11,500 ms is within 2000 ms, so the app exits.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(this, "" + getResString(R.string.zayc), Toast.LENGTH_LONG).show();
                exitTime = System.currentTimeMillis();
                hideProgress();
            } else {
                // Before the process ends, clears the "userSelect" flag and the "so" preference,
                // then calls the application's show and exit methods.
                PreferencesUtils.putBoolean(this, "userSelect", false);
                MyApplication.getInstance().show();
                PreferencesUtils.putString(this, "so", "");
                MyApplication.getInstance().exit();
                System.exit(0);
            }
            // Consumes the back key in both branches, so the activity is never finished by the
            // default back handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Positions outside 0 to 4 change nothing on the navigation bar.
        switch (position) {
            case 0:
                navigationView.setSelectedItemId(R.id.home_index);
                break;
            case 1:
                navigationView.setSelectedItemId(R.id.fl);
                break;
            case 2:
                navigationView.setSelectedItemId(R.id.promotion);
                break;
            case 3:
                navigationView.setSelectedItemId(R.id.cart);
                break;
            case 4:
                navigationView.setSelectedItemId(R.id.me);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.home_index:
                // Each case records the tab, resets the status bar colour and jumps without
                // animation. Returning true marks the item as selected.
                indexPage = 0;
                setBarColor(R.color.white, true);
                pager.setCurrentItem(0, false);
                return true;
            case R.id.fl:
                indexPage = 1;
                setBarColor(R.color.white, true);
                pager.setCurrentItem(1, false);
                return true;
            case R.id.promotion:
                indexPage = 2;
                setBarColor(R.color.white, true);
                pager.setCurrentItem(2, false);
                return true;
            case R.id.cart:
                indexPage = 3;
                setBarColor(R.color.white, true);
                pager.setCurrentItem(3, false);
                return true;

            case R.id.me:
                indexPage = 4;
                // Without a token it opens the login screen with "states" 5 and leaves the pager
                // where it was. indexPage is still set to 4, and the item is still marked
                // selected.
                if (!MyApplication.getInstance().getInToken()) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("states", 5);
                    startActivity(intent);
                } else {
                    setBarColor(R.color.jjj, false);
                    pager.setCurrentItem(4, false);
                }

                return true;
        }
        // Unknown item ids are reported as not handled, so the bar keeps its current selection.
        return false;

    }
}
