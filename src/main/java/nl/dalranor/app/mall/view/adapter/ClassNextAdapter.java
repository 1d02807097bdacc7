/*
 * Binds a row of sub-category labels and highlights the one tapped. convert records each bound
 * TextView in mViews by position and colors it from the item's status. A tap walks every recorded
 * view: it paints the tapped one green with white text and reports the item's category id through
 * ClickItem, and resets the rest to white. convert uses mViews and the mContext field, which only
 * the four-argument constructor assigns.
 */
package nl.dalranor.app.mall.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.bean.ClassShopBean;

public class ClassNextAdapter extends CommonRecyclerAdapter<ClassShopBean.LowerBean.DataBean> {
    private static final String TAG = "ClassNextAdapter";
    /**
     * Maps each bound position to the TextView currently showing it; each view appears under at
     * most one key.
     */
    private SparseArray<TextView> mViews;
    private Context mContext;
    private String id;
    private ClickItem c;

    private TextView tv;

    public ClassNextAdapter(Context context, List<ClassShopBean.LowerBean.DataBean> mData, int item) {
        super(context, mData, item);
    }

    public ClassNextAdapter(Context context, List<ClassShopBean.LowerBean.DataBean> mData, int item, String id) {
        super(context, mData, item);
        this.id = id;
        this.mContext = context;
        mViews = new SparseArray<>();
    }

    public interface ClickItem {
        void click(int a);
    }

    public void getClickItem(ClickItem c) {
        this.c = c;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void convert(ViewHolder holder, final ClassShopBean.LowerBean.DataBean dataBean, final int position) {
        tv = (TextView) holder.getView(R.id.tv_class);

        // Views are stored by bound position; a recycled TextView is kept only under its latest
        // position.
        int stale = mViews.indexOfValue(tv);
        // indexOfValue compares by reference, so e.g. a view last bound at 2 and now rebound at 9
        // loses its key-2 entry before being stored at 9.
        while (stale >= 0) {
            mViews.removeAt(stale);
            stale = mViews.indexOfValue(tv);
        }
        mViews.put(position, tv);
        // Status true sets the selected colors on bind; otherwise the default colors are set.
        if (dataBean.isStatus()){
            tv.setBackgroundColor(mContext.getResources().getColor(R.color.green));
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
            tv.setText(dataBean.getCn_name());
        }else{
            tv.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tv.setTextColor(mContext.getResources().getColor(R.color.meCenterText));
            tv.setText(dataBean.getCn_name());
        }
        holder.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repaints the views directly and leaves each item's status as it is, so a later
                // bind colors rows from status again.
                for (int x = 0; x < mViews.size(); x++) {

                    if (mViews.valueAt(x).equals(mViews.get(position))) {
                        // The green highlight and the callback both need a listener set through
                        // getClickItem; without one the tapped view is not highlighted, though the
                        // others are still reset.
                        if (c != null) {

                            mViews.valueAt(x).setBackgroundColor(mContext.getResources().getColor(R.color.green));
                            mViews.valueAt(x).setTextColor(mContext.getResources().getColor(R.color.white));
                            c.click(dataBean.getCategory_id());
                        }
                    } else {
                        mViews.valueAt(x).setBackgroundColor(mContext.getResources().getColor(R.color.white));
                        mViews.valueAt(x).setTextColor(mContext.getResources().getColor(R.color.meCenterText));
                    }
                }

            }
        });
    }
}
