/*
 * Swaps visibility between itself and an empty view whenever the adapter it was given reports a
 * change in rows. setAdapter moves the observer from the old adapter to the new one.
 * updateEmptyView runs after both addEmptyView and setAdapter, so the two can be called in either
 * order.
 */
package lcw.nle.com.mall_library.widget.recyc.recycWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * SutoRecyclerView that shows an empty view instead of itself while its adapter has no rows.
 */
public class LoadRecyclerView extends SutoRecyclerView {

    private View mEmptyView;
    private Adapter mAdapter;
    /**
     * Range changes and moves are not observed, since they leave the row count the same.
     */
    private final AdapterDataObserver mEmptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public LoadRecyclerView(Context context) {
        super(context);
    }

    public LoadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addEmptyView(View emptyView) {
        this.mEmptyView = emptyView;
        updateEmptyView();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            // Unregistering keeps a replaced adapter from toggling the empty view.
            mAdapter.unregisterAdapterDataObserver(mEmptyObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mEmptyObserver);
        }
        super.setAdapter(adapter);
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (mEmptyView == null || mAdapter == null) {
            return;
        }
        boolean empty = mAdapter.getItemCount() == 0;
        mEmptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }
}
