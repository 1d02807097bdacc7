/*
 * An abstract adapter that binds each category to a name label and an icon, and reports taps to
 * the subclass. Icons for the "全部" entry are used as given. Every other icon path is prefixed with
 * the API host. A tap calls clickClass with the category's category_id.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.bean.ClassBean;
import nl.dalranor.app.mall.view.imageview.ImageUtils;

/*
    全部分类的adapter
 */
public abstract class ClassViewAdapter extends CommonRecyclerAdapter<ClassBean> {
     public TextView tvName;
     public SimpleDraweeView img;

    public ClassViewAdapter(Context context, List<ClassBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final ClassBean item, int position) {
        tvName = (TextView) holder.getView(R.id.tv_name);
        img = (SimpleDraweeView) holder.getView(R.id.sdv);

        tvName.setText(item.getCn_name());
        if (item.getCn_name().equals("全部")) {
            ImageUtils.load(item.getIcon(), img);
        }else {
            ImageUtils.load("https://api.shop.example"+ item.getIcon(), img);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clickClass receives the item's category_id, not the row's position in the list.
                clickClass(item.getCategory_id());
            }
        });
    }

    protected abstract void clickClass(int position);
}
