/*
 * A NestedScrollView that asks its ancestors not to intercept touches while a gesture is in
 * progress. It lifts that request when the finger is released.
 */
package nl.dalranor.app.mall.view.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyNestedScrollView extends NestedScrollView {
    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Any event other than ACTION_UP renews the request. This means a parent cannot take over
        // a drag midway, while returning false leaves the interception decision here unchanged.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // 当手指松开时，让父控件重新获取onTouch权限
            requestDisallowInterceptTouchEvent(false);
        }else {
            requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }
}
