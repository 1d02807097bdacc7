/*
 * Shows collected items in two tabs, goods and shops, each held in its own fragment inside a
 * ViewPager tied to a TabLayout. onCreate looks up the views first and then builds the fragments
 * and tabs, because initData uses the pager and indicator found by initView. The page field
 * follows the selected tab, and the tvSet button uses it to send an edit-mode toggle to the
 * fragment on screen.
 */
package nl.dalranor.app.mall.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.contract.acitivity.CollectActivitvyContract;
import nl.dalranor.app.mall.view.adapter.TabPageIndicatorAdapter;
import nl.dalranor.app.mall.view.fragment.CollectGoodsFragment;
import nl.dalranor.app.mall.view.fragment.CollectShopFragment;

public class CollectActivity extends BaseActivity implements CollectActivitvyContract.View {


    /**
     * 选项卡标题
     */
    private List<String> TITLE;
    private TabLayout mIndicator;
    private ViewPager pager;
    /**
     * 各个fragment
     */
    private List<Fragment> fragments;
    private CollectGoodsFragment goodsFragment;
    private CollectShopFragment shopFragment;

    protected ImageView ivBack;
    public TextView tvSet;
    protected TextView tvTotal;
    /**
     * Index of the shown page, where 0 means goodsFragment and any other value means shopFragment;
     * it starts at 0 to match pager.setCurrentItem(0) in initData.
     */
    private int page=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        // Must come before initData, which would otherwise dereference null mIndicator and pager.
        initView();
        initData();

    }

    private void initData() {
        fragments = new ArrayList<>();
        TITLE = new ArrayList<>();
        goodsFragment = new CollectGoodsFragment();
        shopFragment = new CollectShopFragment();

        // The order here must match TITLE below and the page check in the tvSet listener, since
        // index 0 is treated as goods.
        fragments.add(goodsFragment);
        fragments.add(shopFragment);

        TITLE.add(getResString(R.string.shangpin));
        TITLE.add(getResString(R.string.dianpu));

        mIndicator.setTabMode(TabLayout.MODE_FIXED);
        mIndicator.addTab(mIndicator.newTab().setText(TITLE.get(0)));
        mIndicator.addTab(mIndicator.newTab().setText(TITLE.get(1)));

        TabPageIndicatorAdapter mAdapter = new TabPageIndicatorAdapter(getSupportFragmentManager(), TITLE, fragments);
        pager.setAdapter(mAdapter);
        // Links tab taps and page swipes so each one moves the other.
        mIndicator.setupWithViewPager(pager);
        pager.setCurrentItem(0);
    }

    private void initView() {
        mIndicator = (TabLayout) findViewById(R.id.indicator);
        pager = (ViewPager) findViewById(R.id.pager);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvSet = (TextView) findViewById(R.id.tv_set);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CollectActivity.this.finish();
            }
        });

        tvSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current fragment always gets set(true) first, whatever the label says.
                if (page == 0) {
                    goodsFragment.set(true);
                }else {
                    shopFragment.set(true);
                }
                // If the label reads the gl string, the click only switches it to wc. From any
                // other label, the same fragment then also receives set(false) and the label goes
                // back to gl.
                if (tvSet.getText().toString().equals(getString(R.string.gl))) {
                    tvSet.setText(getString(R.string.wc));
                }else {
                    if (page == 0) {
                        goodsFragment.set(false);
                    }else {
                        shopFragment.set(false);
                    }
                    tvSet.setText(getString(R.string.gl));
                }
            }
        });

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps page in step with swipes and tab taps, so tvSet acts on the fragment in
                // view.
                page =position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }


    @Override
    public void toActivity() {

    }
}
