/*
 * Changes the appointment for the record given by the "gather_id" extra. The "id" extra picks the
 * section: 1, 5 and 6 show the nle section (address from AddressActivity plus a time slot), 4
 * shows dlshd (agency address from getSpand plus a slot), and 2 shows ckzt (a date from
 * DateDialog). A slot is chosen by calling presenter.getExpressTime for the chosen address; the
 * result arrives in setTime, opens TimeDialog and returns through getTime, which fills newTime.
 * commit checks the section's inputs and sends presenter.updateExpressTime, or for id 6 with "dg"
 * 1 the comt request. updateExpress stores refresh flags, sets result 5 and closes.
 */
package nl.dalranor.app.mall.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.contract.acitivity.UpdateYueActivitvyContract;
import nl.dalranor.app.mall.model.bean.ExpressTimeBean;
import nl.dalranor.app.mall.model.bean.FreightBean;
import nl.dalranor.app.mall.model.fastBean.AgencyBean;
import nl.dalranor.app.mall.model.fastBean.NewAddressBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.request.CancelOrderRequest;
import nl.dalranor.app.mall.presenter.activity.UpdateYuePresenter;
import nl.dalranor.app.mall.utils.PreferencesUtils;
import nl.dalranor.app.mall.utils.Utils;
import nl.dalranor.app.mall.view.dialog.DateDialog;
import nl.dalranor.app.mall.view.dialog.Freight3Dialog;
import nl.dalranor.app.mall.view.dialog.TimeDialog;

public class UpdateYueActivity extends BaseActivity implements UpdateYueActivitvyContract.View, View.OnClickListener, TimeDialog.Time {

    private static final String TAG = "UpdateYueActivity";
    /**
     * Section selector from the intent, compared as a string with "1", "2", "4", "5" and "6".
     */
    private String id;
    private String gatherId;
    public UpdateYuePresenter presenter;
   protected LinearLayout ckzt;
    protected LinearLayout dlshd;

    /**
     * Address returned by AddressActivity, needed by sections 1, 5 and 6 before a time query or
     * commit.
     */
    private NewAddressBean shouAddress = null;
    protected LinearLayout nle;
    private TimeDialog timeDialog;
    protected TextView nleAddress;
    protected TextView nleTime;
    protected RelativeLayout nleRl;
    protected RelativeLayout rlTime;
    /**
     * First 10 characters of the chosen slot, sent on commit for sections 1, 4, 5 and 6.
     */
    private String newTime = "";
    /**
     * Agency matched in setSpand; setAdo needs it, and the dl time query reads its user's phone.
     */
    private AgencyBean agencyBean = null;
    protected TextView dlName;
    protected TextView dlAddress;
    protected RelativeLayout dlRl;
    protected TextView dlTime;
    protected RelativeLayout dl;
    protected TextView ckztTime;
    protected RelativeLayout rlCkzt;
    private DateDialog dateDialog;
    /**
     * Date from DateDialog, sent for section 2 and for any unknown id.
     */
    private String spandTime;
    protected TextView ljyy;
    private String agencyId;
    private AgencyBean.AddressBean selectAddress = null;
    protected ImageView more;
    private Freight3Dialog dialog3;

    private int state = 0 ; //intent 中 dg 的值,决定标题


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_update_yue);
        presenter = new UpdateYuePresenter(this);
        // A missing "dg" or 0 gives the cxyy title; any other value gives yyqj, and the value 1
        // also changes how commit sends section 6.
        state = getIntent().getIntExtra("dg",0);
        if(state == 0){
            initTitle();
        }else {
            initTitle2();
        }
        id = getIntent().getStringExtra("id");
        gatherId = getIntent().getStringExtra("gather_id");
        agencyId = getIntent().getStringExtra("agency_id");
        // Without id or gather_id only the title is set; no views are bound and no listeners
        // attached.
        if(id==null||gatherId==null){
            return;
        }
        initView();
        initData();
    }

    private void initTitle2() {
        new DefaultNavigationBar.Builder(this)
                .setTitle(getResString(R.string.yyqj))
                .builder();
    }

    private void initData() {
        Log.i(TAG, "initData: "+id);
        // id is non-null here because of the check in onCreate; an id outside the listed values
        // shows a toast and no section.
        if(id.equals("1")){
            nle.setVisibility(View.VISIBLE);
        }else if(id.equals("6")){
            nle.setVisibility(View.VISIBLE);
        }else if(id.equals("4")){
            dlshd.setVisibility(View.VISIBLE);
            // Only section 4 loads agency data; the answer arrives in setSpand.
            presenter.getSpand();
        }else if(id.equals("2")) {
            ckzt.setVisibility(View.VISIBLE);
        }else if(id.equals("5")) {
            nle.setVisibility(View.VISIBLE);
        }
        else {
            toast("null");
        }
    }

    @Override
    public void toActivity() {

    }

    protected  void initTitle() {
        new DefaultNavigationBar.Builder(this)
                .setTitle(getResString(R.string.cxyy))
                .builder();
    }

    private void initView() {

        ckzt =  findViewById(R.id.ckzt);
        dlshd =  findViewById(R.id.dlshd);
        more =  findViewById(R.id.more);

        //Nle
        nleAddress =  findViewById(R.id.nle_address);
        nleTime =  findViewById(R.id.nle_time);
        nle = findViewById(R.id.nle);
        nleRl = findViewById(R.id.nle_rl);
        rlTime = findViewById(R.id.rl_time);
        ljyy = findViewById(R.id.ljyy);

        nleRl.setOnClickListener(this);
        nleAddress.setOnClickListener(this);
        rlTime.setOnClickListener(this);
        ljyy.setOnClickListener(this);


        //达利
        dlName = (TextView) findViewById(R.id.dl_name);
        dlAddress = (TextView) findViewById(R.id.dl_address);
        dlRl = (RelativeLayout) findViewById(R.id.dl_rl);
        dlRl.setOnClickListener(this);
        dlAddress.setOnClickListener(this);

        dlTime = (TextView) findViewById(R.id.dl_time);
        dl = (RelativeLayout) findViewById(R.id.dl);
        dl.setOnClickListener(this);


        //仓库自提
        ckztTime = (TextView) findViewById(R.id.ckzt_time);
        rlCkzt = (RelativeLayout) findViewById(R.id.rl_ckzt);
        rlCkzt.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //Nele
            case R.id.nle_address:
                getAddress();
                break;
            case R.id.nle_rl:
                getAddress();
                break;
            case R.id.rl_time:
                // A time query needs a picked address; the presenter call reads postcode, door
                // number, country and mobile from it.
                if(shouAddress==null){
                    toast(getResString(R.string.qxzshdz));
                    return;
                }
                showHomeProgress();
                presenter.getExpressTime(shouAddress.getInfo().getPostcode(),shouAddress.getInfo().getDoor_no(), shouAddress.getCountry(),shouAddress.getInfo().getMobile(),gatherId);
                break;

            //达利
            case R.id.dl_rl:
                setAdo();
                break;
            case R.id.dl_address:
                setAdo();
                break;
            case R.id.dl:
                if (selectAddress==null){
                    toast(getResString(R.string.dlshdz));
                    return;
                }
                // agencyBean is set whenever selectAddress is, because setAdo opens the dialog
                // that sets selectAddress only after checking agencyBean.
                presenter.getExpressTime(selectAddress.getPostcode(),selectAddress.getDoorNo(), selectAddress.getCountry(),agencyBean.getUser().getPhone(),gatherId);
                break;

            case  R.id.rl_ckzt:
                    ckzt();
                break;

            case R.id.ljyy:
                commit();
                break;
        }
    }

    private void ckzt() {
        dateDialog = new DateDialog(this);
        // The dialog starts at the next day; the chosen string goes to both spandTime and the
        // label.
        dateDialog.setDate(Utils.getDateNextDay());
        dateDialog.setCallBack(new DateDialog.CallBack() {
            @Override
            public void invoke(String s, Dialog dialog) {
                spandTime = s;
                ckztTime.setText(s);
                dialog.dismiss();
            }
        });
        dateDialog.show();
    }


    private void commit() {
        // Sections check the label text rather than newTime; getTime fills both together, and a
        // new address clears the label.
        if(id.equals("1") || id.equals("5") || id.equals("6")){
            if (shouAddress == null){
                toast(getResString(R.string.qxzshdz));
                return;
            }
            if (nleTime.getText().toString().length()<=0){
                toast(getResString(R.string.qxzyysj));
                return;
            }
            // Section 6 opened with "dg" 1 sends a map instead; TreeMap orders the keys, so
            // address_id comes before plan_send_time.
            if(id.equals("6") && state == 1){
                Map<String,String> map = new TreeMap<>();
                map.clear();
                map.put("plan_send_time",newTime);
                map.put("address_id",""+shouAddress.getId());
                comt(map);
                return;
            }
            presenter.updateExpressTime(gatherId,shouAddress.getId()+"",newTime);
        }else if(id.equals("4")){
            if (selectAddress == null){
                toast(getResString(R.string.dlshdz));
                return;
            }
            if (dlTime.getText().toString().length()<=0){
                toast(getResString(R.string.qxzyysj));
                return;
            }
            presenter.updateExpressTime(gatherId,selectAddress.getId()+"",newTime);
        }else if(id.equals("2")){
            if (ckztTime.getText().toString().length()<=0){
                toast(getResString(R.string.qxzyysj));
                return;
            }
            // Pickup sends an empty address id with the picked date.
            presenter.updateExpressTime(gatherId,"",spandTime);
        }else {
            // Any other id sends the same request without the date check, so spandTime may still
            // be null.
            presenter.updateExpressTime(gatherId,"",spandTime);
        }
    }

    /**
     * Sends the map for gatherId, tied to this activity's lifecycle. Success only closes the
     * screen, without the preference flags or result code that updateExpress sets.
     */
    private void comt(Map<String,String> map){
        showProgress();
        new CancelOrderRequest()
                .yuYueQuJian(gatherId,map)
                .compose(this.setToLifecycle())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onSucceed(String bean) {
                        hideProgress();
                        finish();
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        hideProgress();
                        toast(errorMsg);
                    }
                });
    }

    public void getAddress() {
        Intent it = new Intent(this, AddressActivity.class);
        // STATE "1" and request code 1; onActivityResult accepts the answer only when resultCode
        // is also 1.
        it.putExtra("STATE", "1");
        startActivityForResult(it, 1);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result carries PICKID and an ITEM JSON that fastjson parses into NewAddressBean. It is
        // kept only if PICKID is non-null, and the label is updated only for sections 1, 5 and 6.
        if (requestCode == 1 && resultCode == 1) {
            // This local id shadows the field, so the checks below use this.id.
            String id = data.getStringExtra("PICKID");
            NewAddressBean newAddressBean = JSONObject.parseObject(data.getStringExtra("ITEM"), NewAddressBean.class);
            if (id != null) {
                shouAddress = newAddressBean;
                if (newAddressBean != null && (this.id.equals("1") || this.id.equals("5") || this.id.equals("6"))) {
                    setAddress(nleAddress);
                }
            }
            // The time label is cleared on every accepted result, so a slot must be picked again
            // after changing address.
            nleTime.setText("");
        }
    }

    private  void setAdo(){
        // Tapping does nothing until setSpand has matched an agency.
        if(agencyBean==null)
            return;
        dialog3 = new Freight3Dialog(this, agencyBean.getAddress()) {
            @Override
            public void setClick(AgencyBean.AddressBean item) {
                selectAddress = item;
                // Shows country, city, street and door number separated by spaces.
                dlAddress.setText(item.getCountry()+" "+item.getCity()+" "+item.getStreet()+" "+item.getDoorNo());
                dialog3.dismiss();
            }
        };
        dialog3.show();
    }

    @Override
    public void setTime(ExpressTimeBean bean) {
        // A null or empty slot list opens no dialog.
        if(bean.getData()==null||bean.getData().size()<=0){
            return;
        }
        timeDialog = new TimeDialog(this);
        timeDialog.show();
        timeDialog.setTime(bean.getData());
        // Registers this activity as the receiver; the chosen slot returns through
        // getTime(String).
        timeDialog.getTime(this);
    }

    @Override
    public void updateExpress() {
        //刷新订单 已 设置预约时间
        PreferencesUtils.putInt(this, "REFUSHALL", 1);
        PreferencesUtils.putInt(this, "waitOk", 1);
        setResult(5);
        finish();
    }


    @Override
    public void setSpand(List<FreightBean> bean) {
        // Without agency_id no agency can be matched, so the screen closes.
        if(agencyId == null){
            finish();
            return;
        }
        if(bean == null){
            return;
        }
        List<AgencyBean> agencyBeans = null;
        // The first entry with freight id 4 supplies the agency list.
        for (FreightBean b:bean){
            if(b.getFreightId() ==4){
                agencyBeans = b.getAgency();
                break;
            }
        }
        if(agencyBeans == null){
            return;
        }
        for (AgencyBean agencyBean : agencyBeans){
            List<AgencyBean.AddressBean> as = agencyBean.getAddress();
            for (AgencyBean.AddressBean a : as){
                // agency_id is parsed with Integer.valueOf, so a non-numeric value throws
                // NumberFormatException.
                if(a.getAgencyId() == Integer.valueOf(agencyId).intValue()){
                    this.agencyBean = agencyBean;
                    break;
                }
            }
        }
        // This is the field, since the loop variable is out of scope here; null means no match,
        // and the name label stays empty.
        if(agencyBean == null){
            return;
        }
        dlName.setText(this.agencyBean.getCnName());

    }

    /*
    * 设置地址显示
    * */
    public void setAddress (TextView tv){
        // Three lines: name; mobile, postcode and country; city, street and door number. Needs
        // shouAddress and its info to be non-null.
        tv.setText(shouAddress.getInfo().getName()+"\n"+
                shouAddress.getInfo().getMobile()+" "+shouAddress.getInfo().getPostcode()+" "+shouAddress.getCountry()+
                "\n"+shouAddress.getInfo().getCity()+" "+shouAddress.getInfo().getStreet()+" "+shouAddress.getInfo().getDoor_no()
        );
    }
    @Override
    public void getTime(String s) {
        // Closes the dialog, then fills nleTime for sections 1, 5 and 6 or dlTime for section 4.
        timeDialog.dissmiss();
        if(this.id.equals("1")||this.id.equals("5")||this.id.equals("6")){
            setTime(nleTime,s);
        }
        if(this.id.equals("4")){
            setTime(dlTime,s);
        }
    }

    private void setTime(TextView tv,String s) {
        // Keeps the first 10 characters of the trimmed slot while the label shows the whole
        // string; a slot shorter than 10 characters throws StringIndexOutOfBoundsException.
        newTime = s.trim().substring(0,10);
        toast(newTime);
        tv.setText(s);
    }


}
