/*
 * Shows a consent prompt with two buttons and stores the choice as an int in preferences under the
 * key Privacy: 1 from ty, 2 from jj. Either choice closes the dialog. The first show() inflates
 * the layout and builds the dialog once, and each show() rebinds the listeners. It is built with
 * setCancelable(false), so the buttons are the intended way out.
 */
package nl.dalranor.app.mall.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.utils.PreferencesUtils;

public class YsDialog {
    public Context mContext;
    private AlertDialog dialog;
    private View view;


    TextView ty;
    TextView jj;

    public YsDialog(Context context) {
        this.mContext = context;

    }


    public void show() {
        if (dialog == null) {
            view = View.inflate(mContext, R.layout.proid, null);
            ty=view.findViewById(R.id.ty);
            jj=view.findViewById(R.id.jj);
            dialog = new AlertDialog
                    .Builder(mContext)
                    .setContentView(view)
                    .addDefaultAnimation()
                    .setWidthAndHeight(weight(), ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setCancelable(false)
                    .create();
        }
        init();
        dialog.show();
    }


    private void init() {
        ty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving before dismissing means the choice is recorded even though the dialog
                // then closes.
                PreferencesUtils.putInt(mContext, "Privacy", 1);
                dialog.dismiss();


            }
        });
        jj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferencesUtils.putInt(mContext, "Privacy", 2);
                dialog.dismiss();
            }
        });
    }


    /**
     * 设置弹框宽高的中间变量
     */
    public int weight() {
        // The width is four fifths of the screen in integer math, e.g. 1080 px gives 4320 / 5 =
        // 864.
        return mContext.getResources().getDisplayMetrics().widthPixels * 4 / 5;

    }

    /**
     * Needs a prior show(), which is where dialog is created.
     */
    public void disimiss(){
        dialog.dismiss();
    }
}
