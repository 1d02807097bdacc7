/*
 * Shows a bottom-anchored purchase sheet for one product: show() builds the dialog and looks up
 * its views once, then setData() fills the name, the image and one tappable label per spec entry
 * each time the sheet is shown. The chosen spec (the first one by default) and the count in the
 * count view feed setPrice(), which redraws unit price, totals, quota and stock state; every count
 * change and spec switch goes back through it. The commit button hands the chosen spec's sku and
 * the count to the Car callback set by initCar(), and is blocked when stock is zero or the count
 * is empty or zero.
 */
package nl.dalranor.app.mall.view.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;

import java.math.BigDecimal;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.fastBean.DataItem;
import nl.dalranor.app.mall.model.fastBean.SpecItem;
import nl.dalranor.app.mall.utils.Um;
import nl.dalranor.app.mall.view.imageview.ImageUtils;
import nl.dalranor.app.mall.view.view.BatchCountView;
import nl.dalranor.app.mall.view.view.SpeFlowLayout;

public class AddDialog {
    private static final String TAG = "AddDialog";
    /**
     * Built lazily on the first show() and reused afterwards, so the view fields below stay null
     * until then.
     */
    private AlertDialog dialog;
    private LayoutInflater mInflater;
    private TextView name;
    private TextView qouta,state;
    private Button commit;
    private TextView discount, price;
    private SimpleDraweeView img;
    private TextView realAllPrice,discountAllPrice;
    private DataItem item;
    private BatchCountView countView;
    /**
     * The spec that the price and commit logic act on; setData() resets it to the first spec on
     * every show.
     */
    private SpecItem chooseItem;
    private View view;
    private Context mContext;
    private SpeFlowLayout recyc;
    /**
     * Recomputed from the chosen spec on each setPrice() call; they carry nothing over between
     * calls.
     */
    private double realPrice = 0, discountPrice = 0;
    public AddDialog(DataItem item, Context mContext) {
        this.item = item;
        this.mContext = mContext;
        Um.CarCount(mContext, this.item.getCnName());
    }

    /**
     * Receives the add-to-cart request; it stays null unless initCar() is called, and then commit
     * does nothing.
     */
    public Car car;

    public void initCar(Car car) {
        this.car = car;
    }

    public void show() {
        if (dialog == null) {
            // The inflater is taken here, inside the one-time setup, because setData() needs it
            // for the spec labels.
            mInflater = LayoutInflater.from(mContext);
            view = View.inflate(mContext, R.layout.adialog_gwc, null);
            state=(TextView) view.findViewById(R.id.tv_state);
            recyc = (SpeFlowLayout) view.findViewById(R.id.recyc);
            name = (TextView) view.findViewById(R.id.name);
            qouta = (TextView) view.findViewById(R.id.qouta);
            commit = (Button) view.findViewById(R.id.commit);
            img = (SimpleDraweeView) view.findViewById(R.id.img);
            countView = (BatchCountView) view.findViewById(R.id.count);
            realAllPrice=(TextView)view.findViewById(R.id.real_price);
            discountAllPrice=(TextView)view.findViewById(R.id.discount_price);
            discount = (TextView) view.findViewById(R.id.tv_disount);
            price = (TextView) view.findViewById(R.id.tv_price);
            dialog = new AlertDialog.Builder(mContext).setContentView(view)
                    .formBottom(true)
                    .fullWidth()
                    .setCancelable(true)
                    .create();
        }
        // Runs on every show, not just the first, so a reopened sheet is refilled from the item
        // and its count listeners are set again.
        setData();
        dialog.show();
    }

    private void setData() {
        ImageUtils.assignLoad(
                "https://shop.example"+item.getMajorPhoto(), img, 200, 200);
        name.setText(item.getCnName());
        // Clears labels left from a previous show so each spec appears once.
        recyc.removeAllViews();
        for (final SpecItem tm : item.getSpec()) {
            final TextView tv = (TextView) mInflater
                    .inflate(R.layout.item_guige, recyc, false);
            tv.setText(tm.getSpecName());
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label passes itself to the layout first; the spec only changes when the
                    // layout holds more than one label, and then init() resets the count to 1.
                    recyc.initGui(tv);
                    if (recyc.getChildCount() > 1) {
                        chooseItem=tm;
                        init(tm);
                    }
                }
            });
            recyc.addView(tv);
        }
        recyc.initNpc();
        // Assumes getSpec() has at least one entry; an empty list fails here.
        chooseItem=item.getSpec().get(0);
        setPrice(item.getSpec().get(0));
        countView.getTextListener(new BatchCountView.TextListener() {
            @Override
            public void textChangeListener(String s) {
                // Empty text is ignored so the price is not recomputed from a blank count.
                if (s.length() > 0) {
                    // Typed counts above 200 are forced back to 200, e.g. "250" becomes 200 with
                    // the ccxz toast.
                    if (Integer.valueOf(s) > 200) {
                        countView.setText(200);
                        Toast.makeText(mContext, mContext.getString(R.string.ccxz), Toast.LENGTH_SHORT).show();
                    }
                    if (s.length() > 1) {
                        // A multi-digit count that starts with zero, such as "05", is reset to 1.
                        if (s.substring(0, 1).equals("0")) {
                            countView.setText(1);
                            Toast.makeText(mContext, mContext.getString(R.string.zsgm), Toast.LENGTH_SHORT).show();
                        }
                    }
                    setPrice(chooseItem);
                }
            }

            @Override
            public void add() {
                // A quota of 0 means no per-order limit; otherwise an add past it is refused, e.g.
                // quota 3 with count 3 gives 4 > 3 and shows the mdxg toast without changing the
                // count.
                if (chooseItem.getQouta()!=0){
                    if (Integer.valueOf(countView.getCount())+1>chooseItem.getQouta()){
                        String s = String.format(mContext.getString(R.string.mdxg), ""+chooseItem.getQouta());
                        Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    setPrice(chooseItem);
                }
                // 200 is the hard ceiling, matching the typed-text check above.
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
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setPrice() puts the ymw text on the button when stock is zero, so this text
                // check is what blocks ordering a spec with no stock.
                if (commit.getText().toString().contains(mContext.getString(R.string.ymw))){
                    Toast.makeText(mContext, ""+mContext.getString(R.string.ysq), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Refuses an empty or "0" count; any other value is passed to the callback as the
                // raw text.
                if (countView.getCount().equals("")||countView.getCount().equals("0")){
                    Toast.makeText(mContext, ""+mContext.getString(R.string.gmsl), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (car != null) {
                    car.addCar(chooseItem.getSku()+"", countView.getCount());
                }
            }
        });
    }
    /**
     * Redraws quota, prices, totals and stock state for the given spec using the current count;
     * totals parse the count text as a double, so the count view must hold a number.
     */
    public void setPrice(SpecItem item){
        if (item==null)return;
        if (item.getQouta()==0){
            qouta.setVisibility(View.GONE);
        }else {
            qouta.setVisibility(View.VISIBLE);
            String  s = String.format(mContext.getString(R.string.mdxg), ""+item.getQouta());
            qouta.setText(s);

        }
        realPrice = Double.parseDouble(item.getSpecPrice());
        //设置折扣价
        discountPrice = 0;
        // discountPrice is reset to 0 just above so a spec without a discount string does not keep
        // the previous spec's value; a parsed 0 also counts as no discount.
        if (item.getDiscountPrice().length() > 0) {
            discountPrice =Double.parseDouble((String)item.getDiscountPrice());
        }
        // With a discount the discounted values lead and the regular ones are struck through:
        // price 10, discount 8 and count 2 show €8.00 each, €10.00 struck, total €16.00 and €20.00
        // struck.
        if (discountPrice != 0) {
            price.setText(mContext.getString(R.string.jg)+"€" + getPriceLength(discountPrice + ""));
            discount.setVisibility(View.VISIBLE);
            discount.setText("€" + getPriceLength(realPrice + ""));
            discount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            double discountTotal = discountPrice * Double.parseDouble(countView.getCount());
            realAllPrice.setText("€"+getPriceLength(discountTotal + ""));
            discountAllPrice.setVisibility(View.VISIBLE);
            double realTotal = realPrice * Double.parseDouble(countView.getCount());
            discountAllPrice.setText("€"+getPriceLength(realTotal + ""));
            discountAllPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        } else {
            price.setText(mContext.getString(R.string.jg)+"€" + getPriceLength(realPrice + ""));
            discount.setVisibility(View.INVISIBLE);
            double realTotal = realPrice * Double.parseDouble(countView.getCount());
            realAllPrice.setText("€"+getPriceLength(realTotal + ""));
            discountAllPrice.setVisibility(View.INVISIBLE);
        }
        // A spec with advance == 1 overrides the price and total just set with the advance price,
        // unformatted: "15" with count 2 shows €15 and €30.0.
        if (item.getAdvance()==1){
            double aprice=Double.valueOf(item.getAdvancePrice())* Double.parseDouble(countView.getCount());
            price.setText("€" +item.getAdvancePrice() );
            realAllPrice.setText("€"+aprice);
        }

        //设置现货还是期货
        if (item.getNum()==0){
            // Zero stock switches the state line and the button to the gray ymw state.
            state.setText(mContext.getString(R.string.ysq));
            state.setVisibility(View.VISIBLE);
            commit.setText(mContext.getString(R.string.ymw));
            commit.setBackgroundColor(mContext.getResources().getColor(R.color.gray2));
        }
        // Stock of 1 to 5 shows the remaining number in the state line, and above 5 the state line
        // is hidden; a negative number matches none of the three branches, leaving the previous
        // state and button as they were.
        if (item.getNum()>0&&item.getNum()<=5){
            state.setText(mContext.getString(R.string.kcjj)+"("+mContext.getString(R.string.sheng)+""+item.getNum()+""+mContext.getString(R.string.jiang)+")");
            state.setVisibility(View.VISIBLE);
            commit.setText(mContext.getString(R.string.qd));
            commit.setBackgroundColor(mContext.getResources().getColor(R.color.green));
        }
        if (item.getNum()>5){
            state.setVisibility(View.INVISIBLE);
            commit.setText(mContext.getString(R.string.qd));
            commit.setBackgroundColor(mContext.getResources().getColor(R.color.green));
        }
    }
    /**
     * Used on a spec switch: the count returns to 1 before prices are redrawn for the new spec.
     */
    private void init(SpecItem chooseItem) {
        countView.setText(1);
        setPrice(chooseItem);
    }
    /**
     * Only valid after show(), since the dialog is created there.
     */
    public void dissMiss() {
        dialog.dismiss();
    }

    /**
     * Pads the fraction with zeros and rounds half up to two places: "12.5" becomes "12.5000" then
     * "12.50", "3" becomes "3.000" then "3.00", and "12.345" becomes "12.35".
     */
    public String getPriceLength(String s) {
        if (s.contains(".")) {
            s = s + "000";
        } else {
            s = s + ".000";
        }
        BigDecimal bigDecimal = new BigDecimal(s);
        BigDecimal bigDecimal1 = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bigDecimal1 + "";
    }

    /**
     * 加入购物车的回调，里面需要sku编号，以及数量
     */
    public interface Car {
        /**
         * Called from the commit button with the sku converted to a string and the count text as
         * entered.
         */
        void addCar(String sku, String number);

    }


}
