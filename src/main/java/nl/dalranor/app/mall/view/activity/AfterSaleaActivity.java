/*
 * Shows a screen with a titled bar and a single tv_more link that opens AfterMoreActivity.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;

public class AfterSaleaActivity extends BaseActivity {
    private TextView mTvMore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salea);
        initView();
        initTitle();
    }

    protected void initTitle() {
        DefaultNavigationBar.Builder builder = null;
        builder = new DefaultNavigationBar.Builder(this);
        builder.setTitle(getString(R.string.shouhou));
        builder.builder();
    }

    /**
     * The link starts AfterMoreActivity with no extras, and this screen stays on the back stack
     * underneath it.
     */
    private void initView() {
        mTvMore = (TextView) findViewById(R.id.tv_more);
        mTvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AfterSaleaActivity.this, AfterMoreActivity.class);
                startActivity(intent);
            }
        });
    }
}
