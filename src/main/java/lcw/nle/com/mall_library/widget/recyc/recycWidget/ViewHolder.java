/*
 * Holder of one row that caches findViewById results per id in a SparseArray, so convert can look
 * views up cheaply on every bind.
 */
package lcw.nle.com.mall_library.widget.recyc.recycWidget;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * Row holder of CommonRecyclerAdapter; caches the views it has looked up by id.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        // A missing id caches null, which reads as a miss, so it is searched again on the next
        // call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    public void setOnIntemClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }
}
