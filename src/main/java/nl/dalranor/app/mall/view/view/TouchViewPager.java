/*
 * Claims each touch gesture for the pager by asking its ancestors not to intercept, and drops that
 * request on ACTION_UP or ACTION_CANCEL.
 */
package nl.dalranor.app.mall.view.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that keeps its parents (e.g. a SwipeRefreshLayout) from taking over a swipe it has
 * started.
 */
public class TouchViewPager extends ViewPager {

    public TouchViewPager(Context context) {
        super(context);
    }

    public TouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // This is repeated on every event because a ViewGroup clears the flag at each ACTION_DOWN;
        // parents honour it from the next event on.
        getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        return super.dispatchTouchEvent(ev);
    }
}
