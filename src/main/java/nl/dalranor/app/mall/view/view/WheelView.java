/*
 * Builds one centred TextView per country bean, with the flag to the left of the name, and hands
 * the rows to the base wheel in the beans' order.
 */
package nl.dalranor.app.mall.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import nl.dalranor.app.mall.bean.ContryDateBean;

/**
 * Wheel of countries, each row the flag and the name.
 */
public class WheelView extends BaseWheelView {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(List<ContryDateBean> items) {
        List<View> rows = new ArrayList<>();
        // 8 dp in pixels for the gap between flag and name: at density 2.0 this gives 16 px, and
        // the cast drops any fraction.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (ContryDateBean item : items) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setText(item.getName());
            tv.setCompoundDrawablesWithIntrinsicBounds(item.getImg(), 0, 0, 0);
            tv.setCompoundDrawablePadding(padding);
            rows.add(tv);
        }
        setRows(rows);
    }
}
