/*
 * Binds gathered orders that are waiting for payment. Each row shows the gather number, payment
 * fee and a countdown of the remaining pay time, with one block per sub-order holding its shop
 * name, total, coupon discount and goods lines. Status "2" shows pay and cancel buttons wired to
 * Click, and any other status hides all three buttons. Each countdown is stored as a tag on its
 * status TextView, so rebinding a recycled row cancels the old timer before starting a new one.
 * When a tick reads 0:00:00:01, refush asks the host to reload.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import nl.dalranor.app.mall.model.beanTwo.DataListBeans;
import nl.dalranor.app.mall.model.beanTwo.OrderItemBeans;
import nl.dalranor.app.mall.utils.Constant;
import nl.dalranor.app.mall.utils.Couterdown;
import nl.dalranor.app.mall.view.activity.DetailActivity;
import nl.dalranor.app.mall.view.imageview.ImageUtils;

/**
 * 待付款等适配器
 */
public class WaitPayAdapter extends CommonRecyclerAdapter<OrderItemBeans> {
    /**
     * Views of the row being bound; each convert call overwrites them. couterdown only holds the
     * latest timer, so cancelling goes through the view tag instead.
     */
    private TextView orderId;
    private TextView orderPrice;
    private TextView btLeft;
    private TextView btRight;
    private TextView btCenter;
    private TextView orderState;
    private LinearLayout add;
    private Couterdown couterdown;
    private RelativeLayout orderDetail;

    public WaitPayAdapter(Context mContext, List<OrderItemBeans> mList, int layoutId) {
        super(mContext, mList, layoutId);
        this.mContext = mContext;
    }

    private Click c;

    public void setClick(Click c) {
        this.c = c;
    }
    @Override
    public void convert(ViewHolder holder, final OrderItemBeans item, int position) {

        orderId = (TextView) holder.getView(R.id.tv_orderId);
        orderPrice = (TextView) holder.getView( R.id.tv_orderPrice);
        orderState = (TextView) holder.getView( R.id.tv_orderState);
        btLeft = (TextView) holder.getView(R.id.bt_left);
        btRight = (TextView) holder.getView(R.id.bt_right);
        btCenter = (TextView) holder.getView(R.id.bt_center);
        orderDetail = (RelativeLayout) holder.getView( R.id.r1);
        add = (LinearLayout) holder.getView(R.id.add);

        initGoods(item);//商品List

        orderId.setText(item.getGatherSn());
        orderPrice.setText("€"+item.getPaymentFee());
        setMiao(item.getCountDown(), orderState);

        // Status "2" shows the red pay button in the center and cancel on the left, with the right
        // button hidden. Listeners are only attached here, and the other branch hides the buttons,
        // so stale listeners on a recycled row cannot be tapped. They call the callback without a
        // null check.
        if (item.getStatus().equals("2")) {
            btCenter.setVisibility(View.VISIBLE);
            btCenter.setText(mContext.getString(R.string.ljfk));
            btCenter.setTextColor(Color.RED);
            btCenter.setBackgroundResource(R.drawable.shap2_red);


            btRight.setVisibility(View.GONE);
            btRight.setText(mContext.getString(R.string.whym));

            btLeft.setVisibility(View.VISIBLE);
            btLeft.setText(getText(R.string.qxdd));

            btCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.payOrder(item);
                }
            });
            btLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.reMoveOrder(item);
                }
            });
        } else {
            btCenter.setVisibility(View.GONE);
            btRight.setVisibility(View.GONE);
            btLeft.setVisibility(View.GONE);
        }
    }

    //计时器
    private void setMiao(String miao, final TextView orderNumber) {
        //订单计时
        String[] s = miao.split(":");
        // Only fields 1 and 2 are read, as minutes and seconds; field 0 is never read. For example
        // "0:14:30" gives 14 × 60000 + 30 × 1000 = 870000 ms. Fewer than three fields throws
        // ArrayIndexOutOfBoundsException, and a part that is not a number throws
        // NumberFormatException.
        int m = Integer.valueOf(s[1]);
        int mm = 60 * 1000 * m;
        int miao2 = Integer.valueOf(s[2]);
        mm = mm + miao2 * 1000;
        orderNumber.setVisibility(View.VISIBLE);
        // The timer is keyed under R.id.tv_orderState on the view itself; cancelling it stops two
        // timers from writing to the same recycled TextView.
        if (orderNumber.getTag(R.id.tv_orderState) instanceof Couterdown) {
            ((Couterdown) orderNumber.getTag(R.id.tv_orderState)).cancel();
        }
        // Ticks once per second for the computed duration.
        couterdown = new Couterdown(mm, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String s1 = toClock(millisUntilFinished);
                // Shows fields 1 to 3 of toClock's result, so it relies on at least four
                // colon-separated fields, the same shape the refresh check below compares against.
                String[] ss = s1.split(":");
                orderNumber.setTextSize(13);
                orderNumber.setText( mContext.getString(R.string.cyzfsj)+ "("+ ss[1] + ":" + ss[2] + ":" + ss[3] + ")");
                // The refresh is requested only on the tick whose clock string equals this exact
                // value, and only while a Click is set.
                if (toClock(millisUntilFinished).equals("0:00:00:01")) {
                    if (c!=null)
                    c.refush();
                }
            }

            @Override
            public String toClock(long millis) {
                return super.toClock(millis);
            }
        };
        orderNumber.setTag(R.id.tv_orderState, couterdown);
        couterdown.start();
    }

    private void initGoods(OrderItemBeans item) {
        // The holder may be recycled, so old sub-order blocks are cleared first.
        add.removeAllViews();
        List<DataListBeans> orderBox = item.getOrder();
        for (final DataListBeans dataBean : orderBox) {
            View childView = View.inflate(mContext, R.layout.item_order, null);
            TextView  shopName = (TextView) childView.findViewById(R.id.tv_shop_name);
            TextView  shopPrice = (TextView) childView.findViewById(R.id.tv_total_price);
            TextView  er1 = (TextView) childView.findViewById(R.id.tv_youhui);
            LinearLayout ll = (LinearLayout) childView.findViewById(R.id.goods);
            // Each goods line receives its sub-order's gather id, so tapping a line opens that
            // order's detail.
            initItem(dataBean.getItem(), ll, dataBean.getGatherId() + "");

            shopName.setText(dataBean.getShop().getCnName());
            shopPrice.setText(mContext.getString(R.string.heji) + "€" + dataBean.getPaymentFee());
            // The coupon note appears only for a non-null fee above zero. The block is freshly
            // inflated, so when no note is set it keeps the layout's default text.
            if (dataBean.getCouponFee() != null)
                if (Double.parseDouble(dataBean.getCouponFee()) > 0) {
                    er1.setText("  (-€" + dataBean.getCouponFee() + ")");

                }

            add.addView(childView);
        }
    }

    private void initItem(List<DataListBeans.ItemBean> b, LinearLayout ll, final String gatherId) {
        for (DataListBeans.ItemBean bean : b) {
            View itemView = View.inflate(mContext, R.layout.item_settle_account_good2, null);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_good_icon);
            TextView name = (TextView) itemView.findViewById(R.id.good_name);
            TextView weight = (TextView) itemView.findViewById(R.id.tv_good_weight);
            TextView shopState = (TextView) itemView.findViewById(R.id.tv_shop_state);
            TextView good_num = (TextView) itemView.findViewById(R.id.tv_good_num);
            TextView priceTv = (TextView) itemView.findViewById(R.id.tv_good_price);
            TextView priceTvOne = (TextView) itemView.findViewById(R.id.tv_zhe);
            TextView priceTvTwo = (TextView) itemView.findViewById(R.id.tv_real_price);
            TextView state = (TextView) itemView.findViewById(R.id.tv_shop_state);//状态（预购/促销）
            TextView advance = (TextView) itemView.findViewById(R.id.tv_advance);
            TextView gratis = (TextView) itemView.findViewById(R.id.gratis);

            // A non-zero aId shows the advance label; type 4 then overwrites the same view with
            // the ms label.
            if (bean.getAId()!=0){//预购
                advance.setVisibility(View.VISIBLE);
                advance.setText(mContext.getString(R.string.advance));
            }else {
                advance.setVisibility(View.GONE);
            }

            if (bean.getType() == 4){//秒杀
                advance.setVisibility(View.VISIBLE);
                advance.setText(mContext.getString(R.string.ms));
            }
            // Only visibility changes here; the state view's text comes from the layout.
            if (bean.getDId()!=0){
                state.setVisibility(View.VISIBLE);
            }else {
                state.setVisibility(View.GONE);
            }



            // With a coupon, the unit price is (practical price − coupon) ÷ quantity, and the
            // original price is struck through. For example 10.00 − 2.00 over 3 gives
            // 2.6666666666666665, shown as €2.67. A quantity of 0 makes the quotient Infinity or
            // NaN, which BigDecimal rejects with NumberFormatException.
            if (Double.valueOf(bean.getCouponFee())>0) {//计算特价折扣
                priceTvOne.setVisibility(View.VISIBLE);
                priceTvTwo.setVisibility(View.VISIBLE);
                double v =  Double.valueOf(bean.getPracticalPrice()) - Double.valueOf(bean.getCouponFee()) ;//优惠后总价
                priceTv.setText("€" + getPriceLength("" + v / bean.getQuantity()));
                priceTvTwo.setText("€" + getPriceLength(bean.getPriceEur()));
                priceTvTwo.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                priceTvOne.setVisibility(View.GONE);
                priceTvTwo.setVisibility(View.GONE);
                priceTv.setText("€" + getPriceLength(bean.getPriceEur()));
            }


            good_num.setText("X" + bean.getQuantity());
            weight.setText(bean.getSpecName());
            name.setText(bean.getCnName());
            //显示商品图片
            if (bean.getPhotoUrl().contains("http")){
                ImageUtils.assignLoad(bean.getPhotoUrl(), imageView,mContext);
            }else {
                ImageUtils.assignLoad(Constant.URL + bean.getPhotoUrl(), imageView,mContext);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, DetailActivity.class);
                    intent.putExtra("ORDERID", "" + gatherId);
                    mContext.startActivity(intent);
                }
            });

            // The gift label reads goods count "+" gift count, e.g. 2 and 1 give "2+1 Gratis". It
            // stays hidden when the external bean, its rule or the rule's goods count is missing.
            if (bean.getExternalBean() == null || bean.getExternalBean().getRule() == null
                    || bean.getExternalBean().getRule().getGoodsNum() == null) {//如果外链为空则不显示
                gratis.setVisibility(View.GONE);

            } else {
                ExternalBean externalBean = bean.getExternalBean();
                gratis.setText(externalBean.getRule().getGoodsNum() + "+"
                        + externalBean.getRule().getGiftNum()+" Gratis");//购买一个送
                gratis.setVisibility(View.VISIBLE);
            }

            // Type 29 comes last, so its gift label and €0 price override the labels and price set
            // above.
            if (bean.getType() == 29){//赠品
                gratis.setVisibility(View.VISIBLE);
                gratis.setText(mContext.getString(R.string.gratis));
                priceTv.setText("€"+0);
            }

            ll.addView(itemView);
        }
    }

    /**
     * Pads with zeros so the text always has a decimal point, then rounds half-up to two places:
     * "1.005" becomes 1.01 and "7" becomes 7.00.
     */
    public String getPriceLength(String price){
        if (price.contains(".")){
            price = price + "000";
        }else {
            price = price + ".000";
        }
        return "" + new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP);

    }

    /**
     * Shorthand for the context's string lookup; it assumes the context is non-null.
     */
    public String getText(int id){
        return mContext.getString(id);
    }

    /**
     * Host actions: payOrder and reMoveOrder receive the row's gathered order, and refush is
     * called when a countdown reaches its last second.
     */
    public interface Click {
        void payOrder(OrderItemBeans orderItemBeans);

        void reMoveOrder(OrderItemBeans orderItemBeans);

        void refush();
    }
}
