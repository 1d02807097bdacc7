/*
 * Asks a yes/no question and reports the answer to the subclass as the string "yes" or "no"
 * through click. Either button cancels the dialog and drops it, so the next show inflates a new
 * logout layout.
 */
package nl.dalranor.app.mall.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import nl.dalranor.app.mall.R;

public abstract class LogOutDialog {
    private View view;
    private AlertDialog dialog;
    public Context mContext;
    private TextView info,yes,no;

    public LogOutDialog(Context mContext) {
        this.mContext = mContext;
    }

    public void show(){

        if(dialog==null){
            view = View.inflate(mContext,R.layout.logout, null);
            info = view.findViewById(R.id.tv_info);
            // The yes field reads the tv_quxiao view and no reads tv_quedin; click receives the
            // string named after the field that was tapped.
            yes = view.findViewById(R.id.tv_quxiao);
            no = view.findViewById(R.id.tv_quedin);
            dialog = new AlertDialog.Builder(mContext)
                    .setContentView(view)
                    .addDefaultAnimation()
                    .setCancelable(true)
                    .create();
        }

        dialog.show();

        // Listeners are set after dialog.show and replaced on each show, using whatever the dialog
        // field holds when tapped.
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
     * Works only after show has inflated the view; it sets the question text and the no button's
     * label.
     */
    public void setText(String info1,String no1){
        info.setText(info1);
        no.setText(no1);
    }

    protected abstract void click(String str);

}
