// Stand-in for RefreshLoadMoreLayout of the qbw customview library (not served by Maven Central).
// A SwipeRefreshLayout whose pull down calls CallBack.onRefresh() and whose scrolling child, once
// scrolled to its end, calls CallBack.onLoadMore(). Its content must be that scrolling child
// (e.g. a NestedScrollView or RecyclerView).
package com.qbw.customview;

import android.content.Context;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

public class RefreshLoadMoreLayout extends SwipeRefreshLayout {

    public interface CallBack {
        void onRefresh();

        void onLoadMore();
    }

    public static class Config {
        private final CallBack callBack;

        public Config(CallBack callBack) {
            this.callBack = callBack;
        }
    }

    private CallBack callBack;
    private boolean loadingMore;
    private final ViewTreeObserver.OnScrollChangedListener scrollListener =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    checkLoadMore();
                }
            };

    public RefreshLoadMoreLayout(Context context) {
        super(context);
    }

    public RefreshLoadMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Config config) {
        callBack = config.callBack;
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                callBack.onRefresh();
            }
        });
    }

    /** Ends the refresh state; the flags are taken as the callers pass them and not read. */
    public void stopRefresh(boolean success, boolean flag) {
        setRefreshing(false);
    }

    /** Ends the load-more state, so reaching the end again loads the next page. */
    public void stopLoadMore() {
        loadingMore = false;
    }

    /**
     * From API 23 the content reports each of its scrolls directly; below that the window's
     * scroll notifications, sent when it draws, are used.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View content = getContent();
        if (Build.VERSION.SDK_INT >= 23 && content != null) {
            content.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    checkLoadMore();
                }
            });
        } else {
            getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }

    /** The content is the last child: SwipeRefreshLayout adds its spinner first. */
    private View getContent() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    private void checkLoadMore() {
        View content = getContent();
        if (callBack != null && !loadingMore && !isRefreshing() && content != null
                && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
            loadingMore = true;
            callBack.onLoadMore();
        }
    }
}
