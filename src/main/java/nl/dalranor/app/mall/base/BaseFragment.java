/*
 * Base for non-lazy fragments: onCreate applies the app language, and onCreateView inflates
 * getLayoutId(), stores the host activity in context, then calls initView, initData and initBar in
 * that order. Subclasses can therefore use context and the view from initView on. A single
 * progress dialog is tracked in loading and closed on pause and on stop. Images load through Glide
 * with shared options, and paths without http are prefixed with Constant.URL. On destroy the
 * fragment is removed from MyApplication and its status bar helper is destroyed.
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

public abstract class BaseFragment extends RxFragment {

    public View view;
    public Activity context;
    public View loadView;
    Loading loading;
    protected ImmersionBar mImmersionBar;

    //定义的保存语言的变量
    private LocaleList sLocaleList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLange();
    }

    /**
     * app中的语言
     */
    private void initLange() {
        //7.0及以上语言切换
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sLocaleList = LocaleList.getDefault();
            //获取资源文件
            Configuration configuration = getResources().getConfiguration();
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            String language = getResources().getConfiguration().locale.getCountry();   // 获取当前系统的国家代码

            // Unlike the activity, this reads Language from MyApplication's preferences without
            // writing it. When nothing is stored (3), the locale follows the country for this call
            // only, and the checks for 1 and 2 below then do nothing. Example: country CN with no
            // stored value sets Chinese; a stored 2 sets English whatever the country.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        view = inflater.inflate(getLayoutId(), container, false);
        // context is set before the init hooks run; toast, toast2 and loadImg all use it, so none
        // of them may run before onCreateView.
        context = getActivity();
        initView(view);
        initData();
        initBar();
        return view;
    }


    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract int getLayoutId();

    protected abstract void initBar();
    protected void setBar(int color,boolean fullScreen){

    }

    public void setBarColor(int bar, boolean dark){
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(bar)     //状态栏背景颜色
                .statusBarDarkFont(dark)   //状态栏字体是否为深色
                .init();
    }

    /**
     * toast提示
     *
     * @param str
     */
    public void toast(String str) {
        Toast.makeText(context, "" + str, Toast.LENGTH_SHORT).show();
    }

    public void toast2(int str) {
        // getResString yields an empty string when the fragment is detached, so the toast is then
        // empty instead of failing.
        Toast.makeText(context, "" + getResString(str), Toast.LENGTH_SHORT).show();
    }

    public void showProgress() {
        // A detached fragment has no window for the dialog, so nothing is shown; the null check on
        // loading keeps it to one dialog.
        if (getActivity() == null) {
            return;
        }
        if (loading == null) {
            loading = new Loading(getContext(), true);
            loading.show();
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().removeFragment(this);
        if(mImmersionBar!=null){
            mImmersionBar.destroy();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Together with onPause, this closes the dialog whenever the fragment leaves the
        // foreground.
        hideProgress();
    }


    /**
     * 获取string资源
     *
     * @param id
     * @return
     */
    public String getResString(int id) {
        // Fragment resources need an attached context; when detached, this returns an empty string
        // instead of throwing.
        if (getContext() != null) {
            return getResources().getString(id);
        } else {
            return "";
        }
    }

    /**
     * 图片加载配置
     *
     * @return
     */
    public RequestOptions getRequestOptions() {
        // Built fresh on each call. Failed loads show R.drawable.moren, memory and disk caching
        // are both on (ALL keeps source and resized data), and images are scaled to fit inside the
        // view.
        RequestOptions options = new RequestOptions();
        options.error(R.drawable.moren);//加载失败图片
        options.skipMemoryCache(false);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.fitCenter();
        return options;
    }



    public void loadImg(String dat, ImageView view) {
        // Any string containing http anywhere is loaded as given; others are treated as server
        // paths, so img/a.png becomes Constant.URL + img/a.png. A null dat throws at contains.
        if (dat.contains("http")) {
            Glide.with(context).load(dat).apply(getRequestOptions()).into(view);
        } else {
            Glide.with(context).load(Constant.URL + dat).apply(getRequestOptions()).into(view);
        }
    }

    public void hideProgress() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    public void showHomeProgress() {
        if (getActivity() == null) {
            return;
        }
        if (loading == null) {
            loading = new Loading(getContext(), false);
            loading.show();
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
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideProgress();

    }


}
