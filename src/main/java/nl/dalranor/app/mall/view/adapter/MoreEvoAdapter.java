/*
 * Binds orders to rows that show the order number, amount and status. Below them sits a nested
 * block that is rebuilt on every bind, with one inflated view per shop order and, inside each, one
 * inflated view per ordered item. Only rows with status "7" get the right-hand button, which
 * passes the order to Click.evaluateOrder. Tapping an item passes its product id to
 * Click.productId. The Click receiver comes from setClick and is not null-checked, so it must be
 * set before any tap.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class MoreEvoAdapter extends CommonRecyclerAdapter<DataBean> {

    private TextView orderId;
    private TextView orderPrice;
    private TextView orderState;
    private TextView btLeft;
    private TextView btRight;
    private TextView btCenter;
    private Click c;
    private RelativeLayout orderDetail;
    private LinearLayout add;

    public void setClick(Click c) {
        this.c = c;
    }

    public MoreEvoAdapter(Context context, List<DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, final DataBean item, final int position) {
        orderId = (TextView) holder.getView(R.id.tv_orderId);
        orderPrice = (TextView) holder.getView(R.id.tv_orderPrice);
        orderState = (TextView) holder.getView(R.id.tv_orderState);
        btLeft = (TextView) holder.getView(R.id.bt_left);
        btRight = (TextView) holder.getView(R.id.bt_right);
        btCenter = (TextView) holder.getView(R.id.bt_center);
        orderDetail = (RelativeLayout) holder.getView(R.id.r1);
        add = (LinearLayout) holder.getView(R.id.add);
        // initGoods runs first. An exception it doesn't catch, such as one from a null coupon fee,
        // ends the bind before the header text and buttons are set.
        initGoods(item);
        orderId.setText(getText(R.string.ddbh) + item.getGatherSn());
        orderPrice.setText(getText(R.string.ddje) + ":€" + item.getPaymentFee());
        orderState.setText(item.getStatusName());
        orderState.setTextSize(15);
        // Button visibility and listeners are set only for status "7". For other statuses the
        // right button is hidden with no listener, and the others are left as they are. A null
        // status or isEvaluate throws here.
        if (item.getStatus().equals("7")) {
            if (item.getIsEvaluate().equals("0")) {
                btRight.setVisibility(View.VISIBLE);
                btRight.setText(mContext.getString(R.string.pj2));
            } else {
                btRight.setVisibility(View.INVISIBLE);
            }
            btRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    c.evaluateOrder(item);
                }
            });
            btCenter.setVisibility(View.INVISIBLE);
            btLeft.setVisibility(View.INVISIBLE);
        } else {
            btRight.setVisibility(View.INVISIBLE);
            btRight.setOnClickListener(null);
        }
    }

    private void initGoods(DataBean item) {
        // The row is recycled, so clearing comes first; without it, shop blocks from the previous
        // order would stay in place. A null order list leaves the block empty.
        add.removeAllViews();
        List<OrderBean> order = item.getOrder();
        if (order == null) {
            return;
        }
        for (final OrderBean orderBean : order) {
            View view = View.inflate(mContext, R.layout.item_order, null);
            TextView shopName = (TextView) view.findViewById(R.id.tv_shop_name);
            TextView heji = (TextView) view.findViewById(R.id.tv_total_price);
            TextView youhui = (TextView) view.findViewById(R.id.tv_youhui);
            LinearLayout goods = (LinearLayout) view.findViewById(R.id.goods);
            // Any exception while filling a shop's items is swallowed. The shop header and total
            // still show, along with whatever items were added before the failure.
            try {
                initItem(orderBean.getOrderItems(), goods, orderBean.getGatherId());
            } catch (Exception e) {
            }
            shopName.setText(orderBean.getShopName());
            heji.setText(mContext.getString(R.string.heji) + ("€") + orderBean.getPaymentFee());
            // The fee is compared as exact text, so only "0.00" hides the discount, while "0"
            // would show "  (-€0)". A null fee throws. The view is freshly inflated, so nothing
            // needs resetting when no discount is set.
            if (!orderBean.getCouponFee().equals("0.00")) {
                youhui.setText("  (-€" + orderBean.getCouponFee() + ")");
            }
            add.addView(view);
        }
    }

    /**
     * Inflates one view per ordered item into the shop's goods container. A null list throws, and
     * initGoods catches that.
     */
    private void initItem(List<OrderItemsBean> orderItems, LinearLayout view, String gatherId) {
        for (final OrderItemsBean item : orderItems) {
            View itemls = View.inflate(mContext, R.layout.item_settle_account_good2, null);
            ImageView goodIcon = (ImageView) itemls.findViewById(R.id.iv_good_icon);
            TextView goodName = (TextView) itemls.findViewById(R.id.good_name);
            TextView goodWeight = (TextView) itemls.findViewById(R.id.tv_good_weight);
            TextView shopState = (TextView) itemls.findViewById(R.id.tv_shop_state);
            TextView goodNum = (TextView) itemls.findViewById(R.id.tv_good_num);
            TextView goodPrice = (TextView) itemls.findViewById(R.id.tv_good_price);
            TextView zhe = (TextView) itemls.findViewById(R.id.tv_zhe);
            TextView realPrice = (TextView) itemls.findViewById(R.id.tv_real_price);

            // This looks up the same id as shopState, so both names refer to one view. It is shown
            // only when the item has a non-empty discount name.
            TextView shopState2 = (TextView) itemls.findViewById(R.id.tv_shop_state);
            if (item.getDiscountName() != null && item.getDiscountName().length() > 0) {
                shopState2.setVisibility(View.VISIBLE);
            } else {
                shopState2.setVisibility(View.GONE);
            }

            itemls.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    c.productId(item.getProductId());
                }
            });

            // With a non-empty coupon price, the main price shows the coupon price and the second,
            // struck-through price shows the regular euro price. For example, coupon "8" and
            // regular "10" give "€8.00" and a struck "€10.00". Without a coupon price, only the
            // regular price shows.
            if (item.getCouponPrice() != null && item.getCouponPrice().length() > 0) {
                zhe.setVisibility(View.VISIBLE);
                realPrice.setVisibility(View.VISIBLE);
                goodPrice.setText(("€") + getPriceLength(item.getCouponPrice()));
                realPrice.setText(("€") + getPriceLength(item.getPriceEur()));
                // setFlags replaces the paint's flags with just the strike-through flag instead of
                // adding it to them.
                realPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                zhe.setVisibility(View.GONE);
                realPrice.setVisibility(View.GONE);
                goodPrice.setText(("€") + getPriceLength(item.getPriceEur()));
            }

            goodNum.setText(item.getQuantity() + "");
            goodWeight.setText(item.getSpecName());
            goodName.setText(item.getCnName());

            // Here the photo path is always prefixed with Constant.URL, with no check for a full
            // address.
            ImageUtils.assignLoad(Constant.URL + item.getPhotoUrl(), goodIcon, mContext);
            view.addView(itemls);
        }
    }

    /**
     * Pads with zeros and rounds half up to two places, so "12.5" becomes "12.50". A null price
     * throws.
     */
    public String getPriceLength(String price) {
        //判断金额类型
        String format = price;
        if (price.contains(".")) {
            format = price + "000";
        } else {
            format = price + ".000";
        }
        BigDecimal bigDecimal = new BigDecimal(format);
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);

        return "" + bigDecimal;
    }

    /**
     * Resolves a string resource through the adapter's context.
     */
    public String getText(int id) {
        return mContext.getString(id);
    }

    public interface Click {
        void productId(String id);

        void evaluateOrder(DataBean item);
    }
}
