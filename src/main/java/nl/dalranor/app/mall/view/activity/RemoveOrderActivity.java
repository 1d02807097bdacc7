/*
 * A screen that passes the order id from its "ORDERID" extra on to the refund flow. Tapping the ll
 * view opens RefundActivity with the same id and finishes this activity, so going back from
 * RefundActivity skips this screen.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;

public class RemoveOrderActivity extends BaseActivity {


    private LinearLayout ll;
    private String orderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove);
        // getStringExtra gives null when the extra is missing, and that null is then passed on to
        // RefundActivity.
        orderId=getIntent().getStringExtra("ORDERID");
        initView();
        initTitle();
    }

    protected void initTitle() {
        new DefaultNavigationBar.Builder(RemoveOrderActivity.this)
                .setTitle("退款原因")
                .builder();
    }

    private void initView() {
        ll = (LinearLayout) findViewById(R.id.ll);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(RemoveOrderActivity.this,RefundActivity.class);
                intent.putExtra("ORDERID",orderId);
                startActivity(intent);
                finish();
            }
        });
    }
}
