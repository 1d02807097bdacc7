/*
 * Binds order groups into Android RecyclerView rows. Each DataBean fills a header with the id,
 * payment, status name and an optional cash discount. Below it go one inflated block per shop
 * order, each holding one inflated row per purchased item. The action buttons (btLeft, btCenter,
 * btRight, yuyue, down) are then shown, labelled and wired by the status string and, for some
 * statuses, by the delivery type. Most button actions go to a Click receiver registered with
 * setClick, while the order detail and refund detail screens are started directly with the gather
 * id as the ORDERID extra. The view fields are shared scratch state: convert looks them up for the
 * current row before calling the helpers that read them.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.View.OnClickListener;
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

public class OrdersAdapter extends CommonRecyclerAdapter<DataBean> {
    /**
     * Views of the row being bound. convert reassigns all of them on every call, so they point at
     * the current row only during convert and the helpers it calls. Click listeners capture the
     * item, not these fields.
     */
    private TextView orderId;
    private TextView orderPrice;
    private TextView orderState;
    private RelativeLayout orderDetail;
    private LinearLayout add;
    private TextView btLeft;
    private TextView btRight;
    private TextView btCenter;
    /**
     * Action receiver. Listeners read this field when clicked, not when bound, so a later setClick
     * also takes effect for rows already on screen. Most listeners call it without a null check,
     * so it must be set before the user taps a button.
     */
    private Click c;
    private TextView yuyue;
    private TextView cash; //优惠金额
    private TextView down;

    /**
     * mContext is inherited from CommonRecyclerAdapter; every string, colour, inflation and
     * activity launch below goes through it.
     */
    public OrdersAdapter(Context mContext, List<DataBean> datas, int layoutId) {
        super(mContext, datas, layoutId);
        this.mContext = mContext;
    }

    public void setClick(Click c) {
        this.c = c;
    }

    /**
     * Order matters here: the view fields are set first because initGoods, setZhong and setZhong2
     * read them. Statuses "21", "22"–"24" and "5" with delivery type "6" return early, so the
     * shared btRight listener and the delivery-type "7" check at the end never run for them.
     */
    @Override
    public void convert(ViewHolder holder, final DataBean item, int position) {
        orderId = holder.getView(R.id.tv_orderId);
        orderPrice = holder.getView(R.id.tv_orderPrice);
        orderState = holder.getView(R.id.tv_orderState);
        btLeft = holder.getView(R.id.bt_left);
        btRight = holder.getView(R.id.bt_right);
        btCenter = holder.getView(R.id.bt_center);
        orderDetail = holder.getView(R.id.r1);
        add = holder.getView(R.id.add);
        yuyue = (TextView) holder.getView(R.id.yuyue);
        down = (TextView) holder.getView(R.id.down);

        cash = (TextView) holder.getView(R.id.tv_cash);

        // initGoods rebuilds the nested shop and goods views before any button logic runs. down is
        // hidden here as a default that only statuses 6, 7, 21 and 22–24 turn back on.
        initGoods(item);
        down.setVisibility(View.GONE);

        // Only null or the exact strings "0" and "0.00" count as no cash discount; any other
        // value, e.g. "2.50", is shown as (-€2.50).
        if (item.getCshFee() == null || item.getCshFee().equals("0") || item.getCshFee().equals("0.00")) {
            cash.setVisibility(View.GONE);
        } else {
            cash.setVisibility(View.VISIBLE);
            cash.setText("(-€" + item.getCshFee() + ")");
        }
        // The payment fee is shown as the raw string, without the two-decimal formatting that
        // goods prices get from getPriceLength.
        orderId.setText(item.getGatherSn());
        orderPrice.setText("€" + item.getPaymentFee());
        orderState.setText(item.getStatusName());
        // Tapping the header area opens the order detail screen with the gather id as a String
        // extra, the same key the goods rows use.
        orderDetail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DetailActivity.class);
                intent.putExtra("ORDERID", item.getGatherId() + "");
                mContext.startActivity(intent);
            }
        });

        // The status checks below are separate ifs, not else-ifs. Each compares the same string
        // for equality, so at most one status branch runs, with "6" and "5" sharing one block.
        // getStatus must not be null, since equals is called on it.
        if (item.getStatus().equals("21")) {
            setZhong(item, false);
            return;
        }
        if (item.getStatus().equals("22") || item.getStatus().equals("23") || item.getStatus().equals("24")) {
            setZhong2(item);
            return;
        }
        // Status "9": btCenter deletes through Click.delete and btRight shows the whym label; the
        // listener that btRight ends up with is assigned after all branches.
        if (item.getStatus().equals("9")) {
            btCenter.setVisibility(View.VISIBLE);
            btCenter.setText(mContext.getString(R.string.delete1));
            btCenter.setBackgroundResource(R.drawable.shap2_wgute);
            btCenter.setTextColor(mContext.getResources().getColor(R.color.newOrder));
            btCenter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (c != null) {
                        c.delete(item);
                    }
                }
            });

            btRight.setBackgroundResource(R.drawable.shap2_wgute);
            btRight.setTextColor(mContext.getResources().getColor(R.color.newOrder));
            btRight.setVisibility(View.VISIBLE);
            btRight.setText(mContext.getString(R.string.whym));
            btLeft.setVisibility(View.GONE);
            yuyue.setVisibility(View.GONE);
        }
        // Status "12": btCenter shows the sqtk action only when isCanCanceled is "1", and yuyue
        // offers chongxinYue.
        if (item.getStatus().equals("12")) {
            if (item.getIsCanCanceled().equals("1")) {
                btCenter.setVisibility(View.VISIBLE);
                btCenter.setText(mContext.getString(R.string.sqtk));
                btCenter.setBackgroundResource(R.drawable.shap2_wgute);
                btCenter.setTextColor(mContext.getResources().getColor(R.color.newOrder));
                btCenter.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        c.reMoveOrder(item);
                    }
                });
            } else {
                btCenter.setVisibility(View.GONE);
                btCenter.setText(mContext.getString(R.string.sqtk));
                btCenter.setBackgroundResource(R.drawable.shap2_wgute);
                btCenter.setTextColor(mContext.getResources().getColor(R.color.newOrder));
            }
            btRight.setVisibility(View.VISIBLE);
            btRight.setText(mContext.getString(R.string.whym));
            btLeft.setVisibility(View.GONE);

            // This assignment replaces the listener set just above. It is also made when
            // isCanCanceled is not "1", where btCenter is hidden.
            btCenter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.reMoveOrder(item);
                }
            });
            yuyue.setVisibility(View.VISIBLE);
            yuyue.setText(mContext.getString(R.string.cxyy));
            yuyue.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.chongxinYue(item);
                }
            });
        }

        // Status "13" follows the same isCanCanceled rule for btCenter, but yuyue offers quxiaoYue
        // instead.
        if (item.getStatus().equals("13")) {
            if (item.getIsCanCanceled().equals("1")) {
                btCenter.setVisibility(View.VISIBLE);
                btCenter.setText(mContext.getString(R.string.sqtk));
                btCenter.setBackgroundResource(R.drawable.shap2_wgute);
                btCenter.setTextColor(mContext.getResources().getColor(R.color.newOrder));
                btCenter.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        c.reMoveOrder(item);
                    }
                });
            } else {
                btCenter.setVisibility(View.GONE);
                btCenter.setText(mContext.getString(R.string.sqtk));
                btCenter.setBackgroundResource(R.drawable.shap2_wgute);
                btCenter.setTextColor(mContext.getResources().getColor(R.color.newOrder));
            }

            btRight.setVisibility(View.VISIBLE);
            btRight.setText(mContext.getString(R.string.whym));
            btRight.setBackgroundResource(R.drawable.shap2_wgute);
            btRight.setTextColor(mContext.getResources().getColor(R.color.newOrder));
            btLeft.setVisibility(View.GONE);

            yuyue.setVisibility(View.VISIBLE);
            yuyue.setText(mContext.getString(R.string.qxyy));
            yuyue.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.quxiaoYue(item);
                }
            });
            // For advance orders (getAdvance() == 1) both yuyue and btCenter are hidden after
            // being set up, overriding the isCanCanceled choice.
            if (item.getAdvance() == 1) {
                yuyue.setVisibility(View.GONE);
                btCenter.setVisibility(View.GONE);
            }

        }
        // Statuses "10" and "4" are set up the same way: btCenter stays hidden while carrying the
        // ckwl label and the express listener, and yuyue offers quxiaoYue.
        if (item.getStatus().equals("10")) {
            btCenter.setVisibility(View.GONE);
            btCenter.setText(mContext.getString(R.string.ckwl));

            btRight.setVisibility(View.VISIBLE);
            btRight.setText(mContext.getString(R.string.whym));
            btRight.setBackgroundResource(R.drawable.shap2_wgute);
            btRight.setTextColor(mContext.getResources().getColor(R.color.newOrder));
            btLeft.setVisibility(View.GONE);
            btCenter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.express(item);
                }
            });
            yuyue.setVisibility(View.VISIBLE);
            yuyue.setText(mContext.getString(R.string.qxyy));
            yuyue.setOnClickListener(new OnClickListener() {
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
            btRight.setBackgroundResource(R.drawable.shap2_wgute);
            btRight.setTextColor(mContext.getResources().getColor(R.color.newOrder));
            btLeft.setVisibility(View.GONE);
            btCenter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.express(item);
                }
            });
            yuyue.setVisibility(View.VISIBLE);
            yuyue.setText(mContext.getString(R.string.qxyy));
            yuyue.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.quxiaoYue(item);
                }
            });
        }
        // Status "7": the evaluation button appears only while isEvaluate is "0". down offers the
        // invoice download, btCenter stays hidden with the afterOrder action, and yuyue is
        // relabelled sqtk to call reMoveOrder.
        if (item.getStatus().equals("7")) {

            if (item.getIsEvaluate().equals("0")) {
                btLeft.setVisibility(View.VISIBLE);
                btLeft.setText(mContext.getString(R.string.pj2));
            } else {
                btLeft.setVisibility(View.GONE);
            }
            down.setVisibility(View.VISIBLE);
            down.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.downInvoice(item);
                }
            });
            btLeft.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.evaluateOrder(item);
                }
            });
            btCenter.setVisibility(View.GONE);
            btCenter.setText(mContext.getString(R.string.shouhou2));
            btCenter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.afterOrder(item);
                }
            });
            btRight.setVisibility(View.VISIBLE);
            btRight.setText(mContext.getString(R.string.whym));

            yuyue.setVisibility(View.VISIBLE);
            yuyue.setText(mContext.getString(R.string.sqtk));
            yuyue.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.reMoveOrder(item);
                }
            });
        }
        // Statuses "6" and "5" share this block; getDeliveryType must be non-null here because it
        // is compared for both.
        if (item.getStatus().equals("6") || item.getStatus().equals("5")) {

            // Status "5" with delivery type "6" hides every button except btRight, which is wired
            // to againBuy before returning.
            if (item.getStatus().equals("5") && item.getDeliveryType().equals("6")) {
                down.setVisibility(View.GONE);
                yuyue.setVisibility(View.GONE);
                btLeft.setVisibility(View.GONE);
                btCenter.setVisibility(View.GONE);
                btRight.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        c.againBuy(item);
                    }
                });
                return;
            }
            // Only status "6" can reach here with delivery type "6", because the "5" case returned
            // above. It gets the pickup layout from setZhong with isYuYue true.
            if (item.getDeliveryType().equals("6")) {//预约提货
                setZhong(item, true);
                return;
            } else {
                // For other delivery types btLeft offers evaluation for both statuses. The invoice
                // download in down and the sqtk refund in yuyue appear only for status "6". For
                // status "5", down keeps the GONE set at the start of convert and yuyue is hidden.
                btLeft.setVisibility(View.VISIBLE);
                btLeft.setText(mContext.getString(R.string.pj2));

                if (item.getStatus().equals("6")) {
                    btCenter.setVisibility(View.VISIBLE);
                    down.setVisibility(View.VISIBLE);

                } else {
                    btCenter.setVisibility(View.GONE);
                }
                if (item.getStatus().equals("6")) {
                    down.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            c.downInvoice(item);
                        }
                    });
                }
                btCenter.setText(mContext.getString(R.string.ckwl));
                btRight.setVisibility(View.VISIBLE);
                btRight.setText(mContext.getString(R.string.whym));
                btLeft.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (c != null) {
                            c.evaluateOrder(item);
                        }
                    }
                });
                // Whatever was chosen above, btCenter ends hidden here for both statuses, though
                // it keeps the express listener.
                btCenter.setVisibility(View.GONE);
                btCenter.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (c != null) {
                            c.express(item);
                        }
                    }
                });
                // This toast listener is replaced by the againBuy listener assigned after all
                // branches, so a tap on btRight runs againBuy.
                btRight.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (c != null) {
                            Toast.makeText(mContext, "确认收货", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                if (item.getStatus().equals("6")) {
                    yuyue.setVisibility(View.VISIBLE);
                    yuyue.setText(mContext.getString(R.string.sqtk));
                    yuyue.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            c.reMoveOrder(item);
                        }
                    });
                } else {
                    yuyue.setVisibility(View.GONE);
                }
            }
        }
        //待付款
        if (item.getStatus().equals("2")) {
            // Unpaid order: btCenter becomes a red pay button calling payOrder, btLeft uses the
            // qxdd label to call reMoveOrder, and btRight is hidden.
            btCenter.setVisibility(View.VISIBLE);
            btCenter.setText(mContext.getString(R.string.ljfk));
            btCenter.setTextColor(Color.RED);
            btCenter.setBackgroundResource(R.drawable.shap2_red);
            btRight.setVisibility(View.GONE);
            btRight.setText(mContext.getString(R.string.whym));
            btLeft.setVisibility(View.VISIBLE);
            btLeft.setText(getText(R.string.qxdd));
            btRight.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (c != null) {
                        c.againBuy(item);
                    }
                }
            });
            btCenter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.payOrder(item);
                }
            });
            btLeft.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.reMoveOrder(item);
                }
            });
            yuyue.setVisibility(View.GONE);
        }

        // Statuses "15" and "11": btCenter opens RefundInfoActivity directly with the gather id,
        // without going through Click.
        if (item.getStatus().equals("15") || item.getStatus().equals("11")) {
            btCenter.setVisibility(View.VISIBLE);
            btRight.setVisibility(View.VISIBLE);
            btRight.setText(getText(R.string.whym));
            btRight.setBackgroundResource(R.drawable.shap2_wgute);
            btRight.setTextColor(mContext.getResources().getColor(R.color.newOrder));
            btLeft.setVisibility(View.GONE);
            btCenter.setText(getText(R.string.tkxq));
            btCenter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, RefundInfoActivity.class);
                    intent.putExtra("ORDERID", item.getGatherId() + "");
                    mContext.startActivity(intent);
                }
            });
            yuyue.setVisibility(View.GONE);
        }
        // Every status that reaches this point ends with btRight calling againBuy, which replaces
        // any btRight listener set in a branch above. c is not null-checked here.
        btRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                c.againBuy(item);
            }
        });
        // Delivery type "7" hides yuyue whatever the status branch chose. This check also needs a
        // non-null delivery type for every status that gets this far.
        if (item.getDeliveryType().equals("7")) {
            yuyue.setVisibility(View.GONE);
        }

    }


    /**
     * Layout for statuses "22", "23" and "24": down offers the invoice download, btLeft shows ljpj
     * for evaluation and btRight calls againBuy, with btCenter and yuyue hidden. convert returns
     * right after this call, so the listeners set here are final.
     */
    private void setZhong2(final DataBean item) {
        down.setVisibility(View.VISIBLE);
        yuyue.setVisibility(View.GONE);
        btLeft.setVisibility(View.VISIBLE);
        btLeft.setText(R.string.ljpj);
        btCenter.setVisibility(View.GONE);

        btRight.setVisibility(View.VISIBLE);
        btRight.setText(R.string.whym);

        down.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                c.downInvoice(item);
            }
        });
        btLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                c.evaluateOrder(item);
            }
        });
        btRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                c.againBuy(item);
            }
        });
    }

    /**
     * Layout for status "21" (isYuYue false) and for status "6" with delivery type "6" (isYuYue
     * true). It matches setZhong2 except that btCenter is shown.
     */
    private void setZhong(final DataBean item, boolean isYuYue) {
        down.setVisibility(View.VISIBLE);
        yuyue.setVisibility(View.GONE);
        btLeft.setVisibility(View.VISIBLE);
        btLeft.setText(R.string.ljpj);
        btCenter.setVisibility(View.VISIBLE);
        // With isYuYue true, btCenter gets the outlined style and calls yuYueQuJian. With false it
        // shows qxqj and calls quXiaoQuJian, keeping the background and text colour the view
        // already had.
        if (isYuYue) {
            btCenter.setText(R.string.yyqj);
            btCenter.setBackgroundResource(R.drawable.shap2_wgute);
            btCenter.setTextColor(mContext.getResources().getColor(R.color.newOrder));
            btCenter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.yuYueQuJian(item);
                }
            });
        } else {
            btCenter.setText(R.string.qxqj);
            btCenter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.quXiaoQuJian(item);
                }
            });
        }


        btRight.setVisibility(View.VISIBLE);
        btRight.setText(R.string.whym);

        down.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                c.downInvoice(item);
            }
        });
        btLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                c.evaluateOrder(item);
            }
        });
        btRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                c.againBuy(item);
            }
        });
    }

    /**
     * Clearing add first matters because rows are recycled: without it the shop blocks of the
     * previously bound DataBean would stay, and new ones would be appended after them. getOrder
     * must return a non-null list; an empty list leaves the container empty.
     */
    private void initGoods(DataBean bean) {
        add.removeAllViews();
        for (OrderBean bean1 : bean.getOrder()) {
            View view = View.inflate(mContext, R.layout.item_order, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_shop_name);
            TextView textViewTotalPrice = (TextView) view.findViewById(R.id.tv_total_price);
            TextView tv_youhui = (TextView) view.findViewById(R.id.tv_youhui);
            LinearLayout goods = (LinearLayout) view.findViewById(R.id.goods);
            // Goods rows go into this block's own goods container, and each carries this shop
            // order's gather id for its click.
            initItem(bean1.getOrderItems(), goods, bean1.getGatherId());
            textView.setText(bean1.getShopName());

            // The shop total also uses the raw payment fee string, placed after the heji label.
            textViewTotalPrice.setText(mContext.getString(R.string.heji) + "€" + bean1.getPaymentFee());

            // Only the exact string "0.00" counts as no coupon; e.g. "3.00" renders as "
            // (-€3.00)". For "0.00" the label keeps the text of the freshly inflated layout.
            // getCouponFee must not be null.
            if (!bean1.getCouponFee().equals("0.00")) {
                tv_youhui.setText("  (-€" + bean1.getCouponFee() + ")");
            }

            add.addView(view);
        }
    }

    /**
     * Inflates one goods row per item into goods. Every view is new, so any text left unset below
     * shows the layout's default rather than another item's values.
     */
    private void initItem(List<OrderItemsBean> orderItems, LinearLayout goods, final String gaherId) {
        for (OrderItemsBean bean : orderItems) {
            View view = View.inflate(mContext, R.layout.item_settle_account_good2, null);

            SimpleDraweeView iv_good_icon = (SimpleDraweeView) view.findViewById(R.id.iv_good_icon);
            final TextView good_name = (TextView) view.findViewById(R.id.good_name);
            TextView tv_refund = (TextView) view.findViewById(R.id.tv_refund);
            TextView tv_good_weight = (TextView) view.findViewById(R.id.tv_good_weight);
            TextView shop_type = (TextView) view.findViewById(R.id.tv_shop_state);
            TextView tv_settle_good_num = (TextView) view.findViewById(R.id.tv_good_num);
            TextView tv_good_price = (TextView) view.findViewById(R.id.tv_good_price);
            TextView tv_settle_zhe = (TextView) view.findViewById(R.id.tv_zhe);
            TextView tv_real_price = (TextView) view.findViewById(R.id.tv_real_price);
            TextView tv_shop_state = (TextView) view.findViewById(R.id.tv_shop_state);
            TextView tv_settle_advance = (TextView) view.findViewById(R.id.tv_advance);


            // A non-zero aId shows the advance tag on the item.
            if (bean.getaId() != 0) {//预售商品
                tv_settle_advance.setVisibility(View.VISIBLE);
            } else {
                tv_settle_advance.setVisibility(View.GONE);
            }

            // Only statusId "10" and "11" change tv_refund; any other value leaves the layout's
            // text and colour. getStatusId must not be null.
            if (bean.getStatusId().equals("10")) {//退款中
                tv_refund.setText(mContext.getString(R.string.tkz));
                tv_refund.setTextColor(mContext.getResources().getColor(R.color.tkz));
            }
            if (bean.getStatusId().equals("11")) {//退款成功
                tv_refund.setText(mContext.getString(R.string.tkcgg));
                tv_refund.setTextColor(mContext.getResources().getColor(R.color.newtext));
            }
            // The discount tag is shown only for a non-null, non-empty discount name.
            if (bean.getDiscountName() != null && bean.getDiscountName().length() > 0) {
                tv_shop_state.setVisibility(View.VISIBLE);
            } else {
                tv_shop_state.setVisibility(View.GONE);
            }
            // With a coupon price, the coupon price becomes the main price and priceEur is shown
            // struck through beside it. E.g. coupon "8" and price "10.5" render as €8.00 and a
            // crossed-out €10.50.
            if (bean.getCouponPrice() != null && bean.getCouponPrice().length() > 0) {
                tv_settle_zhe.setVisibility(View.VISIBLE);
                tv_real_price.setVisibility(View.VISIBLE);
                tv_good_price.setText("€" + getPriceLength(bean.getCouponPrice()));
                tv_real_price.setText("€" + getPriceLength(bean.getPriceEur()));
                tv_real_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                tv_settle_zhe.setVisibility(View.GONE);
                tv_real_price.setVisibility(View.GONE);
                tv_good_price.setText("€" + getPriceLength(bean.getPriceEur()));
            }

            // Quantity is shown prefixed with X, e.g. X3.
            tv_settle_good_num.setText("X" + bean.getQuantity());
            tv_good_weight.setText(bean.getSpecName());
            good_name.setText(bean.getCnName());
            // photoUrl is appended to a fixed host, so it is expected to be a path.
            ImageUtils.assignLoad("https://shop-api.example" + bean.getPhotoUrl(), iv_good_icon, 100, 100);
            // Tapping a goods row opens the same order detail screen as the row header, using the
            // gather id passed in from the shop order.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, DetailActivity.class);
                    intent.putExtra("ORDERID", gaherId + "");
                    mContext.startActivity(intent);
                }
            });
            goods.addView(view);
        }
    }

    // Pads the decimals so the price always renders rounded to two places
    public String getPriceLength(String string) {
        // Example: "12.5" becomes "12.5000" and then 12.50; "7" becomes "7.000" and then 7.00;
        // "3.145" becomes "3.145000" and rounds half up to 3.15. A null argument throws
        // NullPointerException at contains, and non-numeric text makes the BigDecimal constructor
        // throw NumberFormatException.
        if (string.contains(".")) {
            string = string + "000";
        } else {
            string = string + ".000";
        }
        // setScale fixes exactly two decimals, and string concatenation takes BigDecimal's
        // toString of that result.
        string = "" + new BigDecimal(string).setScale(2, BigDecimal.ROUND_HALF_UP);
        return string;
    }


    /**
     * Resolves a string resource through the adapter's context; used for the labels of statuses
     * "2", "15" and "11".
     */
    public String getText(int id) {
        return mContext.getString(id);
    }

    /**
     * Callbacks supplied by the host screen through setClick. Each receives the DataBean of the
     * row whose control was tapped; the adapter only decides which callback a control triggers.
     */
    public interface Click {
        void afterOrder(DataBean bean);

        void reMoveOrder(DataBean bean);

        void quxiaoYue(DataBean bean);

        void chongxinYue(DataBean bean);

        void payOrder(DataBean bean);

        void quXiaoQuJian(DataBean bean);

        void yuYueQuJian(DataBean bean);

        void evaluateOrder(DataBean bean);

        void express(DataBean bean);

        void delete(DataBean bean);

        void againBuy(DataBean bean);

        void shouHuo(DataBean bean);//确认收货

        void downInvoice(DataBean bean);//下载

    }

    private boolean isAdvance(DataBean bean) {

        return true;
    }
}
