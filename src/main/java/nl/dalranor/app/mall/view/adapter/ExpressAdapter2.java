/*
 * Binds tracking entries as timeline rows of text, time, a marker and a connector line; the line
 * is hidden after the last entry and row 0 is styled apart from the rest.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.fastBean.WuLiuBean;

public class ExpressAdapter2 extends CommonRecyclerAdapter <WuLiuBean.DataBeanX.DataBean>{
    private static final String TAG = "ExpressAdapter2";
    private   View viewLine;
    private   View viewYuan;
    private     TextView name;
    private      TextView time;
    /**
     * The same list given to the base adapter; its size marks the last row.
     */
    private List<WuLiuBean.DataBeanX.DataBean> data;

    public ExpressAdapter2(Context context, List<WuLiuBean.DataBeanX.DataBean> data, int layoutResId) {
        super(context, data, layoutResId);
        this.data=data;

    }

    @Override
    public void convert(ViewHolder holder, WuLiuBean.DataBeanX.DataBean dataBean, int position) {
        // Views are looked up again on every bind, so these fields always point at the row bound
        // last.
        viewLine=holder.getView(R.id.view_line);
        viewYuan=holder.getView(R.id.view_yuan);
        name=holder.getView(R.id.name);
        time=holder.getView(R.id.time);
        Log.i(TAG, "convert: "+data.size()+"==="+position+"=="+dataBean.getContext());
        name.setText(dataBean.getContext());
        time.setText(dataBean.getFtime());
        // position+1 equals the size only on the last row: with four entries, row 3 hides its line
        // and rows 0 to 2 show it.
        if (data.size()==position+1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }

        // Only row 0 gets the circle marker and the express colour. Other rows get the layout's
        // defaults back.
        if (position==0) {
            viewYuan.setBackground(mContext.getResources().getDrawable(R.drawable.shape_express_circle));
            viewLine.setBackgroundColor(mContext.getResources().getColor(R.color.express));
        } else {
            viewYuan.setBackground(mContext.getResources().getDrawable(R.drawable.lb_dot));
            viewLine.setBackgroundColor(mContext.getResources().getColor(R.color.line));
        }

    }
}
