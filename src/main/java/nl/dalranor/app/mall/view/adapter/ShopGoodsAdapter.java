/*
 * Binds a shop page: position 0 is a header with the shop's banner, logo, name and favorite
 * button, and the other positions are product cards. Each bind looks views up into shared fields,
 * so the fields refer to the most recently bound holder, and isSeckill and setAdd act on them. The
 * activity type of the product's first goods entry picks the price, badge and struck-through price
 * shown. Clicks leave through two callbacks: ShopCard for cart and card taps, and Goods for the
 * favorite button.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import lcw.nle.com.mall_library.carousel.BannerView;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.bean.ExternalBean;
import nl.dalranor.app.mall.bean.GoodDataBean;
import nl.dalranor.app.mall.bean.GoodsBean;
import nl.dalranor.app.mall.bean.ShopBean;
import nl.dalranor.app.mall.utils.Constant;
import nl.dalranor.app.mall.view.imageview.ImageUtils;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.MultiTypeSupport;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

public class ShopGoodsAdapter extends CommonRecyclerAdapter<GoodDataBean> {

    private static final String TAG = "NewHomeGoodsAdapter";

    /**
     * The ShopBean feeds only the header row.
     */
    public ShopGoodsAdapter(Context context, List<GoodDataBean> mDatas, MultiTypeSupport<GoodDataBean> multiTypeSupport, ShopBean bean) {
        super(context, mDatas, multiTypeSupport);
        shopItem = bean;
    }

    private RelativeLayout period;

    private TextView advance, agent;
    //店铺轮播
    private BannerView lunbo;

    private View viewHot;
    private TextView hotGoods;

    private View viewNew;
    private TextView newGoods;

    private TextView tvRealPrice;

    private RelativeLayout rlBdd;
    private TextView tvBdd;
    private TextView periodDate;

    //店铺banner
    private ImageView banner;
    //logo
    private ImageView ivLog;
    //店铺名字
    private TextView tvShopName;
    private TextView tvAdd;

    //自营图案
    private TextView isZiying;

    private HomeGoodsAdapter.Gwc g;

    //商品名字
    private TextView tvName;
    //规格
    private TextView tvWeight;
    //价格
    private TextView tvPrice;
    private TextView tvState;
    //数量
    private TextView tvCount;

    private ImageView shopImage;//商品图片

    private View view;
    private TextView shopName;//店铺名字
    private ImageView sold;
    private ShopBean shopItem;
    //加入购物车

    private ImageView gwc;


    //顶部有自己的赠品
    private RelativeLayout rlGratis;
    //顶部有自己的赠品
    private TextView gratisInfo;

    /**
     * Set through getGwc. While it is null, cart and card taps do nothing.
     */
    public ShopCard card;

    public void getGwc(ShopCard g) {
        card = g;
    }

    public interface ShopCard {
        void gwc(GoodDataBean item);

        void product(String id);

    }

    @Override
    public void convert(final ViewHolder holder, final GoodDataBean item, int pos) {
        // Position 0 takes the header branch, and so does any null item.
        if (pos != 0 && item != null) {
            //判断是否免费商品
            rlGratis = holder.getView(R.id.rl_gratis);
            //顶部有自己的赠品
            gratisInfo = holder.getView(R.id.gratis_info);
            agent = holder.getView(R.id.agent);

            //bbd日期
            rlBdd = holder.getView(R.id.rl_bbd);
            tvBdd = holder.getView(R.id.iv_bbd);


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
            sold = holder.getView(R.id.sold);
            gwc = holder.getView(R.id.gwc);
            view = holder.getView(R.id.view);

            period = holder.getView(R.id.period);
            periodDate = holder.getView(R.id.period_date);
            tvName.setText(item.getCnName());
            tvPrice.setText(item.getPriceEur());


            if (item.getMajorPhoto().contains("http")) {
                //图片加载
                ImageUtils.assignLoad(item.getMajorPhoto(), shopImage, mContext);
            } else {
                //图片加载
                ImageUtils.assignLoad(Constant.URL + item.getMajorPhoto(), shopImage, mContext);
            }
            tvName.setText(item.getCnName());  //商品名字
            tvWeight.setText(item.getGoods().get(0).getSpecName());  //商品规格
            // The spec price starts out struck through as the old price. It is emptied further
            // down unless a sale or seckill price sets is.
            tvRealPrice.setVisibility(View.VISIBLE);
            tvRealPrice.setText("€" + item.getGoods().get(0).getSpecPrice());
            tvRealPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //增加一条删除线
            // Odd positions get 10 pixels of right padding and even positions 10 pixels of left
            // padding, so alternating cards pad opposite sides.
            if (pos % 2 == 1) {
                holder.itemView.setPadding(0, 0, 10, 0);
            } else {
                holder.itemView.setPadding(10, 0, 0, 0);
            }
            tvPrice.setText(item.getPriceEur());  //商品价格

            //活动
            int eTy = item.getGoods().get(0).getType();

            //是否代理商
            if (item.getAgent() == 1) {
                agent.setVisibility(View.VISIBLE);
            } else {
                agent.setVisibility(View.GONE);
            }


            if (item.getGoods() != null) {
                // The BBD block shows only for a non-empty value, and the expiration check below
                // can hide it again.
                if (item.getGoods().get(0).getBbd() != null && item.getGoods().get(0).getBbd().length() > 0) {
                    rlBdd.setVisibility(View.VISIBLE);
                    tvBdd.setText("Best Before:\n" + item.getGoods().get(0).getBbd());
                } else {
                    rlBdd.setVisibility(View.GONE);
                }
            }


            // INVISIBLE rather than GONE keeps the label's space when the hint is empty.
            if (item.getHint().length() > 0) {
                //商品标签
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(item.getHint());
            } else {
                tvCount.setVisibility(View.INVISIBLE);
            }

            // Shop id 1 shows the self-operated badge in place of the shop name.
            if (item.getShopId() == 1) {
                //自营
                isZiying.setVisibility(View.VISIBLE);
                shopName.setVisibility(View.GONE);
            } else {
                isZiying.setVisibility(View.GONE);
                shopName.setVisibility(View.VISIBLE);
                shopName.setText(item.getShop().getCnName());
            }
            // A stock number of 0 shows the sold-out marker.
            if (item.getNum() == 0) {
                sold.setVisibility(View.VISIBLE);
            } else {
                sold.setVisibility(View.GONE);
            }
            //有效期
            if (item.getExpirationDate() != null && !item.getExpirationDate().isEmpty()) {
                //bbd
                rlBdd.setVisibility(View.GONE);
                period.setVisibility(View.VISIBLE);
                periodDate.setText(mContext.getString(R.string.bbd2) + ":\n" + item.getExpirationDate());
            } else {
                period.setVisibility(View.GONE);
            }
            //目前是否有特价
            boolean is = false;

            //预售
            if (eTy == 3) {
                // Presale (type 3) shows the advance price under a blue badge.
                tvPrice.setText("€" + item.getGoods().get(0).getAdvancePrice());  //商品价格
                advance.setText(mContext.getString(R.string.advance));
                advance.setBackground(mContext.getResources().getDrawable(R.drawable.shap_blue));
                advance.setVisibility(View.VISIBLE);
            } else if (eTy != 4) {
                advance.setVisibility(View.GONE);
            }
            // isSeckill relies on advance having been looked up for this holder, which happens at
            // the top of this branch.
            if (eTy == 4) {
                //秒杀直接更改价钱
                isSeckill();
                //有秒杀就显示秒杀
                if (Double.parseDouble(item.getGoods().get(0).getExternalPrice()) > 0) {
                    tvPrice.setText("€" + item.getGoods().get(0).getExternalPrice());
                    tvRealPrice.setText("€" + item.getGoods().get(0).getSpecPrice());
                    is = true;
                } else {
                    tvPrice.setText("€" + item.getGoods().get(0).getSpecPrice());
                }
            } else if (eTy == 3) {

            } else {
                advance.setVisibility(View.GONE);
            }

            // Type 2 shows the external price, the struck spec price and the tvState view, and
            // sets is so the struck price survives.
            if (eTy == 2) {
                tvPrice.setText("€" + item.getGoods().get(0).getExternalPrice());
                tvRealPrice.setVisibility(View.VISIBLE);
                tvRealPrice.setText("€" + item.getGoods().get(0).getSpecPrice());
                tvState.setVisibility(View.VISIBLE);
                is = true;
            } else {
                tvState.setVisibility(View.GONE);
            }
            if (eTy == 23) {//自己的赠品
                ExternalBean bean = item.getGoods().get(0).getExternalBean();
                //23买二商品送赠品
                if (bean != null && bean.getRule() != null && bean.getRule().getGoodsNum() != null) {
                    rlGratis.setVisibility(View.VISIBLE);
                    //显示赠品信息
                    if (bean.getRule() != null) {
                        // Example: goods number 2 and gift number 1 read "2+1 Gratis".
                        gratisInfo.setText(bean.getRule().getGoodsNum() + "+" + bean.getRule().getGiftNum() + " Gratis");
                    }
                    tvPrice.setText("€" + item.getGoods().get(0).getSpecPrice());
                    tvState.setVisibility(View.GONE);
                } else {
                    rlGratis.setVisibility(View.GONE);
                }
            } else {
                rlGratis.setVisibility(View.GONE);
            }
            // Types 1 and 31 show the spec price and clear the struck price.
            if (eTy == 1 || eTy == 31) {
                tvPrice.setText("€" + item.getGoods().get(0).getSpecPrice());
                tvRealPrice.setText("");
            }
            // Any type that did not set is ends with an empty struck-price text, while the view
            // itself stays visible.
            if (!is) {
                tvRealPrice.setText("");
            }

            // Listeners are replaced on each bind and capture this item, so a tap reports the item
            // currently shown.
            gwc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (card != null) {
                        card.gwc(item);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (card != null) {
                        // The product id reaches the callback as a string.
                        card.product(item.getProductId() + "");
                    }
                }
            });


        } else {
            //图片
            banner = (ImageView) holder.getView(R.id.iv_banner);
            //头像
            ivLog = (ImageView) holder.getView(R.id.iv_log);
            //名字
            tvShopName = (TextView) holder.getView(R.id.tv_name);
            //添加
            tvAdd = (TextView) holder.getView(R.id.tv_add);
            // The header reads shopItem, so the adapter needs a non-null ShopBean.
            tvShopName.setText(shopItem.getCnName());
            // Values containing "http" load as is. Any other value is joined to Constant.URL.
            if (shopItem.getShopBanner().contains("http")) {
                ImageUtils.load(shopItem.getShopBanner(), banner, mContext);
            } else {
                ImageUtils.load(Constant.URL + shopItem.getShopBanner(), banner, mContext);
            }

            if (shopItem.getShopLogo().contains("http")) {
                ImageUtils.load(shopItem.getShopLogo(), ivLog, mContext);
            } else {
                ImageUtils.load(Constant.URL + shopItem.getShopLogo(), ivLog, mContext);
            }

            // isFavorite 1 shows the ysc text. Any other value shows the sc text.
            if (shopItem.getIsFavorite() == 1) {
                tvAdd.setText(mContext.getString(R.string.ysc));

            } else {
                tvAdd.setText(mContext.getString(R.string.sc));
            }
            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (goods != null) {
                        // The favorite state is read back from the button text. If it already
                        // equals the ysc string, a toast repeats it; otherwise addShop is called.
                        // With no Goods callback set, the tap does nothing.
                        if (tvAdd.getText().toString().equals(mContext.getString(R.string.ysc))) {
                            Toast.makeText(mContext, "" + mContext.getString(R.string.ysc), Toast.LENGTH_SHORT).show();
                        } else {
                            goods.addShop();
                        }
                    }

                }
            });


        }

    }

    /**
     * 秒杀
     */
    private void isSeckill() {

        // Works on the advance field, so the red seckill badge lands on whichever holder convert
        // last looked up.
        advance.setVisibility(View.VISIBLE);
        advance.setText(mContext.getString(R.string.ms));
        advance.setBackground(mContext.getResources().getDrawable(R.drawable.shap_red));

    }

    /**
     * Set through getGoods. It receives favorite taps from the header.
     */
    public Goods goods;

    public void getGoods(Goods g) {
        goods = g;
    }

    public interface Goods {
        void addShop();
    }

    /**
     * 添加
     */


    public void setAdd(String s) {
        // Changes the header button text, and setting it to the ysc string makes later taps show
        // the toast instead of calling addShop. Nothing happens before a header is bound or when s
        // is null.
        if (tvAdd != null && s != null) {
            tvAdd.setText(s);
        }

    }

}
