/*
 * Shows the details of one order. onCreate takes the order id from the "ORDERID" extra, binds the
 * views and asks the presenter for the detail. The presenter answers through showDetail, which
 * fills in the addresses, status, codes, fees, a one-row item list and, in some cases, a map.
 * itemBean holds the last loaded detail and stays null until showDetail runs. Row actions from the
 * adapter come back through the Click methods and either call the presenter or start another
 * screen. The map needs initMap to set locationBean before the async onMapReady callback draws the
 * user and driver markers.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.WrapRecyclerView;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.bean.AddressBean;
import nl.dalranor.app.mall.bean.AddressInfoBean;
import nl.dalranor.app.mall.bean.AddressInvoiceBean;
import nl.dalranor.app.mall.bean.LocationBean;
import nl.dalranor.app.mall.bean.OrderDetailsBean;
import nl.dalranor.app.mall.contract.acitivity.DetailActivitvyContract;
import nl.dalranor.app.mall.model.fastBean.WuLiuBean;
import nl.dalranor.app.mall.presenter.activity.DetailActivityPresenter;
import nl.dalranor.app.mall.utils.PreferencesUtils;
import nl.dalranor.app.mall.utils.Utils;
import nl.dalranor.app.mall.view.adapter.OrdersDetailAdapter;
import nl.dalranor.app.mall.view.dialog.AppUpdateDialog;
import nl.dalranor.app.mall.view.dialog.ExpressDialog;

/**
 * 详情
 */
public class DetailActivity extends BaseActivity implements DetailActivitvyContract.View, View.OnClickListener, OrdersDetailAdapter.Click,
        OnMapReadyCallback {
    private static final String TAG = "DetailActivity";
    public DetailActivityPresenter presenter;
    private TextView mTvSubtotal;
    private TextView mTvExpressFee;
    private TextView mTvDiscountsFee;
    private WrapRecyclerView mRecyc;
    private OrdersDetailAdapter adapter;
    private TextView mTvBack;
    private TextView mTvAppraise;
    private TextView mTvAfter;
    protected TextView pjName;
    protected TextView pjInfo;
    protected RelativeLayout pjRl;
    protected TextView fjName;
    protected TextView fjInfo;
    protected RelativeLayout fjRl;
    protected TextView sjName;
    protected TextView sjInfo;
    protected RelativeLayout sjRl;
    protected RelativeLayout pjdz;
    private TextView sf;
    private TextView state;
    private TextView mTvOrderCode;
    private TextView mTvWuliuCode;
    private TextView mTvSpand;
    private TextView mTvTime;
    private TextView shopName;
    private TextView mTvYuyueTime;
    /**
     * Detail from the latest showDetail call; null until the first load finishes, and later
     * actions read ids from it.
     */
    private OrderDetailsBean itemBean;
    private LinearLayout yuyue;
    private RelativeLayout rlMap;
    private TextView yuji;
    private TextView xzmd;
    /**
     * Read from the intent once, then reused for every reload through initData and by orderInfo.
     */
    private String orderId;
    private TextView pzf;
    private TextView pzfName;
    /**
     * Set by initMap; the map helpers and showDetail read it after that.
     */
    private LocationBean locationBean;
    private MarkerOptions options;
    private LinearLayout express;
    private LinearLayout llExpress;
    private TextView tv_cash_fee;
    /**
     * Assigned only when the Play services check passes; onDestroy clears it only if it was set.
     */
    private GoogleMap mMap;
    private LinearLayout ll2;
    private TextView wuliuGlobal;
    private LinearLayout ll6;
    private TextView postOrder;
    private LinearLayout rlPost;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // The presenter has to exist before initData, which is the first place it is used.
        presenter = new DetailActivityPresenter(this);
        orderId = getIntent().getStringExtra("ORDERID");
        initTitle();
        initView();
        // Runs after initView so every field that showDetail writes to is already bound.
        initData();

    }

    private void initData() {
        presenter.getDetailBean(orderId);
    }

    private void initView() {
        postOrder = (TextView) findViewById(R.id.post);
        rlPost = (LinearLayout) findViewById(R.id.ll99);
        tv_cash_fee = (TextView) findViewById(R.id.tv_cash_fee);
        ll2 = (LinearLayout) findViewById(R.id.ll2);
        wuliuGlobal = (TextView) findViewById(R.id.tv_wuliu_global);
        ll6 = (LinearLayout) findViewById(R.id.ll6);
        yuji = (TextView) findViewById(R.id.yuji);
        express = (LinearLayout) findViewById(R.id.ll_express);
        xzmd = (TextView) findViewById(R.id.tv_xzmd);
        pzf = (TextView) findViewById(R.id.tv_bzf);
        pzfName = (TextView) findViewById(R.id.tv_bzfname);
        rlMap = (RelativeLayout) findViewById(R.id.re_map);
        yuyue = (LinearLayout) findViewById(R.id.yuyue);
        sf = (TextView) findViewById(R.id.tv_zifu);
        state = (TextView) findViewById(R.id.state);
        mTvOrderCode = (TextView) findViewById(R.id.tv_order_code);
        mTvWuliuCode = (TextView) findViewById(R.id.tv_wuliu_code);
        mTvSpand = (TextView) findViewById(R.id.tv_spand);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mTvYuyueTime = (TextView) findViewById(R.id.tv_yuyue_time);
        mRecyc = (WrapRecyclerView) findViewById(R.id.recyc);
        mTvSubtotal = (TextView) findViewById(R.id.tv_subtotal);
        shopName = (TextView) findViewById(R.id.shop_name);
        mTvSubtotal.setOnClickListener(this);
        mTvExpressFee = (TextView) findViewById(R.id.tv_express_fee);
        mTvExpressFee.setOnClickListener(this);
        mTvDiscountsFee = (TextView) findViewById(R.id.tv_discounts_fee);
        mTvDiscountsFee.setOnClickListener(this);
        mTvBack = (TextView) findViewById(R.id.tv_back);
        mTvBack.setOnClickListener(this);
        mTvAppraise = (TextView) findViewById(R.id.tv_appraise);
        mTvAppraise.setOnClickListener(this);
        mTvAfter = (TextView) findViewById(R.id.tv_after);
        mTvAfter.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyc.setLayoutManager(manager);
        pjName = (TextView) findViewById(R.id.pj_name);
        pjInfo = (TextView) findViewById(R.id.pj_info);
        pjRl = (RelativeLayout) findViewById(R.id.pj_rl);
        fjName = (TextView) findViewById(R.id.fj_name);
        fjInfo = (TextView) findViewById(R.id.fj_info);
        fjRl = (RelativeLayout) findViewById(R.id.fj_rl);
        sjName = (TextView) findViewById(R.id.sj_name);
        sjInfo = (TextView) findViewById(R.id.sj_info);
        sjRl = (RelativeLayout) findViewById(R.id.sj_rl);
        pjdz = (RelativeLayout) findViewById(R.id.pjdz);
        // Tapping the express row asks the presenter for tracking data; the answer arrives in
        // showExpress.
        express.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkExpress();
            }
        });
    }

    private void checkExpress() {
        // A tap before the detail has loaded is ignored.
        if(itemBean==null){
            return;
        }
        presenter.checkExpress(itemBean.getGatherId()+"");
    }

    protected void initTitle() {
        new DefaultNavigationBar.Builder(this)
                .setTitle(getString(R.string.ddxq))
                .builder();

    }

    @Override
    public void showDetail(OrderDetailsBean item) {
        itemBean = item;
        initAddress(item.getAddress());
        state.setText(item.getStatusName());
        mTvOrderCode.setText(item.getGatherSn());
        mTvOrderCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                copy(mTvOrderCode.getText().toString());
                return true;
            }
        });
        mTvWuliuCode.setText(item.getExpressNum());
        // The long-press copy is only registered when the express number text is non-empty.
        if (!mTvWuliuCode.getText().toString().isEmpty()) {
            mTvWuliuCode.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    copy(mTvWuliuCode.getText().toString());
                    return true;
                }
            });
        }
        // A missing cash fee is shown as €0.00 instead of being concatenated as "null".
        if (item.getCashFee() != null) {
            tv_cash_fee.setText("€" + item.getCashFee());
        } else {
            tv_cash_fee.setText("€0.00");
        }

        // The delivery type is compared as a string code from "1" to "7". Any other value leaves
        // the label and the extra rows as they were.
        if (item.getDeliveryType().equals("2")) {
            mTvSpand.setText(getString(R.string.ckzt));
        } else if (item.getDeliveryType().equals("1")) {
            mTvSpand.setText(getString(R.string.shsm));
        } else if (item.getDeliveryType().equals("4")) {
            mTvSpand.setText(getString(R.string.dlshd));
        } else if (item.getDeliveryType().equals("5")) {
            mTvSpand.setText(getString(R.string.drps));
        } else if (item.getDeliveryType().equals("3")) {
            // For type "3" a fixed carrier name is shown and the appointment row is hidden. The
            // post order row and its long-press copy appear only when the number is non-empty.
            mTvSpand.setText("PostNL");
            yuyue.setVisibility(View.GONE);
            if(item.getTmsOrderNo()!=null&&!item.getTmsOrderNo().isEmpty()){
                rlPost.setVisibility(View.VISIBLE);
                postOrder.setText(item.getTmsOrderNo());
                postOrder.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        copy(postOrder.getText().toString());
                        return true;
                    }
                });
            }


        } else if (item.getDeliveryType().equals("6")) {
            // Type "6" shows the tax fee and, through checkMd, the global express number and an
            // optional download link.
            mTvSpand.setText(getResString(R.string.zzdf));
            pzfName.setText(getResString(R.string.suifei) + ":");
            pzf.setText("€" + getPriceLength(item.getErpTaxFee()));
            checkMd(item);
        } else if (item.getDeliveryType().equals("7")) {
            mTvSpand.setText(getResString(R.string.zjdf));
            yuyue.setVisibility(View.GONE);
            ll2.setVisibility(View.GONE);
            ll6.setVisibility(View.VISIBLE);
            // If the agent data is missing, the exception is swallowed and the global number text
            // stays unchanged.
            try {
                wuliuGlobal.setText(item.getAgentBean().getExpressGlobalNumber());
            } catch (Exception e) {

            }
            pzfName.setText(getResString(R.string.suifei) + ":");
            pzf.setText("€" + getPriceLength(item.getErpTaxFee()));
        }
        if (item.getCreatedAt() != null && item.getCreatedAt().length() > 0) {
            mTvTime.setText(item.getCreatedAt() + "");
        }
        if (item.getPlanSendTime() != null) {
            mTvYuyueTime.setText(item.getPlanSendTime() + "");
        }
        // Subtotal, express fee and coupon use Utils.getPriceLength, while the paid amount below
        // uses this class's own getPriceLength.
        mTvSubtotal.setText("€" + Utils.getPriceLength("" + item.getTotalPrice()));
        mTvExpressFee.setText("€" + Utils.getPriceLength(item.getExpressFee()));
        mTvDiscountsFee.setText("€" + Utils.getPriceLength(item.getCouponFee()));
        // The order is wrapped in a one-element list so it renders with the order row layout.
        // setClick routes the row's buttons back to this activity's Click methods.
        List<OrderDetailsBean> list = new ArrayList<>();
        list.add(item);
        adapter = new OrdersDetailAdapter(this, list, R.layout.adapter_orders_item3);
        mRecyc.setAdapter(adapter);
        adapter.setClick(this);
        sf.setText("€" + getPriceLength("" + item.getPaymentFee()));
        // The map appears only when there is a location, the status is "5" and the distance is not
        // exactly the string "0.00"; otherwise it is hidden.
        if (item.getLocation() != null && item.getStatus().equals("5") && !item.getLocation().getDistance().equals("0.00")) {
            rlMap.setVisibility(View.VISIBLE);
            initMap(item.getLocation());
            // This works only because initMap stored the bean in locationBean on the line above.
            yuji.setText(locationBean.getTime());
        } else {
            rlMap.setVisibility(View.GONE);
        }
        // Replaces whatever label the delivery-type branch put in mTvSpand with the freight name.
        // Visibility and fee changes made by those branches still apply.
        mTvSpand.setText(item.getFreight().getFreightName());


    }

    /**
     * Shows ll6 with the global express number. The download link appears only when an express
     * code exists, and its click asks the presenter for a URL that comes back in downMdUrl.
     */
    private void checkMd(OrderDetailsBean item) {
        ll6.setVisibility(View.VISIBLE);
        try {
            wuliuGlobal.setText(item.getAgentBean().getExpressGlobalNumber());
        } catch (Exception e) {

        }
        if(item.getExpressCode()!=null){
            xzmd.setVisibility(View.VISIBLE);
            xzmd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.dwonMd(""+item.getGatherId());
                }
            });
        }

    }

    /**
     * Stores the bean first, because onMapReady runs later and reads locationBean.
     */
    private void initMap(LocationBean bean) {
        locationBean = bean;
        // If the map fragment is not found or the cast fails, the exception is caught, printed and
        // followed by a short toast.
        try {
            SupportMapFragment mapFragment =
                    (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapp);
            mapFragment.getMapAsync(this);
        } catch (Exception e) {
            e.printStackTrace();
            toast("error");

        }


    }

    /**
     * Shows the toast first, then puts the text on the clipboard as plain text with the label
     * "Label".
     */
    public void copy(String info) {

        toast(getString(R.string.yfz));
        ClipboardManager manger = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = ClipData.newPlainText("Label", info);
        manger.setPrimaryClip(data);

    }

    /**
     * Each of the three address blocks is made visible and filled only when its part of the
     * address is non-null.
     */
    private void initAddress(AddressBean address) {
        if (address.getAddress() != null) {
            pjRl.setVisibility(View.VISIBLE);
            AddressInfoBean bean = address.getAddress().getInfo();
            pjName.setText(bean.getName());
            pjInfo.setText(bean.getMobile() + " "
                    + bean.getPostcode() + " " + address.getAddress().getCountry() + "\n"
                    + bean.getCity() + " " + bean.getStreet() + " " + bean.getDoorNo());
        }
        if (address.getHomePush() != null) {
            fjRl.setVisibility(View.VISIBLE);
            AddressInfoBean bean = address.getHomePush().getInfo();
            fjName.setText(bean.getName());
            fjInfo.setText(bean.getMobile() + " "
                    + bean.getPostcode() + " " + address.getHomePush().getCountry() + "\n"
                    + bean.getCity() + " " + bean.getStreet() + " " + bean.getDoorNo());
        }
        if (address.getHomeReceived() != null) {
            sjRl.setVisibility(View.VISIBLE);
            AddressInvoiceBean bean = address.getHomeReceived();
            sjName.setText(bean.getInfo().getName());
            // substring(2) drops the first two characters of the mobile text, so "31612345678" is
            // shown as "612345678".
            sjInfo.setText(bean.getInfo().getProvinces() + "  "
                    + bean.getInfo().getMobile().substring(2) + "\n"
                    + bean.getInfo().getItemAddress());
        }
    }

    @Override
    public void delete(OrderDetailsBean item) {

    }

    @Override
    public void shouHuo(OrderDetailsBean item) {

    }

    @Override
    public void showAginBuy(boolean status) {

    }

    @Override
    public void toActivity() {

    }

    /**
     * Only on success: reloads the detail and sets both preference flags to 1. A false status
     * changes nothing.
     */
    @Override
    public void quxiaoYueState(boolean status) {

        if (status) {
            initData();
            PreferencesUtils.putInt(this, "REFUSHALL", 1);
            PreferencesUtils.putInt(this, "waitOk", 1);

        }
    }


    /**
     * Opens the URL with ACTION_VIEW; failures, such as no app able to handle it, are only
     * printed.
     */
    @Override
    public void downMdUrl(String urlString) {
        try {
            Uri uri = Uri.parse(urlString);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The dialog opens only when both nested data levels are present; otherwise nothing is shown.
     */
    @Override
    public void showExpress(WuLiuBean bean) {
        if(bean.getData()!=null&& bean.getData().getData()!=null){
             new ExpressDialog(this,bean.getData().getData()).show();

        }
    }



    /**
     * Pads the text with zeros, then rounds half-up to two decimals: "7" becomes "7.000" then
     * "7.00", "12.5" becomes "12.5000" then "12.50", and "1.005" becomes "1.005000" then "1.01".
     */
    public String getPriceLength(String text) {

        String string;
        if (!text.contains(".")) {
            string = text + ".000";
        } else {
            string = text + "000";
        }
        BigDecimal b = new BigDecimal(string);
        return "" + b.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    @Override
    public void onClick(View v) {

        // Only tv_back is handled here; taps on the subtotal, fee, appraise and after views fall
        // through the switch.
        switch (v.getId()) {
            //返回
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The map is cleared if it was assigned and the presenter reference is dropped, so
        // presenter is null after this point.
        super.onDestroy();
        if (mMap != null) {
            mMap.clear();
        }

        presenter = null;

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void againBuy(OrderDetailsBean item) {
        // Shows the progress indicator before asking the presenter to re-buy by gather id.
        showProgress();
        presenter.aginBuy(item.getGatherId() + "");
    }

    @Override
    public void express(OrderDetailsBean item) {

        toast("物流500待修改");
    }

    @Override
    public void reMoveOrder(OrderDetailsBean item) {
        // Acts only for statuses "12" and "13". It passes the gather id and payment fee, then
        // finishes this screen right after starting the refund screen.
        if (item.getStatus().equals("13") || item.getStatus().equals("12")) {
            Intent intent = new Intent(this, RefundActivity.class);
            intent.putExtra("ORDERID", item.getGatherId() + "");
            intent.putExtra("price", item.getPaymentFee());
            startActivityForResult(intent, 1);
            finish();
        }
    }


    @Override
    public void afterOrder(OrderDetailsBean item) {

        Intent intent = new Intent(this, AfterSaleaActivity.class);
        startActivity(intent);
    }

    /**
     * The id goes under the lower-case key "orderId", and this screen closes after the evaluation
     * screen starts.
     */
    @Override
    public void evaluateOrder(OrderDetailsBean item) {
        Intent intent = new Intent(this, OrderEvaluateActivity.class);
        intent.putExtra("orderId", "" + item.getGatherId());
        startActivity(intent);
        finish();
    }

    @Override
    public void payOrder(OrderDetailsBean item) {
        // Both the id and the serial number are sent as strings; String.valueOf turns a null
        // serial into "null".
        Intent intent = new Intent(this, OrderPreviewActivity.class);
        intent.putExtra("params_orderid", String.valueOf(item.getGatherId()));
        intent.putExtra("params_ordersn", String.valueOf(item.getGatherSn()));
        startActivity(intent);
        finish();
    }

    @Override
    public void orderInfo(OrderDetailsBean item) {

        // Uses the id from the launching intent, not the one in the item argument.
        Intent intent = new Intent(this, RefundInfoActivity.class);
        intent.putExtra("ORDERID", "" + orderId);
        startActivity(intent);

    }

    @Override
    public void quxiaoYue(OrderDetailsBean item) {
        // Cancellation is requested only when the dialog reports the text "no"; any other text
        // does nothing. The result returns in quxiaoYueState.
        AppUpdateDialog buy = new AppUpdateDialog(this) {
            @Override
            protected void click(String text) {
                if (text.equals("no")) {
                    presenter.quxiaoYue("" + item.getGatherId());

                }
            }
        };
        buy.show();
        // The message is set after show() on the same dialog instance.
        buy.setText(getResString(R.string.qdqxyy));


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the one chongxinYue uses. Only result code 5 triggers a reload.
        if (requestCode == 2) {
            if (resultCode == 5) {
                initData();
            }
        }
    }

    @Override
    public void chongxinYue(OrderDetailsBean item) {
        // Sends the delivery type under "id" and the gather id. The agency id is added only for
        // delivery type "4", and the result comes back to onActivityResult with request code 2.
        Intent itent = new Intent(this, UpdateYueActivity.class);
        itent.putExtra("id",item.getDeliveryType());
        itent.putExtra("gather_id",item.getGatherId()+"");
        if(item.getDeliveryType().equals("4")) {
            itent.putExtra("agency_id", item.getAgencyId() + "");
        }
        startActivityForResult(itent,2);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Both helpers share one try, so an exception while drawing the user marker also skips the
        // driver marker.
        try {
            userAddress(googleMap);
            mapAddress(googleMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Places the user's gather address marker and centres the camera on it at zoom 12. mapAddress
     * runs afterwards and moves the camera again.
     */
    private void userAddress(GoogleMap googleMap) {
        if (getEnvironment()) {
            mMap = googleMap;
            MarkerOptions options1 = new MarkerOptions();
            // Decodes the drawable and takes a mutable ARGB_8888 copy to use as the marker icon.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.map_user).copy(Bitmap.Config.ARGB_8888, true);
            options1.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
            bitmap.recycle();
            LatLng latLngUser = new LatLng(locationBean.getGatherAddress().getLatitude(), locationBean.getGatherAddress().getLongitude());
            options1.position(latLngUser);
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngUser, 12f));
            mMap.addMarker(options1);
        } else {
            Toast.makeText(this, "您没有安装谷歌服务无法运行", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Draws the driver marker with a rendered distance bubble. Because this runs second and moves
     * the camera last, the view ends up centred on the driver.
     */
    private void mapAddress(GoogleMap googleMap) {
        if (getEnvironment()) {
            mMap = googleMap;
            options = new MarkerOptions();
            Bitmap bitmap = getIoc(locationBean.getDistance());
            options.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
            bitmap.recycle();
            LatLng latLngUser = new LatLng(locationBean.getDriverAddress().getLatitude(), locationBean.getDriverAddress().getLongitude());
            options.position(latLngUser);
            mMap.addMarker(options);
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngUser, 12f));
        } else {
            Toast.makeText(this, "您没有安装谷歌服务无法运行", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Once set to false it is never reset, so every later getEnvironment call in this activity
     * returns false.
     */
    boolean googleserviceFlag = true;
    public int intresultCode;

    /**
     * A result of 0 is the library's success code. For a resolvable error, each call shows a
     * dialog with request code 2404; onMapReady calls this twice, so the dialog can appear twice.
     */
    public boolean getEnvironment() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        intresultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (intresultCode != 0) {
            if (apiAvailability.isUserResolvableError(intresultCode)) {
                apiAvailability.getErrorDialog(this, intresultCode, 2404).show();
            }
            googleserviceFlag = false;
        }
        if (!googleserviceFlag) {
            return false;
        }
        return true;
    }

    /**
     * Inflates the marker layout off screen, fills in the distance text and renders it to a bitmap
     * for the marker icon.
     */
    public Bitmap getIoc(String distance) {
        View root = View.inflate(DetailActivity.this, R.layout.map_ioc, null);
        TextView tvjuli = (TextView) root.findViewById(R.id.tv_juli);
        TextView tittle = (TextView) root.findViewById(R.id.tittle);

        String juli = getResString(R.string.jvlini) + " " + distance;
        String country = getResources().getConfiguration().
                locale.getCountry();
        // The title view is shown only when the locale country is exactly "CN".
        if (country.equals("CN")) {
            tittle.setVisibility(View.VISIBLE);
        } else {
            tittle.setVisibility(View.GONE);
        }
        tvjuli.setText(juli);
        // Measuring with UNSPECIFIED lets the view take its natural size, which then sets the
        // layout bounds and the bitmap size.
        root.measure(View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, root.getMeasuredWidth(),
                root.getMeasuredHeight());
        root.setDrawingCacheEnabled(true);
        // The bitmap is copied from the drawing cache before caching is turned off again.
        Bitmap bitmap = Bitmap.createBitmap(root.getDrawingCache());
        root.setDrawingCacheEnabled(false);
        return bitmap;
    }
}
