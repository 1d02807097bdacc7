/*
 * Shows one row per InfoListBean with its sender, message body and unread count, and passes a
 * tapped row's bean to the subclass through click.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.bean.InfoListBean;

public abstract class InfoAdapter extends CommonRecyclerAdapter<InfoListBean> {

    private TextView tvType;
    private TextView tvInfo;
    private TextView tvCount;

    public InfoAdapter(Context context, List<InfoListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final InfoListBean item, final int position) {

        tvType = (TextView) holder.getView(R.id.tv_type);
        tvInfo = (TextView) holder.getView(R.id.tv_info);
        tvCount = (TextView) holder.getView(R.id.tv_count);

        tvType.setText(item.getSender());
        tvInfo.setText(item.getMessage().getBody());
        // Both branches set the visibility because recycled rows keep their last state. INVISIBLE
        // keeps the badge's space, so the row layout doesn't shift when the count is zero or less.
        if (item.getUnreadCount() > 0) {
            tvCount.setVisibility(View.VISIBLE);
            // Concatenating with an empty string turns the count into text before it reaches
            // setText.
            tvCount.setText("" + item.getUnreadCount());
        } else {
            tvCount.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(item);
            }
        });

    }

    protected abstract void click(InfoListBean item);

}
