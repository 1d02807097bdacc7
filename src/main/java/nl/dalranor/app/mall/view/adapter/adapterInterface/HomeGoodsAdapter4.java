/*
 * Binds DataItem products into recycler cells, taking the weight, prices, bbd text and stock from
 * the first entry of getSpec(). Price display follows two flags. Recommended items show the
 * discount price with the spec price struck through, unless the discount is "0.00". Advance items
 * then overwrite the shown price with the advance price. The gwc view forwards the item to a Gwc
 * listener set through gwcClick, and a tap on the whole cell hands the product id to the
 * subclass's onClickItem.
 */
package nl.dalranor.app.mall.view.adapter.adapterInterface;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.fastBean.DataItem;
import nl.dalranor.app.mall.model.fastBean.SpecItem;
import nl.dalranor.app.mall.view.imageview.ImageUtils;

public abstract class HomeGoodsAdapter4 extends CommonRecyclerAdapter<DataItem> {

    /**
     * All cells share these view references and each convert call overwrites them; the listeners
     * below capture dataItem, not these fields.
     */
    private SimpleDraweeView shopImage;
    private TextView shopName;
    private TextView tvName, tvPrice, tvWeight, tvCount, tvState, tvRealPrice, tvBdd;
    private ImageView gwc;
    private RelativeLayout rlBdd;
    private TextView agent, isZiying;
    private TextView advance;
    private View view;
    private ImageView sold;
    /**
     * Listener for the gwc view; it stays null until gwcClick is called.
     */
    private Gwc g;
    private static final String TAG = "HomeGoodsAdapter";

    public void gwcClick(Gwc g) {
        this.g = g;
    }

    /**
     * Callback that receives the DataItem of the cell whose gwc view was tapped.
     */
    public interface Gwc {
        void click(DataItem dataItem);
    }


    public HomeGoodsAdapter4(Context context, List<DataItem> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(ViewHolder viewHolder, DataItem dataItem, final int position) {

        shopImage = viewHolder.getView(R.id.tv_shop_img);
        shopName = viewHolder.getView(R.id.shop_name);
        sold = viewHolder.getView(R.id.sold);
        rlBdd = viewHolder.getView(R.id.rl_bbd);
        tvBdd = viewHolder.getView(R.id.iv_bbd);
        agent = viewHolder.getView(R.id.agent);
        isZiying = viewHolder.getView(R.id.is_ziying);
        tvName = viewHolder.getView(R.id.tv_shop_name);
        tvPrice = viewHolder.getView(R.id.tv_shop_price);
        tvWeight = viewHolder.getView(R.id.tv_shop_weight);
        tvCount = viewHolder.getView(R.id.tv_shop_count);
        tvState = viewHolder.getView(R.id.tv_shop_state);
        tvRealPrice = viewHolder.getView(R.id.tv_shop_realPrice);
        gwc = viewHolder.getView(R.id.gwc);
        view = viewHolder.getView(R.id.view);
        advance = viewHolder.getView(R.id.advance);
        // The photo path is appended to the fixed host and given the d=400x400 query before
        // loading at 500 by 500.
        String url = "https://shop-api.example" + dataItem.getMajorPhoto() + "?d=400x400";
        ImageUtils.assignLoad(url, shopImage, 500, 500);
        tvName.setText(dataItem.getCnName());
        // Every bind reads getSpec().get(0), so each item needs at least one spec; later spec
        // entries are never shown.
        tvWeight.setText(dataItem.getSpec().get(0).getSpecName());
        // Shown and struck through up front; the recommendation block below decides whether it
        // stays visible.
        tvRealPrice.setVisibility(View.VISIBLE);
        tvRealPrice.setText("€" + dataItem.getSpec().get(0).getSpecPrice());
        // Paint.setFlags replaces the paint's whole flag set with the strike-through flag.
        tvRealPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Odd positions get 10 px of right padding and even ones 10 px of left padding: position 3
        // pads right, position 4 pads left.
        if (position % 2 == 1) {
            viewHolder.itemView.setPadding(0, 0, 10, 0);
        }else {
            viewHolder.itemView.setPadding(10,0,0, 0);
        }
        // Shop id 1 shows the isZiying badge and hides the shop name; any other id reads
        // getShop(), which must then be non-null.
        if (dataItem.getShopId() == 1) {
            isZiying.setVisibility(View.VISIBLE);
            shopName.setVisibility(View.GONE);

        } else {
            isZiying.setVisibility(View.GONE);
            shopName.setVisibility(View.VISIBLE);
            shopName.setText(dataItem.getShop().getCnName());
        }
        if (dataItem.getSpec() != null) {

            // The rlBdd row appears only for a non-empty bbd string; null and empty both hide it.
            if (dataItem.getSpec().get(0).getBbd() != null && dataItem.getSpec().get(0).getBbd().length() > 0) {
                rlBdd.setVisibility(View.VISIBLE);
                tvBdd.setText(dataItem.getSpec().get(0).getBbd());
            } else {
                rlBdd.setVisibility(View.GONE);

            }

        }
        // An advance value of 1 shows the advance label on the shap_blue background; any other
        // value hides it.
        if (dataItem.getAdvance() == 1) {
            advance.setText(mContext.getString(R.string.advance));
            advance.setBackground(mContext.getResources().getDrawable(R.drawable.shap_blue));
            advance.setVisibility(View.VISIBLE);
        } else {
            advance.setVisibility(View.GONE);
        }

        if (dataItem.getAgent() == 1) {
            agent.setVisibility(View.VISIBLE);
        } else {
            agent.setVisibility(View.GONE);
        }

        // With discount "4.50" and spec price "6.00", a recommended item shows €4.50 above a
        // struck €6.00; a discount of exactly "0.00" shows €6.00 alone. The comparison is on the
        // string, so getDiscountPrice must be non-null here.
        if (dataItem.getIsRecommend() == 1) {
            if (dataItem.getSpec().get(0).getDiscountPrice().equals("0.00")) {
                tvPrice.setText("€" + dataItem.getSpec().get(0).getSpecPrice());
                tvRealPrice.setVisibility(View.GONE);
            } else {
                tvPrice.setText("€" + dataItem.getSpec().get(0).getDiscountPrice());
                tvRealPrice.setVisibility(View.VISIBLE);
            }

        } else {
            tvPrice.setText("€" + dataItem.getSpec().get(0).getSpecPrice());
            tvRealPrice.setVisibility(View.GONE);
        }

        //  预售显示预售的价格
        if (dataItem.getAdvance() == 1) {
            // This runs after the recommendation block, so advance items show the advance price
            // while tvRealPrice keeps the visibility set above.
            tvPrice.setText("€" + dataItem.getSpec().get(0).getAdvancePrice());
        }

        if (dataItem.getIsRecommend() == 1) {
            tvState.setVisibility(View.VISIBLE);
        } else {
            tvState.setVisibility(View.GONE);
        }

        if (dataItem.getHint() != null && dataItem.getHint().length() > 0) {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(dataItem.getHint());
        } else {
            // INVISIBLE rather than GONE keeps the hint's space in the layout when there is no
            // hint.
            tvCount.setVisibility(View.INVISIBLE);
        }

        // A getNum() of 0 on the first spec shows the sold view.
        if (dataItem.getSpec().get(0).getNum() == 0) {
            sold.setVisibility(View.VISIBLE);
        } else {
            sold.setVisibility(View.GONE);
        }
        gwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // g is read at click time, so a listener registered after binding still receives
                // clicks; with none set, the tap does nothing.
                if (g != null) {
                    g.click(dataItem);
                }
            }
        });

        if (dataItem.getShopId() == 1) {
            isZiying.setVisibility(View.VISIBLE);
            shopName.setVisibility(View.GONE);

        } else {
            isZiying.setVisibility(View.GONE);
            shopName.setVisibility(View.VISIBLE);
            shopName.setText(dataItem.getShop().getCnName());
        }

        viewHolder.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // Only the product id leaves the adapter; the subclass decides what the tap does.
             onClickItem(dataItem.getProductId());
            }
        });
    }

    //点击跳转
    protected abstract void onClickItem(int ProductID);
}
