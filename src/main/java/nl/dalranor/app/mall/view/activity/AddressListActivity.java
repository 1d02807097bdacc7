/*
 * Shows a menu of four rows; tapping one opens AddressActivity with a string code under the
 * "STATE" extra, which tells that screen which row was chosen. onCreate sets the layout before
 * initTitle and initView, because both look up views in it.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;

public class AddressListActivity extends BaseActivity implements View.OnClickListener {

    protected RelativeLayout rlReceive;
    protected RelativeLayout rlInvoice;
    private RelativeLayout sjzg;
    private RelativeLayout fjzg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_address_list);
        initTitle();
        initView();
    }


    protected void initTitle() {
        DefaultNavigationBar.Builder builder = null;
        builder = new DefaultNavigationBar.Builder(this);
        builder.setTitle(getString(R.string.wddda));
        builder.builder();
    }

    /**
     * Maps the tapped view id to a code: rl_receive gives "3", rl_invoice "4", fjzg "5" and sjzg
     * "6". A click from any other view does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_receive) {//收货地址
            startAddress("3");
        } else if (v.getId() == R.id.rl_invoice) {
            startAddress("4");
        } else if (v.getId() == R.id.fjzg) {
            startAddress("5");
        } else if (v.getId() == R.id.sjzg) {
            startAddress("6");
        }
    }

    /**
     * The code is sent as a String extra, so the receiving screen has to read it with
     * getStringExtra, not as an int.
     */
    public void startAddress(String type) {
        Intent intent = new Intent(AddressListActivity.this, AddressActivity.class);
        intent.putExtra("STATE", type);
        startActivity(intent);
    }

    /**
     * Each row is looked up and then registered with this activity as its click listener. A row
     * left out here would never reach onClick.
     */
    private void initView() {
        sjzg = (RelativeLayout) findViewById(R.id.sjzg);
        fjzg = (RelativeLayout) findViewById(R.id.fjzg);
        sjzg.setOnClickListener(this);
        fjzg.setOnClickListener(this);

        rlReceive = (RelativeLayout) findViewById(R.id.rl_receive);
        rlReceive.setOnClickListener(this);
        rlInvoice = (RelativeLayout) findViewById(R.id.rl_invoice);
        rlInvoice.setOnClickListener(this);
    }

}
