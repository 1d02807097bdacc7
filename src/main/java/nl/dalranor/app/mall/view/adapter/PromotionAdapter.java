/*
 * Abstract adapter that fills promotion rows with a product image, name, price, first-spec name,
 * optional hint and a cart icon. The price display depends on the recommend flag and on the first
 * spec's discount price. Every DataItem needs at least one spec, because get(0) is read with no
 * check. A tap on the cart icon goes to the Gwc listener set through gwcClick, and a tap on the
 * row goes to the subclass's onClickItem with the product id.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.fastBean.DataItem;
import nl.dalranor.app.mall.view.imageview.ImageUtils;

public abstract class PromotionAdapter extends CommonRecyclerAdapter<DataItem> {

    private SimpleDraweeView img;
    private TextView tvName;
    private TextView tvPrice;
    private TextView tvWeight;
    private TextView tvCount;
    private ImageView gwc;
    private TextView tvRealPrice;
    private String date;

    /**
     * Null until gwcClick is called, and cart taps are ignored while it is null.
     */
    private Gwc gwcListener;

    public PromotionAdapter(Context context, List<DataItem> data, int layoutID) {
        super(context, data, layoutID);
    }

    public interface Gwc {
        void click(DataItem data);
    }

    public void gwcClick(Gwc gwc) {
        this.gwcListener = gwc;
    }

    @Override
    public void convert(ViewHolder holder, final DataItem item, int position) {
        img = holder.getView(R.id.tv_shop_img);
        tvName = holder.getView(R.id.tv_shop_name);
        tvPrice = holder.getView(R.id.tv_shop_price);
        tvWeight = holder.getView(R.id.tv_shop_weight);
        tvRealPrice = holder.getView(R.id.tv_shop_realPrice);
        tvCount = holder.getView(R.id.tv_shop_count);
        gwc = holder.getView(R.id.gwc);

        ImageUtils.assignLoad(
                "https://shop-images.example" + item.getMajorPhoto(),
                img, 200, 200);

        tvName.setText(item.getCnName());
        // For a recommended item, a discount of exactly "0.00" means there is none, so the spec
        // price is shown. Otherwise the discount is the main price: a discount of "3.50" with a
        // spec price of "4.00" shows €3.50 here and a struck-through €4.00 below.
        if (item.getIsRecommend() == 1) {
            if (item.getSpec().get(0).getDiscountPrice().equals("0.00")) {
                tvPrice.setText("€" + item.getSpec().get(0).getSpecPrice());
            } else {
                tvPrice.setText("€" + item.getSpec().get(0).getDiscountPrice());
            }
        } else {
            tvPrice.setText("€" + item.getPriceEur());
        }
        tvWeight.setText(item.getSpec().get(0).getSpecName());
        if (item.getHint().length() > 0) {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(item.getHint());
        } else {
            // INVISIBLE rather than GONE keeps the hint's space, so rows with and without a hint
            // take the same room.
            tvCount.setVisibility(View.INVISIBLE);
        }
        if (item.getIsRecommend() == 1) {
            if (item.getSpec().get(0).getDiscountPrice().equals("0.00")) {
                tvRealPrice.setVisibility(View.INVISIBLE);
            } else {
                tvRealPrice.setVisibility(View.VISIBLE);
                tvRealPrice.setText("€" + item.getSpec().get(0).getSpecPrice());
                tvRealPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        } else {
            // Non-recommended items show only priceEur, so the second price view is taken out of
            // the layout entirely.
            tvRealPrice.setVisibility(View.GONE);
        }

        gwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gwcListener != null) {
                    gwcListener.click(item);
                }
            }
        });

        // Only the product id leaves the adapter here; the subclass decides what a row tap does.
        holder.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItem(item.getProductId());
            }
        });
    }

    protected abstract void onClickItem(int productId);
}
