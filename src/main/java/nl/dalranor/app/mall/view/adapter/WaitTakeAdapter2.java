/*
 * Binds one order group per row: a planned time line, then a block with the group number, euro fee
 * and status name, holding one section per shop order with its total, optional coupon discount and
 * one line per good. The nested views are inflated by hand on every bind: initItems clears the row
 * container and builds the group block, initGoods fills one shop section per OrderBean, and
 * initItem appends a view for each ordered good. Tapping the row passes the DataBean to the Click
 * callback if one was set.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.fastBean.DataBean;
import nl.dalranor.app.mall.model.fastBean.OrderBean;
import nl.dalranor.app.mall.model.fastBean.OrderItemsBean;
import nl.dalranor.app.mall.utils.Constant;
import nl.dalranor.app.mall.view.imageview.ImageUtils;

public class WaitTakeAdapter2 extends CommonRecyclerAdapter<DataBean> {

    private TextView tvName;
    private TextView tvTime;

    /**
     * Container of the row being bound; convert assigns it before calling initItems, which depends
     * on it.
     */
    private LinearLayout add;
    private Click c;

    public void setClick(Click c) {
        this.c = c;
    }

    public WaitTakeAdapter2(Context context, List<DataBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, final DataBean item, int po) {
        tvTime = holder.getView(R.id.tv_time);
        add = holder.getView(R.id.ll_add);
        // The first 10 characters are shown only when the string is longer than 10; a null value
        // or one of 10 or fewer characters clears the text. For example, a 19-character value
        // keeps characters 0 to 9.
        if (item.getPlanSendTime() != null && item.getPlanSendTime().length() > 10) {
            tvTime.setText(mContext.getString(R.string.yysj) + " " + item.getPlanSendTime().substring(0, 10));
        } else {
            tvTime.setText("");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the adapter work without a callback; taps are then ignored.
                if (c != null) {

                    c.toExpress(item);
                }
            }
        });
        initItems(item);
    }

    private void initItems(DataBean item) {
        // Clearing first is needed because the container belongs to a reused row view and would
        // otherwise keep the previous group's block.
        add.removeAllViews();
        View view = View.inflate(mContext, R.layout.adapter_orders_item3, null);
        View l1 = view.findViewById(R.id.l1);
        TextView tvId = (TextView) view.findViewById(R.id.tv_orderId);
        TextView tvPrice = (TextView) view.findViewById(R.id.tv_orderPrice);
        TextView tvState = (TextView) view.findViewById(R.id.tv_orderState);

        // The l1 and v8 parts of the inflated layout are hidden in this list.
        l1.setVisibility(View.GONE);
        View v8 = (View) view.findViewById(R.id.v8);
        v8.setVisibility(View.GONE);
        tvId.setText(item.getGatherSn());
        tvPrice.setText("€" + item.getPaymentFee());
        tvState.setText(item.getStatusName());
        // Shop sections go into the inflated block's own add container, which is a different view
        // from the add field.
        initGoods(item, (LinearLayout) view.findViewById(R.id.add));
        add.addView(view);
    }

    private void initGoods(DataBean item, LinearLayout add) {
        add.removeAllViews();
        // One section is built per OrderBean, in list order; an empty order list leaves the block
        // with no sections.
        for (OrderBean b : item.getOrder()) {
            View view = View.inflate(mContext, R.layout.item_order, null);
            TextView tvShopName = (TextView) view.findViewById(R.id.tv_shop_name);
            TextView tvPrice = (TextView) view.findViewById(R.id.tv_total_price);
            TextView tvYouhui = (TextView) view.findViewById(R.id.tv_youhui);
            LinearLayout l = (LinearLayout) view.findViewById(R.id.goods);
            initItem(b.getOrderItems(), l, b.getGatherId());
            tvShopName.setText(b.getShopName());
            tvPrice.setText(mContext.getString(R.string.heji) + "€" + b.getPaymentFee());
            // The discount suffix is written only when the coupon fee string is not exactly
            // "0.00". The comparison is on text, and the view is freshly inflated, so otherwise
            // the layout's default text stays.
            if (!b.getCouponFee().equals("0.00")) {
                tvYouhui.setText("  (-" + "€" + b.getCouponFee() + ")");
            }
            add.addView(view);
        }
    }

    private void initItem(List<OrderItemsBean> data, LinearLayout add, String gatherId) {
        // Nothing is cleared here, because initGoods passes in a freshly inflated goods container
        // each time.
        for (final OrderItemsBean orderItemsBean : data) {
            View view = View.inflate(mContext, R.layout.item_settle_account_good2, null);
            ImageView ivGoodIcon = (ImageView) view.findViewById(R.id.iv_good_icon);
            TextView tvGoodName = (TextView) view.findViewById(R.id.good_name);
            TextView tvGoodWeight = (TextView) view.findViewById(R.id.tv_good_weight);
            TextView tvShopState = (TextView) view.findViewById(R.id.tv_shop_state);
            TextView tvGoodNum = (TextView) view.findViewById(R.id.tv_good_num);
            TextView tvGoodPrice = (TextView) view.findViewById(R.id.tv_good_price);
            TextView zhe = (TextView) view.findViewById(R.id.tv_zhe);
            TextView tvRealPrice = (TextView) view.findViewById(R.id.tv_real_price);
            // The promotion marker is shown only for a non-empty discount name.
            TextView tvIsCuxiao = (TextView) view.findViewById(R.id.tv_shop_state);
            if (orderItemsBean.getDiscountName() != null && orderItemsBean.getDiscountName().length() > 0) {
                tvIsCuxiao.setVisibility(View.VISIBLE);
            } else {
                tvIsCuxiao.setVisibility(View.GONE);
            }
            // Without a coupon price, the list price is shown alone. With one, the coupon price
            // becomes the main price and the list price is shown struck through, next to the zhe
            // marker.
            if (orderItemsBean.getCouponPrice() == null || orderItemsBean.getCouponPrice().length() <= 0) {
                tvGoodPrice.setText("€" + getPriceLength(orderItemsBean.getPriceEur()));
                zhe.setVisibility(View.GONE);
                tvRealPrice.setVisibility(View.GONE);
            } else {
                tvGoodPrice.setText("€" + getPriceLength(orderItemsBean.getCouponPrice()));
                tvRealPrice.setText("€" + getPriceLength(orderItemsBean.getPriceEur()));
                // setFlags replaces all the paint's flags with the strike-through flag rather than
                // adding it to them.
                tvRealPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                zhe.setVisibility(View.VISIBLE);
                tvRealPrice.setVisibility(View.VISIBLE);
            }
            tvGoodNum.setText(orderItemsBean.getQuantity() + "");
            tvGoodWeight.setText(orderItemsBean.getSpecName());
            tvGoodName.setText(orderItemsBean.getCnName());
            // The image URL is Constant.URL joined directly with the item's photo path.
            ImageUtils.assignLoad(Constant.URL + orderItemsBean.getPhotoUrl(), ivGoodIcon, mContext);
            add.addView(view);
        }
    }

    public interface Click {
        void toExpress(DataBean item);
    }

    /**
     * Pads the input with zeros so it has at least three decimals, then rounds half up to two:
     * "12.5" becomes "12.5000" then "12.50", "7" becomes "7.000" then "7.00", and "1.005" becomes
     * "1.01". A null input throws NullPointerException and non-numeric text throws
     * NumberFormatException from BigDecimal.
     */
    public String getPriceLength(String str) {
        String s1;
        if (str.contains(".")) {
            s1 = str + "000";
        } else {
            s1 = str + ".000";
        }
        BigDecimal decimal = new BigDecimal(s1);
        BigDecimal decimal1 = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return "" + decimal1;
    }
}
