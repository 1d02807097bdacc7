/*
 * Binds each top-level category row: its name, plus a nested three-column grid of its child
 * categories served by a new ClassItemAdapter. The parent's category id is passed to that adapter
 * so that child taps can report which parent they came from.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.widget.TextView;

import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.bean.GoodClassBean;

import pullRecyclerView.PullRecyclerView;

public class ClassHomeAdapter extends CommonRecyclerAdapter<GoodClassBean> {
    private TextView tvName;
    private PullRecyclerView recyclerView;
    private ClassItemAdapter adapter;

    public ClassHomeAdapter(Context context, List<GoodClassBean> mData, int item) {
        super(context, mData, item);
    }

    @Override
    public void convert(ViewHolder holder, GoodClassBean goodClassBean, int position) {
        tvName = holder.getView(R.id.class_name);
        recyclerView = holder.getView(R.id.recyc);
        tvName.setText(goodClassBean.getCnName());
        // Nested scrolling is off so the inner grid does not scroll on its own inside the outer
        // list.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new ClassItemAdapter(mContext, goodClassBean.getChild(), R.layout.adapter_class_item, goodClassBean.getCategoryId());
        recyclerView.setPullLayoutManager(new GridLayoutManager(mContext, 3)).setPullItemAnimator(null).build(adapter);


    }
}
