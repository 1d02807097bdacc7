/*
 * Lets the user pick a shipping line for the shops and cart items in an invoice passed in as JSON,
 * and returns the chosen line to the calling screen. onCreate parses the extras, builds a form map
 * of freight id, shop ids and cart ids, and posts it through ShopCountRequest. The returned lines
 * fill a list. Tapping a row sends back its id, name and two costs rounded to two decimals, with
 * result code 3.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.model.bean.GoodInvoiceBean;
import nl.dalranor.app.mall.model.bean.LineBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.request.ShopCountRequest;
import nl.dalranor.app.mall.view.adapter.LineSelectAdapter;

public class LineActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = LineActivity.class.getSimpleName();
    private GoodInvoiceBean bean;
    private int fId;
    protected ImageView back;
    protected RecyclerView recyc;
    private LineSelectAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.line_activity);
        String json = getIntent().getStringExtra("json");
        bean = JSON.parseObject(json, GoodInvoiceBean.class);
        fId = getIntent().getIntExtra("id", 0);
        // Both extras are required; if either is missing, setup stops after the toast, so the
        // views are never bound and no request is sent.
        if (bean == null || fId == 0) {
            toast("error");
            return;
        }
        setBar(R.color.white,true);
        initView();
        initData();
    }

    private void initData() {
        // The TreeMap sorts keys as strings, so "order[10]" comes before "order[2]". Each key
        // still carries its own indices, so the pairing of shops and carts is kept.
        Map<String, String> map = new TreeMap<>();
        map.put("freight_id", String.valueOf(fId));
        for (int i = 0; i < bean.getData().size(); i++) {
            map.put("order[" + i + "][shop_id]", String.valueOf(bean.getData().get(i).getShopId()));
            for (int j = 0; j < bean.getData().get(i).getItem().size(); j++) {
                map.put("order[" + i + "][cart][" + j + "]", "" + bean.getData().get(i).getItem().get(j).getCarId());
            }
        }
        showProgress();
        new ShopCountRequest().getLine(map).compose(setToLifecycle()).subscribe(new BaseSubscriber<List<LineBean>>() {

            @Override
            public void onSucceed(List<LineBean> lineBeans) {
                hideProgress();
                // A null list shows nothing and no message, unlike onFail.
                if (lineBeans != null) {
                    initList(lineBeans);
                }
            }

            @Override
            protected void onFail(String msg) {
                hideProgress();
                toast(msg);
            }
        });
    }

    private void initList(List<LineBean> lineBeans) {
        adapter = new LineSelectAdapter(this, lineBeans, R.layout.ltem_line_select) {
            @Override
            protected void olick(LineBean bean) {
                // The costs go back as strings formatted by getPriceLength, for example an express
                // cost of 5 becomes "5.00".
                Intent intent = new Intent();
                intent.putExtra("yunfei", String.valueOf(getPriceLength("" + bean.getExpressCost())));
                intent.putExtra("suifei", String.valueOf(getPriceLength("" + bean.getTaxCost())));
                intent.putExtra("id",String.valueOf(bean.getId()));
                intent.putExtra("name",String.valueOf(bean.getName()));
                setResult(3, intent);
                finish();
            }
        };
        recyc.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.back){
            finish();
        }
    }
    /**
     * The extra zeros do not change the value. Scale 2 with mode 4 (ROUND_HALF_UP) gives "12.345"
     * → "12.345000" → 12.35 and "7" → "7.000" → 7.00. Non-numeric text such as "null" makes
     * BigDecimal throw NumberFormatException.
     */
    public String getPriceLength(String price) {
        String cost = null;
        if (price.contains(".")) {
            cost = price + "000";
        } else {
            cost = price + ".000";
        }
        BigDecimal b = new BigDecimal(cost);
        return "" + b.setScale(2, 4);
    }
    /**
     * This must run before initList, which sets the adapter on recyc.
     */
    private void initView() {
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        recyc = (RecyclerView) findViewById(R.id.recyc);
        recyc.setLayoutManager(new LinearLayoutManager(this));
    }
}
