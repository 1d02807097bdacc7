/*
 * Lets the user pick a bank for paying an order and then sends them to that bank's payment page.
 * The order number arrives as an intent extra and the activity closes at once without it. The bank
 * list comes from getIdealBankList, and each bank becomes a tappable row in a scrolling column.
 * Tapping a row fills a Params object, flattens it with object2Map into "params[...]" form keys,
 * adds the order number and pay id, and calls makePay2. The returned string is opened as a URL.
 * Both requests are tied to the activity lifecycle, and each one shows progress before it starts
 * and hides it in both its success and failure callbacks.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.model.bean.BankBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.request.PaymentRequest;
import nl.dalranor.app.mall.utils.Utils;
import nl.dalranor.app.mall.view.imageview.ImageUtils;

public class BankActivity extends BaseActivity implements BaseView {

    /**
     * Intent extra key for the order number. Callers must supply it, because onCreate finishes the
     * activity when it is missing.
     */
    public static final String PARAMS_ORDERSN = "params_ordersn";
    /**
     * Column that receives one inflated row per bank. It is the single child of the ScrollView, so
     * a long list scrolls.
     */
    private LinearLayout mParent;
    private String mOrderSn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is built in code rather than inflated: a vertical LinearLayout inside a
        // ScrollView, padded only at the top.
        mParent = new LinearLayout(this);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(mParent);
        mParent.setBackgroundResource(R.color.lines);
        mParent.setOrientation(LinearLayout.VERTICAL);
        mParent.setPadding(0, Utils.dip2px(10), 0, 0);
        setContentView(scrollView);

        new DefaultNavigationBar.Builder(this).setTitle(getString(R.string.xzyh)).builder();
        mOrderSn = getIntent().getStringExtra(PARAMS_ORDERSN);
        // Without an order number there is nothing to send as gather_sn, so the screen closes
        // before any request or progress starts.
        if (mOrderSn == null) {
            finish();
            return;
        }
        initView();

    }

    private void initView() {
        // Keeps a reference to the outer activity so the nested payment subscriber can bind its
        // request to this activity's lifecycle.
        BankActivity activity = this;
        showProgress();
        PaymentRequest request = new PaymentRequest();
        // The result is a two-level map: outer key, then bank key, then BankBean. The outer keys
        // only group entries, and every bank in every group becomes a row in iteration order.
        request.getIdealBankList()
                .compose(setToLifecycle())
                .subscribe(new BaseSubscriber<Map<String, Map<String, BankBean>>>() {

                    @Override
                    public void onSucceed(Map<String, Map<String, BankBean>> result) {
                        hideProgress();
                        // A null result hides the progress and leaves the column empty; the user
                        // can only go back.
                        if (result != null) {
                            for (String key : result.keySet()) {
                                Map<String, BankBean> map = result.get(key);
                                // The inner map key is what gets sent as bank_tag, while the
                                // bean's value is only shown as the row label.
                                for (String bankName : map.keySet()) {
                                    BankBean bean = map.get(bankName);
                                    // Inflating against mParent without attaching resolves the
                                    // layout attributes; the row is then added explicitly with
                                    // wrap-content params.
                                    View view = LayoutInflater.from(BankActivity.this).inflate(R.layout.item_bank, mParent, false);
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    view.setLayoutParams(params);
                                    mParent.addView(view);
                                    ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
                                    TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                                    // A failing logo load is caught so the remaining rows are
                                    // still built and labelled.
                                    try {
                                        ImageUtils.loadImg(bean.getLogo(), iv_icon, BankActivity.this);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    tv_name.setText(bean.getValue());
                                    view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            showProgress();
                                            Params params = new Params();
                                            // Each row's listener captures its own bankName, so
                                            // tapping a row always sends that row's bank key.
                                            params.setBankTag(bankName);
                                            JSONObject.toJSONString(params);
                                            // The map becomes the request body, e.g.
                                            // {"params[bank_tag]": key, "params[transfer_note]":
                                            // "", "params[type]": "ANDROID",
                                            // "params[choose_type]": "1"}.
                                            Map<String, String> map = object2Map(params);
                                            // These two keys are added as plain names, outside the
                                            // params[...] wrapping that object2Map applies.
                                            map.put("gather_sn", mOrderSn);
                                            map.put("pay_id", "5");
                                            PaymentRequest request = new PaymentRequest();
                                            request.makePay2(map)
                                                    .compose(activity.setToLifecycle())
                                                    .subscribe(new BaseSubscriber<String>() {

                                                        @Override
                                                        public void onSucceed(String result) {
                                                            hideProgress();
                                                            // A null payment result shows an error toast and
                                                            // keeps the list open, so the user can tap another
                                                            // bank.
                                                            if (result == null) {
                                                                toast(getString(R.string.qqsb));
                                                                return;
                                                            }
                                                            // The result string is parsed as a URI and opened
                                                            // with ACTION_VIEW, so the system picks an app such
                                                            // as a browser to open it. Finishing afterwards
                                                            // means Back does not return to the bank list.
                                                            Intent intent = new Intent();
                                                            intent.setAction("android.intent.action.VIEW");
                                                            Uri contentUrl = Uri.parse(result);
                                                            intent.setData(contentUrl);
                                                            startActivity(intent);
                                                            finish();
                                                        }

                                                        @Override
                                                        protected void onFail(String message) {
                                                            hideProgress();
                                                            toast(message);
                                                        }
                                                    });
                                        }
                                    });
                                }
                            }
                        }
                    }

                    @Override
                    protected void onFail(String message) {
                        // If the bank list cannot load there is nothing to choose, so the message
                        // is shown and the screen closes.
                        hideProgress();
                        toast(message);
                        finish();
                    }
                });
    }

    /**
     * Request fields for the payment call. The JSONField names become the keys inside params[...].
     * Every field except bankTag keeps its default value here, so each request sends the same
     * note, type and choose_type.
     */
    private static class Params {
        @JSONField(name = "bank_tag")
        String bankTag;
        @JSONField(name = "transfer_note")
        String transferNote = "";
        @JSONField(name = "type")
        String type = "ANDROID";
        @JSONField(name = "choose_type")
        String chooseType = "1";

        public String getBankTag() {
            return bankTag;
        }

        public void setBankTag(String bankTag) {
            this.bankTag = bankTag;
        }

        public String getTransferNote() {
            return transferNote;
        }

        public void setTransferNote(String transferNote) {
            this.transferNote = transferNote;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getChooseType() {
            return chooseType;
        }

        public void setChooseType(String chooseType) {
            this.chooseType = chooseType;
        }
    }

    /**
     * Required by BaseView; this screen does nothing when it is called.
     */
    @Override
    public void toActivity() {

    }

    /**
     * Turns the object into a fastjson JSONObject, then copies each entry as "params[" + key + "]"
     * mapped to the value's toString(). For example, type "ANDROID" becomes params[type] =
     * "ANDROID".
     */
    private Map<String, String> object2Map(Object obj) {
        JSONObject json = (JSONObject) JSON.toJSON(obj);

        Set<Map.Entry<String, Object>> entries = json.entrySet();
        HashMap<String, String> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : entries) {
            map.put("params[" + entry.getKey() + "]", entry.getValue().toString());
        }
        return map;
    }
}
