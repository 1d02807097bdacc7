/*
 * Lets the user add or edit one address record, driven by two intent extras. STATE is "0" to add
 * or "1" to edit, and ticketAddress selects the address kind: 1, 3, 5 and 9 take the plain address
 * path, while 2 and 4 take the company path with firm fields. onCreate runs initView, initData and
 * initName in that order, then sets the title and the company row's visibility; in edit mode the
 * record arrives as JSON in DATA. The countryLocation preference chooses between the 0031 layout,
 * where street and city come back from the presenter after postcode and house number are entered,
 * and the manual layout used for other prefixes. updateSave validates the form, builds the request
 * with getMap and hands it to the presenter, which answers through the View callbacks below;
 * several of these finish the activity on success.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.contract.acitivity.AddressApdateActivitvyContract;
import nl.dalranor.app.mall.model.bean.AddressBean;
import nl.dalranor.app.mall.model.bean.PickupAddressBean;
import nl.dalranor.app.mall.model.fastBean.NewAddressBean;
import nl.dalranor.app.mall.presenter.activity.AddressApdateActivitvyPresenter;
import nl.dalranor.app.mall.utils.PreferencesUtils;

/**
 * Acts as its own click listener for the save buttons, and the presenter reports results back
 * through the View methods it implements.
 */
public class AddressApdateActivity extends BaseActivity implements AddressApdateActivitvyContract.View, View.OnClickListener {


    /**
     * Created first in onCreate, because the house-number watcher and updateSave both call into
     * it.
     */
    public AddressApdateActivitvyPresenter presenter;
    private static final String TAG = "AddressApdateActivity";
    private Button mBtSave;
    private Switch mSwitch;
    private EditText mEtReceiver;
    private EditText mEtMobile;
    private EditText mEtPasecode;
    private EditText mEtHousecode;
    private TextView mTvJiedao;
    private TextView mTvCity;
    private EditText mEtCorpName;
    private EditText mEtCorpCode;
    private EditText mEtVatCode;
    private LinearLayout mLlCorp;
    private Switch mSwitcCorp;
    private View mViewGrop;
    private RelativeLayout firm;
    private RelativeLayout mRlStreet;
    private AddressBean.DataBean item;
    private TextView tvName;
    /**
     * Either "0" (add) or "1" (edit), always compared with equals; initView shows bt_save for "0"
     * and update_save otherwise.
     */
    private String state;
    /**
     * Parsed from the DATA extra and null when no JSON was passed; in edit mode its id addresses
     * the record being changed.
     */
    private NewAddressBean newAddressBean;
    /**
     * Address kind from the ticketAddress extra; onCreate, initName, initData and updateSave
     * branch on the values 1, 2, 3, 4, 5 and 9.
     */
    private String addressInfo;
    /**
     * Country prefix read from the countryLocation preference at the end of initView; the
     * house-number watcher and the postcode and street checks in updateSave read it.
     */
    private String code;
    /**
     * Shows the dialing prefix; getMap sends its text and prepends it to the mobile, and
     * updateSave rejects it while it still equals the qxzqh prompt.
     */
    private TextView areaCode;
    private boolean one = true;
    /**
     * Chosen prefix; only the postcode click handler reads it, to warn while it is empty.
     */
    private String quhao = "";
    private TextView tisi;
    private Button mUpdateSave;

    /**
     * inCity and inStreet are the manual inputs used for any prefix other than 0031; initView
     * shows either nlAddress or otherAddress depending on the prefix.
     */
    private EditText inCity;
    private EditText inStreet;
    private LinearLayout otherAddress;
    private LinearLayout nlAddress;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_apdate);
        presenter = new AddressApdateActivitvyPresenter(this);
        Intent in = getIntent();
        // STATE and ticketAddress must both be present, since every branch below calls equals on
        // them.
        state = in.getStringExtra("STATE");
        String newAddressBeans = in.getStringExtra("DATA");
        addressInfo = in.getStringExtra("ticketAddress");
        // A null DATA string gives a null bean, which initData treats as nothing to prefill.
        newAddressBean = JSONObject.parseObject(newAddressBeans, NewAddressBean.class);
        Log.i(TAG, "onCreate: " + state + "====" + addressInfo);
        // Order matters: initView binds the views and sets the code field that initData and the
        // watcher depend on, and initName only relabels views that already exist.
        initView();
        initData();
        initName();

        // Each state and kind pair matches at most one of these checks, so the title is set once,
        // and unlisted pairs get no title. Adding kind 3 also presets the prefix to 0031,
        // overriding the value initView took from the preference.
        if (state.equals("0") && addressInfo.equals("3")) {
            initTitle(getResString(R.string.tjshdz));
            areaCode.setText("0031");
            quhao = "0031";
        }
        if (state.equals("0") && addressInfo.equals("5")) {
            initTitle(getResString(R.string.wdfjdz));
        }
        if (state.equals("0") && addressInfo.equals("9")) {
            initTitle(getResString(R.string.wdfjdz));
        }

        if (state.equals("1") && addressInfo.equals("5")) {
            initTitle(getResString(R.string.wdfjdz));
        }
        if (state.equals("1") && addressInfo.equals("9")) {
            initTitle(getResString(R.string.wdfjdz));
        }
        if (state.equals("0") && addressInfo.equals("1")) {
            initTitle(getResString(R.string.tjshdz));
        }

        if (state.equals("1") && addressInfo.equals("1")) {
            initTitle(getResString(R.string.bjshdz));

        }
        if (state.equals("1") && addressInfo.equals("3")) {
            initTitle(getResString(R.string.bjshdz));

        }
        if (state.equals("0") && addressInfo.equals("4")) {
            initTitle(getResString(R.string.tjfpdz));
        }
        if (state.equals("0") && addressInfo.equals("2")) {
            initTitle(getResString(R.string.tjfpdz));
        }
        if (state.equals("1") && addressInfo.equals("4")) {
            initTitle(getResString(R.string.bjfpdz));

        }
        if (state.equals("1") && addressInfo.equals("2")) {
            initTitle(getResString(R.string.bjfpdz));

        }


        //公司选项
        if (state.equals("1") && addressInfo.equals("4")) {
            // Edit mode for kinds 4 and 2 shows the company row again, because initView shows it
            // only in add mode.
            firm.setVisibility(View.VISIBLE);
        }
        //公司
        if (state.equals("1") && addressInfo.equals("2")) {
            firm.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Swaps the name label to fjr and the hint to qsrfjr when adding kind 5 or 9 or editing kind 5
     * or 1; every other pair keeps the layout's default label.
     */
    private void initName() {
        if (state.equals("0") && addressInfo.equals("5")) { //增加发件地址
            setName();
        }

        if (state.equals("1") && addressInfo.equals("5")) { //修改发件地址
            setName();
        }

        if (state.equals("0") && addressInfo.equals("9")) { //寄件地址
            setName();
        }

        if (state.equals("1") && addressInfo.equals("1")) { //收件地址
            setName();
        }
    }

    private void setName() {
        tvName.setText(getResString(R.string.fjr));
        mEtReceiver.setHint(getResString(R.string.qsrfjr));
    }

    /**
     * Prefills the form from newAddressBean. The postcode is set before the house number, so the
     * setText on the house number fires the watcher with both fields filled and can start a street
     * lookup.
     */
    private void initData() {
        if (newAddressBean == null) return;
        if (state.equals("1")) { //回显部分
            // A missing mobile returns here. That also skips the company prefill and the second
            // switch listener below, leaving initView's listener in place.
            if (newAddressBean.getInfo().getMobile() == null) {
                toast("mobile error");
                return;
            } else {

                mEtReceiver.setText(newAddressBean.getInfo().getName());
                if (mEtMobile != null && newAddressBean.getInfo().getMobile() != null) {

                    if (newAddressBean.getInfo().getAreaCode() != null) {
                        // The stored mobile carries its prefix, as getMap builds it. With area
                        // code "0031" and mobile "0031612345678" the field shows "612345678".
                        // Without a stored area code the first four characters are taken as the
                        // prefix, so the mobile must be at least four characters long.
                        mEtMobile.setText(newAddressBean.getInfo().getMobile().substring(newAddressBean.getInfo().getAreaCode().length()));
                    } else {
                        mEtMobile.setText(newAddressBean.getInfo().getMobile().substring(4));

                    }
                }
                mEtPasecode.setText(newAddressBean.getInfo().getPostcode());
                mEtHousecode.setText(newAddressBean.getInfo().getDoor_no());
                mTvJiedao.setText(newAddressBean.getInfo().getStreet());
                mTvCity.setText(newAddressBean.getInfo().getCity());

                // Only a default value of exactly 1 turns the switch on.
                if (newAddressBean.getDefaultX() == 1) {
                    mSwitch.setChecked(true);
                } else {
                    mSwitch.setChecked(false);
                }
                // The preference, not the bean, decides the layout. A prefix containing 0031 keeps
                // the lookup fields; any other prefix fills the manual inputs. quhao becomes 0049
                // for every prefix other than 0031 and 0032.
                String countryLocation = PreferencesUtils.getString(this, "countryLocation", "0031");

                if (countryLocation.contains("0031")) {
                    quhao = "0031";
                    nlAddress.setVisibility(View.VISIBLE);
                    otherAddress.setVisibility(View.GONE);
                } else if (countryLocation.contains("0032")) {
                    quhao = "0032";
                    nlAddress.setVisibility(View.GONE);
                    otherAddress.setVisibility(View.VISIBLE);

                    inStreet.setText(newAddressBean.getInfo().getStreet());
                    inCity.setText(newAddressBean.getInfo().getCity());
                } else {
                    quhao = "0049";
                    nlAddress.setVisibility(View.GONE);
                    otherAddress.setVisibility(View.VISIBLE);

                    inStreet.setText(newAddressBean.getInfo().getStreet());
                    inCity.setText(newAddressBean.getInfo().getCity());
                }

                // Shows the stored area code, or the mobile's first four characters when none was
                // stored; this matches the split above.
                areaCode.setText(newAddressBean.getInfo().getAreaCode() == null ?
                        newAddressBean.getInfo().getMobile().substring(0, 4)
                        : newAddressBean
                        .getInfo()
                        .getAreaCode());
            }
        }

        if (item != null && (item.getFirm_kvk_code() != null && item.getFirm_kvk_code().length() > 0)) {
            firm.setVisibility(View.VISIBLE);
        }
        //回显公司//修改公司
        if (state.equals("1") && addressInfo.equals("2")) {
            // Editing kind 2 turns the switch on and fills the firm fields only when a non-empty
            // KvK code was stored.
            if (newAddressBean != null && newAddressBean.getInfo().getKvkCode() != null && newAddressBean.getInfo().getKvkCode().length() > 0) {
                NewAddressBean.InfoBean data1 = newAddressBean.getInfo();
                mLlCorp.setVisibility(View.VISIBLE);
                mViewGrop.setVisibility(View.VISIBLE);
                mSwitcCorp.setChecked(true);
                mEtCorpName.setText(data1.getFirmName());
                mEtCorpCode.setText(data1.getKvkCode());
                mEtVatCode.setText(data1.getVatCode());
                mViewGrop.setVisibility(View.VISIBLE);
            }
        }
        //添加公司
        if (addressInfo.equals("4") && state.equals("0")) {
            // Adding kind 4 still prefills the firm fields when the passed bean carries a KvK
            // code.
            if (newAddressBean != null && newAddressBean.getInfo().getKvkCode() != null && newAddressBean.getInfo().getKvkCode().length() > 0) {
                mLlCorp.setVisibility(View.VISIBLE);
                mViewGrop.setVisibility(View.VISIBLE);
                mSwitcCorp.setChecked(true);
                mEtCorpName.setText(newAddressBean.getInfo().getFirmName());
                mEtCorpCode.setText(newAddressBean.getInfo().getKvkCode());
                mEtVatCode.setText(newAddressBean.getInfo().getVatCode());
                mViewGrop.setVisibility(View.VISIBLE);
            }
        }


        if (addressInfo.equals("2") && state.equals("0")) {
            firm.setVisibility(View.VISIBLE);
        }
        //回显
        if (addressInfo.equals("4") && state.equals("1")) {
            // Editing kind 4 only checks for a non-null KvK code, so an empty code opens the block
            // here. The final check below then switches it off again.
            if (newAddressBean.getInfo() != null && newAddressBean.getInfo().getKvkCode() != null) {
                firm.setVisibility(View.VISIBLE);
                mLlCorp.setVisibility(View.VISIBLE);
                mViewGrop.setVisibility(View.VISIBLE);
                mSwitcCorp.setChecked(true);
                mEtCorpName.setText(newAddressBean.getInfo().getFirmName());
                mEtCorpCode.setText(newAddressBean.getInfo().getKvkCode());
                mEtVatCode.setText(newAddressBean.getInfo().getVatCode());
                mViewGrop.setVisibility(View.VISIBLE);

            }
        }

        if (addressInfo.equals("2") && state.equals("1")) {
            if (item != null && !(item.getFirm_kvk_code().length() <= 0)) {
                firm.setVisibility(View.VISIBLE);
                mLlCorp.setVisibility(View.VISIBLE);
                mViewGrop.setVisibility(View.VISIBLE);
                mSwitcCorp.setChecked(true);
                mEtCorpName.setText(item.getFullname());
                mEtCorpCode.setText(item.getFirm_kvk_code());
                mEtVatCode.setText(item.getFirm_vat_code());
                mViewGrop.setVisibility(View.VISIBLE);
            }
        }

        // Replaces initView's listener, which toggled only mLlCorp; from here on the switch shows
        // and hides both mLlCorp and mViewGrop. The setChecked calls above ran before this
        // listener existed, which is why they set both visibilities directly.
        mSwitcCorp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mLlCorp.setVisibility(View.VISIBLE);
                    mViewGrop.setVisibility(View.VISIBLE);
                } else {
                    mLlCorp.setVisibility(View.GONE);
                    mViewGrop.setVisibility(View.GONE);
                }
            }
        });
        // Final sync of the switch with the KvK code. An empty code turns it off and hides the
        // block through the listener just set, a non-empty code turns it on, and a null code
        // leaves it unchanged. setChecked notifies the listener only when the state actually
        // changes.
        if (newAddressBean != null) {
            if (newAddressBean.getInfo().getKvkCode() != null) {
                if (newAddressBean.getInfo().getKvkCode().isEmpty()) {
                    mSwitcCorp.setChecked(false);
                } else {
                    mSwitcCorp.setChecked(true);
                }

            }
        }
    }

    /**
     * Builds a new navigation bar with the given title on each call; onCreate calls it at most
     * once.
     */
    protected void initTitle(String data) {
        new DefaultNavigationBar.Builder(this).setTitle(data).builder();
    }

    /**
     * Binds the views and wires the listeners. Several inputs register this activity as their
     * click listener, but onClick ignores their ids.
     */
    private void initView() {
        inCity = (EditText) findViewById(R.id.in_city);
        inStreet = (EditText) findViewById(R.id.in_street);
        otherAddress = (LinearLayout) findViewById(R.id.address_other);
        nlAddress = (LinearLayout) findViewById(R.id.address_nl);

        tvName = (TextView) findViewById(R.id.tv_name);
        tisi = (TextView) findViewById(R.id.tisi);
        mBtSave = (Button) findViewById(R.id.bt_save);
        mUpdateSave = (Button) findViewById(R.id.update_save);
        mSwitch = (Switch) findViewById(R.id.switc);
        mBtSave.setOnClickListener(this);

        mUpdateSave.setOnClickListener(this);
        mEtReceiver = (EditText) findViewById(R.id.et_receiver);
        mEtReceiver.setOnClickListener(this);
        mEtMobile = (EditText) findViewById(R.id.et_mobile);
        mEtMobile.setOnClickListener(this);
        mEtPasecode = (EditText) findViewById(R.id.et_pasecode);
        mEtPasecode.setOnClickListener(this);
        mEtHousecode = (EditText) findViewById(R.id.et_housecode);
        mEtHousecode.setOnClickListener(this);
        mTvJiedao = (TextView) findViewById(R.id.tv_jiedao);
        mTvJiedao.setOnClickListener(this);
        mTvCity = (TextView) findViewById(R.id.tv_city);
        mTvCity.setOnClickListener(this);
        firm = (RelativeLayout) findViewById(R.id.rl_firm);
        mRlStreet = (RelativeLayout) findViewById(R.id.rl_street);
        mRlStreet.setOnClickListener(this);
        mEtCorpName = (EditText) findViewById(R.id.et_corp_name);
        mEtCorpName.setOnClickListener(this);
        mEtCorpCode = (EditText) findViewById(R.id.et_corp_code);
        mEtCorpCode.setOnClickListener(this);
        mEtVatCode = (EditText) findViewById(R.id.et_vat_code);
        mEtVatCode.setOnClickListener(this);
        mSwitcCorp = (Switch) findViewById(R.id.switc_corp);
        mSwitcCorp.setOnClickListener(this);
        mLlCorp = (LinearLayout) findViewById(R.id.ll_corp);
        mLlCorp.setOnClickListener(this);
        mViewGrop = (View) findViewById(R.id.view_grop);
        mViewGrop.setOnClickListener(this);
        areaCode = (TextView) findViewById(R.id.areacode);

        // Opens the area code picker with request code 4; onActivityResult accepts only that
        // request combined with result 77.
        areaCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddressApdateActivity.this, AreaCodeActivity.class);
                startActivityForResult(intent, 4);
            }
        });

        // Each house-number edit asks the presenter for the street when both postcode and house
        // number are filled and the prefix is 0031; the answer arrives in showStreed. If either
        // field is empty, the qsryb toast appears on every edit, including when the user clears
        // the field.
        mEtHousecode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mEtPasecode.getText().toString().trim().length() > 0 && mEtHousecode.getText().toString().length() > 0) {
                    // code is assigned at the end of this method, but the watcher fires only on
                    // later text changes, so code is set by then.
                    if (code.equals("0031")) {
                        presenter.getStreet(mEtHousecode.getText().toString(), mEtPasecode.getText().toString());
                    }

                } else {
                    toast(getString(R.string.qsryb));
                }
            }
        });
        // Shows the company row only when adding kind 4 or 2; onCreate shows it again in edit mode
        // for the same kinds.
        if ((addressInfo.equals("4") && state.equals("0"))) {
            firm.setVisibility(View.VISIBLE);
        } else if (addressInfo.equals("2") && state.equals("0")) {
            firm.setVisibility(View.VISIBLE);
        } else {
            firm.setVisibility(View.GONE);
        }

        if (state.equals("0")) {
            mUpdateSave.setVisibility(View.GONE);
            mBtSave.setVisibility(View.VISIBLE);
        } else {
            mUpdateSave.setVisibility(View.VISIBLE);
            mBtSave.setVisibility(View.GONE);
        }
        // Interim listener that toggles only mLlCorp; initData replaces it unless it returns early
        // because the mobile is missing.
        mSwitcCorp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mLlCorp.setVisibility(View.VISIBLE);
                } else {
                    mLlCorp.setVisibility(View.GONE);
                }
            }
        });

        // Replaces the click listener registered on the postcode field above; it only warns while
        // no prefix has been chosen.
        mEtPasecode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (quhao.isEmpty()) {
                    toast(getString(R.string.qxzqh));
                }
            }
        });
        // The prefix defaults to 0031 when the preference is unset. 0031 shows nlAddress; every
        // other prefix shows otherAddress.
        code = PreferencesUtils.getString(this, "countryLocation", "0031");
        quhao = code;
        if (code.equals("0031")) {
            nlAddress.setVisibility(View.VISIBLE);
            otherAddress.setVisibility(View.GONE);
        } else {
            nlAddress.setVisibility(View.GONE);
            otherAddress.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View view) {
        // bt_save adds and update_save edits. bt_remove deletes, passing the bean's id as both
        // arguments.
        switch (view.getId()) {
            case R.id.bt_save:
                updateSave(1);
                break;
            case R.id.update_save:
                updateSave(2);
                break;


            case R.id.bt_remove:
                presenter.deleteAddress(newAddressBean.getId() + "", newAddressBean.getId() + "");
                break;
        }
    }

    //type 1 表示添加  2表示修改
    private void updateSave(int type) {
        //公司保存
        if (mLlCorp.getVisibility() == View.VISIBLE) {
            // Firm fields are required only while the company block is visible, and the switch
            // listeners keep that visibility in step with the switch. All checks stop at the first
            // failure, so only one toast appears.
            if (mEtCorpName.getText().toString().length() <= 0) {
                toast(getString(R.string.qsrgs));
                return;
            }
            if (mEtCorpCode.getText().toString().length() <= 0) {
                toast(getString(R.string.qsrshh));
                return;
            }
            if (mEtVatCode.getText().toString().length() <= 0) {
                toast(getString(R.string.qsrkat));
                return;
            }
        }
        //保存
        if (mEtReceiver.getText().toString().length() <= 0) {
            toast(getString(R.string.qsrshr));
            return;
        }
        if (mEtMobile.getText().toString().length() <= 0) {
            toast(getString(R.string.qsrlx));
            return;
        }
        if (mEtPasecode.getText().toString().length() <= 0) {
            toast(getString(R.string.qsryb2));
            return;
        }

        // Postcode length is enforced for two prefixes: 0032 needs exactly 4 trimmed characters
        // (for example "1000") and 0049 needs exactly 5; any other prefix only needs a non-empty
        // value.
        if (code.equals("0032") && mEtPasecode.getText().toString().trim().length() != 4) {
            toast(getString(R.string.blsph));
            return;
        }
        if (code.equals("0049") && mEtPasecode.getText().toString().trim().length() != 5) {
            toast(getString(R.string.dgbh));
            return;
        }
        if (mEtHousecode.getText().toString().length() <= 0) {
            toast(getString(R.string.qsrmp));
            return;
        }

        // The 0031 layout requires the looked-up street text; other prefixes require both manual
        // city and street, checked after trimming.
        if (code.equals("0031")) {
            if (mTvJiedao.getText().toString().length() <= 0) {
                toast(getString(R.string.qsrjd));
                return;
            }

        } else {
            if (inCity.getText().toString().trim().isEmpty()) {
                toast(getString(R.string.qsrcs));
                return;
            }

            if (inStreet.getText().toString().trim().isEmpty()) {
                toast(getString(R.string.qsrjd));
                return;
            }
        }
        // If the area code text still equals the qxzqh prompt, no prefix was picked.
        if (areaCode.getText().equals(getString(R.string.qxzqh))) {
            toast(getString(R.string.qxzqh));
            return;
        }
        boolean index = mSwitch.isChecked();
        boolean b = mSwitcCorp.isChecked();
        //收件地址与寄件地址开关 2公司 3收件地址  5 发件地址 9 寄件接口
        String code = PreferencesUtils.getString(this, "countryLocation", "0031");

        //收件地址 寄件地址处理
        if (addressInfo.equals("3") || addressInfo.equals("1") || addressInfo.equals("5") || addressInfo.equals("9")) {
            // Adding kind 5 or 9 goes to addPandinfo with type 3 and returns, so the later add
            // branch only sees kinds 3 and 1.
            if (state.equals("0")) { //添加
                if (addressInfo.equals("5")) {
                    showHomeProgress();
                    Map<String, String> mapData = getMap();
                    mapData.put("type", "3");
                    presenter.addPandinfo(mapData);
                    return;
                }
                if (addressInfo.equals("9")) {
                    showHomeProgress();
                    Map<String, String> mapData = getMap();
                    mapData.put("type", "3");
                    presenter.addPandinfo(mapData);
                    return;
                }
            }
            // Edit sends the bean's id with type 3 for kinds 5 and 9, and type 1 for kinds 1 and
            // 3.
            if (state.equals("1")) { //修改
                showHomeProgress();
                Map<String, String> mapData = getMap();
                if (addressInfo.equals("5") || addressInfo.equals("9")) {
                    mapData.put("type", "3");
                } else {
                    mapData.put("type", "1");
                }
                presenter.apdateAdderssTwo(newAddressBean.getId() + "", mapData);

            }
            // In add mode only kinds 3 and 1 reach this point, so str is "1" here and the request
            // goes to addAddress.
            if (state.equals("0")) {
                String  str;
                str = addressInfo.equals("9")?"3":"1";

                showHomeProgress();
                Map<String, String> mapData = getMap();
                mapData.put("type", str);
                presenter.addAddress(mapData);
            }
        }
        //公司 和 收件地址
        if (addressInfo.equals("4") || addressInfo.equals("2")) {
            // Company kinds always send type 2. In edit mode the firm keys are always sent:
            // trimmed values when the switch is on, empty strings when it is off.
            if (state.equals("1")) { //修改
                showHomeProgress();
                Map<String, String> mapdata = getMap();
                //只有在公司时才进行修改字段
                mapdata.put("type", "2");
                //开关选中

                if (mSwitcCorp.isChecked()) {
                    mapdata.put("info[firm_name]", mEtCorpName.getText().toString().trim());
                    mapdata.put("info[firm_kvk_code]", mEtCorpCode.getText().toString().trim());
                    mapdata.put("info[firm_vat_code]", mEtVatCode.getText().toString().trim());
                } else {
                    //空
                    mapdata.put("info[firm_name]", "");
                    mapdata.put("info[firm_kvk_code]", "");
                    mapdata.put("info[firm_vat_code]", "");
                }
                presenter.apdateAdderssTwo(newAddressBean.getId() + "", mapdata);
            }
            // In add mode the firm keys are sent untrimmed, and only when the switch is on; the
            // request goes to addInvoice.
            if (state.equals("0")) { //添加
                showHomeProgress();
                Map<String, String> mapData = getMap();
                //只有在公司时才进行修改字段
                mapData.put("type", "2");
                String corpCode = mEtCorpCode.getText().toString();
                //开关选中
                if (mSwitcCorp.isChecked()) {
                    mapData.put("info[firm_name]", mEtCorpName.getText().toString());
                    mapData.put("info[firm_kvk_code]", mEtCorpCode.getText().toString());
                    mapData.put("info[firm_vat_code]", mEtVatCode.getText().toString());
                }
                presenter.addInvoice(mapData);
            }
        }

    }

    /**
     * Prefix that getMap prepends to the mobile: the trimmed area code text, or 0031 when the view
     * is empty.
     */
    private String getEare() {
        if (!areaCode.getText().toString().isEmpty()) {
            return areaCode.getText().toString().trim();
        }
        return "0031";
    }

    @Override
    public void toActivity() {

    }

    @Override
    public void deleteState(Boolean is) {
        // Only a true result closes the screen; false leaves the form open.
        if (is) {
            this.finish();
        }

    }

    @Override
    public void showStreed(PickupAddressBean index, boolean is, String tips) {

        // Result of getStreet. A match hides mRlStreet and fills street and city. Otherwise
        // mRlStreet is shown, both fields are cleared with their hints restored, and a non-empty
        // tips string appears in tisi along with the qsrjdmp toast.
        if (is && index != null) {
            Log.i(TAG, "showStreed: " + index);
            mRlStreet.setVisibility(View.GONE);
            mTvJiedao.setText(index.getStreet());
            mTvCity.setText(index.getCity());
        } else {
            mRlStreet.setVisibility(View.VISIBLE);
            mTvJiedao.setText("");
            mTvCity.setText("");
            mTvCity.setHint(getString(R.string.qsrcs));
            mTvJiedao.setHint(getString(R.string.qsrjd));
            if (tips.length() > 0) {
                tisi.setText(tips);
            }
            if (tips.length() > 0) {
                toast(getString(R.string.qsrjdmp));
            }
        }
    }

    @Override
    public void showApdateAddress(boolean is) {
        // Edit result; only success closes the screen.
        if (is) {
            this.finish();
        }
    }

    @Override
    public void addPandinfoSuccess() {
        // Closes the screen unconditionally once addPandinfo reports success.
        finish();
    }

    public Map<String, String> getMap() {

        // Builds a new map on each call, so callers can add their own type and firm keys. The
        // country comes from the preference prefix: 0032 gives BE, 0044 gives UK, and an unlisted
        // prefix falls back to NL.
        String code = PreferencesUtils.getString(this, "countryLocation", "0031");
        String country = "NL";
        if (code.equals("0031")) {
            country = "NL";
        } else if (code.equals("0032")) {
            country = "BE";
        } else if (code.equals("0049")) {
            country = "DE";
        } else if (code.equals("0033")) {
            country = "FR";
        } else if (code.equals("0044")) {
            country = "UK";
        } else if (code.equals("00352")) {
            country = "LU";
        }

        Map<String, String> map = new HashMap<>();
        map.clear();
        map.put("country", country);
        // area_code is sent as displayed, untrimmed, while info[area_code] below is trimmed.
        map.put("area_code", areaCode.getText().toString());
        boolean is = mSwitch.isChecked();
        if (is) {
            map.put("default", "1");
        } else {
            map.put("default", "0");
        }
        map.put("info[name]", mEtReceiver.getText().toString().trim());

        // City and street come from the lookup fields for 0031 and from the manual inputs
        // otherwise, matching the layout that initView chose.
        if (code.equals("0031")) {
            map.put("info[city]", mTvCity.getText().toString());
            map.put("info[street]", mTvJiedao.getText().toString());
        } else {
            map.put("info[city]", inCity.getText().toString());
            map.put("info[street]", inStreet.getText().toString());
        }
        // The mobile is stored with its prefix: area code "0032" and input "470123456" give
        // "0032470123456", which initData splits again when editing.
        map.put("info[mobile]", getEare() + mEtMobile.getText().toString().trim());
        map.put("info[door_no]", mEtHousecode.getText().toString().trim());
        map.put("info[postcode]", mEtPasecode.getText().toString().trim());
        map.put("info[area_code]", areaCode.getText().toString().trim());
        return map;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 4 from the area code picker with result 77 is used. Its code extra replaces
        // the displayed prefix, but the code and quhao fields keep their values.
        if (requestCode != 4 || resultCode != 77) return;
        String code = data.getStringExtra("code");
        areaCode.setText(code);
    }
}
