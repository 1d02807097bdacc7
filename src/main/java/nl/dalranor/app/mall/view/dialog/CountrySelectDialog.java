/*
 * Offers a bottom dialog with a wheel of five countries, each an icon and a name resource, and
 * reports the chosen wheel index to a CountryListener on commit. show builds the layout once and
 * attaches the button listeners again on each call. setList and isHide use views created in show,
 * so both must be called after the first show.
 */
package nl.dalranor.app.mall.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.bean.ContryDateBean;
import nl.dalranor.app.mall.view.view.WheelView;

public class CountrySelectDialog {
    private WheelView wv;
    private View view;
    private AlertDialog dialog;
    /**
     * Label that isHide can remove from the layout.
     */
    TextView to;
    private TextView cancel, tvCommit;
    public Context mContext;
    private CountryListener mCountryListener;

    public void getCountryListener(CountryListener mCountryListener) {
        this.mCountryListener = mCountryListener;
    }

    public CountrySelectDialog(Context context) {
        this.mContext = context;
    }

    public void show() {
        if (dialog == null) {
            view = View.inflate(mContext, R.layout.dialog_contry, null);
            cancel = (TextView) view.findViewById(R.id.tv_cancel);
            tvCommit = (TextView) view.findViewById(R.id.tv_commit);
            to = (TextView) view.findViewById(R.id.to);
            wv = (WheelView) view.findViewById(R.id.wv);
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
                // otherwise the dialog closes before the index is delivered.
                if (mCountryListener != null) {
                    dialog.dismiss();
                    mCountryListener.selectCountry(wv.getSeletedIndex());
                }
            }
        });
    }

    public void setList() {
        List<ContryDateBean> items = new ArrayList<>();
        items.add(new ContryDateBean(R.drawable.nle, R.string.hl));
        items.add(new ContryDateBean(R.drawable.bls, R.string.bls));
        items.add(new ContryDateBean(R.drawable.dg, R.string.dg));
        items.add(new ContryDateBean(R.drawable.far, R.string.france));
        items.add(new ContryDateBean(R.drawable.lux, R.string.lsb));
        // Offset 1 and selection 0 are passed unchanged to WheelView, which defines how they
        // position the list.
        wv.setOffset(1);
        wv.setItems(items);
        wv.setSeletion(0);
    }

    public void isHide(boolean isHide) {
        // Only true changes anything, setting the label to GONE; false leaves the current
        // visibility, so nothing here shows a hidden label again.
        if (isHide) {
            to.setVisibility(View.GONE);
        }
    }

    public interface CountryListener {
        void selectCountry(int position);
    }
}
