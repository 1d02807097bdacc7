/*
 * Binds each child-category cell of a category grid with its icon and name, and opens
 * ClassProductActivity when the cell is tapped. The intent carries the tapped child's id and name,
 * the whole sibling list as JSON, and the parent id given to the four-argument constructor.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.bean.GoodClassBean;
import nl.dalranor.app.mall.utils.Constant;
import nl.dalranor.app.mall.view.activity.ClassProductActivity;

public class ClassItemAdapter extends CommonRecyclerAdapter<GoodClassBean.ChildBean> {
    private ImageView img;
    private TextView tvName;
    /**
     * Parent category id sent as the "id" extra; it stays 0 when the three-argument constructor is
     * used.
     */
    private int id;

    public ClassItemAdapter(Context context, List<GoodClassBean.ChildBean> mData, int item) {
        super(context, mData, item);
    }

    public ClassItemAdapter(Context context, List<GoodClassBean.ChildBean> mData, int item, int id) {
        super(context, mData, item);
        this.id = id;
    }

    @Override
    public void convert(ViewHolder holder, GoodClassBean.ChildBean childBean, int position) {
        img = holder.getView(R.id.img);
        tvName = holder.getView(R.id.tv_name);

        // Icon paths without "http" are treated as relative and get Constant.URL prepended; e.g.
        // "/img/a.png" becomes Constant.URL + "/img/a.png".
        String url = childBean.getIcon().contains("http") ? childBean.getIcon() : Constant.URL + childBean.getIcon();

        Glide.with(mContext).load(url).apply(getRequestOptions()).into(img);
        tvName.setText(childBean.getCnName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ClassProductActivity.class);
                // Appending "" turns the numeric category id into a string extra.
                intent.putExtra("type", childBean.getCategoryId() + "");
                intent.putExtra("json", JSON.toJSONString(mData));
                intent.putExtra("name", childBean.getCnName());
                intent.putExtra("id", id);
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Shows the moren drawable both while loading and on failure, keeps memory caching on, caches
     * on disk with ALL and fits the image inside the view.
     */
    private RequestOptions getRequestOptions() {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions
                .placeholder(R.drawable.moren)
                .error(R.drawable.moren)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter();
        return requestOptions;
    }
}
