/*
 * Supplies the load-more footer for a recycler widget and drives its text and spinning icon.
 * getLoadView must run first, because it inflates the layout and sets the view fields the other
 * methods use. onLoading shows both views and starts an endless rotation. onStopLoad hides them
 * and stops the rotation. noMore shows end-of-list text with the icon hidden. onPull ignores drag
 * progress.
 */
package nl.dalranor.app.mall.refreshLoad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.LoadViewCreator;

import nl.dalranor.app.mall.R;

public class HomeLoadCreator extends LoadViewCreator {

    private View refreshView;
    private TextView mLoadTv;
    private View mRefreshIv;
    private Context mContext;

    @Override
    public View getLoadView(Context content, ViewGroup group) {
        refreshView = LayoutInflater.from(content).inflate(R.layout.layout_load_footer_view2, group, false);
        mLoadTv = (TextView) refreshView.findViewById(R.id.load_tv);
        mRefreshIv = refreshView.findViewById(R.id.refresh_iv);
        this.mContext = content;
        return refreshView;
    }

    @Override
    public void onPull(int currentDragHeight, int loadViewHeight, int currentState) {

    }

    @Override
    public void onLoading() {
        // Has no null check, so calling this before getLoadView throws NullPointerException.
        mLoadTv.setVisibility(View.VISIBLE);
        mRefreshIv.setVisibility(View.VISIBLE);
        mLoadTv.setText("正在加载......");
        // Rotates 0 to 720 degrees about the icon's centre (0.5 of its own width and height); with
        // a 1000 ms duration that is two turns per second, repeating until cleared.
        RotateAnimation rotateAnimation = new RotateAnimation(
                0f, 720f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(1000);
        mRefreshIv.startAnimation(rotateAnimation);
    }

    @Override
    public void onStopLoad() {
        // Lets onStopLoad be called safely before getLoadView has created the views.
        if (mLoadTv != null && mRefreshIv != null) {
            try {
                mLoadTv.setText("自动加载更多");
                // INVISIBLE keeps the footer's layout space, so the list does not shift when
                // loading stops.
                mLoadTv.setVisibility(View.INVISIBLE);
                mRefreshIv.setVisibility(View.INVISIBLE);
                // clearAnimation stops the rotation started in onLoading; setRotation(0) resets
                // the view's own rotation property.
                mRefreshIv.setRotation(0);
                mRefreshIv.clearAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void noMore() {
        // If the views were never inflated, the resulting NullPointerException is caught and
        // printed instead of crashing.
        try {
            mLoadTv.setText("没有更多商品了");
            mLoadTv.setVisibility(View.VISIBLE);
            mRefreshIv.setVisibility(View.INVISIBLE);
            mRefreshIv.setRotation(0);
            mRefreshIv.clearAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
