/*
 * Hosts two pages in a swipe-to-refresh container, a ProductClassFragment and a ShopClassFragment,
 * paged by a TouchViewPager and labelled by a TabLayout. initView only finds the views and hooks
 * up refresh. The fragments, titles and adapter are built in initData, which lazyLoad runs once
 * thanks to the isLoading flag. A pull to refresh asks both child fragments to reload and stops
 * the spinner straight away.
 */
package nl.dalranor.app.mall.view.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseLazyFragment;
import nl.dalranor.app.mall.view.adapter.TabPageIndicatorAdapter;
import nl.dalranor.app.mall.view.view.HeadBar;
import nl.dalranor.app.mall.view.view.TouchViewPager;

/**
 * 全部分类/店铺分类
 */

public class AllClassFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener {
    protected TabLayout indicator;
    protected TouchViewPager pager;
    private List<Fragment> fragments;
    private List<String> TITLE;
    private static final String TAG = "AllClassFragment";
    private HeadBar headBar;
    SwipeRefreshLayout swp;
    ShopClassFragment shopClassFragment;
    ProductClassFragment classFragment;
    /**
     * Set after the first lazyLoad so that later lazy loads do not create the tabs, fragments and
     * adapter again.
     */
    boolean isLoading = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initView(View rootView) {
        swp = (SwipeRefreshLayout) rootView.findViewById(R.id.swp);
        indicator = (TabLayout) rootView.findViewById(R.id.indicator);
        pager = (TouchViewPager) rootView.findViewById(R.id.pager);
        headBar = rootView.findViewById(R.id.head_bar);
        swp.setOnRefreshListener(this);
    }

    /**
     * TITLE and fragments are filled in the same order, so index 0 is the product page and index 1
     * the shop page in both lists.
     */
    protected void initData() {
        fragments = new ArrayList<>();
        TITLE = new ArrayList<>();
        TITLE.add(context.getString(R.string.qbfl));
        TITLE.add(context.getString(R.string.oysj));

        classFragment = new ProductClassFragment();
        shopClassFragment = new ShopClassFragment();
        fragments.add(classFragment);
        fragments.add(shopClassFragment);

        indicator.setTabMode(TabLayout.MODE_FIXED);
        indicator.addTab(indicator.newTab().setText(TITLE.get(0)));
        indicator.addTab(indicator.newTab().setText(TITLE.get(1)));
        // getChildFragmentManager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        TabPageIndicatorAdapter adapter = new TabPageIndicatorAdapter(getChildFragmentManager(), TITLE, fragments);

        pager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tab list from the adapter's page titles and keeps tab
        // selection and paging in sync.
        indicator.setupWithViewPager(pager);
        pager.setCurrentItem(0);

    }

    /**
     * Forwards to the header bar, and is ignored if initView has not yet set headBar.
     */
    public void setInfo(boolean info) {
        if (headBar != null) {
            headBar.setInfo(info);
        }
    }




    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void lazyLoad() {
        if (!isLoading) {
            initData();
            isLoading = true;
        }

    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_class;
    }

    @Override
    protected void initYuData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Depends on lazyLoad having run, since both child fragments are created in initData. The
        // reloads are only started here, and the spinner is hidden without waiting for them to
        // finish.
        classFragment.getData();
        shopClassFragment.initData();
        swp.setRefreshing(false);
    }
}
