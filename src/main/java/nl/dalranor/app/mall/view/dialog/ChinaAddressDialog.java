/*
 * Runs a three-level address picker in a bottom dialog. Tabs for province, city and district share
 * one RecyclerView, and its backing list is refilled as the user moves between levels. Tapping an
 * item calls back into getTextAddress, which records the choice and its child JSON and then
 * selects the next tab. That tab's listener parses the stored JSON into the next level's items.
 * The confirm button joins the chosen names with spaces and passes them to the AddRessIn callback
 * set through getAddressString.
 */
package nl.dalranor.app.mall.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.AddressChinaBean.AddressAdapter;
import nl.dalranor.app.mall.model.AddressChinaBean.BaseAddressBean;
import nl.dalranor.app.mall.model.AddressChinaBean.ChinaBean;

public class ChinaAddressDialog implements AddressAdapter.AddressText {


    public Context mContext;
    private View view;
    private AlertDialog dialog;
    protected TabLayout tlTabLayout;
    protected TextView tvSure;
    protected RecyclerView rvList;
    /**
     * Placeholder tab titles, put back on the lower tabs whenever a higher level is reopened so
     * old names do not remain.
     */
    private String defaultProvince="省份";
    private String defaultCity="城市";
    private String defaultDistrict="区县";
    private int defaultSureUnClickColor= Color.parseColor("#7F7F7F");
    private AddressAdapter addressAdapter;
    private int tabPosition=0;//0->province,1->city,2->street
    /**
     * One list shared with the adapter; it is cleared and refilled in place, and each change is
     * followed by notifyDataSetChanged.
     */
    private List<BaseAddressBean> list=new ArrayList<>();
    private ChinaBean chinaBean;
    /**
     * Chosen names per level; an empty string means nothing is chosen at that level yet, which the
     * tab listener and the confirm button test for.
     */
    private String checkProvinec="";
    private String checkCity="";
    private String checkStreet="";
    private String streetString;


    public ChinaAddressDialog(Context mContext,ChinaBean china){
        this.mContext=mContext;
        this.chinaBean=china;
    }

    TabLayout.OnTabSelectedListener tabSelectedListener=new TabLayout.OnTabSelectedListener() {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int p0=tab.getPosition();
            switch (p0){
                case 0:
                    // Reopening provinces clears the city and district choices and their titles,
                    // then reloads every province from chinaBean; the province choice itself stays
                    // until another province is tapped.
                    tabPosition=0;
                    checkStreet="";
                    checkCity = "";
                    tlTabLayout.getTabAt(1).setText(defaultCity);
                    tlTabLayout.getTabAt(2).setText(defaultDistrict);
                    list.clear();
                    list.addAll(chinaBean.getProvinceBeans());
                    addressAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    tabPosition=1;
                    checkStreet = "";
                    tlTabLayout.getTabAt(2).setText(defaultDistrict);
                    // Without a province there is no child JSON to parse, so the list is emptied
                    // and a toast asks for a province first.
                    if (checkProvinec.equals("")) {
                        list.clear();
                        addressAdapter.notifyDataSetChanged();
                        toast("请先选择省份");
                    } else {
                        // proviceString holds the JSON captured when the province was tapped, and
                        // parsing it gives that province's cities; a null result leaves the list
                        // as it was.
                        List<BaseAddressBean> array1 = JSONObject.parseArray(proviceString, BaseAddressBean.class);
                        if (array1 != null) {
                            list.clear();
                            list.addAll(array1);
                            addressAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 2:
                    tabPosition=2;
                    if (checkProvinec.equals("")) {
                        list.clear();
                        addressAdapter.notifyDataSetChanged();
                        toast("请先选择省份");
                    } else if (checkCity.equals("")) {
                        list.clear();
                        addressAdapter.notifyDataSetChanged();
                        toast("请先选择市区");
                    } else {
                        // Districts are also kept in list3, because the confirm button uses its
                        // size to decide whether a district must be picked.
                        list3 = JSONObject.parseArray(cityString, BaseAddressBean.class);
                        if (list3 != null) {
                            list.clear();
                            list.addAll(list3);
                            addressAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * The layout, dialog and picker are built only on the first call. Later calls reuse them.
     */
    public void show() {
        if (dialog == null) {
            view = View.inflate(mContext, R.layout.dialog_china_address, null);
            tlTabLayout = view.findViewById(R.id.tlTabLayout);
            tvSure = view.findViewById(R.id.tvSure);
            rvList = view.findViewById(R.id.rvList);
            dialog = new AlertDialog.Builder(mContext).setContentView(view).setCancelable(true).fullWidth().formBottom(true).create();
            init();
        }
        dialog.show();
    }

    private void init() {
        tvSure.setTextColor(defaultSureUnClickColor);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no district chosen: a null list3 means the district level was never loaded,
                // and a non-empty list3 means districts exist but none was picked, so both show a
                // toast; an empty list3 sends province and city only, for example "A B".
                if (checkStreet.equals("")) {
                    if (list3==null) {
                        toast("请选择完整地址");
                        return;
                    }
                    if (list3.size()>0) {
                        toast("请选择完整地址");
                    } else {
                        if (addRessIn != null) {
                            addRessIn.getAddressString(checkProvinec + " " + checkCity);
                            dialog.dismiss();
                        }
                    }
                } else {
                    // With a district, all three names are joined by single spaces, for example "A
                    // B C".
                    dialog.dismiss();
                    addRessIn.getAddressString(checkProvinec + " " + checkCity + " " + checkStreet);
                }
            }
        });
        tlTabLayout.addTab(tlTabLayout.newTab().setText(defaultProvince));
        tlTabLayout.addTab(tlTabLayout.newTab().setText(defaultCity));
        tlTabLayout.addTab(tlTabLayout.newTab().setText(defaultDistrict));
        // The listener is attached after the three tabs, so the automatic selection of the first
        // added tab does not reach it; case 0 would otherwise use addressAdapter before it exists.
        tlTabLayout.addOnTabSelectedListener(tabSelectedListener);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        list.addAll(chinaBean.getProvinceBeans());
        addressAdapter = new AddressAdapter(mContext, list,R.layout.item_address_text);
        rvList.setAdapter(addressAdapter);
        // Registers this dialog as the adapter's AddressText, so item taps arrive in
        // getTextAddress.
        addressAdapter.getAddressText(this);
    }

    /**
     * Concatenating with an empty string turns a null argument into the text null.
     */
    private void toast(String s){
        Toast.makeText(mContext,""+s,Toast.LENGTH_SHORT).show();
    }

    private String proviceString;
    private String cityString;
    private List<BaseAddressBean> list3;
    private int intProcice=0;
    private int intCity=0;
    @Override
    public void getTextAddress(String address,int position, String json) {
        // tabPosition says which level the tapped item belongs to. The item's JSON is stored
        // before the next tab is selected, because selecting that tab runs the listener, and the
        // listener parses proviceString or cityString.
        if(tabPosition==0){
            proviceString=json;
            checkProvinec=address;
            intProcice=position;
            tlTabLayout.getTabAt(1).select();
            tlTabLayout.getTabAt(0).setText(address);
        }else if(tabPosition==1){
            cityString=json;
            checkCity=address;
            intCity=position;
            tlTabLayout.getTabAt(2).select();
            tlTabLayout.getTabAt(1).setText(address);
        }else if(tabPosition==2){
            checkStreet=address;
            tlTabLayout.getTabAt(2).setText(address);
        }
    }

    /**
     * Receives the finished address text; it is assigned through getAddressString and read when
     * confirm is tapped.
     */
    public AddRessIn addRessIn;
    public interface AddRessIn{
        public void getAddressString(String address);
    }

    public void getAddressString(AddRessIn addRessIn1){
        this.addRessIn=addRessIn1;
    }
}
