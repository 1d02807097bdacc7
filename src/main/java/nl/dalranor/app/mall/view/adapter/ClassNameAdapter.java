/*
 * Binds the list of top-level category names. The row at the selected position gets itemTextColor
 * on itemColor, and every other row gets meCenterText on white. A tap only reports its position
 * through TextClick; the selection changes when the owner calls setPosition and the rows are bound
 * again.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.bean.GoodClassBean;

public class ClassNameAdapter extends CommonRecyclerAdapter<GoodClassBean> {
    private TextView tv;
    /**
     * Selected row index, 0 until setPosition is called; convert's parameter of the same name
     * shadows it.
     */
    private int position = 0;
    public TextClick textClick;


    public ClassNameAdapter(Context context, List<GoodClassBean> mData, int item) {
        super(context, mData, item);
    }

    public void getClick(TextClick click) {
        this.textClick = click;
    }

    @Override
    public void convert(ViewHolder holder, GoodClassBean chlist, final int position) {
        // The whole item view is used as the TextView, so the layout's root must be a TextView or
        // this cast fails.
        tv = (TextView) holder.itemView;
        tv.setText(chlist.getCnName());
        if (this.position == position) {
            tv.setTextColor(mContext.getResources().getColor(R.color.itemTextColor));
            tv.setBackgroundColor(mContext.getResources().getColor(R.color.itemColor));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.meCenterText));
            tv.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textClick != null)
                    textClick.setClick(position);
            }
        });

    }

    public interface TextClick {
        void setClick(int position);
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
