/*
 * Binds each shop to a row with its banner, logo and name, plus a strip of three product tiles
 * built in code on every bind. Tapping the shop area passes the whole bean to Click.shopId.
 * Tapping a tile passes that product's id to Click.product.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.fastBean.AllShopListBean;
import nl.dalranor.app.mall.utils.Constant;
import nl.dalranor.app.mall.view.imageview.ImageUtils;

/**
 * 商店列表
 */

public class ShopListAdapter extends CommonRecyclerAdapter<AllShopListBean> {
    private static final String TAG = "ShopListAdapter";

    public ShopListAdapter(Context context, List<AllShopListBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);


    }

    private ImageView banner;//图片
    private ImageView log;
    private TextView shopName;//名字
    private LinearLayout add;
    private RelativeLayout shop;

    /**
     * Null until setClick is called, and until then taps are ignored.
     */
    private Click click;

    public void setClick(Click click) {
        this.click = click;
    }

    public interface Click {
        void shopId(AllShopListBean bean);

        void product(int id);
    }

    @Override
    public void convert(ViewHolder holder, final AllShopListBean item, int pos) {
        banner = (ImageView) holder.getView(R.id.img);
        log = (ImageView) holder.getView(R.id.log);
        shopName = (TextView) holder.getView(R.id.shop_name);
        add = (LinearLayout) holder.getView(R.id.add);
        shop = (RelativeLayout) holder.getView(R.id.shop);
        shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click != null) {
                    click.shopId(item);
                }
            }
        });
        // Banner and logo paths are always joined to Constant.URL.
        ImageUtils.load(Constant.URL + item.getShopBanner(), banner, mContext);
        ImageUtils.load(Constant.URL + item.getShopLogo(), log, mContext);
        shopName.setText(item.getCnName());
        // A recycled row still holds the tiles from its last bind. Without clearing, the strip
        // would grow by three tiles on each rebind.
        add.removeAllViews();

        // always three slots; missing products leave an empty placeholder
        for (int i = 0; i < 3; i++) {
            // Any exception in building a tile, such as a shop with fewer than three products or a
            // product with no spec, is caught and a blank tile takes the slot. Example: a shop
            // with one product shows one filled tile and two empty ones.
            try {
                final AllShopListBean.ProductBean bean = item.getProduct().get(i);
                final View view = View.inflate(mContext, R.layout.item_shop_list, null);
                // Width 0 with weight 1 makes the three tiles share the strip's width equally.
                // AppBarLayout.LayoutParams extends LinearLayout.LayoutParams, so the assignment
                // holds.
                LinearLayout.LayoutParams paramsx = new AppBarLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                paramsx.weight = 1;
                view.setLayoutParams(paramsx);
                TextView tvName = view.findViewById(R.id.tv_name);
                ImageView ivImage = view.findViewById(R.id.img);
                TextView tvPrice = view.findViewById(R.id.tv_price);
                // The tile price comes from the product's first spec.
                tvPrice.setText("€" + item.getProduct().get(i).getSpec().get(0).getSpecPrice());
                tvName.setText(item.getProduct().get(i).getCnName());
                ImageUtils.load(Constant.URL + item.getProduct().get(i).getMajorPhoto(), ivImage, mContext);
                // Every lookup that can throw comes before addView, so a failing product never
                // leaves a half-filled tile in the strip.
                add.addView(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (click!=null){
                            click.product(bean.getProductId());
                        }
                    }
                });

            }catch (Exception e){
                e.printStackTrace();
                // The blank tile shows the layout as inflated and has no click listener.
                final View view = View.inflate(mContext, R.layout.item_shop_list, null);
                LinearLayout.LayoutParams paramsx = new AppBarLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                paramsx.weight = 1;
                view.setLayoutParams(paramsx);
                add.addView(view);
            }

        }

    }
}
