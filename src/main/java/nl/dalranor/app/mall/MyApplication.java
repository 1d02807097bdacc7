/*
 * Application subclass that, at process start, sets up push messaging, the network provider, the
 * Fresco image pipeline, the UI locale, toasts, the crash handler and the chat SDK. It then acts
 * as a process-wide registry. It publishes itself through a static field and keeps lists of
 * activities and fragments that other code registers and looks up by local class name or tag. Its
 * navigation helpers finish the tracked activities. Session values (token, push alias, host,
 * language) are read and written through PreferencesUtils, and a list of coupons lives in memory
 * for the life of the process.
 */
package nl.dalranor.app.mall;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.support.multidex.MultiDexApplication;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatConfig;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import nl.dalranor.app.mall.exceptionCollect.ExceptionCrashHandler;
import nl.dalranor.app.mall.model.bean.UseCoupon;
import nl.dalranor.app.mall.model.net.BaseNetProvider;
import nl.dalranor.app.mall.model.net.NetMgr;
import nl.dalranor.app.mall.utils.PreferencesUtils;
import nl.dalranor.app.mall.view.activity.LoginActivity;
import nl.dalranor.app.mall.view.imageview.FrescoUtils;
import nl.dalranor.app.mall.view.imageview.MyBitmapMemoryCacheParamsSupplier;
import nl.dalranor.app.mall.view.view.ToastBlackStyle;

import org.piwik.sdk.Tracker;

public class MyApplication extends MultiDexApplication {
    /**
     * Assigned in onCreate and returned by getInstance; it stays null until onCreate has run.
     */
    private static MyApplication application;
    public static IWXAPI iwxapi;
    private static  final String TAG ="MyApplication";
    /**
     * Filled by addActvity/addFragment and emptied by removeActiviy/removeFragment. Entries are
     * held strongly until removed, duplicates are kept, and remove drops only the first equal
     * entry.
     */
    public List<Activity> activityList = new ArrayList<>();
    public List<Fragment> fragmentList = new ArrayList<>();
    /**
     * A list despite its name: addMap appends coupons in call order without checking for
     * duplicates.
     */
    private List<UseCoupon> map = new ArrayList<>();
    private Tracker tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before initLanguage, which reads and writes preferences through this static
        // field rather than through this.
        application = this;
        JPushInterface.setDebugMode(false);
        // The push SDK is initialised here, before initPush sets an alias on it.
        JPushInterface.init(this);
         NetMgr.getInstance().registerProvider(BaseNetProvider.getInstance());
        // Fresco has to be initialised before any of its views is used; imgConfig supplies
        // downsampling and the bitmap cache policy.
        Fresco.initialize(this, imgConfig());
        initLanguage();
        initPush();

        // Global RxJava error handler with an empty body. Errors RxJava cannot deliver to a
        // subscriber are dropped here instead of going to the default handling, which passes them
        // to the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {

            @Override
            public void accept(Throwable e) throws Exception {

            }
        });

        ToastUtils.init(this, new ToastBlackStyle());
        initBug();
        //初始化客服系统
        initFreshchat();
    }

    private void initFreshchat() {
        // Camera capture is off, gallery attachments are on and the response-expectation display
        // is on before the chat SDK is initialised.
        FreshchatConfig freshchatConfig = new FreshchatConfig("YOUR_FRESHCHAT_APP_ID", "YOUR_FRESHCHAT_APP_KEY");
        freshchatConfig.setDomain("msdk.eu.freshchat.com");
        freshchatConfig.setCameraCaptureEnabled(false);
        freshchatConfig.setGallerySelectionEnabled(true);
        freshchatConfig.setResponseExpectationEnabled(true);
        Freshchat.getInstance(getApplicationContext()).init(freshchatConfig);
    }

    private void initBug(){
        ExceptionCrashHandler.getInstance().init(this);
    }

    private void initPush(){
        // vipId defaults to empty, so no alias is set until one has been stored. The callback only
        // logs the result.
        String pushId = PreferencesUtils.getString(this,"vipId","");
        Log.i(TAG, "initPush: "+pushId);
        if (pushId.length()>0){
            JPushInterface.setAlias(this, pushId, new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {
                    Log.i(TAG, "gotResult: 1==="+s);
                }
            });
        }
    }

    public String getHostUrl(){
       // Returns the stored hostUrl preference, or a built-in default when none has been saved.
       return PreferencesUtils.getString(this,"hostUrl","https://api.example");
    }

    //判断手机系统为何种语言
    private void initLanguage() {
        // Runs only below API 24; from N onward this method changes nothing. For the Language
        // preference, 3 (the default) means not yet chosen, 1 means Chinese and 2 means English.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // First run: the choice is taken from the device country and stored. For example,
            // country CN stores 1 and switches to SIMPLIFIED_CHINESE, while any other country
            // stores 2 and switches to ENGLISH.
            if (PreferencesUtils.getInt(application, "Language", 3) == 3) {
                String cn = getResources().getConfiguration().locale.getCountry();
                if (cn.equals("CN")) {
                    PreferencesUtils.putInt(application, "Language", 1);
                    Configuration configuration = getResources().getConfiguration();
                    DisplayMetrics dm = getResources().getDisplayMetrics();
                    configuration.locale = Locale.SIMPLIFIED_CHINESE;
                    getResources().updateConfiguration(configuration, dm);
                } else {
                    PreferencesUtils.putInt(application, "Language", 2);
                    Configuration configuration = getResources().getConfiguration();
                    DisplayMetrics dm = getResources().getDisplayMetrics();
                    configuration.locale = Locale.ENGLISH;
                    getResources().updateConfiguration(configuration, dm);
                }
            }

            // Read again after the block above, so on the first run the value just stored is
            // applied a second time. On later runs, these two checks are what apply the saved
            // choice.
            if (PreferencesUtils.getInt(application, "Language", 3) == 1) {
                Configuration configuration = getResources().getConfiguration();
                DisplayMetrics dm = getResources().getDisplayMetrics();
                configuration.locale = Locale.SIMPLIFIED_CHINESE;
                getResources().updateConfiguration(configuration, dm);
            }

            if (PreferencesUtils.getInt(application, "Language", 3) == 2) {
                Configuration configuration = getResources().getConfiguration();
                DisplayMetrics dm = getResources().getDisplayMetrics();
                configuration.locale = Locale.ENGLISH;
                getResources().updateConfiguration(configuration, dm);
            }
        }
    }

    public static MyApplication getInstance() {
        return application;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Drops all Fresco in-memory caches.
        FrescoUtils.clearAllMemoryCaches();
    }

 	@Override
 	public void onTrimMemory(int level) {
 	    super.onTrimMemory(level);
        // Exceptions from trimming are printed and swallowed, so a memory callback cannot crash
        // the process.
        try {
            FrescoUtils.TrimMemory(level);
        }catch (Exception e){
            e.printStackTrace();
        }
 	}

	//设置Fresco参数
    public ImagePipelineConfig imgConfig() {
        // Downsampling lets Fresco decode images at a reduced size. The memory-cache limits come
        // from MyBitmapMemoryCacheParamsSupplier, which is given the system ActivityManager.
        return ImagePipelineConfig.newBuilder(this)
                .setDownsampleEnabled(true)
                .setBitmapMemoryCacheParamsSupplier(
                        new MyBitmapMemoryCacheParamsSupplier((ActivityManager) getSystemService(ACTIVITY_SERVICE)))
                .setDownsampleEnabled(true)
                .build();
    }

	//添加activity到集合
    public void addActvity(Activity activity) {
        activityList.add(activity);
    }
	//移除集合Activity
    public void removeActiviy(Activity activity) {
        activityList.remove(activity);
    }
	//设置token
    public void setToken(String token){
        // The token is kept in preferences under the key "Token"; getToken and getInToken read the
        // same key.
        PreferencesUtils.putString(this,"Token",token);
    }
	//获取token
    public String getToken(){
        return PreferencesUtils.getString(this,"Token");
    }
	//移除集合中所有的Activity
    public void exit() {
        // Only empties the registry; the activities themselves are not finished.
        activityList.clear();
    }

	//添加Fragment到集合
    public void addFragment(Fragment fragment) {
        fragmentList.add(fragment);
    }
	//移除集合里的Fragment
    public void removeFragment(Fragment fragment) {
        fragmentList.remove(fragment);
    }
 
 	//获取token是否为空
 	public boolean getInToken(){
 	    // True only when a token is stored and non-empty.
 	    return getToken()!=null&&getToken().length()>0;
 	}
	//通过类名从activity集合中获取Activity
    public Activity getActivity(String LocalClassName) {
        // Linear search that returns the first tracked activity whose getLocalClassName (the class
        // name with the app package removed, e.g. view.activity.MainActivity) equals the argument,
        // or null if none does.
        Activity activity = null;
        for (Activity activity1 : activityList) {
            if (activity1.getLocalClassName().equals(LocalClassName)){
                activity = activity1;
                break;
            }
        }
        return activity;
    }
	//通过标签从集合中获取fragment
    public Fragment getFragment(String tag) {
        // Fragments without a tag never match; returns the first match or null.
        Fragment fragment = null;
        for (Fragment fragment1 : fragmentList) {
            if (fragment1.getTag() != null && fragment1.getTag().equals(tag)){
                fragment = fragment1;
                break;
            }
        }
        return fragment;
    }
    
    public void toLogin(){

        // LoginActivity is started first, then the tracked activities are finished.
        Intent it = new Intent(this, LoginActivity.class);
        startActivity(it);

        for (Activity activity :activityList){
            // The second test always holds when the first does, so only activities named
            // view.activity.LoginActivity are kept. Every other tracked activity, MainActivity
            // included, is finished.
            if (activity.getLocalClassName().equals("view.activity.LoginActivity")&&!activity.getLocalClassName().equals("view.activity.MainActivity")){

            }else {
                activity.finish();
            }
        }
    }

    public void show(){
        for (Activity activity :activityList){

        }
    }

    public void initActivity(){
        for (Activity activity :activityList){
            // Finishes every tracked activity except those named view.activity.MainActivity; the
            // list itself is left unchanged.
            if (activity.getLocalClassName().equals("view.activity.MainActivity")){

            }else {
                activity.finish();

            }
        }
    }

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs ;
            switch (code) {
                case 0:
                    logs = "极光推送别名设置成功";
                    Log.i(TAG, "Set tag and alias success"+logs);
                    break;
                case 6002:
                    logs = "极光推送别名设置失败，60秒后重试";
                    Log.i(TAG, "Failed to set alias and tags due to timeout. Try again after 60s."+logs);
                    break;
                default:
                    logs = "极光推送设置失败，Failed with errorCode = " + code;
                    Log.i(TAG, logs);
            }
        }

    };

    public void addMap(UseCoupon useCoupon){
      map.add(useCoupon);
    }

    public List<UseCoupon> getMap(){
     // Returns the live list, so changes made by callers alter the stored coupons.
     return map;
    }
}
