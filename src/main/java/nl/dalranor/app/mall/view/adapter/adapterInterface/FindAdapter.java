/*
 * Binds FindDataBean items into recycler rows that show the title, header image, author and view
 * count. Tapping a row serializes the whole item with fastjson and starts SaleActivity2 with that
 * string under the "json" extra.
 */
package nl.dalranor.app.mall.view.adapter.adapterInterface;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.bean.FindDataBean;
import nl.dalranor.app.mall.view.activity.SaleActivity2;
import nl.dalranor.app.mall.view.imageview.ImageUtils;

public class FindAdapter extends CommonRecyclerAdapter<FindDataBean> {
    /**
     * Every row shares these fields, and each convert call reassigns them, so they only hold the
     * views of the row being bound.
     */
    private TextView tittle, author, count;
    private SimpleDraweeView img;

    public FindAdapter(Context context, List<FindDataBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(ViewHolder viewHolder, final FindDataBean item, int position) {
        tittle = viewHolder.getView(R.id.tittle);
        img = viewHolder.getView(R.id.img);
        author = viewHolder.getView(R.id.author);
        count = viewHolder.getView(R.id.count);
        tittle.setText(item.getTitle());
        ImageUtils.load(item.getHeaderImage(), img);
        author.setText(item.getAuthor());
        // The view count and the localized suffix are joined with a space: 120 views gives "120 "
        // followed by the R.string.kan text.
        count.setText(item.getViews() + " " + mContext.getString(R.string.kan));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SaleActivity2.class);
                // The listener captures the final item, so each row sends its own bean, as a JSON
                // string.
                intent.putExtra("json", JSON.toJSONString(item));
                mContext.startActivity(intent);
            }
        });
    }
}
