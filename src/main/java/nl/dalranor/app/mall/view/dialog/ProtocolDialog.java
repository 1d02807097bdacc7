/*
 * Shows a full-width dialog with a single text view. Tapping the text cancels the dialog and sets
 * the reference to null, so the next `show()` inflates a fresh view.
 */
package nl.dalranor.app.mall.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import nl.dalranor.app.mall.R;

public class ProtocolDialog{
    public Context mContext;
    private View view;
    private AlertDialog dialog;
    private TextView tv;

    public ProtocolDialog(Context context) {
        mContext = context;
    }

    public void show() {
        if (dialog==null){
            view = View.inflate(mContext, R.layout.dialog_protoco, null);
            tv = view.findViewById(R.id.tv_pro);
            dialog = new AlertDialog.Builder(mContext)
                    .setContentView(view)
                    .fullWidth()
                    .setCancelable(true)
                    .create();
        }
        dialog.show();
        // The listener is attached again on every `show()` because the view may have just been
        // rebuilt.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                dialog=null;
            }
        });
    }
    /**
     * Works only after `show()` has assigned `tv`. After a tap has dropped the dialog, the text
     * must be set again following the next `show()`.
     */
    public void setTexts(String text) {
        tv.setText(text);
    }

}
