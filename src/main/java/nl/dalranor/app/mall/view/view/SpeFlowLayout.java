package nl.dalranor.app.mall.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * FlowLayout of spec buttons of which one is selected (shown through the selected state).
 */
public class SpeFlowLayout extends FlowLayout {

    public SpeFlowLayout(Context context) {
        super(context);
    }

    public SpeFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Selects the given child and clears the others.
     */
    public void initGui(TextView selected) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(getChildAt(i) == selected);
        }
    }

    /**
     * Selects the first child; the children keep their own click listeners.
     */
    @Override
    public void initNpc() {
        if (getChildCount() > 0) {
            initGui((TextView) getChildAt(0));
        }
    }

    /**
     * Selects the child whose text is the given spec name.
     */
    public void ininString(String text) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView child = (TextView) getChildAt(i);
            if (child.getText().toString().equals(text)) {
                initGui(child);
                return;
            }
        }
    }

    /**
     * Height the rows took at the last measure.
     */
    public int getMaxHeight() {
        return getMeasuredHeight();
    }
}
