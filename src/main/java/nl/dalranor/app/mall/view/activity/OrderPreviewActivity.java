/*
 * Shows the amount due for one order, lets the user pick a payment method, and starts the matching
 * payment flow. onCreate reads the order id and number from the Intent, asks the presenter for the
 * order preview, and sets balance payment (id 4) as the default. When fillPreview runs, it stores
 * the order data and requests the payment methods. setPay then builds one selectable row per
 * method and selects the first row. The shared field pay holds the chosen method id, and the
 * tv_back button's click listener branches on it to open a balance or bank screen, to start an
 * Alipay or WeChat request, or to open a payment URL from the server.
 */
package nl.dalranor.app.mall.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.utils.Utils;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.bean.AlipayBean;
import nl.dalranor.app.mall.bean.PayResult;
import nl.dalranor.app.mall.contract.acitivity.OrderPreviewActivityContract;
import nl.dalranor.app.mall.model.bean.PayBean;
import nl.dalranor.app.mall.model.fastBean.DataBean;
import nl.dalranor.app.mall.model.fastBean.OrderBean;
import nl.dalranor.app.mall.model.fastBean.PayTypeBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.request.PaymentRequest;
import nl.dalranor.app.mall.presenter.activity.OrderPreviewActivityPresenter;
import nl.dalranor.app.mall.utils.RxBus;
import nl.dalranor.app.mall.view.view.HeadLayout;

/**
 * 订单预览页面
 */

public class OrderPreviewActivity extends BaseActivity implements
        OrderPreviewActivityContract.View {
    public static final String PARAMS_ORDERID = "params_orderid";
    public static final String PARAMS_ORDERSN = "params_ordersn";
    public static final String PARAMS_TRANSACTIONID = "params_transactionid";
    public static final String PARAMS_EC = "params_ec";
    public static final String TYPE = "type";
    public static final String TYPE_IDEAL = "type_ideal";
    public static final String TYPE_ALIPAY = "type_alipay";
    /**
     * What value used to tag Alipay results posted to mHandler; SDK_AUTH_FLAG is not handled in
     * handleMessage.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private TextView mTvPrice;
    private TextView mTvBack;
    private OrderPreviewActivityPresenter mPresenter;
    private DataBean mOpb;
    private String mOrderId;
    private String mOrderSn;
    private String mTixId;
    private String mEc;
    private HeadLayout head;
    /**
     * Id of the chosen payment method, read by the tv_back click listener: 4 is balance, 3 is
     * Alipay, 5 is iDEAL, 1 is WeChat, and any other id goes through otherPay.
     */
    private int pay = 0;
    private TextView priceCount;
    private TextView priceOther;
    private TextView allPrices;
    private LinearLayout add;
    private List<ImageView> arr = new ArrayList<>();
    protected LinearLayout rlAll;
    protected LinearLayout rlCount;
    protected LinearLayout rlOther;
    List<ImageView> imgs = new ArrayList<>();
    protected ImageView iv2;
    /**
     * Price from the "price" extra, formatted to two decimals; shown on the button for balance and
     * generic methods.
     */
    private String numPrice;
    /**
     * Order-level payment fee saved by fillPreview so that setPrice can show it.
     */
    private String payCount;
    private PayTypeBean payTypeBean;
    List<PayTypeBean> payTypeBeanList;
    /**
     * 支付结果回调
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // The handler is created on the main thread, so this runs there even though the Alipay
            // result is posted from a worker thread.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。

                        toast(getString(R.string.pay_success));
                        // After a success, goes to MainActivity with page 4 and closes this
                        // screen, so Back does not return to a paid order.
                        Intent intent = new Intent(OrderPreviewActivity.this, MainActivity.class);
                        intent.putExtra("page", 4);
                        startActivity(intent);
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        toast(getString(R.string.pay_failed));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_preview);
        RxBus.get().register(this);
        // The presenter must exist before initView, because initView calls getPreview.
        mPresenter = new OrderPreviewActivityPresenter(this);
        mOrderId = getIntent().getStringExtra(PARAMS_ORDERID);
        mOrderSn = getIntent().getStringExtra(PARAMS_ORDERSN);
        // The activity may start without an order id only when the Intent carries a data Uri;
        // without either, it closes at once.
        if (mOrderId == null && getIntent().getData() == null) {
            finish();
            return;
        }
        initView();
        head.setTittle(getResString(R.string.qrfk));
        setBar(R.color.white, true);
        // "" + null gives the string "null", so a missing price extra reaches getPriceLength as
        // text rather than null.
        numPrice = getPriceLength("" + getIntent().getStringExtra("price"));

        initEvent();
        hideOther(0);

        // setPrice returns early unless fillPreview has already stored mOpb.
        setPrice();
        // Balance payment is the default until setPay selects the first listed method.
        pay = 4;
        mTvBack.setText(getResString(R.string.zhyezf) + "€" + numPrice);


    }

    private void initData() {
        mPresenter.getAllPay(mOrderId);
    }

    @Override
    public void toActivity() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When a new Intent reaches this activity, it tells listeners on "changPage" to switch to
        // page 4 and also opens MainActivity on that page.
        RxBus.get().post("changPage", "4");
        Intent intent2 = new Intent(this, MainActivity.class);
        intent2.putExtra("page", 4);
        startActivity(intent2);
    }

    /**
     * Any post on the "OrderPreviewFinish" tag closes this screen; the payload is ignored.
     */
    @Subscribe(tags = {
            @Tag("OrderPreviewFinish")
    })
    public void rxBus(String num) {
        finish();
    }

    private void initEvent() {
        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pay == 4) {
                    //余额支付

                    Intent intent = new Intent(OrderPreviewActivity.this, PayBalanceActivity.class);
                    intent.putExtra("params_price", mTvPrice.getText());
                    intent.putExtra("params_ordersn", mOrderSn);
                    // The result for request code 17928 reaches onActivityResult, which only calls
                    // super.
                    startActivityForResult(intent, 17928);
                } else if (pay == 3) {
                    //支付宝支付
                    mPresenter.getAlipay(mOrderSn);
                } else if (pay == 5) {
                    //iDEAL
                    Intent intent = new Intent(OrderPreviewActivity.this, BankActivity.class);
                    intent.putExtra(
                            "params_ordersn", mOrderSn);
                    startActivity(intent);

                } else if (pay == 1) {
                    //微信

                    mPresenter.getWxPay(mOrderSn);
                } else {
                    otherPay();
                }

            }
        });
    }

    /**
     * Sends the method id and order number to the payment endpoint and treats a successful
     * response body as a URL, opening it with an ACTION_VIEW Intent. On failure, only the progress
     * indicator is hidden.
     */
    private void otherPay() {
        Map<String, String> m = new HashMap<>();
        m.put("pay_id", String.valueOf(pay));
        m.put("gather_sn", mOrderSn);
        m.put("params[type]", "ANDROID");
        m.put("params[client]", "ANDROID");

        showHomeProgress();
        PaymentRequest request = new PaymentRequest();
        request.makePay2(m)
                .compose(setToLifecycle())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onSucceed(String jsonData) {
                        hideProgress();
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(jsonData);
                        intent.setData(content_url);
                        startActivity(intent);
                    }

                    @Override
                    protected void onFail(String msg) {
                        hideProgress();

                    }
                });
    }

    /**
     * An argument of 0 hides the three breakdown rows and shows the single price; any other value
     * does the reverse.
     */
    private void hideOther(int i) {
        if (i == 0) {
            rlAll.setVisibility(View.GONE);
            rlCount.setVisibility(View.GONE);
            rlOther.setVisibility(View.GONE);
            mTvPrice.setVisibility(View.VISIBLE);
        } else {
            rlAll.setVisibility(View.VISIBLE);
            rlCount.setVisibility(View.VISIBLE);
            rlOther.setVisibility(View.VISIBLE);
            mTvPrice.setVisibility(View.GONE);
        }

    }

    private void initView() {
        add = (LinearLayout) findViewById(R.id.add);
        allPrices = (TextView) findViewById(R.id.tv_price_all);
        priceOther = (TextView) findViewById(R.id.tv_other);
        priceCount = (TextView) findViewById(R.id.tv_count);
        head = (HeadLayout) findViewById(R.id.head);
        mTvPrice = (TextView) findViewById(R.id.tv_price);
        mTvBack = (TextView) findViewById(R.id.tv_back);
        mPresenter.getPreview(mOrderId);
        rlAll = (LinearLayout) findViewById(R.id.rl_all);
        rlOther = (LinearLayout) findViewById(R.id.rl_other);
        rlCount = (LinearLayout) findViewById(R.id.rl_count);
        iv2 = (ImageView) findViewById(R.id.iv2);
    }

    @Override
    public void fillPreview(DataBean opb) {
        mOpb = opb;
        if (mOpb == null) return;
        List<OrderBean> orderbs = mOpb.getOrder();
        if (orderbs != null) {
            Double total = 0.00;
            for (OrderBean orderb : orderbs) {
                total += Double.parseDouble(orderb.getPaymentFee());
            }

            if (getIntent().getStringExtra("price") != null && getIntent().getStringExtra("price").length() > 0) {
                mTvPrice.setText("€" + getPriceLength("" + getIntent().getStringExtra("price")));
            } else {
                mTvPrice.setText("€" + getPriceLength("" + Utils.getDouble(total)));
            }
        }
        // This overwrites whichever text the branches above set.
        mTvPrice.setText("€" + getPriceLength(opb.getPaymentFee()));

        payCount = opb.getPaymentFee();
        mTvBack.setText(getResString(R.string.wxzf) + "€" + opb.getPaymentFee());
        mPresenter.getAllPay(mOrderId);

    }

    /**
     * Both branches show the same payCount, so the "price" extra makes no difference here.
     */
    private void setPrice() {

        if (mOpb == null) return;
        List<OrderBean> orderbs = mOpb.getOrder();
        if (orderbs != null) {
            Double total = 0.00;
            for (OrderBean orderb : orderbs) {
                total += Double.parseDouble(orderb.getPaymentFee());
            }
            mTvPrice.setTextSize(24);
            if (getIntent().getStringExtra("price") != null && getIntent().getStringExtra("price").length() > 0) {
                mTvPrice.setText("€" + payCount);
            } else {
                mTvPrice.setText("€" + payCount);
            }
        }

    }

    /**
     * Rounds a decimal string half-up to two places after padding it with zeros. For example,
     * "12.5" becomes "12.5000" and then 12.50, and "7" becomes "7.000" and then 7.00. If the text
     * does not parse, the padded input is returned; a null input shows a toast and returns "0.00".
     */
    public String getPriceLength(String price) {
        try {
            if (price == null) {
                toast("order is error");
                return "0.00";
            } else {
                if (price.contains(".")) {
                    price += "000";
                } else price += ".000";
                BigDecimal b = new BigDecimal(price);
                return b.setScale(2, BigDecimal.ROUND_HALF_UP) + "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return price;
    }

    @Override
    public void startAlipay(String payStr) {
        AlipayBean p = JSON.parseObject(payStr, AlipayBean.class);
        final String orderInfo = p.getPayStr();
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderPreviewActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void setPay(List<PayTypeBean> payTypeBeen) {
        payTypeBeanList = payTypeBeen;
        ImageView image = null;
        PayTypeBean first = null;
        int i = 0;
        for (final PayTypeBean bean : payTypeBeen) {
            if (bean.getPayId() != 7) {
                View view = View.inflate(this, R.layout.item_paya, null);
                ImageView logo = (ImageView) view.findViewById(R.id.logo);
                TextView pay = (TextView) view.findViewById(R.id.pay);
                final ImageView select = ((ImageView) view.findViewById(R.id.select));
                select.setTag(bean.getPayId());
                imgs.add(select);
                select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setBean(bean, select);
                    }
                });
                if (i == 0) {
                    image = select;
                    first = bean;
                }
                pay.setText(bean.getPayName());
                setLoge(bean, logo);
                i++;
                add.addView(view);
            }
        }

        // At least one listed row must exist, since setBean needs its bean and selector.
        setBean(first, image);

    }

    /**
     * Methods 1 and 3 show the fee-plus-commission breakdown, and all others show the plain price.
     * pay is updated last, so the next button press uses this method.
     */
    private void setBean(PayTypeBean bean, ImageView select) {
        payTypeBean = bean;
        changView(bean, select);
        if (bean.getPayId() == 3 || bean.getPayId() == 1) {
            setAlipayPrice(bean);
        } else setOtherPay(bean);
        pay = bean.getPayId();
    }

    @Override
    public void startWxPay(PayBean bean) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(bean.getAppId());
        PayReq request = new PayReq();

        request.appId = bean.getAppId();

        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayId();
        request.nonceStr = bean.getNonceStr();
        request.timeStamp = bean.getTimestamp() + "";
        request.packageValue = "Sign=WXPay";
        request.sign = bean.getWcSign();

        api.sendReq(request);
    }

    private void setOtherPay(PayTypeBean bean) {
        rlAll.setVisibility(View.GONE);
        rlOther.setVisibility(View.GONE);
        rlCount.setVisibility(View.GONE);
        mTvPrice.setVisibility(View.VISIBLE);
        // Labels the button with the method's own name and the price from the Intent extra, not
        // the order fee.
        mTvBack.setText(bean.getPayName() + "€" + numPrice);
    }

    /**
     * Needs mOpb, so it is only valid after fillPreview. The total is the fee plus the commission,
     * added as doubles and rounded. For example, 10.00 + 0.35 may give 10.350000000000001, which
     * getPriceLength turns into 10.35.
     */
    private void setAlipayPrice(PayTypeBean bean) {
        allPrices.setText("€" + mOpb.getPaymentFee());
        priceOther.setText("€" + mOpb.getNewCommission());
        double d = Double.valueOf(mOpb.getPaymentFee()) + Double.valueOf(mOpb.getNewCommission());
        priceCount.setText("€" + getPriceLength("" + d));
        rlAll.setVisibility(View.VISIBLE);
        rlOther.setVisibility(View.VISIBLE);
        rlCount.setVisibility(View.VISIBLE);
        mTvPrice.setVisibility(View.GONE);
        if (bean.getPayId() == 1) {
            mTvBack.setText(getResString(R.string.wxzf) + "€" + getPriceLength("" + d));
        } else {
            mTvBack.setText(getResString(R.string.zfbzf) + "€" + getPriceLength("" + d));
        }

    }

    /**
     * Marks every selector whose tag equals the clicked one's method id as checked and all others
     * as unchecked; the bean argument is not used.
     */
    private void changView(PayTypeBean bean, ImageView select) {

        int id = (int) select.getTag();
        for (ImageView imageView : imgs) {
            if ((int) imageView.getTag() == id) {
                imageView.setImageResource(R.drawable.pay_check);
            } else imageView.setImageResource(R.drawable.pay_no_check);
        }

    }

    private void setLoge(PayTypeBean bean, ImageView image) {
        // Ids without a case here leave the logo image unchanged.
        switch (bean.getPayId()) {
            case 1://微信
                image.setImageResource(R.drawable.wc);
                break;
            case 3://阿里
                image.setImageResource(R.drawable.alipay);
                break;
            case 4://余额
                image.setImageResource(R.drawable.ye);
                break;
            case 5://ideal
                image.setImageResource(R.drawable.ideal);
                break;
            case 6:
                image.setImageResource(R.drawable.bancontact);
                break;
            case 9:
                image.setImageResource(R.drawable.sofortbanking);
                break;
            case 8:
                image.setImageResource(R.drawable.payple);
                break;
            case 10:
                image.setImageResource(R.drawable.creditcard);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
