/*
 * Edits a quantity in a dialog as wide as the screen minus 200 px, with plus and minus buttons,
 * cancel and ok. The quantity is kept only as text in et; getCount parses it each time it is
 * needed. The step buttons refuse to go above 200 or below 1. ok passes the value to setSum but
 * leaves the dialog open, so the subclass decides when to call disimiss. The view, dialog and
 * listeners are created once per instance and reused on later show calls.
 */
package nl.dalranor.app.mall.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import nl.dalranor.app.mall.R;

public abstract class ModifyDialog {

    public ModifyDialog(Context context) {
        this.mContext = context;
    }

    private View view;
    private AlertDialog dialog;
    public Context mContext;
    private TextView cacel,ok;
    private ImageView add,subtract;
    private EditText et;

    public void show(){

        // Built once; dialog is never reset, so repeated shows reuse the same view, listeners and
        // entered text.
        if(dialog==null){
            view = View.inflate(mContext,R.layout.view_in_put, null);
            dialog = new AlertDialog.Builder(mContext)
                    .setContentView(view)
                    .addDefaultAnimation()        //添加默认动画
                    .setWidthAndHeight(weight(), WindowManager.LayoutParams.WRAP_CONTENT)
                    .setCancelable(true)
                    .create();

            add = view.findViewById(R.id.iv_add);
            subtract = view.findViewById(R.id.iv_subtract);
            et = view.findViewById(R.id.et);
            cacel = view.findViewById(R.id.tv_cancel);
            ok = view.findViewById(R.id.tv_ok);
            
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty text shows the gmsl message instead of stepping, since there is no
                    // number to parse.
                    if(et.getText().toString().trim().length()<=0){
                        Toast.makeText(mContext,""+mContext.getString(R.string.gmsl),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    int count = getCount();
                    count++;
                    // 200 is the ceiling: 199 becomes 200, while 200 stays 200 and shows the ccxz
                    // message.
                    if(count>200){
                        Toast.makeText(mContext,""+mContext.getString(R.string.ccxz),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    et.setText(count+"");
                }
            });

            subtract.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(et.getText().toString().trim().length()<=0){
                        Toast.makeText(mContext,""+mContext.getString(R.string.gmsl),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Counts of 1 or less stop with the zsgm message, so stepping never goes below
                    // 1; e.g. 2 becomes 1, and 1 stays 1.
                    if(getCount()<=1) {
                        Toast.makeText(mContext,""+mContext.getString(R.string.zsgm),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    et.setText((getCount()-1)+"");
                }
            });

            cacel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    disimiss();
                }
            });
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // ok rejects, in this order, empty text, counts above 200 and a count of zero,
                    // each with a toast, and otherwise hands the parsed count to setSum.
                    if(et.getText().length()<=0){
                        Toast.makeText(mContext,""+mContext.getString(R.string.gmsl),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(getCount()>200){
                        Toast.makeText(mContext,""+mContext.getString(R.string.ccxz),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(getCount()==0) {
                        Toast.makeText(mContext,""+mContext.getString(R.string.zsgm),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    setSum(getCount());
                }
            });
        }

        dialog.show();
    }

    /**
     * Only hides the dialog; it stays referenced, and the next show displays it again with the
     * current count.
     */
    public void disimiss(){
        dialog.dismiss();
    }

    /**
     * Needs show to have run, since et is found only when the view is built.
     */
    public void setCount(int c){
        et.setText(c+"");
    }

    public abstract void setSum(int sum);

    public int getCount(){
        // Parses the trimmed text with Integer.valueOf, which throws NumberFormatException on text
        // that is not a whole number, such as letters.
        return Integer.valueOf(et.getText().toString().trim());
    }

    public int weight(){
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // Fixed 200 px margin, e.g. a 1080 px screen gives 880 px.
        return screenWidth-200;
    }
}
