/*
 * Base for the app's activities: on creation it applies the saved app language, inflates a loading
 * view and hands itself to MyApplication. On destruction it hides the progress dialog, asks
 * MyApplication to remove it and destroys the status bar helper. All resource lookups go through
 * MyApplication's resources, so the locale set in initLanguage is what later string and color
 * reads see. It also offers status bar styling, toasts, one progress dialog tracked in the loading
 * field, RxLifecycle binding and a back key rule that reopens MainActivity when it is not open.
 */
package nl.dalranor.app.mall.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.gyf.barlibrary.ImmersionBar;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.Locale;

import nl.dalranor.app.mall.MyApplication;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.utils.PreferencesUtils;
import nl.dalranor.app.mall.view.activity.MainActivity;
import nl.dalranor.app.mall.view.dialog.Loading;

public abstract class BaseActivity extends RxAppCompatActivity {

    private static final String TAG = "BaseActivity";

    public View loadView;
    /**
     * Holds the dialog shown by showProgress or showHomeProgress; null means none is showing, and
     * hideProgress sets it back to null.
     */
    Loading loading;

    protected ImmersionBar mImmersionBar;

    private LocaleList sLocaleList;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before loadView is inflated, so resources read from then on use the chosen locale.
        initLanguage();
        // Inflated without a parent, so it is not attached to any view hierarchy here.
        loadView = View.inflate(this, R.layout.loading_view, null);//加载视图初始化
        MyApplication.getInstance().addActvity(this);
    }


    /**
     * 根据保存的语言设置切换应用语言，未设置时按系统国家代码选择并保存
     */
    private void initLanguage() {
        // The Language preference uses 3 as the read default, meaning nothing was stored; 1
        // selects Simplified Chinese and 2 English. Example: on first launch on a device whose
        // country is CN, the read gives 3, 1 is stored and Chinese is set; the check for 1 below
        // then applies Chinese again. A device whose country is US stores 2 and gets English.
        // Below Android N nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sLocaleList = LocaleList.getDefault();
            Configuration configuration = getResources().getConfiguration();
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // The country, not the language, decides: any country code other than CN falls to
            // English, even where Chinese is the system language.
            String language = getResources().getConfiguration().locale.getCountry();   // 获取当前系统的国家代码

            if (PreferencesUtils.getInt(this,"Language",3)==3) {
                if (language.equals("CN")) {
                    PreferencesUtils.putInt(this,"Language",1);
                    configuration.setLocale(Locale.SIMPLIFIED_CHINESE);
                    getResources().updateConfiguration(configuration, dm);
                } else {
                    PreferencesUtils.putInt(this,"Language",2);
                    configuration.setLocale(Locale.ENGLISH);
                    getResources().updateConfiguration(configuration, dm);
                }
            }
            // Read again after the first-run block, so a value just stored there is applied here;
            // a stored value other than 1, 2 or 3 leaves the locale untouched.
            if (PreferencesUtils.getInt(this,"Language",3)==1) {
                configuration.setLocale(Locale.SIMPLIFIED_CHINESE);
                getResources().updateConfiguration(configuration, dm);
            }
            if (PreferencesUtils.getInt(this,"Language",3)==2) {
                configuration.setLocale(Locale.ENGLISH);
                getResources().updateConfiguration(configuration, dm);
            }
        }
    }



    public void setBar(int color, boolean fullScreen) {

    }

    public void setBarColor(int bar, boolean dark){
        // Kept in mImmersionBar so onDestroy can destroy it; fitsSystemWindows(true) keeps content
        // from drawing under the status bar.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(bar)     //状态栏背景颜色
                .statusBarDarkFont(dark)   //状态栏字体是否为深色
                .init();
    }

    /**
     * 获取状态栏或其他字体颜色
     *
     * @param colorid
     * @return
     */
    public int getTextColor(int colorid) {
        return getResources().getColor(colorid);
    }

    /**
     * toast提示
     *
     * @param str
     */
    public void toast(String str) {
        try {
            // Prefixing with an empty string turns a null argument into the text null instead of
            // failing.
            Toast.makeText(BaseActivity.this, "" + str, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void toast2(int str) {
        try {
            Toast.makeText(this, "" + getResString(str), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showProgress() {
        // Only one dialog at a time: while loading is non-null, further calls do nothing, so a
        // single hideProgress closes it.
        if (loading == null) {
            loading = new Loading(this, true);
            loading.show();
        }
    }

    public void showHomeProgress() {
        if (loading == null) {
            loading = new Loading(this, false);
            loading.show();
        }
    }

    public void hideProgress() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any dialog still tied to this window before the activity is removed from
        // MyApplication.
        hideProgress();
        MyApplication.getInstance().removeActiviy(this);
        if(mImmersionBar!=null){
            mImmersionBar.destroy();
        }
    }



    @Override
    public Resources getResources() {
        // Every getResources call in this class, including those in initLanguage, returns the
        // object MyApplication.getInstance() provides, so locale updates land there and not on
        // this activity's own context.
        return MyApplication.getInstance().getResources();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A dialog never stays up after the activity stops; the next showProgress creates a fresh
        // one.
        hideProgress();
    }

    /**
     * 设置沉浸式状态栏
     */
    public void setTm() {
        // Builds a separate ImmersionBar that is not kept in mImmersionBar.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
    }

    public <T> LifecycleTransformer<T> setToLifecycle() {
        // Returns RxLifecycle's transformer, which ends a stream at the event opposite to the one
        // current at subscription, such as onPause for a subscription made in onResume.
        return bindToLifecycle();
    }


    /**
     * @param activities 传入activity
     */
    public void startActivity(Class activities) {
        // The raw Class lets callers pass any activity class; the Intent carries no extras.
        Intent intent = new Intent(this, activities);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this); //调用onResume方法，传入context
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this); //调用onPause方法，传入context
    }

    /**
     * 获取string资源
     *
     * @param id
     * @return
     */
    public String getResString(int id) {
        return getResources().getString(id);
    }


    /**
     * 设置状态栏的颜色
     *
     * @param colorid   颜色资源id
     */
    public void setBarColor(int colorid){
        // Below Lollipop the call does nothing. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for
        // setStatusBarColor to take effect, and colorid must be a color resource id because it is
        // resolved through getResources().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(colorid));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 拦截BACK按键
            // 主页面不存在时先打开主页面再关闭当前页面
            if (MyApplication.getInstance().getActivity("view.activity.MainActivity") == null) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default back handling never runs; other
            // keys go to super.
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }
}
