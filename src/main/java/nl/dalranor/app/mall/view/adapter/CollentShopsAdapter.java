/*
 * Binds a list of favorited shops. Each row shows the shop name, the favorite time after a label
 * string, and the logo, and a row tap is handed to the subclass through setClick. One flag shows
 * or hides the selection checkboxes on every row. Checking a box writes into that bean's state,
 * which getId later reads to build the list of chosen ids.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.bean.FavoriteListBean;
import nl.dalranor.app.mall.utils.Constant;
import nl.dalranor.app.mall.view.imageview.ImageUtils;

public abstract class CollentShopsAdapter extends CommonRecyclerAdapter<FavoriteListBean> {

    private TextView tvName;
    private ImageView iv;
    private TextView time;
    private CheckBox ivSelcet;

    private boolean state;

    public CollentShopsAdapter(Context cxt, List<FavoriteListBean> datas, int itemLayoutId, boolean state) {
        super(cxt, datas, itemLayoutId);
        this.state=state;
    }

    @Override
    public void convert(ViewHolder helper, final FavoriteListBean item, final int position) {

        tvName = (TextView) helper.getView(R.id.tv_name);
        iv = (ImageView) helper.getView(R.id.iv);
        time = (TextView) helper.getView(R.id.tv_time);
        ivSelcet = (CheckBox) helper.getView(R.id.iv_selcet);

        time.setText(mContext.getString(R.string.scsj) +item.getMtime());
        tvName.setText(item.getShopBean().getCnName());
        // Logos whose path contains "http" are loaded as given; any other path is treated as
        // relative and prefixed with Constant.URL.
        if(item.getShopBean().getShopLogo().contains("http")){
            ImageUtils.load(item.getShopBean().getShopLogo(),iv,mContext);
        }else{
            ImageUtils.load(Constant.URL+item.getShopBean().getShopLogo(),iv,mContext);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClick(item);
            }
        });

        // The flag is read only while binding, so a setState call shows on screen only after the
        // rows are bound again.
        if(state){
            ivSelcet.setVisibility(View.VISIBLE);
        }else{
            ivSelcet.setVisibility(View.GONE);
        }

        // The listener is replaced before setChecked, so on a recycled row the setChecked call
        // reaches this row's listener and writes the bean's own state back to this position, not
        // to the row the checkbox showed before.
        ivSelcet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                mData.get(position).setState(isChecked);
            }
        });

        ivSelcet.setChecked(item.isState());
    }



    public void setState(boolean state){
        this.state=state;
    }

    /**
     * Joins the ids of checked beans in list order, each followed by a comma: ids 5 and 9 checked
     * give "5,9,", and none checked gives an empty string.
     */
    public String getId(){
        String str="";
        for (FavoriteListBean bean : mData){
            if(bean.isState()){
                str=str+bean.getId()+",";
            }
        }
        return str;
    }
    protected abstract void setClick(FavoriteListBean item);
}
