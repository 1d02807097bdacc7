/*
 * Binds coupon rows, picking text, price format and background from the coupon's type id and
 * status, and passes taps to the subclass through clickItem. Type ids 1 and 11 show a euro amount,
 * 3 and 13 show a freight coupon named after its freight bean and shop, and every other id shows a
 * percentage. A coupon with a correlation name gets a spinner whose entries come from that
 * comma-separated name, built only when its state area is tapped.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.bean.ShopCouponItem;

/**
 * Abstract so each screen decides what a tapped coupon does.
 */
public abstract  class DiscountsAdapter extends CommonRecyclerAdapter<ShopCouponItem> {
    /**
     * These fields hold the views of the row bound last; setDialog reads tvClass, ivDwon and
     * rlState from them, so it must run after convert assigns them.
     */
    private TextView tvName;
    private TextView tvTime;
    private TextView tvPrice;
    private TextView tvHudu;
    private ImageView ivState;
    private LinearLayout rlState;
    private ImageView ivDwon;
    private TextView tvClass;
    private Spinner spinner;
    private RelativeLayout all;
    private Context mContext;
    private TextView shopName;
    TextView by;

    public DiscountsAdapter(Context context, List<ShopCouponItem> data, int layoutResId) {
        super(context, data, layoutResId);
        mContext=context;

    }

    @Override
    public void convert(ViewHolder holder, final ShopCouponItem item, int position) {
        tvName= holder.getView(R.id.tv_name);
        tvTime = holder.getView(R.id.tv_time);
        tvPrice = holder.getView(R.id.tv_price);
        tvHudu = holder.getView(R.id.tv_hudu);
        ivState = holder.getView(R.id.iv_state);
        rlState = holder.getView(R.id.rl_state);
        ivDwon = holder.getView(R.id.iv_dwom);
        spinner = holder.getView(R.id.spinner);
        tvClass = holder.getView(R.id.tv_class);
        all = holder.getView(R.id.ll_all);
        shopName = holder.getView(R.id.shop_name);
        by = holder.getView(R.id.by);

         // The validity text holds the start time, a line break, then the joining word and the end
         // time, all inside brackets.
         tvTime.setText(mContext.getString(R.string.yxq)+"("+item.getStartTime()+"\n"+mContext.getString(R.string.zhi)+" "+ item.getOverTime()+")");
        shopName.setText(item.getShopName());


        if (item.getTypeId()==1||item.getTypeId()==11){
          tvPrice.setText("€"+ item.getCouponMoney());
          by.setVisibility(View.GONE);

        }else {

            if (item.getTypeId()==3||item.getTypeId()==13){

                by.setVisibility(View.VISIBLE);
                // For ids 3 and 13 the shop name moves into tvName below, so shopName and the
                // price are cleared.
                shopName.setText("");
                tvPrice.setText("");
            }else {
                by.setVisibility(View.GONE);

                tvPrice.setText(item.getCouponMoney() +"%");


            }
        }
        if (item.getTypeId()==3||item.getTypeId()==13){

            // Relies on getFreightBean() being non-null for ids 3 and 13.
            tvName.setText(item.getFreightBean().getFreightName()+"("+item.getShopName()+")"  );
        }else {
            tvName.setText(item.getCouponName());
        }

        // Status 0 picks the background by type. Any other status shows the ivState badge and a
        // different background: freeb for freight types, guoqi for the rest.
        if (item.getStatus()==0) {
            ivState.setVisibility(View.GONE);


            if (item.getTypeId()==1||item.getTypeId()==11){
                all.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.jianmian));
            }else{
                if (item.getTypeId()==3||item.getTypeId()==13){

                    all.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.freea));
                }else {
                    all.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.zhekou));
                }
            }


        } else {
            ivState.setVisibility(View.VISIBLE);
            // The badge depends only on the locale's country code: "CN" gets no_userj and every
            // other country gets no_userj_en.
            if (mContext.getResources().getConfiguration().locale.getCountry().equals("CN")) {
                ivState.setImageDrawable(mContext.getResources().getDrawable(R.drawable.no_userj));
            } else {
                ivState.setImageDrawable(mContext.getResources().getDrawable(R.drawable.no_userj_en));
            }
            all.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.guoqi));

            if (item.getTypeId()==3||item.getTypeId()==13){
                all.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.freeb));

            }

        }
        // Cash and freight coupons both show the minimum spend in euros; other types show one
        // fixed string.
        if (item.getTypeId()==1||item.getTypeId()==11){
            tvHudu.setText(mContext.getString(R.string.mang)+" €"+item.getLowestMoney()+" "+mContext.getString(R.string.ksy));
        }else {

            if (item.getTypeId()==3||item.getTypeId()==13){

                tvHudu.setText(mContext.getString(R.string.mang)+" €"+item.getLowestMoney()+" "+mContext.getString(R.string.ksy));
            }else {
                tvHudu.setText(mContext.getString(R.string.zjsp));

            }


        }
        setDialog(item, spinner);
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                clickItem(item);



            }
        });






    }
    private void setDialog(final ShopCouponItem model, final Spinner spinner) {
        tvClass.setText(model.getCategoryName());
        // A null or empty correlation name hides the spinner and makes the arrow INVISIBLE, so the
        // arrow keeps its space in the layout.
        if (model.getCorrelationName()==null ||model.getCorrelationName().length()<=0 ){
            spinner.setVisibility(View.GONE);
            ivDwon.setVisibility(View.INVISIBLE);
        }else{
            spinner.setVisibility(View.VISIBLE);
            ivDwon.setVisibility(View.VISIBLE);
            rlState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSpnner(model, spinner);
                }
            });

        }




    }

    private void setSpnner(ShopCouponItem shopCouponItem, Spinner spinner) {
                String types = shopCouponItem.getCorrelationName();

                // String.split drops trailing empty entries, so "a,b," gives two items; the list
                // is rebuilt on every tap.
                String[] split = types.split(",");

                List<String> data = new ArrayList<>();
                for (String s : split) {

                    data.add(s);
                }
                final SpinnerAdapter spannerAdapter = new SpinnerAdapter(data, mContext, R.layout.testview);
                spinner.setAdapter(spannerAdapter);

                // performClick opens the dropdown at once, so one tap on the state area both fills
                // the list and shows it.
                spinner.performClick();


    }



    /**
     * Receives the coupon of the tapped row.
     */
    protected abstract void clickItem(ShopCouponItem shopCouponItem);
}
