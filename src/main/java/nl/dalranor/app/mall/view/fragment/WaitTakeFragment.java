/*
 * Shows a paged order list fetched with the fixed argument "3" and maps row actions to presenter
 * calls, dialogs and other screens. initData and onLoadMore request pages. showOrderListTwo either
 * rebuilds an OrdersAdapterTwo for page 1 or appends to orders for later pages, with page and
 * orders shared between those paths. A reload from page 1 follows a nonzero "waitOk" flag on
 * resume, goodOrder(true) or quxiaoYueState(true). The refund action works out the amount for
 * RefundActivity from the row's fees.
 */
package nl.dalranor.app.mall.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseLazyFragment;
import nl.dalranor.app.mall.contract.fragment.WaitTakeFragmentContract;
import nl.dalranor.app.mall.model.bean.DownBean;
import nl.dalranor.app.mall.model.bean.OrdersBean;
import nl.dalranor.app.mall.model.bean.OrdersItem;
import nl.dalranor.app.mall.model.beanTwo.DataListBeans;
import nl.dalranor.app.mall.model.beanTwo.OrderInfoBeans;
import nl.dalranor.app.mall.model.beanTwo.OrderItemBeans;
import nl.dalranor.app.mall.presenter.fragment.WaitTakeFragmentPresenter;
import nl.dalranor.app.mall.refreshLoad.DefaultLoadCreator;
import nl.dalranor.app.mall.refreshLoad.SimpleRefreshHeadView;
import nl.dalranor.app.mall.refreshLoad.SimpleRefreshMoreView;
import nl.dalranor.app.mall.utils.PreferencesUtils;
import nl.dalranor.app.mall.view.activity.ExpressInfoActivity;
import nl.dalranor.app.mall.view.activity.RefundActivity;
import nl.dalranor.app.mall.view.activity.UpdateYueActivity;
import nl.dalranor.app.mall.view.adapter.OrdersAdapterTwo;
import nl.dalranor.app.mall.view.adapter.WaitTakeAdapter;
import nl.dalranor.app.mall.view.dialog.AppUpdateDialog;
import nl.dalranor.app.mall.view.dialog.InDwonDialog;
import nl.dalranor.app.mall.view.dialog.SelectDialog;

import pullRecyclerView.PullListener;
import pullRecyclerView.PullRecyclerView;

public class WaitTakeFragment extends BaseLazyFragment implements WaitTakeFragmentContract.View,WaitTakeAdapter.Click,PullListener,OrdersAdapterTwo.Click {
    public WaitTakeFragmentPresenter presenter;
    private RelativeLayout hide;
    private PullRecyclerView recyc;
    /**
     * One-based page number sent to the presenter as a string; each reload sets it back to 1 and
     * onLoadMore raises it by one first.
     */
    private int page = 1;
    private OrdersAdapterTwo adapter;
    private static final String TAG = "WaitPayFragment";
    private View emptView;
    private DefaultLoadCreator load;
    private SelectDialog dialog;
    private Handler handler;
    /**
     * Rows currently shown; page 1 sets it to the response list handed to the adapter, and later
     * pages are appended to it.
     */
    private List<OrderItemBeans> orders =new ArrayList<>();
    private boolean state = true;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter  =  new WaitTakeFragmentPresenter(this);
        this.handler = new Handler();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_order;
    }

    @Override
    protected void initView(View view) {
        recyc=view.findViewById(R.id.recyc);
        hide=view.findViewById(R.id.hide);
        // Load-more is on and pull-to-refresh is off, with this fragment as the pull listener.
        recyc.setHeadRefreshView(new SimpleRefreshHeadView(context))
                .setMoreRefreshView(new SimpleRefreshMoreView(context))
                .setUseLoadMore(true)
                .setUseRefresh(false)
                .setPullLayoutManager(new LinearLayoutManager(context))
                .setPullListener(this)
                .setPullItemAnimator(null);
    }

    public void initData() {
        page=1;
        presenter.getOrderList2(page+"","3");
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
        // Any nonzero value under "waitOk" reloads page 1 and is reset to 0 straight away, with 0
        // as the fallback for a missing key, so one setting causes one reload.
        if(PreferencesUtils.getInt(context,"waitOk",0)!=0){
            page=1;
            presenter.getOrderList2(page+"","3");
            PreferencesUtils.putInt(context,"waitOk",0);
        }
        if(PreferencesUtils.getInt(context,"waitOk",0)==1){
            initData();
            PreferencesUtils.putInt(context,"waitOk",0);
        }
    }

    @Override
    public void toActivity() {

    }

    @Override
    public void goodOrder(boolean flag) {
        if(flag){
            page=1;
            presenter.getOrderList2(page+"","3");
        }
    }

    @Override
    public void quxiaoYueState(boolean flag) {
        if(flag){
            initData();
        }
    }

    @Override
    public void downInvoice(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @Override
    public void downInvoice2(final List<DownBean> dataBean) {
        new InDwonDialog(context,dataBean) {
            @Override
            public void setClick(DownBean bean) {
                Uri uri = Uri.parse(bean.getUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        }.show();
    }

    @Override
    public void showOrderListTwo(OrderInfoBeans list) {
        List<OrderItemBeans> list1 =list.getData();
        // An empty first page shows the placeholder and builds no adapter. Otherwise page 1 builds
        // a new adapter and later pages append: 20 shown plus 10 new gives orders size 30 and an
        // insert of 10 items at position 20.
        if(page==1&&list1.size()<=0){
            hide.setVisibility(View.VISIBLE);
            recyc.setVisibility(View.GONE);
        }else {
            hide.setVisibility(View.GONE);
            recyc.setVisibility(View.VISIBLE);
            if (page == 1) {
                orders=list1;
                adapter = new OrdersAdapterTwo(context, orders, R.layout.adapter_orders_item3);
                recyc.build(adapter);
                adapter.setClick(this);
            }else {
                // An empty later page only toasts; the zero-length insert and load-more completion
                // still run, so the footer stops loading.
                if (list1.size() == 0) {
                    toast(getResString(R.string.mygd));
                }
                orders.addAll(list1);
                adapter.notifyItemRangeInserted(orders.size() - list1.size(), list1.size());
                recyc.onLoadMoreComplete();
            }
        }



    }
    // 物流
    @Override
    public void express(OrdersItem item) {
        Intent intent =new Intent(context, ExpressInfoActivity.class);
        intent.putExtra("expressInfo",item.getExpressNumber());
        startActivity(intent);
    }

    @Override
    public void reMoveOrder(OrdersItem item) {
        state=false;
        Intent intent =new Intent(context, RefundActivity.class);
        intent.putExtra("ORDERID",item.getOrderId()+"");
        intent.putExtra("price",item.getPaymentFee());
        startActivityForResult(intent,1);
    }

    @Override
    public void reGoods(final OrdersItem item) {
        // The receipt confirmation is sent by order id only when the dialog reports "yes"; any
        // other answer is ignored.
        dialog = new SelectDialog(context) {
            @Override
            public void click(String s) {
                if(s.equals("yes")){
                    //收货
                    presenter.confirmGoodOrder(item.getOrderId()+"");
                }
            }
        };
        dialog.show();
        dialog.setTi(getResString(R.string.qdux));
    }

    @Override
    public void againBuy(OrdersItem item) {
        presenter.aginBuy(item.getOrderId()+"");
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, so the reply is appended rather than rebuilding
        // the adapter.
        page++;
        presenter.getOrderList2(page+"","3");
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
        Intent intent =new Intent(context, ExpressInfoActivity.class);
        // The expressInfo extra is added only when the number is non-null, so the receiving screen
        // may get no extra at all.
        if(item.getExpressNum()!=null) {
            intent.putExtra("expressInfo", item.getExpressNum());
        }
        startActivity(intent);

    }
    // 退款
    @Override
    public void reMoveOrder(OrderItemBeans item) {
        // Statuses "13" and "12" open RefundActivity, "6" and "7" only show a toast, and others do
        // nothing; getStatus() must be non-null because equals is called on it.
        if(item.getStatus().equals("13")||item.getStatus().equals("12")){
            Intent intent =new Intent(context, RefundActivity.class);
            double price = Double.valueOf(item.getPaymentFee());
            double price2 =0.0;
            // With no positive payment fee, the amount is the total price minus the sum of every
            // sub-order's coupon fee: total 100 with coupons 10 and 5 gives 85.0. Otherwise it is
            // payment fee plus cash fee, e.g. 20 + 30 = 50.0.
            if(price<=0){
                List<DataListBeans> order = item.getOrder();
                for (int i = 0; i <order.size() ; i++) {
                    DataListBeans beans = order.get(i);
                    double price1 = Double.valueOf(beans.getCouponFee());
                    price2+=price1;
                }
                double totalPrice = Double.valueOf(item.getTotalPrice());
                price2=totalPrice-price2;
            }else {
                double payMoney = Double.valueOf(item.getPaymentFee());
                double cash = Double.valueOf(item.getCashFee());
                price2 = payMoney + cash;
            }
            // The amount is sent as a string such as "85.0" because it is a double joined to an
            // empty string.
            intent.putExtra("price",price2+"");
            intent.putExtra("ORDERID",item.getGatherId()+"");
            intent.putExtra("payCode",item.getPayCode());

            startActivityForResult(intent,1);
        }
        if(item.getStatus().equals("6")||item.getStatus().equals("7")){
            toast("单个退款");
        }

    }

    @Override
    public void showAginBuy(boolean bool) {

    }

    @Override
    public void afterOrder(OrderItemBeans item) {

    }

    @Override
    public void evaluateOrder(OrderItemBeans item) {

    }

    @Override
    public void shouHuo(final OrderItemBeans item) {
        // Same confirmation flow as reGoods, but it sends the gather id of the newer row type.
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
    public void quxiaoYue(final OrderItemBeans item) {
        // The cancel-appointment request is sent when the dialog reports "no"; any other answer is
        // ignored.
        AppUpdateDialog dialog=new AppUpdateDialog(context) {
            @Override
            protected void click(String s) {
                if(s.equals("no")){
                    presenter.quxiaoYue(item.getGatherId()+"");
                }
            }
        };
        dialog.show();
        dialog.setText(getResString(R.string.qdqxyy));
    }

    @Override
    public void chongxinYue(OrderItemBeans item) {
        Intent intent =new Intent(context, UpdateYueActivity.class);
        intent.putExtra("id",item.getDeliveryType()+"");
        intent.putExtra("gather_id",item.getGatherId()+"");
        // agency_id is added only when the delivery type is 4; the launch goes through the
        // context, so no result returns here.
        if(item.getDeliveryType()==4){
            intent.putExtra("agency_id",item.getAgencyId()+"");
        }
        context.startActivity(intent);
    }

    @Override
    public void downInvoice(OrderItemBeans item) {
        presenter.down(item.getGatherId()+"");
    }

    @Override
    public void quXiaoQuJian(OrderItemBeans item) {
        toast("quxiqujian");
    }

    @Override
    public void yuYueQuJian(OrderItemBeans item) {
       toast("预约取件");
    }

    // 支付
    @Override
    public void payOrder(OrderItemBeans item) {

    }

    @Override
    public void delete(OrderItemBeans item) {

    }

    @Override
    public void showOrderList(OrdersBean bean) {

    }
}
