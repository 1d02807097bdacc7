/*
 * Wraps an inflated counter layout (add button, subtract button, editable number field) and passes
 * user actions to a registered TextListener instead of changing the number itself. Taps on the two
 * buttons become add() or subtract() callbacks, and edits to the field become textChangeListener
 * calls. The host works out the new value and pushes it back through setText. The public flag `is`
 * and the text watcher together decide which edits are reported.
 */
package nl.dalranor.app.mall.view.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import nl.dalranor.app.mall.R;

public class BatchCountView extends RelativeLayout implements View.OnClickListener {
    private TextView add;
    private TextView subtract;
    private EditText et;
    private View view;
    private int count;

    private static final String TAG = "BatchCountView";
    public BatchCountView(Context context) {
        super(context);
        init();
    }

    public BatchCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BatchCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private TextListener listener;
    /**
     * Starts false, so the first text change the watcher sees is not reported. After any change it
     * becomes true, and because it is public a caller can set it back to false to silence the next
     * change.
     */
    public boolean is = false;
    public interface  TextListener{
        public void textChangeListener(String s);
        public void subtract();
        public void add();
    }
    public void getTextListener(TextListener listener){
        this.listener = listener;
    }

    //就是将这个xml文件直接添加到这个空间中
    private void init() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.view_batch_count, this, false);
        initView(view);
        addView(view);
    }

    private void initView(View view){
        add = (TextView)view.findViewById(R.id.bt_add);
        subtract = (TextView)view.findViewById(R.id.bt_subtract);
        et = (EditText)view.findViewById(R.id.et);
        et.setSelection(et.getText().length());
        // The layout's initial text must parse as an integer, otherwise Integer.valueOf throws
        // here during construction.
        count = Integer.valueOf(et.getText().toString().trim());
        add.setOnClickListener(this);
        subtract.setOnClickListener(this);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                String editable = s.toString();
                editable = editable.toString();
                // Empty text is never reported, so clearing the field triggers no callback. After
                // this check `is` is set true whether or not a report was made.
                if (listener != null && is && editable.length() > 0){
                    listener.textChangeListener(et.getText().toString().trim());
                }
                is = true;
                // Keeps the cursor after the last character, both for typed digits and for values
                // set through setText.
                et.setSelection(et.getText().length());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_subtract://减
                if (listener != null){
                    listener.subtract();
                }
                break;
            case R.id.bt_add://加
                if (listener != null){
                    listener.add();
                }
                break;
        }
    }
    /**
     * Returns the trimmed text when it parses to a positive number and "0" otherwise, e.g. " 7 "
     * gives "7", "" gives "0" and "-2" gives "0". Non-numeric text makes Integer.valueOf throw.
     */
    public String getCount(){
        if (et.getText().toString().length()>0&&Integer.valueOf(et.getText().toString().trim())>0){
            return et.getText().toString().trim();
        }
        return "0";
    }

    public void setText(int i) {
        et.setText(i+"");
    }

    /**
     * With clickable false the framework ignores taps on both buttons, so no add or subtract
     * callback fires until canClick restores them.
     */
    public void noClick(){
        add.setClickable(false);
        subtract.setClickable(false);
    }

    public void canClick(){
        add.setClickable(true);
        subtract.setClickable(true);
    }
}
