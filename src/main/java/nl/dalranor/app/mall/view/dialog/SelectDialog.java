/*
 * Bottom yes/no dialog that subclasses complete by implementing `click`. `show()` builds the view
 * when there is none, then attaches both button listeners. Either button reports its choice,
 * cancels the dialog and sets it to null, so the next `show()` rebuilds it and the prompt text is
 * lost.
 */
package nl.dalranor.app.mall.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import nl.dalranor.app.mall.R;

public abstract class SelectDialog {
    public Context mContext;
    private View view;
    private AlertDialog dialog;
    private TextView yes,no;
    private TextView tisi;

    public SelectDialog(Context context) {
        mContext = context;
    }

    public void show() {
        if (dialog==null){
            view = View.inflate(mContext, R.layout.dialog_select, null);

            yes = view.findViewById(R.id.tv_yes);
            no = view.findViewById(R.id.tv_no);
            tisi = view.findViewById(R.id.tisi);

            dialog = new AlertDialog.Builder(mContext)
                    .setContentView(view)
                    .addDefaultAnimation()//添加默认动画
                    .formBottom(true)//设置弹窗方向
                    .fullWidth()
                    .setCancelable(true)
                    .create();
        }
        dialog.show();
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               click("yes");
                dialog.cancel();
                dialog=null;
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click("no");
                dialog.cancel();
                dialog=null;
            }
        });
    }
    /**
     * Requires a prior `show()`, since `tisi` is looked up there. It must be called again after
     * each rebuild.
     */
    public void setTi(String ti){
        tisi.setText(ti);
    }

    /**
     * Receives the literal "yes" or "no". It runs before the dialog is cancelled.
     */
    abstract public void click(String yesOrno);
}
