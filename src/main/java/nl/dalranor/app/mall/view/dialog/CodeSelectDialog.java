/*
 * Shows a bottom dialog with a wheel of three code entries and reports the selected index to a
 * CountryListener when commit is tapped. show inflates the layout only once, but it attaches the
 * button listeners again on every call. setList fills the wheel and uses the view that show
 * creates, so it must follow the first show.
 */
package nl.dalranor.app.mall.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.view.view.CodeWheelView;

public class CodeSelectDialog {
    private CodeWheelView wv;
    private View view;
    private AlertDialog dialog;
    private TextView cancel, tvCommit;
    public Context mContext;
    private CountryListener mCountryListener;

    public void getCountryListener(CountryListener mCountryListener) {
        this.mCountryListener = mCountryListener;
    }

    public CodeSelectDialog(Context context) {
        this.mContext = context;
    }

    public void show() {
        if (dialog == null) {
            view = View.inflate(mContext, R.layout.dialog_code, null);
            cancel = (TextView) view.findViewById(R.id.tv_cancel);
            tvCommit = (TextView) view.findViewById(R.id.tv_commit);
            wv = (CodeWheelView) view.findViewById(R.id.wv);
            dialog = new AlertDialog.Builder(mContext).setContentView(view).addDefaultAnimation().formBottom(true).fullWidth().setCancelable(true).create();
        }
        init();
        dialog.show();
    }

    private void init() {
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the commit tap is ignored and the dialog stays open;
                // otherwise the dialog closes first and then the wheel's current index is
                // delivered.
                if (mCountryListener != null) {
                    dialog.dismiss();
                    mCountryListener.selectCountry(wv.getSeletedIndex());
                }
            }
        });
    }

    public void setList() {
        List<String> list = new ArrayList<>();
        list.add("NL-荷兰-0031");
        list.add("BE-比利时-0032");
        list.add("DE-德国-0049");
        // Each entry is one hyphen-separated string. Offset 1 and selection 1 are passed unchanged
        // to CodeWheelView, which defines what they mean.
        wv.setOffset(1);
        wv.setItems(list);
        wv.setSeletion(1);
    }

    public interface CountryListener {
        void selectCountry(int position);
    }
}
