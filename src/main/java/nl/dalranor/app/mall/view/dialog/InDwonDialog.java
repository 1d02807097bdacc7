/*
 * Shows a bottom, full-width sheet of DownBean names, built on the same app_freight and
 * item_freight layouts as the address picker, and reports the tapped bean through setClick. show
 * builds the dialog at most once between dismiss calls and refills the rows on every call. A tap
 * closes the sheet before setClick runs, so the next show builds a new dialog.
 */
package nl.dalranor.app.mall.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.bean.DownBean;

public abstract class InDwonDialog {

    private View view;
    private AlertDialog dialog;
    public Context mContext;

    public LinearLayout info;
    public List<DownBean> data;

    public InDwonDialog(Context mContext, List<DownBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    public void show(){
        if(dialog==null){
            view = View.inflate(mContext,R.layout.app_freight, null);
            info = view.findViewById(R.id.all_freight);

            dialog = new AlertDialog.Builder(mContext)
                    .setContentView(view)
                    .addDefaultAnimation()
                    .fullWidth()
                    .formBottom(true)
                    .setCancelable(true)
                    .create();
        }


        // Cleared so that repeated shows on a kept dialog do not duplicate rows.
        info.removeAllViews();
        // With no data yet, only a wait toast appears and the sheet opens empty.
        if(data==null){
            Toast.makeText(mContext,"正在获取派送方式数据,请稍后.....",Toast.LENGTH_SHORT).show();
        } else for (DownBean bean : data) {
            if(data==null){
                Toast.makeText(mContext,"正在获取派送方式数据,请稍后.....",Toast.LENGTH_SHORT).show();
            } else {
                View view = View.inflate(mContext,R.layout.item_freight, null);
                TextView tv_name = view.findViewById(R.id.tv_name);
                tv_name.setText(bean.getName());
                tv_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // dismiss runs first, so setClick runs with the sheet already closed and
                        // dialog already null.
                        dismiss();
                        setClick(bean);
                    }
                });
                info.addView(view);
            }
        }
        dialog.show();
    }

    /**
     * Needs a prior show, since dialog is used without a null check.
     */
    public void dismiss(){
        dialog.dismiss();
        dialog = null;
    }

    public abstract void setClick(DownBean bean);

}
