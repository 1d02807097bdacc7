/*
 * Provides a radio button that toggles on every tap, so a second tap unchecks it instead of
 * leaving it checked.
 */
package nl.dalranor.app.mall.view.view;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class RadioButtonShop extends AppCompatRadioButton {
    private boolean state;
    private static final String TAG = "RadioButtonShop";

    public RadioButtonShop(Context context) {
        super(context);
        state = true;
        init();
    }

    public RadioButtonShop(Context context, AttributeSet attrs) {
        super(context, attrs);
        state = true;
        init();
    }

    public RadioButtonShop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        state = true;
        init();
    }

    /**
     * The checked state is saved before super.performClick. For a radio button, that call checks
     * an unchecked button and then runs the click listener, which applies the opposite of the
     * saved value.
     */
    @Override
    public boolean performClick() {
        state = isChecked();
        return super.performClick();
    }

    private void init() {
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "init: "+isChecked());
                // If the button was checked before the tap, state is true and the listener
                // unchecks it. If it was unchecked, the super call checks it and the listener
                // keeps it checked.
                if (state){
                    setChecked(false);
                    Log.i(TAG, "onClick: 不选择");
                }else {
                    Log.i(TAG, "onClick: 选择");
                    setChecked(true);
                }
                Log.i(TAG, "onClick: "+isChecked());
            }
        });
    }


}
