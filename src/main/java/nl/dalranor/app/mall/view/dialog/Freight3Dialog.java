/*
 * Shows a bottom-anchored, full-width sheet that lists the addresses in data, one tappable row for
 * each AddressBean, and passes the tapped bean to the subclass through setClick. show builds the
 * dialog lazily around the app_freight layout and refills its all_freight container. dismiss
 * closes the sheet and drops the dialog, so the next show builds a new one. Tapping a row does not
 * close the sheet here, so the setClick implementation decides whether to call dismiss.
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

public abstract class Freight3Dialog  {

    public Freight3Dialog(Context mContext,List<AgencyBean.AddressBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    private View view;
    private AlertDialog dialog;
    public Context mContext;

    public LinearLayout info;
    public List<AgencyBean.AddressBean> data;

    /**
     * The view and dialog are built only when none exists. Address rows in info are rebuilt on
     * every call.
     */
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

        // Clearing first stops rows from piling up when show is called again on a dialog that is
        // still kept.
        info.removeAllViews();
        // While data is still null, only a wait toast is shown and the sheet opens with no rows.
        if(data==null){
            Toast.makeText(mContext,"正在获取派送方式数据,请稍后.....",Toast.LENGTH_SHORT).show();
        } else for (AgencyBean.AddressBean bean : data) {
            if(data==null){
                Toast.makeText(mContext,"正在获取派送方式数据,请稍后.....",Toast.LENGTH_SHORT).show();
            } else {
                View view = View.inflate(mContext,R.layout.item_freight, null);
                TextView tv_name = view.findViewById(R.id.tv_name);
                tv_name.setText(bean.getCountry()+bean.getCity()+bean.getDoorNo());
                // Row text joins country, city, street and door number with single spaces, e.g.
                // "NL Utrecht Main 5".
                tv_name.setText(bean.getCountry()+" "+bean.getCity()+" "+bean.getStreet()+" "+bean.getDoorNo());

                tv_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setClick(bean);
                    }
                });
                info.addView(view);
            }
        }
        dialog.show();
    }

    /**
     * Uses dialog without a null check, so it must follow a show; afterwards show inflates a new
     * view and dialog.
     */
    public void dismiss(){
        dialog.dismiss();
        dialog = null;
    }

    public abstract void setClick(AgencyBean.AddressBean bean);

}
