/*
 * Adapter over OrderBean rows whose convert is empty, so each row shows the layout from layoutId
 * exactly as inflated, with no data or click handling bound.
 */
package nl.dalranor.app.mall.view.adapter.adapterInterface;

import android.content.Context;

import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.model.fastBean.OrderBean;

public class MakeAdapter extends CommonRecyclerAdapter<OrderBean> {

    public MakeAdapter(Context mContext, List<OrderBean> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, OrderBean item, int i) {
    }
}
