/*
 * Shows the shopping cart. onCreate builds a TrolleyPresenter bound to this fragment, and results
 * come back through the contract callbacks such as initShopCarList, initCount, totalPrice,
 * removeCar, setSettlement and setExpress. The rows live in TrolleyAdapter, and its ShopBean list,
 * shop checkboxes and per-shop price TextViews are the shared state read by the selection, count
 * and price methods. The bt_jiesuan button serves two modes: its label, switched through
 * setAllItem and rewritten by setJieSuanCount, decides in committ whether the checked cart ids are
 * removed or sent for settlement. In setSettlement, a value of "1" opens AgreementDialog first;
 * any other non-null value starts SettleAccountActivity with the checked cart ids grouped by shop.
 */
package nl.dalranor.app.mall.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import nl.dalranor.app.mall.MyApplication;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseFragment;
import nl.dalranor.app.mall.contract.fragment.TrolleyFragmentContract;
import nl.dalranor.app.mall.model.bean.GwcBean;
import nl.dalranor.app.mall.model.bean.OrderListBean;
import nl.dalranor.app.mall.model.bean.ShopBean;
import nl.dalranor.app.mall.model.bean.ShopCountBean;
import nl.dalranor.app.mall.model.bean.TotalPriceBean;
import nl.dalranor.app.mall.model.bean.TrolleyBean;
import nl.dalranor.app.mall.model.beanTwo.ShopCartBean;
import nl.dalranor.app.mall.model.fastBean.ExpressBean;
import nl.dalranor.app.mall.presenter.fragment.TrolleyPresenter;
import nl.dalranor.app.mall.view.activity.AgreementActivity;
import nl.dalranor.app.mall.view.activity.MainActivity;
import nl.dalranor.app.mall.view.activity.SettleAccountActivity;
import nl.dalranor.app.mall.view.adapter.TrolleyAdapter;
import nl.dalranor.app.mall.view.dialog.AgreementDialog;
import nl.dalranor.app.mall.view.dialog.SelectDialog;
import nl.dalranor.app.mall.view.view.BatchCountView;
import nl.dalranor.app.mall.view.view.ImageViewShop;

/**
 * Shopping cart
 */
public class TrolleyFragment extends BaseFragment implements
        TrolleyFragmentContract.View, View.OnClickListener, AgreementDialog.SetIntent,TrolleyAdapter.Trolley {

    private static final String TAG = "TrolleyFragment";
    private Button mBuLogin;
    private TextView tvState, pricee, discounts, express;
    private RecyclerView recyc;
    private ImageViewShop footShop;
    /**
     * The label text of this button is read back as the current mode by committ, shopClick and
     * setJieSuanCount, so it must always start with either the qjs or the delete string.
     */
    private Button jiesuan;
    private TextView tvAll;
    private RelativeLayout mRlLogin, mRlNomer;
    private TrolleyAdapter adapter; //The adapter
    private SelectDialog dialog;
    private LinearLayout ll, linearLayout3;
    private BatchCountView countView;
    private CheckBox rbShop;
    /**
     * Holds the last non-empty list from initShopCarList; getListBean walks it to group checked
     * rows by shop.
     */
    List<ShopCartBean> shopCarList;
    private MainActivity activity;
    public TrolleyPresenter presenter;
    private ImageView ling;
    private AgreementDialog agreementDialog;
    private String jieString;

    @Override
    public void toActivity() {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       presenter= new TrolleyPresenter(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trolley;
    }
    @Override
    protected void initBar() {
        setBar(R.color.white, true);
    }
    /**
     * 是否全选
     */
    private boolean selectRb = true;
    private String complete = "";
    /**
     * 完成,管理清空
     */
    private String clectState = "";
    private List<GwcBean> gwcBeanList = new ArrayList<>();
    private String carId = "";
    private boolean one = true;
    private Map<String, String> orderMap = null;
    @Override
    protected void initView(View view) {
        ling=view.findViewById(R.id.ling);
        linearLayout3=view.findViewById(R.id.ll3);
        express = (TextView) view.findViewById(R.id.express);
        recyc = view.findViewById(R.id.recyc);
        recyc.setNestedScrollingEnabled(false);
        ll = (LinearLayout) view.findViewById(R.id.ll);
        discounts = (TextView) view.findViewById(R.id.discounts);
        tvState = view.findViewById(R.id.tv_state);
        mBuLogin = view.findViewById(R.id.bu_login);
        mBuLogin.setOnClickListener(this);
        mRlLogin = (RelativeLayout) view.findViewById(R.id.rl_login);
        mRlNomer = (RelativeLayout) view.findViewById(R.id.rl_nomer);
        pricee = view.findViewById(R.id.tv_price);
        footShop = view.findViewById(R.id.rb_foot_select);
        jiesuan = view.findViewById(R.id.bt_jiesuan);//Check out
        jiesuan.setOnClickListener(this);
        recyc.setLayoutManager(new LinearLayoutManager(context));
        tvAll = view.findViewById(R.id.tv_all);
        tvAll.setOnClickListener(this);
        // This replaces the fragment-wide listener assigned a few lines up, so onClick never
        // handles bu_login. Inside MainActivity the button switches to page 0; in any other host,
        // such as DepathActivity, it closes the activity.
        mBuLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).setShowPage(0);
                }else{
                    getActivity().finish();
                }
            }
        });
       // Shipping thresholds are requested once per view creation, whether or not the user is
       // logged in; the result arrives in setExpress.
       presenter.getExpress();
    }
    @Override
    protected void initData() {
        // Without a token the login panel replaces the cart panel, and no cart data or footer
        // listener is set up.
        if (!MyApplication.getInstance().getInToken()) {
            mRlNomer.setVisibility(View.GONE);
            mRlLogin.setVisibility(View.VISIBLE);
        } else {
            mRlNomer.setVisibility(View.VISIBLE);
            mRlLogin.setVisibility(View.GONE);
            presenter.getData(true);
            // The footer listener is installed again on every initData call, replacing the
            // previous one.
            footShop.setShopClick(new ImageViewShop.ShopClick() {
                @Override
                public void shopClick(boolean checked) { //全选按钮被点击的回调函数
                    // The adapter is null until the first non-empty cart arrives; once it exists,
                    // every row box and every shop-level box is set to the footer's state.
                    if(adapter!=null && adapter.getShopList()!=null){
                        for (ShopBean shopBean : adapter.getShopList()) {
                            shopBean.getMyCheckb().setChecked(checked);
                        }
                        for (ImageViewShop shopBox : adapter.getShopBox()) {
                            shopBox.setChecked(checked);
                        }
                    }
                    // Short-circuit || ensures getInitMap runs only with a non-null adapter. With
                    // nothing selected, both totals reset to 0.00, and whichever label the button
                    // shows keeps its mode with a count of 0.
                    if (adapter == null || getInitMap().size() <= 0) {
                        pricee.setText(getResString(R.string.heji) + "€" + "0.00");
                        discounts.setText(getResString(R.string.bhyf)+getResString(R.string.yyh)+"€" + "0.00");
                        if(jiesuan.getText().toString().contains(getResString(R.string.qjs))){
                            jiesuan.setText(getResString(R.string.qjs) + "(" + 0 + ")");
                            jiesuan.setBackgroundColor(context.getResources().getColor(R.color.backsuan));
                        }
                        if(jiesuan.getText().toString().contains(getResString(R.string.delete))){
                            jiesuan.setText(getResString(R.string.delete) + "(" + 0 + ")");
                            jiesuan.setBackgroundColor(context.getResources().getColor(R.color.backjiesuan));
                        }

                    }

                }
            });
        }
    }

    private void initGwc(){
        // Only MainActivity offers initShowCart; in any other host this does nothing.
        if (getActivity() instanceof MainActivity) {
            activity = (MainActivity) getActivity();
            activity.initShowCart();
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_jiesuan: //Check out
                committ();
                break;
            case R.id.tv_all: //Batch management
                setAllItem();
                break;
        }
    }
    /**
     * 批量管理
     */
    private void setAllItem() {
        if (adapter == null) {
            return;
        }
        // The label itself is the mode flag. Showing gl means checkout mode, so a click switches
        // to wc and delete mode via setJieSuanCount(2); a click on wc restores checkout via
        // setJieSuanCount(1).
        if (tvAll.getText().equals(getString(R.string.gl))) {
            tvAll.setText(getResString(R.string.wc));
            adapter.isShopDelete(true);
            setJieSuanCount(2);
        } else {
            tvAll.setText(getResString(R.string.gl));
            adapter.isShopDelete(false);
            setJieSuanCount(1);
        }
    }

    @Override
    public void initShopCarList(List<ShopCartBean> shopCar) {
        // A null or empty list shows the login panel. Only an explicit empty list also clears the
        // old rows, and only when a previous list and adapter exist.
        if (shopCar == null || shopCar.size() == 0) {
            ll.setVisibility(View.GONE);
            mRlNomer.setVisibility(View.GONE);
            mRlLogin.setVisibility(View.VISIBLE);
            if (shopCar != null && shopCar.size() == 0 && shopCarList != null && adapter != null) {
                shopCarList.clear();
                adapter.notifyDataSetChanged();
            }
        } else {
            shopCarList= shopCar;
            ll.setVisibility(View.VISIBLE);
            // A non-empty cart also asks the presenter for the checkout count, which arrives in
            // initCount.
            presenter.getCount();
            mRlNomer.setVisibility(View.VISIBLE);
            mRlLogin.setVisibility(View.GONE);
            setShopCar2(shopCar);
        }
    }

    @Override
    public void addListData(final TrolleyBean trolleyBean) {

    }

    @Override
    public void addShop(ShopCartBean.CartBean cartBean, int num) {

    }

    private void setShopCar2(final List<ShopCartBean> shopCar) {

        shopCarList=shopCar;
        // A new adapter is built on every call, so the checkbox, price and count views held by the
        // previous adapter are no longer read.
        this.adapter = new TrolleyAdapter(context, shopCarList, R.layout.adapter_trolley);
        recyc.setAdapter(adapter);

        // Registers this fragment as the adapter's TrolleyAdapter.Trolley callback.
        adapter.getTrolley(this);

        if(shopCar!=null){

            int nubser=shopCar.size();



        }

    }

    @Override
    public void removeCar(boolean b) {//Delete shopping cart
        // The manage toggle returns to gl whether or not the removal succeeded.
        tvAll.setText(getResString(R.string.gl));
        if (b) {
            toast(getResString(R.string.ycgwc));
            // After a successful removal the cart is reloaded with getData(false), and
            // MainActivity, when it is the host, is told to run initShowCart.
            presenter.getData(false);
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).initShowCart();
            }
        } else {
            toast(getResString(R.string.ycgwcsb));
        }
    }

    @Override
    public void isLogin(boolean load, boolean b) {

    }

    @Override
    public void showCount(String count) {


    }

    @Override
    public void totalPrice(String data, String qty, TotalPriceBean bean, Map<String, String> map) {

        // The host's cart display and the per-shop subtotals are refreshed before the bean is
        // checked, so subtotals update even when the totals are missing.
        initGwc();
        initPriceItem();
        // If the bean or either total is missing, the method falls back to initData, which
        // requests the cart again instead of showing totals.
        if (bean == null || bean.getTotal_discount() == null || bean.getTotal_price() == null) {
            initData();
            return;
        }
        // The heji line shows total_discount, and the yyh line shows total_price minus
        // total_discount. Example: "12.50" and "10.00" give 2.5, shown as 2.50. The equality test
        // compares strings, so "10" against "10.00" takes the subtraction path and still yields
        // 0.00.
        pricee.setText(getResString(R.string.heji) + "€" + getPriceLength(bean.getTotal_discount()));
        if(bean.getTotal_discount().equals(bean.getTotal_price())){
            discounts.setText(getResString(R.string.bhyf) + "" +getResString(R.string.yyh)+"€"+"0.00");
        }else {
            double length = Double.parseDouble(bean.getTotal_price()) - Double.parseDouble(bean.getTotal_discount());
            // Rounding to three places first removes floating-point noise. For example, 0.3 - 0.1
            // is 0.19999999999999998, which becomes 0.2 here and then 0.20 in getPriceLength.
            length= new BigDecimal(length).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
            discounts.setText(getResString(R.string.bhyf) + "" +getResString(R.string.yyh)+"€"+ "" + getPriceLength(length+"")  +getResString(R.string.yuan));
        }
        // Type 3 recounts the selected quantities but keeps whichever mode the button already
        // shows.
        setJieSuanCount(3);
    }

    @Override
    public void initCount(ShopCountBean countBean) {
        // Writes the qjs label and colour unconditionally, using the server's count rather than
        // the local sum of checked quantities.
        jiesuan.setText(getResString(R.string.qjs) + "(" + countBean.getData() + ")");
        jiesuan.setBackgroundColor(context.getResources().getColor(R.color.backsuan));
    }

    @Override
    public void setSettlement(String s) {
        // A null value marks a failed request and only shows a toast.
        if(s==null){
            toast("shop car error");
            return;
        }
        if(s.equals("1")){
            agreementDialog=new AgreementDialog(context);
            agreementDialog.show();
            // Passes this fragment as the dialog's SetIntent callback, through which startTo and
            // commit are reached.
            agreementDialog.setData(this);
        }else{
            commitListData();
        }
    }

    private void commitListData(){
        Intent intent = new Intent(context, SettleAccountActivity.class);
        // getListBean is built twice here, once for the log line and once for the extra.
        Log.i(TAG, "commitListData: "+JSON.toJSONString(getListBean()));
        intent.putExtra("params_carid", getListBean());
        startActivity(intent);
    }

    private OrderListBean getListBean(){
        OrderListBean oderList = new OrderListBean();
        // A TreeMap orders shops by the string form of shopId, so shop "10" comes before shop "9".
        // That order later sets the order[j] indices in getSettlement.
        Map<String,String> orderMapTree=new TreeMap<>();
        for (ShopCartBean bean : shopCarList) {
            String max="";
            for (ShopBean shopBean : adapter.getShopList()) {
                // Collects the car ids of the checked rows belonging to this shop, in adapter
                // order. Example: rows 5 and 7 of shop 3 give "5,7,", which is stored as "5,7"
                // under key "3".
                if(bean.getShopId()==shopBean.getShopId() && shopBean.getMyCheckb().isCheck){
                    max+=shopBean.getCarId()+",";
                }
            }
            // Shops with no checked row are left out, which also ensures getInitString never
            // receives an empty string.
            if(max.length()>0) {
                orderMapTree.put(bean.getShopId()+"",getInitString(max));
            }
        }
        oderList.setMmp(orderMapTree);
        return oderList;
    }

    //Trailing comma
    public String getInitString(String max){
        // Removes the last character. An empty string would throw StringIndexOutOfBoundsException,
        // so callers pass only strings that end in a comma.
        return max.substring(0,max.length()-1);
    }

    @Override
    public void addCarSucceed() {
        initData();
    }

    @Override
    public void setExpress(ExpressBean data) {
        // A first charge or free-shipping threshold of zero hides the shipping banner. The
        // comparison is on exact strings, so only "0" and "0.00" count as zero.
        if(data.getFirstMoney().equals("0") ||data.getFirstMoney().equals("0.00")){
            linearLayout3.setVisibility(View.GONE);
            return;
        }
        if(data.getShippingFree().equals("0") ||data.getShippingFree().equals("0.00")){
            linearLayout3.setVisibility(View.GONE);
            return;
        }
        // Locales whose country is CN get text built from resource strings; every other locale
        // gets a fixed English sentence built from the same two amounts.
        if(this.getResources().getConfiguration().locale.getCountry().equals("CN")){
            express.setText(getResString(R.string.ddm)+data.getShippingFree()+getResString(R.string.ou2)+", "+getResString(R.string.mfsh)+"! "+
                    getResString(R.string.buzu)+data.getShippingFree()+getResString(R.string.ou2)+", "+getResString(R.string.shf)
                    +" "+data.getFirstMoney()+getResString(R.string.ou2));
        }else{
            express.setText("Free shipping from €"+data.getShippingFree()+"!  "+
                    "Orders under €"+data.getShippingFree()+",  shipping cost: €"+data.getFirstMoney());
        }
    }

    @Override
    public void startTo() {
        Intent intent = new Intent(context, AgreementActivity.class);
        startActivity(intent);
    }

    @Override
    public void commit() {
        // Uses agreementDialog as set in setSettlement; the order page is started before the
        // dialog is dismissed.
        commitListData();
        agreementDialog.disimiss();
    }

    /**
     * 刷新
     */

    @Override
    public void onResume() {
        super.onResume();
        setBarColor(R.color.white,true);
        //Skip the first resume
        if(!state){
            // Later resumes reload through initData and set the footer box checked.
            state=true;
        }else {
            initData();
            footShop.setChecked(true);
        }
    }
    private boolean state=false;
    /**
     * 下单
     */
    public void committ() {
        // Does nothing when no row is checked; getInitMap requires a non-null adapter.
        if (getInitMap().size() <= 0) {
            return;
        }
        // In delete mode, all checked car ids are joined with commas, for example "5,7,", and sent
        // in a single removeCar call.
        if(jiesuan.getText().toString().contains(getResString(R.string.delete))){
            String ids="";
            for (ShopBean shopBean : adapter.getShopList()) {
                if(shopBean.getMyCheckb().isCheck)
                    ids+=shopBean.getCarId()+",";
            }
            presenter.removeCar(ids);
        }
        // In checkout mode, the shop-grouped selection from getSettlement is sent. The two labels
        // are tested separately, so only the mode currently shown acts.
        if(jiesuan.getText().toString().contains(getResString(R.string.qjs))){
            presenter.settlement(getSettlement());
        }
    }

    /**
     * Flattens getListBean's map into indexed form keys. For example, {"3":"5,7","9":"2"} becomes
     * order[0][shop_id]=3, order[0][cart][0]=5, order[0][cart][1]=7, order[1][shop_id]=9 and
     * order[1][cart][0]=2. The returned TreeMap then sorts these keys as strings.
     */
    public Map<String, String> getSettlement(){
        OrderListBean orderList = getListBean();
        Map<String, String> orderMap=new TreeMap<>();
        int j=0;
        for(Map.Entry entry : orderList.getMmp().entrySet()){
            orderMap.put("order["+j+"][shop_id]",(String) entry.getKey());
            String[] max = ((String) entry.getValue()).split(",");
            for (int i = 0; i <max.length; i++) {
                orderMap.put("order["+j+"][cart]["+i+"]",max[i]);
            }
            j++;
        }
        return orderMap;
    }

    /**
     * 单个车下单
     */
    private Map<String,String> getOrderMap(List<ShopCartBean> shopCar){
        Map<String,String> orderMap=new TreeMap<>();
        orderMap.clear();
        int i=0;
        for (ShopCartBean bean : shopCar) {
            for (ShopCartBean.CartBean cart : bean.getCart()) {
                orderMap.put("car_data[" + i + "][car_id]", cart.getCarId() + "");
                orderMap.put("car_data[" + i + "][qty]", cart.getQty() + "");
                orderMap.put("car_data[" + i + "][sku]", cart.getSku() + "");
                orderMap.put("car_data[" + i + "][product_id]", cart.getProductId() + "");
                i++;
            }
        }
        return orderMap;
    }
    /**
     * Formats a price with two decimals
     */
    public String getPriceLength(String p) {
        // Appends zeros so the string has at least three decimals, then rounds half-up to two. For
        // example, "12" becomes "12.000" and then "12.00", and "3.456" becomes "3.456000" and then
        // "3.46".
        RoundingMode mode2=RoundingMode.HALF_UP;
        if (p.contains(".")) {
            p += "000";
        } else {
            p += ".000";
        }
        return  new BigDecimal(p).setScale(2, mode2).toString();
    }
    /**
     * 初始化数量
     */

    public void setJieSuanCount(int type) {
        // Sums the counts of all checked rows; for example, counts 2 and 3 give (5). Type 1 writes
        // the qjs label, type 2 the delete label, and type 3 keeps whichever of the two is shown;
        // any other type changes nothing. The adapter must be non-null.
        int count = 0;
        if (type == 1) {
            for (ShopBean shopBean : adapter.getShopList()) {
                if (shopBean.getMyCheckb().getChcek())
                    count += Integer.valueOf(shopBean.getBatchCountView().getCount());
            }
            jiesuan.setText(getResString(R.string.qjs) + "(" + count + ")");
            jiesuan.setBackgroundColor(context.getResources().getColor(R.color.backsuan));
        }
        if (type == 2) {
            for (ShopBean shopBean : adapter.getShopList()) {
                if (shopBean.getMyCheckb().getChcek())
                    count += Integer.valueOf(shopBean.getBatchCountView().getCount());
            }
            jiesuan.setText(getResString(R.string.delete) + "(" + count + ")");
            jiesuan.setBackgroundColor(context.getResources().getColor(R.color.backjiesuan));
        }
        if (type == 3) {
            for (ShopBean shopBean : adapter.getShopList()) {
                if (shopBean.getMyCheckb().getChcek())
                    count += Integer.valueOf(shopBean.getBatchCountView().getCount());
            }
            if(jiesuan.getText().toString().contains(getResString(R.string.qjs))){
                jiesuan.setText(getResString(R.string.qjs) + "(" + count + ")");
                jiesuan.setBackgroundColor(context.getResources().getColor(R.color.backsuan));
            }
            if(jiesuan.getText().toString().contains(getResString(R.string.delete))){
                jiesuan.setText(getResString(R.string.delete) + "(" + count + ")");
                jiesuan.setBackgroundColor(context.getResources().getColor(R.color.backjiesuan));
            }

        }
    }
    private Map<String, TextView> map = new HashMap<>();


    /**
     * 删除一个车
     */
    @Override

    public void deleteCar(int carId) {
        // Only a click reporting "yes" removes the single car id passed in.
        dialog = new SelectDialog(context) {
            @Override
            public void click(String s) {
                if (s.equals("yes"))
                    presenter.removeCar("" + carId);
            }
        };
        dialog.show();
    }



    /**
     * 计算价格接口
     */

    @Override
    public void calculationPrice() {
        // The footer box is synced first. Totals reset to 0.00 when nothing is selected; otherwise
        // only the per-shop subtotals are recomputed locally, with no server call.
        initCheck();
        if (getInitMap().size() <= 0) {
            pricee.setText(getResString(R.string.heji) + "€" + "0.00");
            discounts.setText(getResString(R.string.bhyf) + "" +getResString(R.string.yyh)+"€"+ "0.00");
            return;
        }
        initPriceItem();
    }

    /**
     * 判断是否为全选
     */
    private void initCheck() {
        // The footer ends up checked only when every row is checked. An empty row list leaves
        // iscuyn true, so the footer shows checked.
        boolean iscuyn = true;
        for (ShopBean shopBean : adapter.getShopList()) {
            if (!shopBean.getMyCheckb().getChcek()) {
                iscuyn = false;
                break;
            } else {
                iscuyn = true;
            }
        }
        if (iscuyn) {
            footShop.setChecked(true);
        } else {
            footShop.setChecked(false);
        }
    }

    public Map<String, String> getInitMap() { //Collected data
        // The index i counts checked rows only, so two checked rows out of five give car_data[0]
        // and car_data[1], with four keys each. Callers here use the map's size only as an
        // emptiness test.
        Map<String, String> maUrl = new TreeMap<>();
        maUrl.clear();
        int i = 0;
        for (ShopBean shopBean : adapter.getShopList()) {
            if (shopBean.getMyCheckb().getChcek()) {
                maUrl.put("car_data[" + i + "][car_id]", "" + shopBean.getCarId());
                maUrl.put("car_data[" + i + "][qty]", "" + shopBean.getBatchCountView().getCount());
                maUrl.put("car_data[" + i + "][sku]", "" + shopBean.getSku());
                maUrl.put("car_data[" + i + "][product_id]", "" + shopBean.getProductId());
                i++;
            }
        }
        return maUrl;
    }

    public void initPriceItem() {
        // Each subtotal TextView is tagged with its shop id, and the checked rows of that shop add
        // count times price. Example: 2 × "3.50" + 1 × "1.25" gives 8.25, shown as €8.25; a shop
        // with nothing checked shows €0.00.
        for (TextView tv : adapter.getPriceList()) {
            double total = 0;
            //Traverse commodity collection
            for (ShopBean shopBean : adapter.getShopList()) {
                if (tv.getTag().toString().equals(shopBean.getShopId() + "")) { //Whether to match or not
                    if (shopBean.getMyCheckb().isCheck) {
                        total += ( shopBean.getBatchCountView().getCount()) * Double.valueOf(shopBean.getPrice());
                    }
                }
            }
            tv.setText("€" + getPriceLength("" + total));
        }
    }

    @Override
    public void initCar(TrolleyBean o) {

    }
}
