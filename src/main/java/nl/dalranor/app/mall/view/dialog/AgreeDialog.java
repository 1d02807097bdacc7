/*
 * Shows a dialog with HTML-formatted text taken from an AdvanceTimeBean and a spinner listing the
 * given strings. The dialog is 200 px narrower than the screen. The view is inflated once, and
 * init() runs on every show(), replacing the spinner adapter and the button listeners. The commit
 * button passes the selected spinner text to the SetAgree callback, and the cancel button calls
 * its cancel(). Both buttons do nothing, and do not even close the dialog, until a callback is
 * registered through getAgree().
 */
package nl.dalranor.app.mall.view.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.bean.AdvanceTimeBean;
import nl.dalranor.app.mall.view.adapter.SpinnerAdapter;

public class AgreeDialog {
    private AlertDialog dialog;
    public SetAgree setAgree;
    private View view;
    public Context mContext;
    TextView info;
    TextView cancel, commit;
    Spinner spinner;
    /**
     * Supplies the Chinese and English HTML texts; init() picks one each time the dialog is shown.
     */
    AdvanceTimeBean advanceTimeBean;
    /**
     * Rows for the spinner, passed to SpinnerAdapter with the item_spinner_1 row layout.
     */
    List<String> data;

    public AgreeDialog(Context context, AdvanceTimeBean advanceTimeBean, List<String> data) {
        mContext = context;
        this.advanceTimeBean = advanceTimeBean;
        this.data = data;
    }

    public void show() {
        if (dialog == null) {
            view = View.inflate(mContext, R.layout.item_agerr_dialog, null);
            info = view.findViewById(R.id.info);
            cancel = view.findViewById(R.id.cancel);
            commit = view.findViewById(R.id.commit);
            spinner = view.findViewById(R.id.spinner);
            dialog = new AlertDialog.Builder(mContext)
                    .setWidthAndHeight(weight(), ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setContentView(view)
                    .addDefaultAnimation()
                    .setCancelable(true)
                    .create();
        }
        init();
        dialog.show();
    }

    private void init() {
        //国家
        if (mContext.getResources().getConfiguration().locale.getCountry().equals("CN")) {
            // The Chinese content is used only when the configured locale's country code is
            // exactly "CN". Every other country gets the English content.
            info.setText(Html.fromHtml(advanceTimeBean.getCnContent()));
        } else {
            info.setText(Html.fromHtml(advanceTimeBean.getEnContent()));
        }
        // A new adapter is created on each show, so the spinner starts again from its default
        // selection.
        SpinnerAdapter adapter = new SpinnerAdapter(data, mContext, R.layout.item_spinner_1);
        spinner.setAdapter(adapter);
        //事件
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed only after the callback has run, and only if a callback
                // exists.
                if (setAgree != null) {
                    setAgree.cancel();
                    dialog.dismiss();
                }
            }
        });

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (setAgree != null) {
                    // The value comes from the displayed row view rather than from the data list,
                    // so it is whatever text that row shows.
                    setAgree.setAgreeTime(getSpinnerString(spinner));
                    dialog.dismiss();
                }
            }
        });
    }

    //获取spinner当前选择内容
    public String getSpinnerString(Spinner spinner) {
        // Returns an empty string when no row is selected; relies on item_spinner_1 containing R.id.tv.
        View selected = spinner.getSelectedView();
        // getSelectedView() can return null, for example when the spinner has no rows.
        if (selected == null) {
            return "";
        }
        TextView view = (TextView) selected.findViewById(R.id.tv);
        return view.getText().toString();
    }


    public interface SetAgree {
        void setAgreeTime(String time);

        void cancel();
    }

    public void getAgree(SetAgree agree) {
        setAgree = agree;
    }

    //对话框宽度
    public int weight() {
        // The dialog width in pixels, used by show(). For example, a 1080 px wide screen gives an
        // 880 px dialog.
        return mContext.getResources().getDisplayMetrics().widthPixels - 200;
    }
}
