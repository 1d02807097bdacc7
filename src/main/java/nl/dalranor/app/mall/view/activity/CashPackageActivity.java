/*
 * Hosts a single CashFragment inside R.id.frame, under a navigation bar titled with the
 * cash-coupon string.
 */
package nl.dalranor.app.mall.view.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.view.fragment.CashFragment;

public class CashPackageActivity extends BaseActivity {

    protected FrameLayout frame;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_cash_package);

        initView();
        initTitle();

        CashFragment cashFragment = new CashFragment();
        // Each onCreate, including a recreation, replaces whatever is in the frame with a new
        // fragment. commitAllowingStateLoss avoids an exception if state was already saved.
        getSupportFragmentManager().beginTransaction().
                replace(R.id.frame, cashFragment).commitAllowingStateLoss();

    }

    private void initView() {
        frame = (FrameLayout) findViewById(R.id.frame);
    }

    protected void initTitle() {
        new DefaultNavigationBar.Builder(this).setTitle(getString(R.string.xjq)).builder();
    }
}
