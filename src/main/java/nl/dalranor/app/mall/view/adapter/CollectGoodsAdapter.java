/*
 * Binds the list of favorited products and collects the user's selection. Depending on the state
 * flag, convert shows either a cancel link or a checkbox. It writes checkbox changes into the bean
 * at that position, and picks the price and tag text from the type of the product's first goods
 * entry. getId and getMap then read the checked beans back out, and subclasses decide what
 * cancelling and opening a favorite do.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.bean.ExternalBean;
import nl.dalranor.app.mall.bean.FavoriteListBean;
import nl.dalranor.app.mall.bean.GoodsBean;
import nl.dalranor.app.mall.utils.Constant;
import nl.dalranor.app.mall.view.imageview.ImageUtils;

public abstract class CollectGoodsAdapter extends CommonRecyclerAdapter<FavoriteListBean> {
    private CheckBox ivSelcet;
    private TextView name;
    private TextView price;
    private TextView time;
    private TextView quxiao;
    private ImageView img;
    private TextView gratis;
    private TextView hidePrice;
    /**
     * True shows the selection checkbox and hides the cancel link; it is set through the
     * four-argument constructor or setState and applied on the next bind.
     */
    private boolean state;

    public CollectGoodsAdapter(Context context, List<FavoriteListBean> mData, int item) {
        super(context, mData, item);
    }


    public CollectGoodsAdapter(Context context, List<FavoriteListBean> mData, int item, boolean state) {
        super(context, mData, item);
        this.state = state;
    }

    @Override
    public void convert(ViewHolder holder, FavoriteListBean bean, final int position) {
        img = holder.getView(R.id.img);
        name = holder.getView(R.id.tv_name);
        price = holder.getView(R.id.tv_price);
        time = holder.getView(R.id.tv_time);
        quxiao = holder.getView(R.id.tv_cancel);
        ivSelcet = holder.getView(R.id.iv_selcet);
        gratis = holder.getView(R.id.gratis);
        hidePrice = holder.getView(R.id.hide_price);

        if (state) {
            quxiao.setVisibility(View.GONE);
            ivSelcet.setVisibility(View.VISIBLE);
        } else {
            quxiao.setVisibility(View.VISIBLE);
            ivSelcet.setVisibility(View.GONE);
        }

        // The listener is replaced before setChecked runs, so the value set for this row is
        // written to this row, not through a listener still pointing at the row this view showed
        // before.
        ivSelcet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mData.get(position).setState(isChecked);
            }
        });
        ivSelcet.setChecked(bean.isState());
        // A photo path without "http" is loaded from Constant.URL plus the path.
        if (bean.getProductBean().getMajorPhoto().contains("http")) {
            ImageUtils.assignLoad(bean.getProductBean().getMajorPhoto(), img, mContext);
        } else {
            ImageUtils.assignLoad(Constant.URL + bean.getProductBean().getMajorPhoto(), img, mContext);
        }
        name.setText(bean.getProductBean().getCnName());
        // Default price; the type branches below may overwrite it.
        price.setText("€" + bean.getProductBean().getPriceEur());
        time.setText(mContext.getString(R.string.scsj) + bean.getMtime());

        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel(bean, position);
            }
        });
        // The type comes from the first goods entry only, so goods must be non-empty. Types
        // outside 1, 2, 3, 4, 23, 24 and 31 leave the tag and the struck price untouched by this
        // bind.
        int id = bean.getProductBean().getGoods().get(0).getType();
        if (id == 3) {
            gratis.setVisibility(View.VISIBLE);
            gratis.setTextColor(mContext.getResources().getColor(R.color.cuxiao));
            gratis.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            gratis.setText(mContext.getString(R.string.advance));
            price.setText("€" + bean.getProductBean().getGoods().get(0).getAdvancePrice());
            hidePrice.setText("");
        }
        if (id == 4) {
            gratis.setText(mContext.getString(R.string.ms));
            gratis.setVisibility(View.VISIBLE);
            // Status 3 shows msj plus the external price, with the spec price struck through; any
            // other status hides the struck price and shows the spec price alone.
            if (bean.getProductBean().getGoods().get(0).getExternalBean().getStatus() == 3) {
                gratis.setTextColor(mContext.getResources().getColor(R.color.cuxiao));
                gratis.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                price.setText(mContext.getString(R.string.msj) + "€" + bean.getProductBean().getGoods().get(0).getExternalPrice());
                hidePrice.setText("€" + bean.getProductBean().getGoods().get(0).getSpecPrice());
                hidePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
            } else {
                hidePrice.setVisibility(View.GONE);
                price.setText("€" + bean.getProductBean().getGoods().get(0).getSpecPrice());
            }
        }
        // Types 2 and 24 both show the cx tag with the external price and the spec price struck
        // through.
        if (id == 2 || id == 24) {
            gratis.setText(mContext.getString(R.string.cx));
            gratis.setVisibility(View.VISIBLE);
            gratis.setTextColor(mContext.getResources().getColor(R.color.cuxiao));
            gratis.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            price.setText("€" + bean.getProductBean().getGoods().get(0).getExternalPrice());
            hidePrice.setText("€" + bean.getProductBean().getGoods().get(0).getSpecPrice());
            hidePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        }
        if (id == 23) {
            gratis.setVisibility(View.VISIBLE);
            ExternalBean mBean = bean.getProductBean().getGoods().get(0).getExternalBean();
            gratis.setTextColor(mContext.getResources().getColor(R.color.white));
            gratis.setBackground(mContext.getResources().getDrawable(R.drawable.shap_zyzg));
            // Builds the gift tag from the rule, e.g. goodsNum 2 and giftNum 1 give "2+1 Gratis";
            // the price stays at priceEur.
            gratis.setText(mBean.getRule().getGoodsNum() + "+" + mBean.getRule().getGiftNum() + " Gratis");
            hidePrice.setText("");
        }
        if (id == 1 || id == 31) {
            gratis.setVisibility(View.GONE);
            hidePrice.setVisibility(View.GONE);
            price.setText("€" + bean.getProductBean().getGoods().get(0).getSpecPrice());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(bean);
            }
        });
    }


    public void setState(boolean state) {
        this.state = state;
    }

    /**
     * 收藏商品id结合
     */
    public String getId() {
        // Joins favContent of each checked bean, each followed by a comma, e.g. "12,34,"; returns
        // an empty string when nothing is checked.
        String ids = "";
        for (FavoriteListBean bean : mData) {
            if (bean.isState())
                ids += bean.getFavContent() + ",";
        }
        return ids;
    }

    /**
     * 收藏商品id结合
     */
    public Map<String, String> getMap() {
        Map<String, String> map = new HashMap<>();
        // Counts only checked beans, so the keys run id[0], id[1], ... without gaps; e.g. checked
        // ids 5 and 9 with an unchecked bean between them give {id[0]=5, id[1]=9}.
        int a = 0;
        for (FavoriteListBean bean : mData) {
            if (bean.isState()) {
                map.put("id[" + a + "]", bean.getId() + "");
                a++;
            }
        }
        return map;
    }

    /**
     * Called with the bean and its bound position when the cancel link is tapped.
     */
    protected abstract void cancel(FavoriteListBean favoriteListBean, int position);

    /**
     * Called with the bean when the item view is tapped.
     */
    protected abstract void click(FavoriteListBean favoriteListBean);

}
