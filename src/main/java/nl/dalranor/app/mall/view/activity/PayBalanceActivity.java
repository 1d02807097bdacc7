/*
 * Shows an order amount and the user's account balance, and pays the order from that balance.
 * onCreate reads the price and order number from the intent. initView binds the views and the
 * submit click, and initData fetches the balance through OrdersRequest.getErpBalance. Submit sends
 * the order number to PaymentRequest.makePay2; on success it sets a preference flag, posts
 * "OrderPreviewFinish" on RxBus and returns to MainActivity. Both requests are tied to the
 * activity lifecycle through setToLifecycle, and the RxBus registration lasts from onCreate to
 * onDestroy.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.Map;
import java.util.TreeMap;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.request.OrdersRequest;
import nl.dalranor.app.mall.model.request.PaymentRequest;
import nl.dalranor.app.mall.utils.PreferencesUtils;
import nl.dalranor.app.mall.utils.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class PayBalanceActivity extends BaseActivity implements BaseView {

    public static final String PARAMS_ORDERSN = "params_ordersn";
    public static final String PARAMS_PRICE = "params_price";
    public static final int FINISH = 17928;
    private TextView mTvPrice, mTvSumbit, mTvBalance;
    /**
     * Both come from intent extras; mPrice is shown exactly as given, with no formatting.
     */
    private String mPrice, mOrderSn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_balance);
        new DefaultNavigationBar.Builder(this)
                .setTitle(getResString(R.string.yezf))
                .builder();
        // Registration happens before the order-number check, so an early finish still reaches the
        // unregister in onDestroy.
        RxBus.get().register(this);
        mPrice = getIntent().getStringExtra(PARAMS_PRICE);
        mOrderSn = getIntent().getStringExtra(PARAMS_ORDERSN);
        // Without an order number there is nothing to pay, so the screen closes before any view or
        // request is set up.
        if (mOrderSn == null) {
            finish();
            return;
        }
        initView();
        initData();
    }

    private void initData() {
        showProgress();
        new OrdersRequest().getErpBalance().compose(setToLifecycle()).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onSucceed(String data) {
                hideProgress();
                // The response must be a JSON object with a string "balance" field. If parsing
                // fails, the exception is only printed and the balance label keeps its layout
                // text.
                try {
                    JSONObject object = new JSONObject(data);
                    final String balance = object.getString("balance");
                    mTvBalance.setText(getResString(R.string.ye) + " €" + getPriceLength(balance));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            protected void onFail(String msg) {
                hideProgress();
                toast(msg);
            }
        });
    }


    private void initView() {
        mTvPrice = (TextView) findViewById(R.id.tv_price);
        mTvSumbit = (TextView) findViewById(R.id.tv_submit);
        mTvBalance = (TextView) findViewById(R.id.tv_balance);
        mTvPrice.setText(mPrice);
        mTvSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                // A fresh map is built on every click, so a retry never carries keys from an
                // earlier attempt. The request sends a fixed pay_id with the order number as
                // gather_sn.
                Map map = new TreeMap();
                map.clear();
                map.put("pay_id","4");
                map.put("gather_sn", mOrderSn);
                new PaymentRequest().makePay2(map).compose(setToLifecycle()).subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onSucceed(String data) {
                        hideProgress();
                        toast(getResString(R.string.zfcg));
                        // On success the "daifukuan" preference is set to 1 and listeners are told
                        // through the "OrderPreviewFinish" tag. MainActivity then opens on page 4
                        // and this screen closes.
                        PreferencesUtils.putInt(PayBalanceActivity.this,"daifukuan",1);
                        RxBus.get().post("OrderPreviewFinish","");
                        Intent intent=new Intent(PayBalanceActivity.this,MainActivity.class);
                        intent.putExtra("page",4);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    protected void onFail(String msg) {
                        hideProgress();
                        toast(msg);
                    }
                });
            }
        });
    }

    /**
     * Pads the text with zeros so it always has a decimal part, then rounds half-up to two places:
     * "7" becomes "7.000" then "7.00", "12.5" becomes "12.50", and "2.345" becomes "2.35".
     * Non-numeric text makes the BigDecimal constructor throw NumberFormatException, and null
     * makes contains throw.
     */
    public String getPriceLength(String price) {
        String weight = price.contains(".") ? price + "000" : price + ".000";
        return "" + new BigDecimal(weight).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    @Override
    public void toActivity() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
