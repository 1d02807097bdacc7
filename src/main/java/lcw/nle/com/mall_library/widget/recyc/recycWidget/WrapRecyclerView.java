/*
 * RecyclerView that puts the adapter given to setAdapter inside a WrapAdapter, which shows header
 * views first, then the real rows, then footer views. Positions are shifted by the header count on
 * the way to the real adapter, and its change notices are shifted the same way on the way out.
 * Each header and footer gets its own view type far below zero, so each holder is built around
 * that exact view. In a grid they span the full row.
 */
package lcw.nle.com.mall_library.widget.recyc.recycWidget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView that shows header views before and footer views after the rows of its adapter.
 * Headers and footers belong to the adapter set last, so add them after setAdapter.
 */
public class WrapRecyclerView extends RecyclerView {

    private WrapAdapter mWrapAdapter;

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // A null adapter leaves no wrapper, and addHeaderView and addFooterView then do nothing.
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    public void addHeaderView(View view) {
        // The same view is added only once. A full refresh follows because every later position
        // shifts by one.
        if (mWrapAdapter != null && !mWrapAdapter.mHeaders.contains(view)) {
            mWrapAdapter.mHeaders.add(view);
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void addFooterView(View view) {
        if (mWrapAdapter != null && !mWrapAdapter.mFooters.contains(view)) {
            mWrapAdapter.mFooters.add(view);
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Wraps the real adapter; view types of headers and footers are negative, below the real ones.
     */
    private static class WrapAdapter extends Adapter<RecyclerView.ViewHolder> {
        /**
         * Header types run upward from Integer.MIN_VALUE and footer types upward from
         * Integer.MIN_VALUE / 2. With fewer than about a billion headers the two ranges cannot
         * meet, and they never clash with non-negative real types.
         */
        private static final int TYPE_HEADER = Integer.MIN_VALUE;
        private static final int TYPE_FOOTER = Integer.MIN_VALUE / 2;
        private final Adapter mAdapter;
        private final List<View> mHeaders = new ArrayList<>();
        private final List<View> mFooters = new ArrayList<>();

        WrapAdapter(Adapter adapter) {
            mAdapter = adapter;
            // Forwards the real adapter's changes with positions moved past the headers: 3 rows
            // inserted at 0 with 2 headers become an insert at 2. A move becomes a full refresh.
            mAdapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + mHeaders.size(), count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start + mHeaders.size(), count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + mHeaders.size(), count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + mHeaders.size(), count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        private boolean isWrapPosition(int position) {
            // True for headers and footers: with 2 headers and 5 rows, that is positions 0 and 1,
            // and 7 onward.
            return position < mHeaders.size() || position >= mHeaders.size() + mAdapter.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            // With 2 headers, 5 rows and 1 footer: position 1 gives TYPE_HEADER + 1. Position 4
            // asks the real adapter for row 2. Position 7 gives real 5 and so TYPE_FOOTER + 0.
            if (position < mHeaders.size()) {
                return TYPE_HEADER + position;
            }
            int real = position - mHeaders.size();
            if (real < mAdapter.getItemCount()) {
                return mAdapter.getItemViewType(real);
            }
            return TYPE_FOOTER + real - mAdapter.getItemCount();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The type is turned back into an index into the header or footer list. The holder
            // wraps that very view, so each view can be shown by only one holder.
            if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + mHeaders.size()) {
                return new RecyclerView.ViewHolder(mHeaders.get(viewType - TYPE_HEADER)) {
                };
            }
            if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + mFooters.size()) {
                return new RecyclerView.ViewHolder(mFooters.get(viewType - TYPE_FOOTER)) {
                };
            }
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Headers and footers are fixed views and need no binding.
            if (!isWrapPosition(position)) {
                mAdapter.onBindViewHolder(holder, position - mHeaders.size());
            }
        }

        @Override
        public int getItemCount() {
            return mHeaders.size() + mAdapter.getItemCount() + mFooters.size();
        }

        /**
         * In a grid, headers and footers take a whole row.
         */
        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            // The real adapter is told first. Then the grid's current lookup is wrapped, so real
            // rows keep their own span sizes, asked with positions shifted past the headers.
            mAdapter.onAttachedToRecyclerView(recyclerView);
            LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) manager;
                final GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (isWrapPosition(position)) {
                            return grid.getSpanCount();
                        }
                        return lookup.getSpanSize(position - mHeaders.size());
                    }
                });
            }
        }
    }
}
