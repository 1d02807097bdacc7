/*
 * Shows a bottom sheet of freight options from data, where the user picks one row and confirms
 * with the ok button, which passes the pick to setClick and closes the sheet. The state given to
 * the constructor splits rows by freight id: with state 1 only ids 6 and 7 are selectable, and
 * with state 0 every other id is. Rows in the other group get the pand_check2 background and no
 * selection effect. The selectable rows' backgrounds and name views are kept in the parallel lists
 * backs and arr, which the click handler uses to highlight one row and reset the rest.
 */
package nl.dalranor.app.mall.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.bean.FreightBean;

public abstract class FreightDialog  {

    /**
     * state picks which freight ids can be chosen; only 0 and 1 are handled, and any other value
     * leaves every row unselectable and undecorated.
     */
    public FreightDialog(Context mContext, List<FreightBean> data, int state) {
        this.mContext = mContext;
        this.data = data;
        this.state = state;
    }

    private View view;
    private static final String TAG = "FreightDialog";
    private AlertDialog dialog;
    public Context mContext;
    /**
     * arr and backs grow together for each selectable row, so the same index pairs a row
     * background with its name TextView.
     */
    private List<TextView> arr=new ArrayList<>();
    private List<RelativeLayout> backs=new ArrayList<>();
    public LinearLayout info;
    public List<FreightBean> data;
    private ImageView close;
    private TextView commit;
    private int state;

    /**
     * The pick waiting for confirmation; it is reset to null on each show, so a pick from an
     * earlier opening cannot be committed.
     */
    private FreightBean freightBean;

    public void show(){
        // Calling dismiss first clears arr and backs and drops any old dialog, so the null check
        // below always passes and the lists hold only this call's rows.
        dismiss();
        if(dialog==null){
            view = View.inflate(mContext,R.layout.app_freight2, null);
            info = view.findViewById(R.id.all_freight);
            close = view.findViewById(R.id.close);
            commit = view.findViewById(R.id.ok);
            dialog = new AlertDialog.Builder(mContext)
                    .setContentView(view)
                    .addDefaultAnimation()
                    .fullWidth()
                    .formBottom(true)
                    .setCancelable(true)
                    .create();
        }


        if(data==null){
            Toast.makeText(mContext,"正在获取派送方式数据,请稍后.....",Toast.LENGTH_SHORT).show();
        } else for (FreightBean bean : data) {
            if(data==null){
                Toast.makeText(mContext,"正在获取派送方式数据,请稍后.....",Toast.LENGTH_SHORT).show();
            } else {
                View view = View.inflate(mContext,R.layout.item_freight2, null);
                TextView tv_name = view.findViewById(R.id.tv_name);
                RelativeLayout back = view.findViewById(R.id.back);
                TextView china = view.findViewById(R.id.tv_china);
                tv_name.setText(bean.getFreightName());

                // Read for each row from the current locale; when the country is anything but CN,
                // the tv_china label is made visible on rows with id 6 or 7.
                String countryCode = mContext.getResources().getConfiguration().locale.getCountry();
                // 根据语言判断
                if (!countryCode.equals("CN")) {
                    if (bean.getFreightId() == 6 || bean.getFreightId() == 7) {
                        china.setVisibility(View.VISIBLE);
                    }
                }
                // With state 1, rows with id 6 or 7 join the selectable lists and the rest get
                // pand_check2; the state 0 block below is the mirror image.
                if(state==1){
                    if(bean.getFreightId() == 6 || bean.getFreightId() == 7)
                    {
                        backs.add(back);
                        arr.add(tv_name);
                    }
                    else
                        back.setBackgroundResource(R.drawable.pand_check2);
                }

                if (state == 0) {
                    if(bean.getFreightId() == 6 || bean.getFreightId() == 7)
                        back.setBackgroundResource(R.drawable.pand_check2);
                    else
                    {
                        backs.add(back);
                        arr.add(tv_name);
                    }
                }
                info.addView(view);

                // The handler acts only on rows from the selectable group, so tapping a
                // pand_check2 row leaves freightBean and the highlighting unchanged.
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(state==1){
                            if(bean.getFreightId() == 6 || bean.getFreightId() == 7){
                                // Selecting stores the bean, gives this row pand_nocheck and the
                                // jjj text color, then resets every other selectable row to
                                // pand_check and newtext; e.g. with three selectable rows, tapping
                                // the second highlights it and restores the first and third.
                                freightBean = bean;
                                back.setBackgroundResource(R.drawable.pand_nocheck);
                                // indexOf finds this row's position in backs, which is the same
                                // position its name has in arr.
                                arr.get(backs.indexOf(back)).setTextColor(mContext.getResources().getColor(R.color.jjj));
                                for (RelativeLayout back2 : backs) {
                                    if(back!=back2)
                                        back2.setBackgroundResource(R.drawable.pand_check);
                                }
                                for (TextView shaderDrawable : arr) {
                                    if(arr.get(backs.indexOf(back))!=shaderDrawable)
                                        shaderDrawable.setTextColor(mContext.getResources().getColor(R.color.newtext));
                                }
                            }
                        }
                        if(state==0) {
                            if(bean.getFreightId() != 6 && bean.getFreightId() != 7){
                                freightBean = bean;
                                back.setBackgroundResource(R.drawable.pand_nocheck);
                                arr.get(backs.indexOf(back)).setTextColor(mContext.getResources().getColor(R.color.jjj));
                                for (RelativeLayout back2 : backs) {
                                    if(back!=back2)
                                        back2.setBackgroundResource(R.drawable.pand_check);
                                }
                                for (TextView shaderDrawable : arr) {
                                    if(arr.get(backs.indexOf(back))!=shaderDrawable)
                                        shaderDrawable.setTextColor(mContext.getResources().getColor(R.color.newtext));
                                }
                            }
                        }
                    }
                });
            }
        }

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });

        // Cleared just before showing, so ok does nothing until a row is tapped in this opening.
        freightBean = null;
        dialog.show();
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pressing ok with no pick does nothing, and the sheet stays open.
                if(freightBean!=null){
                    setClick(freightBean);
                    dismiss();
                }
            }
        });

    }

    /**
     * Only the dialog call is guarded, so this also runs when nothing is shown; the lists are
     * cleared either way.
     */
    public void dismiss(){
        arr.clear();
        backs.clear();
        if(dialog!=null)
            dialog.dismiss();
        dialog = null;
    }

   protected abstract void setClick(FreightBean bean);

}
