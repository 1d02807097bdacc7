/*
 * Binds one product row of an order to an item layout: the image, the name, the price after a euro
 * sign, the spec list, the quantity, and a promotion marker shown only when getIsRecommend is 1.
 * Tapping a row opens the product screen with that product's id. View references are kept in
 * fields and replaced on each bind.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.bean.OrderItemsItem;
import nl.dalranor.app.mall.utils.Constant;
import nl.dalranor.app.mall.view.activity.ProductActivity;
import nl.dalranor.app.mall.view.imageview.ImageUtils;

public class OrdersItemAdapter extends CommonRecyclerAdapter<OrderItemsItem> {
    private ImageView img;
    private TextView tvPrice;
    private TextView tvName;
    private TextView tvWeight;
    private TextView tvCount;
    private TextView cu;

    public OrdersItemAdapter(Context mContext, List<OrderItemsItem> mLists, int mItemResource) {
        super(mContext, mLists, mItemResource);
    }


    @Override
    public void convert(lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder holder, final OrderItemsItem item, int position) {
        img = (ImageView) holder.getView(R.id.img);
        tvPrice = (TextView) holder.getView(R.id.tv_price);
        tvName = (TextView) holder.getView(R.id.tv_name);
        tvWeight = (TextView) holder.getView(R.id.tv_weight);
        tvCount = (TextView) holder.getView(R.id.tv_count);
        cu = (TextView) holder.getView(R.id.tv_cu);
        // Unlike the other order adapters, this always prefixes the photo path with Constant.URL
        // without checking for "http".
        ImageUtils.assignLoad(Constant.URL + item.getPhotoUrl(), img, mContext);
        tvName.setText(item.getCnName());
        tvPrice.setText("€" + item.getPriceEur());
        tvWeight.setText(item.getSpecList());
        tvCount.setText("" + item.getQuantity());
        // Any value other than 1 hides the marker, which clears what a recycled row showed before.
        if (item.getIsRecommend() == 1) {
            cu.setVisibility(View.VISIBLE);
        } else {
            cu.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, ProductActivity.class);
                // The product id is passed as a string extra named "productId", the same key the
                // goods rows in the order list use.
                i.putExtra("productId", "" + item.getProductId());
                mContext.startActivity(i);
            }
        });
    }
}
