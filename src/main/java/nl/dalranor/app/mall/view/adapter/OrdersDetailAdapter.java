/*
 * Binds one order summary row in an order list. The row shows the order number, payment fee and
 * status name, plus one block per shop listing that shop's goods with their prices, discounts and
 * promotion labels. convert fills the texts, calls initGoods (which calls initItem for each shop)
 * and then sets up three action buttons (btLeft, btCenter, btRight) and a booking button (yuyue)
 * according to the order status code. Every button forwards to the Click callback. The status
 * checks are separate if statements run in order, so when more than one matches, the later one
 * decides the final labels, visibility and listeners. View references are kept in fields and
 * replaced on every bind, so they only point at the row currently being bound.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;
import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.bean.ExternalBean;
import nl.dalranor.app.mall.bean.GoodsBean;
import nl.dalranor.app.mall.bean.OrderDetailsBean;
import nl.dalranor.app.mall.bean.OrderItemBean;
import nl.dalranor.app.mall.utils.Constant;
import nl.dalranor.app.mall.view.activity.DetailActivity;
import nl.dalranor.app.mall.view.activity.ProductActivity;
import nl.dalranor.app.mall.view.imageview.ImageUtils;

public class OrdersDetailAdapter extends CommonRecyclerAdapter<OrderDetailsBean> {
    private TextView orderId;
    private TextView orderPrice;
    private TextView orderState;
    private TextView btLeft;
    private TextView btRight;
    private LinearLayout add;
    private HorizontalScrollView all;
    private TextView btCenter, yuyue;
    private RelativeLayout orderDetail;
    /**
     * Click handler set by the host through setClick. Some listeners call it without a null check,
     * so it has to be set before any button can be pressed.
     */
    private Click c;

    public OrdersDetailAdapter(Context mContext, List<OrderDetailsBean> mLists, int mItemResource) {
        super(mContext, mLists, mItemResource);
        this.mContext = mContext;
    }

    public void setClick(Click c) {
        this.c = c;
    }

    @Override
    public void convert(lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder holder, final OrderDetailsBean item, final int position) {
        orderId = (TextView) holder.getView(R.id.tv_orderId);
        orderPrice = (TextView) holder.getView(R.id.tv_orderPrice);
        orderState = (TextView) holder.getView(R.id.tv_orderState);
        btLeft = (TextView) holder.getView(R.id.bt_left);
        btRight = (TextView) holder.getView(R.id.bt_right);
        btCenter = (TextView) holder.getView(R.id.bt_center);
        orderDetail = (RelativeLayout) holder.getView(R.id.r1);
        add = (LinearLayout) holder.getView(R.id.add);
        yuyue = (TextView) holder.getView(R.id.yuyue);
        all = (HorizontalScrollView) holder.getView(R.id.l1);
        // The scroll container is hidden on every bind, and goods are shown through add instead.
        all.setVisibility(View.GONE);
        // Runs before the status branches; it only fills the goods container and does not touch
        // the buttons.
        initGoods(item);
        orderId.setText(item.getGatherSn());
        // The fee string is shown after a euro sign, exactly as received, with no rounding.
        orderPrice.setText("€" + item.getPaymentFee());
        orderState.setText(item.getStatusName());
        if (item.getStatus().equals("9")) {
            btCenter.setVisibility(View.GONE);
            btCenter.setText(mContext.getString(R.string.delete1));
            btCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (c != null) {
                        c.delete(item);
                    }

                }
            });
            btRight.setVisibility(View.VISIBLE);
            btRight.setText(mContext.getString(R.string.whym));
            btLeft.setVisibility(View.INVISIBLE);
        }
        // Status 9 matches both this block and the one above, and because this one runs second it
        // sets the final state: delete button shown, left and booking buttons gone, and the right
        // button labelled with the whym text.
        if (item.getStatus().equals("9")) {
            btCenter.setVisibility(View.VISIBLE);
            btCenter.setText(mContext.getString(R.string.delete1));
            btCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (c != null) {
                        c.delete(item);
                    }
                }
            });
            btRight.setVisibility(View.VISIBLE);
            btRight.setText(mContext.getString(R.string.whym));
            btLeft.setVisibility(View.GONE);
            yuyue.setVisibility(View.GONE);
        }

        // Status 12: the centre button requests removal through reMoveOrder, and the booking
        // button shows the cxyy label and calls chongxinYue.
        if (item.getStatus().equals("12")) {
            btCenter.setVisibility(View.VISIBLE);
            btCenter.setText(mContext.getString(R.string.sqtk));
            btRight.setVisibility(View.VISIBLE);
            btRight.setText(mContext.getString(R.string.whym));
            btLeft.setVisibility(View.GONE);
            btCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.reMoveOrder(item);
                }
            });
            yuyue.setVisibility(View.VISIBLE);
            yuyue.setText(mContext.getString(R.string.cxyy));
            yuyue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.chongxinYue(item);
                }
            });

        }

        // Status 13 matches 12 except for the booking button, which shows the qxyy label and calls
        // quxiaoYue.
        if (item.getStatus().equals("13")) {
            btCenter.setVisibility(View.VISIBLE);
            btCenter.setText(mContext.getString(R.string.sqtk));
            btRight.setVisibility(View.VISIBLE);
            btRight.setText(mContext.getString(R.string.whym));
            btLeft.setVisibility(View.GONE);
            btCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.reMoveOrder(item);
                }
            });
            yuyue.setVisibility(View.VISIBLE);
            yuyue.setText(mContext.getString(R.string.qxyy));
            yuyue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.quxiaoYue(item);
                }
            });

        }

        // Statuses 10 and 4 hide the centre button but still give it an express listener. The
        // booking button shows the qxyy label and calls quxiaoYue.
        if (item.getStatus().equals("10")) {
            btCenter.setVisibility(View.GONE);
            btCenter.setText(mContext.getString(R.string.ckwl));
            btRight.setVisibility(View.VISIBLE);
            btRight.setText(mContext.getString(R.string.whym));
            btLeft.setVisibility(View.GONE);
            btCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.express(item);
                }
            });
            yuyue.setVisibility(View.VISIBLE);
            yuyue.setText(mContext.getString(R.string.qxyy));
            yuyue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.quxiaoYue(item);
                }
            });
        }

        if (item.getStatus().equals("4")) {
            btCenter.setVisibility(View.GONE);
            btCenter.setText(mContext.getString(R.string.ckwl));
            btRight.setVisibility(View.VISIBLE);
            btRight.setText(mContext.getString(R.string.whym));
            btLeft.setVisibility(View.GONE);
            btCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.express(item);
                }
            });

            yuyue.setVisibility(View.VISIBLE);
            yuyue.setText(mContext.getString(R.string.qxyy));
            yuyue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.quxiaoYue(item);
                }
            });
        }

        // Status 7 (where evaluation applies): the left evaluate button shows only while
        // getIsEvaluate is "0", though its listener is attached either way. The centre button
        // opens after-sales through afterOrder.
        if (item.getStatus().equals("7")) {
            if (item.getIsEvaluate().equals("0")) {
                btLeft.setVisibility(View.VISIBLE);
                btLeft.setText(mContext.getString(R.string.pj2));
            } else {
                btLeft.setVisibility(View.INVISIBLE);
            }

            btLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.evaluateOrder(item);
                }
            });
            btCenter.setVisibility(View.VISIBLE);
            btCenter.setText(mContext.getString(R.string.shouhou2));

            btCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.afterOrder(item);
                }
            });


            btRight.setVisibility(View.VISIBLE);
            btRight.setText(mContext.getString(R.string.whym));


        }

        // Statuses 5 and 6: the left confirm-receipt button gets a shouHuo listener but stays
        // hidden, and the centre button opens logistics through express.
        if (item.getStatus().equals("6") || item.getStatus().equals("5")) {
            btLeft.setVisibility(View.GONE);
            btLeft.setText(mContext.getString(R.string.qdsh));
            btCenter.setVisibility(View.VISIBLE);
            btCenter.setText(mContext.getString(R.string.ckwl));
            btRight.setVisibility(View.VISIBLE);
            btRight.setText(mContext.getString(R.string.whym));
            btLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (c != null) {
                        c.shouHuo(item);
                    }
                }
            });

            btCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (c != null) {
                        c.express(item);
                    }
                }
            });
            btRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (c != null) {
                        Toast.makeText(mContext, "确认收货", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }

        // Status 2: the centre button pays through payOrder. The left button is hidden but
        // labelled and wired to reMoveOrder.
        if (item.getStatus().equals("2")) {
            btCenter.setVisibility(View.VISIBLE);
            btCenter.setText(mContext.getString(R.string.ljfk));
            btRight.setVisibility(View.VISIBLE);
            btRight.setText(mContext.getString(R.string.whym));
            btLeft.setVisibility(View.GONE);
            btLeft.setText(getText(R.string.sqtk));
            btRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (c != null) {
                        c.againBuy(item);
                    }
                }
            });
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

        }
        // Statuses 15 and 11 show a details button that calls orderInfo, and the left button keeps
        // its space while hidden.
        if (item.getStatus().equals("15")||item.getStatus().equals("11")) {
            btCenter.setVisibility(View.VISIBLE);
            btRight.setVisibility(View.VISIBLE);
            btCenter.setText(getText(R.string.tkxq));
            btRight.setText(getText(R.string.whym));
            btLeft.setVisibility(View.INVISIBLE);
            btCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.orderInfo(item);
                }
            });
        }

        // Set after every status branch, so for every status this replaces any right-button
        // listener assigned above (including those for statuses 2, 5 and 6). The right button
        // therefore always calls againBuy.
        btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c.againBuy(item);
            }
        });
        orderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, DetailActivity.class);
                // The gather id is turned into a string extra named "ORDERID" for the detail
                // screen.
                i.putExtra("ORDERID", item.getGatherId() + "");
                mContext.startActivity(i);
            }
        });

    }

    /**
     * Adds one inflated shop block per OrderItemBean in the order, showing the shop name, the
     * shop's payment total and any coupon discount, and fills each block's goods list through
     * initItem.
     */
    private void initGoods(OrderDetailsBean item) {
        // Removes blocks from an earlier bind, because the row may be recycled.
        add.removeAllViews();
        for (OrderItemBean orderItemsBean : item.getOrder()) {
            View view = View.inflate(mContext, R.layout.item_order, null);
            TextView shop_name = (TextView) view.findViewById(R.id.tv_shop_name);
            TextView total_price = (TextView) view.findViewById(R.id.tv_total_price);
            TextView couponFee = (TextView) view.findViewById(R.id.tv_youhui);
            LinearLayout goods = (LinearLayout) view.findViewById(R.id.goods);
            initItem(orderItemsBean.getGoodsBean(), goods);
            shop_name.setText(orderItemsBean.getShopName());
            total_price.setText(mContext.getString(R.string.heji) + "€" + orderItemsBean.getPaymentFee());
            // The coupon line is written only when the fee parses to more than zero. For example
            // "2.5" shows "  (-€2.5)", while "0" or null leaves the text as it was.
            if (orderItemsBean.getCouponFee() != null && Double.parseDouble(orderItemsBean.getCouponFee()) > 0) {
                couponFee.setText("  (-€" + orderItemsBean.getCouponFee() + ")");
            }
            add.addView(view);
        }
    }

    /**
     * Adds one product row to goods for each GoodsBean. Each row sets promotion labels, refund
     * status, discounted or normal price, quantity, spec and image, and opens the product page
     * when tapped.
     */
    private void initItem(List<GoodsBean> array, LinearLayout goods) {
        for (final GoodsBean orderItemsBean : array) {
            View view = View.inflate(mContext, R.layout.item_settle_account_good2, null);
            ImageView good_net_icon = (ImageView) view.findViewById(R.id.iv_good_icon);
            TextView good_name = (TextView) view.findViewById(R.id.good_name);
            TextView good_weight = (TextView) view.findViewById(R.id.tv_good_weight);
            TextView shap_type_rice = (TextView) view.findViewById(R.id.tv_shop_state);
            TextView good_rice_num = (TextView) view.findViewById(R.id.tv_good_num);
            TextView good_real_rice = (TextView) view.findViewById(R.id.tv_good_price);
            TextView tv_zhe = (TextView) view.findViewById(R.id.tv_zhe);
            TextView tv_real_price = (TextView) view.findViewById(R.id.tv_real_price);
            TextView shop_state = (TextView) view.findViewById(R.id.tv_shop_state);
            TextView refund = (TextView) view.findViewById(R.id.tv_refund);
            TextView tv_advance = (TextView) view.findViewById(R.id.tv_advance);
            TextView gratis = (TextView) view.findViewById(R.id.gratis);
            // A non-zero aId marks the advance label. Type 4 is checked next and, if it matches,
            // shows the label with the ms text instead.
            if (orderItemsBean.getaId() != 0) {
                tv_advance.setVisibility(View.VISIBLE);
                tv_advance.setText(mContext.getString(R.string.advance));
            } else {
                tv_advance.setVisibility(View.GONE);
            }


            if (orderItemsBean.getType() == 4) {
                tv_advance.setVisibility(View.VISIBLE);
                tv_advance.setText(mContext.getString(R.string.ms));
            }

            // Item status 10 or 11 sets the refund text and colour. Other statuses leave the
            // refund view unchanged.
            if (orderItemsBean.getStatusId().equals("10")) {
                refund.setText(mContext.getString(R.string.tkz));
                refund.setTextColor(mContext.getResources().getColor(R.color.tkz));
            }
            if (orderItemsBean.getStatusId().equals("11")) {
                refund.setText(mContext.getString(R.string.tkcgg));
                refund.setTextColor(mContext.getResources().getColor(R.color.newtext));
            }
            // shap_type_rice and shop_state look up the same view id, and its visibility depends
            // only on whether a discount name is present.
            if (orderItemsBean.getDiscountName() != null && orderItemsBean.getDiscountName().length() > 0) {
                shop_state.setVisibility(View.VISIBLE);
            } else {
                shop_state.setVisibility(View.GONE);
            }
            // When a coupon price above zero exists, the main price shows the coupon price and
            // tv_real_price shows the normal price crossed out. For example couponPrice "8" and
            // priceEur "10.5" give "€8.00" and a struck "€10.50".
            if (orderItemsBean.getCouponPrice() != null && Double.parseDouble(orderItemsBean.getCouponPrice()) > 0) {
                tv_zhe.setVisibility(View.VISIBLE);
                tv_real_price.setVisibility(View.VISIBLE);
                good_real_rice.setText("€" + getPriceLength(orderItemsBean.getCouponPrice()));
                tv_real_price.setText("€" + getPriceLength(orderItemsBean.getPriceEur()));
                tv_real_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                tv_zhe.setVisibility(View.GONE);
                tv_real_price.setVisibility(View.GONE);
                good_real_rice.setText("€" + getPriceLength(orderItemsBean.getPriceEur()));
            }
            good_rice_num.setText("" + orderItemsBean.getQuantity());
            good_weight.setText(orderItemsBean.getSpecName());
            good_name.setText(orderItemsBean.getCnName());
            // Same rule as for images elsewhere: paths that contain "http" are used as they are,
            // and any other path is prefixed with Constant.URL.
            if (orderItemsBean.getPhotoUrl().contains("http")) {
                ImageUtils.assignLoad(orderItemsBean.getPhotoUrl(), good_net_icon, mContext);
            } else {
                ImageUtils.assignLoad(Constant.URL + orderItemsBean.getPhotoUrl(), good_net_icon, mContext);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(mContext, ProductActivity.class);
                    i.putExtra("productId", "" + orderItemsBean.getProductId());
                    mContext.startActivity(i);
                }
            });
            // The free-goods label is shown only when the full chain (external bean, rule, goods
            // count) is present, for example goodsNum 2 and giftNum 1 show "2+1 Gratis". If any
            // part is missing, the label is hidden.
            if (orderItemsBean.getExternalBean() != null) {
                if (orderItemsBean.getExternalBean().getRule() != null) {
                    if (orderItemsBean.getExternalBean().getRule().getGoodsNum() != null) {
                        final ExternalBean externalBean = orderItemsBean.getExternalBean();
                        gratis.setText(externalBean.getRule().getGoodsNum() + "+" + externalBean.getRule()
                                .getGiftNum() + " Gratis");
                        gratis.setVisibility(View.VISIBLE);
                    } else {
                        gratis.setVisibility(View.GONE);
                    }
                } else {
                    gratis.setVisibility(View.GONE);
                }
            } else {
                gratis.setVisibility(View.GONE);
            }
            // Type 29 runs last, so it overrides the label above with the gratis text and sets the
            // shown price to "€0", whatever price was set earlier.
            if (orderItemsBean.getType() == 29) {
                gratis.setVisibility(View.VISIBLE);
                gratis.setText(mContext.getString(R.string.gratis));
                good_real_rice.setText("€" + 0);

            }

            goods.addView(view);
        }
    }


    /**
     * Short helper that looks up a string resource through the adapter's context.
     */
    public String getText(int strRid) {
        return mContext.getString(strRid);
    }

    /**
     * Pads the value with zeros so it always has a decimal part, then rounds half-up to two
     * places. For example "7" becomes "7.000" and then "7.00", and "3.456" becomes "3.456000" and
     * then "3.46". The padding never changes the numeric value.
     */
    public String getPriceLength(String s) {
        if (s.contains(".")) {
            s += "000";
        } else {
            s += ".000";
        }

        return new BigDecimal(s).setScale(2, BigDecimal.ROUND_HALF_UP) + "";
    }

    /**
     * Actions the row buttons call: reMoveOrder (statuses 12, 13, 2), evaluateOrder and afterOrder
     * (7), shouHuo (5, 6), express (10, 4, 5, 6), payOrder (2), againBuy (right button for every
     * status), delete (9), orderInfo (15, 11), quxiaoYue (13, 10, 4) and chongxinYue (12).
     */
    public interface Click {
        void reMoveOrder(OrderDetailsBean b);

        void evaluateOrder(OrderDetailsBean b);

        void afterOrder(OrderDetailsBean b);

        void shouHuo(OrderDetailsBean b);

        void express(OrderDetailsBean b);

        void payOrder(OrderDetailsBean b);

        void againBuy(OrderDetailsBean b);

        void delete(OrderDetailsBean b);

        void orderInfo(OrderDetailsBean b);

        void quxiaoYue(OrderDetailsBean b);

        void chongxinYue(OrderDetailsBean b);
    }

}
