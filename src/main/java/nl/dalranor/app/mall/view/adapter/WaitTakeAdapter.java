/*
 * Binds one order per row: shop name, order number, status text, item count and euro payment fee,
 * plus a nested list of the order's goods built with OrdersItemAdapter. Up to two action buttons
 * are shown depending on the numeric status id, and their clicks go to the Click callback set
 * through setClick, so setClick must be called before any button is tapped. Tapping the order
 * detail area starts DetailActivity with the order id as a string extra. The view fields are
 * shared and overwritten on every convert call, so they only ever hold the views of the last bound
 * row.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.bean.OrdersItem;
import nl.dalranor.app.mall.view.activity.DetailActivity;

import pullRecyclerView.PullRecyclerView;

public class WaitTakeAdapter extends CommonRecyclerAdapter<OrdersItem> {

    /**
     * Views of the row bound most recently; each convert call reassigns them, so code outside
     * convert cannot rely on them belonging to a particular order.
     */
    private TextView tvName;
    private TextView tvOrderNumber;
    private TextView tvOrderState;
    private TextView tvCount;
    private TextView tvPrice;
    private TextView btLeft;
    private TextView btCenter;
    private TextView btRight;
    private PullRecyclerView recyc;
    /**
     * Receiver for button taps; the listeners call it without a null check, so it must be set
     * before a visible button is pressed.
     */
    private Click c;
    private Context mContext;
    private OrdersItemAdapter adapter;
    private RelativeLayout orderDetail;

    public void setClick(Click c) {
        this.c = c;
    }

    public WaitTakeAdapter(Context context, List<OrdersItem> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, final OrdersItem item, int po) {

        tvName = holder.getView(R.id.tv_shop_name);
        tvOrderNumber = holder.getView(R.id.tv_order_number);
        tvOrderState = holder.getView(R.id.tv_order_state);
        tvCount = holder.getView(R.id.tv_count);
        tvPrice = holder.getView(R.id.tv_prict);
        btLeft = holder.getView(R.id.bt_left);
        btRight = holder.getView(R.id.bt_right);
        btCenter = holder.getView(R.id.bt_center);
        recyc = holder.getView(R.id.item_recyc);
        orderDetail = holder.getView(R.id.order_detail);
        // A new nested adapter is created on every bind, so the goods list always shows this row's
        // order rather than the one a reused row showed before.
        adapter = new OrdersItemAdapter(mContext, item.getOrderItems(), R.layout.adapter_order_goods);
        // The inner list has nested scrolling, refresh, load more and item animation turned off,
        // so it only displays the goods of this order.
        recyc.setNestedScrollingEnabled(false);
        recyc.setPullLayoutManager(new LinearLayoutManager(mContext))
                .setUseRefresh(false)
                .setUseLoadMore(false)
                .setPullItemAnimator(null)
                .build(adapter);

        // The count text joins three string resources around the quantity with single spaces, e.g.
        // quantity 3 gives "<gong> 3 <cp> <yf>".
        tvCount.setText(mContext.getResources().getString(R.string.gong) + " " + item.getQuantity() + " " +
                mContext.getResources().getString(R.string.cp) + " " + mContext.getString(R.string.yf));
        tvName.setText(item.getShop().getCnName());
        tvOrderNumber.setText(item.getOrderSn());
        tvOrderState.setText(item.getStatusExchange());
        // The fee string is shown as received after the euro sign, with no rounding or formatting
        // here.
        tvPrice.setText("€" + item.getPaymentFee());

        // All three buttons are hidden first because row views are reused; a status id matching
        // none of the branches below therefore shows no buttons.
        btLeft.setVisibility(View.INVISIBLE);
        btCenter.setVisibility(View.INVISIBLE);
        btRight.setVisibility(View.INVISIBLE);

        /**取消再购买*/
        if (item.getStatusId() == 13 || item.getStatusId() == 12) {
            // Status ids 13 and 12: the right button calls reMoveOrder and the center button calls
            // againBuy. The id sets of the three branches do not overlap, so at most one of them
            // runs.
            btRight.setVisibility(View.VISIBLE);
            btRight.setText(mContext.getString(R.string.qxdd));
            btRight.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shap2_other));
            btCenter.setVisibility(View.VISIBLE);
            btCenter.setText(mContext.getString(R.string.whym));
            btCenter.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shap2_red));
            btCenter.setTextColor(mContext.getResources().getColor(R.color.cuxiao));
            btLeft.setVisibility(View.INVISIBLE);
            // The listeners capture the final item, not the shared fields, so each tap acts on the
            // order of the row that was tapped.
            btRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.reMoveOrder(item);
                }
            });
            btCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.againBuy(item);
                }
            });
        }


        /**查看物流*/
        if (item.getStatusId() == 10 || item.getStatusId() == 4) {
            // Ids 10 and 4 show only the right button, which calls express.
            btRight.setVisibility(View.VISIBLE);
            btRight.setText(mContext.getString(R.string.ckwl));
            btRight.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shap2_other));
            btCenter.setVisibility(View.INVISIBLE);
            btLeft.setVisibility(View.INVISIBLE);
            btRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.express(item);
                }
            });
        }


        // Ids 6 and 5 show the same right express button plus a center button that calls reGoods.
        if (item.getStatusId() == 6 || item.getStatusId() == 5) {
            btRight.setVisibility(View.VISIBLE);
            btRight.setText(mContext.getString(R.string.ckwl));
            btRight.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shap2_other));
            btCenter.setVisibility(View.VISIBLE);
            btCenter.setText(mContext.getString(R.string.qdsh));
            btCenter.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shap2_other));
            btLeft.setVisibility(View.INVISIBLE);
            btRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.express(item);
                }
            });
            btCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.reGoods(item);
                }
            });
        }
        orderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is turned into a String with + "" before it is stored under "ORDERID", so
                // the receiving activity must read it as a string extra.
                Intent it = new Intent(mContext, DetailActivity.class);
                it.putExtra("ORDERID", item.getOrderId() + "");
                mContext.startActivity(it);
            }
        });
    }


    /**
     * Callbacks the host implements to carry out the row actions; each one receives the whole
     * OrdersItem of the tapped row.
     */
    public interface Click {
        void express(OrdersItem item);

        void reMoveOrder(OrdersItem item);

        void reGoods(OrdersItem item);

        void againBuy(OrdersItem item);
    }
}
