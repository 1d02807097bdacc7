package nl.dalranor.app.mall.view.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;

/**
 * Round badge that shows an unread count; counts above 99 show as "99+".
 */
public class DotView extends AppCompatTextView {

    private final GradientDrawable mBackground = new GradientDrawable();

    public DotView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        mBackground.setCornerRadius(100 * context.getResources().getDisplayMetrics().density);
        setBackgroundDrawable(mBackground);
    }

    @Override
    public void setBackgroundColor(int color) {
        mBackground.setColor(color);
        invalidate();
    }

    public void setUnReadCount(int count) {
        setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
