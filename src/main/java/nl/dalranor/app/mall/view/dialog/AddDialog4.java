/*
 * Shows a purchase dialog for one product: the user picks a spec (a GoodsBean from the product's
 * goods list) and a quantity, sees the unit and total prices, and confirms, which passes the
 * spec's sku and the count to the registered Car callback. show() builds the view once and then
 * runs setData() on every call, which rebuilds the spec buttons and selects the first spec. The
 * count listener, the spec buttons and the commit button all share the chooseItem field. Each
 * change to the spec or the count calls setPrice(), which reads the current count back from
 * countView and redraws every price, badge and stock label.
 */
package nl.dalranor.app.mall.view.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.bean.ExternalBean;
import nl.dalranor.app.mall.model.fastBean.GoodsBean;
import nl.dalranor.app.mall.model.fastBean.RecommendBean;
import nl.dalranor.app.mall.view.imageview.ImageUtils;
import nl.dalranor.app.mall.view.view.BatchCountView;
import nl.dalranor.app.mall.view.view.SpeFlowLayout;

public class AddDialog4 {
    private static final String TAG = "AddDialog";
    private Context mContext;
    private View view;
    private AlertDialog dialog;
    private TextView name;
    private TextView realAllPrice, discountAllPrice, discount, price;
    private Button commit;
    private ImageView img;
    private TextView state;
    private TextView qouta;
    private TextView gratis;
    /**
     * Product whose spec list and photo fill the dialog; setData() calls get(0) on its goods, so
     * the list must not be empty.
     */
    private RecommendBean item;
    private LayoutInflater mInflater;
    /**
     * Receives the confirmed sku and count. While it is null, the commit button checks its input
     * but adds nothing.
     */
    public Car car;
    private SpeFlowLayout recyc;
    private BatchCountView countView;
    /**
     * Spec price and external price of the last spec passed to setPrice(). If the new spec's
     * external price string is empty, discountPrice keeps its earlier value.
     */
    private double realPrice = 0;
    private double discountPrice = 0;
    /**
     * Spec currently selected. The count listener and the commit button both read it, so it must
     * be set before the user can interact.
     */
    private GoodsBean chooseItem;

    public void initCar(Car car) {
        this.car = car;
    }

    public AddDialog4(RecommendBean item, Context mContext) {
        this.item = item;
        this.mContext = mContext;
    }

    /**
     * The view and dialog are created only on the first call. Every later call reuses them and
     * refills the data.
     */
    public void show() {
        if (dialog == null) {
            mInflater = LayoutInflater.from(mContext);
            view = View.inflate(mContext, R.layout.adialog_gwc, null);
            gratis = view.findViewById(R.id.gratis);
            state = view.findViewById(R.id.tv_state);
            recyc = view.findViewById(R.id.recyc);
            name = view.findViewById(R.id.name);
            commit = view.findViewById(R.id.commit);
            qouta = view.findViewById(R.id.qouta);
            img = view.findViewById(R.id.img);
            countView = view.findViewById(R.id.count);
            realAllPrice = view.findViewById(R.id.real_price);
            discountAllPrice = view.findViewById(R.id.discount_price);
            discount = view.findViewById(R.id.tv_disount);
            price = view.findViewById(R.id.tv_price);
            dialog = new AlertDialog.Builder(mContext)
                    .setContentView(view)
                    .formBottom(true)
                    .fullWidth()
                    .setCancelable(true)
                    .create();
        }
        // Runs on every show, so the spec buttons and listeners reflect the current item each time
        // the dialog opens.
        setData();
        dialog.show();
    }

    private void setData() {
        //大图
        ImageUtils.assignLoad(item.getProduct().getMajor_photo(), img, mContext);
        name.setText(item.getProduct().getCn_name());
        // Clears the spec buttons from an earlier show() before adding new ones, so they are not
        // duplicated.
        recyc.removeAllViews();
        for (final GoodsBean tm : item.getProduct().getGoods()) {
            final TextView tv = (TextView) mInflater.inflate(R.layout.item_guige, recyc, false);
            tv.setText(tm.getSpec_name());
            // When only one spec button exists, a click does not change the selection or the
            // prices.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {//切换selected，切换价格
                    recyc.initGui(tv);
                    if (recyc.getChildCount() > 1) {
                        chooseItem = tm;
                        init(tm);
                    }
                }
            });
            recyc.addView(tv);
        }
        // The first spec is made the selected one in code here, since no click has happened yet.
        recyc.initNpc();//设置第一个点击
        chooseItem = item.getProduct().getGoods().get(0);
        setPrice(item.getProduct().getGoods().get(0));
        //数据变化监听
        countView.getTextListener(new BatchCountView.TextListener() {
            @Override
            public void textChangeListener(String text) {
                // An empty text (for example, after the field is cleared) skips both the checks
                // and the price refresh.
                if (text.length() > 0) {
                    //最大数量是否超过 200
                    //最小点击数量不能为0开头，最大200/次
                    Log.i(TAG, "textChangeListener: " + text + "=" + text.length() + "===" + text.substring(0, 1));
                    // Caps typed input at 200. For example, typing 250 resets the field to 200 and
                    // shows a toast.
                    if (Integer.valueOf(text) > 200) {
                        countView.setText(200);
                        Toast.makeText(mContext, mContext.getString(R.string.ccxz), Toast.LENGTH_SHORT).show();
                    }
                    // A leading zero in input longer than one digit, such as "05", resets the
                    // count to 1. A lone "0" passes this check.
                    if (text.length() > 1) {
                        if (text.substring(0, 1).equals("0")) {
                            countView.setText(1);
                            Toast.makeText(mContext, "" + mContext.getString(R.string.zsgm), Toast.LENGTH_SHORT).show();
                        }
                    }
                    setPrice(chooseItem);
                }
            }

            @Override
            public void add() {
                // A per-spec quota of 0 means no quota applies. Otherwise a step that would exceed
                // it is refused: with quota 3 and count 3, 3+1 > 3, so a toast is shown and the
                // count stays at 3.
                if (chooseItem.getQouta() != 0) {
                    //如果有额外限购，实时计算当前限购额外数量
                    if (Integer.valueOf(countView.getCount()) + 1 > chooseItem.getQouta()) {
                        String qouta = String.format(mContext.getString(R.string.mdxg), chooseItem.getQouta() + "");
                        Toast.makeText(mContext, qouta, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    setPrice(chooseItem);
                }
                //普通货源限购200
                if (Integer.valueOf(countView.getCount()) == 200) {
                    // The + button never goes past 200, which matches the cap on typed input.
                    Toast.makeText(mContext, mContext.getString(R.string.ccxz), Toast.LENGTH_SHORT).show();
                } else {
                    countView.setText(Integer.valueOf(countView.getCount()) + 1);
                    setPrice(chooseItem);
                }
            }

            @Override
            public void subtract() {
                // The - button never goes below 1.
                if (Integer.valueOf(countView.getCount()) > 1) {
                    countView.setText(Integer.valueOf(countView.getCount()) - 1);
                    setPrice(chooseItem);
                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.zsgm), Toast.LENGTH_SHORT).show();
                }
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button text is how out-of-stock is detected: setPrice() sets this label when
                // the spec's num is 0, and a click then only shows a toast.
                if (commit.getText().toString().contains(mContext.getString(R.string.ymw))) {
                    Toast.makeText(mContext, "" + mContext.getString(R.string.ysq), Toast.LENGTH_SHORT).show();
                    return;
                }
                // An empty or "0" count is refused before the callback runs.
                if (countView.getCount().equals("") || countView.getCount().equals("0")) {
                    Toast.makeText(mContext, "" + mContext.getString(R.string.gmsl), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (car != null) {
                    car.addCar(chooseItem.getSku() + "", countView.getCount());
                }
            }
        });
    }

    /**
     * Redraws the price, badge, quota and stock views for the given spec, using the count
     * currently in countView. A null spec leaves all views unchanged. Later blocks override
     * earlier ones, so the steps must stay in this order.
     */
    public void setPrice(GoodsBean getGoods) {
        if (getGoods == null) {
            return;
        }
        ExternalBean externalBean = getGoods.getExternalBean();
        //gratis
        if (externalBean != null && externalBean.getRule() != null && externalBean.getRule().getGoodsNum() != null) {
            // A gift rule shows a "goodsNum+giftNum Gratis" badge. The advance and type 2/24
            // checks below can replace this text.
            gratis.setVisibility(View.VISIBLE);
            gratis.setText(externalBean.getRule().getGoodsNum() + "+" + externalBean.getRule().getGiftNum() + " Gratis");
        } else {
            gratis.setVisibility(View.GONE);
        }

        // When advance is 1, the badge text becomes the advance label and the gift text from above
        // is dropped. Otherwise the badge's visibility again follows the gift rule.
        if (getGoods.getAdvance() == 1) {
            gratis.setVisibility(View.VISIBLE);
            gratis.setText(mContext.getString(R.string.advance));
            gratis.setTextColor(mContext.getResources().getColor(R.color.cuxiao));
            gratis.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            if (externalBean != null && externalBean.getRule() != null && externalBean.getRule().getGoodsNum() != null) {
                gratis.setVisibility(View.VISIBLE);
            } else {
                gratis.setVisibility(View.GONE);
            }
        }

        // Types 2 and 24 always show the promotion label, whatever the gift and advance checks set
        // before.
        if (getGoods.getType() == 2 || getGoods.getType() == 24) {
            gratis.setVisibility(View.VISIBLE);
            gratis.setText(mContext.getString(R.string.cx));
            gratis.setTextColor(mContext.getResources().getColor(R.color.cuxiao));
            gratis.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        //额外限购
        if (getGoods.getExternalQuota() == 0) {
            // An external quota of 0 hides the quota line. Any other value is formatted into the
            // quota message.
            qouta.setVisibility(View.GONE);
        } else {
            qouta.setVisibility(View.VISIBLE);
            String format = String.format(mContext.getString(R.string.mdxg), getGoods.getExternalQuota() + "");
            qouta.setText(format);
        }
        // Spec_price must be a parseable number; this runs for every spec.
        realPrice = Double.parseDouble(getGoods.getSpec_price());
        if (getGoods.getExternalPrice().length() > 0) {
            discountPrice = Double.parseDouble(getGoods.getExternalPrice());
        }
        //兼容套餐--
        if (getGoods.getType() == 2 || getGoods.getType() == 24) {
            // Types 2 and 24: the unit line shows the external price, and the spec price is shown
            // struck through.
            price.setText(mContext.getString(R.string.jg) + "€" + getPriceLength(getGoods.getExternalPrice() + ""));
            discount.setVisibility(View.VISIBLE);//套餐原价
            discount.setText("€" + getPriceLength(realPrice + ""));
            discount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The actual total is discountPrice times the count, with no quota applied.
            double v = discountPrice * Double.parseDouble(countView.getCount());
            realAllPrice.setText("€" + getPriceLength(v + ""));
            discountAllPrice.setVisibility(View.VISIBLE);
            // The struck-through "regular" total counts at most externalQuota items when a quota
            // is set. For example, with spec price 10, external price 7, quota 2 and count 3, the
            // actual total is 21.00 and the struck total is 20.00.
            int realbuyCount;
            //套餐有数量限制情况下+无数量情况
            if (getGoods.getExternalQuota() > 0) {
                if (Integer.parseInt(countView.getCount()) > getGoods.getExternalQuota()) {
                    realbuyCount = getGoods.getExternalQuota();
                } else {
                    realbuyCount = Integer.parseInt(countView.getCount());
                }
            } else {
                realbuyCount = Integer.valueOf(countView.getCount());
            }
            //*********限购数量***********
            double getRealPrice = this.realPrice * Double.parseDouble(realbuyCount + "");
            discountAllPrice.setText("€" + getPriceLength(getRealPrice + ""));
            discountAllPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // Ordinary specs: the total is spec price × count, and the discount views are hidden
            // but keep their space (INVISIBLE).
            price.setText(mContext.getString(R.string.jg) + "€" + getPriceLength(realPrice + ""));
            discount.setVisibility(View.INVISIBLE);
            double v = realPrice * Double.parseDouble(countView.getCount());
            realAllPrice.setText("€" + getPriceLength(v + ""));
            discountAllPrice.setVisibility(View.INVISIBLE);
        }

        // Advance specs override the unit price and total with the advance price. Both are shown
        // as plain string/double concatenation, without getPriceLength() rounding.
        if (getGoods.getAdvance() == 1) {
            double advacePrice = Double.valueOf(getGoods.getAdvancePrice()) * Double.parseDouble(countView.getCount());
            price.setText("€" + getGoods.getAdvancePrice());
            realAllPrice.setText("€" + advacePrice);
        }

        //会员价处理,公益价格大于0有效
        if (getGoods.getType() == 4 && getGoods.getExternalPrice().length() > 0 && Double.valueOf(getGoods.getExternalPrice()) > 0) {
            // Type 4 with a positive external price. The member price applies to at most
            // externalQuota items, and the rest are charged at the spec price.
            discount.setVisibility(View.VISIBLE);
            discount.setText("€" + getGoods.getSpec_price());
            discount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            price.setText(mContext.getString(R.string.msj) + ":€" + getGoods.getExternalPrice());
            discountAllPrice.setVisibility(View.VISIBLE);
            // Struck-through reference total at the full spec price for every item. For example,
            // spec 10 × count 5 = 50.00.
            double allPrice = realPrice * Double.parseDouble(countView.getCount() + "");
            discountAllPrice.setText("€" + getPriceLength(allPrice + ""));
            discountAllPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Used when there is no quota or the count is within it. For example, member price 8 ×
            // count 2 = 16.00.
            double getRealPrice = Double.valueOf(getGoods.getExternalPrice()) * Double.valueOf(countView.getCount());
            //实际价格
            realAllPrice.setVisibility(View.VISIBLE);
            //当选择数量大于限购数量:
            //①选择会员价格数量
            //②剩余按照原价
            if (getGoods.getExternalQuota() > 0 && Integer.valueOf(countView.getCount()) > getGoods.getExternalQuota()) {//选择数量大于限购数量
                // Count above the quota: the quota items are charged at the member price and the
                // rest at the spec price. For example, with member price 8, spec price 10, quota 3
                // and count 5: 8×3 + 10×2 = 44.00.
                double getOldPrice = Double.valueOf(getGoods.getExternalPrice()) * Double.valueOf(getGoods.getExternalQuota());
                getOldPrice += Double.valueOf(getGoods.getSpec_price()) * Double.valueOf((Integer.valueOf(countView.getCount()) - getGoods.getExternalQuota()));
                realAllPrice.setText("€" + getPriceLength(getOldPrice + ""));
            } else {
                realAllPrice.setText("€" + getPriceLength(getRealPrice + ""));
            }
        }
        //规格状态*******************
        if (getGoods.getNum() == 0) {
            // A stock of 0 changes the commit label and turns the button gray. The commit click
            // handler checks for this label.
            state.setText(mContext.getString(R.string.ysq));
            state.setVisibility(View.VISIBLE);
            commit.setText(mContext.getString(R.string.ymw));
            commit.setBackgroundColor(mContext.getResources().getColor(R.color.gray2));
        }
        // A stock of 1 to 5 shows the remaining count next to the state label, and the button is
        // enabled again.
        if (getGoods.getNum() > 0 && getGoods.getNum() <= 5) {
            state.setText(mContext.getString(R.string.kcjj) + "(" + mContext.getString(R.string.sheng) + getGoods.getNum() + mContext.getString(R.string.jiang) + ")");
            state.setVisibility(View.VISIBLE);
            commit.setText(mContext.getString(R.string.qd));
            commit.setBackgroundColor(mContext.getResources().getColor(R.color.green));
        }
        // A stock above 5 hides the state text but keeps its space.
        if (getGoods.getNum() > 5) {
            state.setVisibility(View.INVISIBLE);
            commit.setText(mContext.getString(R.string.qd));
            commit.setBackgroundColor(mContext.getResources().getColor(R.color.green));
        }
    }

    /**
     * Called when a spec button is clicked; it only delegates to setPrice().
     */
    private void init(GoodsBean getGoods) {
        setPrice(getGoods);
    }

    /**
     * Needs show() to have run first, because the dialog is created there.
     */
    public void dissMiss() {
        dialog.dismiss();
    }

    /**
     * Rounds a decimal string half-up to two places. Zeros are padded first, so "12.5" becomes
     * "12.5000" and then "12.50", "3" becomes "3.000" and then "3.00", and "12.345" becomes
     * "12.35".
     */
    public String getPriceLength(String s) {
        String s1;
        if (s.contains(".")) {
            s1 = s + "000";
        } else {
            s1 = s + ".000";
        }
        return new BigDecimal(s1).setScale(2, BigDecimal.ROUND_HALF_UP) + "";
    }

    /**
     * Callback for a confirmed purchase. Both the sku and the count are passed as strings.
     */
    public interface Car {
        void addCar(String sku, String count);
    }

}
