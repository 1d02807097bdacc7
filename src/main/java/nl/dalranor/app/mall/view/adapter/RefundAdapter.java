/*
 * Binds RefundDataBean records to cards with shop name, order serial, item count, refund fee and a
 * status label. Each card nests the order's items in a PullRecyclerView backed by a new
 * OrdersItemAdapter per bind. The right button passes the refund order id to the Click listener
 * from setClick. The detail area opens DetailActivity with the order id as the "ORDERID" extra.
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
import nl.dalranor.app.mall.model.bean.RefundDataBean;
import nl.dalranor.app.mall.view.activity.DetailActivity;

import pullRecyclerView.PullRecyclerView;

/*
refound 退货
 */
public class RefundAdapter extends CommonRecyclerAdapter<RefundDataBean> {

    private TextView btCenter;
    private TextView btLeft;
    private TextView btRight;
    private Click c;
    private TextView tvCount;
    private TextView tvOrderState;
    private TextView tvOrderNumber;
    private TextView tvName;
    private PullRecyclerView recyc;
    private TextView tvPrice;
    private OrdersItemAdapter adapter;
    /**
     * Set in the constructor; convert and the click handlers use it for strings, resources and
     * starting activities.
     */
    private Context mContext;

    private RelativeLayout detail;

    public RefundAdapter(Context mContext, List<RefundDataBean> mList, int layoutId) {
        super(mContext, mList, layoutId);
        this.mContext = mContext;
    }

    public interface Click {
        /**
         * Receives only the refund order id, not the whole record.
         */
        void refundInfo(int refound_order);
    }

    public void setClick(Click c) {
        this.c = c;
    }

    @Override
    public void convert(ViewHolder holder, final RefundDataBean item, int position) {
        tvName = holder.getView(R.id.tv_shop_name);
        tvOrderNumber = holder.getView(R.id.tv_order_number);
        tvOrderState = holder.getView(R.id.tv_order_state);
        tvCount = holder.getView(R.id.tv_count);
        tvPrice = holder.getView(R.id.tv_prict);
        btLeft = holder.getView(R.id.bt_left);
        btRight = holder.getView(R.id.bt_right);          //退货详情
        btCenter = holder.getView(R.id.bt_center);
        recyc = holder.getView(R.id.item_recyc);
        detail = holder.getView(R.id.order_detail);
        // A new item adapter is built on every bind from the order's items.
        adapter = new OrdersItemAdapter(mContext, item.getOrders().getOrder_items(), R.layout.adapter_order_goods);

        // Refresh, load-more and the item animator are all switched off, so the nested list shows
        // the items as a plain static list inside the card.
        recyc.setUseLoadMore(false).setUseRefresh(false)
                .setPullLayoutManager(new LinearLayoutManager(mContext))
                .setPullItemAnimator(null)
                .build(adapter);
        // The item count line is built from resource strings around the order quantity, ending
        // with a space and the shipping string.
        tvCount.setText(mContext.getString(R.string.gong) + item.getOrders().getQuantity() + mContext.getResources().getString(R.string.cp) + " " + mContext.getString(R.string.yf));
        tvName.setText(item.getOrders().getShop().getCn_name());
        tvOrderNumber.setText(item.getOrders().getOrder_sn());
        tvPrice.setText("€" + item.getRefund_fee());
        // Status -1 shows the rejected string and 11 the approved string. Every other status,
        // including 10 and 12, falls back to the refund-requested string.
        if (item.getRefund_status() == -1) {
            tvOrderState.setText(mContext.getString(R.string.btg) + "");
        } else if (item.getRefund_status() == 11) {
            tvOrderState.setText(mContext.getString(R.string.tkshtg) + "");
        } else {
            tvOrderState.setText(mContext.getString(R.string.sqtk));
        }

        // The right button's visibility, text, color and background are set again on every bind,
        // so a recycled view always looks the same.
        btRight.setVisibility(View.VISIBLE);
        btRight.setText(mContext.getString(R.string.xx) + "");
        btRight.setTextColor(mContext.getResources().getColor(R.color.cuxiao));
        btRight.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shap_detail));


        // Passes only the refund order id to the listener.
        btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                c.refundInfo(item.getRefund_order_id());
            }
        });

        // Opens the order detail for this record's order id, sent as a string extra.
        detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detail = new Intent(mContext, DetailActivity.class);
                detail.putExtra("ORDERID", item.getOrders().getOrder_id() + "");
                mContext.startActivity(detail);
            }
        });
    }


}
