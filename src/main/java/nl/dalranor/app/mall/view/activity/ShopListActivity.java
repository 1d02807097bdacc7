/*
 * Lists all shops in a vertical RecyclerView and routes taps onward. onCreate creates the
 * presenter, binds the views and asks for the list, and setList builds a fresh ShopListAdapter for
 * each answer. A shop tap opens ShopIndexActivity with its shop id, and a product tap opens
 * ProductActivity. The header buttons close the screen, open search or open the message list.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.List;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.contract.acitivity.ShopListContract;
import nl.dalranor.app.mall.model.fastBean.AllShopListBean;
import nl.dalranor.app.mall.model.fastBean.ShopItem;
import nl.dalranor.app.mall.presenter.activity.ShopListPresenter;
import nl.dalranor.app.mall.view.adapter.ShopListAdapter;

public class ShopListActivity extends BaseActivity implements ShopListContract.View, ShopListAdapter.Click, View.OnClickListener {
    public ShopListPresenter presenter;
    public ShopListAdapter adapter;
    protected RelativeLayout rlMsg;
    protected RecyclerView recyc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_shop_list);
        presenter = new ShopListPresenter(ShopListActivity.this);
        initView();
        initData();

    }

    private void initData() {
        // The argument is a fixed string passed to the presenter; the result arrives in setList.
        presenter.getList("3");
    }


    private void initView() {
        recyc = (RecyclerView) findViewById(R.id.recyc);
        recyc.setLayoutManager(new LinearLayoutManager(this));
        recyc.setNestedScrollingEnabled(false);
        rlMsg = findViewById(R.id.rl_msg);
        rlMsg.setOnClickListener(this);
        findViewById(R.id.iv_hongbao).setOnClickListener(this);
        findViewById(R.id.bt_so).setOnClickListener(this);
    }

    @Override
    public void setList(List<AllShopListBean> list) {
        // Each call replaces the adapter, so a second result set discards the first rather than
        // appending to it.
        adapter = new ShopListAdapter(this, list, R.layout.adapter_list_shop);
        recyc.setAdapter(adapter);
        adapter.setClick(this);

    }

    @Override
    public void shopId(AllShopListBean item) {
        // Only the shop id from the copied ShopItem goes into the Intent; the other copied fields
        // go no further than this method.
        ShopItem item2 = new ShopItem();
        item2.setShopId(item.getShopId());
        item2.setShopLogo(item.getShopLogo());
        item2.setCnName(item.getCnName());
        item2.setShopIntroduce(item.getShopIntroduce());
        item2.setShopBanner(item.getShopBanner());
        Intent intent = new Intent(this, ShopIndexActivity.class);
        intent.putExtra("shopId", item2.getShopId());
        startActivity(intent);
    }

    @Override
    public void product(int id) {
        Intent intent = new Intent(this, ProductActivity.class);
        // The product id is sent as a String extra, the same type ShopIndexActivity uses for
        // productId.
        intent.putExtra("productId", id + "");
        startActivity(intent);
    }

    @Override
    public void toActivity() {

    }

    @Override
    public void onClick(View v) {
        // initView registers this listener on rl_msg, iv_hongbao (back) and bt_so (search).
        if (v.getId() == R.id.iv_hongbao) {
            finish();
        } else if (v.getId() == R.id.iv_emui) {
            finish();
        } else if (v.getId() == R.id.bt_so) {
            startActivity(new Intent(this, SoActivity.class));

        } else if (v.getId() == R.id.soso) {

        } else if (v.getId() == R.id.rl_msg) {
            // Opens the message list from the rl_msg row.
            startActivity(new Intent(this, InfoListActivity.class));

        }
    }
}
