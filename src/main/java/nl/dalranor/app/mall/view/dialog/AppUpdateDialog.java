/*
 * Subclasses decide what happens when a button is tapped, by implementing click(); it receives
 * "yes" or "no". The dialog cannot be cancelled by the user, so it stays until one of its two
 * buttons is tapped. Each button calls click() first and then cancels the dialog and sets it to
 * null, so the next show() inflates a new view. setText() and set() write to the info view, so
 * they work only once show() has created it.
 */
package nl.dalranor.app.mall.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import nl.dalranor.app.mall.R;

public abstract class AppUpdateDialog {
    public Context mContext;
    private AlertDialog dialog;
    private View view;
    private TextView info;
    private TextView yes, no;

    public AppUpdateDialog(Context context) {
        mContext = context;
    }

    public void show() {
        if (dialog == null) {
            view = View.inflate(mContext, R.layout.app_update, null);
            info = view.findViewById(R.id.tv_info);
            yes = view.findViewById(R.id.tv_quxiao);
            no = view.findViewById(R.id.tv_quedin);
            dialog = new AlertDialog.Builder(mContext)
                    .setContentView(view)
                    .addDefaultAnimation()
                    .setCancelable(false)
                    .create();
        }
        // The listeners are attached after show(), and again on each call.
        dialog.show();
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The subclass's click() runs before the dialog is closed.
                click("yes");
                dialog.cancel();
                // Clearing the dialog makes the next show() rebuild both the view and the dialog.
                dialog = null;
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click("no");
                dialog.cancel();
                dialog = null;
            }
        });
    }

    /**
     * Needs show() to have run, since info is only found there.
     */
    public void setText(String s) {
        info.setText(s);
    }

    /**
     * Only the title is written into the info view.
     */
    public void set(String title, String c) {
        info.setText(title);
    }

    protected abstract void click(String type);
}
