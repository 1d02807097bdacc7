/*
 * Abstract base for product-list rows, whose subclasses supply onClickItem. convert only looks up
 * the row's views into fields and sets no text, image or listener on them.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.MultiTypeSupport;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.fastBean.DataItem;

/**
 * 商品列表适配器
 */

public abstract class SoListAdapter extends CommonRecyclerAdapter<DataItem> {

    /**
     * These fields are overwritten on each bind, so they refer to the most recently bound row.
     */
    private SimpleDraweeView shopImage;
    private TextView tvName;
    private TextView tvPrice;
    private TextView tvWeight;
    private TextView tvCount;
    private TextView tvState;
    private TextView tvRealPrice;
    private ImageView gwc;
    private View view;

    //购物车点击回调
    private Gwc gwcListener;

    public SoListAdapter(Context context, List<DataItem> data, int layoutID) {
        super(context, data, layoutID);
    }

    /**
     * Builds the adapter from a MultiTypeSupport instead of a single layout id.
     */
    public SoListAdapter(Context context, List<DataItem> data, MultiTypeSupport<DataItem> multiTypeSupport) {
        super(context, data, multiTypeSupport);
    }

    @Override
    public void convert(ViewHolder holder, final DataItem item, int position) {
        shopImage = holder.getView(R.id.tv_shop_img);
        tvName = holder.getView(R.id.tv_shop_name);
        tvPrice = holder.getView(R.id.tv_shop_price);
        tvWeight = holder.getView(R.id.tv_shop_weight);
        tvCount = holder.getView(R.id.tv_shop_count);
        tvState = holder.getView(R.id.tv_shop_state);
        tvRealPrice = holder.getView(R.id.tv_shop_realPrice);
        gwc = holder.getView(R.id.gwc);
        view = holder.getView(R.id.view);

    }

    /**
     * Declares no methods, so a listener passed to gwcClick can receive no calls through it.
     */
    public interface Gwc {
    }

    /**
     * Replaces any earlier listener.
     */
    public void gwcClick(Gwc gwc) {
        this.gwcListener = gwc;
    }

    /**
     * 点击
     */
    protected abstract void onClickItem(int productId);
}
