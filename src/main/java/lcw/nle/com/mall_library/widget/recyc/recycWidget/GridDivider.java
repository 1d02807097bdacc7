/*
 * ItemDecoration that leaves mDividerWidth pixels between columns and under every cell, and paints
 * strips in one fill colour over those gaps. The column comes from the view's GridLayoutManager
 * span index. Other layout managers count as one column, so cells then get only the bottom gap.
 */
package lcw.nle.com.mall_library.widget.recyc.recycWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid spacing of dividerWidth pixels in the given colour between the cells of a grid.
 */
public class GridDivider extends RecyclerView.ItemDecoration {

    private final int mDividerWidth;
    private final Paint mPaint = new Paint();

    public GridDivider(Context context, int dividerWidth, int color) {
        this.mDividerWidth = dividerWidth;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Not a grid: one span and column 0 give a left and right offset of 0.
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        GridLayoutManager.LayoutParams lp = view.getLayoutParams() instanceof GridLayoutManager.LayoutParams
                ? (GridLayoutManager.LayoutParams) view.getLayoutParams() : null;
        int column = lp != null && lp.getSpanIndex() != GridLayoutManager.LayoutParams.INVALID_SPAN_ID
                ? lp.getSpanIndex() : 0;
        // Each cell keeps an equal share of the gaps between the columns.
        outRect.left = column * mDividerWidth / spanCount;
        // Width 30 in 3 columns gives column 0 left 0 and right 20, column 1 left 10 and right 10,
        // and column 2 left 20 and right 0. Every gap between neighbours is then 30, and each cell
        // gives up 20.
        outRect.right = mDividerWidth - (column + 1) * mDividerWidth / spanCount;
        outRect.bottom = mDividerWidth;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Draws one strip of the divider width to the left of the child, reaching down over
            // the bottom gap, and one strip under the child, reaching one divider width past its
            // right edge.
            c.drawRect(child.getLeft() - mDividerWidth, child.getTop(), child.getLeft(), child.getBottom() + mDividerWidth, mPaint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + mDividerWidth, child.getBottom() + mDividerWidth, mPaint);
        }
    }
}
