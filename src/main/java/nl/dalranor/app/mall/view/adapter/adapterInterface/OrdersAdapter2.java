/*
 * Binds each DataBean order group into a recycler row. The header shows the gather number, payment
 * fee and status name, while initGoods inflates one sub-view per OrderBean and initItem adds one
 * line per ordered item inside it. The status string then decides, block by block, which of
 * btLeft, btCenter, btRight, yuyue and down are shown, their labels, and which Click method each
 * fires. Callbacks go to the Click set through setClick; refund, header and item taps start
 * activities directly with the gather id under ORDERID.
 */
package nl.dalranor.app.mall.view.adapter.adapterInterface;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;

import java.math.BigDecimal;
import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.fastBean.DataBean;
import nl.dalranor.app.mall.model.fastBean.OrderBean;
import nl.dalranor.app.mall.model.fastBean.OrderItemsBean;
import nl.dalranor.app.mall.view.activity.DetailActivity;
import nl.dalranor.app.mall.view.activity.RefundInfoActivity;
import nl.dalranor.app.mall.view.imageview.ImageUtils;

/**
 * 订单
 */
public class OrdersAdapter2 extends CommonRecyclerAdapter<DataBean> {
    /**
     * All rows share these view references and each convert call replaces them; they only hold the
     * views of the row being bound.
     */
    private TextView orderId;
    private TextView orderPrice;
    private TextView orderState;
    private TextView btLeft, btCenter, btRight, yuyue;
    private RelativeLayout orderDetail;
    private LinearLayout add;
    private TextView down;
    private static final String TAG = "OrdersAdapter2";

    public void setClick(Click c) {
        this.c = c;
    }

    /**
     * Set through setClick; it must be non-null before any tap on a button whose listener calls it
     * without a check.
     */
    private Click c;

    /**
     * One callback per row action, each given the DataBean of the tapped row.
     */
    public interface Click {
        void evaluateOrder(DataBean dataBean);

        void afterOrder(DataBean dataBean);

        void express(DataBean dataBean);

        void delete(DataBean dataBean);

        void shouHuo(DataBean dataBean);

        void reMoveOrder(DataBean dataBean);

        void payOrder(DataBean dataBean);

        void downInvoice(DataBean dataBean);

        void againBuy(DataBean dataBean);

        void quxiaoYue(DataBean dataBean);

        void chongxinYue(DataBean dataBean);
    }

    public OrdersAdapter2(Context mContext, List<DataBean> data, int layoutId) {
        super(mContext, data, layoutId);
        // Stores the context in the inherited mContext field, which convert, initGoods and the
        // listeners use for strings, inflation and starting activities.
        this.mContext = mContext;
    }


    @Override
    public void convert(ViewHolder viewHolder, final DataBean dataBean, int position) {
        orderId = viewHolder.getView(R.id.tv_orderId);
        orderPrice = viewHolder.getView(R.id.tv_orderPrice);
        orderState = viewHolder.getView(R.id.tv_orderState);
        btLeft = viewHolder.getView(R.id.bt_left);
        btRight = viewHolder.getView(R.id.bt_right);
        btCenter = viewHolder.getView(R.id.bt_center);
        orderDetail = viewHolder.getView(R.id.r1);
        add = viewHolder.getView(R.id.add);
        yuyue = viewHolder.getView(R.id.yuyue);
        down = viewHolder.getView(R.id.down);
        // down is hidden on every bind and shown again only for statuses 7 and 6.
        down.setVisibility(View.GONE);
        initGoods(dataBean);
        orderId.setText(dataBean.getGatherSn());
        // The payment fee is shown as given, with only the euro sign added in front.
        orderPrice.setText("€" + dataBean.getPaymentFee());
        orderState.setText(dataBean.getStatusName());
        Log.i("haha", "convert: " + dataBean.getStatus() + "====" + dataBean.getShipmentNum() + "==");
        // Status codes are compared as strings, so getStatus() must be non-null. Each block sets
        // visibility only for the buttons it touches. A status that matches no block keeps
        // whatever the recycled row showed before, except down, which starts hidden.
        if (dataBean.getStatus().equals("9")) {
            // Status 9: center deletes the order, right reads whym, and left and yuyue are hidden.
            btCenter.setVisibility(View.VISIBLE);
            btCenter.setText(mContext.getString(R.string.delete1));
            btCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (c != null) {
                        c.delete(dataBean);
                    }
                }
            });
            btRight.setVisibility(View.VISIBLE);
            btRight.setText(mContext.getString(R.string.whym));
            btLeft.setVisibility(View.GONE);
            yuyue.setVisibility(View.GONE);
        }
        // Status 12: center calls reMoveOrder, and yuyue, labelled cxyy, calls chongxinYue.
        if (dataBean.getStatus().equals("12")) {
            btCenter.setVisibility(View.VISIBLE);
            btCenter.setText(mContext.getString(R.string.sqtk));
            btRight.setVisibility(View.VISIBLE);
            btRight.setText(mContext.getString(R.string.whym));
            btLeft.setVisibility(View.GONE);
            btCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.reMoveOrder(dataBean);
                }
            });
            yuyue.setVisibility(View.VISIBLE);
            yuyue.setText(mContext.getString(R.string.cxyy));

            yuyue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.chongxinYue(dataBean);

                }
            });


        }
        // Status 13 binds like 12, except that yuyue is labelled qxyy and calls quxiaoYue.
        if (dataBean.getStatus().equals("13")) {
            btCenter.setVisibility(View.VISIBLE);
            btCenter.setText(mContext.getString(R.string.sqtk));
            btRight.setVisibility(View.VISIBLE);
            btRight.setText(mContext.getString(R.string.whym));
            btLeft.setVisibility(View.GONE);
            btCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.reMoveOrder(dataBean);
                }
            });
            yuyue.setVisibility(View.VISIBLE);
            yuyue.setText(mContext.getString(R.string.qxyy));

            yuyue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.quxiaoYue(dataBean);
                }
            });


        }
        // Status 10: center gets the ckwl text and an express listener but stays hidden, and yuyue
        // calls quxiaoYue.
        if (dataBean.getStatus().equals("10")) {
            btCenter.setVisibility(View.GONE);
            btCenter.setText(mContext.getString(R.string.ckwl));
            btRight.setVisibility(View.VISIBLE);
            btRight.setText(mContext.getString(R.string.whym));
            btLeft.setVisibility(View.GONE);
            btCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.express(dataBean);
                }
            });
            yuyue.setVisibility(View.VISIBLE);
            yuyue.setText(mContext.getString(R.string.qxyy));
            yuyue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.quxiaoYue(dataBean);
                }
            });

        }
        // Status 4 binds exactly like status 10.
        if (dataBean.getStatus().equals("4")) {
            btCenter.setVisibility(View.GONE);
            btCenter.setText(mContext.getString(R.string.ckwl));
            btRight.setVisibility(View.VISIBLE);
            btRight.setText(mContext.getString(R.string.whym));
            btLeft.setVisibility(View.GONE);
            btCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.express(dataBean);
                }
            });
            yuyue.setVisibility(View.VISIBLE);
            yuyue.setText(mContext.getString(R.string.qxyy));
            yuyue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.quxiaoYue(dataBean);
                }
            });
        }
        if (dataBean.getStatus().equals("7")) {
            // Status 7: left, labelled pj2, shows only when getIsEvaluate() is "0", which must be
            // non-null. Center calls afterOrder and down calls downInvoice.
            if (dataBean.getIsEvaluate().equals("0")) {
                btLeft.setVisibility(View.VISIBLE);
                btLeft.setText(mContext.getString(R.string.pj2));
            } else {
                btLeft.setVisibility(View.GONE);
            }
            down.setVisibility(View.VISIBLE);


            down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.downInvoice(dataBean);

                }
            });


            btLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.evaluateOrder(dataBean);
                }
            });

            btCenter.setVisibility(View.VISIBLE);
            btCenter.setText(mContext.getString(R.string.shouhou2));
            btCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.afterOrder(dataBean);
                }
            });
            btRight.setVisibility(View.VISIBLE);
            btRight.setText(mContext.getString(R.string.whym));
            yuyue.setVisibility(View.GONE);
        }
        // Statuses 6 and 5 share this block; only 6 shows down for downInvoice.
        if (dataBean.getStatus().equals("6")||dataBean.getStatus().equals("5")) {
            if (dataBean.getStatus().equals("6")) {
                btCenter.setVisibility(View.VISIBLE);
                down.setVisibility(View.VISIBLE);
                down.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        c.downInvoice(dataBean);
                    }
                });

            } else {
                btCenter.setVisibility(View.GONE);
            }
            btLeft.setVisibility(View.VISIBLE);
            btLeft.setText(mContext.getString(R.string.qdsh));
            btCenter.setText(mContext.getString(R.string.ckwl));
            // This runs after the branch above, so center ends hidden for both 6 and 5 even though
            // 6 made it visible.
            btCenter.setVisibility(View.GONE);
            btRight.setVisibility(View.VISIBLE);
            btRight.setText(mContext.getString(R.string.whym));
            // Left confirms through shouHuo. The btRight listener set below in this block is
            // replaced after the status blocks end.
            btLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (c != null) {
                        c.shouHuo(dataBean);
                    }
                }
            });
            btCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (c != null) {
                        c.express(dataBean);
                    }
                }
            });

            btRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (c != null) {
                        c.shouHuo(dataBean);
                        Toast.makeText(mContext, "确认收货", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            yuyue.setVisibility(View.GONE);
        }
        // Status 2: center calls payOrder, left (labelled qxdd) calls reMoveOrder, and right gets
        // an againBuy listener.
        if (dataBean.getStatus().equals("2")) {
            btCenter.setVisibility(View.VISIBLE);
            btCenter.setText(mContext.getString(R.string.ljfk));
            btRight.setVisibility(View.VISIBLE);
            btRight.setText(mContext.getString(R.string.whym));
            btLeft.setVisibility(View.VISIBLE);
            btLeft.setText(getText(R.string.qxdd));
            btRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (c != null) {
                        c.againBuy(dataBean);
                    }


                }
            });
            btCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    c.payOrder(dataBean);
                }
            });
            btLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.reMoveOrder(dataBean);
                }
            });
            yuyue.setVisibility(View.GONE);
        }
        // Statuses 15 and 11: center opens RefundInfoActivity directly, passing the gather id as a
        // string under ORDERID, without going through c.
        if (dataBean.getStatus().equals("15") || dataBean.getStatus().equals("11")) {
            btCenter.setVisibility(View.VISIBLE);
            btRight.setVisibility(View.VISIBLE);
            btRight.setText(getText(R.string.whym));
            btLeft.setVisibility(View.GONE);
            btCenter.setText(getText(R.string.tkxq));
            btCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, RefundInfoActivity.class);
                    intent.putExtra("ORDERID", dataBean.getGatherId() + "");
                    mContext.startActivity(intent);
                }
            });
            yuyue.setVisibility(View.GONE);
        }

        // This is set after all status blocks, so it replaces any btRight listener above and right
        // always calls againBuy, including for 5 and 6.
        btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c.againBuy(dataBean);
            }
        });

        // Tapping the r1 header area opens DetailActivity with the gather id turned into a string,
        // so 42 is sent as "42".
        orderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DetailActivity.class);
                intent.putExtra("ORDERID", dataBean.getGatherId() + "");
                mContext.startActivity(intent);
            }
        });


    }


    /**
     * Fills the add container with one item_order view per OrderBean, each holding that order's
     * item lines through initItem.
     */
    private void initGoods(DataBean dataBean) {
        // Rows are recycled, so without this clear the orders from the previous binding would stay
        // above the new ones.
        add.removeAllViews();
        // getOrder() must be non-null; an empty list leaves the container empty.
        for (OrderBean bean : dataBean.getOrder()) {
            View view = View.inflate(mContext, R.layout.item_order, null);
            TextView shopName = (TextView) view.findViewById(R.id.tv_shop_name);
            TextView totalPrice = (TextView) view.findViewById(R.id.tv_total_price);
            TextView youhui = (TextView) view.findViewById(R.id.tv_youhui);
            LinearLayout goods = (LinearLayout) view.findViewById(R.id.goods);
            // Item lines get the order's gather id, so tapping one opens the same detail screen as
            // the header.
            initItem(bean.getOrderItems(), goods, bean.getGatherId());
            shopName.setText(bean.getShopName());
            totalPrice.setText(mContext.getString(R.string.heji) + "€" + bean.getPaymentFee());
            // The coupon text appears only when the fee is not exactly "0.00": "1.50" shows "
            // (-€1.50)". Each view is freshly inflated, so no stale text carries over.
            // getCouponFee must be non-null.
            if (!bean.getCouponFee().equals("0.00")) {
                youhui.setText("  (" + "-€" + bean.getCouponFee() + ")");
            }
            add.addView(view);
        }
    }

    /**
     * Appends one item_settle_account_good2 view per item into goods; items must be non-null.
     */
    private void initItem(List<OrderItemsBean> items, LinearLayout goods, String gatherId) {
        for (final OrderItemsBean item : items) {
            View view = View.inflate(mContext, R.layout.item_settle_account_good2, null);
            SimpleDraweeView imgView = (SimpleDraweeView) view.findViewById(R.id.iv_good_icon);
            TextView goodName = (TextView) view.findViewById(R.id.good_name);
            TextView goodWeight = (TextView) view.findViewById(R.id.tv_good_weight);
            TextView hint = (TextView) view.findViewById(R.id.tv_shop_state);
            TextView goodNum = (TextView) view.findViewById(R.id.tv_good_num);
            final TextView goodPrice = (TextView) view.findViewById(R.id.tv_good_price);//单价
            TextView zhekou = (TextView) view.findViewById(R.id.tv_zhe);//折扣
            TextView realPrice = (TextView) view.findViewById(R.id.tv_real_price);//原价
            TextView state = (TextView) view.findViewById(R.id.tv_shop_state);//特惠
            // The state label shows only for a non-empty discount name.
            if (item.getDiscountName() != null && item.getDiscountName().length() > 0) {
                state.setVisibility(View.VISIBLE);

            } else {
                state.setVisibility(View.GONE);
            }
            // With a non-empty coupon price, that price becomes the main price and getPriceEur is
            // shown struck through beside zhekou. Otherwise getPriceEur is the main price and both
            // extras are hidden.
            if (item.getCouponPrice() != null && item.getCouponPrice().length() > 0) {
                zhekou.setVisibility(View.VISIBLE);
                realPrice.setVisibility(View.VISIBLE);
                goodPrice.setText("€" + getPriceLength(item.getCouponPrice()));
                realPrice.setText("€" + getPriceLength(item.getPriceEur()));
                realPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                zhekou.setVisibility(View.GONE);
                realPrice.setVisibility(View.GONE);
                goodPrice.setText("€" + getPriceLength(item.getPriceEur()));

            }
            goodNum.setText(item.getQuantity() + "");
            goodWeight.setText(item.getSpecName());
            goodName.setText(item.getCnName());
            // The photo path is appended to the fixed host and loaded at 100 by 100.
            ImageUtils.assignLoad("https://shop-api.example" + item.getPhotoUrl(), imgView, 100, 100);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, DetailActivity.class);
                    intent.putExtra("ORDERID", gatherId + "");
                    mContext.startActivity(intent);
                }
            });
            goods.addView(view);
        }
    }

    /**
     * Formats a decimal string to exactly two places, rounding half up. "12.5" becomes "12.5000"
     * then "12.50", "3" becomes "3.000" then "3.00", and "1.005" rounds to "1.01". The padding
     * zeros never change the value. A null price throws, and a non-numeric one makes BigDecimal
     * throw NumberFormatException.
     */
    public String getPriceLength(String price) {
        if (price.contains(".")) {
            price = price + "000";
        } else {
            price = (price + ".000");
        }
        BigDecimal b = new BigDecimal(price);
        // Concatenating with "" uses BigDecimal.toString, which keeps the two-digit scale, so zero
        // prints as "0.00".
        return b.setScale(2, BigDecimal.ROUND_HALF_UP) + "";
    }

    /**
     * Shorthand for mContext.getString, used for some of the status button labels.
     */
    public String getText(int str) {
        return mContext.getString(str);
    }
}
