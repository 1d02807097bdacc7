/*
 * Binds one HotBean into a product grid cell, reading spec, prices and type from the first entry
 * of the item's goods list. If that list is null or empty, convert fetches the views into fields,
 * hides the cell and stops. Otherwise it loads the photo through Glide with getRequestOptions and
 * fills in name, spec, prices, badges and stock. The first entry's type picks the main price, the
 * badge and whether the struck-through spec price stays, and isSeckill relies on the advance field
 * that convert has just set. Cart taps go to the Gwc listener stored by gwcClick, and cell taps
 * pass the product id to onClickItem.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.bean.ExternalBean;
import nl.dalranor.app.mall.model.fastBean.GoodsBean;
import nl.dalranor.app.mall.model.fastBean.HotBean;

public abstract class HotAdapter extends CommonRecyclerAdapter<HotBean> {
    private static final String TAG = "HomeGoodsAdapter";
    private TextView advance;
    private ImageView shopImage, gwc;
    private TextView tvName, tvPrice, tvCount, tvState, tvWeight, tvRealPrice, isZiying;
    private TextView shopName, agent, ivBdd, periodDate;
    private ImageView sold;
    private RelativeLayout rlBdd;
    private View view;
    private RelativeLayout period;
    private Gwc g;
    private RelativeLayout rlGratis;//gratis
    private TextView gratisInfo;//gratis

    public HotAdapter(Context context, List<HotBean> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);

    }


    /**
     * The listener is read only at tap time, so it may be set after binding; while it is null,
     * cart taps do nothing.
     */
    public void gwcClick(Gwc g) {
        this.g = g;
    }

    @Override
    public void convert(ViewHolder holder, final HotBean item, final int position) {

        rlGratis = holder.getView(R.id.rl_gratis);//Gratis
        gratisInfo = holder.getView(R.id.gratis_info);//Gratis

        sold = holder.getView(R.id.sold);
        rlBdd = holder.getView(R.id.rl_bbd);
        ivBdd = holder.getView(R.id.iv_bbd);
        isZiying = holder.getView(R.id.is_ziying);
        shopName = holder.getView(R.id.shop_name);
        shopImage = holder.getView(R.id.tv_shop_img);
        tvName = holder.getView(R.id.tv_shop_name);
        tvPrice = holder.getView(R.id.tv_shop_price);
        agent = holder.getView(R.id.agent);
        advance = holder.getView(R.id.advance);

        tvWeight = holder.getView(R.id.tv_shop_weight);
        tvCount = holder.getView(R.id.tv_shop_count);
        tvState = holder.getView(R.id.tv_shop_state);
        tvRealPrice = holder.getView(R.id.tv_shop_realPrice);
        gwc = holder.getView(R.id.gwc);
        view = holder.getView(R.id.view);
        period = holder.getView(R.id.period);
        periodDate = holder.getView(R.id.period_date);

        // A null or empty goods list hides the row and returns after the views are fetched but
        // before any image, text or click listener is set for this row.
        if (item.getGoodsBeans() == null) {
            holder.itemView.setVisibility(View.INVISIBLE);
            return;
        }
        if (item.getGoodsBeans().size() == 0) {
            holder.itemView.setVisibility(View.INVISIBLE);
            return;
        }
        // Restores visibility, because an earlier bind of this holder may have hidden its item
        // view.
        holder.itemView.setVisibility(View.VISIBLE);

        // The photo path is loaded as given plus "?d=400x400", with no base URL in front of it.
        Glide.with(mContext).load(Uri.parse(item.getMajor_photo()+ "?d=400x400"))
                .apply(getRequestOptions())
                .into(shopImage);
        tvName.setText(item.getCn_name());
        tvWeight.setText(item.getGoodsBeans().get(0).getSpec_name());
        tvRealPrice.setVisibility(View.VISIBLE);
        tvRealPrice.setText("€" + item.getGoodsBeans().get(0).getSpec_price());
        // The spec price starts out struck through and keeps its text only when isDone is set
        // below.
        tvRealPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Odd positions pad 10 on the right and even ones 10 on the left, e.g. position 5 pads
        // right.
        if (position % 2 == 1) {
            holder.itemView.setPadding(0, 0, 10, 0);
        } else {
            holder.itemView.setPadding(10, 0, 0, 0);
        }

        // This price has no euro sign and stays only for types that no branch below overwrites:
        // types other than 1, 2, 3, 4, 23 and 31, or type 23 without a gift rule.
        tvPrice.setText(item.getPrice_eur());
        final int type = item.getGoodsBeans().get(0).getType();

        if (item.getAgent() == 1) {
            agent.setVisibility(View.VISIBLE);
        } else {
            agent.setVisibility(View.GONE);
        }
        // The best-before text comes from the first goods entry; a non-empty expiration date
        // further down hides this row again.
        if (item.getGoodsBeans() != null) {
            if (item.getGoodsBeans().get(0).getBbd() != null &&
                    item.getGoodsBeans().get(0).getBbd().length() > 0) {
                rlBdd.setVisibility(View.VISIBLE);
                ivBdd.setText("Best Before:" + "\n" + item.getGoodsBeans().get(0).getBbd());
            } else {
                rlBdd.setVisibility(View.GONE);
            }
        }
        // An empty hint uses INVISIBLE, which keeps the count's space in the layout.
        if (item.getHint().length() > 0) {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(item.getHint());
        } else {
            tvCount.setVisibility(View.INVISIBLE);
        }

        // Shop id 1 shows the is_ziying label; any other id shows the shop's name, which needs
        // getShop() to be non-null.
        if (item.getShop_id() == 1) {
            isZiying.setVisibility(View.VISIBLE);
            shopName.setVisibility(View.GONE);
        } else {
            isZiying.setVisibility(View.GONE);
            shopName.setVisibility(View.VISIBLE);
            shopName.setText(item.getShop().getCnName());
        }
        // The stock is a string parsed with Integer.parseInt, so "0" shows the sold mark and a
        // null or non-numeric value throws NumberFormatException.
        if (Integer.parseInt(item.getNum()) == 0) {
            sold.setVisibility(View.VISIBLE);
        } else {
            sold.setVisibility(View.GONE);

        }
        // This step must come after the best-before block so that an expiration date replaces the
        // best-before row.
        if (item.getExpirationDate() == null || item.getExpirationDate().isEmpty()) {
            period.setVisibility(View.GONE);
        } else {
            rlBdd.setVisibility(View.GONE);
            period.setVisibility(View.VISIBLE);
            periodDate.setText(mContext.getString(R.string.bbd2) + ":" + "\n" + item.getExpirationDate());
        }

        // Type 3 shows the advance price with the blue R.string.advance badge, type 4 gets the red
        // badge from isSeckill, and other types hide the badge.
        if (type == 3) {
            tvPrice.setText("€" + item.getGoodsBeans().get(0).getAdvancePrice());
            advance.setText(mContext.getString(R.string.advance));
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.shap_blue);
            advance.setBackground(drawable);
            advance.setVisibility(View.VISIBLE);
        } else if (type != 4) {
            advance.setVisibility(View.GONE);
        }
        // isDone becomes true only for type 2, or for type 4 with a positive external price; only
        // then does the struck spec price keep its text.
        boolean isDone = false;//海关是否打好标  有就显示底下的导入价
        if (type == 4 ) {
            isSeckill();
            // A parsed external price above 0, e.g. "1.50", is shown over the struck-through spec
            // price; "" or "0.00" falls back to the spec price. A null or non-numeric value throws
            // NumberFormatException.
            if (item.getGoodsBeans().get(0).getExternalPrice().length() > 0 && Double.parseDouble(item.getGoodsBeans().get(0).getExternalPrice()) > 0) {
                //有海关价
                isDone = true;
                tvPrice.setText("€" + item.getGoodsBeans().get(0).getExternalPrice());
                tvRealPrice.setText("€" + item.getGoodsBeans().get(0).getSpec_price());
            } else {
                //没有海关价
                tvPrice.setText("€" + item.getGoodsBeans().get(0).getSpec_price());
            }
        } else if (type != 3) {
            advance.setVisibility(View.GONE);
        }
        // Type 2 shows the external price over the struck spec price and shows tvState; every
        // other type hides tvState here.
        if (type == 2) {
            tvPrice.setText("€" + item.getGoodsBeans().get(0).getExternalPrice());
            tvRealPrice.setVisibility(View.VISIBLE);
            tvRealPrice.setText("€" + item.getGoodsBeans().get(0).getSpec_price());
            tvState.setVisibility(View.VISIBLE);
            isDone = true;
        } else {
            tvState.setVisibility(View.GONE);
        }
        // Type 23 shows the gift badge only when the rule and its goodsNum exist, e.g. goodsNum 3
        // and giftNum 1 give "3+1 Gratis", and then uses the spec price. A missing bean, rule or
        // goodsNum hides the badge and leaves the earlier price.
        if (type == 23) {
            ExternalBean externalBean = item.getGoodsBeans().get(0).getExternalBean();
            if (externalBean == null) {
                rlGratis.setVisibility(View.GONE);
            } else {
                if (externalBean.getRule() == null || externalBean.getRule().getGoodsNum() == null) {
                    rlGratis.setVisibility(View.GONE);
                } else {
                    rlGratis.setVisibility(View.VISIBLE);
                    if (externalBean.getRule() != null)
                       gratisInfo.setText(externalBean.getRule().getGoodsNum() + "+" + externalBean.getRule().getGiftNum() + " Gratis");
                    tvPrice.setText("€" + item.getGoodsBeans().get(0).getSpec_price());
                    tvState.setVisibility(View.GONE);
                }
            }
        } else
            rlGratis.setVisibility(View.GONE);

        // Types 1 and 31 show the plain spec price with no struck price.
        if (type == 1 || type==31) {
            tvPrice.setText("€" + item.getGoodsBeans().get(0).getSpec_price());
            tvRealPrice.setText("");
        }
        // Clears the struck spec price for every case that did not set isDone.
        if (!isDone)
            tvRealPrice.setText("");
        holder.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItem(item.getProduct_id());
            }
        });
        gwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (g != null) {
                    g.click(item);
                }
            }
        });
    }

    /**
     * Builds a new options object on each call: the moren drawable as placeholder and error image,
     * memory caching left on, all data cached on disk, and fitCenter scaling.
     */
    private RequestOptions getRequestOptions() {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.moren);
        options.error(R.drawable.moren);
        options.skipMemoryCache(false);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.fitCenter();
        return options;
    }

    /**
     * Shows the badge with the R.string.ms text on the shap_red background; it is the type 4
     * counterpart of the blue type 3 badge.
     */
    private void isSeckill() {
        advance.setVisibility(View.VISIBLE);
        advance.setText(mContext.getString(R.string.ms));
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.shap_red);
        advance.setBackground(drawable);
    }

    /**
     * Receives the product id of the tapped cell.
     */
    protected abstract void onClickItem(int productId);

    /**
     * Cart icon callback; it receives the whole bound item.
     */
    public interface Gwc {
        void click(HotBean item);
    }
}
