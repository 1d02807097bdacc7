/*
 * Binds one GoodDataBean into a product grid cell. On each convert call the cell's views are
 * fetched into fields, the photo is loaded, and name, spec, prices and badges are filled in, with
 * the first goods entry's type deciding how the price line and the badge read. The view fields are
 * reassigned on every convert call, and isSeckill reads the advance field, so it works only when
 * called from convert after that field is set. The cart icon hands the item to the Gwc listener
 * stored by gwcClick, which is read at tap time, and a tap on the cell passes the product id to
 * the subclass's onClickItem.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.bean.ExternalBean;
import nl.dalranor.app.mall.bean.GoodDataBean;
import nl.dalranor.app.mall.bean.GoodsBean;
import nl.dalranor.app.mall.utils.Constant;

/**
 * @describe 首页商品adapter
 */

public abstract class HomeGoodsAdapter extends CommonRecyclerAdapter<GoodDataBean> {
    private static final String TAG = "HomeGoodsAdapter";
    private ImageView shopImage, gwc;
    private TextView tvName, tvPrice, tvCount, tvState, tvWeight, tvRealPrice, isZiying;
    private TextView shopName, agent, tvBdd, periodDate;
    private ImageView sold;
    private View view;
    private TextView advance;
    private Gwc g;
    private RelativeLayout period;
    private RelativeLayout rlBdd;
    private RelativeLayout rlGratis;//gratis
    private TextView gratisInfo;//gratis

    public HomeGoodsAdapter(Context context, List<GoodDataBean> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    /**
     * Bound cells read this listener only when tapped, so it may be set before or after binding;
     * while it is null, cart taps do nothing.
     */
    public void gwcClick(Gwc g) {
        this.g = g;
    }

    @Override
    public void convert(ViewHolder holder, final GoodDataBean item, int position) {
        sold = holder.getView(R.id.sold);
        rlBdd = holder.getView(R.id.rl_bbd);
        tvBdd = holder.getView(R.id.iv_bbd);
        agent = holder.getView(R.id.agent);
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

        rlGratis = holder.getView(R.id.rl_gratis);//Gratis
        gratisInfo = holder.getView(R.id.gratis_info);//Gratis

        // A photo path that contains "http" is loaded as it is, and any other path is appended to
        // Constant.URL. Any exception here, such as one from a null path, is caught so the rest of
        // the cell still binds.
        try {
            if (item.getMajorPhoto().contains("http")) {
                Glide.with(mContext).load(item.getMajorPhoto()).into(shopImage);
            } else {
                Glide.with(mContext).load(Constant.URL + item.getMajorPhoto()).into(shopImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvName.setText(item.getCnName());
        // Weight and both prices come from the first goods entry, so the goods list must hold at
        // least one entry.
        tvWeight.setText(item.getGoods().get(0).getSpecName());
        tvRealPrice.setVisibility(View.VISIBLE);
        tvRealPrice.setText("€" + item.getGoods().get(0).getSpecPrice());
        // The spec price starts out struck through and keeps its text only when isDone is set
        // below; otherwise its text is cleared near the end.
        tvRealPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Odd positions get 10 of right padding and even ones 10 of left padding, e.g. position 3
        // pads right and position 4 pads left.
        if (position % 2 == 1) {
            holder.itemView.setPadding(0, 0, 10, 0);
        } else {
            holder.itemView.setPadding(10, 0, 0, 0);
        }

        // This price has no euro sign and stays only for types that no branch below overwrites:
        // types other than 1, 2, 3, 4, 23 and 31, or type 23 without a gift rule.
        tvPrice.setText(item.getPriceEur());

        final int type = item.getGoods().get(0).getType();

        if (item.getAgent() == 1) {
            agent.setVisibility(View.VISIBLE);
        } else {
            agent.setVisibility(View.GONE);
        }
        if (item.getGoods() != null) {
            if (item.getGoods().get(0).getBbd() != null &&
                    item.getGoods().get(0).getBbd().length() > 0) {
                rlBdd.setVisibility(View.VISIBLE);
                tvBdd.setText("Best Before:" + "\n" + item.getGoods().get(0).getBbd());
            } else {
                rlBdd.setVisibility(View.GONE);
            }
        }

        // An empty hint hides the count with INVISIBLE, which unlike GONE keeps its space in the
        // layout.
        if (item.getHint().length() > 0) {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(item.getHint());
        } else {
            tvCount.setVisibility(View.INVISIBLE);
        }

        // Shop id 1 shows the is_ziying label; any other id shows the shop's name, if it has a shop.
        if (item.getShopId() == 1) {
            isZiying.setVisibility(View.VISIBLE);
            shopName.setVisibility(View.GONE);
        } else {
            isZiying.setVisibility(View.GONE);
            shopName.setVisibility(View.VISIBLE);
            shopName.setText(item.getShop() != null ? item.getShop().getCnName() : "");
        }
        if (item.getNum() == 0) {
            sold.setVisibility(View.VISIBLE);
        } else {
            sold.setVisibility(View.GONE);
        }
        // A non-empty expiration date hides the best-before row even if the block above showed it,
        // so this step must stay after that block.
        if (item.getExpirationDate() == null || item.getExpirationDate().isEmpty()) {
            period.setVisibility(View.GONE);
        } else {
            rlBdd.setVisibility(View.GONE);
            period.setVisibility(View.VISIBLE);
            periodDate.setText(mContext.getString(R.string.bbd2) + ":" + "\n" + item.getExpirationDate());
        }

        // Type 3 shows the advance price and the R.string.advance badge on the blue shape, type 4
        // gets the red badge from isSeckill, and every other type hides the badge.
        if (type == 3) {
            tvPrice.setText("€" + item.getGoods().get(0).getAdvancePrice());
            advance.setText(mContext.getString(R.string.advance));
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.shap_blue);
            advance.setBackground(drawable);
            advance.setVisibility(View.VISIBLE);
        } else if (type != 4) {
            advance.setVisibility(View.GONE);
        }
        // isDone becomes true only for type 2, or for type 4 with a positive external price; those
        // are the only cases where the struck-through spec price stays under the main price.
        boolean isDone = false;//海关是否打好标  有就显示底下的导入价
        if (type == 4) {
            isSeckill();
            // The external price must parse as a number. A value above 0, e.g. "1.50", is shown
            // over the struck-through spec price; "", "0" or "0.00" falls back to the spec price. A
            // null or non-numeric value throws NumberFormatException.
            if (item.getGoods().get(0).getExternalPrice().length() > 0 && Double.parseDouble(item.getGoods().get(0).getExternalPrice()) > 0) {
                //有海关价
                isDone = true;
                tvPrice.setText("€" + item.getGoods().get(0).getExternalPrice());
                tvRealPrice.setText("€" + item.getGoods().get(0).getSpecPrice());
            } else {
                //没有海关价
                tvPrice.setText("€" + item.getGoods().get(0).getSpecPrice());
            }
        } else if (type != 3) {
            advance.setVisibility(View.GONE);
        }
        // Type 2 shows the external price as the main price, keeps the struck spec price below it
        // and shows tvState; every other type hides tvState here.
        if (type == 2) {
            tvPrice.setText("€" + item.getGoods().get(0).getExternalPrice());
            tvRealPrice.setVisibility(View.VISIBLE);
            tvRealPrice.setText("€" + item.getGoods().get(0).getSpecPrice());
            tvState.setVisibility(View.VISIBLE);
            isDone = true;
        } else {
            tvState.setVisibility(View.GONE);
        }
        // Type 23 shows the gift badge only when the rule and its goodsNum are present, e.g.
        // goodsNum 2 and giftNum 1 give "2+1 Gratis", and then prices the item at the spec price.
        // A missing bean, rule or goodsNum hides the badge and leaves the earlier price.
        if (type == 23) {
            ExternalBean externalBean = item.getGoods().get(0).getExternalBean();
            if (externalBean == null) {
                rlGratis.setVisibility(View.GONE);
            } else {
                if (externalBean.getRule() == null || externalBean.getRule().getGoodsNum() == null) {
                    rlGratis.setVisibility(View.GONE);
                } else {
                    rlGratis.setVisibility(View.VISIBLE);
                    if (externalBean.getRule() != null)
                        gratisInfo.setText(externalBean.getRule().getGoodsNum() + "+" + externalBean.getRule().getGiftNum() + " Gratis");
                    tvPrice.setText("€" + item.getGoods().get(0).getSpecPrice());
                    tvState.setVisibility(View.GONE);
                }
            }
        } else
            rlGratis.setVisibility(View.GONE);

        // Types 1 and 31 show the plain spec price with no struck price.
        if (type == 1 || type == 31) {
            tvPrice.setText("€" + item.getGoods().get(0).getSpecPrice());
            tvRealPrice.setText("");
        }
        if (!isDone)
            tvRealPrice.setText("");
        gwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (g != null) {
                    g.click(item);
                }
            }
        });

        holder.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickItem(item.getProductId());
            }
        });
    }

    /**
     * Shows the badge with the R.string.ms text on the shap_red background, the type 4 counterpart
     * of the blue badge that type 3 sets inline.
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
     * Cart icon callback; it receives the whole bound item rather than an id.
     */
    public interface Gwc {
        void click(GoodDataBean item);
    }

}
