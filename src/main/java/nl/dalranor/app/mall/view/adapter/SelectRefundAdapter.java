/*
 * Binds each order item to a refund-selection row showing its image, name, spec, quantity, badges
 * and a price that depends on the order's coupon and the item's dId. Rows with status 1 get a
 * checkbox tagged with the order item id and kept in boxes, so a caller can read the checked items
 * through getBoxes. Every check change calls the Notify callback registered through getNotify.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.beanTwo.DataListBeans;
import nl.dalranor.app.mall.model.beanTwo.OrderItemBeans;
import nl.dalranor.app.mall.utils.Constant;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

public class SelectRefundAdapter extends CommonRecyclerAdapter<DataListBeans.ItemBean> {
    public SelectRefundAdapter(Context context, List<DataListBeans.ItemBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }
    public Notify notify;
   public interface Notify{
        void tongzing();
    }
    TextView zhe;
    TextView zhePrice;
    CheckBox checkBox;
    ImageView tvImg;
    TextView tvName;
    TextView tvPrice,tvState, tvCount, tvSpec, advance, shopState;

    /**
     * Gets the checkbox of every status-1 row on each bind. A recycled holder replaces its earlier
     * entry, so each box appears at most once.
     */
    List<CheckBox> boxes = new ArrayList<>();

    public List<CheckBox> getBoxes() {
        return boxes;
    }

    OrderItemBeans orderItemBeans;

    /**
     * Keeps the order so convert can read the coupon of its first order. The other constructor
     * leaves it null, and then the coupon branch is skipped.
     */
    public SelectRefundAdapter(Context context, List<DataListBeans.ItemBean> mDatas, OrderItemBeans bean, int layoutId) {
        super(context, mDatas, layoutId);
        orderItemBeans = bean;
    }

    @Override
    public void convert(ViewHolder holder, DataListBeans.ItemBean item, int pos) {
        zhe = holder.getView(R.id.tv_zhe);
        zhePrice = holder.getView(R.id.tv_price2);
        checkBox = (CheckBox) holder.getView(R.id.check);
        tvImg = (ImageView) holder.getView(R.id.tv_img);
        tvName = (TextView) holder.getView(R.id.tv_name);
        tvSpec = (TextView) holder.getView(R.id.tv_spec);
        tvPrice = (TextView) holder.getView(R.id.tv_price);
        tvState = (TextView) holder.getView(R.id.tv_state);
        tvCount = (TextView) holder.getView(R.id.tv_count);
        advance = (TextView) holder.getView(R.id.tv_advance);
        shopState = (TextView) holder.getView(R.id.tv_shop_state);


        //是否预售
        if (item.getAId() > 0) {
            advance.setVisibility(View.VISIBLE);
        } else {
            advance.setVisibility(View.GONE);
        }
        // Removal comes before the status test, so a box now showing a row without status 1 also
        // drops out of the list.
        boxes.remove(checkBox);
        if (item.getStatusId() == 1) {
            checkBox.setVisibility(View.VISIBLE);
            // The tag holds the order item id from the last bind. Rebinding the same item keeps
            // the user's check, while a holder reused for another item starts unchecked.
            if (checkBox.getTag() == null || !checkBox.getTag().equals(item.getOrderItemId())) {
                checkBox.setChecked(false);
            }
            checkBox.setTag(item.getOrderItemId());
            boxes.add(checkBox);
            tvState.setVisibility(View.INVISIBLE);
        } else {
            checkBox.setVisibility(View.INVISIBLE);
            checkBox.setChecked(false);
            checkBox.setTag(null);
            tvState.setVisibility(View.VISIBLE);
        }
        String s;
        // A value containing "http" is used as is. Any other value is treated as a path and joined
        // to Constant.URL.
        if (item.getPhotoUrl().contains("http")) {
            s = item.getPhotoUrl();
        } else {
            s = Constant.URL + item.getPhotoUrl();
        }
        Glide.with(mContext).load(s).into(tvImg);
        tvName.setText(item.getCnName());
        tvSpec.setText(item.getSpecName());
        tvPrice.setText("€" + item.getPriceEur());
        tvCount.setText("x " + item.getQuantity());

        if (item.getDId() != 0) {
            shopState.setVisibility(View.VISIBLE);
        } else {
            shopState.setVisibility(View.GONE);
        }
        //判断满减
        if (orderItemBeans != null && orderItemBeans.getOrder().get(0).getCouponBeans() != null && orderItemBeans.getOrder().get(0).getCouponBeans().getTypeId() == 2) {
            Double p = Double.valueOf(item.getCouponFee());
            if (p > 0) {
                zhe.setVisibility(View.VISIBLE);
                zhePrice.setVisibility(View.VISIBLE);
                // Example: practical price 20, coupon fee 4 and quantity 2 give (20 - 4) / 2 =
                // 8.0, shown as €8.00 beside the struck-through list price.
                Double aaa = Double.valueOf(item.getPracticalPrice()) - Double.valueOf(item.getCouponFee());
                tvPrice.setText("€" + getPriceLength(aaa / item.getQuantity() + ""));
                zhePrice.setText("€" + getPriceLength(item.getPriceEur()+""));
                zhePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        } else {
            zhe.setVisibility(View.GONE);
            zhePrice.setVisibility(View.GONE);
            tvPrice.setText("€" + getPriceLength(item.getPriceEur() + ""));
        }
        // Runs after the coupon step, so for a row with a dId the per-unit practical price
        // replaces any price set above. For example, 9 / 3 = 3.0 is shown as €3.00.
        if (item.getDId() != 0) {
            Double aaa = Double.valueOf(item.getPracticalPrice()) / item.getQuantity();
            tvPrice.setText("€" + getPriceLength(aaa + ""));
        }
        // The listener is replaced on every bind. The previous bind's listener is still attached
        // when the box is unchecked earlier in this method, so those resets also reach tongzing.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (notify!=null){
                    notify.tongzing();
                }
            }
        });

    }

    /**
     * Stores the callback despite the name. Passing null stops notifications.
     */
    public void getNotify(Notify notify1){
        notify = notify1;
    }


    /**
     * Rounds half-up to two decimals, and the padded zeros never change the value. Example: "12.5"
     * becomes "12.5000" and then "12.50", "7" becomes "7.000" and then "7.00", and "3.456" becomes
     * "3.46".
     */
    public String getPriceLength(String s){
        String v;
        if (s.contains(".")){
            v = s + "000";
        }else {
            v = s + ".000";
        }
        BigDecimal b = null;
        b = new BigDecimal(v);
        return  ""+b.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

}
