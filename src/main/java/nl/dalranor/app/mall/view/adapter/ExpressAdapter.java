/*
 * Draws a vertical tracking timeline: each row shows an express item's text and time. The first
 * row keeps the layout's own colours and later rows use meCenterText. Connector lines and markers
 * follow from the row's position and the list size, so the chain starts at row 0 and ends at the
 * last row.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.bean.ExpressItem;

public class ExpressAdapter   extends CommonRecyclerAdapter <ExpressItem>{

    private TextView tvInfo;
    private TextView tvTime;
    private Context mContext;
    /**
     * The same list given to the base adapter, read for its size on every bind.
     */
    private List<ExpressItem> data;
    private ImageView log,log2;
    private  View line,line2;
    private static final String TAG = "ExpressAdapter";

    public ExpressAdapter(Context context, List<ExpressItem> data, int layoutResId) {
        super(context, data, layoutResId);
        this.data = data;
        mContext = context;

    }
    @Override
    public void convert(ViewHolder holder, ExpressItem expressItem, int position) {

        tvInfo = holder.getView(R.id.tv_info);
        tvTime = holder.getView(R.id.tv_time);
        log = holder.getView(R.id.iv_log);
        line  = holder.getView(R.id.line);
        log2 = holder.getView(R.id.iv_log2);
        line2  = holder.getView(R.id.line2);
        // On the first bind of each row view, its original ColorStateLists are stored under the
        // views' own ids as tag keys. A recycled view that was recoloured for a later row can then
        // be restored when it shows row 0.
        if (tvInfo.getTag(R.id.tv_info) == null) {
            tvInfo.setTag(R.id.tv_info, tvInfo.getTextColors());
            tvTime.setTag(R.id.tv_time, tvTime.getTextColors());
        }

        if (position==0) {
            tvInfo.setText(expressItem.getContext());
            tvTime.setText(expressItem.getFtime());
            tvInfo.setTextColor((ColorStateList) tvInfo.getTag(R.id.tv_info));
            tvTime.setTextColor((ColorStateList) tvTime.getTag(R.id.tv_time));
        }else {//entries after the first use the normal text colour; row 0 keeps the layout's green
            tvInfo.setText(expressItem.getContext());
            tvTime.setText(expressItem.getFtime());
            tvInfo.setTextColor(mContext.getResources().getColor(R.color.meCenterText));
            tvTime.setTextColor(mContext.getResources().getColor(R.color.meCenterText));



        }


        // With one item there are no lines and only the log2 marker. Otherwise line shows on rows
        // with a next entry and line2 on rows with a previous one. With three items: row 0 shows
        // line and log2, row 1 both lines and log, row 2 line2 and log.
        if (data.size()==1){
            line.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            log.setVisibility(View.INVISIBLE);
            log2.setVisibility(View.VISIBLE);
        }else {
        Log.i(TAG, "convert: "+expressItem.getContext()+"====="+position );
            if (data.size()>1)
                if (position==0){
                    line.setVisibility(View.VISIBLE);
                    line2.setVisibility(View.INVISIBLE);
                    log2.setVisibility(View.VISIBLE);
                    log.setVisibility(View.INVISIBLE);
                }else if (position==(data.size()-1)){
                    line.setVisibility(View.INVISIBLE);
                    line2.setVisibility(View.VISIBLE);
                    log2.setVisibility(View.INVISIBLE);
                    log.setVisibility(View.VISIBLE);
                }else {
                    line.setVisibility(View.VISIBLE);
                    line2.setVisibility(View.VISIBLE);
                    log2.setVisibility(View.INVISIBLE);
                    log.setVisibility(View.VISIBLE);

                }

        }

    }

}
