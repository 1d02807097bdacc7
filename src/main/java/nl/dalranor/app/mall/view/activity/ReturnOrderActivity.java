/*
 * Lists the user's refund and after-sales orders in a RecyclerView. onCreate asks the presenter
 * for the current page, and showRefun receives the orders. On page 1 it clears the list and builds
 * a fresh RefoundAdapter; on later pages it appends and notifies only the new range. Opening an
 * item's detail hands the whole item to RefundInfoActivity as JSON, so that screen can draw
 * without another request, and the buy-again action goes back to the presenter with the item's
 * gather id.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.contract.acitivity.ReturnOrderActivitvyContract;
import nl.dalranor.app.mall.model.AddressChinaBean.OrdersBean;
import nl.dalranor.app.mall.presenter.activity.ReturnOrderActivityPresenter;
import nl.dalranor.app.mall.refreshLoad.DefaultLoadCreator;
import nl.dalranor.app.mall.view.adapter.RefoundAdapter;
import nl.dalranor.app.mall.view.adapter.RefundAdapter;

public class ReturnOrderActivity extends BaseActivity implements ReturnOrderActivitvyContract.View,
        RefundAdapter.Click,
        RefoundAdapter.Click {


    public ReturnOrderActivityPresenter presenter;
    private RecyclerView recyc;
    /**
     * Page number sent to the presenter; page 1 is what makes showRefun rebuild the list instead
     * of appending to it.
     */
    private int page = 1;
    private DefaultLoadCreator load;
    /**
     * This same list instance is passed to the adapter, then cleared and appended to in place.
     */
    private List<OrdersBean.DataBean> arr = new ArrayList<>();
    private RefoundAdapter adapter;
    private View emptView;
    private static final String TAG = "ReturnOrderActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_order);
        presenter=new ReturnOrderActivityPresenter(this);
        initTitle();
        initView();
        initData();
    }

    @Override
    public void toActivity() {

    }

    protected void initTitle() {
        new DefaultNavigationBar.Builder(ReturnOrderActivity.this)
                .setTitle(getResString(R.string.shouhou)+"/"+getResString(R.string.tk) )
                .builder();
    }

    private void initData() {
        presenter.getRufundData(page);
    }

    private void initView() {
        recyc =  findViewById(R.id.recyc);
        LinearLayoutManager manager = new LinearLayoutManager(ReturnOrderActivity.this);
        recyc.setLayoutManager(manager);
        emptView =findViewById(R.id.empty_view);
    }

    @Override
    public void showRefun(OrdersBean ordersBean, String msg) {
        // With no data on the first page, the empty view is shown and the list is left as it was.
        if (ordersBean==null&&page == 1) {
            emptView.setVisibility(View.VISIBLE);
            return;
        }
        emptView.setVisibility(View.GONE);
        /**
         * 清除缓存List的数据
         */
        if(arr!=null&& page == 1){
            arr.clear();
        }
        arr.addAll(ordersBean.getData());
        if (page == 1) {
            // The adapter is created only on the first page, and its click callback is set right
            // after creation; later pages reuse it.
            adapter = new RefoundAdapter(ReturnOrderActivity.this, arr, R.layout.adapter_orders_item3);
            recyc.setAdapter(adapter);
            adapter.setClick(ReturnOrderActivity.this);
        } else {

            // The appended items start at the old size. For example, with 20 items already present
            // and 10 new ones, arr.size() is 30 and the range starts at 30 - 10 = 20.
            adapter.notifyItemRangeInserted(arr.size()-ordersBean.getData().size(), ordersBean.getData().size());
        }

    }

    @Override
    public void refundInfo(OrdersBean.DataBean bean) {
        // Passes the refund status for RefundInfoActivity's label, the gather id as the "ORDERID"
        // string, and the serialized item under "json"; the item lets RefundInfoActivity skip its
        // presenter request.
        Intent intent=new Intent(this, RefundInfoActivity.class);
        intent.putExtra("state",bean.getRefundStatus());
        intent.putExtra("ORDERID", bean.getGatherId()+"");
        intent.putExtra("json", JSON.toJSONString(bean));
        startActivity(intent);
    }


    @Override
    public void refundInfo(int i) {
    }





    @Override
    public void againBuy(OrdersBean.DataBean dataBean) {
        // The numeric gather id is turned into a string with +"" before it goes to the presenter.
        presenter.aginBuy(dataBean.getGatherId()+"");
    }

    @Override
    public void showAginBuy(boolean isData) {

    }


}
