/*
 * Binds each shop group of a shopping cart to a recycler row: a shop header with a shop-level
 * check box, plus one inflated child view per cart line. As rows are bound, each line's check box,
 * quantity counter and delete icon is recorded in a ShopBean in shopList, and each shop's header
 * box in shopBox, so later calls can act on every bound line. Checking a line re-derives its
 * shop's header state, and checking a header sets every line of that shop. Quantity edits, deletes
 * and price recalculation go out through the Trolley callback set by getTrolley, and are skipped
 * while it is null. isShopDelete switches all recorded lines between quantity mode and delete
 * mode.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.bean.ShopBean;
import nl.dalranor.app.mall.model.beanTwo.ShopCartBean;
import nl.dalranor.app.mall.utils.Constant;
import nl.dalranor.app.mall.view.activity.ProductActivity;
import nl.dalranor.app.mall.view.dialog.ModifyDialog;
import nl.dalranor.app.mall.view.view.BatchCountView2;
import nl.dalranor.app.mall.view.view.ImageViewShop;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

/**
 * 购物车recyc适配器
 */
public class TrolleyAdapter extends CommonRecyclerAdapter<ShopCartBean> {
    /**
     * Views of the row bound most recently; each convert call overwrites them, so they only refer
     * to the current row during that call.
     */
    private ImageView iv;
    private TextView shopName;
    private LinearLayout add;

    private ImageViewShop radioButtonShop;
    private ModifyDialog modifyDialog;
    private ImageView delect;

    /**
     * One ShopBean per bound cart line, identified by car id; rebinding a shop replaces its lines'
     * entries instead of adding duplicates.
     */
    private List<ShopBean> shopList = new ArrayList<>();//这里可以把所有数据存进去（在这里管理数据），在activity就可以直接调用，提交订单，购物车管理。

    /**
     * Header check boxes, at most one per shop id; each box's tag holds its shop id as a string,
     * which initCheck matches against.
     */
    private List<ImageViewShop> shopBox = new ArrayList<>();
    private List<TextView> priceList = new ArrayList<>();//存放总价


    public TrolleyAdapter(Context mContext, List<ShopCartBean> mList, int layoutId) {
        super(mContext, mList, layoutId);
    }

    private Trolley trolley;
    /**
     * Registers the host callback; until it is set, quantity, delete and recalculation events are
     * dropped by the null checks below.
     */
    public void getTrolley(Trolley trolley){
        this.trolley = trolley;
    }
    @Override
    public void convert(ViewHolder holder, final ShopCartBean item, int position) {
        radioButtonShop = (ImageViewShop) holder.getView(R.id.radioButtonShop);
        shopName = (TextView) holder.getView(R.id.shopName);
        add = (LinearLayout) holder.getView(R.id.add);
        iv = (ImageView) holder.getView(R.id.iv);
        // Shop id 1 gets the my_shop icon and every other id gets other_shop.
        if (item.getShopId() == 1) {
            iv.setImageResource(R.drawable.my_shop);
        }else {
            iv.setImageResource(R.drawable.other_shop);
        }

        shopName.setText(item.getCnName());

        // Removes stale header boxes before registering this one: the same view left over from a
        // recycled holder, or an older box already tagged with this shop id. Walking backwards
        // keeps the indices still to be visited valid while items are removed.
        for (int i = shopBox.size() - 1; i >= 0; i--) {
            if (shopBox.get(i) == radioButtonShop || (""+item.getShopId()).equals(String.valueOf(shopBox.get(i).getTag()))) {
                shopBox.remove(i);
            }
        }
        shopBox.add(radioButtonShop);         //添加到集合方便初始化
        //单选判断店铺是否全选
        radioButtonShop.setTag(""+item.getShopId());
        radioButtonShop.setShopClick(new ImageViewShop.ShopClick() {
            @Override
            public void shopClick(boolean shopCheck) {
                initItemCheck(item.getShopId(),shopCheck);
            }
        });

        // The holder may be recycled, so the previous shop's line views are cleared first.
        add.removeAllViews();
        // Drops the beans of this shop's cart lines before they are re-added below; binding a shop
        // with car ids 7 and 9 twice still leaves exactly one bean for each.
        for (ShopCartBean.CartBean line : item.getCart()) {
            for (int i = shopList.size() - 1; i >= 0; i--) {
                if (shopList.get(i).getCarId() == line.getCarId()) {
                    shopList.remove(i);
                }
            }
        }
        for (final ShopCartBean.CartBean bean : item.getCart()) {
            View childView = View.inflate(mContext, R.layout.fragment_trolley_item3, null);
            TextView tvSendtime = (TextView) childView.findViewById(R.id.tv_send_tiem);
            ImageView iv = (ImageView) childView.findViewById(R.id.simpleDraweeView);
            TextView tvShopState = (TextView) childView.findViewById(R.id.tv_shop_state);//状态（预购/促销）
            TextView tv = (TextView) childView.findViewById(R.id.tv_shop_name);
            TextView tvWeight = (TextView) childView.findViewById(R.id.tv_shop_weight);//规格
            ImageViewShop imageViewShopChild = (ImageViewShop) childView.findViewById(R.id.rb_select);
            TextView priceTv = (TextView) childView.findViewById(R.id.tv_shop_price);
            ImageView delect = (ImageView) childView.findViewById(R.id.iv_delect);
            final BatchCountView2 batchCountView = (BatchCountView2) childView.findViewById(R.id.batchCountView);

            if (bean.getGoods().getQouta()!=0){
                batchCountView.setMaxLimit(bean.getGoods().getQouta());
            }else {
                batchCountView.setMaxLimit(0);
            }

            // Tapping a line opens ProductActivity with the product id passed as a string extra.
            childView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ProductActivity.class);
                    intent.putExtra("productId", ""+bean.getProductId());
                    mContext.startActivity(intent);
                }
            });

            batchCountView.setText(bean.getQty());
            //价格 发货时间
            if (bean.getGoods().getNum() == 0) {
                priceTv.setText(""+ getResString(R.string.ysq));
            } else if (Double.valueOf(bean.getGoods().getDiscountPrice())>0) {
                priceTv.setText("€" + bean.getGoods().getDiscountPrice() );
            } else {
                priceTv.setText("€" + bean.getGoods().getSpecPrice() );
            }

            // Keeps characters 5 through 9 of each send date, so a value shaped like yyyy-MM-dd
            // yields MM-dd; a string shorter than 10 characters throws
            // StringIndexOutOfBoundsException.
            if (bean.getGoods().getAdvance() == 1) {
                tvSendtime.setVisibility(View.VISIBLE);
                String start = bean.getGoods().getAdvanceInfoBean().getSendStartDate();
                start = start.substring(5, 10);
                String end = bean.getGoods().getAdvanceInfoBean().getSendEndDate();
                end = end.substring(5, 10);
                String time = start+"-"+end;
                tvSendtime.setText(mContext.getString(R.string.psrq)+":"+time);
            }else {
                tvSendtime.setVisibility(View.GONE);
            }

            //商品图片赋值
            if (bean.getGoods().getProduct().getMajorPhoto().contains("http")){
                Glide.with(mContext).load(bean.getGoods().getProduct().getMajorPhoto()).into(iv);
            }else {
                Glide.with(mContext).load(Constant.URL+bean.getGoods().getProduct().getMajorPhoto()).into(iv);
            }

            // The advance label takes precedence over the promotion label when both conditions
            // hold.
            if (bean.getGoods().getAdvance() == 1) {
                tvShopState.setVisibility(View.VISIBLE);
                tvShopState.setText(mContext.getString(R.string.advance));
            } else if (Double.valueOf(bean.getGoods().getDiscountPrice())>0) {
                tvShopState.setVisibility(View.VISIBLE);
                tvShopState.setText(mContext.getString(R.string.cx));
            } else {
                tvShopState.setVisibility(View.GONE);
            }

            batchCountView.getTextListener(new BatchCountView2.TextListener() {
                @Override
                public void getSum(int sum) {

                    if (trolley!=null)
                        trolley.addShop(bean,sum);

                }
            });
            // Tapping the count field opens ModifyDialog, seeded with the current count after it
            // is shown. The chosen count is written back into the field and reported through
            // addShop. The dialog is kept in a field so the anonymous setSum can dismiss it, and
            // each tap replaces the previous instance.
            batchCountView.getEt().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    modifyDialog = new ModifyDialog(mContext) {
                        @Override
                        public void setSum(int count) {
                            batchCountView.getEt().setText(count+"");
                            modifyDialog.disimiss();
                            if (trolley!=null)
                            trolley.addShop(bean,count);

                        }
                    };
                    modifyDialog.show();
                    modifyDialog.setCount(batchCountView.getCount());
                }
            });

            tv.setText(bean.getGoods().getProduct().getCnName());



            tvWeight.setText(bean.getGoods().getSpecName());

            // Toggling a line re-derives its shop's header state through initCheck.
            imageViewShopChild.setShopClick(new ImageViewShop.ShopClick() {
                @Override
                public void shopClick(boolean shopCheck) {
                    initCheck(bean.getShopId(),shopCheck);

                }
            });
            // Only reports the car id; removing the line from the list and the views is left to
            // the callback.
            delect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (trolley!=null)
                        trolley.deleteCar(bean.getCarId());
                }
            });
            add.addView(childView);//添加显示view


            // Records this line's views and ids for the shop-wide and delete-mode operations. The
            // price stored is always the spec price, even when a discount price is displayed.
            ShopBean shopBean = new ShopBean();
            shopBean.setDelete(delect);
            shopBean.setShopId(bean.getShopId());
            shopBean.setMyCheckb(imageViewShopChild);//每个商品的checkbox
            shopBean.setBatchCountView(batchCountView);
            shopBean.setCarId(bean.getCarId());
            shopBean.setSku(bean.getSku()+"");
            shopBean.setProductId(bean.getProductId());
            shopBean.setPrice(bean.getGoods().getSpecPrice());
            shopList.add(shopBean);
        }
    }


    /**
     * 店铺的checkbox
     *
     */
    private void initCheck(int shopId, boolean b) {
        // The header becomes checked only if every recorded line of this shop is checked; a shop
        // with no recorded lines counts as fully checked. Afterwards the host is asked to
        // recalculate the price.
        boolean checkFormShop = true;

        for (ShopBean bean : shopList) {
            if (bean.getShopId() == shopId && !bean.getMyCheckb().getChcek()) {

                checkFormShop = false;//如果有一个没选中那么全选的checkbox为未选中状态
                break;
            }

        }
        for (ImageViewShop imageViewShop : shopBox) {
            if (imageViewShop.getTag().toString().equals(""+shopId)) {

                if (checkFormShop) {
                    imageViewShop.setChecked(true);
                } else {
                    imageViewShop.setChecked(false);
                }

            }
        }
        if (trolley!=null)
            trolley.calculationPrice();


    }

    /**
     * 店铺的全选checkbox
     *

     */
    private void initItemCheck(int ShopId, boolean isShop) {

        // Applies the header's new state to every recorded line of that shop, then asks the host
        // to recalculate.
        for (ShopBean bean : shopList) {
            if (bean.getShopId() == ShopId ) {
                bean.getMyCheckb().setChecked(isShop);
            }
        }
        if (trolley!=null)
        trolley.calculationPrice();
    }
    /**
     * Returns an empty string instead of failing when the context is null.
     */
    public String getResString(int id){
        if (mContext!=null)
            return mContext.getResources().getString(id);
        return "";
    }

    /**
     * Padding with zeros keeps the value and gives BigDecimal a decimal point, then the value is
     * rounded half-up to two places: "3.456" becomes 3.46 and "5" becomes 5.00. Text that is not a
     * number throws NumberFormatException.
     */
    public String getPriceLength(String price){
        if (price.contains(".")){
            price = price + "000";
        }else {
            price = price + ".000";
        }
        return "" + new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP);

    }

    /**
     * Returns the adapter's own list, so changes made by the caller alter the adapter's state.
     */
    public List<ShopBean> getShopList() {

        return shopList;
    }
    /**
     * Host callbacks: addShop receives a line and its new count, calculationPrice follows every
     * check change, and deleteCar receives the car id.
     */
    public interface Trolley{
        void addShop(ShopCartBean.CartBean cartBean, int count);

        void calculationPrice();

        void deleteCar(int id);
    }

    /**
     * True hides the counters and shows the delete icons; false reverses this. Only recorded lines
     * are affected, so lines bound afterwards keep their layout's default visibility until this is
     * called again.
     */
    public void isShopDelete(boolean isCheck){
        if (isCheck){
            for (ShopBean bean  : shopList ) {
                bean.getBatchCountView().setVisibility(View.GONE);
                bean.getDelete().setVisibility(View.VISIBLE);

            }
        }else {
            for (ShopBean bean  : shopList ) {
                bean.getBatchCountView().setVisibility(View.VISIBLE);
                bean.getDelete().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the live header list, not a copy.
     */
    public List<ImageViewShop> getShopBox() {
        return shopBox;
    }

    public List<TextView> getPriceList() {

        return priceList;
    }
}
