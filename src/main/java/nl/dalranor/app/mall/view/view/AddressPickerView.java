package nl.dalranor.app.mall.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Entry of an address as province, city, district and village codes; the sure button hands the
 * four codes to the listener.
 */
public class AddressPickerView extends LinearLayout {

    private final EditText[] mCodes = new EditText[4];
    private OnAddressPickerSureListener mListener;

    public AddressPickerView(Context context) {
        this(context, null);
    }

    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String[] hints = {"省", "市", "区", "街道"};
        for (int i = 0; i < mCodes.length; i++) {
            mCodes[i] = new EditText(context);
            mCodes[i].setHint(hints[i]);
            mCodes[i].setSingleLine();
            addView(mCodes[i], new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        Button sure = new Button(context);
        sure.setText("确定");
        sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onSureClick(code(0), code(1), code(2), code(3));
                }
            }
        });
        addView(sure, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private String code(int index) {
        return mCodes[index].getText().toString().trim();
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        this.mListener = listener;
    }

    public interface OnAddressPickerSureListener {
        void onSureClick(String provinceCode, String cityCode, String districtCode, String villageCode);
    }
}
