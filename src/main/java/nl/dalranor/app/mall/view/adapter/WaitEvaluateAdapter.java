/*
 * Binds orders that are waiting to be evaluated. Each row shows the shop name, order number,
 * status text, item count and payment fee, plus a nested non-scrolling list of the order's goods.
 * The three buttons forward to the Click callback as after-sale, evaluate and buy-again. Tapping
 * the detail area opens DetailActivity with the order id. The button listeners call the callback
 * without a null check, so setClick needs to run before any button can be tapped.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.bean.OrdersItem;
import nl.dalranor.app.mall.view.activity.DetailActivity;

import pullRecyclerView.PullRecyclerView;

/**
 * 待评价订单适配器
 */
public class WaitEvaluateAdapter extends CommonRecyclerAdapter<OrdersItem> {
    /**
     * Views of the row being bound; each convert call overwrites them.
     */
    private TextView tvName;
    private TextView tvOrderNumber;
    private TextView tvCount;
    private TextView tvPrice;
    private TextView btLeft;
    private TextView btRight;
    private TextView btCenter;
    private TextView tvOrderState;
    private PullRecyclerView recyc;
    private OrdersItemAdapter adapter;
    private RelativeLayout orderDetail;
    /**
     * Context kept for the string, drawable, toast and activity calls below.
     */
    private Context mContext;

    public WaitEvaluateAdapter(Context mContext, List<OrdersItem> mList, int layoutId) {
        super(mContext, mList, layoutId);
        this.mContext = mContext;
    }

    private Click c;

    public void setClick(Click c) {
        this.c = c;
    }

    @Override
    public void convert(final ViewHolder holder, final OrdersItem item, int position) {
        // An order without a shop only shows a toast and returns before any view is bound, so a
        // recycled row keeps its previous content and listeners.
        if (item.getShop() == null) {
            Toast.makeText(mContext, mContext.getString(R.string.dianpu) + "is null", Toast.LENGTH_SHORT).show();
            return;
        }


        tvName = (TextView) holder.getView(R.id.tv_shop_name);
        tvOrderNumber = (TextView) holder.getView( R.id.tv_order_number);
        tvOrderState = (TextView) holder.getView(R.id.tv_order_state);
        tvCount = (TextView) holder.getView( R.id.tv_count);
        tvPrice = (TextView) holder.getView( R.id.tv_prict);
        btLeft = (TextView) holder.getView(R.id.bt_left);
        btRight = (TextView) holder.getView(R.id.bt_right);
        btCenter = (TextView) holder.getView(R.id.bt_center);
        recyc = (PullRecyclerView) holder.getView(R.id.item_recyc);
        orderDetail = (RelativeLayout) holder.getView(R.id.order_detail);
        // A new goods adapter is built on every bind, so the nested list always reflects this
        // order's items.
        adapter = new OrdersItemAdapter(mContext, item.getOrderItems(), R.layout.adapter_order_goods);
        //禁止recyc滑动
        recyc.setNestedScrollingEnabled(false);
        recyc.setPullLayoutManager(new LinearLayoutManager(mContext))
                .setUseRefresh(false)
                .setUseLoadMore(false)
                .setPullItemAnimator(null)
                .build(adapter);

        // Joins the gong text, the quantity, the cp text and the yf text with single spaces.
        tvCount.setText(mContext.getResources().getString(R.string.gong) +" "+ item.getQuantity() +" "
                + mContext.getResources().getString(R.string.cp) +" "+ mContext.getString(R.string.yf)

        );
        tvName.setText(item.getShop().getCnName());//订单所属店铺名
        tvOrderNumber.setText(item.getOrderSn());//订单号
        tvOrderState.setText(item.getStatusExchange());//订单状态
        tvPrice.setText("€"+item.getPaymentFee());

        // All three buttons are made visible and restyled on every bind, so a recycled row never
        // keeps another state.
        btCenter.setVisibility(View.VISIBLE);
        btCenter.setText(mContext.getString(R.string.shouhou2));
        btCenter.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shap2_other));

        btRight.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shap2_red));
        btRight.setVisibility(View.VISIBLE);
        btRight.setTextColor(mContext.getResources().getColor(R.color.cuxiao));
        btRight.setText(mContext.getString(R.string.ljpj));


        btLeft.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shap2_other));
        btLeft.setVisibility(View.VISIBLE);
        btLeft.setText(mContext.getString(R.string.whym));

        // Center maps to afterOrder, right to evaluateOrder and left to againBuy, each with the
        // bound order.
        btCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c.afterOrder(item);
            }
        });

        btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c.evaluateOrder(item);
            }
        });
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c.againBuy(item);
            }
        });
        orderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order id is passed as a string extra under the key ORDERID.
                Intent intent = new Intent(mContext, DetailActivity.class);
                intent.putExtra("ORDERID", "" + item.getOrderId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Host actions for the three buttons; each receives the row's order.
     */
    public interface Click {
        void afterOrder(OrdersItem itemBean);

        void evaluateOrder(OrdersItem itemBean);

        void againBuy(OrdersItem itemBean);
    }
}
