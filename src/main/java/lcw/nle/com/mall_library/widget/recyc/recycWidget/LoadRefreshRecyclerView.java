/*
 * Adds two things to LoadRecyclerView: a header from a LoadViewCreator and a load-more call.
 * addRefreshHeader adds the header whenever both a creator and an adapter are present. The
 * load-more call is made from onScrollStateChanged. The listener is handed to the superclass and
 * also kept here for that check.
 */
package lcw.nle.com.mall_library.widget.recyc.recycWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * LoadRecyclerView that calls its OnLoadMoreListener when scrolling stops at the end of the list,
 * and that can show a refresh header made by a creator.
 */
public class LoadRefreshRecyclerView extends LoadRecyclerView {

    private OnLoadMoreListener mLoadMoreListener;
    private LoadViewCreator mRefreshCreator;

    public LoadRefreshRecyclerView(Context context) {
        super(context);
    }

    public LoadRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadRefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null creator shows no refresh header.
     */
    public void addRefreshViewCreator(LoadViewCreator creator) {
        this.mRefreshCreator = creator;
        addRefreshHeader();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        // The header can only go in once an adapter exists, so it is also tried after every new
        // adapter.
        addRefreshHeader();
    }

    private void addRefreshHeader() {
        if (mRefreshCreator != null && getAdapter() != null) {
            View header = mRefreshCreator.getLoadView(getContext(), this);
            if (header != null) {
                addHeaderView(header);
            }
        }
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        super.setOnLoadMoreListener(onLoadMoreListener);
        this.mLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Loads only when scrolling comes to rest, rows are present and canScrollDown() is false;
        // an empty list never triggers it.
        if (state == SCROLL_STATE_IDLE && mLoadMoreListener != null && getAdapter() != null
                && getAdapter().getItemCount() > 0 && !canScrollDown()) {
            mLoadMoreListener.onLoad();
        }
    }
}
