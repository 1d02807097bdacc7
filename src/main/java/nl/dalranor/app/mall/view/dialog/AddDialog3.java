/*
 * Shows a bottom dialog for adding one product to the cart: the user picks one of the HotBean's
 * GoodsBean specs, sets a quantity and confirms. show() builds the views once, then calls
 * setData(), which fills the spec list, wires the quantity and confirm listeners and prices the
 * first spec through setPrice(). The chosen spec lives in chooseItem, which every listener shares.
 * Each spec or quantity change reruns setPrice() to redraw the badges, unit price, totals and
 * stock state. On confirm, the spec's sku and the count text go to the Car callback, which
 * initCar() must set first or the click does nothing.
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
import nl.dalranor.app.mall.model.fastBean.HotBean;
import nl.dalranor.app.mall.view.imageview.ImageUtils;
import nl.dalranor.app.mall.view.view.BatchCountView;
import nl.dalranor.app.mall.view.view.SpeFlowLayout;

public class AddDialog3 {
    /**
     * The spec that is priced and sent on confirm; setData() sets it to the first spec, and clicks
     * on other spec chips replace it.
     */
    private GoodsBean chooseItem;
    private static final String TAG = "AddDialog";

    private LayoutInflater mInflater;
    private TextView name;
    private ImageView img;
    private Button commit;
    private HotBean item;
    private TextView discount;
    private TextView price;
    private View view;
    private BatchCountView countView;
    private Context mContext;
    private AlertDialog dialog;
    private TextView discountAllPrice, realAllPrice;
    /**
     * Unit prices parsed by setPrice(); discountPrice is only overwritten when the spec has a
     * non-empty external price, so otherwise it keeps the previous spec's value.
     */
    private double realPrice = 0, discountPrice = 0;
    private SpeFlowLayout recyc;
    private TextView gratis, state;
    /**
     * Cart callback; while it is null, confirm clicks with a valid count do nothing.
     */
    public Car car;
    private TextView qouta;

    public AddDialog3(HotBean item, Context mContext) {
        this.item = item;
        this.mContext = mContext;
    }

    public void initCar(Car car) {
        this.car = car;
    }

    public void show() {

        // Views and the dialog are built only on the first call and reused afterwards; mInflater
        // is also set here, and setData() needs it.
        if (dialog == null) {
            mInflater = LayoutInflater.from(mContext);
            view = View.inflate(mContext, R.layout.adialog_gwc, null);
            gratis = (TextView) view.findViewById(R.id.gratis);
            state = (TextView) view.findViewById(R.id.tv_state);
            recyc = (SpeFlowLayout) view.findViewById(R.id.recyc);
            qouta = (TextView) view.findViewById(R.id.qouta);
            name = (TextView) view.findViewById(R.id.name);
            commit = (Button) view.findViewById(R.id.commit);
            img = (ImageView) view.findViewById(R.id.img);
            countView = (BatchCountView) view.findViewById(R.id.count);
            realAllPrice = (TextView) view.findViewById(R.id.real_price);
            discountAllPrice = (TextView) view.findViewById(R.id.discount_price);
            discount = (TextView) view.findViewById(R.id.tv_disount);
            price = (TextView) view.findViewById(R.id.tv_price);
            dialog = new AlertDialog.Builder(mContext)
                    .setContentView(view)
                    .formBottom(true).fullWidth()
                    .setCancelable(true)
                    .create();
        }


        // Runs on every show, so each call rebuilds the spec chips and resets the chosen spec to
        // the first one.
        setData();
        dialog.show();


    }

    private void setData() {

        ImageUtils.assignLoad(item.getMajor_photo(), img, mContext);
        name.setText(item.getCn_name());//名称

        // Cleared first so a repeated show() does not append duplicate spec chips.
        recyc.removeAllViews();//移除所有view
        for (final GoodsBean tm : item.getGoodsBeans()) {
            final TextView tv = (TextView) mInflater.inflate(R.layout.item_guige, recyc, false);
            tv.setText(tm.getSpec_name());
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    recyc.initGui(tv);

                    // A spec switch only happens when there is more than one chip; with a single
                    // spec, chooseItem already holds it.
                    if (recyc.getChildCount() > 1) {
                        chooseItem = tm;
                        init(tm);
                    }
                }
            });
            recyc.addView(tv);
        }
        //默认选中第一个
        recyc.initNpc();

        //选中第一个
        chooseItem = item.getGoodsBeans().get(0);


        // get(0) throws IndexOutOfBoundsException if the HotBean has no specs; the first spec is
        // priced before any listener fires.
        setPrice(item.getGoodsBeans().get(0));
        countView.getTextListener(new BatchCountView.TextListener() {
            @Override
            public void textChangeListener(String s) {
                // Empty text skips every check and leaves the totals from the last valid count.
                if (s.length() > 0) {
                    Log.i(TAG, "textChangeListener: " + s + "=" + s.length() + "===" + s.substring(0, 1));
                    // Typed input is capped at 200; text that is not a valid int makes
                    // Integer.valueOf throw NumberFormatException.
                    if (Integer.valueOf(s) > 200) {
                        countView.setText(200);
                        Toast.makeText(mContext, mContext.getString(R.string.ccxz), Toast.LENGTH_SHORT).show();
                    }
                    // A leading zero followed by more digits, e.g. "05", resets the count to 1; a
                    // lone "0" passes and prices a zero total.
                    if (s.length() > 1 && s.substring(0, 1).equals("0")) {
                        countView.setText(1);
                        Toast.makeText(mContext, mContext.getString(R.string.zsgm) + "", Toast.LENGTH_SHORT).show();
                    }

                    setPrice(chooseItem);
                }
            }

            @Override
            public void add() {
                // A getQouta() of 0 skips the limit check; with a quota of 3 and a count of 3, the
                // step to 4 is refused with a toast.
                if (chooseItem.getQouta() != 0) {
                    if (Integer.valueOf(countView.getCount()) + 1 > chooseItem.getQouta()) {
                        String s = String.format(mContext.getString(R.string.mdxg), "" + chooseItem.getQouta());
                        Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    setPrice(chooseItem);
                }
                // 200 is the same ceiling that typed input is held to.
                if (Integer.valueOf(countView.getCount()) == 200) {
                    Toast.makeText(mContext, mContext.getString(R.string.ccxz), Toast.LENGTH_SHORT).show();
                } else {
                    countView.setText(Integer.valueOf(countView.getCount()) + 1);
                    setPrice(chooseItem);
                }
            }

            @Override
            public void subtract() {

                // The minus button never takes the count below 1.
                if (Integer.valueOf(countView.getCount()) > 1) {
                    countView.setText(Integer.valueOf(countView.getCount()) - 1);
                    setPrice(chooseItem);

                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.zsgm), Toast.LENGTH_SHORT).show();
                }
            }
        });


        //点击确定按钮，
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setPrice() puts the ymw text on the button when stock is 0, so the button label
                // acts as the sold-out flag here.
                if (commit.getText().toString().contains(mContext.getString(R.string.ymw))) {
                    Toast.makeText(mContext, "" + mContext.getString(R.string.ysq), Toast.LENGTH_SHORT).show();
                    return;
                }
                // An empty or zero count is refused; any other count text is passed to the
                // callback unchanged.
                if (countView.getCount().equals("") || countView.getCount().equals("0")) {
                    Toast.makeText(mContext, "" + mContext.getString(R.string.gmsl), Toast.LENGTH_SHORT).show();
                } else {
                    if (car != null) {
                        car.addCar(chooseItem.getSku() + "", countView.getCount()); //根据子商品的sku值
                    }
                }
            }
        });


    }

    /**
     * 设置价格
     */
    public void setPrice(GoodsBean chooseItem) {
        // A null spec leaves every label as it was.
        if (chooseItem == null) {
            return;
        }
        ExternalBean externalBean = chooseItem.getExternalBean();
        // The gratis badge is decided in three passes, each overriding the one before: the
        // "goodsNum+giftNum Gratis" rule text, then presale, then types 2 and 24.
        if (externalBean!=null && externalBean.getRule()!=null&& externalBean.getRule().getGoodsNum()!=null) {
            gratis.setVisibility(View.VISIBLE);
            gratis.setText(externalBean.getRule().getGoodsNum() + "+" + externalBean.getRule().getGiftNum() + " Gratis");

        } else {
            gratis.setVisibility(View.GONE);
        }

        // Presale replaces the rule text; the else-if branch keeps the rule badge visible with the
        // text set above.
        if (chooseItem.getAdvance() == 1) {//预售
            gratis.setVisibility(View.VISIBLE);
            gratis.setText(mContext.getString(R.string.advance));
            gratis.setTextColor(mContext.getResources().getColor(R.color.cuxiao));
            gratis.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        } else if (externalBean!=null&&externalBean.getRule() != null&&externalBean.getRule().getGoodsNum()!=null) {
            gratis.setVisibility(View.VISIBLE);
        }else {
            gratis.setVisibility(View.GONE);
        }
        if (chooseItem.getType() == 2 || chooseItem.getType() == 24) {
            gratis.setVisibility(View.VISIBLE);
            gratis.setText(mContext.getString(R.string.cx));
            gratis.setTextColor(mContext.getResources().getColor(R.color.cuxiao));
            gratis.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        // An external quota of 0 hides the limit line.
        if (chooseItem.getExternalQuota() == 0) {
            qouta.setVisibility(View.GONE);
        } else {
            qouta.setVisibility(View.VISIBLE);
            String s = String.format(mContext.getString(R.string.mdxg), "" + chooseItem.getExternalQuota());
            qouta.setText(s);
        }

        // spec_price must parse as a double, or NumberFormatException is thrown.
        realPrice = Double.parseDouble(chooseItem.getSpec_price());
        if (chooseItem.getExternalPrice().length() > 0) {
            discountPrice = Double.parseDouble(chooseItem.getExternalPrice());

        }
        // Types other than 2 and 24 take the unit price and the total from spec_price and hide
        // both strike-through fields.
        if (chooseItem.getType() != 2 && chooseItem.getType() != 24) {//非特价
            price.setText(mContext.getString(R.string.jg) + "\u20ac" + getPriceLength(realPrice + ""));
            discount.setVisibility(View.INVISIBLE);
            double v = realPrice * Double.parseDouble(countView.getCount());
            realAllPrice.setText("\u20ac" + getPriceLength(v + ""));
            discountAllPrice.setVisibility(View.INVISIBLE);
        } else {//特价

            // Types 2 and 24 show the external price as the price with spec_price struck through,
            // and the total uses discountPrice for the full count.
            price.setText(mContext.getString(R.string.jg) + "\u20ac" + getPriceLength(chooseItem.getExternalPrice() + ""));
            discount.setVisibility(View.VISIBLE);
            discount.setText("\u20ac" + getPriceLength(realPrice + ""));
            discount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            double v = discountPrice * Double.parseDouble(countView.getCount());
            realAllPrice.setText("\u20ac" + getPriceLength(v + ""));
            discountAllPrice.setVisibility(View.VISIBLE);

            // The struck reference total counts at most externalQuota units when a quota is set;
            // e.g. spec 3.00, quota 2 and count 5 give i = 2 and a total of 6.00.
            int externalQuota = chooseItem.getExternalQuota();
            int i;
            if (externalQuota > 0) {
                if (Integer.parseInt(countView.getCount()) > externalQuota) {
                    i = externalQuota;

                } else {
                    i = Integer.parseInt(countView.getCount());
                }
            } else {
                i = Integer.valueOf(countView.getCount());
            }

            double v1 = realPrice * Double.parseDouble(i + "");
            discountAllPrice.setText("\u20ac" + getPriceLength(v1 + ""));
            discountAllPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }


        // Presale overrides the price and total set above; neither value goes through
        // getPriceLength(), so the total shows the raw double string.
        if (chooseItem.getAdvance() == 1) {//1>预售商品
            double v = Double.valueOf(chooseItem.getAdvancePrice()) * Double.parseDouble(countView.getCount());
            price.setText("\u20ac" + chooseItem.getAdvancePrice());
            realAllPrice.setText("\u20ac" + v);
        }


        // For type 4 with a positive external price, units up to externalQuota cost the external
        // price and the rest cost spec_price.
        if (chooseItem.getType() == 4 && chooseItem.getExternalPrice().length() > 0 && Double.valueOf(chooseItem.getExternalPrice()) > 0) {
            discount.setVisibility(View.VISIBLE);
            discount.setText("\u20ac" + chooseItem.getSpec_price());
            discount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            price.setText(mContext.getString(R.string.msj) + ":\u20ac" + chooseItem.getExternalPrice());

            double v = realPrice * Double.parseDouble(countView.getCount() + "");
            discountAllPrice.setText("\u20ac" + getPriceLength(v+""));

            discountAllPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            double v1 = Double.valueOf(chooseItem.getExternalPrice()) * Double.valueOf(countView.getCount());
            realAllPrice.setVisibility(View.VISIBLE);
            if (chooseItem.getExternalQuota() > 0 && Integer.valueOf(countView.getCount()) > chooseItem.getExternalQuota()) {//大于
                // E.g. external 1.50, spec 2.00, quota 2 and count 5 give 1.50*2 + 2.00*3 = 9.00.
                double v2 = Double.valueOf(chooseItem.getExternalPrice()) * Double.valueOf(chooseItem.getExternalQuota()) + Double.valueOf(chooseItem.getSpec_price()) * (Double.valueOf(Integer.valueOf(countView.getCount())) - Double.valueOf(chooseItem.getExternalQuota()));
                realAllPrice.setText("\u20ac" + getPriceLength(v2+""));
            } else {//小于==等于
                realAllPrice.setText("\u20ac" + getPriceLength(v1+""));
            }
        }

        // A stock of 0 marks the spec sold out, 1 to 5 shows the remaining count, and above 5
        // hides the line; a negative num matches no branch and keeps the previous state.
        if (chooseItem.getNum() == 0) {//设置库存状态已售罄
            state.setText(mContext.getString(R.string.ysq));
            state.setVisibility(View.VISIBLE);
            commit.setText(mContext.getString(R.string.ymw));
            commit.setBackgroundColor(mContext.getResources().getColor(R.color.gray2));
        }
        if (chooseItem.getNum() > 0 && chooseItem.getNum() <= 5) {
            //库存紧张
            state.setText(mContext.getString(R.string.kcjj) + "(" + mContext.getString(R.string.sheng) + chooseItem.getNum() + mContext.getString(R.string.jiang) + ")");
            state.setVisibility(View.VISIBLE);
            commit.setText(mContext.getString(R.string.qd));
            commit.setBackgroundColor(mContext.getResources().getColor(R.color.green));
        }
        if (chooseItem.getNum() > 5) {//隐藏
            state.setVisibility(View.INVISIBLE);
            commit.setText(mContext.getString(R.string.qd));
            commit.setBackgroundColor(mContext.getResources().getColor(R.color.green));
        }

    }

    /**
     * Spec-click hook that only forwards to setPrice().
     */
    private void init(GoodsBean tm) {
        setPrice(tm);
    }

    /**
     * Throws NullPointerException if show() has never been called, because dialog is created
     * there.
     */
    public void dissMiss() {
        dialog.dismiss();
    }

    /**
     * Receives the chosen spec's sku and the count text on confirm.
     */
    public interface Car {
        void addCar(String sku, String number);

    }

    /**
     * Formats a numeric string to two decimals, rounding half up.
     */
    public String getPriceLength(String price) {
        String s ;
        // Zeros are padded so the text always has a fraction part: "7" becomes "7.000" and then
        // 7.00, "3.005" gives 3.01, and "0.30000000000000004" gives 0.30.
        if (price.contains(".")){
            s=price+"000";
        }else {
            s=price+".000";
        }
        BigDecimal a = new BigDecimal(s);
        price = a.setScale(2, BigDecimal.ROUND_HALF_UP)+"";
        return price;
    }
}
