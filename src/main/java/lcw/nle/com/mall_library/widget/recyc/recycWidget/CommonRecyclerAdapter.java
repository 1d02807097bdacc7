/*
 * Generic RecyclerView adapter over a List. onCreateViewHolder inflates either the single layout
 * or the layout whose id MultiTypeSupport returned as the view type. onBindViewHolder wires the
 * optional row click and hands the row to the subclass's convert, and binding the last row calls
 * AutoLoad. mData is public and read directly, and this adapter never calls notify itself after
 * the list changes.
 */
package lcw.nle.com.mall_library.widget.recyc.recycWidget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter whose rows are inflated from one layout, or from the layout MultiTypeSupport picks per
 * item (the layout id is then the view type); subclasses fill a row in convert.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    public List<T> mData;
    private LayoutInflater mInflater;
    private int mLayoutId;
    private MultiTypeSupport<T> mMultiTypeSupport;
    private OnItemClickListener mItemClickListener;
    private AutoLoad mAutoLoad;

    public CommonRecyclerAdapter(Context context, List<T> data, int layoutId) {
        this.mContext = context;
        this.mData = data;
        this.mLayoutId = layoutId;
        this.mInflater = LayoutInflater.from(context);
    }

    public CommonRecyclerAdapter(Context context, List<T> data, MultiTypeSupport<T> multiTypeSupport) {
        // The -1 is never inflated: with MultiTypeSupport set, onCreateViewHolder takes the view
        // type as the layout id.
        this(context, data, -1);
        this.mMultiTypeSupport = multiTypeSupport;
    }

    @Override
    public int getItemViewType(int position) {
        if (mMultiTypeSupport != null) {
            return mMultiTypeSupport.getLayoutId(mData.get(position), position);
        }
        // In single-layout mode every row gets the default type, so all rows share holders.
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = mMultiTypeSupport != null ? viewType : mLayoutId;
        return new ViewHolder(mInflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Set before convert, so a listener convert puts on the row itself takes precedence.
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(position);
                }
            });
        }
        convert(holder, mData.get(position), position);
        // Binding the last row asks for the next page.
        if (mAutoLoad != null && position == mData.size() - 1) {
            // Fires on every bind of the last row, including a rebind when scrolling back to it,
            // so it can fire more than once for the same data.
            mAutoLoad.sutoLoad();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    public abstract void convert(ViewHolder holder, T item, int position);

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void setAutoLoad(AutoLoad autoLoad) {
        this.mAutoLoad = autoLoad;
    }

    public interface AutoLoad {
        void sutoLoad();
    }
}
