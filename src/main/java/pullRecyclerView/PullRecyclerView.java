/*
 * Adds pull-to-refresh and load-more to a RecyclerView that supports header and footer views.
 * setAdapter installs the head and foot views and resets both rounds. Touch events grow the head
 * by half the drag distance and start a refresh when it is released past its natural height.
 * Scrolling to the end starts a load-more. mRefreshing and mLoadingMore keep each round from
 * starting twice until onPullComplete or onLoadMoreComplete clears them. Set the head, foot and
 * full-row options before build, because setAdapter is where they are applied.
 */
package pullRecyclerView;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.WrapRecyclerView;

/**
 * List with pull-to-refresh (a head view shown while the top is pulled down) and load-more (a
 * foot view, with onLoadMore called when the list is scrolled to its end). Configure it with the
 * setters, then pass the adapter to build (or setAdapter); finish a round with onPullComplete or
 * onLoadMoreComplete.
 */
public class PullRecyclerView extends WrapRecyclerView {

    /**
     * The head grows by half of the finger's travel: a 200 px drag gives a 100 px head.
     */
    private static final float DRAG_RATE = 0.5f;
    private BaseRefreshView mHeadView;
    private BaseRefreshView mMoreView;
    private boolean mUseRefresh;
    private boolean mUseLoadMore;
    private PullListener mListener;
    private int mAddViewLayoutId;
    /**
     * The head's natural measured height. It is both the pull needed to trigger a refresh and the
     * height the head keeps while refreshing.
     */
    private int mHeadHeight;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    /**
     * True once the current gesture has grown the head; it decides whether a release or a drag
     * back up must be handled.
     */
    private boolean mPulling;
    /**
     * The raw screen Y the pull is measured from. It is reset on each ACTION_DOWN and carried
     * along while the list can still scroll up.
     */
    private float mStartY;

    public PullRecyclerView(Context context) {
        super(context);
    }

    public PullRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PullRecyclerView setHeadRefreshView(BaseRefreshView headView) {
        this.mHeadView = headView;
        return this;
    }

    public PullRecyclerView setMoreRefreshView(BaseRefreshView moreView) {
        this.mMoreView = moreView;
        return this;
    }

    public PullRecyclerView setUseRefresh(boolean useRefresh) {
        this.mUseRefresh = useRefresh;
        return this;
    }

    public PullRecyclerView setUseLoadMore(boolean useLoadMore) {
        this.mUseLoadMore = useLoadMore;
        return this;
    }

    public PullRecyclerView setPullLayoutManager(LayoutManager layoutManager) {
        setLayoutManager(layoutManager);
        return this;
    }

    public PullRecyclerView setPullListener(PullListener listener) {
        this.mListener = listener;
        return this;
    }

    public PullRecyclerView setPullItemAnimator(ItemAnimator animator) {
        setItemAnimator(animator);
        return this;
    }

    /**
     * Rows inflated from this layout (the adapter's view type, as with MultiTypeSupport) take a
     * whole row of a grid.
     */
    public PullRecyclerView setAddView(int layoutId) {
        this.mAddViewLayoutId = layoutId;
        return this;
    }

    public void build(Adapter adapter) {
        setAdapter(adapter);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        // Any round still running for an earlier adapter is dropped, so the new list can refresh
        // and load right away.
        mRefreshing = false;
        mLoadingMore = false;
        if (adapter == null) {
            return;
        }
        if (mUseRefresh && mHeadView != null) {
            // The same head view can be reused across adapters, and a view can have only one
            // parent, so it leaves its old one first.
            detach(mHeadView);
            // Measured without limits to learn its natural height, then collapsed to 1 px until it
            // is pulled.
            mHeadView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mHeadHeight = mHeadView.getMeasuredHeight();
            mHeadView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 1));
            mHeadView.onState(BaseRefreshView.STATE_NORMAL);
            addHeaderView(mHeadView);
        }
        if (mUseLoadMore && mMoreView != null) {
            detach(mMoreView);
            mMoreView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            mMoreView.onState(BaseRefreshView.STATE_NORMAL);
            addFooterView(mMoreView);
        }
        // This only works with a GridLayoutManager that is already set, so set the layout manager
        // before the adapter.
        if (mAddViewLayoutId != 0 && getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
            final GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            // Wraps the existing lookup. Rows of the full-row view type take every span (3 of 3
            // spans); all other rows keep their earlier size.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (getAdapter().getItemViewType(position) == mAddViewLayoutId) {
                        return grid.getSpanCount();
                    }
                    return lookup.getSpanSize(position);
                }
            });
        }
    }

    /** A head or foot view kept from an earlier adapter leaves that adapter's list. */
    private void detach(View view) {
        if (view.getParent() != null) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * The owner must call this when a refresh ends, because pull handling is skipped while
     * mRefreshing is true.
     */
    public void onPullComplete() {
        mRefreshing = false;
        if (mHeadView != null) {
            setHeadHeight(0);
            mHeadView.onState(BaseRefreshView.STATE_NORMAL);
        }
    }

    /**
     * Ends a load-more round; onScrolled starts no other until this is called.
     */
    public void onLoadMoreComplete() {
        mLoadingMore = false;
        if (mMoreView != null) {
            mMoreView.onState(BaseRefreshView.STATE_NORMAL);
        }
    }

    /** The collapsed head keeps 1 px: with a 0 px first row the list would still report that it can scroll up at its top. */
    private void setHeadHeight(int height) {
        LayoutParams lp = (LayoutParams) mHeadView.getLayoutParams();
        lp.height = Math.max(height, 1);
        mHeadView.setLayoutParams(lp);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The start is recorded here because onTouchEvent may miss ACTION_DOWN when a child of a
        // row takes it.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mStartY = ev.getRawY();
            mPulling = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Pull handling needs the head attached and no refresh running; otherwise the list scrolls
        // as usual.
        if (mUseRefresh && mHeadView != null && mHeadView.getParent() != null && !mRefreshing) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (!mPulling && canScrollVertically(-1)) {
                        // The pull is measured from where the list reached its top.
                        mStartY = e.getRawY();
                        break;
                    }
                    // A finger 160 px below mStartY gives an 80 px head. With mHeadHeight at 80
                    // that is STATE_RELEASE; 79 px would be STATE_PULL.
                    int height = (int) ((e.getRawY() - mStartY) * DRAG_RATE);
                    if (height > 0) {
                        mPulling = true;
                        setHeadHeight(height);
                        mHeadView.onState(height >= mHeadHeight ? BaseRefreshView.STATE_RELEASE : BaseRefreshView.STATE_PULL);
                        // Consuming the move keeps the list from scrolling while the head grows.
                        return true;
                    }
                    // When the finger is dragged back above the start, the head collapses and
                    // later moves scroll the list again.
                    if (mPulling) {
                        mPulling = false;
                        setHeadHeight(0);
                        mHeadView.onState(BaseRefreshView.STATE_NORMAL);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mPulling) {
                        mPulling = false;
                        // Only an ACTION_UP at or past the natural height refreshes; ACTION_CANCEL
                        // always collapses the head.
                        if (e.getActionMasked() == MotionEvent.ACTION_UP
                                && mHeadView.getLayoutParams().height >= mHeadHeight) {
                            mRefreshing = true;
                            setHeadHeight(mHeadHeight);
                            mHeadView.onState(BaseRefreshView.STATE_LOADING);
                            if (mListener != null) {
                                mListener.onRefresh();
                            }
                        } else {
                            setHeadHeight(0);
                            mHeadView.onState(BaseRefreshView.STATE_NORMAL);
                        }
                        // A copy turned into ACTION_CANCEL ends the base class's own drag without
                        // a fling from the final event. The copy is recycled after use.
                        MotionEvent cancel = MotionEvent.obtain(e);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Fires only on downward scrolls that reach the end while no round of either kind is
        // running. mLoadingMore is set before the call, so a scroll during onLoadMore cannot start
        // a second round.
        if (dy > 0 && mUseLoadMore && !mLoadingMore && !mRefreshing && mListener != null
                && !canScrollVertically(1)) {
            mLoadingMore = true;
            if (mMoreView != null) {
                mMoreView.onState(BaseRefreshView.STATE_LOADING);
            }
            mListener.onLoadMore();
        }
    }
}
