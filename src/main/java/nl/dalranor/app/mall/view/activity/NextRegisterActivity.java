/*
 * Hosts registration as two swipeable pages, a personal form and a company form, under a fixed tab
 * bar, with the screen title set through DefaultNavigationBar. initView must run first because
 * initData uses the tab layout and the pager it looks up.
 */
package nl.dalranor.app.mall.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.view.adapter.TabPageIndicatorAdapter;
import nl.dalranor.app.mall.view.fragment.CompanyRegisterFragment;
import nl.dalranor.app.mall.view.fragment.PersonRegisterFragment;

public class NextRegisterActivity extends BaseActivity {

    private ViewPager mPager;
    private TabLayout mIndicator;
    private List<Fragment> fragments;
    private List<String> TITLE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next_register);
        initView();
        initData();
        initTitle();
    }


    protected void initTitle() {
        new DefaultNavigationBar.Builder(this).setTitle("注册").builder();
    }

    private void initData() {
        // Fragments and titles are added in matching order, so index 0 is the personal form and
        // index 1 the company form.
        fragments = new ArrayList<>();
        TITLE = new ArrayList<>();
        fragments.add(new PersonRegisterFragment());
        fragments.add(new CompanyRegisterFragment());
        TITLE.add("个人");
        TITLE.add("公司");
        mIndicator.setTabMode(TabLayout.MODE_FIXED);
        mIndicator.addTab(mIndicator.newTab().setText(TITLE.get(0)));
        mIndicator.addTab(mIndicator.newTab().setText(TITLE.get(1)));
        TabPageIndicatorAdapter indicatorAdapter = new TabPageIndicatorAdapter(getSupportFragmentManager(),
                TITLE, fragments);
        mPager.setAdapter(indicatorAdapter);
        // setupWithViewPager links tab taps to swiping, and the pager starts on the personal page.
        mIndicator.setupWithViewPager(mPager);
        mPager.setCurrentItem(0);
    }

    private void initView() {
        mIndicator = (TabLayout) findViewById(R.id.indicator);
        mPager = (ViewPager) findViewById(R.id.pager);
    }
}
