/*
 * A text view that shows a countdown string exactly as the caller formatted it.
 */
package nl.dalranor.app.mall.view.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Countdown text of a cart row; setTime is given the remaining time as "HH:mm:ss".
 */
public class TimeViewB extends AppCompatTextView {

    public TimeViewB(Context context) {
        super(context);
    }

    public TimeViewB(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(String time) {
        // No parsing happens here, so any text is shown as given.
        setText(time);
    }
}
