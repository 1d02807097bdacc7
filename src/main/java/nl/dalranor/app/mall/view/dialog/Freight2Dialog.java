/*
 * Lists delivery agencies in a bottom dialog and hands the tapped one to setClick(), which a
 * subclass implements. show() builds the dialog when none exists, refills the info container with
 * one row per AgencyBean, and shows it. A null data list gives a toast asking the user to wait and
 * leaves the dialog empty.
 */
package nl.dalranor.app.mall.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.fastBean.AgencyBean;

public abstract class   Freight2Dialog {
    private AlertDialog dialog;
    private View view;
    public Context mContext;

    public LinearLayout info;
    /**
     * Public and read on each show(), so assigning it before the next show() changes the rows.
     */
    public List<AgencyBean> data;


    public Freight2Dialog(Context mContext, List<AgencyBean> data) {
        this.mContext = mContext;
        this.data=data;


    }

    public void show() {
        if (dialog == null) {
            view = View.inflate(mContext, R.layout.app_freight, null);
            info = view.findViewById(R.id.all_freight);
            dialog = new AlertDialog.Builder(mContext)
                    .setContentView(view)
                    .addDefaultAnimation()
                    .fullWidth()
                    .formBottom(true)
                    .setCancelable(true)
                    .create();

        }
        // info is cleared and its rows are rebuilt on every show. dismiss() also drops
        // the dialog, so the next show inflates a new container.
        info.removeAllViews();
        if(data==null){
            Toast.makeText(mContext,"正在获取派送方式数据,请稍后.....",Toast.LENGTH_SHORT).show();
        } else for (AgencyBean bean : data) {
            if (data == null) {
                Toast.makeText(mContext, "正在获取派送方式数据,请稍后.....", Toast.LENGTH_SHORT).show();
            } else {
                View view=View.inflate(mContext,R.layout.item_freight,null);
                TextView tvName=view.findViewById(R.id.tv_name);
                // Rate 100 shows the name alone. Any other rate is appended, so 85 gives
                // name(85%).
                if(bean.getRate()==100){
                    tvName.setText(bean.getCnName());
                }else {
                    tvName.setText(bean.getCnName()+"("+bean.getRate()+"%)");
                }

                tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // bean belongs to this pass of the loop, so each row reports its own
                        // agency.
                        setClick(bean);

                    }
                });
                info.addView(view);
            }
        }
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
        // After this the field is null, so calling dismiss() twice, or before any show(), throws
        // NullPointerException.
        dialog = null;
    }

    public abstract void setClick(AgencyBean bean);

}
