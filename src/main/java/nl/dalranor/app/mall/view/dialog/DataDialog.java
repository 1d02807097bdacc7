/*
 * Shows a bottom date picker and, on OK, passes the picked date as year-month-day text with a
 * two-digit month and day to the Data callback set through getData. show builds the layout once
 * but attaches the button listeners on every call. Both buttons close the dialog through dismiss.
 */
package nl.dalranor.app.mall.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;

import nl.dalranor.app.mall.R;

public class DataDialog {
    public Context mContext;
    private DatePicker datePicker;
    public View view;
    public AlertDialog dialog;
    public Data data;
    private TextView cancel, ok;


    public void getData(Data data) {
        this.data = data;
    }

    public DataDialog(Context context) {
        this.mContext = context;

    }

    public void show() {
        if (dialog == null) {
            view = View.inflate(mContext, R.layout.dialog_date2, null);
            datePicker = (DatePicker) view.findViewById(R.id.datePicker);
            cancel = (TextView) view.findViewById(R.id.cancel);
            ok = (TextView) view.findViewById(R.id.ok);
            dialog = new AlertDialog.Builder(mContext).setContentView(view).setCancelable(true).formBottom(true).create();
        }
        dialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no callback is set, OK does nothing and the dialog stays open.
                if (data != null) {
                    // DatePicker counts months from 0, so 1 is added: a getMonth of 2 becomes "3",
                    // which getDate pads to "03".
                    String month = (datePicker.getMonth() + 1) + "";
                    data.getData(datePicker.getYear() + "-" + getDate(month) + "-" + getDate(datePicker.getDayOfMonth() + ""));
                    dismiss();
                }
            }
        });
    }

    /**
     * Returns the default display's width in pixels.
     */
    public int getWeight() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        return width;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Pads only one-character input with a leading zero: "9" becomes "09", and "12" is returned
     * unchanged.
     */
    public String getDate(String date) {
        if (date.length() == 1) {
            return "0" + date;
        } else {
            return date;
        }
    }

    //回调的接口
    public interface Data {
        void getData(String date);
    }
}
