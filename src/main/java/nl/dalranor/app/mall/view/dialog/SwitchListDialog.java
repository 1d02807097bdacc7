/*
 * Bottom dialog that lists options, either as text rows built from `setSwitchName` or as views
 * supplied by the caller. The setters chain and are meant to be called before the dialog is
 * created. `onCreate` sets the layout and then `init`, which fills the title and calls
 * `bindSwitch`. A tapped text row reports its index and this dialog to the `CallBack`. `setCheck`
 * marks one row as current and rebuilds the list.
 */
package nl.dalranor.app.mall.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import nl.dalranor.app.mall.MyApplication;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.utils.Utils;
import nl.dalranor.app.mall.utils.ViewHelper;

public class SwitchListDialog extends BaseBottomDialog {
    private String[] mNames;
    private View[] mViews;
    private TextView mTvTitle;
    private String mTitle;
    private ImageView mIvClose;
    private LinearLayout mLayoutSwitch;
    private CallBack mCallBack;

    public SwitchListDialog(Context context) {
        super(context);
    }

    public SwitchListDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before `init`, because `init` finds every view by id in it.
        setContentView(R.layout.dialog_switch);
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvTitle.setText(mTitle);
        mIvClose = (ImageView) findViewById(R.id.iv_close);
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close(v);
            }
        });
        mLayoutSwitch = (LinearLayout) findViewById(R.id.layout_switch);
        // A null title, meaning `setTitle` was never called, hides the whole title row.
        if (mTitle == null) {
            findViewById(R.id.rl_title).setVisibility(View.GONE);
        }
        bindSwitch();
    }

    /**
     * Index of the row shown as current; -1 marks none.
     */
    private int mPosition = -1;

    private void bindSwitch() {
        // `bindSwitch` runs from both `init` and `setCheck`. Before `onCreate`, `mLayoutSwitch` is
        // null, so an early `setCheck` only stores the position.
        if (mNames != null && mLayoutSwitch != null) {
            mLayoutSwitch.removeAllViews();
            // Custom views take precedence over names, but they are added only when names are also
            // set, because of the outer null check on `mNames`.
            if (mViews == null) {
                int length = mNames.length;
                for (int i = 0; i < length; i++) {
                    TextView textView = new TextView(getContext());
                    textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    textView.setText(mNames[i]);
                    // The current row gets a white background and is disabled, so it cannot be
                    // picked again.
                    if (mPosition == i) {
                        textView.setBackgroundResource(R.color.white);
                        textView.setEnabled(false);
                    } else {
                        textView.setBackgroundColor(MyApplication.getInstance().getResources().getColor(R.color.transparent));
                        textView.setEnabled(true);
                    }
                    textView.setTextColor(getContext().getResources().getColor(R.color.meCenterText));
                    textView.setTextSize(13.0f);
                    textView.setPadding(Utils.dip2px(10.0f), Utils.dip2px(10.0f), Utils.dip2px(10.0f), Utils.dip2px(10.0f));
                    // The row index is kept as the tag, and `onClick` reads it back.
                    textView.setTag(i);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SwitchListDialog.this.onClick(v);
                        }
                    });
                    mLayoutSwitch.addView(textView);
                    // Dividers go only between rows. For example, 3 names give 3 rows and 2 lines.
                    if (i != length - 1) {
                        mLayoutSwitch.addView(ViewHelper.getHorizontalLine(getContext()));
                    }
                }
            } else {
                int length = mViews.length;
                for (int i = 0; i < length; i++) {
                    // Custom views are added as given, with no tag or listener. Clicks on them
                    // never reach `CallBack`.
                    mLayoutSwitch.addView(mViews[i]);
                }
            }
        }
    }

    public SwitchListDialog setSwitchName(String... name) {
        this.mNames = name;
        return this;
    }

    public SwitchListDialog setSwitchView(View... view) {
        this.mViews = view;
        return this;
    }


    public SwitchListDialog setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
        return this;
    }


    /**
     * Calling this after the dialog is shown redraws the rows straight away.
     */
    public void setCheck(int position) {
        this.mPosition = position;
        bindSwitch();

    }

    private void close(View v) {
        dismiss();
    }

    /**
     * The dialog does not dismiss itself on a pick. The callback gets the dialog so that it can.
     */
    private void onClick(View v) {
        int position = (int) v.getTag();
        if (mCallBack != null) {
            mCallBack.invoke(position, this);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        this.mTitle = title.toString();
    }

    public interface CallBack {
        void invoke(int postion, Dialog dialog);
    }
}
