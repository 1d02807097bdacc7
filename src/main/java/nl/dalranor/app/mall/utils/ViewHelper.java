/*
 * Builds one divider view whose height is 1 raw pixel, not dp, so it stays one physical pixel
 * thick on every screen density; its color comes from R.color.line.
 */
package nl.dalranor.app.mall.utils;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import nl.dalranor.app.mall.R;

public class ViewHelper {
    /**
     * A full-width 1 px divider line for a vertical LinearLayout.
     */
    public static View getHorizontalLine(Context context) {
        View line = new View(context);
        line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        line.setBackgroundColor(context.getResources().getColor(R.color.line));
        return line;
    }
}
