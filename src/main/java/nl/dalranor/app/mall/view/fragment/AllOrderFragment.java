/*
 * Lists the user's orders in a paged list and turns each row action into a presenter call or an
 * activity launch. Loading goes through presenter.getOrderList2 with the page number and a fixed
 * second argument of "1". Results come back in showOrderListTwo, which shows the empty view,
 * rebuilds the adapter on page 1, or appends later pages. Changes made through the presenter
 * (delete, cancel, confirm receipt, cancel appointment) report back through contract callbacks,
 * and on success those reload from page 1. A REFUSHALL flag in preferences lets other screens
 * request a reload when this one resumes.
 */
package nl.dalranor.app.mall.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseLazyFragment;
import nl.dalranor.app.mall.contract.fragment.AllOrderFragmentContract;
import nl.dalranor.app.mall.model.bean.DownBean;
import nl.dalranor.app.mall.model.bean.OrdersBean;
import nl.dalranor.app.mall.model.beanTwo.DataListBeans;
import nl.dalranor.app.mall.model.beanTwo.OrderInfoBeans;
import nl.dalranor.app.mall.model.beanTwo.OrderItemBeans;
import nl.dalranor.app.mall.presenter.fragment.AllOrderFragmentPresenter;
import nl.dalranor.app.mall.refreshLoad.SimpleRefreshHeadView;
import nl.dalranor.app.mall.refreshLoad.SimpleRefreshMoreView;
import nl.dalranor.app.mall.utils.PreferencesUtils;
import nl.dalranor.app.mall.view.activity.AfterSaleaActivity;
import nl.dalranor.app.mall.view.activity.ExpressInfoActivity;
import nl.dalranor.app.mall.view.activity.OrderEvaluateActivity;
import nl.dalranor.app.mall.view.activity.OrderPreviewActivity;
import nl.dalranor.app.mall.view.activity.RefundActivity;
import nl.dalranor.app.mall.view.activity.SelectRefundActivity;
import nl.dalranor.app.mall.view.activity.UpdateYueActivity;
import nl.dalranor.app.mall.view.adapter.OrdersAdapterTwo;
import nl.dalranor.app.mall.view.dialog.AppUpdateDialog;
import nl.dalranor.app.mall.view.dialog.InDwonDialog;
import nl.dalranor.app.mall.view.dialog.SelectDialog;

import pullRecyclerView.PullListener;
import pullRecyclerView.PullRecyclerView;

/**
 * 所有订单
 */

public class AllOrderFragment extends BaseLazyFragment implements AllOrderFragmentContract.View,
        OrdersAdapterTwo.Click, PullListener {
    /**
     * Created in onCreate, so it exists before initView and lazyLoad run.
     */
    public AllOrderFragmentPresenter presenter;
    private PullRecyclerView recyc;
    private static final String TAG = "AllOrderFragment";
    private RelativeLayout hide;
    private OrdersAdapterTwo adapter;
    private SelectDialog dialog;
    /**
     * Page of the latest request, starting at 1. onLoadMore raises it before asking, and
     * showOrderListTwo reads it to tell a fresh list from an append.
     */
    private int page = 1;

    public void refush() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new AllOrderFragmentPresenter(this);
    }

    @Override
    protected void initView(View rootView) {
        recyc = (PullRecyclerView) rootView.findViewById(R.id.recyc);
        hide = (RelativeLayout) rootView.findViewById(R.id.hide);

        // Pull-down refresh is off and load-more is on, so the list grows only through onLoadMore;
        // the item animator is turned off.
        recyc.setHeadRefreshView(new SimpleRefreshHeadView(context))
                .setMoreRefreshView(new SimpleRefreshMoreView(context))
                .setUseLoadMore(true)
                .setUseRefresh(false)
                .setPullLayoutManager(new LinearLayoutManager(context))
                .setPullListener(this)
                .setPullItemAnimator(null);
    }

    @Override
    public void showAginBuy(boolean state) {

    }

    /**
     * Resetting to page 1 makes the response replace the list rather than append to it.
     */
    public void initData() {
        showHomeProgress();
        page = 1;
        if (presenter != null) {
            presenter.getOrderList2(page + "","1");

        }
    }

    @Override
    protected void lazyLoad() {
        initData();
    }


    @Override
    public void deleteOrderState(boolean state) {
        if (state) {
            page = 1;
            showProgress();
            // Reloads from the first page after a successful delete so the removed order drops out
            // of the list.
            presenter.getOrderList2(page + "","1");
        }
    }

    @Override
    public void initCanceOrder(boolean state) {
        if (state) {
            page = 1;
            // Same page-1 reload as after a delete, but without showing progress.
            presenter.getOrderList2(page + "","1");
        }
    }

    @Override
    public void goodOrder(boolean state) {
        if (state) {
            initData();
        }
    }

    @Override
    public void quxiaoYueState(boolean state) {
        if (state) {
            initData();
        }
    }

    @Override
    public void toActivity() {

    }

    @Override
    public void downInvoice(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @Override
    public void downInvoice2(List<DownBean> value) {
        // InDwonDialog is subclassed inline, and setClick opens the chosen file's url in whichever
        // app handles ACTION_VIEW.
        new InDwonDialog(context,value) {
            @Override
            public void setClick(DownBean value) {
                Uri uri = Uri.parse(value.getUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        }.show();
    }

    @Override
    public void showOrderList(OrdersBean json) {

    }

    @Override
    public void showOrderListTwo(OrderInfoBeans proList) {
        List<OrderItemBeans> orders = proList.getData();

        // An empty first page means there are no orders, so the placeholder replaces the list. An
        // empty later page falls through to the append branch instead.
        if (page == 1 && orders.size() <= 0) {
            //显示默认样式
            hide.setVisibility(View.VISIBLE);
            recyc.setVisibility(View.GONE);
            return;
        } else {
            hide.setVisibility(View.GONE);
            recyc.setVisibility(View.VISIBLE);

        }
        if (page == 1) {
            // The response list itself becomes the backing list that the adapter is built on, and
            // later pages are appended into it.
            this.orders = orders;
            adapter = new OrdersAdapterTwo(context, this.orders, R.layout.adapter_orders_item3);
            recyc.build(adapter);
            adapter.setClick(this);
        } else if (page > 1) {
            if(orders.size()==0){
                // An empty later page only shows the no-more toast, and the addAll below then adds
                // nothing.
                toast(getResString(R.string.mygd));
            }
            this.orders.addAll(orders);
            // Notifies the appended rows as inserted from the first one, e.g. 10 existing rows plus
            // 10 new starts at 10.
            adapter.notifyItemRangeInserted(this.orders.size() - orders.size(), orders.size());
            recyc.onLoadMoreComplete();

        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_order;
    }

    @Override
    protected void initYuData() {

    }

    //订单界面操作

    @Override
    public void delete(OrderItemBeans item) {
        showProgress();
        presenter.deleteOrder(item.getGatherId() + "");
    }

    @Override
    public void againBuy(OrderItemBeans item) {
        showProgress();
        presenter.aginBuy(item.getGatherId() + "");
    }

    @Override
    public void express(OrderItemBeans item) {
        //查看物流
        Intent intent2 = new Intent(context, ExpressInfoActivity.class);
        // The express number is attached only when present, so the express screen may get no
        // expressInfo extra.
        if (!(item.getExpressNum() == null)) {
            intent2.putExtra("expressInfo", item.getExpressNum());
        }
        startActivity(intent2);
    }

    @Override
    public void reMoveOrder(OrderItemBeans item) {
        // Status codes pick the action: "2" cancels through the presenter, "12" or "13" opens the
        // refund screen, and "6" or "7" opens the refund selection screen with the whole order as
        // JSON. Any other status does nothing.
        if (item.getStatus().equals("2")) {
            //删除操作,一并取消订单
            showProgress();
            presenter.cancelOrder(item.getGatherId() + "");
        }
        if (item.getStatus().equals("13") || item.getStatus().equals("12")) {
            //申请退款
            Intent intent = new Intent(context, RefundActivity.class);
            intent.putExtra("ORDERID", item.getGatherId() + "");
            double price;
            double zk = 0.0;
            // Refund amount: with no positive payment fee it is the total price minus every
            // sub-order's coupon fee, e.g. a total of 100 with coupons of 10 and 5 gives 85.
            // Otherwise it is the payment fee plus the cash fee, e.g. 80 plus 20 gives 100.
            if (Double.valueOf(item.getPaymentFee()) <= 0) {
                for (DataListBeans data : item.getOrder()) {
                    zk += Double.valueOf(data.getCouponFee());
                }

                price = Double.valueOf(item.getTotalPrice()) - zk;
            } else {
                price = Double.valueOf(item.getPaymentFee()) + Double.valueOf(item.getCashFee());
            }

            intent.putExtra("price", price + "");
            intent.putExtra("payCode", item.getPayCode());
            startActivityForResult(intent, 1);
        }
        if (item.getStatus().equals("6") || item.getStatus().equals("7")) {
            Intent intent2 = new Intent(context, SelectRefundActivity.class);
            intent2.putExtra("json", JSON.toJSONString(item));
            startActivity(intent2);
        }

    }

    @Override
    public void afterOrder(OrderItemBeans item) {
        Intent intent = new Intent(context, AfterSaleaActivity.class);
        startActivity(intent);
    }

    @Override
    public void evaluateOrder(OrderItemBeans item) {
        //订单评价
        Intent intent2 = new Intent(context, OrderEvaluateActivity.class);
        intent2.putExtra("orderId", item.getGatherId() + "");
        startActivity(intent2);
    }

    @Override
    public void payOrder(OrderItemBeans itemBeans) {
        Intent intent = new Intent(context, OrderPreviewActivity.class);
        intent.putExtra("params_orderid", String.valueOf(itemBeans.getGatherId()));
        intent.putExtra("params_ordersn", String.valueOf(itemBeans.getGatherSn()));
        intent.putExtra("price", itemBeans.getPaymentFee() + "");
        startActivity(intent);
    }

    @Override
    public void shouHuo(OrderItemBeans item) {
        // SelectDialog is subclassed inline, and only the "yes" answer confirms receipt. The
        // outcome returns through goodOrder, which reloads on success.
        dialog = new SelectDialog(context) {
            @Override
            public void click(String info) {
                if (info.equals("yes")) {
                    presenter.confirmGoodOrder(item.getGatherId() + "");
                }
            }
        };
        dialog.show();
        dialog.setTi(getResString(R.string.qdux));
    }

    @Override
    public void quxiaoYue(OrderItemBeans item) {
        AppUpdateDialog update = new AppUpdateDialog(context) {
            @Override
            protected void click(String info) {
                // The appointment is cancelled when this dialog reports "no". The result returns
                // through quxiaoYueState, which reloads on success.
                if (info.equals("no")) {
                    //取消预约
                    presenter.quxiaoYue(item.getGatherId() + "");
                }
            }
        };
        update.show();
        update.setText(getResString(R.string.qdqxyy));
    }

    @Override
    public void chongxinYue(OrderItemBeans item) {
        Intent intent = new Intent(context, UpdateYueActivity.class);
        intent.putExtra("id", item.getDeliveryType() + "");
        intent.putExtra("gather_id", item.getGatherId() + "");
        // Delivery type 4 also passes the agency id to the appointment screen.
        if (item.getDeliveryType() == 4) {
            intent.putExtra("agency_id", item.getAgencyId() + "");
        }
        context.startActivity(intent);
    }

    @Override
    public void downInvoice(OrderItemBeans item) {
        presenter.down(item.getGatherId() + "");
    }

    @Override
    public void quXiaoQuJian(OrderItemBeans item) {
        presenter.quxiaoQuJian(item.getGatherId() + "");
    }

    @Override
    public void yuYueQuJian(OrderItemBeans item) {
        Intent intent = new Intent(context, UpdateYueActivity.class);
        intent.putExtra("id", item.getDeliveryType() + "");
        intent.putExtra("gather_id", item.getGatherId() + "");
        // Opens the same screen as chongxinYue, with the extra dg set to 1 and no agency id.
        intent.putExtra("dg", 1);
        context.startActivity(intent);
    }


    @Override
    public void onResume() {
        super.onResume();
        //刷新数据
        int aInt = PreferencesUtils.getInt(context, "REFUSHALL", 0);
        if (aInt == 1) {
            initData();
            PreferencesUtils.putInt(context, "REFUSHALL", 0);
        }
    }

    @Override
    public void onLoadMore() {
        // The page moves forward before the request, so the response takes the append branch
        // because page is above 1.
        page++;
        presenter.getOrderList2(page + "","1");
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Backing list shared with the adapter. It is replaced by each page-1 response and appended to
     * by later pages.
     */
    List<OrderItemBeans> orders = new ArrayList<>();
}
