/*
 * Loads a fixed order query once and lists the results in a list with no pull actions. Each item
 * action either returns a result to the caller or opens a product screen. onCreate sets up the
 * layout, title bar and list before the request is sent, so init can attach an adapter as soon as
 * data arrives. Both order actions close the screen with result code 2 and an "orderId" extra for
 * the caller to read.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import java.util.List;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.model.bean.OrdersBean;
import nl.dalranor.app.mall.model.fastBean.DataBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.request.OrdersRequest;
import nl.dalranor.app.mall.view.adapter.MoreEvoAdapter;

import pullRecyclerView.PullRecyclerView;

public class EvoluateOkActivity extends BaseActivity implements MoreEvoAdapter.Click {


    protected PullRecyclerView recyc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_ok);
        initTitle();
        initView();
        initData();
    }

    private void initData() {
        // The three string arguments are fixed, so every visit sends the same request. A null
        // response is ignored and a failure only shows its message as a toast.
        new OrdersRequest().getCities("1", "15", "4").subscribe(new BaseSubscriber<OrdersBean>() {
            @Override
            public void onSucceed(OrdersBean data) {
                if (data != null) {
                    EvoluateOkActivity.this.init(data);
                }
            }

            @Override
            protected void onFail(String message) {
                EvoluateOkActivity.this.toast(message);
            }
        });
    }

    private void init(OrdersBean data) {

        List<DataBean> arr = data.getData();
        // An empty list builds no adapter, so the list stays blank.
        if (arr.size() > 0) {
            MoreEvoAdapter adapter = new MoreEvoAdapter(this, arr, R.layout.adapter_orders_item3);
            recyc.build(adapter);
            // The activity itself receives the adapter's item callbacks: orderId, productId and
            // evaluateOrder.
            adapter.setClick(this);
        }

    }

    private void initView() {
        recyc = (PullRecyclerView) findViewById(R.id.recyc);
        recyc.setNestedScrollingEnabled(false);
        // Refresh and load-more are switched off, so the single request in initData is the only
        // source of rows.
        recyc.setUseLoadMore(false).setUseRefresh(false).setPullLayoutManager(new LinearLayoutManager(this));
    }

    public void orderId(String orderid) {
        Intent intent = new Intent();
        intent.putExtra("orderId", orderid);
        setResult(2, intent);
        finish();
    }

    @Override
    public void productId(String isShareID) {
        Intent intent = new Intent(this, ProductActivity.class);
        // Concatenating with "" sends a null id as the text "null" rather than as a null extra.
        intent.putExtra("productId", "" + isShareID);
        this.startActivity(intent);
    }

    protected void initTitle() {

        new DefaultNavigationBar.Builder(this)
                .setTitle(getString(R.string.pjcg))
                .builder();
    }

    @Override
    public void evaluateOrder(DataBean item) {
        Intent intent = new Intent();
        // Gives the same result as orderId, but the id comes from the item's gather id: a gather
        // id of 57 returns "57" under "orderId" with code 2.
        intent.putExtra("orderId", "" + item.getGatherId());
        setResult(2, intent);
        finish();
    }
}
