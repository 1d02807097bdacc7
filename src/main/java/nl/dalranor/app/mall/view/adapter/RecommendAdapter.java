/*
 * Binds each HotBean to a product card showing its image, name, price with an optional
 * struck-through original, spec, shop badge, sold-out marker, best-before or expiration panel and
 * gift rule. Price, spec, stock, best-before and gift data all come from the first element of the
 * item's goods list. The cart icon hands the item to the listener stored by gwcClick. Tapping the
 * card passes the product id to the abstract onClickItem. The view fields are reassigned on every
 * convert call, so they only ever refer to the card bound last.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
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
import nl.dalranor.app.mall.utils.Constant;

public abstract class RecommendAdapter extends CommonRecyclerAdapter<HotBean> {


    private ImageView shopImage;
    private TextView tvName;
    private TextView tvPrice;
    private TextView tvWeight;
    private TextView tvCount;
    private TextView tvState;
    private TextView tvRealPrice;
    private ImageView sold;
    private ImageView gwc;

    private RelativeLayout rlBdd;
    private TextView tvBdd;
    private TextView isZiying;
    private TextView shopName;
    private TextView agent;
    private TextView gratisInfo;
    private RelativeLayout rlGratis;
    private final static String TAG = "HomeGoodsAdapter";
    /**
     * Cart listener stored by gwcClick; while it is null, taps on the cart icon do nothing.
     */
    private Gwc g;
    private RelativeLayout period;
    private TextView periodDate;

    public RecommendAdapter(Context mContext, List<HotBean> mList, int layoutId) {
        super(mContext, mList, layoutId);
    }

    /**
     * Receives the whole HotBean of the card whose cart icon was tapped, not just its id.
     */
    public interface Gwc {
        public void click(HotBean bean);
    }

    public void gwcClick(Gwc g) {


        this.g = g;
    }

    private View view;


    @Override
    public void convert(ViewHolder holder, final HotBean item, final int position) {
        rlGratis = holder.getView(R.id.rl_gratis);

        gratisInfo = holder.getView(R.id.gratis_info);
        sold = holder.getView(R.id.sold);
        rlBdd = holder.getView(R.id.rl_bbd);
        tvBdd = holder.getView(R.id.iv_bbd);     // Bbd
        isZiying = holder.getView(R.id.is_ziying);


        shopName = holder.getView(R.id.shop_name);
        shopImage = holder.getView(R.id.tv_shop_img);
        tvName = holder.getView(R.id.tv_shop_name);
        tvPrice = holder.getView(R.id.tv_shop_price);
        tvWeight = holder.getView(R.id.tv_shop_weight);
        tvCount = holder.getView(R.id.tv_shop_count);
        tvState = holder.getView(R.id.tv_shop_state);
        agent = holder.getView(R.id.agent);
        tvRealPrice = holder.getView(R.id.tv_shop_realPrice);
        gwc = holder.getView(R.id.gwc);
        view = holder.getView(R.id.view);
        period = (RelativeLayout) holder.getView(R.id.period);
        periodDate = (TextView) holder.getView(R.id.period_date);


        /**
         * 瀑布流
         */
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Margins alternate by position parity, in pixels. Position 0 gives (0+1)%2 = 1 and gets
        // 40 left and 20 right; position 1 gives 2%2 = 0 and gets 20 left and 40 right. Outer
        // edges of a pair therefore get 40 and the two inner edges 20 each.
        if ((position + 1) % 2 == 0) {
            params.setMargins(20, 20, 40, 10);
            holder.itemView.setLayoutParams(params);
        } else {
            params.setMargins(40, 20, 20, 10);
            holder.itemView.setLayoutParams(params);
        }
        // A photo path containing "http" is loaded as is, and anything else is prefixed with
        // Constant.URL. Both get "?d=400x400" appended, so "img/a.jpg" becomes Constant.URL +
        // "img/a.jpg?d=400x400".
        Glide.with(mContext).load(Uri.parse(item.getMajor_photo().contains("http") ? item.getMajor_photo() + "?d=400x400" : Constant.URL + item.getMajor_photo() + "?d=400x400")).apply(getRequestOptions()).into(shopImage);
        tvName.setText(item.getCn_name());
        // An empty hint makes the count INVISIBLE rather than GONE, so its space is kept and the
        // card layout does not shift between items.
        if (item.getHint().length() > 0) {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(item.getHint());
        } else {
            tvCount.setVisibility(View.INVISIBLE);
        }
        // Reset to visible on every bind because the gift branch at the end hides it, and a
        // recycled view would otherwise stay hidden.
        tvState.setVisibility(View.VISIBLE);

        // The spec price is always written here and struck through, but it is only shown when the
        // item is discounted.
        tvRealPrice.setText("€" + item.getGoodsBeans().get(0).getSpec_price());
        //添加删除线
        tvRealPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // 判断是否打折
        if (item.getIs_discounted() != 0) {

            // For a discounted item the main price is the external price and the struck spec price
            // sits beside it; with spec 5.00 and external 4.00 the card shows "€4.00" next to a
            // struck "€5.00".
            tvPrice.setText("€" + item.getGoodsBeans().get(0).getExternalPrice());
            tvRealPrice.setVisibility(View.VISIBLE);
        } else {
            tvPrice.setText("€" + item.getGoodsBeans().get(0).getSpec_price());
            tvRealPrice.setVisibility(View.GONE);
        }

        tvWeight.setText(item.getGoodsBeans().get(0).getSpec_name());


        // Shop id 1 shows the isZiying badge instead of a shop name. getShop() is read only for
        // other shops, and may be null.
        if (item.getShop_id() == 1) {
            isZiying.setVisibility(View.VISIBLE);
            shopName.setVisibility(View.GONE);
        } else {
            isZiying.setVisibility(View.GONE);
            shopName.setVisibility(View.VISIBLE);
            shopName.setText(item.getShop() != null ? item.getShop().getCnName() : "");
        }
        gwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (g != null) {

                    g.click(item);
                }
            }
        });

        // A stock count of exactly 0 shows the sold overlay; any other count hides it.
        if (item.getGoodsBeans().get(0).getNum() == 0) {
            sold.setVisibility(View.VISIBLE);
        } else {
            sold.setVisibility(View.GONE);
        }
        // The card click passes only the product id, leaving navigation to the subclass.
        holder.setOnIntemClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                onClickItem(item.getProduct_id());

            }
        });


        if (item.getGoodsBeans() != null) {
            // The best-before panel appears only for a non-null, non-empty bbd, shown under the
            // "Best Before:" label.
            if (item.getGoodsBeans().get(0).getBbd() != null && item.getGoodsBeans().get(0).getBbd().length() > 0) {
                rlBdd.setVisibility(View.VISIBLE);
                tvBdd.setText("Best Before:\n" + item.getGoodsBeans().get(0).getBbd());
            } else {
                rlBdd.setVisibility(View.GONE);
            }
        }
        if (item.getAgent() == 1) {
            agent.setVisibility(View.VISIBLE);
        } else {
            agent.setVisibility(View.GONE);
        }

        // A non-empty expiration date wins over best-before and hides that panel even if it was
        // just shown. This block must therefore stay after the bbd block.
        if (item.getExpirationDate() != null && !item.getExpirationDate().isEmpty()) {
            rlBdd.setVisibility(View.GONE);
            period.setVisibility(View.VISIBLE);
            periodDate.setText(mContext.getString(R.string.bbd2) + ":\n" + item.getExpirationDate());
        } else {
            period.setVisibility(View.GONE);
        }

        //    判断有无  赠送
        ExternalBean externalBean = item.getGoodsBeans().get(0).getExternalBean();
        // The gift panel needs a non-null external bean, rule and goods number. The text is goods
        // number plus gift number, so 2 and 1 give "2+1 Gratis", and the state label is hidden in
        // that case.
        if (externalBean == null || externalBean.getRule() == null || externalBean.getRule().getGoodsNum() == null) {
            rlGratis.setVisibility(View.GONE);
        } else {
            rlGratis.setVisibility(View.VISIBLE);
            if (externalBean.getRule() != null) {
                gratisInfo.setText(externalBean.getRule().getGoodsNum() + "+" + externalBean.getRule().getGiftNum() + " Gratis");
            }
            tvState.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new options object per call: one drawable serves as both placeholder and error
     * image, the memory cache stays enabled, all disk cache data is kept, and images are
     * fit-centered.
     */
    private RequestOptions getRequestOptions() {
        RequestOptions options = new RequestOptions();
        //设置加载过程中的图片
        options.placeholder(R.drawable.moren);

        //设置加载失败的图片
        options.error(R.drawable.moren);
        //启用内存缓存
        options.skipMemoryCache(false);
        //磁盘缓存策略
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.fitCenter();
        return options;
    }


    //点击
    protected abstract void onClickItem(int pro_id);

}
