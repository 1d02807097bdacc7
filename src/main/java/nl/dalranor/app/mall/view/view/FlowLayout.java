/*
 * Arranges children left to right and wraps to a new row when the next child, including its
 * horizontal margins, would exceed the width inside the padding. onMeasure sizes the container
 * from that wrapping, using the widest row and the sum of row heights wherever the spec is not
 * EXACTLY. onLayout repeats the same wrapping against the final width, caches the rows in
 * mAllViews and mLineHeight, then positions each child. Both passes cast every child's params to
 * MarginLayoutParams, which generateLayoutParams supplies for children inflated from XML.
 */
package nl.dalranor.app.mall.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    /**
     * Parallel lists filled in onLayout: entry i of mLineHeight is the height of row
     * mAllViews.get(i). Both are cleared at the start of each layout pass.
     */
    private List<Integer> mLineHeight = new ArrayList<>();
    private List<List<View>> mAllViews = new ArrayList<>();
    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    public FlowLayout(Context context) {
        this(context, null);
        init();
    }

    private void init() {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //测量孩子
        int sumW = 0;
        int maxW = 0;
        int sumH = 0;
        int maxH = 0;

        int parentWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        int parentWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int parentHeightSize = MeasureSpec.getSize(heightMeasureSpec);
        int parentHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        int realW = 0;
        int realH = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            measureChild(view, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
            int childW = view.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childH = view.getMeasuredHeight() + params.topMargin + params.bottomMargin;

            // Example with 100 px available and children 40, 40 and 40 wide and 10, 20 and 15
            // tall: the first two fit (sum 80), but the third would make 120. A new row then
            // starts with maxW 80, sumH 20, sumW 40 and maxH 15.
            if(sumW+childW>parentWidthSize-getPaddingLeft()-getPaddingRight()){
                //新布局
                maxW =Math.max(maxW,sumW);
                sumH+=maxH;
                sumW = childW;
                maxH = childH;
            }else{
                sumW+=childW;
                maxH = Math.max(childH,maxH);
            }

            //最后一行
            if(i == childCount-1){
                maxW =Math.max(sumW,maxW);
                sumH+=maxH;
            }

        }
        // EXACTLY takes the given size, while AT_MOST and UNSPECIFIED use the content size plus
        // padding.
        realW =parentWidthMode == MeasureSpec.EXACTLY ? parentWidthSize : maxW + getPaddingLeft()+ getPaddingRight();
        realH =parentHeightMode == MeasureSpec.EXACTLY ? parentHeightSize : sumH + getPaddingTop()+getPaddingBottom();

        setMeasuredDimension(realW,realH);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mAllViews.clear();
        mLineHeight.clear();
        int width = getWidth();
        int lineHeight = 0;

        int lineWidth = 0;
        List<View> lineViews = new ArrayList<>();
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            MarginLayoutParams params = (MarginLayoutParams) childView.getLayoutParams();
            int cWidth = childView.getMeasuredWidth();
            int cHeight = childView.getMeasuredHeight();

            // If the first child alone is wider than the space, an empty row of height 0 is
            // recorded before it, and the child still starts its own row.
            if (lineWidth + cWidth + params.leftMargin + params.rightMargin
                    > width - getPaddingLeft() - getPaddingRight()) {
                mLineHeight.add(lineHeight);
                mAllViews.add(lineViews);

                lineViews = new ArrayList<>();
                lineWidth = 0;
                lineHeight = cHeight + params.topMargin + params.bottomMargin;
            }
            lineWidth += cWidth + params.leftMargin + params.rightMargin;
            lineHeight = Math.max(lineHeight, cHeight + params.topMargin + params.bottomMargin);
            lineViews.add(childView);
        }
        // Flushes the last row, which the loop itself never adds.
        mAllViews.add(lineViews);
        mLineHeight.add(lineHeight);

        //设置子View的位置
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineCount = mAllViews.size();
        for (int i = 0; i < lineCount; i++) {
            lineViews = mAllViews.get(i);
            lineHeight = mLineHeight.get(i);

            for (int j = 0; j < lineViews.size(); j++) {
                View view = lineViews.get(j);
                // GONE children still count when rows are built, so they can move a row break, but
                // here they are neither placed nor allowed to shift the children after them.
                if (view.getVisibility() == GONE) {
                    continue;
                }

                MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
                // Each row shares one top edge, so shorter children sit at the top of the row,
                // offset only by their own margins.
                int lc = left + params.leftMargin;
                int tc = top + params.topMargin;
                int rc = lc + view.getMeasuredWidth();
                int bc = tc + view.getMeasuredHeight();
                view.layout(lc, tc, rc, bc);

                left += view.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            }

            left = getPaddingLeft();
            top += lineHeight;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Casts every child to TextView, so any other child type throws ClassCastException. With two
     * or more children, each gets an empty click listener, which also makes it clickable. The
     * single-child branch only casts.
     */
    public void initNpc() {
        if (getChildCount()==1){
          TextView v=(TextView)getChildAt(0);
        }
        if (getChildCount()>1){
            for (int i = 0; i < getChildCount(); i++){
                TextView v=(TextView)getChildAt(i);
                v.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        }
    }
}
