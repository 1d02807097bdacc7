/*
 * Wraps a CheckBox in an inflated layout so that a tap anywhere on the surrounding rl area toggles
 * the box. Callers read or attach listeners to the box through getBox, or set it through
 * setChecked. A CheckedChangeListener can also be stored in the public field.
 */
package nl.dalranor.app.mall.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import nl.dalranor.app.mall.R;

public class MyCheckb extends RelativeLayout {

    private View view;
    private CheckBox box;
    private RelativeLayout ll;
    public CheckedChangeListener checkedChangeListener;

    public MyCheckb(Context context) {
        super(context);
        init();
    }
    public MyCheckb(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyCheckb(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private void init() {

        view = LayoutInflater.from(getContext()).inflate(R.layout.view_check, this, false);
        initView(view);
        addView(view);
    }
    /**
     * A click on the rl container flips the box: checked becomes unchecked and unchecked becomes
     * checked.
     */
    private void initView(View view) {
        box = view.findViewById(R.id.rb_select);
        ll = view.findViewById(R.id.rl);


        ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("haha", "onClick: ");
                if (box.isChecked()){
                    box.setChecked(false);
                }else {
                    box.setChecked(true);
                }
            }
        });
    }

    /**
     * Exposes the inner box so callers can read its state or attach their own listeners to it.
     */
    public CheckBox getBox() {

        return box;
    }

    public interface CheckedChangeListener {
        public void OnCheckedChangeListener(boolean briefContent);
    }

    /**
     * A listener attached to the box through getBox fires here, just as it does for a tap, but
     * only when the state actually changes.
     */
    public void setChecked(boolean is){
        if (is){
            box.setChecked(true);
        }else {
            box.setChecked(false);
        }
    }
    /**
     * Despite the get prefix, this only stores the listener in the public field and replaces any
     * earlier one.
     */
    public void  getOnCheckedChangeListener(CheckedChangeListener checkedChangeListener){
        this.checkedChangeListener = checkedChangeListener;
    }
}
