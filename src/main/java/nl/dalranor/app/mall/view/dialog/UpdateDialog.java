/*
 * Shows an update prompt built on the app's AlertDialog class. The first show() inflates the
 * layout, finds the info text, update button and close icon, and builds a cancelable dialog once.
 * Every show() then rebinds the text and listeners before displaying it. The update button only
 * forwards to the UpdateApp callback registered through setUpdateApp, so the download itself is
 * handled by whoever registers it.
 */
package nl.dalranor.app.mall.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import nl.dalranor.app.mall.R;

public class UpdateDialog {
    public Context mContext;
    private AlertDialog dialog;
    private View view;
    private TextView tvInfo;
    private ImageView ivClose;
    private TextView update;
    public UpdateApp updateApp;
    private String info;
    /**
     * Callback the caller registers to start the download; if none is set, the update button does
     * nothing.
     */
    public interface UpdateApp{
        void downApk();
    }

    public void setUpdateApp(UpdateApp updateApp) {
        this.updateApp = updateApp;
    }

    public UpdateDialog(Context context,String info) {
        this.mContext = context;
        this.info=info;
    }

    public void show() {
        if (dialog == null) {
            view = View.inflate(mContext, R.layout.dialog_update, null);
            tvInfo=view.findViewById(R.id.tv_info);
            update=view.findViewById(R.id.update);
            ivClose=view.findViewById(R.id.iv_close);
            dialog = new AlertDialog
                    .Builder(mContext)
                    .setWidthAndHeight(weight(), ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setContentView(view)

                    .addDefaultAnimation()
                    .setCancelable(true)
                    .create();
        }
        // Runs on every show, after the views exist, so the text always reflects info and the
        // listeners act on the current dialog.
        initD();
        dialog.show();
    }

    private void initD() {
         // Turns literal backslash-n pairs in the text into real line breaks; the regex matches
         // one backslash followed by n.
         String info1 = info.replaceAll("\\\\n", "\n");
        tvInfo.setText(String.valueOf(info1));
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //业务操作
                if(updateApp!=null){
                    updateApp.downApk();
                }
            }
        });
    }

    /**
     * 设置弹框宽高的中间变量
     */
    public int weight() {
        // The dialog width is the screen width less 150 pixels, e.g. a 1080 px wide screen gives
        // 930.
        return mContext.getResources().getDisplayMetrics().widthPixels-150;

    }

    /**
     * Requires a prior show(), because dialog is only created there.
     */
    public void dismiss() {
        dialog.dismiss();
    }
}
