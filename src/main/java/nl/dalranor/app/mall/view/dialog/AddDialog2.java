/*
 * Shows a bottom-sheet dialog where the user picks one spec of a product, sets a quantity and sees
 * unit and total prices, then passes the chosen sku and count to a `Car` callback. `show()`
 * inflates the views and builds the dialog once, and every call rebinds the data through
 * `setData()`. The spec chips, quantity buttons and typed quantity all write the shared
 * `chooseItem` and call `setPrice()`, which redraws badges, prices, quota and stock state from
 * that spec. `show()` must run before `setItem()` or `dissMiss()`, because the views and dialog
 * are only assigned there.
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
import nl.dalranor.app.mall.bean.GoodDataBean;
import nl.dalranor.app.mall.bean.GoodsBean;
import nl.dalranor.app.mall.utils.Constant;
import nl.dalranor.app.mall.view.imageview.ImageUtils;
import nl.dalranor.app.mall.view.view.BatchCountView;
import nl.dalranor.app.mall.view.view.SpeFlowLayout;

/**
 * Holds the selected spec in `chooseItem`, and the quantity lives in `countView` as text. Pricing
 * reads both on every change rather than caching a total.
 */
public class AddDialog2 {
    private static final String TAG = "AddDialog";
    private View view;
    private SpeFlowLayout recyc;
    private LayoutInflater mInflater;
    private Context mContext;
    private TextView name;
    private Button commit;
    private ImageView img;
    private AlertDialog dialog;
    private GoodDataBean item;
    private GoodsBean chooseItem;
    private BatchCountView countView;
    private TextView price;
    private TextView realAllPrice;
    private TextView discountAllPrice;
    private TextView discount;
    private TextView gratis;
    private TextView state;
    /**
     * Set from the spec price on each `setPrice()` call. `discountPrice` is assigned only when the
     * spec carries a non-empty external price.
     */
    private double realPrice = 0;
    private double discountPrice = 0;
    private TextView qouta;
    /**
     * Only checked by the seckill pricing branch in `setPrice()`, which runs when this is 0 and
     * the spec type is 4.
     */
    private int seckllType = 0;
    public AddDialog2(int seckllType, GoodDataBean item, Context mContext) {
        this.item = item;
        this.mContext = mContext;
        this.seckllType = seckllType;
    }



    /**
     * Without a callback, the commit button still validates the count but sends nothing.
     */
    public void initCar(Car car) {
        this.car = car;
    }

    /**
     * Lookups and dialog creation are skipped once `dialog` exists, so reopening reuses the same
     * views and listeners are reattached by `setData()`.
     */
    public void show() {
        if (dialog == null) {
            mInflater = LayoutInflater.from(mContext);
            view = View.inflate(mContext, R.layout.adialog_gwc, null);
            state = view.findViewById(R.id.tv_state);
            gratis = view.findViewById(R.id.gratis);
            recyc = view.findViewById(R.id.recyc);
            name = view.findViewById(R.id.name);
            commit = view.findViewById(R.id.commit);
            img = view.findViewById(R.id.img);
            countView = view.findViewById(R.id.count);
            realAllPrice = view.findViewById(R.id.real_price);
            discountAllPrice = view.findViewById(R.id.discount_price);
            discount = view.findViewById(R.id.tv_disount);
            price = view.findViewById(R.id.tv_price);
            qouta = view.findViewById(R.id.qouta);
            dialog = new AlertDialog.Builder(mContext)
                    .setContentView(view)
                    .formBottom(true)
                    .fullWidth()
                    .setCancelable(true)
                    .create();

        }
        // Runs before `dialog.show()` so the sheet appears with the first spec's prices already
        // drawn.
        setData();
        dialog.show();
        Log.i(TAG, "setData: " + recyc.getMaxHeight());
    }

    /**
     * Needs at least one spec in `item.getGoods()`, because the first entry is read
     * unconditionally as the default selection.
     */
    private void setData() {
        // Photo paths without "http" are treated as relative and prefixed with `Constant.URL`.
        if (item.getMajorPhoto().contains("http")) {
            ImageUtils.assignLoad(item.getMajorPhoto(), img, mContext);
        } else {
            ImageUtils.assignLoad(Constant.URL + item.getMajorPhoto(), img, mContext);
        }
        name.setText(item.getCnName());
        // Clears old chips so that repeated `show()` calls do not stack duplicate spec buttons.
        recyc.removeAllViews();
        for (GoodsBean tm : item.getGoods()) {
            final TextView tv = (TextView) mInflater.inflate(R.layout.item_guige, recyc, false);
            tv.setText(tm.getSpecName());
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The chip is passed to `initGui` first. A tap changes the selection and
                    // reprices only when the layout holds more than one chip, so a single-spec
                    // product keeps its default.
                    recyc.initGui(tv);
                    if (recyc.getChildCount() > 1) {
                        chooseItem = tm;
                        init(tm);
                    }
                }
            });
            recyc.addView(tv);

        }
        recyc.initNpc();
        // The first spec starts selected, so `add`, `subtract` and commit always have a non-null
        // `chooseItem`.
        chooseItem = item.getGoods().get(0);
        setPrice(item.getGoods().get(0));
        //在输入框value发生改变的时候返回新值
        countView.getTextListener(new BatchCountView.TextListener() {
            @Override
            public void textChangeListener(String s) {

                // An empty field is ignored. Above 200 the field is forced back to 200; for
                // example, typing "250" yields 200 plus a toast. A multi-digit value starting with
                // '0', such as "05", resets to 1. Both cases still reprice afterwards.
                if (s.length() > 0) {
                    if (Integer.valueOf(s) > 200) {
                        countView.setText(200);
                        Toast.makeText(mContext, "" + mContext.getString(R.string.gmcgxz), Toast.LENGTH_SHORT).show();

                    }
                    if (s.length() > 1) {
                        String firststr = s.substring(0, 1);
                        if (firststr.equals("0")) {
                            countView.setText(1);
                            Toast.makeText(mContext, "" + mContext.getString(R.string.zsgm), Toast.LENGTH_SHORT).show();

                        }

                    }

                    setPrice(chooseItem);

                }
            }

            @Override
            public void add() {
                // A quota of 0 means no limit. With quota 3 and count 3, the step to 4 is refused
                // with the quota message and the count stays unchanged.
                if(chooseItem.getQouta()!=0){
                    if(Integer.valueOf(countView.getCount())+1 > chooseItem.getQouta()){
                        String msg = String.format(mContext.getString(R.string.mdxg),""+chooseItem.getQouta());
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        return;
                    }else{
                        setPrice(chooseItem);
                    }
                }


                // Applies the same 200 ceiling as typed input, so the plus button never goes past
                // it.
                if (Integer.valueOf(countView.getCount()) == 200) {
                    Toast.makeText(mContext, mContext.getString(R.string.gmcgxz), Toast.LENGTH_SHORT).show();
                } else {
                    countView.setText(Integer.valueOf(countView.getCount()) + 1);
                    setPrice(chooseItem);
                }
            }

            @Override
            public void subtract() {
                // The quantity never goes below 1 through the minus button; at 1 it only shows a
                // toast.
                if (Integer.valueOf(countView.getCount()) > 1) {
                    countView.setText(Integer.valueOf(countView.getCount()) - 1);
                    setPrice(chooseItem);

                } else {
                    Toast.makeText(mContext, "" + mContext.getString(R.string.zsgm), Toast.LENGTH_SHORT).show();
                }
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sold-out state is detected from the button label, which `setPrice()` sets to the
                // `ymw` string when stock is 0.
                if (commit.getText().toString().contains(mContext.getString(R.string.ymw))) {
                    Toast.makeText(mContext, "" + mContext.getString(R.string.ysq), Toast.LENGTH_SHORT).show();
                    return;
                }
                // An empty or "0" count is rejected before the callback, because typed input can
                // leave either value.
                if (countView.getCount().equals("") || countView.getCount().equals("0")) {
                    Toast.makeText(mContext, "" + mContext.getString(R.string.gmsl), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (car != null) {
                    // The sku is turned into text by concatenation; the count is passed as the raw
                    // field text.
                    car.addCar(chooseItem.getSku() + "", countView.getCount());
                }

            }
        });


    }


    /**
     * Later writes to the badge win: the rule text "goodsNum+giftNum Gratis" comes first, the
     * advance label overrides it, and types 2 or 24 override both. The price sections apply in the
     * same way, with advance and seckill rewriting what the type 2/24 or regular branch set.
     */
    public void setPrice(GoodsBean bean) {
        if(bean==null){
            return;
        }
        ExternalBean externalBean = bean.getExternalBean();

        if(externalBean!=null&&externalBean.getRule()!=null){
            if(externalBean.getRule().getGoodsNum()!=null){
                gratis.setVisibility(View.VISIBLE);
                gratis.setText(externalBean.getRule().getGoodsNum()+"+"+externalBean.getRule().getGiftNum()+" Gratis");
            }
            else{
                gratis.setVisibility(View.GONE);
            }
        }
        else{
            gratis.setVisibility(View.GONE);
        }



        // Re-evaluates badge visibility, so a spec without advance shows the rule badge only when
        // a gift rule with goods count exists.
        if (bean.getAdvance()==1){
            gratis.setVisibility(View.VISIBLE);
            gratis.setText(mContext.getString(R.string.advance));
            gratis.setTextColor(mContext.getResources().getColor(R.color.cuxiao));
            gratis.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }else{
            if(externalBean!=null&&externalBean.getRule()!=null&&externalBean.getRule().getGoodsNum()!=null){
                gratis.setVisibility(View.VISIBLE);
            }
            else{  gratis.setVisibility(View.GONE);}
        }
        if (bean.getType()==2||bean.getType()==24){
            gratis.setVisibility(View.VISIBLE);
            gratis.setText(mContext.getString(R.string.cx));
            gratis.setTextColor(mContext.getResources().getColor(R.color.cuxiao));
            gratis.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        // Quota 0 hides the limit line; otherwise the line shows the per-spec limit.
        if(bean.getExternalQuota()==0)   qouta.setVisibility(View.GONE);
        else {
            qouta.setVisibility(View.VISIBLE);
            String msg = String.format(mContext.getString(R.string.mdxg),""+bean.getExternalQuota());
            qouta.setText(msg);

        }


        realPrice = Double.parseDouble(bean.getSpecPrice());
        if (bean.getExternalPrice().length()>0) {
            discountPrice = Double.parseDouble(bean.getExternalPrice());

        }
        // Promotion pricing. With spec 10, external 8, count 5 and quota 3, the total shows 8×5 =
        // "40.00" and the struck-through comparison shows 10×3 = "30.00".
        if (bean.getType()==2||bean.getType()==24) {
            price.setText(mContext.getString(R.string.jg) + "€" + getPriceLength(bean.getExternalPrice() + ""));
            discount.setVisibility(View.VISIBLE);
            discount.setText("€" + realPrice);
            discount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            double count = discountPrice * Double.parseDouble(countView.getCount());
            realAllPrice.setText("€" + getPriceLength(count+""));
            discountAllPrice.setVisibility(View.VISIBLE);
            // only up to the quota is charged at the discounted price
            int curentCount;
            if(bean.getExternalQuota()>0&&Integer.parseInt(countView.getCount())>bean.getExternalQuota()){
                curentCount = bean.getExternalQuota();
            }
            else curentCount = Integer.parseInt(countView.getCount());
            double count2 = realPrice * Double.parseDouble(curentCount+"");
            discountAllPrice.setText("€" + getPriceLength(count2+""));
            discountAllPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        } else {
            // Regular pricing shows spec price × count and hides the strike-through fields. For
            // example, 2.5 × 3 gives "7.50".
            price.setText(mContext.getString(R.string.jg) + "€" + getPriceLength(realPrice + ""));
            discount.setVisibility(View.INVISIBLE);
            double count = realPrice * Double.parseDouble(countView.getCount());
            String realCount = "" + count;
            realAllPrice.setText("€" + getPriceLength(realCount));
            discountAllPrice.setVisibility(View.INVISIBLE);
        }
        // Advance specs replace the unit and total with `advancePrice` × count. Here the total
        // skips `getPriceLength`, so it shows the raw double text.
        if (bean.getAdvance() == 1) {
            double count = Double.valueOf(bean.getAdvancePrice()) * Double.parseDouble(countView.getCount());
            String realCount = "" + count;
            price.setText("€" + bean.getAdvancePrice());
            realAllPrice.setText("€" + realCount);
        }
        // Seckill pricing shows the external price with the spec price struck through. The struck
        // total is the spec price × count.
        if (bean.getType() == 4&&seckllType ==0) {
            discount.setVisibility(View.VISIBLE);
            discount.setText("€" + bean.getSpecPrice());
            discount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            price.setText(mContext.getString(R.string.msj) + ":€" + bean.getExternalPrice());
            discountAllPrice.setVisibility(View.VISIBLE);
            double count = realPrice * Double.parseDouble(countView.getCount()+"");
            String realCount = "" + count;
            discountAllPrice.setText("€" + getPriceLength(realCount));
            discountAllPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            double cou = Double.valueOf(bean.getExternalPrice()) * Double.valueOf(countView.getCount());
            String confirmFormat = "";
            realAllPrice.setVisibility(View.VISIBLE);
            // beyond the quota the regular spec price applies
            if (bean.getExternalQuota() > 0 && Integer.valueOf(countView.getCount()) > bean.getExternalQuota()) {
                double count2 = Double.valueOf(bean.getExternalPrice()) * Double.valueOf(bean.getExternalQuota());
                double count3 = Double.valueOf(bean.getSpecPrice()) * Double.valueOf(Integer.valueOf(countView.getCount()) - bean.getExternalQuota());
                confirmFormat = "" + (count2 + count3);
                realAllPrice.setText("€" + getPriceLength(confirmFormat));
            } else {
                confirmFormat = "" + getPriceLength(cou+"");
                realAllPrice.setText("€" + confirmFormat);
            }


        }


        // Stock 0 turns the button into the sold-out label, which the commit handler then refuses.
        if (bean.getNum() == 0) {
            state.setText(mContext.getString(R.string.ysq));

            state.setVisibility(View.VISIBLE);
            commit.setText(R.string.ymw);
            commit.setBackgroundColor(mContext.getResources().getColor(R.color.gray2));
        }

        // Stock from 1 to 5 shows a low-stock notice with the remaining count and keeps the button
        // active.
        if (bean.getNum() > 0&&bean.getNum()<=5) {
            state.setText(mContext.getString(R.string.kcjj)+"("+mContext.getString(R.string.sheng)+bean.getNum()+" "+mContext.getString(R.string.jiang)+")");
            state.setVisibility(View.VISIBLE);
            commit.setText(mContext.getString(R.string.qd));
            commit.setBackgroundColor(mContext.getResources().getColor(R.color.green));
        }
        if (bean.getNum() > 5) {
            state.setVisibility(View.INVISIBLE);
            commit.setText(mContext.getString(R.string.qd));
            commit.setBackgroundColor(mContext.getResources().getColor(R.color.green));
        }
    }

    /**
     * Spec-chip taps reprice through here; it adds nothing beyond `setPrice()`.
     */
    private void init(GoodsBean tm) {
        setPrice(tm);
    }

    /**
     * Requires a prior `show()`, since `dialog` is only created there.
     */
    public void dissMiss() {
        dialog.dismiss();
    }



    /**
     * Selects a spec from outside the dialog and reprices it, then asks the chip layout to mark
     * the matching spec name. `recyc` exists only after `show()`.
     */
    public void setItem(GoodsBean item) {
        chooseItem = item;
        setPrice(item);
        recyc.ininString(item.getSpecName());
    }

    /**
     * Receives the chosen spec's sku and the quantity text when commit passes its checks.
     */
    public interface Car {
        void addCar(String id, String count);
    }

    public Car car;
    /**
     * Appends zeros so the string always has a fractional part, then rounds half-up to two places.
     * For example, "12.345" becomes "12.345000", which rounds to "12.35", and "7" becomes "7.000",
     * which gives "7.00".
     */
    public String getPriceLength(String price){
        String amount = "";
        if(price.contains(".")){
            amount = price+"000";
        }else{
            amount = price+".000";
        }
        BigDecimal b = new BigDecimal(amount);
        return b.setScale(2, BigDecimal.ROUND_HALF_UP)+"";
    }
}
