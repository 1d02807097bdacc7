/*
 * Adds pull-up-to-load-more to a wrapping RecyclerView. Once the list cannot scroll further down,
 * an upward finger drag stretches the bottom margin of a footer view from a LoadViewCreator.
 * Releasing far enough enters the loading state and calls OnLoadMoreListener.onLoad. The footer is
 * attached only once both an adapter and a creator are set. dispatchTouchEvent takes the press
 * position, onTouchEvent and updateLoadStatus work out the drag and status, and the host ends a
 * load through onStopLoad.
 */
package lcw.nle.com.mall_library.widget.recyc.recycWidget;

import android.content.Context;
import android.os.SystemClock;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SutoRecyclerView extends WrapRecyclerView {

    /**
     * Called on ACTION_UP when a drag is released in the loosen state; may stay null.
     */
    private OnLoadMoreListener mListener;
    /**
     * Raw screen Y of the last ACTION_DOWN; drag offsets are measured from it.
     */
    private int mFingerDownY;
    private View mLoadView;
    private LoadViewCreator mLoadCreator;
    /**
     * Footer's measured height, refreshed on each qualifying move; it is the threshold between the
     * pull and loosen states.
     */
    private int mLoadViewHeight = 0;
    /**
     * Set once a move has stretched the footer, so ACTION_UP knows to reset it.
     */
    private boolean mCurrentDrag = false;
    /**
     * Damping factor: only 35% of finger travel becomes footer margin.
     */
    protected float mDragIndex = 0.35f;
    public int LOAD_STATUS_NORMAL = 17;//普通状态
    public int LOAD_STATUS_LOADING = 68;//loading状态
    public static int LOAD_STATUS_PULL_DOWN_REFRESH = 34;//下拉刷新状态
    public static int LOAD_STATUS_LOOSEN_LOADING = 51;//松开加载状态

    /**
     * Starts at 0, which matches no status constant, so the first drag is not blocked as if
     * loading.
     */
    private int mCurrentLoadStatus;

    public SutoRecyclerView(Context context) {
        super(context);
    }

    public SutoRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public SutoRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null creator is ignored and leaves any earlier one in place.
     */
    public void addLoadViewCreator(LoadViewCreator creator) {
        if (creator != null) {
            this.mLoadCreator = creator;
            addRefreshView();
        }
    }





    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        addRefreshView();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Recorded here, because a row that takes the press keeps it from onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mFingerDownY = (int) ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean ret;
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                //手指抬起监听
                // Released past the footer's height, the list loads; either way the footer's
                // margin goes back.
                if (mCurrentDrag) {
                    setLoadViewMarginBottom(0);
                    mCurrentDrag = false;
                    if (mCurrentLoadStatus == LOAD_STATUS_LOOSEN_LOADING) {
                        mCurrentLoadStatus = LOAD_STATUS_LOADING;
                        if (mListener != null) {
                            mListener.onLoad();
                        }
                    } else {
                        mCurrentLoadStatus = LOAD_STATUS_NORMAL;
                    }
                }
                ret = super.onTouchEvent(event);
                break;
            // Dragging takes over only at the bottom of the list and not while a load runs;
            // otherwise the event scrolls as usual.
            case MotionEvent.ACTION_MOVE:
                //手指滑动监听
                if (canScrollDown() || mCurrentLoadStatus == LOAD_STATUS_LOADING) {
                    ret = super.onTouchEvent(event);
                    break;
                }
                if (mLoadCreator == null || mLoadView == null) {
                    ret = super.onTouchEvent(event);
                    break;
                }
                if (mLoadCreator != null) {
                    mLoadViewHeight = mLoadView.getMeasuredHeight();
                }

                // While dragging, keep the last item, the footer, in view as its margin grows.
                if (mCurrentDrag) {
                    scrollToPosition(getAdapter().getItemCount() - 1);
                }
                // Example: down at rawY 800 and now at 500 gives (500-800)*0.35 = -105; a negative
                // offset means the finger moved up, so the footer margin becomes 105.
                int offset = (int) ((event.getRawY() - mFingerDownY) * mDragIndex);
                if(offset < 0) {
                    int moveOffset = -offset;
                    setLoadViewMarginBottom(moveOffset);
                    updateLoadStatus(moveOffset);
                    mCurrentDrag = true;
                    ret=true;
                    break;
                }else{
                    ret = super.onTouchEvent(event);
                    break;
                }
            default:
                ret = super.onTouchEvent(event);
                break;
        }
        return ret;
    }

    /**
     * Maps the margin to a status: with a 100 px footer, 70 gives the pull state and 105 gives the
     * loosen state. The creator then gets the offset, height and status to update its look.
     */
    private void updateLoadStatus(int moveOffset) {
        if (moveOffset <= 0) {
            mCurrentLoadStatus = LOAD_STATUS_NORMAL;
        } else if (moveOffset < mLoadViewHeight) {
            mCurrentLoadStatus = LOAD_STATUS_PULL_DOWN_REFRESH;
        } else {
            mCurrentLoadStatus = LOAD_STATUS_LOOSEN_LOADING;
        }
        if (mLoadCreator != null) {
            mLoadCreator.onPull(moveOffset, mLoadViewHeight, mCurrentLoadStatus);
        }
    }

    private void addRefreshView() {
        if (getAdapter() != null && mLoadCreator != null) {
            View headerView = mLoadCreator.getLoadView(getContext(), this);
            if (headerView != null) {
                addFooterView(headerView);
                mLoadView = headerView;
            }
        }
    }

    /**
     * Requires mLoadView to be set and its layout params to be MarginLayoutParams, or the cast
     * fails; negative margins are clamped to 0.
     */
    public void setLoadViewMarginBottom(int marginBottom) {
        MarginLayoutParams layoutParams = (MarginLayoutParams) mLoadView.getLayoutParams();
        layoutParams.bottomMargin = marginBottom < 0 ? 0 : marginBottom;
        mLoadView.setLayoutParams(layoutParams);
    }

    /**
     * True while more content lies below (direction 1 is down).
     */
    public boolean canScrollDown() {
        return ViewCompat.canScrollVertically(this, 1);
    }



    /**
     * The host calls this when loading ends, so later moves can stretch the footer again.
     */
    public void onStopLoad() {
        mCurrentLoadStatus = LOAD_STATUS_NORMAL;
        if (mLoadCreator != null) {
            mLoadCreator.onStopLoad();
        }
    }
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener){
        this.mListener = onLoadMoreListener;

    }
    public interface OnLoadMoreListener {
        void onLoad();
    }
    private boolean state;
    private boolean stateListened;
    /**
     * Returns true only when the last reported scroll state was idle (0); before any state change
     * it returns false.
     */
    public boolean getIsScroll(){
        // The listener is added on the first call only; it keeps state up to date from then on.
        if (!stateListened) {
            stateListened = true;
            addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == 0) {
                        state = true;
                    } else {
                        state = false;
                    }
                }
            });
        }
        return state;
    }
    @Override
    public void stopScroll(){
        // Sends a synthetic ACTION_CANCEL at (0,0) through the touch pipeline instead of running
        // the base class stopScroll.
        dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
    }



}
