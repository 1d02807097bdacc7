/*
 * Cart adapter that renders one row per shop and inflates a child row into the shop's container
 * for each of that shop's goods. It keeps two shared checkbox lists: boxes receives each shop
 * checkbox as it is bound, and box1s holds the item checkboxes, tagged with their shop id.
 * Checking a shop box sets every item box with the same tag, and each item box change is reported
 * through the Shop listener's setCount. Quantity and delete actions change nothing locally; they
 * only call addGwc or deleteItem on the listener.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.bean.TrolleyBean;
import nl.dalranor.app.mall.view.imageview.ImageUtils;
import nl.dalranor.app.mall.view.view.BatchCountView;
import nl.dalranor.app.mall.view.view.MyCheckb;

/**
 * 购物车二级适配器
 */

public class ShopAdapter extends CommonRecyclerAdapter<TrolleyBean.CarBean> {
    private static final String TAG = "ShopAdapter";
    private LinearLayout add;
    private CheckBox radioButtonShop;
    private TextView shopName;
    /**
     * Read when item rows are inflated, so a change made through setIsDelect shows only after the
     * rows are bound again.
     */
    private boolean delectState = false;
    private TextView tvCount;
    private TextView tvSum;
    /**
     * Receives delete, quantity and selection events, and every call site checks it for null
     * first.
     */
    public Shop shop;
    private boolean isAllSelect = true;
    //各商品的选择框，tag 为店铺 id
    public List<CheckBox> box1s = new ArrayList<>();
    /**
     * Shop checkboxes, with one appended on every convert call; setAllSelect sets them all.
     */
    public List<CheckBox> boxes = new ArrayList<>();

    public ShopAdapter(Context context, List<TrolleyBean.CarBean> data, int layoutID) {
        super(context, data, layoutID);
    }

    public List<CheckBox> getBox1s() {
        return box1s;
    }

    public List<CheckBox> getBoxes() {
        return boxes;
    }

    public interface Shop {
        void deleteItem(TrolleyBean.CarBean.GoodsBean goodsBean);

        void addGwc(String sku, String count);

        void setCount(TrolleyBean.CarBean.GoodsBean goodsBean, boolean isCheck);
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    @Override
    public void convert(ViewHolder holder, final TrolleyBean.CarBean item, int position) {
        radioButtonShop = holder.getView(R.id.radioButtonShop);
        shopName = holder.getView(R.id.shopName);
        add = holder.getView(R.id.add);
        tvCount = holder.getView(R.id.tv_count);
        tvSum = holder.getView(R.id.tv_sum);

        shopName.setText(item.getShop_name());
//要全选的确认状态
        boxes.add(radioButtonShop);
        Log.i(TAG, "convert: " + boxes.size());

        final List<TrolleyBean.CarBean.GoodsBean> goods = item.getGoods();

        radioButtonShop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                initShopId(item.getShop_id(), isChecked);
            }
        });

        // Total quantity across the shop's goods: quantities 2 and 3 give 5 in the count label.
        int count = 0;
        for (TrolleyBean.CarBean.GoodsBean good : goods) {
            count += good.getQty();
        }
        tvCount.setText("共" + count + "件商品  本店需付款: ");
        tvSum.setText("€" + getPriceLength(item.getShop_total_price() + ""));

        // Before the child rows are rebuilt, their old item checkboxes are removed from box1s, so
        // shop and select-all toggles no longer reach views that removeAllViews detaches.
        for (int i = 0; i < add.getChildCount(); i++) {
            MyCheckb oldBox = (MyCheckb) add.getChildAt(i).findViewById(R.id.rb_select);
            box1s.remove(oldBox.getBox());
        }
        add.removeAllViews();
        for (TrolleyBean.CarBean.GoodsBean good : goods) {
            View view = View.inflate(mContext, R.layout.fragment_trolley_item2, null);
            add.addView(view);
            init(good, view);
        }


    }

    /**
     * Tags are strings, so the id is turned into a string before comparing: shop id 7 becomes 7 +
     * "", which matches the tag "7". An item box set to a new state fires its own listener, which
     * reports the change to setCount.
     */
    private void initShopId(int shopId, boolean isCheck) {
        for (CheckBox box1 : box1s) {
            if (box1.getTag().toString().equals(shopId + "")) {
                box1.setChecked(isCheck);
            }
        }

    }

    private void init(final TrolleyBean.CarBean.GoodsBean carBean, View view) {
        MyCheckb selectBox = (MyCheckb) view.findViewById(R.id.rb_select);
        SimpleDraweeView shopImage = (SimpleDraweeView) view.findViewById(R.id.simpleDraweeView);
        TextView shopName = (TextView) view.findViewById(R.id.tv_shop_name);
        TextView tvWeight = (TextView) view.findViewById(R.id.tv_shop_weight);
        TextView tvPrice = (TextView) view.findViewById(R.id.tv_shop_price);
        TextView tvState = (TextView) view.findViewById(R.id.tv_shop_state);
        ImageView ivDelect = (ImageView) view.findViewById(R.id.iv_delect);
        final BatchCountView batchCountView = (BatchCountView) view.findViewById(R.id.batchCountView);

        selectBox.getBox().setTag(carBean.getShop_id() + "");
        box1s.add(selectBox.getBox());
        batchCountView.setText(carBean.getQty());

        // Delete mode swaps the quantity counter for the delete icon, so a row offers either count
        // editing or removal.
        if (delectState) {
            ivDelect.setVisibility(View.VISIBLE);
            batchCountView.setVisibility(View.GONE);

        } else {
            ivDelect.setVisibility(View.GONE);

            batchCountView.setVisibility(View.VISIBLE);

        }

        ivDelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shop != null) {
                    shop.deleteItem(carBean);
                }

            }
        });
        batchCountView.getTextListener(new BatchCountView.TextListener() {
            @Override
            public void add() {
                // If the current count is above 200, a toast is shown and nothing is sent.
                // Otherwise the listener is asked to set the count one higher, so "5" sends "6".
                // Integer.valueOf throws on non-numeric text.
                if (Integer.valueOf(batchCountView.getCount()) > 200) {
                    Toast.makeText(mContext, "最大购买数量为200", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if (shop != null) {
                        shop.addGwc(carBean.getSku() + "", (Integer.valueOf(batchCountView.getCount()) + 1) + "");

                    }
                }


            }

            @Override
            public void subtract() {

                if (shop != null) {
                    // The lower bound is checked by comparing the text with "1"; any other value
                    // sends the count minus one, so "4" sends "3".
                    if (batchCountView.getCount().equals("1")) {
                        Toast.makeText(mContext, "最少购买数量为1", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        shop.addGwc(carBean.getSku() + "", (Integer.valueOf(batchCountView.getCount()) - 1) + "");

                    }

                }
            }

            @Override
            public void textChangeListener(String option) {
                // Typed values up to 200 are forwarded unchanged as the new quantity.
                if (Integer.valueOf(option) > 200) {
                    Toast.makeText(mContext, "最大购买数量为200", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if (shop != null) {
                        shop.addGwc(carBean.getSku() + "", option + "");

                    }
                }


            }
        });


        ImageUtils.assignLoad("https://shop-images.example" + carBean.getMajor_photo(), shopImage, 100, 100);
        shopName.setText(carBean.getCn_name());
        tvWeight.setText(carBean.getSpec_name());
        tvPrice.setText("€" + getPriceLength(carBean.getPrice()));
        if (carBean.getIs_recommend() == 1) {
            tvState.setVisibility(View.VISIBLE);
        } else {
            tvState.setVisibility(View.GONE);
        }
        // Each item box reports its new state to setCount, including changes made by initShopId
        // and setAllSelect.
        selectBox.getBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (shop != null) {
                    //单选框
                    shop.setCount(carBean, isChecked);
                }

            }
        });


    }

    /**
     * Appends zeros so the string always has a fractional part, then rounds half up to two places
     * with BigDecimal. For example, "12.5" becomes "12.5000" and then "12.50", "7" becomes "7.000"
     * and then "7.00", and "3.456" becomes "3.46". Non-numeric text makes the BigDecimal
     * constructor throw.
     */
    public String getPriceLength(String price) {
        if (price.contains(".")) {
            price += "000";
        } else {
            price += ".000";

        }
        BigDecimal bg = new BigDecimal(price);
        price = bg.setScale(2, BigDecimal.ROUND_HALF_UP) + "";
        return price + "";
    }

    public void setIsDelect(boolean isDelect) {
        this.delectState = isDelect;

    }

    /**
     * Item boxes are set first and shop boxes second. Because setChecked notifies listeners only
     * on a real change, a shop box that flips also applies the same state again to its item boxes
     * through initShopId.
     */
    public void setAllSelect(boolean allSelect) {

        for (CheckBox box1 : box1s) {
            box1.setChecked(allSelect);
        }
        for (CheckBox box1 : boxes) {
            box1.setChecked(allSelect);
        }
    }

}
