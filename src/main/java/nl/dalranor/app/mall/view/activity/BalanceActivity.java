/*
 * Shows the user's balance. It builds the title and binds the yu text view, then requests the
 * balance. The value is rounded to two decimals by getPriceLength and written with a euro sign in
 * front.
 */
package nl.dalranor.app.mall.view.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import java.math.BigDecimal;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.model.bean.BalanceBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.request.BalanceRequest;

public class BalanceActivity extends BaseActivity {
    private static final String TAG = "BalanceActivity";
    protected TextView yu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_balance);
        initTittle();
        initView();
        initData();
    }

    public void initTittle() {
        DefaultNavigationBar.Builder builder = null;
        builder = new DefaultNavigationBar.Builder(this);
        builder.setTitle(getString(R.string.wdye));
        builder.builder();
    }

    private void initData() {
        // Failures are ignored, and a null result is skipped, so in both cases the text view keeps
        // whatever the layout gave it.
        new BalanceRequest().getNearData().subscribe(new BaseSubscriber<BalanceBean>() {
            @Override
            public void onSucceed(BalanceBean data) {
                if (data == null) {
                    return;
                }
                Log.i(TAG, "onSucceed: " + getPriceLength(data.getBalance()));
                yu.setText("€" + getPriceLength(data.getBalance()));
            }

            @Override
            protected void onFail(String msg) {
            }
        });
    }

    private void initView() {
        yu = (TextView) findViewById(R.id.yu);
    }

    /**
     * Pads the number with zeros so it has at least three decimal places, then rounds half up to
     * two. For example, "12" becomes "12.000" and returns "12.00", "3.456" returns "3.46", and
     * "0.005" returns "0.01". The input must be a decimal number string.
     */
    public String getPriceLength(String money) {
        if (money.contains(".")) {
            money += "000";
        } else {
            money += ".000";
        }
        BigDecimal bigDecimal = new BigDecimal(money).setScale(2, BigDecimal.ROUND_HALF_UP);
        return bigDecimal + "";
    }
}
