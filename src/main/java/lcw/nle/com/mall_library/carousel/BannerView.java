/*
 * Auto-advancing ViewPager fed by a BannerAdapter. setAdapter wraps the BannerAdapter in a private
 * PagerAdapter, which asks it for the count and the page views and keeps pages removed from the
 * pager for reuse. Rolling is one Runnable that posts itself again on the view's message queue. It
 * is removed on detach and posted again on reattach once startRoll has been called.
 */
package lcw.nle.com.mall_library.carousel;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel: pages come from a BannerAdapter; startRoll moves to the next page every
 * ROLL_DELAY ms and wraps from the last page to the first.
 */
public class BannerView extends ViewPager {

    /**
     * Delay in milliseconds, both before the first move and between moves.
     */
    private static final int ROLL_DELAY = 3000;
    private BannerAdapter mAdapter;
    private boolean mRolling;

    /**
     * Moves one page per tick and posts itself again, so one post keeps it running. With 4 pages
     * and page 3 showing, the next item is (3 + 1) % 4 = 0. With one page or no adapter it only
     * posts again.
     */
    private final Runnable mRollRunnable = new Runnable() {
        @Override
        public void run() {
            if (mAdapter != null && mAdapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % mAdapter.getCount(), true);
            }
            postDelayed(this, ROLL_DELAY);
        }
    };

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stores the BannerAdapter before building the PagerAdapter, because the wrapper reads
     * mAdapter for every count and every page.
     */
    public void setAdapter(BannerAdapter adapter) {
        this.mAdapter = adapter;
        setAdapter(new BannerPagerAdapter());
    }

    public void startRoll() {
        // Removing first keeps repeated calls from starting a second chain of posts.
        removeCallbacks(mRollRunnable);
        mRolling = true;
        postDelayed(mRollRunnable, ROLL_DELAY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detach removed the pending post; the flag brings the roll back once the view is attached
        // again.
        if (mRolling) {
            startRoll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mRollRunnable);
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {
        /** Page views removed from the pager, handed back to the BannerAdapter as convertView. */
        private final List<View> mConvertViews = new ArrayList<>();

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Reuses the oldest page given up by destroyItem, or passes null when none is waiting.
            View convertView = mConvertViews.isEmpty() ? null : mConvertViews.remove(0);
            View page = mAdapter.getView(position, convertView);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            mConvertViews.add((View) object);
        }
    }
}
