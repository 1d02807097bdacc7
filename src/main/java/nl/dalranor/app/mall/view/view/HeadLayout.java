/*
 * Provides a title bar that inflates a layout with a back area and a title text and adds it as its
 * only child. Tapping back finishes the hosting screen, and setTittle makes the title visible and
 * fills it.
 */
package nl.dalranor.app.mall.view.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import nl.dalranor.app.mall.R;

public class HeadLayout extends RelativeLayout implements View.OnClickListener {
    private View view;
    private LinearLayout back;
    private TextView tittle;

    public HeadLayout(Context context) {
        super(context);
        init();
    }
    public HeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private void init() {

        view = LayoutInflater.from(getContext()).inflate(R.layout.title_bar, this, false);
        initView(view);
        addView(view);
    }
    private void initView(View inflate) {
        back = inflate.findViewById(R.id.back);
        back.setOnClickListener(this);
        tittle = inflate.findViewById(R.id.title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                ((Activity)getContext()).finish();
                break;
        }
    }

    /**
     * A null argument, or a title view that was not found, leaves the text and its visibility
     * unchanged. Otherwise the view is made visible before the text is set.
     */
    public void setTittle(String tittles){
        if(tittle == null || tittles == null){

        }else {
            tittle.setVisibility(VISIBLE);
            tittle.setText(tittles);
        }
    }
}
