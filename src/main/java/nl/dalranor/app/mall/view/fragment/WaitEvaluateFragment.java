/*
 * Shows a paged order list fetched with the fixed argument "4" and turns row actions into
 * presenter calls or screen launches. initData and onLoadMore request pages. showOrderListTwo
 * either rebuilds an OrdersAdapterTwo for page 1 or appends to orders for later pages, and it
 * reads page at the moment the reply arrives. A reload from page 1 follows a stored flag on
 * resume, goodOrder(true), or result code 4 for request code 1.
 */
package nl.dalranor.app.mall.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseLazyFragment;
import nl.dalranor.app.mall.contract.fragment.WaitEvaluateFragmentContract;
import nl.dalranor.app.mall.model.bean.DownBean;
import nl.dalranor.app.mall.model.bean.OrdersBean;
import nl.dalranor.app.mall.model.bean.OrdersItem;
import nl.dalranor.app.mall.model.beanTwo.OrderInfoBeans;
import nl.dalranor.app.mall.model.beanTwo.OrderItemBeans;
import nl.dalranor.app.mall.presenter.fragment.WaitEvaluateFragmentPresenter;
import nl.dalranor.app.mall.refreshLoad.DefaultLoadCreator;
import nl.dalranor.app.mall.refreshLoad.SimpleRefreshHeadView;
import nl.dalranor.app.mall.refreshLoad.SimpleRefreshMoreView;
import nl.dalranor.app.mall.utils.PreferencesUtils;
import nl.dalranor.app.mall.view.activity.AfterSaleaActivity;
import nl.dalranor.app.mall.view.activity.OrderEvaluateActivity;
import nl.dalranor.app.mall.view.activity.RefundActivity;
import nl.dalranor.app.mall.view.activity.SelectRefundActivity;
import nl.dalranor.app.mall.view.activity.UpdateYueActivity;
import nl.dalranor.app.mall.view.adapter.OrdersAdapterTwo;
import nl.dalranor.app.mall.view.adapter.WaitEvaluateAdapter;
import nl.dalranor.app.mall.view.dialog.InDwonDialog;
import nl.dalranor.app.mall.view.dialog.SelectDialog;

import pullRecyclerView.PullListener;
import pullRecyclerView.PullRecyclerView;

public class WaitEvaluateFragment extends BaseLazyFragment implements WaitEvaluateFragmentContract.View, WaitEvaluateAdapter.Click, PullListener, OrdersAdapterTwo.Click {
    public WaitEvaluateFragmentPresenter presenter;
    private RelativeLayout hide;
    private PullRecyclerView recyc;
    /**
     * One-based page number sent to the presenter as a string; each reload sets it back to 1 and
     * onLoadMore raises it by one before asking for the next page.
     */
    private int page = 1;
    private OrdersAdapterTwo adapter;
    private static final String TAG = "WaitPayFragment";
    private View emptView;
    private DefaultLoadCreator load;
    private Handler handler;
    private SelectDialog dialog;
    /**
     * Rows currently shown; on page 1 it becomes the list object from the response, the same one
     * handed to the adapter, and later pages are appended to it.
     */
    private List<OrderItemBeans> orders =new ArrayList<>();

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter  =  new WaitEvaluateFragmentPresenter(this);
        handler=new Handler();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_order;
    }

    @Override
    protected void initView(View view) {
        recyc=view.findViewById(R.id.recyc);
        hide=view.findViewById(R.id.hide);
        // Load-more is on and pull-to-refresh is off, with this fragment as listener, so
        // onLoadMore is the only pull callback in use and onRefresh stays empty.
        recyc.setHeadRefreshView(new SimpleRefreshHeadView(context))
                .setMoreRefreshView(new SimpleRefreshMoreView(context))
                .setUseLoadMore(true)
                .setUseRefresh(false)
                .setPullLayoutManager(new LinearLayoutManager(context))
                .setPullListener(this)
                .setPullItemAnimator(null);
    }

    /**
     * Starts over from the first page; because page is 1, the reply in showOrderListTwo rebuilds
     * the adapter instead of appending.
     */
    protected void initData() {
        page=1;
        presenter.getOrderList2(""+page,"4");
    }

    @Override
    protected void initYuData() {
    }

    @Override
    protected void lazyLoad() {
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the flag under this key is 1, with 2 passed as the fallback for a
        // missing key; showOrderListTwo writes 0 back, so one setting of 1 causes reloads only
        // until a list response arrives.
        if(PreferencesUtils.getInt(context,"WaitEvaluateFragment",2)==1){
            page=1;
            initData();
        }
    }

    @Override
    public void showOrderList(OrdersBean list) {

    }

    @Override
    public void showOrderListTwo(OrderInfoBeans list) {
        PreferencesUtils.putInt(context,"WaitEvaluateFragment",0);
        List<OrderItemBeans> list1 =list.getData();
        // The placeholder replaces the list only for an empty first page; an empty later page
        // keeps the list visible and just shows a toast.
        if(page==1&&list1.size()==0){
            hide.setVisibility(View.VISIBLE);
            recyc.setVisibility(View.GONE);
        }else {
            hide.setVisibility(View.GONE);
            recyc.setVisibility(View.VISIBLE);
        }
        // Page 1 replaces the rows and builds a fresh adapter. Later pages append: with 10 rows
        // shown and 5 arriving, orders grows to 15, the insert is reported at 15 - 5 = 10 for 5
        // items, and the footer is told loading has ended.
        if(page==1){
            orders=list1;
            adapter=new OrdersAdapterTwo(context,orders,R.layout.adapter_orders_item3);
            recyc.build(adapter);
            adapter.setClick(this);
        }else {
            if (list1.size() == 0) {
                toast(getResString(R.string.mygd));
            }
            orders.addAll(list1);
            adapter.notifyItemRangeInserted(orders.size() - list1.size(), list1.size());
            recyc.onLoadMoreComplete();
        }

    }

    @Override
    public void toActivity() {

    }

    /**
     * Opens one invoice URL in whatever app handles ACTION_VIEW for it, while dwonInvoice2 lets
     * the user pick one of several entries first.
     */
    @Override
    public void dwonInvoice(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @Override
    public void dwonInvoice2(final List<DownBean> dataBean) {
         new InDwonDialog(context,dataBean) {
            @Override
            public void setClick(DownBean bean) {
                Uri uri = Uri.parse(bean.getUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        }.show();


    }

    /**
     * True reloads the list from page 1; false leaves it unchanged.
     */
    @Override
    public void goodOrder(boolean bool) {
        if(bool){
            initData();
        }
    }

    @Override
    public void afterOrder(OrdersItem item) {

        startActivity(new Intent(context, AfterSaleaActivity.class));
    }


    /**
     * Started with request code 1 so that onActivityResult can reload when this screen returns
     * result code 4.
     */
    @Override
    public void evaluateOrder(OrdersItem item) {
        Intent intent = new Intent(context, OrderEvaluateActivity.class);
        intent.putExtra("orderId", item.getOrderId() + "");
        startActivityForResult(intent,1);
    }

    @Override
    public void againBuy(OrdersItem item) {
        presenter.aginBuy(item.getOrderId()+"");
    }

    @Override
    public void showAginBuy(boolean bool) {

    }

    /**
     * The page is raised before the request, so showOrderListTwo sees page greater than 1 and
     * appends instead of rebuilding.
     */
    @Override
    public void onLoadMore() {
        page++;
        presenter.getOrderList2(page+"","4");
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult: "+requestCode+"===="+resultCode);
        // Request code 1 is used for both the OrdersItem evaluation screen and RefundActivity;
        // only a returned result code 4 triggers a reload from page 1.
        if (requestCode == 1 && resultCode == 4) {
            initData();
        }
    }

    // 再次购买
    @Override
    public void againBuy(OrderItemBeans item) {
        // Shows the progress indicator, then asks the presenter to rebuy using the gather id.
        showProgress();
        presenter.aginBuy(item.getGatherId()+"");
    }

    @Override
    public void express(OrderItemBeans item) {
    }

    @Override
    public void reMoveOrder(OrderItemBeans item) {
        // getStatus() must be non-null because equals is called on it. Statuses "12" and "13" open
        // RefundActivity for result, "6" and "7" open SelectRefundActivity with the whole row
        // serialised by fastjson, and any other status does nothing.
        if(item.getStatus().equals("12")||item.getStatus().equals("13")){
            Intent intent = new Intent(context,RefundActivity.class);
            intent.putExtra("ORDERID",item.getGatherId()+"");
            intent.putExtra("state",item.getStatus());
            intent.putExtra("price",item.getPaymentFee());
            startActivityForResult(intent,1);
        }
        if(item.getStatus().equals("6")||item.getStatus().equals("7")){
            Intent intent = new Intent(context, SelectRefundActivity.class);
            intent.putExtra("json", JSON.toJSONString(item));
            startActivity(intent);
        }

    }

    @Override
    public void afterOrder(OrderItemBeans item) {

        startActivity(new Intent(context, AfterSaleaActivity.class));
    }

    @Override
    public void evaluateOrder(OrderItemBeans item) {
        // Unlike the OrdersItem overload, this one is not started for result, so coming back from
        // the evaluation screen does not reach onActivityResult.
        Intent intent = new Intent(context, OrderEvaluateActivity.class);
        intent.putExtra("orderId", item.getGatherId() + "");
        startActivity(intent);
    }

    @Override
    public void shouHuo(final OrderItemBeans item) {
        // The receipt confirmation is sent only when the dialog reports "yes"; any other answer is
        // ignored, and the title is set after show().
        dialog = new SelectDialog(context) {
            @Override
            public void click(String s) {
                if(s.equals("yes")){
                    //收货
                    presenter.confirmGoodOrder(item.getGatherId()+"");
                }
            }
        };
        dialog.show();
        dialog.setTi(getResString(R.string.qdux));
    }

    @Override
    public void yuYueQuJian(OrderItemBeans item) {
        // Started through the context rather than the fragment, so no result comes back here; this
        // screen always sends dg as 1.
        Intent intent =new Intent(context, UpdateYueActivity.class);
        intent.putExtra("id",item.getDeliveryType()+"");
        intent.putExtra("gather_id",item.getGatherId()+"");
        intent.putExtra("dg",1);
        context.startActivity(intent);
    }

    @Override
    public void quXiaoQuJian(OrderItemBeans item) {
    }

    @Override
    public void downInvoice(OrderItemBeans item) {
        presenter.downInvoice(item.getGatherId()+"");
    }

    @Override
    public void quxiaoYue(OrderItemBeans item) {
    }

    @Override
    public void chongxinYue(OrderItemBeans item) {
    }

    @Override
    public void payOrder(OrderItemBeans item) {

    }

    // 删除
    @Override
    public void delete(OrderItemBeans item) {

    }
}
