/*
 * Shows the user's card package as tabs over a ViewPager. The "isShow" extra selects which titles
 * and fragments appear, and the "page" extra selects the starting tab. With isShow 0 there are
 * four pages (discounts, cash, convert and the explanation page). With 1 there are discounts plus
 * the explanation page, and with 2 there are cash plus the explanation page. The titles and
 * fragments are built as parallel lists, handed to TabPageIndicatorAdapter, and the TabLayout is
 * then bound to the pager. refushDis and reCash reload the stored discounts and cash fragments.
 */
package nl.dalranor.app.mall.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.view.adapter.TabPageIndicatorAdapter;
import nl.dalranor.app.mall.view.fragment.CashFragment;
import nl.dalranor.app.mall.view.fragment.ConvertFragment;
import nl.dalranor.app.mall.view.fragment.MeDiscountsFragment;
import nl.dalranor.app.mall.view.fragment.ShuoFragment;

public class CardPackageActivity extends BaseActivity {
    private TabLayout indicator;
    public ViewPager mPager;
    private List<Fragment> fragments;
    /**
     * Tab titles, kept at the same index as their fragment in fragments.
     */
    private List<String> TITLE;
    /**
     * Starting pager index. It must be below the page count: 4 when isShow is 0, otherwise 2.
     */
    private int page = 0;
    /**
     * Expected to be 0, 1 or 2. Any other value leaves TITLE empty, and TITLE.get(0) then throws.
     */
    private int isShow = 0;
    public MeDiscountsFragment meDiscountsFragment;
    public CashFragment mCashFragment;
    public boolean state = true;
    private RelativeLayout mRlV3;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_package);
        page = getIntent().getIntExtra("page", 0);
        isShow = getIntent().getIntExtra("isShow", 0);
        initTitle();
        initView();
    }

    private void initView() {
        indicator = (TabLayout) findViewById(R.id.indicator);
        mPager = (ViewPager) findViewById(R.id.pager);
        mRlV3 = (RelativeLayout) findViewById(R.id.rl_v3);
        fragments = new ArrayList<>();
        TITLE = new ArrayList<>();
        if (isShow == 0) {
            TITLE.add(getString(R.string.wdyhj));
            TITLE.add(getString(R.string.xjq));
            TITLE.add(getString(R.string.duihuan));
            TITLE.add(getString(R.string.shuoming));
        }
        if (isShow == 1) {
            TITLE.add(getString(R.string.wdyhj));
            TITLE.add(getString(R.string.shuoming));
        }
        if (isShow == 2) {
            TITLE.add(getString(R.string.xjq));
            TITLE.add(getString(R.string.shuoming));
        }
        if (isShow == 0) {
            meDiscountsFragment = new MeDiscountsFragment();
            mCashFragment = new CashFragment();
            fragments.add(meDiscountsFragment);
            fragments.add(mCashFragment);
            fragments.add(new ConvertFragment());
        }
        if (isShow == 1) {
            meDiscountsFragment = new MeDiscountsFragment();
            fragments.add(meDiscountsFragment);
        }
        if (isShow == 2) {
            fragments.add(new CashFragment());
        }
        // The explanation fragment is always last, after whichever fragments the mode added.
        fragments.add(new ShuoFragment());

        indicator.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager below clears these manually added tabs and rebuilds them from the
        // adapter.
        indicator.addTab(indicator.newTab().setText(TITLE.get(0)));
        indicator.addTab(indicator.newTab().setText(TITLE.get(1)));
        if (isShow == 0) {
            indicator.addTab(indicator.newTab().setText(TITLE.get(2)));

        }
        TabPageIndicatorAdapter adapter = new TabPageIndicatorAdapter(getSupportFragmentManager(), TITLE, fragments);
        mPager.setAdapter(adapter);
        indicator.setupWithViewPager(mPager);
        mPager.setCurrentItem(page);
    }

    protected void initTitle() {
        new DefaultNavigationBar.Builder(this).setTitle(getResString(R.string.wdkb)).builder();
    }


    public void refushDis() {
        // meDiscountsFragment is assigned only when isShow is 0 or 1, so this must only be called
        // in those modes.
        meDiscountsFragment.initData();
    }

    public void reCash() {
        // mCashFragment is assigned only when isShow is 0. In mode 2 the cash tab uses its own
        // instance, which is not stored.
        mCashFragment.initData();
    }
}
