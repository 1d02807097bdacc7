/*
 * Binds refund records to cards with a status label taken from the refund status code and the
 * gather serial number and payment fee. Below that come one block per shop order, each filled with
 * item rows inflated by hand into LinearLayouts. The center and right buttons forward the record
 * to the Click listener stored by setClick. Tapping the header or any item row opens
 * DetailActivity with the gather id as the "ORDERID" extra. Item prices go through getPriceLength
 * so they show two decimal places.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.content.Intent;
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
import nl.dalranor.app.mall.bean.ExternalBean;
import nl.dalranor.app.mall.model.AddressChinaBean.OrdersBean;
import nl.dalranor.app.mall.utils.Constant;
import nl.dalranor.app.mall.view.activity.DetailActivity;
import nl.dalranor.app.mall.view.imageview.ImageUtils;

public class RefoundAdapter extends CommonRecyclerAdapter<OrdersBean.DataBean> {

    private RelativeLayout orderDetail;

    private TextView orderId;
    private TextView orderPrice;
    private TextView orderState;
    private TextView btLeft;
    private TextView btRight;
    private LinearLayout add;
    private TextView btCenter;


    /**
     * Listener from setClick; while it is null, both button taps are ignored.
     */
    private Click c;


    public RefoundAdapter(Context mContext, List<OrdersBean.DataBean> mList, int layoutId) {
        super(mContext, mList, layoutId);
        this.mContext = mContext;
    }


    public interface Click {
        void refundInfo(OrdersBean.DataBean bean); //退款详情

        void againBuy(OrdersBean.DataBean bean); //再来一单
    }

    public void setClick(Click c) {
        this.c = c;
    }

    @Override
    public void convert(ViewHolder holder, final OrdersBean.DataBean item, int position) {
        orderId = holder.getView(R.id.tv_orderId);
        orderPrice = holder.getView(R.id.tv_orderPrice);
        orderState = holder.getView(R.id.tv_orderState);


        btLeft = holder.getView(R.id.bt_left);
        btRight = holder.getView(R.id.bt_right);          //退货详情
        btCenter = holder.getView(R.id.bt_center);        //再来一单
        orderDetail = holder.getView(R.id.r1);       // 详情

        add = holder.getView(R.id.add);
        initGoods(item);
        // Codes 10, 11, 12 and -1 each map to their own string, and any other code leaves the
        // label's current text untouched.
        switch (item.getRefundStatus()) {

            case 10:                 /** 申请退货确认*/
                orderState.setText(mContext.getString(R.string.tkz));
                break;
            case 11:                 /** 退货已审核通过*/
                orderState.setText(mContext.getString(R.string.tkshtg));
                break;
            case 12:                 /** 退货成功*/
                orderState.setText(mContext.getString(R.string.tkcgg));
                break;
            case -1:                 /** 请求被拒绝*/
                orderState.setText(mContext.getString(R.string.btg));
                break;
        }

        orderId.setText(item.getGather().getGatherSn() + "");
        orderPrice.setText("€" + item.getGather().getPaymentFee() + "");

        // The button row is the same for every record: the left button is hidden, the center one
        // reorders and the right one opens refund details.
        btLeft.setVisibility(View.GONE);
        btCenter.setVisibility(View.VISIBLE);
        btRight.setVisibility(View.VISIBLE);
        btCenter.setText(mContext.getString(R.string.whym));
        btRight.setText(" " + mContext.getString(R.string.xx) + " ");
        /**
         * 订单详情
         */
        orderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detail = new Intent(mContext, DetailActivity.class);
                detail.putExtra("ORDERID", item.getGatherId() + "");
                mContext.startActivity(detail);
            }
        });

        /**
         * 退货详情
         */
        btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (c != null) {
                    c.refundInfo(item);
                }
            }
        });


        btCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (c != null) {
                    c.againBuy(item);
                }
            }
        });

    }

    /**
     * Builds one block per shop order inside the card's add container.
     */
    private void initGoods(OrdersBean.DataBean item) {

        // Clearing first matters because a recycled holder still contains the previous record's
        // blocks, and without it blocks would pile up on each bind.
        add.removeAllViews();
        for (OrdersBean.DataBean.GatherBean.OrderBean orderBean : item.getGather().getOrder()) {

            View view = View.inflate(mContext, R.layout.item_order, null);
            TextView shopName = view.findViewById(R.id.tv_shop_name);
            TextView totalPrice = view.findViewById(R.id.tv_total_price);
            TextView youHUi = view.findViewById(R.id.tv_youhui);


            LinearLayout shopGoods = view.findViewById(R.id.goods);
            // Item rows receive this order's gather id, so tapping a row opens the same detail
            // screen as the header.
            initItem(orderBean.getItem(), shopGoods, orderBean.getGatherId() + "");

            shopName.setText(orderBean.getShop().getCnName());

            totalPrice.setText(mContext.getString(R.string.heji) + "€" + orderBean.getPaymentFee());
            // The fee is compared as text, so only the exact string "0.00" hides the discount.
            // Each block is freshly inflated, so no else branch is needed to clear it.
            if (!orderBean.getCouponFee().equals("0.00")) {
                youHUi.setText("  (-€" + orderBean.getCouponFee() + ")");
            }

            add.addView(view);
        }
    }

    /**
     * Inflates one row per item into shopGoods, with prices, photo, tags and a click handler that
     * opens the detail screen for gatherId.
     */
    private void initItem(List<OrdersBean.DataBean.GatherBean.OrderBean.ItemBean> item, LinearLayout shopGoods, final String gatherId) {


        for (OrdersBean.DataBean.GatherBean.OrderBean.ItemBean itemBean : item) {
            View view = View.inflate(mContext, R.layout.item_settle_account_good2, null);
            ImageView photo = view.findViewById(R.id.iv_good_icon);
            TextView nameCn = view.findViewById(R.id.good_name);
            TextView specName = view.findViewById(R.id.tv_good_weight);
            TextView bbd = view.findViewById(R.id.tv_shop_state);
            TextView count = view.findViewById(R.id.tv_good_num);


            TextView PracticalPrice = view.findViewById(R.id.tv_good_price);
            TextView priceEur_zhe = view.findViewById(R.id.tv_zhe);
            TextView priceEur = view.findViewById(R.id.tv_real_price);

            TextView state = view.findViewById(R.id.tv_shop_state);
            TextView tvAdvance = view.findViewById(R.id.tv_advance);

            TextView gratis = view.findViewById(R.id.gratis);

            // A non-zero aId shows the advance tag.
            if (itemBean.getaId() != 0) {
                tvAdvance.setVisibility(View.VISIBLE);
            } else {
                tvAdvance.setVisibility(View.GONE);
            }

            // The discount state label shows only when the discount name is non-empty.
            if (itemBean.getDiscountName() == null || itemBean.getDiscountName().length() <= 0){
                state.setVisibility(View.GONE);
            }else {
                state.setVisibility(View.VISIBLE);
            }

            // With a discount name, the practical price is the main price and the euro price is
            // shown struck through beside the discount label. Without one, the euro price itself
            // becomes the main price.
            if (itemBean.getDiscountName() != null && itemBean.getDiscountName().length() > 0) {
                priceEur_zhe.setVisibility(View.VISIBLE);
                priceEur.setVisibility(View.VISIBLE);

                PracticalPrice.setText("€" + getPriceLength(itemBean.getPracticalPrice()));
                priceEur.setText("€" + getPriceLength(itemBean.getPriceEur()));
                //添加删除线
                priceEur.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            } else {
                priceEur_zhe.setVisibility(View.GONE);
                priceEur.setVisibility(View.GONE);
                PracticalPrice.setText("€" + getPriceLength(itemBean.getPriceEur()));
            }
            count.setText(itemBean.getQuantity() + "");
            specName.setText(itemBean.getSpecName());
            nameCn.setText(itemBean.getCnName());
            // The photo path follows the same rule: one containing "http" is used as is, otherwise
            // Constant.URL is prefixed.
            if (itemBean.getPhotoUrl().contains("http")) {
                ImageUtils.assignLoad(itemBean.getPhotoUrl(), photo, mContext);
            } else {
                ImageUtils.assignLoad(Constant.URL + itemBean.getPhotoUrl(), photo, mContext);

            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent detail = new Intent(mContext, DetailActivity.class);
                    detail.putExtra("ORDERID", gatherId);
                    mContext.startActivity(detail);
                }
            });


            /**
             *  判断 有无 赠送
             */
            if (itemBean.getExternalBean() == null || itemBean.getExternalBean().getRule() == null || itemBean.getExternalBean().getRule().getGoodsNum() == null) {
                gratis.setVisibility(View.GONE);

            } else {
                // Shows the gift rule as goods number plus gift number, for example 3 and 1 give
                // "3+1 Gratis".
                ExternalBean externalBean = itemBean.getExternalBean();
                gratis.setText(externalBean.getRule().getGoodsNum() + "+" + externalBean.getRule().getGiftNum() + " Gratis");
                gratis.setVisibility(View.VISIBLE);

            }

            // Type 29 marks a free item: it overwrites the gift text with the gratis string and
            // the price with "€0". It must come after the gift block for that overwrite to hold.
            if (itemBean.getType() == 29) {
                gratis.setVisibility(View.VISIBLE);
                gratis.setText(mContext.getString(R.string.gratis));
                PracticalPrice.setText("€0");
            }
            shopGoods.addView(view);

        }


    }

    public String getText(int id) {
        return mContext.getString(id);
    }

    /**
     * Padding zeros guarantees a fractional part without changing the value, then BigDecimal
     * rounds half-up to 2 places. So "5" becomes "5.000" and then 5.00, "2.5" becomes 2.50, and
     * "3.456" becomes 3.46. Text that is not a number makes the BigDecimal constructor throw
     * NumberFormatException.
     */
    public String getPriceLength(String price) {
        String priceText = price.contains(".") ? price + "000" : price + ".000";
        return new BigDecimal(priceText).setScale(2, BigDecimal.ROUND_HALF_UP) + "";
    }


}
