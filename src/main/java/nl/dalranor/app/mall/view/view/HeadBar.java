/*
 * Builds a header bar by inflating a layout into this RelativeLayout and wiring its search area
 * and message area to open other screens. The message area opens its screen only when the
 * application reports a token; otherwise it shows a short toast. Other child views are exposed
 * through getters, so callers can restyle them or toggle the yuan marker.
 */
package nl.dalranor.app.mall.view.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import nl.dalranor.app.mall.MyApplication;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.view.activity.InfoListActivity;
import nl.dalranor.app.mall.view.activity.SoActivity;

public class HeadBar extends RelativeLayout implements View.OnClickListener{
    private ImageView hongbao;
    private View view;
    private RelativeLayout msg, so,re;
    private ImageView emui;
    private ImageView yuan;

    public HeadBar(Context context) {
        super(context);
        init();
    }
    public HeadBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeadBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    /**
     * Inflating with attachToRoot false returns the layout's own root, which is added as the only
     * child. It is stored in view before initView runs because getView searches that field.
     */
    private void init() {

        view = LayoutInflater.from(getContext()).inflate(R.layout.view_head_bar, this, false);
        initView(view);
        addView(view);
    }
    /**
     * Only the search and message areas get this bar as their click listener. Hongbao, re, emui
     * and yuan are looked up only for the getters and setInfo.
     */
    private void initView(View view) {
        hongbao = getView(R.id.iv_hongbao);
        so = getView(R.id.soso);
        re = getView(R.id.re);
        msg = getView(R.id.rl_msg);
        emui = getView(R.id.iv_emui);
        yuan = getView(R.id.iv_yuan);
        so.setOnClickListener(this);
        msg.setOnClickListener(this);

    }

    /**
     * GONE, unlike INVISIBLE, also takes yuan out of the layout, so neighbouring views can shift
     * when the marker is hidden.
     */
    public void setInfo(boolean is){
        if (is){
            yuan.setVisibility(VISIBLE);
        }else {
            yuan.setVisibility(GONE);
        }
    }

    /**
     * This is an unchecked cast. T is inferred from the caller's target type, so assigning the
     * result to the wrong view type throws ClassCastException at the call site.
     */
    public <T extends View> T getView(int id) {
        return (T) view.findViewById(id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.soso:
                Intent so = new Intent(getContext(), SoActivity.class);
                getContext().startActivity(so);
                break;
            case R.id.rl_msg:
                // The message list opens only when getInToken is true; otherwise the tap just
                // shows a short toast and nothing else happens.
                if (MyApplication.getInstance().getInToken()){
                    Intent msg = new Intent(getContext(), InfoListActivity.class);
                    getContext().startActivity(msg);
                }else {
                    Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }


    public ImageView getHongBao(){
        return hongbao;
    }

    public ImageView getEmui() {
        return emui;
    }

    public RelativeLayout getBackColor() {
        return re;
    }
}
