/*
 * Splits a colon-separated countdown into a day label and an "HH:mm:ss" label, side by side in a
 * horizontal row; setTimeColor colours both.
 */
package nl.dalranor.app.mall.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Countdown shown as days and "HH:mm:ss". setTime takes "HH:mm:ss" (hours past 24 become days)
 * or "d:HH:mm:ss".
 */
public class TimeViewC extends LinearLayout {

    private final TextView mDay;
    private final TextView mTime;

    public TimeViewC(Context context) {
        this(context, null);
    }

    public TimeViewC(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mDay = new TextView(context);
        mTime = new TextView(context);
        addView(mDay);
        addView(mTime);
    }

    public TextView getDay() {
        return mDay;
    }

    public void setTime(String time) {
        String[] parts = time.split(":");
        // Fewer than three fields go to the time label unchanged, and the day label keeps what it
        // showed before.
        if (parts.length < 3) {
            mTime.setText(time);
            return;
        }
        int n = parts.length;
        // Fields are read from the end: hours are third from last and days, if present, fourth
        // from last. A non-numeric field throws NumberFormatException.
        long hours = Long.parseLong(parts[n - 3].trim());
        long days = n > 3 ? Long.parseLong(parts[n - 4].trim()) : 0;
        // "30:05:07" gives 1 day and "06:05:07"; "2:03:00:00" gives 2 days and "03:00:00". Only
        // hours are padded, so minutes and seconds show as given.
        days += hours / 24;
        hours %= 24;
        mDay.setText(days + "天 ");
        mTime.setText(String.format("%02d:%s:%s", hours, parts[n - 2], parts[n - 1]));
    }

    public void setTimeColor(int color) {
        mDay.setTextColor(color);
        mTime.setTextColor(color);
    }
}
