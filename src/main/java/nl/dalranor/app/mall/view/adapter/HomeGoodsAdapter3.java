/*
 * Binds one DataItem into a product grid cell, taking spec name, prices and stock from the first
 * spec entry. On each call, convert fetches the views into fields, loads the photo with Picasso,
 * fills in the text, and picks the main price from the recommend flag and the discount price. The
 * cart icon forwards the item to the Gwc listener stored by gwcClick, which is read at tap time,
 * and a tap on the cell passes the product id to the subclass's onClickItem.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.fastBean.DataItem;
import nl.dalranor.app.mall.model.fastBean.SpecItem;
import nl.dalranor.app.mall.utils.Constant;

public abstract class HomeGoodsAdapter3 extends CommonRecyclerAdapter<DataItem> {
    private static final String TAG = "HomeGoodsAdapter";
    private ImageView shopImage, gwc;
    private TextView tvName, tvPrice, tvCount, tvState, tvWeight, tvRealPrice, isZiying;
    private TextView shopName, agent;
    private ImageView sold;
    private View view;
    private Gwc g;

    public HomeGoodsAdapter3(Context context, List<DataItem> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    public void gwcClick(Gwc g) {
        this.g = g;
    }

    @Override
    public void convert(ViewHolder holder, final DataItem item, int position) {
        sold = holder.getView(R.id.sold);
        agent = holder.getView(R.id.agent);
        isZiying = holder.getView(R.id.is_ziying);
        shopName = holder.getView(R.id.shop_name);
        shopImage = holder.getView(R.id.tv_shop_img);
        tvName = holder.getView(R.id.tv_shop_name);
        tvPrice = holder.getView(R.id.tv_shop_price);
        tvWeight = holder.getView(R.id.tv_shop_weight);
        tvCount = holder.getView(R.id.tv_shop_count);
        tvState = holder.getView(R.id.tv_shop_state);
        tvRealPrice = holder.getView(R.id.tv_shop_realPrice);
        gwc = holder.getView(R.id.gwc);
        view = holder.getView(R.id.view);

        // The URL is Constant.URL plus the photo path plus "?d=400x400"; the moren drawable shows
        // while loading and on failure.
        Picasso.with(mContext).load(Uri.parse(Constant.URL + item.getMajorPhoto() + "?d=400x400"))
                .placeholder(R.drawable.moren)
                .error(R.drawable.moren)
                .into(shopImage);

        tvName.setText(item.getCnName());
        tvWeight.setText(item.getSpec().get(0).getSpecName());
        tvRealPrice.setVisibility(View.VISIBLE);
        tvRealPrice.setText("€" + item.getSpec().get(0).getSpecPrice());
        tvRealPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Odd positions pad 10 on the right and even ones 10 on the left, e.g. position 1 pads
        // right.
        if (position % 2 == 1) {
            holder.itemView.setPadding(0, 0, 10, 0);
        } else {
            holder.itemView.setPadding(10, 0, 0, 0);
        }
        // For a shop id other than 1, the name is read from getShop() with no null check, so such
        // items need a shop.
        if (item.getShopId() == 1) {
            isZiying.setVisibility(View.VISIBLE);
            shopName.setVisibility(View.GONE);
        } else {
            isZiying.setVisibility(View.GONE);
            shopName.setVisibility(View.VISIBLE);
            shopName.setText(item.getShop().getCnName());
        }
        if (item.getAgent() == 1) {
            agent.setVisibility(View.VISIBLE);
        } else {
            agent.setVisibility(View.GONE);
        }
        // A recommended item whose discount is anything but the exact string "0.00" shows the
        // discount as its main price over the struck spec price, e.g. discount "4.99" and spec
        // "6.50" give "€4.99" over a struck "€6.50". A "0.00" discount, or no recommend flag,
        // shows the spec price and hides the struck price. The discount price must not be null
        // when the flag is 1.
        if (item.getIsRecommend() == 1) {//打特价标签了
            if (item.getSpec().get(0).getDiscountPrice().equals("0.00")) {//特价为0,不显示
                tvPrice.setText("€" + item.getSpec().get(0).getSpecPrice());
                tvRealPrice.setVisibility(View.GONE);
            } else {
                tvPrice.setText("€" + item.getSpec().get(0).getDiscountPrice());
                tvRealPrice.setVisibility(View.VISIBLE);
            }
        } else {
            tvPrice.setText("€" + item.getSpec().get(0).getSpecPrice());
            tvRealPrice.setVisibility(View.GONE);
        }
        // tvState follows the recommend flag alone, so it also shows when the discount is "0.00".
        if (item.getIsRecommend() == 1) {
            tvState.setVisibility(View.VISIBLE);
        } else {
            tvState.setVisibility(View.GONE);
        }
        // An empty hint uses INVISIBLE, so the count keeps its space in the layout.
        if (item.getHint().length() > 0) {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(item.getHint());
        } else {
            tvCount.setVisibility(View.INVISIBLE);
        }

        // The sold mark depends only on the first spec's stock being 0.
        if (item.getSpec().get(0).getNum() == 0) {
            sold.setVisibility(View.VISIBLE);
        } else {
            sold.setVisibility(View.GONE);
        }

        gwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (g != null) {
                    g.click(item);
                }
            }
        });

        if (item.getShopId() == 1) {
            isZiying.setVisibility(View.VISIBLE);
            shopName.setVisibility(View.GONE);
        } else {
            isZiying.setVisibility(View.GONE);
            shopName.setVisibility(View.VISIBLE);
            shopName.setText(item.getShop().getCnName());
        }

        holder.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickItem(item.getProductId());
            }
        });
    }

    /**
     * Receives the product id of the tapped cell.
     */
    protected abstract void onClickItem(int productId);

    /**
     * Cart icon callback; it receives the whole bound item.
     */
    public interface Gwc {
        void click(DataItem item);
    }

}
