/*
 * Binds one GoodDataBean per row of a product list. convert looks up every child view, fills in
 * the name, image, spec, prices and badges from the item and its first goods entry, and wires two
 * click paths. Several steps overwrite earlier ones, so their order decides what a row finally
 * shows, such as the price text and the label. The view fields are reassigned on every convert
 * call and hold the views of the row bound last, which isSeckill then reads. The button listener
 * set through gwcClick is read only when the button is clicked, and subclasses receive row clicks
 * through onClickItem with the product id.
 */
package nl.dalranor.app.mall.view.adapter.adapterInterface;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.bean.ExternalBean;
import nl.dalranor.app.mall.bean.GoodDataBean;
import nl.dalranor.app.mall.bean.GoodsBean;
import nl.dalranor.app.mall.utils.Constant;

abstract public class HomeGoodsAdapter2 extends CommonRecyclerAdapter<GoodDataBean> {
    /**
     * Child views of the row bound last; each convert call reassigns them before using them, so
     * they carry nothing from one row to the next.
     */
    private ImageView shopImage;
    private TextView agent;
    private TextView tvBbd;
    private ImageView sold;
    private RelativeLayout rlBBd;
    private TextView tvName;
    private TextView tvPrice;
    private TextView tvWeight;
    private TextView tvCount;
    private TextView tvState;
    private TextView tvRealPrice;
    private TextView shopName;
    private static final String TAG = "HomeGoodsAdapter";
    /**
     * Listener set by gwcClick; it is null until then, and the button click does nothing while it
     * stays null.
     */
    private Gwc g;
    private ImageView gwc;
    private View view;
    private TextView isZiying;
    private TextView adnvace;
    private RelativeLayout period;
    private TextView periodDate;
    private RelativeLayout rlGratis;
    private TextView gratisInfo;


    public HomeGoodsAdapter2(Context mContext, List<GoodDataBean> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
    }

    /**
     * Can be called before or after rows are bound, because each click handler reads the field at
     * the moment it fires.
     */
    public void gwcClick(Gwc g) {
        this.g = g;
    }

    /**
     * Requires item.getGoods() to hold at least one entry, and getMajorPhoto() and getHint() to be
     * non-null; otherwise the get(0) or string calls throw.
     */
    @Override
    public void convert(ViewHolder holder, final GoodDataBean item, int i) {
        rlGratis = holder.getView(R.id.rl_gratis);
        gratisInfo = holder.getView(R.id.gratis_info);

        sold = holder.getView(R.id.sold);
        rlBBd = holder.getView(R.id.rl_bbd);
        tvBbd = holder.getView(R.id.iv_bbd);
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
        adnvace = holder.getView(R.id.advance);
        gwc = holder.getView(R.id.gwc);
        view = holder.getView(R.id.view);
        period = holder.getView(R.id.period);
        periodDate = holder.getView(R.id.period_date);
        // The blue label set here is replaced by the red one from isSeckill further down when
        // getExternalType() is 4, so the later call wins.
        if (item.getAdvance() == 1) {
            adnvace.setText(mContext.getString(R.string.advance));
            adnvace.setBackground(mContext.getResources().getDrawable(R.drawable.shap_blue));
            adnvace.setVisibility(View.VISIBLE);
        } else {
            adnvace.setVisibility(View.GONE);
        }

        // A non-empty best-before value shows its box; the expiration-date check near the end can
        // hide it again.
        if (item.getGoods().get(0).getBbd() != null && item.getGoods().get(0).getBbd().length() > 0) {
            rlBBd.setVisibility(View.VISIBLE);
            tvBbd.setText(item.getGoods().get(0).getBbd());
        } else {
            rlBBd.setVisibility(View.GONE);
        }
        String url = null;
        // Any photo string containing "http" anywhere is used as it is, and any other is prefixed
        // with Constant.URL; the size query is appended in both cases.
        if (item.getMajorPhoto().contains("http")) {
            url = item.getMajorPhoto();
        } else {
            url = Constant.URL + item.getMajorPhoto();
        }

        Picasso.with(mContext).load(Uri.parse(url + "?d=400x400"))
                .placeholder(R.drawable.moren)
                .error(R.drawable.moren)
                .into(shopImage);

        tvName.setText(item.getCnName());
        tvWeight.setText(item.getGoods().get(0).getSpecName());
        // The spec price is drawn struck through; whether it stays visible is decided by the
        // discount check below.
        tvRealPrice.setVisibility(View.VISIBLE);
        tvRealPrice.setText("€" + item.getGoods().get(0).getSpecPrice() + "");
        tvRealPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Odd positions get 10 px of right padding and even ones 10 px of left padding, with the
        // other sides reset to 0: position 3 gives (0, 0, 10, 0) and position 4 gives (10, 0, 0,
        // 0).
        if (i % 2 == 1) {
            holder.itemView.setPadding(0, 0, 10, 0);
        } else
            holder.itemView.setPadding(10, 0, 0, 0);
        if (item.getShopId() == 1) {
            isZiying.setVisibility(View.VISIBLE);
            shopName.setVisibility(View.GONE);
        } else {
            isZiying.setVisibility(View.GONE);
            shopName.setVisibility(View.VISIBLE);
            shopName.setText(item.getShop().getCnName());
        }


        if (item.getAgent() == 1) {
            //代理商
            agent.setVisibility(View.VISIBLE);
        } else {
            agent.setVisibility(View.GONE);
        }

        // The price text is chosen in three steps, each overriding the last: the discount or spec
        // price here, the advance price when getAdvance() is 1, then the external price when the
        // type is 4 and that price is above 0. For example, isDiscounted 1, advance 1, type 4 and
        // external price "2.5" ends as "2.5", without the € prefix that the other steps add.
        if (item.getIsDiscounted() != 0) {
            tvPrice.setText("€" + item.getGoods().get(0).getDiscountPrice());
            tvRealPrice.setVisibility(View.VISIBLE);
        } else {
            tvPrice.setText("€" + item.getGoods().get(0).getSpecPrice() + "");
            tvRealPrice.setVisibility(View.GONE);
        }


        if (item.getAdvance() == 1) {
            //预约
            tvPrice.setText("€" + item.getGoods().get(0).getAdvancePrice());
        }

        if (item.getExternalType() == 4) {
            // Double.parseDouble throws on a null or non-numeric string, so getExternalPrice()
            // must hold a number whenever the external type is 4.
            if (Double.parseDouble(item.getGoods().get(0).getExternalPrice()) > 0) {
                //秒杀
                tvPrice.setText(item.getGoods().get(0).getExternalPrice());
            }
        }
        // The gratis block at the end can still hide this badge.
        if (item.getIsRecommend() == 1) {
            tvState.setVisibility(View.VISIBLE);
        } else {
            tvState.setVisibility(View.GONE);
        }
        // INVISIBLE keeps the hint's space in the layout even when the hint is empty.
        if (item.getHint().length() > 0) {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(item.getHint());
        } else {
            tvCount.setVisibility(View.INVISIBLE);
        }

        if (item.getGoods().get(0).getNum() == 0) {
            sold.setVisibility(View.VISIBLE);
        } else {
            sold.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, replacing the one from the holder's previous row,
        // and it captures this row's item.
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

        if (item.getExternalType() == 4) {
            isSeckill();
        }

        // A non-empty expiration date takes priority over best-before: it hides rlBBd and shows
        // the period box with the bbd2 string, a colon and a line break before the date.
        if (item.getExpirationDate() != null && !item.getExpirationDate().isEmpty()) {
            rlBBd.setVisibility(View.GONE);
            period.setVisibility(View.VISIBLE);
            periodDate.setText(mContext.getString(R.string.bbd2) + ":\n" + item.getExpirationDate());
        } else {
            period.setVisibility(View.GONE);
        }

        holder.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickItem(item.getProductId());
            }
        });

        // The gratis box appears only when the first entry's ExternalBean has a rule with a goods
        // count. The text joins the goods and gift counts, so 2 and 1 give "2+1 Gratis", and the
        // recommend badge is hidden.
        ExternalBean mBean = item.getGoods().get(0).getExternalBean();
        if (mBean != null) {
            if (mBean.getRule() != null && mBean.getRule().getGoodsNum() != null) {
                rlGratis.setVisibility(View.VISIBLE);
                if (mBean.getRule() != null) {
                    gratisInfo.setText(mBean.getRule().getGoodsNum() + "+" + mBean.getRule().getGiftNum() + " Gratis");
                }
                tvState.setVisibility(View.GONE);
            } else {
                rlGratis.setVisibility(View.GONE);
            }
        } else {
            rlGratis.setVisibility(View.GONE);
        }


    }


    /**
     * 秒杀
     */
    private void isSeckill() {
        // Reads the adnvace field, so it must run after convert has assigned that field for the
        // current row; it overwrites the text, background and visibility set earlier.
        adnvace.setVisibility(View.VISIBLE);
        adnvace.setText(mContext.getString(R.string.ms));
        adnvace.setBackground(mContext.getResources().getDrawable(R.drawable.shap_red));
    }

    /**
     * Receives the GoodDataBean of the row whose button was clicked.
     */
    public interface Gwc {
        void click(GoodDataBean item);
    }

    /**
     * Called with item.getProductId() when a row is clicked; each subclass decides what follows.
     */
    protected abstract void onClickItem(int productId);
}
