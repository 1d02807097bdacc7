/*
 * Runs the checkout screen for the cart ids passed in the intent: it fetches a price quote per
 * shop and lets the user pick a delivery method, addresses, coupons, a cash voucher, a redeem code
 * and a note, then posts the order through the presenter. Choices come back from dialogs and child
 * activities into onActivityResult, which updates fields and calls initDataMap. initDataMap
 * rebuilds the request from the app-wide UseCoupon list, and the presenter answers in initOrders,
 * which refreshes prices, addresses and the adapter. submit builds a separate map from the last
 * quote and the chosen fields, may first ask the server for dates, whose callbacks call submit
 * again, and ends in onSubmitSuccess. A freightId of 0 means no method is chosen yet, and most
 * actions refuse until setPand has set it.
 */
package nl.dalranor.app.mall.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import nl.dalranor.app.mall.MyApplication;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.contract.acitivity.SettleAccountActivityContract;
import nl.dalranor.app.mall.model.bean.AddressBean;
import nl.dalranor.app.mall.model.bean.AdvanceTimeBean;
import nl.dalranor.app.mall.model.bean.CouponBean;
import nl.dalranor.app.mall.model.bean.DistrictBean;
import nl.dalranor.app.mall.model.bean.FreightBean;
import nl.dalranor.app.mall.model.bean.GoodInvoiceBean;
import nl.dalranor.app.mall.model.bean.OrderListBean;
import nl.dalranor.app.mall.model.bean.SnBean;
import nl.dalranor.app.mall.model.bean.UseCoupon;
import nl.dalranor.app.mall.model.fastBean.AgencyBean;
import nl.dalranor.app.mall.model.fastBean.CashBean;
import nl.dalranor.app.mall.model.fastBean.DateSelsctBean;
import nl.dalranor.app.mall.model.fastBean.NewAddressBean;
import nl.dalranor.app.mall.presenter.activity.SettleAccountActivityPresenter;
import nl.dalranor.app.mall.utils.Utils;
import nl.dalranor.app.mall.view.adapter.CommitOrdersAdapter;
import nl.dalranor.app.mall.view.adapter.DateSelectAdatper;
import nl.dalranor.app.mall.view.dialog.AgreeDialog;
import nl.dalranor.app.mall.view.dialog.DateDialog;
import nl.dalranor.app.mall.view.dialog.DateSelectDialog;
import nl.dalranor.app.mall.view.dialog.Freight2Dialog;
import nl.dalranor.app.mall.view.dialog.Freight3Dialog;
import nl.dalranor.app.mall.view.dialog.FreightDialog;
import nl.dalranor.app.mall.view.view.HeadLayout;
import nl.dalranor.app.mall.view.view.ShopScrollView;

/**
 * Acts as the presenter's view, its own click listener for the voucher row and submit button, and
 * the adapter's Orders callback for per-shop coupon and address rows.
 */
public class SettleAccountActivity extends BaseActivity implements SettleAccountActivityContract.View, View.OnClickListener, CommitOrdersAdapter.Orders {
    private TextView mTvBack;
    public SettleAccountActivityPresenter mPresenter;
    private RecyclerView mRecyc;
    private TextView mTvPrice;
    private CommitOrdersAdapter adapter;
    /**
     * Intent payload whose getMmp map goes from a shop id to that shop's comma-separated cart ids,
     * for example "3" to "11,12".
     */
    private OrderListBean mCarId;
    private RelativeLayout payWay;
    /**
     * When true, an initOrders refresh may clear locally chosen addresses that the server returns
     * as null. setPand sets it false for freight 1 and true for the others, and coupon and route
     * results set it false.
     */
    private boolean addressState = true;
    private LinearLayout add;
    private TextView spandWay;
    /**
     * Id of the chosen delivery method, 0 until setPand runs; submit, the redeem button and
     * selectCoupon all refuse to act while it is 0.
     */
    private int freightId = 0;
    public final static String PARAMS_CARID = "params_carid";
    private static final String TAG = "SettleAccountActivity";
    private TextView addressInvoice;
    private ShopScrollView scrollView;
    private Button mTvSubmit;
    private String shopId;
    private EditText note;
    private HeadLayout head;
    private TextView noteLength;
    /**
     * The chosen freight id as text for the freight_id request key; it is empty until a method is
     * chosen, so early quote requests send an empty freight_id.
     */
    private String psendId = "";
    private TextView itemName, itemAddress;
    private TextView tvAddress;
    private String invoiceString = "";
    /**
     * Request map for quote calls, sorted by key as a TreeMap; initCoupon and initDataMap both
     * clear and refill it, and initOrders removes cd_key from it.
     */
    private Map<String, String> map = new TreeMap<>();
    private AddressBean.DataBean shouAddress;
    private String meShop;
    private GoodInvoiceBean.DataBean lsItem;
    /**
     * Chosen freight bean, set together with freightId in setPand, so it is non-null whenever
     * freightId is non-zero, which submit relies on when reading its appointment flag.
     */
    private FreightBean fBean = null;
    private TextView moreInvoice;
    private AgencyBean agencyBean;
    private AgencyBean.AddressBean agencyId;
    private NewAddressBean invoiceAddressBean;
    private TextView expressPrice;
    /**
     * Route id returned by LineActivity for request 8, sent as line_id; each new delivery choice
     * resets it to null.
     */
    private String lineId = null;
    /**
     * Cash voucher from the card package result or from the quote's cash fields; a quote without a
     * cash name leaves it as it was, so only the clear result (request 3, result 7) resets it.
     */
    private CashBean cashBean = null;
    private FreightDialog freightDialog;
    /**
     * Filled once through setAgree after the getAgree call in onCreate; toastDate does nothing
     * until it has arrived.
     */
    private AdvanceTimeBean advanceTimeBean;
    /**
     * Last quote whose data list was non-empty; most methods read shops, items and server
     * addresses from it, so they must not run before the first initOrders.
     */
    private GoodInvoiceBean goodInvoiceBean = null;

    private TextView bzdPrice, bzd, yunfei;
    private RelativeLayout rlYun, rlSui, pjdz, sjdz, rLcash, invoice;
    private TextView tvYun, tvSui, lineName, tisi, price, tvSale;
    private RelativeLayout xlxz;
    private TextView pjAdd, pjName, pjAddress, fjAdd, fjName, fjAddress, sjAdd, sjName, sjAddress;
    private RelativeLayout pjRl, fjRl, sjRl, fjdz;
    private ImageView imgInvoice;
    private DateDialog dateDialog;
    private String spandTime;
    private TextView postTime;
    private RelativeLayout postDate;
    /**
     * twoAddress is the received address used by freights 1, 3, 5 and 6; homePushBean and
     * homeReceivedBean are the extra addresses that freights 6 and 7 require.
     */
    private NewAddressBean homePushBean, homeReceivedBean, twoAddress;
    /**
     * Freight list set by initSreight; setPad and isCanUser iterate it, so they need that list to
     * have arrived first.
     */
    private List<FreightBean> listFreight;
    /**
     * Date picked in setSelectDate; setPand clears it for freights 1, 6 and 7, and setDateFail
     * clears it too. A non-empty value makes submit skip the date lookup.
     */
    public String subscribeDate = "";
    boolean isLine = false; // when set, initOrders keeps the current addresses
    private Freight2Dialog freightDialog2;
    private Button submit;
    private Freight3Dialog dialog3;
    private EditText etDui;
    private TextView dui;
    /**
     * Built once in initData from the intent alone, with no coupon, freight or line keys;
     * selectSend sends it for the freight list.
     */
    private Map<String, String> initMap;
    /**
     * Redeem code sent by the dui button; while non-empty, the next initOrders treats it as
     * accepted and clears it.
     */
    private String cdKey = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settle_account);
        mPresenter = new SettleAccountActivityPresenter(this);
        mCarId = getIntent().getParcelableExtra(PARAMS_CARID);
        // Without cart data the screen returns before initView, so no views are bound and no
        // request is sent.
        if (mCarId == null || mCarId.getMmp().size() == 0) {
            return;
        }
        initView();
        initTitle();
        setBar(R.color.white, true);
        initData();
        // Loads the advance-time settings into advanceTimeBean through setAgree; toastDate needs
        // them.
        mPresenter.getAgree();
    }

    private void initData() {
        // Clears the app-wide UseCoupon list and refills it with one entry per shop and an empty
        // coupon; initDataMap, initCoupon and the coupon callbacks read that list later.
        MyApplication.getInstance().getMap().clear();
        initMap = new TreeMap<>();
        int i = 0;
        for (Map.Entry<String, String> e : mCarId.getMmp().entrySet()) {
            // For entry "3" to "11,12" at i = 0, this gives order[0][shop_id]=3,
            // order[0][cart][0]=11 and order[0][cart][1]=12.
            initMap.put("order[" + i + "][shop_id]", e.getKey());
            String[] d = e.getValue().split(",");
            for (int j = 0; j < d.length; j++) {
                initMap.put("order[" + i + "][cart][" + j + "]", d[j]);
            }
            UseCoupon coupon = new UseCoupon();
            coupon.setShopId(e.getKey());
            coupon.setCarId(e.getValue());
            coupon.setCoupon("");
            MyApplication.getInstance().addMap(coupon);

            i++;
        }
        // First quote request; the answer arrives in initOrders.
        mPresenter.getOrdersData3(initMap);
    }

    private void initTitle() {
        head.setTittle(getResString(R.string.ddqd));
    }

    @Override
    public void initOrders(GoodInvoiceBean goodInvoiceBean) {
        // A pending redeem code counts as accepted once any quote comes back: the field and the
        // cd_key entry are cleared and the success message is shown.
        if (!cdKey.isEmpty()) {
            etDui.setText("");
            map.remove("cd_key");
            cdKey = "";
            toast(getString(R.string.dhcg));
        }
        // finish is called but the method goes on; the following check then returns because the
        // data list is null.
        if (goodInvoiceBean.getData() == null) {
            toast("提交订单获取商品出错");
            finish();
        }
        if (goodInvoiceBean != null && goodInvoiceBean.getData() != null && goodInvoiceBean.getData().size() > 0) {
            this.goodInvoiceBean = goodInvoiceBean;
        } else {
            return;
        }

        // Addresses are taken from the quote only when isLine is false; with addressState false,
        // addresses the server leaves null keep their local value.
        if (!isLine) {
            if (goodInvoiceBean.getData() != null) {
                if (this.goodInvoiceBean.getAddressBean().getInvoiceAddress()!=null) {
                    invoiceAddressBean = this.goodInvoiceBean.getAddressBean().getInvoiceAddress();
                }
                initInvoice(goodInvoiceBean.getAddressBean().getInvoiceAddress());
            } else {
                initInvoice(null);
            }

            // With freight 5 the server's default received address is dropped, so the user must
            // pick one that passes the district check in onActivityResult.
            if (goodInvoiceBean.getAddressBean().getAddress() != null && addressState) {//判断地址是否有设置
                twoAddress = goodInvoiceBean.getAddressBean().getAddress();
                if (freightId == 5)
                    twoAddress = null;
            } else {
                if (addressState) {
                    twoAddress = null;
                    if (itemName != null && itemAddress != null) {
                        itemName.setText("");
                    }
                }
                // This branch runs when the server has no address or addressState is false; for
                // freight 1 a server address is then still taken and shown in that method's pane.
                if (freightId == 1 && goodInvoiceBean.getAddressBean().getAddress() != null) {
                    twoAddress = goodInvoiceBean.getAddressBean().getAddress();
                    itemName.setText(twoAddress.getInfo().getName());
                    itemAddress.setText(twoAddress.getInfo().getMobile() + " " + twoAddress.getInfo().getPostcode() + " " + twoAddress.getCountry() + "\n" + twoAddress.getInfo().getCity() + " " + twoAddress.getInfo().getStreet() + " " + twoAddress.getInfo().getDoor_no());
                }
            }

            if (goodInvoiceBean.getAddressBean().getInvoiceAddress() != null) {
                invoiceAddressBean = goodInvoiceBean.getAddressBean().getInvoiceAddress();
            } else {
                if (addressState) {
                    invoiceAddressBean = null;
                }
            }

            if (goodInvoiceBean.getAddressBean().getHomeReceived() != null) {
                homeReceivedBean = goodInvoiceBean.getAddressBean().getHomeReceived();
            } else {
                if (addressState) {
                    homeReceivedBean = null;
                }
            }

            if (goodInvoiceBean.getAddressBean().getHomePush() != null) {
                homePushBean = goodInvoiceBean.getAddressBean().getHomePush();
            } else {
                if (addressState) {
                    homePushBean = null;
                }
            }
        }

        // Refreshes the total and the two fee rows from the new quote.
        setYun();

        // A voucher applied by the server is wrapped into a CashBean so the label and later
        // requests use it; getCashId must parse as an integer.
        if (!TextUtils.isEmpty(goodInvoiceBean.getCashName())) {
            cashBean = new CashBean();
            CashBean.CouponBean couponBean = new CashBean.CouponBean();
            couponBean.setName(goodInvoiceBean.getCashName());
            couponBean.setMoney(goodInvoiceBean.getCashFee());
            cashBean.setId(Integer.parseInt(goodInvoiceBean.getCashId()));
            cashBean.setCoupon(couponBean);
        }

        if (cashBean != null) {
            // Label reads as name plus the discount, for example a voucher of 5 shows as its name
            // followed by (-€5).
            tvSale.setText(cashBean.getCoupon().getName()+"(-€"+cashBean.getCoupon().getMoney()+")");
        }
        else
            tvSale.setText(getString(R.string.qxz));

        // Copies each shop's coupon from the quote into the app-wide list, so the next initDataMap
        // sends it again.
        initYhj(goodInvoiceBean);

        // Later quotes reuse the adapter; the first one creates it and registers this activity as
        // its Orders callback.
        if (adapter != null) {
            adapter.setShopItem(goodInvoiceBean.getData());
        } else {
            adapter = new CommitOrdersAdapter(this, goodInvoiceBean.getData(), R.layout.item_settle_info);
            mRecyc.setAdapter(adapter);
            adapter.initOrders(this);
        }
    }

    private void initYhj(GoodInvoiceBean goodInvoiceBean) {
        for (GoodInvoiceBean.DataBean item : goodInvoiceBean.getData()) {
            if (item.getCoupon() != null) {
                setUseCoupon(item.getCoupon());
            }
        }
    }

    private void setUseCoupon(GoodInvoiceBean.DataBean.CouponBean couponBean) {
        for (UseCoupon coupon : MyApplication.getInstance().getMap()) {
            // Shop ids in the list are strings from the intent map, parsed here to compare with
            // the quote's integer shop id; every matching entry is updated.
            if (Integer.parseInt(coupon.getShopId()) == couponBean.getShopId()) {
                coupon.setCoupon(couponBean.getCouponValue());
            }
        }
    }

    private void setYun() {
        // Total goes through getPriceLength, so a fee of 12.5 shows as €12.50.
        price.setText("€" + getPriceLength(goodInvoiceBean.getPaymentFee() + ""));

        // If agent is not 1, the second row shows the parcel fee; with agent 1 it is relabelled as
        // tax and shows the tax fee, keeping its previous text when that fee is null.
        if (goodInvoiceBean.getAgent() != 1) {
            yunfei.setText(getResString(R.string.yunfei));
            bzd.setText(getResString(R.string.bzd));
            bzdPrice.setText("€  " + getPriceLength(goodInvoiceBean.getParcelFee() + ""));

            if (goodInvoiceBean.getExpressFee() != null) {
                expressPrice.setText("€  " + getPriceLength(goodInvoiceBean.getExpressFee()));
            } else {
                expressPrice.setText("€  0.00");
            }

        } else {
            yunfei.setText(getResString(R.string.yunfei));
            bzd.setText(getResString(R.string.suifei));

            if (goodInvoiceBean.getExpressFee() != null) {
                expressPrice.setText("€  " + getPriceLength(goodInvoiceBean.getExpressFee() + ""));
            } else {
                expressPrice.setText("€  0.00");
            }

            if (goodInvoiceBean.getTexFee() != null) {
                bzdPrice.setText("€  " + getPriceLength(goodInvoiceBean.getTexFee()));
            }
        }
    }

    private void initInvoice(NewAddressBean dataBean) {
        // With an address, the add hints are hidden and the label shows name, then phone, postcode
        // and country, then city, street and door number on three lines; invoiceString holds the
        // same fields comma-joined in another order.
        if (dataBean != null) {
            imgInvoice.setVisibility(View.INVISIBLE);
            moreInvoice.setVisibility(View.INVISIBLE);
            addressInvoice.setText(dataBean.getInfo().getName() + "\n" + dataBean.getInfo().getMobile() + " " + dataBean.getInfo().getPostcode() + " " + dataBean.getCountry() + "\n" + dataBean.getInfo().getCity() + " " + dataBean.getInfo().getStreet() + " " + dataBean.getInfo().getDoor_no());
            invoiceString = dataBean.getInfo().getName() + "," + dataBean.getInfo().getMobile() + "," + dataBean.getCountry() + "," + dataBean.getInfo().getCity() + "," + dataBean.getInfo().getPostcode() + "," + dataBean.getInfo().getStreet() + "," + dataBean.getInfo().getDoor_no();
        } else {
            moreInvoice.setVisibility(View.VISIBLE);
            imgInvoice.setVisibility(View.VISIBLE);
            addressInvoice.setText("");
        }
    }

    @Override
    public void initDefault(AddressBean.DataBean dataBean) {
        // A null default leaves the earlier shouAddress in place.
        if (dataBean != null) {
            shouAddress = dataBean;
        }
    }

    @Override
    public void initSreight(List<FreightBean> freightBean, String agentId) {
        // A null list does nothing and an empty list only shows a message; neither opens the
        // picker.
        if (freightBean == null) {
            return;
        } else if (freightBean.size() == 0) {
            toast(getString(R.string.no_pand));
            return;
        }
        listFreight = freightBean;
        Intent intent = new Intent(this, SendSelectActivity.class);
        String json = JSON.toJSONString(freightBean);
        if (fBean != null) {
            // Passes the current freight id so the picker can show the current choice.
            intent.putExtra("fb", fBean.getFreightId());
        }
        intent.putExtra("json", json);
        // Request 6; SendSelectActivity returns the chosen freight id as the result code, handled
        // at the end of onActivityResult.
        startActivityForResult(intent, 6);
    }

    private boolean isCanUser(String code) {
        Log.i(TAG, "isCanUser: " + code);
        boolean isCanUser = false;
        FreightBean freightBean = null;
        // Uses the last freight with id 5 in the list; without one, every code is refused.
        for (FreightBean bean : listFreight) {
            if (bean.getFreightId() == 5) {
                freightBean = bean;
            }
        }
        if (freightBean == null) {
            isCanUser = false;
        } else {
            try {
                int codeInt = Integer.valueOf(code);
                for (DistrictBean bean : freightBean.getDistrictBeans()) {
                    // Both bounds are inclusive: code "1012" passes a district 1000–1099 and fails
                    // one of 1100–1199.
                    if (codeInt >= bean.getMin() && codeInt <= bean.getMax()) {
                        isCanUser = true;
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                // a postcode that is not a number is accepted
                isCanUser = true;
            }

        }
        return isCanUser;
    }

    private void setPand(FreightBean fb) {
        // Each choice resets the route, stores the method and empties the pane container; a new
        // pane is inflated only for ids 1 to 7, so any other id leaves it empty.
        lineId = null;
        fBean = fb;
        psendId = "" + fb.getFreightId();
        freightId = fb.getFreightId();
        add.removeAllViews();
        spandWay.setText(fb.getFreightName());

        // Freight 1 sets addressState false and asks for a quote with isLine true, so the refresh
        // keeps the received address already chosen.
        if (fb.getFreightId() == 1) {
            subscribeDate = "";
            addressState = false;
            View view = View.inflate(this, R.layout.item_pand_nle, null);
            itemAddress = (TextView) view.findViewById(R.id.tv_address);
            itemName = (TextView) view.findViewById(R.id.tv_name);

            RelativeLayout rlAddress = view.findViewById(R.id.rl_address);
            if (twoAddress != null) {
                itemName.setText(twoAddress.getInfo().getName());
                itemAddress.setText(twoAddress.getInfo().getMobile() + " " + twoAddress.getInfo().getPostcode() + " " + twoAddress.getCountry() + "\n" + twoAddress.getInfo().getCity() + " " + twoAddress.getInfo().getStreet() + " " + twoAddress.getInfo().getDoor_no());
            }
            // Opens the address picker as request 1 with STATE "1"; the pick comes back as result
            // 1 and fills twoAddress.
            rlAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SettleAccountActivity.this, AddressActivity.class);
                    intent.putExtra("STATE", "1");
                    startActivityForResult(intent, 1);
                }
            });


            add.addView(view);
            initDataMap(true);

        }

        //daifa
        if (fb.getFreightId() == 6 || fb.getFreightId() == 7) {
            // addressState is set true and the quote is requested with isLine false before the
            // pane is built; the answer comes back later in initOrders.
            addressState = true;
            subscribeDate = "";
            initDataMap(false);
            View view = View.inflate(this, R.layout.item_daifa, null);
            rlYun = view.findViewById(R.id.rl_yun);
            lineName = view.findViewById(R.id.line_name);
            tvYun = view.findViewById(R.id.tv_yun);
            tvSui = view.findViewById(R.id.tv_sui);
            rlSui = view.findViewById(R.id.rl_sui);
            pjdz = view.findViewById(R.id.pjdz);
            tisi = view.findViewById(R.id.tisi);

            xlxz = view.findViewById(R.id.xlxz);

            // Freight 6 shows the received-address row; freight 7 hides it, and submit then asks
            // no received address.
            if (fb.getFreightId() == 6) {
                tisi.setText(getResString(R.string.daifati));
                pjdz.setVisibility(View.VISIBLE);
            } else {
                pjdz.setVisibility(View.GONE);
                tisi.setText(getResString(R.string.daifati2));
            }

            pjRl = view.findViewById(R.id.pj_rl);
            pjAdd = view.findViewById(R.id.tv_pj);
            pjName = view.findViewById(R.id.pj_name);
            pjAddress = view.findViewById(R.id.pj_info);
            // Panes are filled from the previous quote's addresses, which also overwrite
            // twoAddress, homePushBean and homeReceivedBean.
            if (goodInvoiceBean.getAddressBean().getAddress() != null) {

                twoAddress = goodInvoiceBean.getAddressBean().getAddress();
                pjRl.setVisibility(View.VISIBLE);
                pjAdd.setVisibility(View.GONE);
                pjName.setText(twoAddress.getInfo().getName());
                pjAddress.setText(twoAddress.getInfo().getMobile() + " " + twoAddress.getInfo().getPostcode() + " " + twoAddress.getCountry() + "\n" + twoAddress.getInfo().getCity() + " " + twoAddress.getInfo().getStreet() + " " + twoAddress.getInfo().getDoor_no());
            } else {
                pjAdd.setVisibility(View.VISIBLE);
                pjRl.setVisibility(View.GONE);
            }

            // The route picker gets the whole quote as JSON plus the freight id, and returns
            // result 3 on request 8.
            xlxz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SettleAccountActivity.this, LineActivity.class);
                    intent.putExtra("json", JSONObject.toJSONString(goodInvoiceBean));
                    intent.putExtra("id", freightId);
                    startActivityForResult(intent, 8);
                }
            });

            // Request 334 with STATE "1" sets the received address; 335 with STATE "9" sets home
            // push; 336 with STATE "10" sets home received, matched to result codes 1, 9 and 10.
            pjdz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SettleAccountActivity.this, AddressActivity.class);
                    intent.putExtra("STATE", "1");
                    startActivityForResult(intent, 334);
                }
            });


            fjRl = view.findViewById(R.id.fj_rl);
            fjAdd = view.findViewById(R.id.tv_fj);
            fjName = view.findViewById(R.id.fj_name);
            fjAddress = view.findViewById(R.id.fj_info);
            fjdz = view.findViewById(R.id.fjdz);
            if (goodInvoiceBean.getAddressBean().getHomePush() != null) {

                homePushBean = goodInvoiceBean.getAddressBean().getHomePush();
                fjRl.setVisibility(View.VISIBLE);
                fjAdd.setVisibility(View.GONE);
                fjName.setText(homePushBean.getInfo().getName());
                fjAddress.setText(homePushBean.getInfo().getMobile() + " " + homePushBean.getInfo().getPostcode() + " " + homePushBean.getCountry() + "\n" + homePushBean.getInfo().getCity() + " " + homePushBean.getInfo().getStreet() + " " + homePushBean.getInfo().getDoor_no());
            } else {
                fjAdd.setVisibility(View.VISIBLE);
                fjRl.setVisibility(View.GONE);
            }
            fjdz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SettleAccountActivity.this, AddressActivity.class);
                    intent.putExtra("STATE", "9");
                    startActivityForResult(intent, 335);
                }
            });

            sjRl = view.findViewById(R.id.sj_rl);
            sjAdd = view.findViewById(R.id.tv_sj);
            sjName = view.findViewById(R.id.sj_name);
            sjAddress = view.findViewById(R.id.sj_info);
            sjdz = view.findViewById(R.id.sjdz);
            if (goodInvoiceBean.getAddressBean().getHomeReceived() != null) {

                homeReceivedBean = goodInvoiceBean.getAddressBean().getHomeReceived();
                sjRl.setVisibility(View.VISIBLE);
                sjAdd.setVisibility(View.GONE);
                sjName.setText(homeReceivedBean.getInfo().getName());
                // Home-received text shows provinces, the mobile number without its first two
                // characters, and the address.
                sjAddress.setText(homeReceivedBean.getInfo().getProvinces() + "  " + homeReceivedBean.getInfo().getMobile().substring(2) + "\n" + homeReceivedBean.getInfo().getAddress());
            } else {
                sjAdd.setVisibility(View.VISIBLE);
                sjRl.setVisibility(View.GONE);
            }
            sjdz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SettleAccountActivity.this, AddressActivity.class);
                    intent.putExtra("STATE", "10");
                    startActivityForResult(intent, 336);
                }
            });

            add.addView(view);
            // The agency address is cleared because only freight 4 sends it.
            if (agencyId != null) {
                agencyId = null;
            }
        }

        if (fb.getFreightId() == 3) {
            addressState = true;
            View view = View.inflate(this, R.layout.item_pand_nle, null);
            // Freight 3 stores its label in tvAddress instead of itemAddress; onActivityResult
            // fills whichever label fields exist.
            tvAddress = (TextView) view.findViewById(R.id.tv_address);
            itemName = (TextView) view.findViewById(R.id.tv_name);
            RelativeLayout rlAddress = view.findViewById(R.id.rl_address);

            postDate = view.findViewById(R.id.post_date);
            postTime = view.findViewById(R.id.post_time);
            postTime.setText(Utils.getDateNextDay());
            // With appointment 1, the date row shows only when no item is an advance item and none
            // is type 31; both pushErp branches show it. Without an appointment the layout's own
            // visibility stays, and submit reads it to choose between postTime and a server date.
            if (fb.getAppointment() == 1) {
                if (isAdvance()) {
                    postDate.setVisibility(View.GONE);
                } else {
                    if (isSuPai()) {
                        postDate.setVisibility(View.GONE);
                    } else {
                        if (fb.getPushErp() != 1) {
                            postDate.setVisibility(View.VISIBLE);
                        } else {
                            postDate.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            // The dialog starts at the next day and writes the choice to postTime, which submit
            // sends while the row is visible.
            postDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dateDialog = new DateDialog(SettleAccountActivity.this);
                    dateDialog.setDate(Utils.getDateNextDay());
                    dateDialog.setCallBack(new DateDialog.CallBack() {
                        @Override
                        public void invoke(String date, Dialog dialog) {
                            postTime.setText(date);
                            dialog.dismiss();
                        }
                    });
                    dateDialog.show();
                }
            });

            rlAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SettleAccountActivity.this, AddressActivity.class);
                    intent.putExtra("STATE", "1");
                    startActivityForResult(intent, 1);
                }
            });
            if (twoAddress != null) {
                itemName.setText(twoAddress.getInfo().getName());
                tvAddress.setText(twoAddress.getInfo().getMobile() + " " + twoAddress.getInfo().getPostcode() + " " + twoAddress.getCountry() + "\n" + twoAddress.getInfo().getCity() + " " + twoAddress.getInfo().getStreet() + " " + twoAddress.getInfo().getDoor_no());
            }

            add.addView(view);
            initDataMap(true);
        }

        if (fb.getFreightId() == 5) {
            // Without districts the method is still stored as freight 5 but only a message appears
            // and no pane is added.
            if (fb.getDistrictBeans() == null || fb.getDistrictBeans().size() <= 0) {
                toast("error");
            } else {
                addressState = true;
                initDataMap(false);
                View view = View.inflate(this, R.layout.item_pand_drps, null);
                TextView time = view.findViewById(R.id.time);
                TextView address = view.findViewById(R.id.address);
                RelativeLayout rlAddress = view.findViewById(R.id.rl_address);

                itemAddress = view.findViewById(R.id.tv_address);
                itemName = view.findViewById(R.id.tv_name);

                // Any received address is cleared, so the user must pick one that passes
                // isCanUser.
                if (twoAddress != null) {
                    twoAddress = null;
                    itemName.setText("");
                    itemAddress.setText("");
                }

                rlAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SettleAccountActivity.this, AddressActivity.class);
                        intent.putExtra("STATE", "1");
                        startActivityForResult(intent, 1);
                    }
                });

                add.addView(view);
                if (agencyId != null) {
                    agencyId = null;
                }
            }

        }

        if (fb.getFreightId() == 2) {
            addressState = true;
            initDataMap(false);
            View view = View.inflate(this, R.layout.item_pand_ckzt, null);
            TextView date = view.findViewById(R.id.tv_date);
            // Next day by default; spandTime below holds the same value, and submit sends it as
            // plan_send_time.
            date.setText(Utils.getDateNextDay());

            date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Offers the seven days from getDataList.
                    List<DateSelsctBean> lsts = getDataList();
                    if (lsts == null)
                        return;
                    DateSelectDialog dateSelectDialog = new DateSelectDialog(SettleAccountActivity.this, lsts);
                    dateSelectDialog.show();
                    dateSelectDialog.setType(1);
                    dateSelectDialog.selectTime(new DateSelectAdatper.SelectTime() {
                        @Override
                        public void getSelectTime(String time) {
                            spandTime = time;
                            date.setText(time);
                        }
                    });
                }
            });
            add.addView(view);
            spandTime = Utils.getDateNextDay();
            if (agencyId != null) {
                agencyId = null;
            }

            // The pane is hidden when any item is an advance item, though spandTime is still set.
            if (isAdvance()) view.setVisibility(View.GONE);

        }

        //daili
        if (fb.getFreightId() == 4) {
            // Choosing freight 4 sends no quote request; one is sent only after an agency address
            // is picked.
            View view = View.inflate(this, R.layout.item_pand_daili, null);
            RelativeLayout rlShd = view.findViewById(R.id.rl_shd);
            RelativeLayout rl_address = view.findViewById(R.id.rl_address);
            TextView tvAddress = view.findViewById(R.id.tv_address);
            TextView tvShd = view.findViewById(R.id.tv_shd);
            rlShd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    freightDialog2 = new Freight2Dialog(SettleAccountActivity.this, fb.getAgency()) {
                        @Override
                        public void setClick(AgencyBean agencyBean2) {
                            SettleAccountActivity.this.agencyBean = agencyBean2;
                            agencyId = null;
                            // A rate of 100 puts no limit on coupons. For a lower rate, the agency
                            // is refused while a shop-1 coupon is in use (see isCu), and none stays
                            // chosen. Choosing a new agency resets the address and its label,
                            // because its addresses differ.
                            if (agencyBean2.getRate() == 100) {
                                tvShd.setText(agencyBean2.getCnName());
                            } else {
                                if (isCu()) {
                                    Toast.makeText(mContext, mContext.getString(R.string.tssy), Toast.LENGTH_SHORT).show();
                                    SettleAccountActivity.this.agencyBean = null;
                                    tvShd.setText(mContext.getString(R.string.qxz));
                                    tvAddress.setText(mContext.getString(R.string.qxz));
                                    freightDialog2.dismiss();
                                    return;
                                } else {
                                    tvShd.setText(agencyBean2.getCnName() + "(" + agencyBean2.getRate() + "%)");
                                }
                            }
                            tvAddress.setText(mContext.getString(R.string.qxz));
                            freightDialog2.dismiss();
                        }
                    };
                    freightDialog2.show();
                }
            });

            rl_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An agency counts as chosen only while its label differs from the placeholder
                    // text.
                    if (tvShd.getText().toString().equals(getResString(R.string.qxz))) {
                        toast(getResString(R.string.qxzshd));
                        return;
                    }
                    // Lists the chosen agency's addresses; a pick stores agencyId, shows country,
                    // city, street and door number, and requests a quote with addressState true.
                    dialog3 = new Freight3Dialog(SettleAccountActivity.this, agencyBean.getAddress()) {
                        @Override
                        public void setClick(AgencyBean.AddressBean agencyBean2) {
                            agencyId = agencyBean2;
                            tvAddress.setText(agencyId.getCountry() + " " + agencyId.getCity() + " " + agencyId.getStreet() + " " + agencyId.getDoorNo());
                            dialog3.dismiss();

                            addressState = true;
                            initDataMap(false);
                        }
                    };
                    dialog3.show();
                }
            });
            add.addView(view);
        }
    }


    private List<DateSelsctBean> getDataList() {
        List<DateSelsctBean> dateSelsctBeans = new ArrayList<>();
        // i runs from 1 to 7, so the list covers tomorrow through seven days ahead; a new Calendar
        // each pass counts from now, and Calendar carries month and year rollover.
        for (int i = 1; i < 8; i++) {

            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_MONTH, i);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String pastDate = sdf.format(cal.getTime());

            DateSelsctBean bean = new DateSelsctBean();
            bean.setDate(pastDate);
            bean.setExcess(0);
            dateSelsctBeans.add(bean);
        }
        return dateSelsctBeans;
    }

    @Override
    public void initCoupon(CouponBean couponbean) {
        // Rebuilds the map with shop[i] keys instead of order[i], adds a coupon key only when
        // non-empty, and posts through getOrdersData.
        map.clear();
        for (int i = 0; i < MyApplication.getInstance().getMap().size(); i++) {
            UseCoupon coupon = MyApplication.getInstance().getMap().get(i);
            map.put("shop[" + i + "][shop_id]", coupon.getShopId());
            map.put("shop[" + i + "][car_ids]", coupon.getCarId());
            if (coupon.getCoupon().length() > 0)
                map.put("shop[" + i + "][coupon]", coupon.getCoupon());
        }
        mPresenter.getOrdersData(map);
    }

    @Override
    public void onSubmitSuccess(SnBean bean) {
        if (bean == null) {
            toast("sn is null");
            return;
        }
        // A total of 0 or less means nothing to pay, so the order status screen opens directly.
        if (goodInvoiceBean.getPaymentFee() <= 0) {
            toast(getResString(R.string.zfcg) + "");
            Intent intent = new Intent(SettleAccountActivity.this, OrderStatActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        // Otherwise the payment preview gets the gather id, the order number and the total; both
        // paths close this screen.
        Intent intent = new Intent(SettleAccountActivity.this, OrderPreviewActivity.class);
        intent.putExtra("params_orderid", String.valueOf(bean.getGatherId()));
        intent.putExtra("params_ordersn", String.valueOf(bean.getOrderSn()));
        intent.putExtra("price", "" + goodInvoiceBean.getPaymentFee());
        startActivity(intent);
        finish();
    }

    @Override
    public void finishOrder() {
        // Clearing cdKey keeps the next quote from treating the code as accepted.
        etDui.setText("");
        cdKey = "";
    }

    @Override
    public void toastDate(List<String> lst) {
        // Without the advance settings the server's list is ignored.
        if (advanceTimeBean == null)
            return;
        if (lst == null) {
            toast(getString(R.string.no_line));
        } else {
            AgreeDialog agreeDialog = new AgreeDialog(this, advanceTimeBean, lst);
            agreeDialog.show();
            agreeDialog.getAgree(new AgreeDialog.SetAgree() {
                @Override
                public void setAgreeTime(String date) {
                    toast(date);
                    // submit with a date skips the advance lookup and sends the date as
                    // plan_send_time.
                    submit(date);
                }

                @Override
                public void cancel() {
                }
            });
        }
    }

    @Override
    public void setAgree(AdvanceTimeBean advanceTimeBean) {
        this.advanceTimeBean = advanceTimeBean;
    }

    @Override
    public void setSelectDate(List<DateSelsctBean> lst) {
        if (lst == null || lst.size() <= 0) {
            // The empty-list message depends on whether any item is of type 31.
            if (isYu()) {
                toast(getString(R.string.no_ss));
            } else {
                toast(getString(R.string.notime));
            }
            return;
        }

        DateSelectDialog dateSelectDialog = new DateSelectDialog(this, lst);
        dateSelectDialog.show();
        dateSelectDialog.selectTime(new DateSelectAdatper.SelectTime() {
            @Override
            public void getSelectTime(String time) {
                subscribeDate = time;//when you select subscribe time then do submit
                // subscribeDate is now non-empty, so this submit skips the date lookup.
                submit("");
            }
        });
    }

    private boolean isYu() {
        // True as soon as any item of any shop has type 31.
        for (GoodInvoiceBean.DataBean item : goodInvoiceBean.getData()) {
            for (GoodInvoiceBean.DataBean.ItemBean itemBean : item.getItem()) {
                if (itemBean.getType() == 31) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void setDateFail() {
        // Clearing the date lets the next submit ask the server again.
        subscribeDate = "";
    }

    private void initView() {
        etDui = findViewById(R.id.et_dui);
        dui = findViewById(R.id.dui);
        rLcash = (RelativeLayout) findViewById(R.id.rl_cash);
        tvSale = findViewById(R.id.tv_sale);
        bzdPrice = findViewById(R.id.bzd_price);
        yunfei = findViewById(R.id.yunfei);
        bzd = findViewById(R.id.bzd);
        head = findViewById(R.id.head);
        expressPrice = (TextView) findViewById(R.id.tv_express_price);
        scrollView = (ShopScrollView) findViewById(R.id.so);
        noteLength = (TextView) findViewById(R.id.tv_note);

        note = (EditText) findViewById(R.id.et_note);
        spandWay = (TextView) findViewById(R.id.tv_way);
        addressInvoice = (TextView) findViewById(R.id.tv_invoice_address);

        mRecyc = (RecyclerView) findViewById(R.id.recyc);
        price = (TextView) findViewById(R.id.tv_price);
        submit = (Button) findViewById(R.id.tv_submit);
        moreInvoice = (TextView) findViewById(R.id.tv_fpdz);
        imgInvoice = (ImageView) findViewById(R.id.iv_more_fp);
        submit.setOnClickListener(this);
        mRecyc.setLayoutManager(new LinearLayoutManager(this));
        mRecyc.setNestedScrollingEnabled(false);


        payWay = (RelativeLayout) findViewById(R.id.rl_way);
        payWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSend();
            }
        });
        add = (LinearLayout) findViewById(R.id.add);

        invoice = findViewById(R.id.rl_invoice);
        invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectInvoice();
            }
        });

        rLcash.setOnClickListener(this);

        note.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text over 150 characters is cut to 150; that setText fires afterTextChanged
                // again with 150 characters, so pasting 160 ends with the label "150/150".
                if (s.toString().length() > 150) {
                    note.setText(note.getText().toString().substring(0, 150));
                } else {
                    noteLength.setText(note.getText().toString().length() + "/150");
                }
            }
        });

        dui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field is ignored, and a freight must be chosen because the quote
                // request carries freight_id.
                if (!etDui.getText().toString().isEmpty()) {

                    if (freightId == 0) {
                        toast(getResString(R.string.qxzpsfs2));
                        return;
                    }

                    // Stores the code, and initDataMap sends it as cd_key; initOrders reports
                    // success and clears it.
                    cdKey = etDui.getText().toString();
                    initDataMap(false);
                }
            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_cash:
                // Voucher picker as request 3; result 6 returns a chosen voucher as JSON, result 7
                // clears it.
                Intent intent = new Intent(this, CardPackageActivity.class);
                intent.putExtra("cashSelect", 1);
                intent.putExtra("isShow", 2);
                startActivityForResult(intent, 3);
                break;
            case R.id.tv_submit:
                submit("");
                break;
        }
    }


    private void submit(String agreeTime) {
        // Every submit path starts here, including the resubmits from the date dialogs.
        if (freightId == 0) {
            toast(getResString(R.string.qxzpsfs2));
            return;
        }
        if (goodInvoiceBean == null)
            return;
        HashMap<String, String> maps = new HashMap<String, String>();
        List<GoodInvoiceBean.DataBean> data = goodInvoiceBean.getData();
        // Cart keys come from the last quote, not from the app-wide coupon list.
        for (int i = 0; i < data.size(); i++) {
            GoodInvoiceBean.DataBean bean = data.get(i);
            // Shops whose items are all type 29 are left out, yet index i still counts them, so
            // shop indexes can have gaps.
            if (!isAllZen(bean)) {
                for (int j = 0; j < bean.getItem().size(); j++) {
                    // Type-29 items are skipped but j keeps counting: item types 1, 29, 1 give
                    // cart[0] and cart[2].
                    if (bean.getItem().get(j).getType() != 29) {
                        maps.put("order[" + i + "][cart][" + j + "]", bean.getItem().get(j).getCarId() + "");
                    }
                }
                maps.put("order[" + i + "][shop_id]", bean.getShopId() + "");
                // With freight 4 a shop's coupon is not sent at all; shops without a coupon get an
                // empty coupon key.
                if (bean.getCoupon() != null) {
                    if (freightId != 4)
                        maps.put("order[" + i + "][coupon]", bean.getCoupon().getCouponValue());
                } else {
                    maps.put("order[" + i + "][coupon]", "");
                }
            }
        }

        // Freights 1, 3 and 5 need a received address.
        if (freightId == 1 || freightId == 3 || freightId == 5) {

            if (twoAddress == null) {
                toast(getResString(R.string.qxzshdz));
                return;
            }
        }
        // Freight 2 sends its pane date, while a date from the advance dialog is sent for any
        // freight.
        if (agreeTime.isEmpty()) {
            if (freightId == 2) maps.put("plan_send_time", spandTime);
        } else {
            maps.put("plan_send_time", agreeTime);
        }

        // Freight 4 needs both an agency and one of its addresses; agency_id carries that
        // address's id.
        if (freightId == 4) {
            if (agencyBean == null) {
                toast(getResString(R.string.qxzshd));
                return;
            } else if (agencyId == null) {
                toast(getResString(R.string.dlshdz));
                return;
            }
            maps.put("agency_id", agencyId.getId() + "");
        }

        // Freight 6 needs received, home-push and home-received addresses and a route; freight 7
        // below needs the same without the received address.
        if (freightId == 6) {

            if (twoAddress == null) {
                toast(getResString(R.string.szpjdz));
                return;
            } else if (homePushBean == null) {
                toast(getResString(R.string.qxzfjxx));
                return;
            } else if (homeReceivedBean == null) {
                toast(getResString(R.string.qxzsjxx));
                return;
            } else if (lineId == null) {
                toast(getResString(R.string.qxzxl));
                return;
            }

            maps.put("line_id", lineId);
        }

        if (freightId == 7) {

            if (homePushBean == null) {
                toast(getResString(R.string.qxzfjxx));
                return;
            } else if (homeReceivedBean == null) {
                toast(getResString(R.string.qxzsjxx));
                return;
            } else if (lineId == null) {
                toast(getResString(R.string.qxzxl));
                return;
            }

            maps.put("line_id", lineId);
        }

        // Every method needs an invoice address.
        if (invoiceAddressBean == null) {
            toast(getResString(R.string.qszfbdz));
            return;
        }

        if (cashBean != null) {
            maps.put("cash_id", cashBean.getId() + "");
        }
        maps.put("remark", note.getText().toString() + "");
        maps.put("source", "ANDROID");
        maps.put("freight_id", freightId + "");
        // Adds the address ids for the method; the checks above ensure the beans it reads are set.
        getAddressArray(maps, freightId);

        // fBean is set whenever freightId is non-zero. Advance goods with appointment 1 ask the
        // server via getAdvanceTime, whose answer reaches toastDate, then AgreeDialog, then
        // submit(date).
        boolean isSet = fBean.getAppointment() == 1;
        if (agreeTime.isEmpty() && isSet) {
            if (isAdvance()) {
                mPresenter.getAdvanceTime(maps);
                return;
            }
        }

        // With appointment 1, freights 1 and 6, and freight 3 with its date row hidden, fetch
        // selectable dates while none is chosen; setSelectDate stores the pick and resubmits.
        if (fBean.getAppointment() == 1) {
            if (freightId == 1 || freightId == 6) {
                if (subscribeDate.isEmpty() && !isAdvance()) {
                    mPresenter.getDate(maps);
                    return;
                }
            } else if (freightId == 3) {
                if (postDate.getVisibility() == View.GONE) {
                    if (subscribeDate.isEmpty() && !isAdvance()) {
                        mPresenter.getDate(maps);
                        return;
                    }
                }
            }
        }

        // Later puts replace earlier ones, so for freight 3 with its row visible the pane date
        // replaces any advance date.
        if (freightId == 1 || freightId == 6) {
            if (!subscribeDate.isEmpty()) {
                maps.put("plan_send_time", subscribeDate);
            }
        } else if (freightId == 3) {
            if (postDate.getVisibility() == View.VISIBLE) {
                maps.put("plan_send_time", postTime.getText().toString());
            } else if (!subscribeDate.isEmpty() && postDate.getVisibility() == View.GONE) {
                maps.put("plan_send_time", subscribeDate);
            }
        }

        // Posts the order; success arrives in onSubmitSuccess.
        mPresenter.submit(maps);
    }

    private boolean isAllZen(GoodInvoiceBean.DataBean bean) {
        // An empty item list also returns true, so such a shop is left out of the order.
        for (GoodInvoiceBean.DataBean.ItemBean item : bean.getItem()) {
            if (item.getType() != 29) {
                return false;
            }
        }
        return true;
    }

    private boolean isSuPai() {
        boolean yu = false;
        // Same result as isYu; the break leaves only the inner loop.
        for (GoodInvoiceBean.DataBean item : goodInvoiceBean.getData()) {
            for (GoodInvoiceBean.DataBean.ItemBean itemBean : item.getItem()) {
                if (itemBean.getType() == 31) {
                    yu = true;
                    break;
                }
            }
        }
        return yu;
    }

    private boolean isAdvance() {
        boolean isAd = false;
        for (GoodInvoiceBean.DataBean item : goodInvoiceBean.getData()) {
            for (GoodInvoiceBean.DataBean.ItemBean itemBean : item.getItem()) {
                // True if any item in any shop has the advance flag 1.
                if (itemBean.getAdvance() == 1) {
                    isAd = true;
                    break;
                }
            }
        }
        return isAd;
    }

    private void getAddressArray(HashMap<String, String> maps, int freightId) {
        // Freights 1, 3 and 5 send received and invoice ids; 2 sends invoice only; 4 sends the
        // agency's id as received; 6 sends all four; 7 sends home push, home received and invoice.
        if (freightId == 1 || freightId == 5 || freightId == 3) {
            maps.put("address[received]", twoAddress.getId() + "");
            maps.put("address[invoice]", invoiceAddressBean.getId() + "");
        }
        if (freightId == 2) {
            maps.put("address[invoice]", invoiceAddressBean.getId() + "");
        }
        if (freightId == 4) {
            maps.put("address[received]", agencyBean.getId() + "");
            maps.put("address[invoice]", invoiceAddressBean.getId() + "");
        }
        if (freightId == 6) {
            maps.put("address[home_push]", homePushBean.getId() + "");
            maps.put("address[home_received]", homeReceivedBean.getId() + "");
            maps.put("address[received]", twoAddress.getId() + "");
            maps.put("address[invoice]", invoiceAddressBean.getId() + "");
        }
        if (freightId == 7) {
            maps.put("address[home_push]", homePushBean.getId() + "");
            maps.put("address[home_received]", homeReceivedBean.getId() + "");
            maps.put("address[invoice]", invoiceAddressBean.getId() + "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult: " + requestCode + "==" + resultCode);

        if (requestCode == 3 && resultCode == 6) {
            // Voucher chosen: the label updates and a quote is requested with isLine true.
            cashBean = JSON.parseObject(data.getStringExtra("json"), CashBean.class);
            if (cashBean != null) {
                tvSale.setText(cashBean.getCoupon().getName()+"(-€"+cashBean.getCoupon().getMoney()+")");
                initDataMap(true);
            }
        }

        // Voucher cleared; the following initOrders resets the label unless the server applies a
        // voucher itself.
        if (requestCode == 3 && resultCode == 7) {
            cashBean = null;
            initDataMap(true);
        }

        // Received address for the freight-6 pane; it is only shown, with no new quote.
        if (requestCode == 334 && resultCode == 1) {
            data.getStringExtra("PICKID");
            NewAddressBean dataBean = JSONObject.parseObject(data.getStringExtra("ITEM"), NewAddressBean.class);
            if (dataBean == null) return;
            twoAddress = dataBean;
            pjRl.setVisibility(View.VISIBLE);
            pjAdd.setVisibility(View.GONE);
            pjName.setText(twoAddress.getInfo().getName());
            pjAddress.setText(twoAddress.getInfo().getMobile() + " " + twoAddress.getInfo().getPostcode() + " " + twoAddress.getCountry() + "\n" + twoAddress.getInfo().getCity() + " " + twoAddress.getInfo().getStreet() + " " + twoAddress.getInfo().getDoor_no());
        }

        // Home-push address for the freight 6 and 7 panes, shown without a new quote.
        if (requestCode == 335 && resultCode == 9) {
            data.getStringExtra("PICKID");
            NewAddressBean dataBean = JSONObject.parseObject(data.getStringExtra("ITEM"), NewAddressBean.class);
            if (dataBean == null) return;
            homePushBean = dataBean;
            fjRl.setVisibility(View.VISIBLE);
            fjAdd.setVisibility(View.GONE);
            fjName.setText(homePushBean.getInfo().getName());
            fjAddress.setText(homePushBean.getInfo().getMobile() + " " + homePushBean.getInfo().getPostcode() + " " + homePushBean.getCountry() + "\n" + homePushBean.getInfo().getCity() + " " + homePushBean.getInfo().getStreet() + " " + homePushBean.getInfo().getDoor_no());
        }

        // Home-received address, shown the same way as in the freight 6 and 7 panes.
        if (requestCode == 336 && resultCode == 10) {
            data.getStringExtra("PICKID");
            NewAddressBean dataBean = JSONObject.parseObject(data.getStringExtra("ITEM"), NewAddressBean.class);
            if (dataBean == null) return;
            homeReceivedBean = dataBean;
            sjRl.setVisibility(View.VISIBLE);
            sjAdd.setVisibility(View.GONE);
            sjName.setText(homeReceivedBean.getInfo().getName());
            sjAddress.setText(homeReceivedBean.getInfo().getProvinces() + "  " + homeReceivedBean.getInfo().getMobile().substring(2) + "\n" + homeReceivedBean.getInfo().getAddress());
        }

        // Request 1 is shared by the address, invoice and card pickers; the result code tells them
        // apart, and 1 is a received address.
        if (requestCode == 1 && resultCode == 1) {
            String intent = data.getStringExtra("PICKID");
            NewAddressBean dataBean = JSONObject.parseObject(data.getStringExtra("ITEM"), NewAddressBean.class);
            if (dataBean == null) return;
            // For freight 5 the first four postcode characters must fall in a district; a refused
            // address is not stored.
            if (freightId == 5) {
                if (!isCanUser(dataBean.getInfo().getPostcode().substring(0, 4))) {
                    toast(getString(R.string.bzfwn));
                    return;
                }
            }
            twoAddress = dataBean;
            // Labels change only when PICKID is present; both label sets are tried because setPand
            // may have inflated either pane.
            if (intent != null) {
                if (itemAddress != null) {
                    itemName.setText(twoAddress.getInfo().getName());
                    itemAddress.setText(twoAddress.getInfo().getMobile() + " " + twoAddress.getInfo().getPostcode() + " " + twoAddress.getCountry() + "\n" + twoAddress.getInfo().getCity() + " " + twoAddress.getInfo().getStreet() + " " + twoAddress.getInfo().getDoor_no());
                }
                if (tvAddress != null) {
                    itemName.setText(twoAddress.getInfo().getName());
                    tvAddress.setText(twoAddress.getInfo().getMobile() + " " + twoAddress.getInfo().getPostcode() + " " + twoAddress.getCountry() + "\n" + twoAddress.getInfo().getCity() + " " + twoAddress.getInfo().getStreet() + " " + twoAddress.getInfo().getDoor_no());
                }
            }
            // Requests a quote with isLine true so the refresh keeps this address.
            initDataMap(true);
        }

        // Invoice address is stored even without PICKID but shown only with it.
        if (requestCode == 1 && resultCode == 2) {
            String intent = data.getStringExtra("PICKID");
            NewAddressBean dataBean = JSONObject.parseObject(data.getStringExtra("ITEM"), NewAddressBean.class);
            if (dataBean == null) return;
            invoiceAddressBean = dataBean;
            if (intent != null) {
                initInvoice2(dataBean);
            }
        }
        // Result 3 from the card package saves the shop id and, when CODE is present, requests a
        // quote with addressState false.
        if (requestCode == 1 && resultCode == 3) {
            String intent = data.getStringExtra("CODE");
            shopId = data.getStringExtra("shopId");
            if (intent != null) {
                addressState = false;
                initDataMap(false);
            }
        }
        // Result 4 clears a shop's coupon in the app-wide list; if it was already empty nothing is
        // sent, and if no shop matched the quote is still requested.
        if (requestCode == 1 && resultCode == 4) {
            String shopId2 = data.getStringExtra("shopId");
            List<UseCoupon> maps = MyApplication.getInstance().getMap();
            if (maps.size() <= 0) return;
            for (UseCoupon coupon : maps) {
                if (coupon.getShopId().equals(shopId2)) {
                    if (coupon.getCoupon().isEmpty()) return;
                    coupon.setCoupon("");
                    break;
                }
            }
            addressState = false;
            initDataMap(false);
        }
        // Route chosen: shows its name and fees, then requests a quote with line_id and isLine
        // true.
        if (requestCode == 8 && resultCode == 3) {
            lineId = data.getStringExtra("id");
            String yun = data.getStringExtra("yunfei");
            String sui = data.getStringExtra("suifei");
            String name = data.getStringExtra("name");
            lineName.setText(name);
            rlYun.setVisibility(View.VISIBLE);
            rlSui.setVisibility(View.VISIBLE);
            tvYun.setText("€" + yun);
            tvSui.setText("€" + sui);
            addressState = false;
            initDataMap(true);
        }

        //选择发送方式
        if (requestCode == 6 && resultCode == 6) {
            setPad(resultCode);
        }
        if (requestCode == 6 && resultCode == 7) {
            setPad(resultCode);
        }
        if (requestCode == 6 && resultCode == 1) {
            setPad(resultCode);
        }
        if (requestCode == 6 && resultCode == 2) {
            setPad(resultCode);
        }
        if (requestCode == 6 && resultCode == 4) {
            setPad(resultCode);
        }
        if (requestCode == 6 && resultCode == 5) {
            setPad(resultCode);
            twoAddress = null;
        }
        if (requestCode == 6 && resultCode == 3) {
            setPad(resultCode);
        }
    }

    private void setPad(int code) {
        // Takes the first freight whose id equals the code; with no match nothing changes.
        for (FreightBean fb : listFreight) {
            if (fb.getFreightId() == code) {
                setPand(fb);
                break;
            }
        }
    }

    private void initInvoice2(NewAddressBean dataBean) {
        // Same display as the non-null branch of initInvoice.
        imgInvoice.setVisibility(View.INVISIBLE);
        moreInvoice.setVisibility(View.INVISIBLE);
        addressInvoice.setText(dataBean.getInfo().getName() + "\n" + dataBean.getInfo().getMobile() + " " + dataBean.getInfo().getPostcode() + " " + dataBean.getCountry() + "\n" + dataBean.getInfo().getCity() + " " + dataBean.getInfo().getStreet() + " " + dataBean.getInfo().getDoor_no());
        invoiceString = dataBean.getInfo().getName() + "," + dataBean.getInfo().getMobile() + "," + dataBean.getCountry() + "," + dataBean.getInfo().getCity() + "," + dataBean.getInfo().getPostcode() + "," + dataBean.getInfo().getStreet() + "," + dataBean.getInfo().getDoor_no();
    }

    @Override
    public void selectCoupon(GoodInvoiceBean.DataBean bean, LinearLayout mLlCoupon) {

        // Coupon row tapped in the adapter; a delivery method must be chosen first.
        if (freightId == 0) {
            toast(getResString(R.string.qxzpsfs2));
            return;
        }
        if (agencyBean == null) {
            startCard(bean);
        } else {
            // An agency below 100% refuses coupons for shop 1, the same rule the agency dialog
            // applies through isCu.
            if (freightId == 4 && agencyBean.getRate() != 100 && bean.getShopId() == 1) {
                toast(getResString(R.string.tssy));
                return;
            } else {
                startCard(bean);
            }
        }
    }

    public void startCard(GoodInvoiceBean.DataBean bean) {
        Intent intent = new Intent(this, CardPackageActivity.class);
        intent.putExtra("isShow", 1);
        // Joins every item's cart id with a trailing comma, for example "11,12,"; request 1
        // returns results 3 or 4.
        String carId = "";
        for (GoodInvoiceBean.DataBean.ItemBean item : bean.getItem()) {
            carId += item.getCarId() + ",";
        }
        intent.putExtra("carId", carId);
        intent.putExtra("nomarPrice", bean.getNormalPrice() + "");
        intent.putExtra("shopId", bean.getShopId() + "");
        intent.putExtra("freight_id", freightId + "");
        startActivityForResult(intent, 1);
    }

    public void selectSend() {
        // Sends the intent-based initMap, not the current selections; the list arrives in
        // initSreight.
        mPresenter.getSreight3(initMap);
    }

    public boolean isCu() {
        boolean isUser = false;
        for (GoodInvoiceBean.DataBean item : goodInvoiceBean.getData()) {
            // True if shop 1 carries a coupon in the last quote.
            if (item.getCoupon() != null && item.getShopId() == 1) {
                isUser = true;
                break;
            }
        }
        return isUser;
    }

    public void selectInvoice() {
        Intent intent = new Intent(this, AddressActivity.class);
        // Request 1 with STATE "2" returns the invoice address as result 2.
        intent.putExtra("STATE", "2");//发票地址
        startActivityForResult(intent, 1);
    }

    @Override
    public void setAdress(String shopId2) {
        // Adapter callback; the pick returns as request 1, result 1 and fills twoAddress.
        meShop = shopId2;
        Intent intent = new Intent(this, AddressActivity.class);
        intent.putExtra("STATE", "1");
        startActivityForResult(intent, 1);
    }


    @Override
    public void initDataMap(boolean falg) {
        // Stores isLine for the coming initOrders, then rebuilds the map from the app-wide list;
        // entry "3" with "11,12" and coupon "X" gives order[0][shop_id]=3, two cart keys and
        // order[0][coupon]=X.
        isLine = falg;
        map.clear();
        for (int i = 0; i < MyApplication.getInstance().getMap().size(); i++) {
            UseCoupon coupon = MyApplication.getInstance().getMap().get(i);
            map.put("order[" + i + "][shop_id]", coupon.getShopId());
            String[] d = coupon.getCarId().split(",");
            for (int j = 0; j < d.length; j++) {
                map.put("order[" + i + "][cart][" + j + "]", d[j]);
            }
            if (coupon.getCoupon().length() > 0) {
                Log.i(TAG, "initDataMap: " + coupon.getCoupon());
                map.put("order[" + i + "][coupon]", coupon.getCoupon());
            }
        }
        // agency_id is sent only for freight 4 once an agency address is chosen, with the agency's
        // own id.
        if (freightId == 4 && agencyId != null)
            map.put("agency_id", agencyBean.getId() + "");
        if (lineId != null && lineId.length() > 0)
            map.put("line_id", lineId);
        // freight_id is always present, and empty before any method is chosen.
        map.put("freight_id", psendId);
        if (cashBean != null)
            map.put("cash_id", cashBean.getId() + "");
        // cd_key is read from the current field, trimmed, rather than from cdKey.
        if (!cdKey.isEmpty())
            map.put("cd_key", etDui.getText().toString().trim());
        // The answer arrives in initOrders.
        mPresenter.getOrdersData3(map);
    }

    @Override
    public void toActivity(){

    }



    public String getPriceLength(String price) {
        // Pads the text with zeros and rounds to two places; setScale mode 4 is
        // BigDecimal.ROUND_HALF_UP, so "7" gives 7.00, "12.345" gives 12.35 and "1.004" gives
        // 1.00.
        if (price.contains("."))
            price += "000";
        else
            price += ".000";
        BigDecimal d2 = new BigDecimal(price);
        d2 = d2.setScale(2, 4);
        return "" + d2;
    }
}
