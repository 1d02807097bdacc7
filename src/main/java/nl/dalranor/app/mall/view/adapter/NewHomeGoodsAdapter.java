/*
 * Binds the home page list, where position 0 is a header and every other position is a product
 * card from a HotBean. The header's banner and special-offer images are filled by the
 * HomeINterface set through setResurt, using the IndexBean given at construction. Each card shows
 * the first entry of the item's getGoodsBeans list for its size, prices and stock. The card's cart
 * icon calls addGwc, and a tap on the card calls product. The caller's MultiTypeSupport decides
 * which layout each position gets. Until setResurt is called, the header stays unfilled and card
 * taps do nothing.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import lcw.nle.com.mall_library.carousel.BannerView;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.fastBean.HotBean;
import nl.dalranor.app.mall.model.fastBean.IndexBean;
import nl.dalranor.app.mall.view.adapter.adapterInterface.HomeINterface;
import nl.dalranor.app.mall.view.imageview.ImageUtils;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.MultiTypeSupport;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

public class NewHomeGoodsAdapter extends CommonRecyclerAdapter<HotBean> {
    private TextView tvName;
    private BannerView bannerView;
    private SimpleDraweeView tittle;
    private SimpleDraweeView background;
    private BannerView lunbo;
    private TextView tvPrice;
    private SimpleDraweeView shopImage;
    private TextView tvRealPrice;
    private TextView tvWeight;
    private TextView tvCount;
    private TextView tvState;
    private ImageView gwc;
    private View view;
    /**
     * homeINterface stays null until setResurt is called; every use checks for null first.
     */
    private HomeINterface homeINterface;
    private ImageView sold;
    private TextView isZiying;
    private TextView shopName;
    private static final String TAG = "NewHomeGoodsAdapter";
    /**
     * indexBean is only passed on to the header callbacks, never read by the product cards.
     */
    private IndexBean indexBean;

    private View viewHot;
    private View viewNew;


    public NewHomeGoodsAdapter(Context context, List<HotBean> datas, IndexBean indexBean, MultiTypeSupport<HotBean> multiTypeSupport) {
        super(context, datas, multiTypeSupport);
        this.indexBean = indexBean;
    }

    public void setResurt(HomeINterface homeINterface) {
        this.homeINterface = homeINterface;
    }

    @Override
    public void convert(ViewHolder holder, final HotBean item, int position) {


        // A null item at any position also takes the header branch, which then looks up the banner
        // views in that row.
        if (position != 0 && item != null) {
            sold = (ImageView) holder.getView(R.id.sold);
            isZiying = (TextView) holder.getView(R.id.is_ziying);
            shopName = (TextView) holder.getView(R.id.shop_name);
            shopImage = (SimpleDraweeView) holder.getView(R.id.tv_shop_img);
            tvName = (TextView) holder.getView(R.id.tv_shop_name);
            tvPrice = (TextView) holder.getView(R.id.tv_shop_price);
            tvWeight = (TextView) holder.getView(R.id.tv_shop_weight);
            tvCount = (TextView) holder.getView(R.id.tv_shop_count);
            tvState = (TextView) holder.getView(R.id.tv_shop_state);
            tvRealPrice = (TextView) holder.getView(R.id.tv_shop_realPrice);
            gwc = (ImageView) holder.getView(R.id.gwc);

            view = holder.getView(R.id.view);


            // The main photo is requested at 500 by 500.
            ImageUtils.assignLoad(item.getMajor_photo(),shopImage,500,500);
            tvName.setText(item.getCn_name());
            // Every card reads the first spec, so getGoodsBeans must not be empty.
            tvWeight.setText(item.getGoodsBeans().get(0).getSpec_name());
            tvRealPrice.setVisibility(View.VISIBLE);
            // tvRealPrice shows the spec price struck through. Whether it stays visible is decided
            // by the discount check below.
            tvRealPrice.setText("€" + item.getGoodsBeans().get(0).getSpec_price());
            tvRealPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

            // Odd positions get 10 px of left padding and even positions get 10 px of right
            // padding. For example, position 1 is padded on the left and position 2 on the right.
            if (position % 2 == 1) {
                holder.itemView.setPadding(10, 0, 0, 0);
            } else {
                holder.itemView.setPadding(0, 0, 10, 0);
            }

            // shop_id 1 shows the is_ziying label instead of a shop name. Any other shop shows its
            // name, if getShop() is not null.
            if (item.getShop_id() == 1) {
                isZiying.setVisibility(View.VISIBLE);
                shopName.setVisibility(View.GONE);
            } else {
                isZiying.setVisibility(View.GONE);
                shopName.setVisibility(View.VISIBLE);
                shopName.setText(item.getShop() != null ? item.getShop().getCnName() : "");
            }
            // With a discount flag and a discount_price of "0.00", the card shows the spec price
            // with no strike-through. With a discount_price such as "8.50", it shows "€8.50" above
            // the struck spec price. Without the flag, it shows only the spec price.
            if (item.getIs_discounted() != 0) {
                if (item.getGoodsBeans().get(0).getDiscount_price().equals("0.00")) {
                    tvPrice.setText("€" + item.getGoodsBeans().get(0).getSpec_price());
                    tvRealPrice.setVisibility(View.GONE);
                } else {
                    tvPrice.setText("€" + item.getGoodsBeans().get(0).getDiscount_price());
                    tvRealPrice.setVisibility(View.VISIBLE);
                }
            } else {
                tvPrice.setText("€" + item.getGoodsBeans().get(0).getSpec_price());
                tvRealPrice.setVisibility(View.GONE);
            }
            // The state label follows only the discount flag, so it also shows when discount_price
            // is "0.00".
            if (item.getIs_discounted() != 0 ) {
                tvState.setVisibility(View.VISIBLE);
            } else {
                tvState.setVisibility(View.GONE);
            }
            // An empty hint hides tvCount with INVISIBLE, which keeps its space in the layout. The
            // hint must not be null.
            if (item.getHint().length()>0) {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(item.getHint());
            }else{
                tvCount.setVisibility(View.INVISIBLE);
            }

            gwc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (homeINterface != null) {
                        homeINterface.addGwc(item);
                    }
                }
            });
            if (item.getShop_id() == 1) {
                isZiying.setVisibility(View.VISIBLE);
                shopName.setVisibility(View.GONE);
            } else {
                isZiying.setVisibility(View.GONE);
                shopName.setVisibility(View.VISIBLE);
                shopName.setText(item.getShop() != null ? item.getShop().getCnName() : "");
            }
            // A first spec with num 0 shows the sold overlay.
            if (item.getGoodsBeans().get(0).getNum() == 0) {
                sold.setVisibility(View.VISIBLE);
            } else {
                sold.setVisibility(View.GONE);
            }

            // A tap on the whole card passes the product id to the interface.
            holder.setOnIntemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (homeINterface != null) {
                        homeINterface.product(item.getProduct_id());
                    }
                }
            });
        } else {//第一条的布局

            bannerView = (BannerView) holder.getView(R.id.bv_lunbo);
            // The banner is handed over only when both the interface and the banner view exist in
            // this row.
            if (homeINterface != null && bannerView != null) {
                homeINterface.setLunBo(bannerView, indexBean);
            }
            tittle = (SimpleDraweeView) holder.getView(R.id.tittle);
            background = (SimpleDraweeView) holder.getView(R.id.background);

            if (homeINterface != null) {
                // initTehui receives the background and title images and the same IndexBean used
                // for the banner.
                homeINterface.initTehui(background, tittle, indexBean);
            }


        }
    }


}
