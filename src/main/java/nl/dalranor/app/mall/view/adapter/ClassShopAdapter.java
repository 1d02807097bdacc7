/*
 * Binds each shop cell of a grid with the shop's logo, loaded through ImageUtils.loadImg, and its
 * name. Tapping a cell opens ShopIndexActivity with the shop's id in the "shopId" extra. Every
 * bind sets a new listener holding that bind's bean, so a reused cell opens the shop it currently
 * shows.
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
import nl.dalranor.app.mall.bean.ShopItemBean;
import nl.dalranor.app.mall.view.activity.ShopIndexActivity;
import nl.dalranor.app.mall.view.imageview.ImageUtils;

public class ClassShopAdapter extends CommonRecyclerAdapter<ShopItemBean> {


    /**
     * Hold the views of the latest bound cell only; they are reassigned on every bind.
     */
    private ImageView img;
    private TextView tvName;

    public ClassShopAdapter(Context context, List<ShopItemBean> mData, int item) {
        super(context, mData, item);
    }

    @Override
    public void convert(ViewHolder holder, ShopItemBean bean, int positon) {
        img = holder.getView(R.id.img);
        tvName = holder.getView(R.id.tv_name);
        ImageUtils.loadImg(bean.getShopLogo(), img, mContext);
        tvName.setText(bean.getCnName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShopIndexActivity.class);
                intent.putExtra("shopId", bean.getShopId());
                mContext.startActivity(intent);
            }
        });

    }
}
