/*
 * Shows the customer service centre layout under a localized navigation-bar title. Its one
 * clickable row, ll_hou, opens AfterMoreActivity.
 */
package nl.dalranor.app.mall.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;

/**
 * 客服中心
 */
public class ServiceCenterActivity extends BaseActivity implements View.OnClickListener {
    protected LinearLayout llHou;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_center);
        initTitle();
        initView();
    }

    /**
     * 初始化标题
     */
    protected void initTitle() {
        new DefaultNavigationBar.Builder(this)
                .setTitle(getResString(R.string.kfzx))
                .builder();
    }

    @Override
    public void onClick(View v) {
        // initView registers this listener only on ll_hou, which is the one id handled here.
        if (v.getId() == R.id.ll_hou) {
            startActivity(AfterMoreActivity.class);

        }
    }

    private void initView() {
        // Must run after setContentView, because findViewById searches the inflated
        // activity_center layout.
        llHou = (LinearLayout) findViewById(R.id.ll_hou);
        llHou.setOnClickListener(this);

    }
}
