/*
 * Binds one order row for a list adapter. For a single OrderItemBeans it fills in the order
 * number, total, status name and cash discount. It builds one nested block per sub-order, each
 * holding its goods lines, and then chooses which action widgets (btLeft, btCenter, btRight,
 * yuyue, down) to show from the status code, delivery type and flags. The widget references are
 * instance fields that convert overwrites for the current holder; initGoods, setZhong and
 * setZhong2 read those fields, so they give correct results only inside a convert call, after the
 * lookups. Taps either open DetailActivity or RefundInfoActivity directly, or pass the row's item
 * to the Click listener set through setClick.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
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
import nl.dalranor.app.mall.model.beanTwo.DataListBeans;
import nl.dalranor.app.mall.model.beanTwo.OrderItemBeans;
import nl.dalranor.app.mall.utils.Constant;
import nl.dalranor.app.mall.view.activity.DetailActivity;
import nl.dalranor.app.mall.view.activity.RefundInfoActivity;
import nl.dalranor.app.mall.view.imageview.ImageUtils;

/**
 * Row adapter over OrderItemBeans; the base CommonRecyclerAdapter supplies the holder and calls
 * convert for each position.
 */
public class OrdersAdapterTwo extends CommonRecyclerAdapter<OrderItemBeans> {

    private static final String TAG = "OrdersAdapterTwo";
    /**
     * Per-row widget handles that convert reassigns on every bind, so they always point at the
     * views of the row currently being bound, never at other rows.
     */
    private TextView orderId, orderPrice, orderState;
    private TextView btLeft, btRight, btCenter;
    private LinearLayout add;
    private RelativeLayout orderDetail;
    private TextView yuyue;
    private TextView down;
    private TextView cash;
    /**
     * Callbacks the host supplies for row actions; the adapter only chooses which one a tap
     * triggers and passes the tapped row's item, with no order processing of its own.
     */
    public interface Click {
        void shouHuo(OrderItemBeans OrdersBeans);

        void evaluateOrder(OrderItemBeans OrdersBeans);

        void afterOrder(OrderItemBeans OrdersBeans);

        void express(OrderItemBeans OrdersBeans);

        void payOrder(OrderItemBeans OrdersBeans);

        void reMoveOrder(OrderItemBeans beans);

        void delete(OrderItemBeans beans);

        void downInvoice(OrderItemBeans beans);

        void yuYueQuJian(OrderItemBeans beans);

        void quXiaoQuJian(OrderItemBeans beans);

        void chongxinYue(OrderItemBeans beans);

        void quxiaoYue(OrderItemBeans beans);

        void againBuy(OrderItemBeans beans);
    }

    /**
     * Replaces any earlier listener; rows bound before this call still reach the new one, because
     * their click handlers read the field c at tap time.
     */
    public void setClick(Click c) {
        this.c = c;
    }

    /**
     * Many click handlers below call c without a null check, so setClick must run before the user
     * can tap those buttons; only the handlers that test c != null tolerate it being unset.
     */
    private Click c;

    /**
     * Stores the context in the inherited mContext field, which every string, colour, inflate and
     * startActivity call in this adapter uses.
     */
    public OrdersAdapterTwo(Context mContext, List<OrderItemBeans> list, int layoutId) {
        super(mContext, list, layoutId);
        this.mContext = mContext;
    }

    /**
     * Order matters here: the views are looked up first, then the goods are built, then the
     * widgets are shown or hidden by status. A widget that the chosen branch does not touch keeps
     * whatever text, visibility and listener the holder's view already had.
     */
    @Override
    public void convert(ViewHolder holder, OrderItemBeans item, int position) {
        orderId = (TextView) holder.getView(R.id.tv_orderId);
        orderPrice = (TextView) holder.getView(R.id.tv_orderPrice);
        orderState = (TextView) holder.getView(R.id.tv_orderState);
        btLeft = (TextView) holder.getView(R.id.bt_left);
        btRight = (TextView) holder.getView(R.id.bt_right);
        btCenter = (TextView) holder.getView(R.id.bt_center);
        orderDetail = (RelativeLayout) holder.getView(R.id.r1);
        add = (LinearLayout) holder.getView(R.id.add);
        yuyue = (TextView) holder.getView(R.id.yuyue);
        down = (TextView) holder.getView(R.id.down);
        cash = (TextView) holder.getView(R.id.tv_cash);
        // Must follow the lookup of add above, since initGoods clears and refills that field's
        // layout.
        initGoods(item);
        // down starts hidden on every bind; only the branches that offer an invoice download (7,
        // 6, 21–24) make it visible again.
        down.setVisibility(View.GONE);
        // The check compares text, not numbers, so only exactly "0" or "0.00" hides the label; for
        // example "1.50" shows "(-€1.50)".
        if (item.getCashFee() != null) {
            if (item.getCashFee().equals("0") || item.getCashFee().equals("0.00")) {
                cash.setVisibility(View.GONE);
            } else {
                cash.setVisibility(View.VISIBLE);
                cash.setText("(-€" + item.getCashFee() + ")");
            }
        } else {
            cash.setVisibility(View.GONE);
        }


        orderId.setText(item.getGatherSn());
        orderPrice.setText("€" + item.getPaymentFee());
        orderState.setText(item.getStatusName());
        // The order id is passed as a String extra, built with "" + so the numeric gatherId
        // becomes text; the receiving screen reads it under the key "ORDERID".
        orderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DetailActivity.class);
                intent.putExtra("ORDERID", "" + item.getGatherId());
                mContext.startActivity(intent);
            }
        });

        // The ternary keeps this log from dereferencing a missing tt object; it prints null
        // instead.
        Log.i(TAG, "convert: " + (item.getTt() != null ? item.getTt().getAppointment() : null) + "==" + item.getGatherSn());
        // getStatus() must be non-null, because equals is called on it directly. Status "21" uses
        // the pickup layout with the cancel variant.
        if (item.getStatus().equals("21")) {
            setZhong(item, false);
        } else if (item.getStatus().equals("22") || item.getStatus().equals("24") || item.getStatus().equals("23")) {
            setZhong2(item);
        } else {
            if (item.getStatus().equals("9")) {
                // Status "9" shows a delete button that forwards to c.delete, guarded against a
                // missing listener.
                btCenter.setVisibility(View.VISIBLE);
                btCenter.setText(mContext.getString(R.string.delete1));
                btCenter.setBackgroundResource(R.drawable.shap2_wgute);
                btCenter.setTextColor(mContext.getResources().getColor(R.color.newOrder));
                btCenter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (c != null) {
                            c.delete(item);
                        }
                    }
                });
                down.setVisibility(View.GONE);
                btRight.setBackgroundResource(R.drawable.shap2_wgute);
                btRight.setTextColor(mContext.getResources().getColor(R.color.newOrder));
                btRight.setVisibility(View.VISIBLE);
                btRight.setText(mContext.getString(R.string.whym));
                btLeft.setVisibility(View.GONE);
                yuyue.setVisibility(View.GONE);

            }
            // Status "12". btCenter offers the sqtk action only when isCanCanceled is 1; otherwise
            // it is hidden, though its text and colours are still set.
            if (item.getStatus().equals("12")) {
                down.setVisibility(View.GONE);
                if (item.getIsCanCanceled() == 1) {
                    btCenter.setVisibility(View.VISIBLE);
                    btCenter.setText(mContext.getString(R.string.sqtk));
                    btCenter.setBackgroundResource(R.drawable.shap2_wgute);
                    btCenter.setTextColor(mContext.getResources().getColor(R.color.newOrder));
                    btCenter.setOnClickListener(new View.OnClickListener() {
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
                // This second listener replaces the one set a few lines above and is attached even
                // when btCenter is hidden, so whenever btCenter is visible a tap calls
                // reMoveOrder.
                btCenter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        c.reMoveOrder(item);

                    }
                });
                // The yuyue button appears only when tt exists and its appointment equals 1; it
                // then offers the cxyy action, which calls chongxinYue.
                if (item.getTt() != null) {
                    if (item.getTt().getAppointment() == 1) {
                        yuyue.setVisibility(View.VISIBLE);
                        yuyue.setText(mContext.getString(R.string.cxyy));
                        yuyue.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                c.chongxinYue(item);
                            }
                        });
                    } else {
                        yuyue.setVisibility(View.GONE);


                    }
                } else {
                    yuyue.setVisibility(View.GONE);

                }
                // For an advance order the yuyue button is always hidden, and btCenter's
                // visibility is set again from isCanCanceled. The effect is the same as above, but
                // this runs after the appointment check.
                if (item.getAdvance() == 1) {
                    yuyue.setVisibility(View.GONE);
                    if (item.getIsCanCanceled() == 0) {
                        btCenter.setVisibility(View.GONE);

                    } else {
                        btCenter.setVisibility(View.VISIBLE);

                    }
                }

            }
            // Status "13" follows the same button rules as "12", but here the appointment button
            // offers qxyy and calls quxiaoYue instead of chongxinYue.
            if (item.getStatus().equals("13")) {
                if (item.getIsCanCanceled() == 1) {
                    Log.i("haha", "convert: " + item.getExpressNum() + "===" + item.getIsCanCanceled());
                    btCenter.setVisibility(View.VISIBLE);
                    btCenter.setText(mContext.getString(R.string.sqtk));
                    btCenter.setBackgroundResource(R.drawable.shap2_wgute);
                    btCenter.setTextColor(mContext.getResources().getColor(R.color.newOrder));
                    btCenter.setOnClickListener(new View.OnClickListener() {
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
                if (item.getTt() != null) {
                    if (item.getTt().getAppointment() == 1) {
                        yuyue.setVisibility(View.VISIBLE);
                        yuyue.setText(mContext.getString(R.string.qxyy));
                        yuyue.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                c.quxiaoYue(item);
                            }
                        });
                    } else {
                        yuyue.setVisibility(View.GONE);

                    }
                } else {
                    yuyue.setVisibility(View.GONE);
                }

                // Same advance override as in status "12": yuyue is hidden and btCenter follows
                // isCanCanceled (0 hides it, any other value shows it).
                if (item.getAdvance() == 1) {
                    yuyue.setVisibility(View.GONE);
                    if (item.getIsCanCanceled() == 0) {
                        btCenter.setVisibility(View.GONE);

                    } else {
                        btCenter.setVisibility(View.VISIBLE);

                    }
                }
                down.setVisibility(View.GONE);
            }

            // Status "10". btCenter is hidden but still gets the ckwl text and an express
            // listener, so only the layout's visibility keeps it untappable.
            if (item.getStatus().equals("10")) {
                btCenter.setVisibility(View.GONE);
                down.setVisibility(View.GONE);
                btCenter.setText(mContext.getString(R.string.ckwl));
                btRight.setVisibility(View.VISIBLE);
                btRight.setText(mContext.getString(R.string.whym));
                btRight.setBackgroundResource(R.drawable.shap2_wgute);
                btRight.setTextColor(mContext.getResources().getColor(R.color.newOrder));
                btLeft.setVisibility(View.GONE);
                btCenter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        c.express(item);
                    }
                });
                // Three conditions decide yuyue: tt present, appointment 1 and not an advance
                // order. Only when all three hold is the qxyy cancel-appointment button shown.
                if (item.getTt() != null) {
                    if (item.getTt().getAppointment() == 1) {
                        if (item.getAdvance() == 1) {
                            yuyue.setVisibility(View.GONE);
                        } else {
                            yuyue.setVisibility(View.VISIBLE);
                            yuyue.setText(mContext.getString(R.string.qxyy));
                            yuyue.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    c.quxiaoYue(item);

                                }
                            });
                        }
                    } else {
                        yuyue.setVisibility(View.GONE);

                    }
                } else {
                    yuyue.setVisibility(View.GONE);
                }
            }
            // Status "4" shows the same widgets as status "10", and its appointment logic is
            // identical.
            if (item.getStatus().equals("4")) {
                btCenter.setVisibility(View.GONE);
                btCenter.setText(mContext.getString(R.string.ckwl));
                btRight.setVisibility(View.VISIBLE);
                btRight.setText(mContext.getString(R.string.whym));
                btRight.setBackgroundResource(R.drawable.shap2_wgute);
                btRight.setTextColor(mContext.getResources().getColor(R.color.newOrder));
                btLeft.setVisibility(View.GONE);
                btCenter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        c.express(item);
                    }
                });
                if (item.getTt() != null) {
                    if (item.getTt().getAppointment() == 1) {
                        if (item.getAdvance() == 1) {
                            yuyue.setVisibility(View.GONE);
                        } else {
                            yuyue.setVisibility(View.VISIBLE);
                            yuyue.setText(mContext.getString(R.string.qxyy));
                            yuyue.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    c.quxiaoYue(item);
                                }
                            });
                        }
                    } else {
                        yuyue.setVisibility(View.GONE);

                    }
                } else {
                    yuyue.setVisibility(View.GONE);
                }


                down.setVisibility(View.GONE);

            }
            // Status "7". btLeft offers evaluation only while isEvaluate is 0. The invoice button
            // down is shown, and yuyue offers the sqtk action, which calls reMoveOrder.
            if (item.getStatus().equals("7")) {
                if (item.getIsEvaluate() == 0) {
                    btLeft.setVisibility(View.VISIBLE);
                    btLeft.setText(mContext.getString(R.string.pj2));
                } else {
                    btLeft.setVisibility(View.GONE);
                }
                down.setVisibility(View.VISIBLE);
                down.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        c.downInvoice(item);
                    }
                });
                btLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        c.evaluateOrder(item);
                    }
                });
                // btCenter is hidden in this branch, so its afterOrder listener is reachable only
                // if something later makes it visible.
                btCenter.setVisibility(View.GONE);
                btCenter.setText(mContext.getString(R.string.shouhou2));
                btCenter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        c.afterOrder(item);
                    }
                });

                btRight.setVisibility(View.VISIBLE);
                btRight.setText(mContext.getString(R.string.whym));

                yuyue.setVisibility(View.VISIBLE);
                yuyue.setText(mContext.getString(R.string.sqtk));
                yuyue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        c.reMoveOrder(item);
                    }
                });
            }


            // Statuses "5" and "6" share most of this block, but they end with different final
            // widget states, settled by the repeated status checks further down.
            if (item.getStatus().equals("6") || item.getStatus().equals("5")) {

                if (item.getStatus().equals("5")) {
                    if (item.getDeliveryType() == 6) {
                        down.setVisibility(View.GONE);
                        btLeft.setVisibility(View.GONE);
                        btCenter.setVisibility(View.GONE);
                        yuyue.setVisibility(View.GONE);
                        btRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                c.againBuy(item);
                            }

                        });
                        // This early return skips the shared btRight listener and the deliveryType
                        // 7 check below. btRight keeps whatever text
                        // and visibility the row view already had.
                        return;
                    }
                }

                // Only status "6" can reach this with deliveryType 6, because status "5" with
                // deliveryType 6 has already returned above. It uses the pickup layout with the
                // book-pickup variant.
                if (item.getDeliveryType() == 6) {
                    setZhong(item, true);
                    return;
                } else {

                    // btLeft offers evaluation while isEvaluate is 0, but for status "5" the else
                    // branch just below hides btLeft regardless.
                    if (item.getIsEvaluate() == 0) {
                        btLeft.setVisibility(View.VISIBLE);
                        btLeft.setText(mContext.getString(R.string.pj2));
                    } else {
                        btLeft.setVisibility(View.GONE);
                    }

                    // Only status "6" gets the invoice button here; for status "5", down keeps the
                    // GONE state set at the top of convert.
                    if (item.getStatus().equals("6")) {
                        btCenter.setVisibility(View.VISIBLE);
                        down.setVisibility(View.VISIBLE);
                        down.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                c.downInvoice(item);
                            }
                        });
                    } else {
                        btCenter.setVisibility(View.GONE);
                        btLeft.setVisibility(View.GONE);
                    }
                    btCenter.setText(mContext.getString(R.string.ckwl));
                    btRight.setVisibility(View.VISIBLE);
                    btRight.setText(mContext.getString(R.string.whym));
                    btLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (c != null) {
                                c.evaluateOrder(item);
                            }
                        }
                    });
                    btCenter.setVisibility(View.GONE);
                    btCenter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (c != null) {
                                c.express(item);
                            }
                        }
                    });
                    // This toast listener is replaced by the shared btRight listener near the end
                    // of convert, which runs after this block, so a tap on btRight ends up calling
                    // againBuy.
                    btRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (c != null) {
                                Toast.makeText(mContext, "确认收货", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    // yuyue offers the sqtk action only for status "6"; status "5" hides it.
                    if (item.getStatus().equals("6")) {
                        yuyue.setVisibility(View.VISIBLE);
                        yuyue.setText(mContext.getString(R.string.sqtk));
                        yuyue.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                c.reMoveOrder(item);

                            }
                        });
                    } else {
                        yuyue.setVisibility(View.GONE);

                    }

                    // btCenter's visibility is set several times in this block, and only the last
                    // setting counts. Its final listener opens DetailActivity rather than calling
                    // c.express.
                    btCenter.setVisibility(View.VISIBLE);
                    btCenter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, DetailActivity.class);
                            intent.putExtra("ORDERID", "" + item.getGatherId());
                            mContext.startActivity(intent);
                        }
                    });

                    // Final state by example. Status "6": btCenter hidden, down and yuyue shown.
                    // Status "5": btCenter shown (opening details), btLeft, down and yuyue hidden.
                    if (item.getStatus().equals("6")) {
                        btCenter.setVisibility(View.GONE);

                    } else {
                        btCenter.setVisibility(View.VISIBLE);

                    }
                }
            }
            // Status "2". btCenter becomes a red pay button that calls payOrder, btLeft shows qxdd
            // and calls reMoveOrder, and btRight is hidden.
            if (item.getStatus().equals("2")) {
                btCenter.setVisibility(View.VISIBLE);

                btCenter.setText(mContext.getString(R.string.ljfk));
                btCenter.setTextColor(Color.RED);
                btCenter.setBackgroundResource(R.drawable.shap2_red);
                btRight.setVisibility(View.GONE);
                btRight.setText(mContext.getString(R.string.whym));
                btLeft.setVisibility(View.VISIBLE);
                btLeft.setText(getText(R.string.qxdd));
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
                yuyue.setVisibility(View.GONE);
            }
            // Statuses "15" and "11". btCenter shows tkxq and opens RefundInfoActivity directly
            // with the order id, without going through the Click listener.
            if (item.getStatus().equals("15") || item.getStatus().equals("11")) {
                btCenter.setVisibility(View.VISIBLE);
                btRight.setVisibility(View.VISIBLE);
                btRight.setText(getText(R.string.whym));
                btRight.setBackgroundResource(R.drawable.shap2_wgute);
                btRight.setTextColor(mContext.getResources().getColor(R.color.newOrder));
                btLeft.setVisibility(View.GONE);
                btCenter.setText(getText(R.string.tkxq));
                btCenter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, RefundInfoActivity.class);
                        intent.putExtra("ORDERID", "" + item.getGatherId());
                        mContext.startActivity(intent);
                    }
                });
                yuyue.setVisibility(View.GONE);
            }

            // This runs for every status handled in this else block that does not return early, so
            // it overrides any btRight listener set above and makes btRight always call againBuy.
            btRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    c.againBuy(item);
                }

            });
            // deliveryType 7 hides yuyue after every status branch has run, so it takes precedence
            // over any appointment or sqtk button shown above.
            if (item.getDeliveryType() == 7) {
                yuyue.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Layout for statuses "22" to "24": invoice download, an evaluate button (ljpj) and a
     * buy-again button (whym). btCenter and yuyue are hidden. It relies on convert having just
     * assigned the widget fields.
     */
    private void setZhong2(OrderItemBeans item) {
        down.setVisibility(View.VISIBLE);
        yuyue.setVisibility(View.GONE);
        btLeft.setVisibility(View.VISIBLE);
        btLeft.setText(R.string.ljpj);
        btCenter.setVisibility(View.GONE);
        btRight.setVisibility(View.VISIBLE);
        btRight.setText(R.string.whym);
        down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c.downInvoice(item);
            }
        });
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c.evaluateOrder(item);
            }
        });
        btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c.againBuy(item);
            }
        });
    }

    /**
     * Pickup layout shared by status "21" (b false) and status "6" with deliveryType 6 (b true). b
     * picks the centre action. With b true, btCenter books a pickup through yuYueQuJian and yuyue
     * offers sqtk. With b false, btCenter cancels the pickup through quXiaoQuJian and yuyue stays
     * hidden.
     */
    private void setZhong(OrderItemBeans item, boolean b) {
        down.setVisibility(View.VISIBLE);
        yuyue.setVisibility(View.GONE);
        btLeft.setVisibility(View.VISIBLE);
        btLeft.setText(R.string.ljpj);
        btCenter.setVisibility(View.VISIBLE);
        if (b) {
            btCenter.setText(R.string.yyqj);
            btCenter.setBackgroundResource(R.drawable.shap2_wgute);
            btCenter.setTextColor(mContext.getResources().getColor(R.color.newOrder));
            btCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.yuYueQuJian(item);
                }
            });

            yuyue.setVisibility(View.VISIBLE);
            yuyue.setText(mContext.getString(R.string.sqtk));
            yuyue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.reMoveOrder(item);
                }
            });


        } else {
            // With b false, only the text and listener are set, so btCenter keeps whatever
            // background and text colour its view already had.
            btCenter.setText(R.string.qxqj);
            btCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.quXiaoQuJian(item);
                }
            });
        }
        btRight.setVisibility(View.VISIBLE);
        btRight.setText(R.string.whym);
        down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c.downInvoice(item);
            }
        });
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c.evaluateOrder(item);
            }
        });

        btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c.againBuy(item);
            }
        });
    }

    private boolean isAdvance(OrderItemBeans item) {


        return true;
    }

    /**
     * Rebuilds the goods area from scratch: one inflated item_order block per sub-order in
     * getOrder(), each filled with its shop name, subtotal and coupon, and its goods lines added
     * by initItem. getOrder() must not be null, since it is iterated directly.
     */
    private void initGoods(OrderItemBeans beans) {
        // Clearing first stops blocks from earlier binds piling up, because this method appends to
        // the same add layout each time.
        add.removeAllViews();
        for (DataListBeans beans1 : beans.getOrder()) {
            View view = View.inflate(mContext, R.layout.item_order, null);
            TextView shopName = view.findViewById(R.id.tv_shop_name);
            TextView price = view.findViewById(R.id.tv_total_price);
            TextView youhui = view.findViewById(R.id.tv_youhui);
            LinearLayout goods = view.findViewById(R.id.goods);

            // The sub-order's own gatherId, not the parent order's, is passed down, so tapping a
            // goods line opens details for that sub-order.
            initItem(beans1.getItem(), goods, "" + beans1.getGatherId());
            shopName.setText(beans1.getShop().getCnName());
            price.setText(mContext.getString(R.string.heji) + "€" + beans1.getPaymentFee());
            // The coupon label is filled only for a numeric fee above zero, so "0.00" leaves the
            // freshly inflated label at its layout default. A non-null fee must parse as a number,
            // or parseDouble throws NumberFormatException.
            if (beans1.getCouponFee() != null) {
                if (Double.parseDouble(beans1.getCouponFee()) > 0) {
                    youhui.setText("  (-€" + beans1.getCouponFee() + ")");
                }
            }
            add.addView(view);
        }
    }

    /**
     * Inflates one goods line per ItemBean into the given layout. It sets the tags (advance, ms,
     * gratis), the refund state, the unit price with any coupon or discount, the quantity, the
     * spec and the image, and each line opens DetailActivity for GatherId. Each line is a new
     * view, so nothing carries over between lines.
     */
    private void initItem(List<DataListBeans.ItemBean> beans, LinearLayout linearLayout, String GatherId) {
        for (DataListBeans.ItemBean itemBean : beans) {
            View view = View.inflate(mContext, R.layout.item_settle_account_good2, null);
            ImageView iv_icon = view.findViewById(R.id.iv_good_icon);
            TextView goodName = view.findViewById(R.id.good_name);
            final TextView shopState = view.findViewById(R.id.tv_refund);
            TextView qigeliang = view.findViewById(R.id.tv_good_weight);
            TextView shopstate = view.findViewById(R.id.tv_shop_state);
            TextView price = view.findViewById(R.id.tv_good_num);
            TextView tvLLGoodWeight = view.findViewById(R.id.tv_good_price);
            TextView zhe = view.findViewById(R.id.tv_zhe);
            TextView youhui = view.findViewById(R.id.tv_real_price);
            TextView xg = view.findViewById(R.id.tv_shop_state);
            TextView advance = view.findViewById(R.id.tv_advance);
            TextView gratis = view.findViewById(R.id.gratis);
            // A non-zero AId shows the advance tag; type 4 then overwrites the same tag with the
            // ms text, so type 4 wins when both apply.
            if (itemBean.getAId() != 0) {
                advance.setVisibility(View.VISIBLE);
                advance.setText(mContext.getString(R.string.advance));
            } else {
                advance.setVisibility(View.GONE);
            }
            if (itemBean.getType() == 4) {
                advance.setVisibility(View.VISIBLE);
                advance.setText(mContext.getString(R.string.ms));
            }
            // statusId 10 and 11 each set the refund label's text and colour; for any other
            // statusId the label keeps its layout default.
            if (itemBean.getStatusId() == 10) {
                shopState.setText(mContext.getString(R.string.tkz));
                shopState.setTextColor(mContext.getResources().getColor(R.color.tkz));
            }
            if (itemBean.getStatusId() == 11) {
                shopState.setText(mContext.getString(R.string.tkcgg));
                shopState.setTextColor(mContext.getResources().getColor(R.color.newtext));
            }
            // Worked example of the coupon price: practicalPrice "20.00", couponFee "4.00" and
            // quantity 2 give (20 − 4) / 2 = 8.0, shown as "€8.00", with priceEur shown struck
            // through. couponFee and practicalPrice must be numeric strings, or Double.valueOf
            // throws.
            if (Double.valueOf(itemBean.getCouponFee()) > 0) {
                zhe.setVisibility(View.VISIBLE);
                youhui.setVisibility(View.VISIBLE);
                double v = Double.valueOf(Double.valueOf(itemBean.getPracticalPrice()));
                double v1 = Double.valueOf(itemBean.getCouponFee());
                v = v - v1;
                double v2 = v / itemBean.getQuantity();

                tvLLGoodWeight.setText("€" + getPriceLength("" + v2));
                youhui.setText("€" + getPriceLength(itemBean.getPriceEur()));
                // setFlags replaces all of the paint's flags with strike-through alone, rather
                // than adding it to the existing ones.
                youhui.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                zhe.setVisibility(View.GONE);
                youhui.setVisibility(View.GONE);
                tvLLGoodWeight.setText("€" + getPriceLength(itemBean.getPriceEur()));
            }
            // A non-zero DId overwrites the price set above with practicalPrice divided by
            // quantity, ignoring any coupon. In the example above it would show 20 / 2 = "€10.00"
            // instead of "€8.00".
            if (itemBean.getDId() != 0) {
                shopstate.setVisibility(View.VISIBLE);

                String practicalPrice = itemBean.getPracticalPrice();
                double price1 = Double.valueOf(practicalPrice);
                // quantity is held as a double so the division is floating point; 15 / 2 gives
                // 7.5, which is formatted as "€7.50".
                double quantity = itemBean.getQuantity();
                price1 = price1 / quantity;
                practicalPrice = "" + price1;
                tvLLGoodWeight.setText("€" + getPriceLength(practicalPrice));
            } else {
                shopstate.setVisibility(View.GONE);
            }

            price.setText("X" + itemBean.getQuantity());
            qigeliang.setText(itemBean.getSpecName());
            goodName.setText(itemBean.getCnName());
            // A URL that already contains "http" is loaded as is; anything else is treated as a
            // path and prefixed with Constant.URL.
            if (itemBean.getPhotoUrl().contains("http")) {
                ImageUtils.assignLoad(itemBean.getPhotoUrl(), iv_icon, mContext);
            } else {
                ImageUtils.assignLoad(Constant.URL + itemBean.getPhotoUrl(), iv_icon, mContext);
            }
            // GatherId is captured by the listener, so each goods line opens the sub-order it was
            // built for.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, DetailActivity.class);
                    intent.putExtra("ORDERID", "" + GatherId);
                    mContext.startActivity(intent);
                }
            });
            // The buy-X-get-Y tag needs externalBean, its rule and goodsNum all to be present. For
            // example, goodsNum 2 and giftNum 1 produce "2+1 Gratis".
            if (itemBean.getExternalBean() != null && itemBean.getExternalBean().getRule() != null
                    && itemBean.getExternalBean().getRule().getGoodsNum() != null) {
                ExternalBean bean = itemBean.getExternalBean();
                String numThing = bean.getRule().getGoodsNum() + "+" + bean.getRule().getGiftNum();
                gratis.setText(numThing + " Gratis");
                gratis.setVisibility(View.VISIBLE);
            } else {
                //null 则不展示
                gratis.setVisibility(View.GONE);
            }
            // Type 29 runs last, so it overrides both the gratis tag and any price set above,
            // showing the gratis string and "€0".
            if (itemBean.getType() == 29) {
                gratis.setVisibility(View.VISIBLE);
                gratis.setText(mContext.getString(R.string.gratis));
                tvLLGoodWeight.setText("€" + 0);
            }
            linearLayout.addView(view);
        }
    }

    /**
     * Formats a numeric string to two decimals, rounding half up. Zeros are appended, or ".000"
     * when there is no point, which leaves the value unchanged. For example, "7" becomes "7.000",
     * giving "7.00"; "12.5" becomes "12.5000", giving "12.50"; "2.345" becomes "2.345000", giving
     * "2.35". The input must be text that BigDecimal can parse, or its constructor throws
     * NumberFormatException.
     */
    public String getPriceLength(String finalP) {
        if (finalP.contains(".")) {
            finalP = finalP + "000";
        } else {
            finalP += ".000";
        }
        return "" + new BigDecimal(finalP).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Shorthand for resolving a string resource through the adapter's context, used for button
     * labels in convert.
     */
    public String getText(int id) {
        return mContext.getString(id);
    }


}
