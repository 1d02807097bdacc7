/*
 * Implements a read-only counter whose plus and minus buttons change the shown number within
 * bounds and report each accepted value to a listener. The displayed TextView is the only storage
 * of the count: getCount parses it on every click, onClick writes the new value back, and setText
 * lets the host set it directly. The limits are a floor of 1, an optional maxLimit and a fixed
 * ceiling of 200. Each rejection is shown as a short toast.
 */
package nl.dalranor.app.mall.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import nl.dalranor.app.mall.R;

public class BatchCountView2 extends RelativeLayout implements View.OnClickListener {
    private TextView add;
    private TextView subtract;
    private TextView et;
    private View view;
    private int count;
    private TextListener textListener;
    private static final String TAG = "BatchCountView";

    public BatchCountView2(Context context) {
        super(context);
        init();
    }

    public BatchCountView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BatchCountView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public boolean is = false;

    public interface TextListener {
        public void getSum(int sum);
    }

    //增加一个最大限制值，如果超过了最大值就不能增加了。默认为0，没有最大值限制。
    public int maxLimit=0;
    /**
     * 增加一个最大限制值，如果超过了最大值就不能增加了。默认为0，没有最大值限制。
     * */
    public void setMaxLimit(int maxLimit){
        this.maxLimit=maxLimit;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_subtract://减
                // A count of 1 is the floor, so subtracting from it shows a toast instead of going
                // to 0.
                if (getCount() == 1) {
                    Toast.makeText(getContext(),""+ getContext().getString(R.string.zsgm),Toast.LENGTH_SHORT).show();
                } else {
                    int sum = getCount() - 1;
                    // The new text is written only together with the callback, so without a
                    // registered listener the display stays unchanged.
                    if (textListener != null) {
                        et.setText(sum + "");
                        textListener.getSum(sum);
                    }
                }
                break;
            case R.id.bt_add://加
                int sum = getCount() + 1;

                // With maxLimit 5 and a shown 5, sum is 6, so the formatted limit message is
                // toasted and the method returns before the 200 check.
                if(maxLimit!=0&&sum>maxLimit){
                    String s = String.format(getContext().getString(R.string.mdxg), maxLimit+"");
                    Toast.makeText(getContext() ,""+ s,Toast.LENGTH_SHORT).show();
                    return;
                }

                // Applies even when maxLimit is 0 or above 200: from 200 the next add gives 201
                // and is refused.
                if (sum > 200) {
                    Toast.makeText(getContext(),""+ getContext().getString(R.string.ccxz),Toast.LENGTH_SHORT).show();
                } else {
                    if (textListener != null) {
                        et.setText(sum + "");
                        textListener.getSum(sum);
                    }
                }
                break;
        }
    }

    public void getTextListener(TextListener textListener) {
        this.textListener = textListener;
    }

    //就是将这个xml文件直接添加到这个空间中
    private void init() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.view_batch_count2, this, false);
        initView(view);
        addView(view);
    }

    private void initView(View view) {
        add = (TextView) view.findViewById(R.id.bt_add);
        subtract = (TextView) view.findViewById(R.id.bt_subtract);
        et = (TextView) view.findViewById(R.id.et);
        add.setOnClickListener(this);
        subtract.setOnClickListener(this);
    }

    public void setText(int i) {
        et.setText(i + "");
    }

    /**
     * Parses the displayed text on each call; text that is not a plain integer makes
     * Integer.valueOf throw.
     */
    public int getCount() {
        return Integer.valueOf(et.getText().toString());
    }

    public TextView getEt() {
        return et;
    }

    public void setEt(TextView et) {
        this.et = et;
    }
}
