package nl.dalranor.app.mall.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Vertical wheel of rows of one height; the row in the middle is the selected one. offset rows
 * show above and below it, and the wheel settles on a whole row after a scroll.
 */
public abstract class BaseWheelView extends ScrollView {

    private final LinearLayout mRows;
    private final int mRowHeight;
    private int mOffset = 1;
    private int mCount;
    private int mSelectedIndex;

    private final Runnable mSettle = new Runnable() {
        private int mLastY = -1;

        @Override
        public void run() {
            if (getScrollY() != mLastY) {
                mLastY = getScrollY();
                postDelayed(this, 50);
                return;
            }
            mLastY = -1;
            smoothScrollTo(0, mSelectedIndex * mRowHeight);
        }
    };

    public BaseWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        mRowHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        mRows = new LinearLayout(context);
        mRows.setOrientation(LinearLayout.VERTICAL);
        addView(mRows);
    }

    public void setOffset(int offset) {
        this.mOffset = offset;
    }

    /**
     * Replaces the rows; blank rows pad both ends so the first and last can reach the middle.
     */
    protected void setRows(java.util.List<View> rows) {
        mRows.removeAllViews();
        mCount = rows.size();
        for (int i = 0; i < mOffset; i++) {
            mRows.addView(new View(getContext()), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mRowHeight));
        }
        for (View row : rows) {
            mRows.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mRowHeight));
        }
        for (int i = 0; i < mOffset; i++) {
            mRows.addView(new View(getContext()), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mRowHeight));
        }
        requestLayout();
        setSeletion(0);
    }

    public void setSeletion(final int index) {
        mSelectedIndex = Math.max(0, Math.min(index, mCount - 1));
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, mSelectedIndex * mRowHeight);
            }
        });
    }

    public int getSeletedIndex() {
        return mSelectedIndex;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mRowHeight * (mOffset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mCount > 0) {
            mSelectedIndex = Math.max(0, Math.min(Math.round((float) t / mRowHeight), mCount - 1));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            removeCallbacks(mSettle);
            postDelayed(mSettle, 50);
        }
        return super.onTouchEvent(ev);
    }
}
