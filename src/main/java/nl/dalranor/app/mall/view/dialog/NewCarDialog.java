/*
 * Shows a bottom sheet where the user picks one spec of a product and a quantity, then hands the
 * choice to a cart callback. `show()` builds the dialog once, then each call reruns `setData`.
 * `setData` loads the image and builds one chip per spec. It selects the first spec and wires the
 * quantity and commit listeners. The shared field `chooseItem` holds the selected spec, which the
 * count listener, `setPrice` and the commit button all read. `setPrice` redraws every price, badge
 * and stock label from that spec and the current count. `initCar` must be called before commit is
 * tapped, because commit calls `car.addCar` without a check.
 */
package nl.dalranor.app.mall.view.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.math.BigDecimal;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.bean.ExternalBean;
import nl.dalranor.app.mall.bean.GoodDataBean;
import nl.dalranor.app.mall.bean.GoodsBean;
import nl.dalranor.app.mall.utils.Constant;
import nl.dalranor.app.mall.view.view.BatchCountView;
import nl.dalranor.app.mall.view.view.SpeFlowLayout;

public class NewCarDialog {
    private TextView gratis;
    private static final String TAG = "AddDialog";
    private View view;
    private Context mContext;
    private LayoutInflater mInflater;
    private AlertDialog dialog;
    private SpeFlowLayout recyc;
    private TextView name;
    private Button commit;
    private ImageView img;
    private BatchCountView countView;
    /**
     * `realPrice` and `discountPrice` are unit prices parsed in `setPrice`. `discountPrice` is
     * only overwritten when the spec has a non-empty external price; otherwise it keeps the last
     * value parsed.
     */
    private double realPrice = 0;
    private double discountPrice = 0;
    private TextView price;
    private TextView discountAllPrice;
    private TextView realAllPrice;
    private TextView discount;
    private GoodDataBean item;
    private TextView state;
    private TextView qouta;
    public Car car;
    /**
     * Receives the chosen spec's sku and the count text when commit is tapped on an in-stock spec.
     */
    public interface Car {
        void addCar(String sku, String num);
    }

    /**
     * The spec currently selected. Each `setData` resets it to the first spec, and tapping a chip
     * sets it to that chip's spec.
     */
    private GoodsBean chooseItem;

    public NewCarDialog(GoodDataBean item, Context context) {
        this.item = item;
        mContext = context;
    }


    public void initCar(Car car) {
        this.car = car;
    }

    public void show() {
        // Views and the dialog are built only on the first call. Later calls reuse them, but
        // `setData` still rebuilds the chips and listeners every time.
        if (dialog == null) {
            mInflater = LayoutInflater.from(mContext);
            view = View.inflate(mContext, R.layout.adialog_new_car, null);
            gratis = view.findViewById(R.id.gratis);
            state = view.findViewById(R.id.tv_state);
            recyc = view.findViewById(R.id.recyc);
            name = view.findViewById(R.id.name);
            qouta = view.findViewById(R.id.qouta);
            commit = view.findViewById(R.id.commit);
            img = view.findViewById(R.id.img);
            countView = view.findViewById(R.id.count);
            realAllPrice = view.findViewById(R.id.real_price);
            discountAllPrice = view.findViewById(R.id.discount_price);
            discount = view.findViewById(R.id.tv_disount);
            price = view.findViewById(R.id.tv_price);


            dialog = new AlertDialog.Builder(mContext)
                    .setContentView(view)
                    .formBottom(true)//设置弹窗方向
                    .fullWidth()
                    .setCancelable(true)
                    .create();
        }
        setData();
        dialog.show();
    }


    private void setData() {
        // Photo paths that contain "http" are loaded as given. Any other path gets `Constant.URL`
        // prepended.
        if (item.getMajorPhoto().contains("http")) {
            Glide.with(mContext).load(item.getMajorPhoto()).apply(getRequestOptions()).into(img);
        } else {
            Glide.with(mContext).load(Constant.URL + item.getMajorPhoto()).apply(getRequestOptions()).into(img);
        }

        name.setText(item.getCnName());
        // Clears the old chips so that repeated `show()` calls don't add duplicate chips.
        recyc.removeAllViews();
        for (GoodsBean tm : item.getGoods()) {
            TextView tv = (TextView) mInflater.inflate(R.layout.item_guige, recyc, false);
            tv.setText(tm.getSpecName());
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyc.initGui(tv);
                    // The selection only changes when there is more than one chip. With a single
                    // spec, a tap leaves `chooseItem` and the count unchanged.
                    if (recyc.getChildCount() > 1) {
                        chooseItem = tm;
                        init(tm);
                    }
                }
            });
            recyc.addView(tv);
        }

        recyc.initNpc();

        // Requires `getGoods()` to be non-empty; an empty list makes `get(0)` throw. The first
        // spec is priced with whatever count the view currently holds.
        chooseItem = item.getGoods().get(0);
        setPrice(item.getGoods().get(0));
        countView.getTextListener(new BatchCountView.TextListener() {
            @Override
            public void textChangeListener(String qty) {
                // Empty text is skipped, so clearing the field neither parses nor reprices.
                if (qty.length() > 0) {
                    //最多200
                    if (Integer.valueOf(qty) > 200) {
                        // For example, typing 250 sets the count back to 200 and shows the limit
                        // toast.
                        countView.setText(200);
                        Toast.makeText(mContext, mContext.getString(R.string.ccxz), Toast.LENGTH_SHORT).show();
                    }

                    // A quota of 0 means no per-spec limit. With a quota of 3, typing 5 sets the
                    // count to 3.
                    if (chooseItem.getQouta() != 0 && Integer.valueOf(qty) > chooseItem.getQouta()) {
                        countView.setText(chooseItem.getQouta());
                        String q = String.format(mContext.getString(R.string.mdxg), chooseItem.getQouta() + "");
                        Toast.makeText(mContext, q, Toast.LENGTH_SHORT).show();
                    }

                    //输入00200
                    if (qty.length() > 1 && qty.substring(0, 1).equals("0")) {
                        countView.setText(1);
                        Toast.makeText(mContext,mContext.getString(R.string.zsgm) + "", Toast.LENGTH_SHORT).show();
                    }
                    // Reprices using the count after any of the corrections above.
                    setPrice(chooseItem);
                }
            }

            @Override
            public void add() {
                // Checks the spec quota first. With a quota of 2 and a count of 2, the plus button
                // only shows the toast and returns.
                if (chooseItem.getQouta() != 0) {
                    if (Integer.valueOf(countView.getCount()) + 1 > chooseItem.getQouta()) {
                        String q = String.format(mContext.getString(R.string.mdxg), chooseItem.getQouta() + "");
                        Toast.makeText(mContext,q, Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        setPrice(chooseItem);
                    }
                }

                // The hard cap of 200 also applies when there is no quota. Below it, the count
                // goes up by one and the prices are redrawn.
                if (Integer.valueOf(countView.getCount()) == 200) {
                    Toast.makeText(mContext, mContext.getString(R.string.ccxz), Toast.LENGTH_SHORT).show();
                } else {
                    countView.setText(Integer.valueOf(countView.getCount()) + 1);
                    setPrice(chooseItem);
                }
            }

            @Override
            public void subtract() {
                // The count never drops below 1; at 1 the minus button only shows a toast.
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
                // A spec with stock 0 cannot be committed; the user sees the sold-out toast
                // instead.
                if (chooseItem.getNum() == 0) {
                    Toast.makeText(mContext, mContext.getString(R.string.ysq), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The numeric sku is turned into a string, and the count is passed as the view's
                // text.
                car.addCar(chooseItem.getSku() + "", countView.getCount());
            }
        });
    }


    /**
     * Runs after another spec is tapped: the count resets to 1 and the new spec is priced.
     */
    private void init(GoodsBean goodsBean) {
        countView.setText(1);
        setPrice(goodsBean);
    }


    /**
     * The blocks run in order and later ones overwrite earlier text. The order is: gift badge,
     * presale badge, quota label, price by type, presale price, type 4 price, stock state. A null
     * spec leaves the view untouched.
     */
    public void setPrice(GoodsBean goodsBean) {
        if (goodsBean == null)
            return;
        ExternalBean externalBean = goodsBean.getExternalBean();

        if (externalBean != null && externalBean.getRule() != null) {
            if (externalBean.getRule().getGoodsNum() != null) {
                gratis.setVisibility(View.VISIBLE);
                // For example, goodsNum 2 and giftNum 1 give the badge text "2+1 Gratis".
                gratis.setText(externalBean.getRule().getGoodsNum()+"+"+ externalBean.getRule().getGiftNum()+" Gratis");
            } else {
                gratis.setVisibility(View.GONE);
            }
        } else {
            gratis.setVisibility(View.GONE);
        }

        // A presale spec (`getAdvance()` == 1) replaces the badge text and colours. Otherwise only
        // the visibility is set again; the text stays from the block above.
        if (goodsBean.getAdvance() == 1) {
            gratis.setVisibility(View.VISIBLE);
            gratis.setText(mContext.getString(R.string.advance));
            gratis.setTextColor(mContext.getResources().getColor(R.color.cuxiao));
            gratis.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            if (externalBean != null && externalBean.getRule() != null) {
                if (externalBean.getRule().getGoodsNum() != null) {
                    gratis.setVisibility(View.VISIBLE);
                } else {
                    gratis.setVisibility(View.GONE);
                }
            } else {
                gratis.setVisibility(View.GONE);
            }
        }

        if (goodsBean.getQouta() == 0) {
            qouta.setVisibility(View.GONE);
        } else {
            qouta.setVisibility(View.VISIBLE);
            String q = String.format(mContext.getString(R.string.mdxg), goodsBean.getQouta() + "");
            qouta.setText(q);
        }
        // `specPrice` must parse as a double. `externalPrice` is parsed only when it is non-empty.
        realPrice = Double.parseDouble(goodsBean.getSpecPrice());
        if (goodsBean.getExternalPrice().length() > 0) {
            discountPrice = Double.parseDouble(goodsBean.getExternalPrice());
        }

        // For type 2: with external price 8, spec price 10 and count 3, the unit shows €8.00 with
        // €10.00 struck through. The total is €24.00, with €30.00 struck through.
        if (goodsBean.getType() == 2) {
            price.setText(mContext.getString(R.string.jg) + "€" + getPriceLength(goodsBean.getExternalPrice() + ""));
            discount.setVisibility(View.VISIBLE);
            discount.setText("€" + getPriceLength(realPrice + ""));
            discount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            double discountTotal = discountPrice * Double.parseDouble(countView.getCount());
            realAllPrice.setText("€" + getPriceLength(discountTotal + ""));

            discountAllPrice.setVisibility(View.VISIBLE);
            double realPriceTotal = realPrice * Double.parseDouble(countView.getCount());
            discountAllPrice.setText("€" + getPriceLength(realPriceTotal + ""));
            discountAllPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        } else {//普通规格用这个
            // Other types show only the spec price. For example, 4.5 × 2 shows €9.00, and both
            // discount labels are hidden.
            price.setText(mContext.getString(R.string.jg) + "€" + getPriceLength(realPrice + ""));
            discount.setVisibility(View.INVISIBLE);
            double realPriceTotal = realPrice * Double.parseDouble(countView.getCount());
            realAllPrice.setText("€" + getPriceLength(realPriceTotal + ""));

            discountAllPrice.setVisibility(View.INVISIBLE);
        }

        if (goodsBean.getAdvance() == 1) {//advance预购
            // Presale replaces the unit price and the total with unformatted values. For example,
            // advancePrice "5" and count 2 show "€5" and "€10.0".
            double total = (Double.valueOf(goodsBean.getAdvancePrice())) * Double.parseDouble(countView.getCount());
            price.setText("€" + goodsBean.getAdvancePrice());
            realAllPrice.setText("€" + total);
        }


        // Type 4 applies only when externalPrice > 0. An empty externalPrice is skipped.
        if (goodsBean.getType() == 4) {
            // For example, spec price 10, external price 7.5 and count 2 give a struck-through
            // €20.00 and a total of €15.00. The unit labels are shown as the raw strings.
            if (goodsBean.getExternalPrice().length() > 0 && Double.valueOf(goodsBean.getExternalPrice()) > 0) {
                discount.setVisibility(View.VISIBLE);
                discount.setText("€" + goodsBean.getSpecPrice());
                discount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                price.setText(mContext.getString(R.string.msj) + ":" + "€" + goodsBean.getExternalPrice());
                discountAllPrice.setVisibility(View.VISIBLE);
                double realAllPriceDouble = Double.valueOf(goodsBean.getSpecPrice()) * Double.valueOf(countView.getCount());
                discountAllPrice.setText("€" + getPriceLength(realAllPriceDouble+""));
                discountAllPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                double disCount = Double.valueOf(goodsBean.getExternalPrice()) * Double.valueOf(countView.getCount());
                realAllPrice.setVisibility(View.VISIBLE);
                realAllPrice.setText("€" + getPriceLength(disCount+""));
            }
        }

        // Stock 0 shows the sold-out state and a grey button. Stock 1 to 5 shows how many are left
        // with a green button. Above 5 the state label is hidden. A negative stock matches none of
        // these blocks and keeps the previous state.
        if (goodsBean.getNum() == 0) {
            state.setText(mContext.getString(R.string.ysq));
            state.setVisibility(View.VISIBLE);
            commit.setText(mContext.getString(R.string.ymw));
            commit.setBackgroundColor(mContext.getResources().getColor(R.color.gray2));
        }

        if (goodsBean.getNum() > 0 && goodsBean.getNum() <= 5) {
            state.setText(mContext.getString(R.string.kcjj) + "(" + mContext.getString(R.string.sheng) + goodsBean.getNum() + mContext.getString(R.string.jiang) + ")");
            state.setVisibility(View.VISIBLE);
            commit.setText(mContext.getString(R.string.qd));
            commit.setBackgroundColor(mContext.getResources().getColor(R.color.green));
        }

        if (goodsBean.getNum() > 5) {
            state.setVisibility(View.INVISIBLE);
            commit.setText(mContext.getString(R.string.qd));
            commit.setBackgroundColor(mContext.getResources().getColor(R.color.green));
        }
    }

    /**
     * Requires a prior `show()`, since `dialog` is only created there.
     */
    public void dissMiss() {
        dialog.dismiss();
    }

    /**
     * Pads the text with zeros so it always has a fraction, then rounds half-up to 2 decimals. For
     * example, "12.345" becomes 12.35 and "7" becomes "7.000", which gives 7.00.
     */
    public String getPriceLength(String price) {
        String s;
        if (price.contains(".")) {
            s = price + "000";
        } else {
            s = price + ".000";
        }
        return new BigDecimal(s).setScale(2, BigDecimal.ROUND_HALF_UP) + ""; // 保留2位小数
    }

    /**
     * The same drawable is used for the placeholder and the error image. Memory and full disk
     * caching stay on, and the image is fit-centred.
     */
    private RequestOptions getRequestOptions() {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.moren);
        requestOptions.error(R.drawable.moren);
        requestOptions.skipMemoryCache(false);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.fitCenter();
        return requestOptions;
    }
}
