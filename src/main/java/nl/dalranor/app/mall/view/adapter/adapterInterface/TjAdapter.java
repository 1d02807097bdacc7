/*
 * Binds one RecommendBean per row of a recommendation list, using its product and that product's
 * first goods entry. convert hides the row when there is no product or no goods. Otherwise it
 * fills the views, then runs the goods type through a chain of checks in which later checks
 * overwrite the price, struck price, label and badges set by earlier ones. A local flag records
 * whether an external price was shown and clears the struck price text when none was. Images load
 * through Glide with options from getRequestOptions; button clicks reach the Gwc listener with the
 * whole RecommendBean, and row clicks reach onClickItem with the product id.
 */
package nl.dalranor.app.mall.view.adapter.adapterInterface;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Log;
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
import nl.dalranor.app.mall.model.fastBean.ProductBeanXX;
import nl.dalranor.app.mall.model.fastBean.RecommendBean;

public abstract class TjAdapter extends CommonRecyclerAdapter<RecommendBean> {
    /**
     * Child views of the row bound last; every convert call that gets past the null-product check
     * reassigns them before using them.
     */
    private ImageView shopImage;
    private ImageView sold;
    private TextView tvName;
    private TextView agent;
    private RelativeLayout rlBdd;
    private TextView tvBdd;
    private TextView tvPrice;
    private TextView tvWeight;
    private TextView tvCount;
    private TextView tvState;
    private TextView tvRealPrice;
    private static final String TAG = "TjAdapter";
    /**
     * Listener set by gwcClick; while it is null, button clicks are ignored.
     */
    private Gwc g;
    private ImageView gwc;
    private View view;
    private TextView isZiying;
    private TextView advance;
    private RelativeLayout period;
    private TextView periodDate;
    private TextView shopName;
    private RelativeLayout rlGratis;
    private TextView gratisInfo;

    public TjAdapter(Context mContext, List<RecommendBean> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
    }

    /**
     * Can be called at any time, because the click handler reads the field only when it fires.
     */
    public void gwcClick(Gwc g) {
        this.g = g;
    }

    @Override
    public void convert(ViewHolder holder, RecommendBean mm, int i) {
        // A RecommendBean without a product hides the row and returns before any view lookup or
        // listener is set.
        ProductBeanXX item = mm.getProduct();
        if (item == null) {
            holder.itemView.setVisibility(View.INVISIBLE);
            return;
        }
        // INVISIBLE keeps the cell's space. Setting VISIBLE in the other case resets a holder that
        // was hidden while bound to an earlier row.
        holder.itemView.setVisibility(item.getGoods() != null && item.getGoods().size() > 0 ? View.VISIBLE : View.INVISIBLE);

        rlGratis = holder.getView(R.id.rl_gratis);
        gratisInfo = holder.getView(R.id.gratis_info);
        rlBdd = holder.getView(R.id.rl_bbd);
        tvBdd = holder.getView(R.id.iv_bbd);
        agent = holder.getView(R.id.agent);
        sold = holder.getView(R.id.sold);
        advance = holder.getView(R.id.advance);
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
        period = holder.getView(R.id.period);
        periodDate = holder.getView(R.id.period_date);
        Log.i(TAG, "convert: " + item.getMajor_photo());
        // Nothing is bound, and the row is hidden, when goods is null or empty. This guards every
        // goods.get(0) call below.
        if (item.getGoods() != null && item.getGoods().size() > 0) {
            // The photo string is used as given, with no base URL prepended, and the size query is
            // appended.
            Glide.with(mContext).load(Uri.parse(item.getMajor_photo() + "?d=400x400"))
                    .apply(getRequestOptions()).into(shopImage);

            tvName.setText(item.getCn_name());
            tvWeight.setText(item.getGoods().get(0).getSpec_name());
            // The struck-through spec price stays visible on every path of this adapter; the type
            // checks below only change or clear its text.
            tvRealPrice.setVisibility(View.VISIBLE);
            tvRealPrice.setText("€" + item.getGoods().get(0).getSpec_price() + "");
            tvRealPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Odd positions get 10 px of right padding and even ones 10 px of left padding, e.g.
            // position 5 gives (0, 0, 10, 0).
            if (i % 2 == 1) {
                holder.itemView.setPadding(0, 0, 10, 0);
            } else
                holder.itemView.setPadding(10, 0, 0, 0);
            // This default text stays only for types that no later check handles; types 1, 2, 3, 4
            // and 31 always replace it, and type 23 replaces it only when a gratis rule is
            // present.
            tvPrice.setText(item.getPrice_eur());
            // The type of the first goods entry drives every branch below. Any type not named in
            // those checks keeps price_eur, hides the label and state badge, and has its struck
            // price text cleared.
            int goodsType = item.getGoods().get(0).getType();

            if (item.getAgent() == 1) {
                //代理商
                agent.setVisibility(View.VISIBLE);
            } else {
                agent.setVisibility(View.GONE);
            }
            if (item.getGoods() != null) {
                // The text puts a "Best Before:" line ahead of the date; the expiration-date check
                // below can hide this box again.
                if (item.getGoods().get(0).getBbd() != null && item.getGoods().get(0).getBbd().length() > 0) {
                    rlBdd.setVisibility(View.VISIBLE);
                    tvBdd.setText("Best Before:\n" + item.getGoods().get(0).getBbd());
                } else {
                    rlBdd.setVisibility(View.GONE);
                }
            }

            // getHint() must be non-null. INVISIBLE keeps the hint's space when it is empty.
            if (item.getHint().length() > 0) {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(item.getHint());
            } else {
                tvCount.setVisibility(View.INVISIBLE);
            }
            // When shop_id is not 1, getShop() must be non-null for the name lookup.
            if (item.getShop_id() == 1) {
                isZiying.setVisibility(View.VISIBLE);
                shopName.setVisibility(View.GONE);
            } else {
                isZiying.setVisibility(View.GONE);
                shopName.setVisibility(View.VISIBLE);
                shopName.setText(item.getShop().getCnName());
            }
            // Uses the product's own count, not the first goods entry's, to show the sold badge at
            // 0.
            if (item.getNum() == 0) {
                sold.setVisibility(View.VISIBLE);
            } else {
                sold.setVisibility(View.GONE);
            }

            // A non-empty expiration date hides the best-before box and shows the period box
            // instead.
            if (item.getExpirationDate() != null && !item.getExpirationDate().isEmpty()) {
                rlBdd.setVisibility(View.GONE);
                period.setVisibility(View.VISIBLE);
                periodDate.setText(mContext.getString(R.string.bbd2) + ":\n" + item.getExpirationDate());
            } else {
                period.setVisibility(View.GONE);

            }
            //预约
            if (goodsType == 3) {
                // Type 3 sets the advance price and the blue label; type 4 leaves the label to
                // isSeckill below, and every other type hides it.
                tvPrice.setText("€" + item.getGoods().get(0).getAdvancePrice());
                advance.setText(mContext.getString(R.string.advance));
                advance.setBackground(mContext.getResources().getDrawable(R.drawable.shap_blue));
                advance.setVisibility(View.VISIBLE);
            } else if (goodsType == 4) {
            } else {
                advance.setVisibility(View.GONE);
            }
            // Becomes true only when a type 4 price above 0 or a type 2 price is shown; while it
            // stays false, the struck price text is cleared at the end.
            boolean isHasExternalType = false;

            if (goodsType == 4) {
                //秒杀
                isSeckill();
                // parseDouble throws on a null or non-numeric value. With external "1.99" and spec
                // "2.50", the row shows "€1.99" over a struck "€2.50"; with "0" it shows "€2.50",
                // and the struck text is cleared later.
                if (Double.parseDouble(item.getGoods().get(0).getExternalPrice()) > 0) {
                    isHasExternalType = true;
                    tvPrice.setText("€" + item.getGoods().get(0).getExternalPrice());
                    tvRealPrice.setText("€" + item.getGoods().get(0).getSpec_price());
                } else {
                    tvPrice.setText("€" + item.getGoods().get(0).getSpec_price());
                }

            } else if (goodsType == 3) {
            } else {
                advance.setVisibility(View.GONE);
            }
            //团购
            if (goodsType == 2) {
                // Type 2 shows the external price with no above-zero check, along with the struck
                // spec price and the state badge; every other type hides that badge.
                tvPrice.setText("€" + item.getGoods().get(0).getExternalPrice());
                tvRealPrice.setVisibility(View.VISIBLE);
                tvRealPrice.setText("€" + item.getGoods().get(0).getSpec_price());
                tvState.setVisibility(View.VISIBLE);
                isHasExternalType = true;
            } else {
                tvState.setVisibility(View.GONE);
            }

            if (goodsType == 23) {
                // Only a rule with a goods count shows the box, e.g. goods 3 and gift 1 give "3+1
                // Gratis"; the spec price then replaces the earlier text, and the state badge is
                // hidden.
                ExternalBean mBean = item.getGoods().get(0).getExternalBean();
                if (mBean != null) {
                    if (mBean.getRule() != null && mBean.getRule().getGoodsNum() != null) {
                        rlGratis.setVisibility(View.VISIBLE);
                        if (mBean.getRule() != null) {
                            gratisInfo.setText(mBean.getRule().getGoodsNum() + "+" + mBean.getRule().getGiftNum() + " Gratis");
                        }
                        tvPrice.setText("€" + item.getGoods().get(0).getSpec_price());
                        tvState.setVisibility(View.GONE);
                    } else {
                        rlGratis.setVisibility(View.GONE);
                    }
                } else {
                    rlGratis.setVisibility(View.GONE);
                }
            } else {
                rlGratis.setVisibility(View.GONE);
            }

            if (goodsType == 1 || goodsType == 31) {
                // Types 1 and 31 show the spec price with an empty struck text, whatever the
                // earlier steps set.
                tvPrice.setText("€" + item.getGoods().get(0).getSpec_price());
                tvRealPrice.setText("");
            }
            // Runs last, so it also clears the struck text set near the top for type 3, type 23
            // and every type without an external price.
            if (!isHasExternalType) {
                tvRealPrice.setText("");
            }
            // Passes the whole RecommendBean mm, not only its product, to the listener read at
            // click time.
            gwc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (g != null) {
                        g.click(mm);
                    }
                }
            });

            // Row clicks report the product id; what follows is up to the subclass.
            holder.setOnIntemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickItem(item.getProduct_id());
                }
            });
        }
    }

    /**
     * Builds a new options object on every call, with the moren drawable as both placeholder and
     * error image, the memory cache enabled, DiskCacheStrategy.ALL and fitCenter scaling.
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
     * 秒杀
     */
    private void isSeckill() {
        // Reads the advance field, so it must run after convert has assigned that field for the
        // current row; it replaces any label text and background set before.
        advance.setVisibility(View.VISIBLE);
        advance.setText(mContext.getString(R.string.ms));
        advance.setBackground(mContext.getResources().getDrawable(R.drawable.shap_red));
    }

    /**
     * Receives the RecommendBean of the row whose button was clicked.
     */
    public interface Gwc {
        void click(RecommendBean mm);
    }

    /**
     * Called with item.getProduct_id() on a row click, but only for rows with goods, since the
     * listener is set inside that guard.
     */
    protected abstract void onClickItem(int productId);
}
