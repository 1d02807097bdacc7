/*
 * Shows a dialog with a close icon, a link for more details and a confirm button. The dialog is
 * 100 px narrower than the screen. The close icon dismisses the dialog. The link and the confirm
 * button only forward the click to the SetIntent callback and leave the dialog open. Closing sets
 * dialog to null, so the next show() inflates a fresh view. The listeners are attached again after
 * every show().
 */
package nl.dalranor.app.mall.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import nl.dalranor.app.mall.R;

public class AgreementDialog {
    public Context mContext;
    private AlertDialog dialog;
    private View view;
    private TextView more_xieyi;
    private TextView tv_commit;
    private ImageView tv_close;
    /**
     * Set through setData(). If it is null, the link and the confirm button do nothing.
     */
    public SetIntent setIntent;

    public AgreementDialog(Context context) {
        mContext = context;
    }

    public void show() {
        if (dialog == null) {
            view = View.inflate(mContext, R.layout.adapter_close_x, null);
            more_xieyi = view.findViewById(R.id.more_xieyi);
            tv_commit = view.findViewById(R.id.tv_commit);
            tv_close = view.findViewById(R.id.tv_close);
            dialog = new AlertDialog.Builder(mContext)
                    .setContentView(view)
                    .addDefaultAnimation()
                    .setWidthAndHeight(weight(), ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setCancelable(true)
                    .create();
        }
        // The dialog is shown before the listeners are attached; both happen on the UI thread in
        // this method.
        dialog.show();
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon is the only control here that dismisses the dialog itself.
                disimiss();
            }
        });
        more_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (setIntent != null) {
                    setIntent.startTo();
                }
            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (setIntent != null) {
                    setIntent.commit();
                }
            }
        });
    }

    public void disimiss() {
        // Needs a dialog created by show(); a second call without a show() in between has no
        // dialog to cancel.
        dialog.cancel();
        // Clearing the reference makes the next show() build a new view and dialog.
        dialog = null;
    }

    //对话框宽度
    public int weight() {
        // For example, a 1080 px wide screen gives a 980 px dialog.
        return mContext.getResources().getDisplayMetrics().widthPixels - 100;
    }

    /**
     * Should be called before the user clicks the link or the confirm button, or those clicks are
     * ignored.
     */
    public void setData(SetIntent itd) {
        setIntent = itd;
    }

    public interface SetIntent {
        void startTo();

        void commit();
    }
}
