/*
 * Base for fragments in a ViewPager that load their data only when shown. onCreateView inflates
 * the layout, sets isInit, runs initView and initYuData, then checks visibility, and every later
 * setUserVisibleHint call checks again. Once the view exists, becoming visible calls lazyLoad and
 * sets isLoad, and becoming hidden after a load calls stopLoad. onDestroyView clears both flags,
 * so a recreated view starts over. It also shares the language setup, progress dialog, toasts,
 * status bar and Glide helpers of the non-lazy base.
 */
package nl.dalranor.app.mall.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.Locale;

import nl.dalranor.app.mall.MyApplication;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.utils.Constant;
import nl.dalranor.app.mall.utils.PreferencesUtils;
import nl.dalranor.app.mall.view.dialog.Loading;

public abstract class BaseLazyFragment extends RxFragment {

    /**
     * Cached root view returned by getContentView; null until onCreateView runs.
     */
    private View view;//主要控件
    protected boolean isInit = false;//isInit相当于是一个开关，视图初始化了之后才可能去执行加载数据操作
    protected boolean isLoad = false;//isLoad记录数据是否已加载过，不可见时据此调用stopLoad()

    protected final String TAG = "LazyLoadFragment";

    public Activity context;
    private Loading loading;
    protected ImmersionBar mImmersionBar;

    //定义的保存语言的变量
    private LocaleList sLocaleList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLange();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutId(), container, false);//BaseLazyFragment本质也是Fragment，所以onCreateView()时执行
        // isInit is set before isCanLoadData below, so a fragment that is already visible loads at
        // once.
        isInit = true;
        context = getActivity();
        // 初始化视图和预加载数据，再判断是否可见以决定是否懒加载
        initView(view);
        // initYuData runs on every view creation whatever the visibility; only lazyLoad waits for
        // the fragment to be shown.
        initYuData();
        isCanLoadData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint can arrive before onCreateView, and isCanLoadData then returns at once because
        // isInit is still false.
        super.setUserVisibleHint(isVisibleToUser);//Fragment可见性变化时执行，据此判断是否加载数据
        isCanLoadData();
    }

    //在这里实现Fragment数据的缓加载
    protected abstract void lazyLoad();

    /**
     * Empty by default; called when the fragment is hidden after having loaded.
     */
    protected void stopLoad() {

    }

    //视图对用户可见时加载数据，不可见且已加载过时停止加载
    private void isCanLoadData() {
        if (!isInit) {//这里的isInit主要是针对ViewPager以及它对应的Fragment
            // 如果isInit值为false,即还没拿到有效的View
            return;
        }
        // lazyLoad runs each time the fragment is visible with a view, not just once. Example:
        // shown at creation, lazyLoad runs; swiped away, stopLoad runs; swiped back, lazyLoad runs
        // again.
        if (getUserVisibleHint()) {
            lazyLoad();
            // Fragment滑动到用户的当前可视角度(即拿到有效的View)
            isLoad = true;
        } else if (isLoad) {//如果不在可视区域并且数据已经加载过，则调用移除数据的方法
            stopLoad();
        }
    }

    protected abstract void initYuData();

    private void initLange() {
        //7.0及以上语言切换
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sLocaleList = LocaleList.getDefault();
            //获取资源文件
            Configuration configuration = getResources().getConfiguration();
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            String language = getResources().getConfiguration().locale.getCountry();   // 获取当前系统的国家代码

            // Same rule as BaseFragment: Language 3 (unset) follows the device country without
            // storing anything, 1 gives Simplified Chinese and 2 English.
            if (PreferencesUtils.getInt(MyApplication.getInstance(),"Language",3)==3) {
                if (language.equals("CN")) {
                    configuration.setLocale(Locale.SIMPLIFIED_CHINESE);
                    getResources().updateConfiguration(configuration, displayMetrics);
                } else {
                    configuration.setLocale(Locale.ENGLISH);
                    getResources().updateConfiguration(configuration, displayMetrics);
                }
            }
            if (PreferencesUtils.getInt(MyApplication.getInstance(),"Language",3)==1) {
                configuration.setLocale(Locale.SIMPLIFIED_CHINESE);
                getResources().updateConfiguration(configuration, displayMetrics);
            }
            if (PreferencesUtils.getInt(MyApplication.getInstance(),"Language",3)==2) {
                configuration.setLocale(Locale.ENGLISH);
                getResources().updateConfiguration(configuration, displayMetrics);
            }
        }
    }

    /* 返回的缓存的view */
    protected View getContentView() {
        return view;
    }

    /**
     * toast提示
     *
     * @param str
     */
    public void toast(String str) {
        Toast.makeText(getActivity(), "" + str, Toast.LENGTH_SHORT).show();
    }

    /**
     * 设置沉浸式状态栏
     * @param barColor  状态栏颜色
     * @param darkFont  是否设置为暗色调
     */
    public void setBarColor(int barColor, boolean darkFont){
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(barColor)     //状态栏背景颜色
                .statusBarDarkFont(darkFont)   //状态栏字体是否为深色
                .init();
    }

    protected abstract int getLayoutId();


    protected abstract void initView(View view);

    public void setTm() {
        // Applied to the host activity rather than this fragment, and not kept in mImmersionBar.
        ImmersionBar.with(getActivity())
                .transparentStatusBar()
                .init();
    }






    public String getResString(int id) {
        // Returns an empty string when detached, since fragment resources need a context.
        if (getContext() != null) {
            return getResources().getString(id);
        } else {
            return "";
        }
    }

    public void toast2(int str) {
        // Fragment.getString needs an attached fragment, unlike getResString, which falls back to
        // an empty string.
        Toast.makeText(getActivity(), "" + getString(str), Toast.LENGTH_SHORT).show();
    }

    public void showProgress() {
        // Skips the dialog when detached; while loading is non-null, no second dialog is made.
        if (getActivity() == null) {
            return;
        }
        if (loading == null) {
            loading = new Loading(getActivity(), true);
            loading.show();
        }
    }

    public void loadImg(String dat, ImageView view) {
        // Strings containing http load as given and others get Constant.URL prefixed; context
        // comes from onCreateView, which must have run first.
        if (dat.contains("http")) {
            Glide.with(context).load(dat).apply(getRequestOptions()).into(view);
        } else {
            Glide.with(context).load(Constant.URL + dat).apply(getRequestOptions()).into(view);
        }
    }

    public void showHomeProgress() {

        if (getActivity() == null) {
            return;
        }
        if (loading == null) {
            loading = new Loading(getActivity(), true);
            loading.show();
        }
    }

    public void hideProgress() {

        // Setting loading to null lets the next showProgress build a new dialog.
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    /**
     * 绑定生命周期
     *
     * @param <T>
     * @return
     */
    public <T> LifecycleTransformer<T> setToLifecycle() {
        return bindToLifecycle();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With both flags reset, a hint arriving while the view is gone does nothing, and a
        // rebuilt view runs lazyLoad again instead of stopLoad firing for a view that no longer
        // exists.
        isInit = false;
        isLoad = false;
    }

    public RequestOptions getRequestOptions() {
        // Same as BaseFragment's options, plus the same drawable as a placeholder while loading.
        RequestOptions options = new RequestOptions();
        options.error(R.drawable.moren);//加载失败图片
        options.placeholder(R.drawable.moren);//加载中图片
        options.skipMemoryCache(false);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.fitCenter();
        return options;
    }

}
