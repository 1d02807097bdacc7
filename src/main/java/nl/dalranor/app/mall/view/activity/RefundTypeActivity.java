/*
 * Lets the user choose between two refund methods, the views with the ids blank and cash. A tap
 * highlights the chosen option, posts that option's RxBus tag, "blankRefund" or "cashRefund", with
 * an empty payload, and closes the screen, so a registered subscriber for that tag receives the
 * choice. The activity registers with RxBus in onCreate and unregisters in onDestroy.
 */
package nl.dalranor.app.mall.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.utils.RxBus;
import nl.dalranor.app.mall.view.view.HeadLayout;

public class RefundTypeActivity extends BaseActivity implements View.OnClickListener {


    protected HeadLayout head;
    protected ImageView ivBlank;
    protected RelativeLayout blank;
    protected ImageView ivCash;
    protected RelativeLayout cash;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_refund_type);
        RxBus.get().register(this);//订阅者
        initView();
        // head is assigned only in initView, so the title has to be set after it.
        head.setTittle(getString(R.string.tkfs));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.blank) {
            // shap_refund_1 marks the selected option and shap_refund_2 the other one; each branch
            // sets both backgrounds and both check icons, so only one option looks selected.
            blank.setBackground(getResources().getDrawable(R.drawable.shap_refund_1));
            ivBlank.setVisibility(View.VISIBLE);
            cash.setBackground(getResources().getDrawable(R.drawable.shap_refund_2));
            ivCash.setVisibility(View.GONE);
            RxBus.get().post("blankRefund", "");//发布者(随时启动一个订阅该对象的订阅者来接收该参数)。
            finish();
        }else if (v.getId() == R.id.cash){
            blank.setBackground(getResources().getDrawable(R.drawable.shap_refund_2));
            ivBlank.setVisibility(View.GONE);
            cash.setBackground(getResources().getDrawable(R.drawable.shap_refund_1));
            ivCash.setVisibility(View.VISIBLE);
            RxBus.get().post("cashRefund", "");//发布者(随时启动一个订阅该对象的订阅者来接收该参数)。
            finish();
        }
    }

    private void initView() {
                head = (HeadLayout) findViewById(R.id.head);
                ivBlank =  findViewById(R.id.iv_blank);
                blank = (RelativeLayout) findViewById(R.id.blank);
                blank.setOnClickListener(this);
                ivCash =  findViewById(R.id.iv_cash);
                cash = (RelativeLayout) findViewById(R.id.cash);
                cash.setOnClickListener(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);//解除订阅者
    }
}
