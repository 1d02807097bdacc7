/*
 * Binds a goods item into a grid cell: image, name, spec, badges and a price line whose content
 * depends on the first spec's type. Each convert call fetches the cell's views into fields, and
 * isSeckill reuses them, so they always refer to the cell currently being bound. Taps on the gwc
 * icon and on the whole cell go to the GoodsListeren set through getGoodsListeren.
 */
package nl.dalranor.app.mall.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.CheckResult;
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
import nl.dalranor.app.mall.bean.GoodDataBean;
import nl.dalranor.app.mall.bean.GoodsBean;
import nl.dalranor.app.mall.utils.Constant;

public class NewAdapter  extends CommonRecyclerAdapter<GoodDataBean> {
    private final static String TAG = "HomeGoodsAdapter";
    /**
     * Views of the cell being bound, reassigned at the start of each convert, so they carry
     * nothing from one item to the next.
     */
    private ImageView shopImage;
    private TextView shopName;
    private TextView tvName;
    private TextView tvWeight;
    private TextView tvPrice;
    private TextView tvCount;
    private ImageView gwc;
    private TextView tvState;
    private TextView tvRealPrice;
    private TextView isZiying;
    private TextView tvBdd;
    /**
     * Receives the cell's taps; until getGoodsListeren is called it is null and taps do nothing.
     */
    private GoodsListeren goodsListeren;
    private View view;
    private RelativeLayout rlBdd;
    private TextView advance;
    private TextView agent;
    private ImageView sold;
    private RelativeLayout period;
    private TextView periodDate;
    private RelativeLayout rlGratis;
    private TextView gratisInfo;

    public NewAdapter(Context context, List<GoodDataBean> datas, int layoutId) {
        super(context, datas, layoutId);

    }


    public void getGoodsListeren(GoodsListeren goodsListeren){
        this.goodsListeren = goodsListeren;
    }

    @Override
    public void convert(ViewHolder holder, final GoodDataBean item,int position) {
        rlGratis = (RelativeLayout) holder.getView(R.id.rl_gratis);
        gratisInfo = (TextView) holder.getView(R.id.gratis_info);
        sold = (ImageView) holder.getView(R.id.sold);
        rlBdd = (RelativeLayout) holder.getView(R.id.rl_bbd);
        tvBdd = (TextView) holder.getView(R.id.iv_bbd);
        agent = (TextView) holder.getView(R.id.agent);
        isZiying =(TextView)holder.getView(R.id.is_ziying);
        shopName =(TextView)holder.getView(R.id.shop_name);
        shopImage = (ImageView)holder.getView(R.id.tv_shop_img);
        tvName = (TextView)holder.getView(R.id.tv_shop_name);
        tvPrice = (TextView)holder.getView(R.id.tv_shop_price);
        tvWeight = (TextView)holder.getView(R.id.tv_shop_weight);
        tvCount = (TextView)holder.getView(R.id.tv_shop_count);
        tvState = (TextView)holder.getView(R.id.tv_shop_state);
        tvRealPrice = (TextView)holder.getView(R.id.tv_shop_realPrice);
        gwc = (ImageView)holder.getView(R.id.gwc);
        view = (View)holder.getView(R.id.view);
        advance = (TextView)holder.getView(R.id.advance);
        period = (RelativeLayout) holder.getView(R.id.period);
        periodDate = (TextView) holder.getView(R.id.period_date);
        rlGratis = (RelativeLayout) holder.getView(R.id.rl_gratis);
        gratisInfo = (TextView) holder.getView(R.id.gratis_info);
        // A photo path containing "http" is loaded as is; any other path is prefixed with
        // Constant.URL. Any exception here, such as one from a null path, is printed and the rest
        // of the cell still binds.
        try {
            if (item.getMajorPhoto().contains("http")){
                Glide.with(mContext).load(item.getMajorPhoto()).apply(getRequestOptions()).into(shopImage);
            }else Glide.with(mContext).load(Constant.URL+item.getMajorPhoto()).apply(getRequestOptions()).into(shopImage);

        }catch (Exception e){
            e.printStackTrace();
        }

        //商品名称
        tvName.setText(item.getCnName());
        // The first element of getGoods() supplies spec name, prices, type and bbd, so every item
        // must carry at least one spec.
        tvWeight.setText(item.getGoods().get(0).getSpecName());

         // The struck-through spec price is set for every item but cleared at the end unless t is
         // set. Only type 2, and type 4 with a positive external price, keep it.
         tvRealPrice.setVisibility(View.VISIBLE);
            tvRealPrice.setText("\u20ac"+item.getGoods().get(0).getSpecPrice());
            tvRealPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

           // Odd positions get 10 px of right padding and even ones 10 px of left padding, e.g.
           // position 3 right and position 4 left.
           if (position%2==1){
               holder.itemView.setPadding(0,0,10,0);
           }else holder.itemView.setPadding(10,0,0,0);
               // The default price is getPriceEur without a euro sign. Types 1, 2, 3, 4 and 31,
               // and type 23 when it has a rule, overwrite it below.
               tvPrice.setText(item.getPriceEur());
        //商品种类
        int type = item.getGoods().get(0).getType();

        // agent 1 shows the agent badge.
        if (item.getAgent()==1)
            agent.setVisibility(View.VISIBLE);
        else  agent.setVisibility(View.GONE);

         // A non-empty bbd shows the best-before row.
         if (item.getGoods() != null) {
                if (item.getGoods().get(0).getBbd()!=null&&item.getGoods().get(0).getBbd().length()>0){
                 rlBdd.setVisibility(View.VISIBLE);
                 tvBdd.setText("Best Before:\n"+item.getGoods().get(0).getBbd());
            }else {
                rlBdd.setVisibility(View.GONE);
            }
        }


        //件数，热销。。。
        if (item.getHint().length() > 0) {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(item.getHint());
        } else {
            // INVISIBLE rather than GONE keeps the hint's space when there is no hint.
            tvCount.setVisibility(View.INVISIBLE);
        }
        //自营和商家
        if (item.getShopId()==1){
            // shopId 1 shows the is_ziying badge instead of a shop name; a null shop shows an
            // empty name.
            isZiying.setVisibility(View.VISIBLE);
            shopName.setVisibility(View.GONE);

        }else {
            isZiying.setVisibility(View.GONE);
            shopName.setVisibility(View.VISIBLE);
            shopName.setText(item.getShop() != null ? item.getShop().getCnName() : "");
        }
        // A stock of 0 shows the sold marker.
        if (item.getNum()==0){
            sold.setVisibility(View.VISIBLE);
        }else {
            sold.setVisibility( View.GONE);
        }
            //过期时间
            if(item.getExpirationDate()!=null&& !item.getExpirationDate().isEmpty()){
                // A non-empty expiration date hides the bbd row shown above and shows the period
                // row instead.
                rlBdd.setVisibility(View.GONE);
                period.setVisibility(View.VISIBLE);
                periodDate.setText(mContext.getString(R.string.bbd2) + ":\n" + item.getExpirationDate());
            }else {
                period.setVisibility(View.GONE);
            }


        //type 3预购
        if (type == 3) {
            // Type 3 shows the advance price and the advance badge on the blue background.
            tvPrice.setText("\u20ac"+item.getGoods().get(0).getAdvancePrice());
            advance.setText(mContext.getString(R.string.advance));
            advance.setBackground(mContext.getResources().getDrawable(R.drawable.shap_blue));
            advance.setVisibility(View.VISIBLE);
        }else if (type!=4)advance.setVisibility(View.GONE);

        //type 4秒杀
        boolean t = false;
        // Type 4 shows the ms badge in red. With external "3.50" and spec "4.99" the cell shows
        // "€3.50" over a struck "€4.99". With external "0" it shows "€4.99" and no struck price.
        if (type == 4) {
            isSeckill();
            // An empty getExternalPrice is skipped. Null or non-numeric text throws out of convert.
            if (item.getGoods().get(0).getExternalPrice().length() > 0 && Double.parseDouble(item.getGoods().get(0).getExternalPrice()) > 0) {
                t = true;
                tvPrice.setText("\u20ac"+item.getGoods().get(0).getExternalPrice());
                tvRealPrice.setText("\u20ac"+item.getGoods().get(0).getSpecPrice());
            } else {
                tvPrice.setText("\u20ac"+item.getGoods().get(0).getSpecPrice());
            }
        }else {
            // Every branch leaves the advance badge in a definite state (visible for types 3 and
            // 4, gone otherwise), so a reused cell does not keep the previous item's badge.
            if (type!=3)advance.setVisibility(View.GONE);
        }

        //type 2特卖
        if (type == 2) {
            // Type 2 shows the external price, the struck spec price and the state label.
            tvPrice.setText("\u20ac"+item.getGoods().get(0).getExternalPrice());
            tvRealPrice.setVisibility(View.VISIBLE);
            tvRealPrice.setText("\u20ac"+item.getGoods().get(0).getSpecPrice());
            tvState.setVisibility(View.VISIBLE);
            t = true;
        } else
            tvState.setVisibility(View.GONE);

          // Type 23 with a rule that has goodsNum shows the gratis badge, e.g. goodsNum 2 and
          // giftNum 1 give "2+1 Gratis", and the price falls back to the spec price. Otherwise the
          // badge is hidden.
          if (type==23){
              ExternalBean bean = item.getGoods().get(0).getExternalBean();
            if (bean!=null&&bean.getRule()!=null&&bean.getRule().getGoodsNum()!=null){
                rlGratis.setVisibility(View.VISIBLE);
                if(bean.getRule()!=null){
                    gratisInfo.setText(bean.getRule().getGoodsNum()+"+"+bean.getRule().getGiftNum()+" Gratis");
                }
                tvPrice.setText("\u20ac"+item.getGoods().get(0).getSpecPrice());
                tvState.setVisibility(View.GONE);
            } else rlGratis.setVisibility(View.GONE);

          }else rlGratis.setVisibility(View.GONE);


            //type 1、31商品
            if (type == 1||type==31) {
                // Types 1 and 31 show the spec price with no struck price.
                tvPrice.setText("\u20ac" + item.getGoods().get(0).getSpecPrice());
                tvRealPrice.setText("");
            }

        if (!t) tvRealPrice.setText("");
        // Both listeners are set again on every bind so they capture the item now in this cell.
        gwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsListeren!=null)
                goodsListeren.addGwc(item);
            }
        });

        holder.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsListeren!=null)
                    goodsListeren.productInfo(item);
            }
        });




    }




    /**
     * The same drawable serves as placeholder and error image. Memory caching stays on, every
     * disk-cache level is used and images are fit-centred.
     */
    @CheckResult
    private RequestOptions getRequestOptions() {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.moren)
                .error(R.drawable.moren)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter();
        return options;
    }

    /**
     * Uses the advance field set by the current convert, so it is valid only while a cell is being
     * bound.
     */
    private void isSeckill(){
        advance.setVisibility(View.VISIBLE);
        advance.setText(mContext.getString(R.string.ms));
        advance.setBackground(mContext.getResources().getDrawable(R.drawable.shap_red));
    }



}
