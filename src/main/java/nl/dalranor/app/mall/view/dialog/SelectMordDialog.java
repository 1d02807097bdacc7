/*
 * Bottom dialog with three option buttons, completed by subclasses through `click`. Each button
 * passes its own displayed text rather than a fixed key, so subclasses have to compare against the
 * labels from the layout. Any button cancels the dialog and sets it to null, so each `show()`
 * after a choice inflates a new view.
 */
package nl.dalranor.app.mall.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import nl.dalranor.app.mall.R;

public abstract class SelectMordDialog {
    public Context mContext;
    private View view;
    private AlertDialog dialog;
    private TextView yes,no,more;

    public SelectMordDialog(Context context) {
        mContext = context;
    }

    public void show() {
        if (dialog==null){
            view = View.inflate(mContext, R.layout.dialog_more, null);

            yes = view.findViewById(R.id.tv_yes);
            no = view.findViewById(R.id.tv_no);
            more = view.findViewById(R.id.tv_more);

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
               click(yes.getText().toString());

                dialog.cancel();
                dialog=null;
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(no.getText().toString());

                dialog.cancel();
                dialog=null;
            }
        });
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(more.getText().toString());

                dialog.cancel();
                dialog=null;
            }
        });
    }

    /**
     * The argument is the tapped button's current label text, read at the moment of the click.
     */
    abstract protected void click(String yesOrno);
}
