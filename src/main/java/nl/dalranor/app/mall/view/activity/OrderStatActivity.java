/*
 * Shows the user's orders in four tabs inside a ViewPager, in this order: all, pending payment,
 * pending receipt, and pending review. The "PAGE" extra picks the starting tab.
 * setFunctionForFragment registers named callbacks in the shared FunctionManager, which let the
 * order fragments ask the first three tabs to reload their data.
 */
package nl.dalranor.app.mall.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.base.OrderBaseFragment;
import nl.dalranor.app.mall.view.adapter.TabPageIndicatorAdapter;
import nl.dalranor.app.mall.view.fragment.AllOrderFragment;
import nl.dalranor.app.mall.view.fragment.WaitEvaluateFragment;
import nl.dalranor.app.mall.view.fragment.WaitPayFragment;
import nl.dalranor.app.mall.view.fragment.WaitTakeFragment;
import nl.dalranor.app.mall.view.function.FunctionManager;
import nl.dalranor.app.mall.view.function.FunctionNoParamNoResult;
import nl.dalranor.app.mall.view.view.TouchViewPager;

/**
 * 订单状态页
 */
public class OrderStatActivity extends BaseActivity {

    private static final String TAG = "OrderStatActivity";

    private TabLayout indicator;

    private TouchViewPager pager;
    private List<Fragment> fragments;
    private List<String> TITLE;
    public AllOrderFragment allOrderFragment;
    public WaitPayFragment waitPayFragment;
    public WaitTakeFragment waitTakeFragment;
    private int page;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_state);
        // The tab index defaults to 0; it is applied after initView, which first resets the pager
        // to 0.
        page = getIntent().getIntExtra("PAGE", 0);
        initTitle();
        initView();
        pager.setCurrentItem(page);
    }

    private void initView() {
        indicator = (TabLayout) findViewById(R.id.indicator);
        pager = (TouchViewPager) findViewById(R.id.pager);
        fragments = new ArrayList<>();
        allOrderFragment = new AllOrderFragment();
        waitPayFragment = new WaitPayFragment();
        waitTakeFragment = new WaitTakeFragment();
        // The order of fragments must match the order of TITLE, since the adapter pairs them by
        // index.
        fragments.add(allOrderFragment);
        fragments.add(waitPayFragment);
        fragments.add(waitTakeFragment);
        fragments.add(new WaitEvaluateFragment());
        TITLE = new ArrayList<>();
        TITLE.add(getResString(R.string.all));
        TITLE.add(getResString(R.string.dfk));
        TITLE.add(getResString(R.string.dsh));
        TITLE.add(getResString(R.string.dpj));
        indicator.setTabMode(TabLayout.MODE_FIXED);

        indicator.addTab(indicator.newTab().setText(TITLE.get(0)));
        indicator.addTab(indicator.newTab().setText(TITLE.get(1)));
        indicator.addTab(indicator.newTab().setText(TITLE.get(2)));
        indicator.addTab(indicator.newTab().setText(TITLE.get(3)));

        TabPageIndicatorAdapter adapter = new TabPageIndicatorAdapter(getSupportFragmentManager(), TITLE,
                fragments);
        pager.setAdapter(adapter);
        // A limit of 4 covers all three neighbours of any tab, so none of the four fragments is
        // destroyed while the user swipes between them.
        pager.setOffscreenPageLimit(4);
        // setupWithViewPager takes its tabs from the adapter's titles, which replaces the tabs
        // added above.
        indicator.setupWithViewPager(pager);
        pager.setCurrentItem(0);

    }

    protected void initTitle() {
      new DefaultNavigationBar.Builder(this).setTitle(getResString(R.string.ddzx)).builder();

    }

    /**
     * Finds the fragment by its FragmentManager tag and adds three callbacks to the singleton
     * FunctionManager, named "REFUSHALL", "daifukuan" and "waitOk". Each callback reloads one of
     * the first three tab fragments. An empty tag is logged and ignored; a tag that matches no
     * fragment makes fragment null.
     */
    public void setFunctionForFragment(String tag) {
        if (TextUtils.isEmpty(tag)) {
            Log.e(MainActivity.class.getSimpleName(), "tag is null !");
            return;
        }
        OrderBaseFragment fragment = (OrderBaseFragment) getSupportFragmentManager().findFragmentByTag(tag);
        FunctionManager instance = FunctionManager.getInstance();
        fragment.setmFunctionManager(instance.addNoParamNoResult(new FunctionNoParamNoResult("REFUSHALL") {
            @Override
            public void function() {
                allOrderFragment.initData();
            }
        }));
        fragment.setmFunctionManager(instance.addNoParamNoResult(new FunctionNoParamNoResult("daifukuan") {
            @Override
            public void function() {
                waitPayFragment.initData();
            }
        }));
        fragment.setmFunctionManager(instance.addNoParamNoResult(new FunctionNoParamNoResult("waitOk") {
            @Override
            public void function() {
                waitTakeFragment.initData();
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
