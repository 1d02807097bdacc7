/*
 * Shows product categories as two linked lists, a name list and a content list, both built from
 * the same data. Data is fetched by presenter.getAllData(true) and delivered to showAll, which
 * rebuilds both adapters. Scrolling the content list highlights the name at the first visible
 * position plus one. Tapping a name highlights it and scrolls the content list to that index.
 * Loading happens on the first lazyLoad, again when the stored country setting has changed, and
 * whenever an RxBus "countrySelect" event arrives.
 */
package nl.dalranor.app.mall.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.List;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseLazyFragment;
import nl.dalranor.app.mall.bean.GoodClassBean;
import nl.dalranor.app.mall.contract.fragment.ProductClassFragmentContract;
import nl.dalranor.app.mall.presenter.fragment.ProductClassPresenter;
import nl.dalranor.app.mall.utils.PreferencesUtils;
import nl.dalranor.app.mall.utils.RxBus;
import nl.dalranor.app.mall.view.adapter.ClassHomeAdapter;
import nl.dalranor.app.mall.view.adapter.ClassNameAdapter;

import pullRecyclerView.PullRecyclerView;

public class ProductClassFragment extends BaseLazyFragment implements ProductClassFragmentContract.View,ClassNameAdapter.TextClick {

    protected PullRecyclerView llList;
    private ClassHomeAdapter classHomeAdapter;
    /**
     * Last first-visible index seen by the scroll listener, starting at 0, so the name list is
     * redrawn only when it changes.
     */
    private int postion = 0;

    private ClassNameAdapter classNameAdapter;
    private GoodClassBean allBean = new GoodClassBean();
    /**
     * Set once the first load has been issued, so later lazyLoad calls skip reloading unless the
     * country changed.
     */
    private boolean isLoading=false;
    private List<GoodClassBean> arr;
    private static final String TAG = "AllClassFragment2";
    public ProductClassPresenter presenter;
    protected PullRecyclerView recyc;
    /**
     * Country setting captured when the view is created and after each country-triggered reload;
     * lazyLoad compares against it.
     */
    private String cun;

    public ProductClassFragment() {
        allBean.setCnName(getResString(R.string.qbfl));
        arr=new ArrayList<>();
        Log.i(TAG, "ProductClassFragment: 创建了");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Exceptions from the bus are ignored here and in onDestroy, so they never stop the
            // lifecycle call.
            RxBus.get().register(this);
        } catch (Exception e) {
        }
        presenter = new ProductClassPresenter(this);
    }

    @Override
    public void onDestroy() {
        try {
            RxBus.get().unregister(this);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Subscribe(tags = {
            @Tag("countrySelect")
    })
    public void restartMainActivity(String msg) {
// A country selection reloads all categories through initData.
initData();
    }

    @Override
    public void toActivity() {

    }

    public static ProductClassFragment newInstance(String title) {
        Log.i(TAG, "newInstance: ");
        ProductClassFragment fragment = new ProductClassFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {

        return R.layout.fragment_product_class;
    }

    @Override
    protected void initView(View view) {
        cun = PreferencesUtils.getString(context, "countryLocation", "0031");
        llList = (PullRecyclerView) view.findViewById(R.id.ll_list);
        recyc = (PullRecyclerView) view.findViewById(R.id.recyc);
        recyc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs on each scroll state change, not on every scrolled pixel.
                int position = (((LinearLayoutManager) recyclerView.getLayoutManager())).findFirstVisibleItemPosition();

                if (position != postion) {
                    postion = position;
                    // The name list is set one past the content position, e.g. first visible
                    // content item 2 highlights name 3, while setClick uses the same index for
                    // both lists.
                    classNameAdapter.setPosition(postion + 1);

                    classNameAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    protected void initData() {
       // Skips the request until onCreate has created the presenter.
       if(presenter!=null){
        presenter.getAllData(true);}
    }


    public void getData() {
        initData();
    }

    @Override
    protected void initYuData() {

    }

    @Override
    protected void lazyLoad() {

        setBarColor(R.color.white,true);
        String countryLocation = PreferencesUtils.getString(context, "countryLocation", "0031");
        // A changed country forces a reload even if one already ran, then the new value is
        // remembered.
        if(!cun.equals(countryLocation)){
            initData();
            cun=countryLocation;
            isLoading=true;
            return;
        }

        if(!isLoading){
            initData();
            isLoading=true;

        }
    }


    @Override
    public void showAll(List<GoodClassBean> list) {

        if (list == null) {
            return;
        }


        // The list is kept in arr, which setName reads instead of its own parameter.
        arr = list;

        setClass(arr);
        setName(arr);


    }

    @Override
    public void onResume() {
        super.onResume();


    }

    //一级列表
    private void setName(List<GoodClassBean> beans) {


        // A new name adapter is built on every load and gets this fragment as its click target.
        classNameAdapter = new ClassNameAdapter(context, arr, R.layout.item_class_name);
        llList.setPullLayoutManager(new LinearLayoutManager(context)).setPullItemAnimator(null).build(classNameAdapter);

     classNameAdapter.getClick(this);

    }

    private void setClass(final List<GoodClassBean> beans) {

        classHomeAdapter = new ClassHomeAdapter(context, beans, R.layout.item_shop_name);
        recyc.setPullLayoutManager(new LinearLayoutManager(context)).setPullItemAnimator(null).build(classHomeAdapter);
    }

    @Override
    public void setClick(int o) {


        classNameAdapter.setPosition((int)o);
        classNameAdapter.notifyDataSetChanged();

        // The clicked index is used both to highlight and to scroll, with no offset; postion is
        // not updated here, so the next scroll state change compares against the older value.
        recyc.scrollToPosition((int)o);


    }


}
