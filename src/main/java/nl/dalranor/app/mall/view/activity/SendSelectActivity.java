/*
 * Lists delivery options passed in as a JSON array and returns the one the user taps. onCreate
 * parses the "json" extra into FreightBean objects, then init inflates one row per bean into the
 * add container. Tapping a row ends the screen through setResultInt, with that bean's freight id
 * as the result code. If parsing yields null, no rows are built and the screen stays empty.
 */
package nl.dalranor.app.mall.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.model.bean.FreightBean;
import nl.dalranor.app.mall.view.view.HeadLayout;

/**
 * 配送方式选择页
 */
public class SendSelectActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "SendSelectActivity";
    protected TextView tv1;
    private int freightId;
    protected TextView tv2;
    private List<FreightBean> list;
    private LinearLayout add;
    protected HeadLayout head;
    private int type = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_send_select);
        initView();
        setBar(R.color.white, true);
        head.setTittle(getString(R.string.psfss));
        // A null result from parseArray is checked just below, so init only runs when a list
        // exists.
        list = JSON.parseArray(getIntent().getStringExtra("json"), FreightBean.class);
        freightId = getIntent().getIntExtra("fb", 0);
        if (list == null) {
            return;
        }
        init();

    }

    private void init() {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                final FreightBean bean = list.get(i);
                View view = View.inflate(this, R.layout.item_pand_style, null);
                TextView textView1 = view.findViewById(R.id.tv2);
                TextView textView2 = view.findViewById(R.id.tv3);
                // Without a config, the description view keeps whatever text the row layout
                // defines.
                if (bean.getConfig() != null) {
                    textView2.setText(bean.getConfig().getDescription());
                }
                textView1.setText(bean.getFreightName());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bean is captured per row as a final local, so each row reports its
                        // own freight id.
                        setResultInt(bean.getFreightId());
                    }
                });
                add.addView(view);

            }
        }


    }

    /**
     * The freight id is passed as the activity result code rather than in an Intent, so the caller
     * reads it from resultCode; for example, freight id 5 arrives as resultCode 5.
     */
    public void setResultInt(int type) {
        setResult(type);
        finish();
    }

    /**
     * Wraps each district's min-max range in red font tags and puts the and string between ranges
     * but not after the last one; ranges 1-3 and 4-9 give two font spans joined by that string.
     * Assumes getDistrictBeans returns a list.
     */
    private String getGroup(FreightBean bean) {
        String s = "";
        for (int i = 0; i < bean.getDistrictBeans().size(); i++) {
            if (i == bean.getDistrictBeans().size() - 1) {
                s = s + "<font color='red'>" + bean.getDistrictBeans().get(i).getMin() + "-" + bean.getDistrictBeans().get(i).getMax() + "</font>";
            } else {
                s = s + "<font color='red'>" + bean.getDistrictBeans().get(i).getMin() + "-" + bean.getDistrictBeans().get(i).getMax() + "</font>" + getResString(R.string.and);
            }


        }
        return s;
    }

    private void initView() {
        add = findViewById(R.id.add);
        head = (HeadLayout) findViewById(R.id.head);
    }

    @Override
    public void onClick(View v) {
    }

}
