/*
 * Bottom dialog listing time slots. `show()` builds it once and keeps the dialog for later calls.
 * `setTime` replaces the rows with one per string. Tapping a row passes its text to the `Time`
 * listener registered through `getTime(Time)`. The dialog stays open until `dissmiss()` is called.
 */
package nl.dalranor.app.mall.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import nl.dalranor.app.mall.R;

public class TimeDialog {
    public Context mContext;
    private View view;
    private AlertDialog dialog;
    private LinearLayout add;
    private Time time;


    public TimeDialog(Context context) {
        mContext = context;
    }

    public void show() {
        if (dialog == null) {
            view = View.inflate(mContext, R.layout.dialog_time, null);
            add = view.findViewById(R.id.add);
            dialog = new AlertDialog.Builder(mContext)
                    .setContentView(view)
                    .formBottom(true)//设置弹窗方向
                    .fullWidth()
                    .setCancelable(true)
                    .create();
        }
        dialog.show();
    }

    public void dissmiss() {
        dialog.dismiss();
    }

    /**
     * Requires a prior `show()`, since `add` is assigned there. Each call removes the old rows
     * first, so an empty list leaves no rows.
     */
    public void setTime(List<String> times) {
        add.removeAllViews();
        for (String s : times) {
            View view = View.inflate(mContext, R.layout.item_select_time, null);
            TextView tv = view.findViewById(R.id.tv_time);
            tv.setText(s);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it can be registered before or after
                    // `setTime`.
                    if (time != null) {
                        time.getTime(tv.getText().toString());
                    }
                }
            });
            add.addView(view);
        }
    }


    public interface Time {
        void getTime(String time);
    }

    /**
     * Despite its name, this registers the listener for row taps.
     */
    public void getTime(Time time) {
        this.time = time;
    }
}
