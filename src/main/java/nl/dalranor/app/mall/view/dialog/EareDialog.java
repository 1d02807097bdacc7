/*
 * Offers three choices in a reusable bottom dialog and leaves the action to a subclass through
 * click(). The dialog is built on first use, and each show() sets fresh listeners on the three
 * views before showing it.
 */
package nl.dalranor.app.mall.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import nl.dalranor.app.mall.R;

public abstract class EareDialog {
    private AlertDialog dialog;
    private View view;
    public Context mContext;

    private TextView nle;
    private TextView dg;
    private TextView bls;

    public EareDialog(Context mContext) {
        this.mContext = mContext;

    }

    public void show() {
        if (dialog == null) {
            view = View.inflate(mContext, R.layout.dialog_eare, null);
            nle = view.findViewById(R.id.nle);
            dg = view.findViewById(R.id.dg);
            bls = view.findViewById(R.id.bls);
            dialog = new AlertDialog.Builder(mContext)
                    .setContentView(view)
                    .addDefaultAnimation()
                    .formBottom(true)
                    .fullWidth()
                    .setCancelable(true)
                    .create();

        }
        // The numbers follow the listeners, not the field order: nle is 1, bls is 2 and dg is 3.
        nle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(1);
            }
        });
        bls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(2);
            }
        });
        dg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(3);
            }
        });
        dialog.show();

    }

    public void disimiss() {
        // Needs show() to have run once, since dialog is created there; before that it is null.
        dialog.dismiss();
    }

    public abstract void click(int position);
}
