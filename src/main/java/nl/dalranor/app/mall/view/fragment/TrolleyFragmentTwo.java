/*
 * Shows the logged-in user's cart grouped by shop and keeps the selection, the per-shop subtotals,
 * the server-computed total and the bottom action button in step. initData asks the presenter for
 * data, and the replies arrive through this class's contract callbacks: initShopCarList builds a
 * TrolleyAdapter, and totalPrice refreshes the price labels. The adapter reports checkbox,
 * quantity and delete events back through the Trolley callbacks. The bottom button's label holds
 * the mode: text containing the delete string means delete mode, and the qjs string means
 * settlement. Settlement goes through presenter.settlement and then setSettlement, which shows an
 * AgreementDialog or opens SettleAccountActivity.
 */
package nl.dalranor.app.mall.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.math.BigDecimal;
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
import nl.dalranor.app.mall.view.activity.ShopActivity;
import nl.dalranor.app.mall.view.adapter.TrolleyAdapter;
import nl.dalranor.app.mall.view.dialog.AgreementDialog;
import nl.dalranor.app.mall.view.dialog.SelectDialog;
import nl.dalranor.app.mall.view.view.BatchCountView;
import nl.dalranor.app.mall.view.view.ImageViewShop;

public class TrolleyFragmentTwo extends BaseFragment implements TrolleyFragmentContract.View, View.OnClickListener, AgreementDialog.SetIntent, TrolleyAdapter.Trolley {
    private static final String TAG = "TrolleyFragment";
    private BatchCountView countView;
    private ImageView ling;
    private LinearLayout ll;
    private ImageViewShop footShop;
    private TextView pricee, discounts, tvAll, tvState;
    private TrolleyAdapter adapter;
    private RelativeLayout mRlNomer;
    private RelativeLayout mRlLogin;
    private Button mBuLogin;
    private MainActivity activity;
    private SelectDialog dialog;
    private CheckBox rbShop;
    private Button jiesuan;
    private boolean selectRb = true;
    private String complete = "";
    private String clectState = "";
    private List<GwcBean> gwcBeanList = new ArrayList<>();
    private Map<String, TextView> map = new HashMap<>();
    public TrolleyPresenter presenter;
    private String jieString, carId = "";
    private RecyclerView recyc;
    private boolean one = true;
    private TextView express;
    private AgreementDialog agreementDialog;
    private LinearLayout linearLayout3;

    private View removeView;
    private Map<String, String> orderMap = null;
    /**
     * Last non-empty list received in initShopCarList and the same instance the adapter displays;
     * it stays null until a first non-empty load, and getListBean reads it.
     */
    List<ShopCartBean> shopCarList;

    @Override
    public void toActivity() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so it already exists when initView calls presenter.getExpress.
        presenter = new TrolleyPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trolley;
    }


    @Override
    protected void initBar() {
        setBar(R.color.white, true);
    }


    @Override
    protected void initView(View view) {
        ling = (ImageView) view.findViewById(R.id.ling);
        linearLayout3 = view.findViewById(R.id.ll3);
        express = view.findViewById(R.id.express);
        recyc = (RecyclerView) view.findViewById(R.id.recyc);
        // The list does not take part in nested scrolling, so it scrolls together with any
        // enclosing scrolling parent.
        recyc.setNestedScrollingEnabled(false);

        ll = (LinearLayout) view.findViewById(R.id.ll);
        discounts = view.findViewById(R.id.discounts);
        tvState = view.findViewById(R.id.tv_state);
        mBuLogin = view.findViewById(R.id.bu_login);
        mRlLogin = view.findViewById(R.id.rl_login);
        mRlNomer = view.findViewById(R.id.rl_nomer);
        pricee = view.findViewById(R.id.tv_price);
        footShop = view.findViewById(R.id.rb_foot_select);
        jiesuan = view.findViewById(R.id.bt_jiesuan);
        jiesuan.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyc.setLayoutManager(linearLayoutManager);
        tvAll = view.findViewById(R.id.tv_all);
        tvAll.setOnClickListener(this);
        mBuLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside ShopActivity the button closes that screen; otherwise the host is cast to
                // MainActivity and switched to page 0.
                if (getActivity() instanceof ShopActivity) {
                    getActivity().finish();
                } else {
                    MainActivity mainActivity = (MainActivity) getActivity();
                    if (mainActivity != null)
                        mainActivity.setShowPage(0);
                }

            }
        });
        presenter.getExpress();
    }

    @Override
    protected void initData() {
        // Without a token only the login layout is shown and nothing is loaded; the select-all
        // listener is installed only on the logged-in path and is replaced on every call.
        if (!MyApplication.getInstance().getInToken()) {
            mRlNomer.setVisibility(View.GONE);
            mRlLogin.setVisibility(View.VISIBLE);

        } else {
            mRlNomer.setVisibility(View.VISIBLE);
            mRlLogin.setVisibility(View.GONE);
            presenter.getData(true);

            footShop.setShopClick(new ImageViewShop.ShopClick() {
                @Override
                public void shopClick(boolean aBoolean) {
                    // Select-all pushes the new state into every item checkbox and every shop box,
                    // then reprices from whatever ended up checked.
                    if (adapter != null && adapter.getShopList() != null) {
                        for (ShopBean shopBean : adapter.getShopList())
                            shopBean.getMyCheckb().setChecked(aBoolean);
                        for (ImageViewShop shopBean : adapter.getShopBox())
                            shopBean.setChecked(aBoolean);
                    }
                    // The adapter null check comes first because getInitMap iterates the adapter;
                    // with nothing selected, the labels are zeroed and the button count is reset
                    // to 0 in its current mode.
                    if (adapter != null && getInitMap().size() > 0) {
                        presenter.totalPrice(getInitMap(), false);
                    } else {
                        pricee.setText(getResString(R.string.heji) + "€0.00");
                        discounts.setText(getResString(R.string.bhyf) + getResString(R.string.yyh) + "€0.00");
                        if (jiesuan.getText().toString().contains(getResString(R.string.qjs))) {
                            jiesuan.setText(getResString(R.string.qjs) + "(0)");
                            jiesuan.setBackgroundColor(context.getResources().getColor(R.color.backsuan));
                        }

                        if (jiesuan.getText().toString().contains(getResString(R.string.delete))) {
                            jiesuan.setText(getResString(R.string.delete) + "(0)");
                            jiesuan.setBackgroundColor(context.getResources().getColor(R.color.backjiesuan));
                        }
                    }
                }
            });
        }

    }

    private void initGwc() {
        presenter.getCar();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_jiesuan:
                committ();
                break;

            case R.id.tv_all:
                setAllItem();
                break;
        }
    }

    private void setAllItem() {
        if (adapter == null) {
            return;
        }
        // tvAll toggles between the gl and wc labels: leaving gl enters delete mode (type 2), and
        // going back restores settlement mode (type 1).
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
    public void removeCar(boolean bool) {
        // The label returns to gl on any result; on success the cart is reloaded with
        // getData(false), and the main screen's cart display is refreshed when that is the host.
        tvAll.setText(getResString(R.string.gl));
        if (bool) {
            toast(getResString(R.string.ycgwc));
            presenter.getData(false);
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).initShowCart();
            }
        } else {
            toast(getResString(R.string.ycgwcsb));

        }
    }

    @Override
    public void totalPrice(String mp, String origin_mp, TotalPriceBean totalPriceBean, Map<String, String> totalPriceMap) {
        // Each total reply also triggers getCar and recomputes the per-shop subtotals from local
        // data.
        initGwc();
        initPriceItem();
        if (totalPriceBean != null && totalPriceBean.getTotal_discount() != null && totalPriceBean.getTotal_price() != null) {
            // The discounted total is shown as the amount; if the bean or either field is null,
            // the whole screen is reloaded through initData instead.
            pricee.setText(getResString(R.string.heji) + "€" + getPriceLength(totalPriceBean.getTotal_discount()));
            if (totalPriceBean.getTotal_discount().equals(totalPriceBean.getTotal_price())) {
                discounts.setText(getResString(R.string.bhyf) + getResString(R.string.yyh) + "€0.00");
            } else {
                // The saving is price minus discount, rounded to 3 places and then to 2 by
                // getPriceLength; e.g. price "12.5" and discount "10" give 2.5, which is shown as
                // €2.50.
                double tpdd = Double.parseDouble(totalPriceBean.getTotal_price()) - Double.parseDouble(totalPriceBean.getTotal_discount());
                BigDecimal bb = new BigDecimal(tpdd);
                bb = bb.setScale(3, BigDecimal.ROUND_HALF_UP);
                double total = bb.doubleValue();
                discounts.setText(getResString(R.string.bhyf) + getResString(R.string.yyh) + "€" + getPriceLength(total + "") + getResString(R.string.yuan));
            }
            // Type 3 refreshes the count without changing the current mode.
            setJieSuanCount(3);
        } else {
            initData();
        }
    }

    @Override
    public void initCount(ShopCountBean shopCountBean) {
        // Always switches the button to settlement mode with the server's count, whatever mode was
        // showing.
        jiesuan.setText(getResString(R.string.qjs) + "(" + shopCountBean.getData() + ")");
        jiesuan.setBackgroundColor(context.getResources().getColor(R.color.backsuan));
    }

    @Override
    public void setSettlement(String settlement) {
        if (settlement == null) {
            // 说明链接返回异常
            toast("shop car error");
            return;
        }

        // 判断是否显示弹框 :  1表示显示弹框
        if (settlement.equals("1")) {
            agreementDialog = new AgreementDialog(context);
            agreementDialog.show();
            agreementDialog.setData(this);
        } else {
            // Any value other than "1" goes straight to the settlement screen.
            commitListData();
        }

    }

    private void commitListData() {
        Intent intent = new Intent(context, SettleAccountActivity.class);
        // The OrderListBean travels as the "params_carid" extra, which putExtra accepts only for a
        // Serializable or Parcelable type.
        intent.putExtra("params_carid", getListBean());
        startActivity(intent);
    }

    /**
     * Builds shopId → comma-joined checked cart ids; shops with no checked item are left out. For
     * example, shop 7 with cart ids 3 and 5 checked gives "3,5," and then {"7":"3,5"}. Both
     * shopCarList and adapter must be non-null, and the TreeMap orders keys as strings, so "10"
     * comes before "9".
     */
    private OrderListBean getListBean() {
        OrderListBean orderListBean = new OrderListBean();
        Map<String, String> map = new TreeMap<>();
        for (ShopCartBean shopCartBean : shopCarList) {
            String carIds = "";
            for (ShopBean shopBean : adapter.getShopList()) {
                if (shopCartBean.getShopId() == shopBean.getShopId() && shopBean.getMyCheckb().isCheck)
                    carIds += shopBean.getCarId() + ",";
            }
            if (carIds.length() > 0)
                map.put("" + shopCartBean.getShopId(), getInitString(carIds));
        }
        orderListBean.setMmp(map);
        return orderListBean;
    }


    /**
     * Removes the final character, which is the trailing comma; callers pass only non-empty
     * strings, and an empty string would throw StringIndexOutOfBoundsException.
     */
    public String getInitString(String str) {
        return str.substring(0, str.length() - 1);
    }

    @Override
    public void addCarSucceed() {
        initData();
    }

    @Override
    public void showCount(String count) {

    }

    @Override
    public void setExpress(ExpressBean expressBean) {
        // The shipping banner is hidden when either the first-shipping cost or the free-shipping
        // threshold is "0" or "0.00"; both fields must be non-null.
        if (expressBean.getFirstMoney().equals("0") || expressBean.getFirstMoney().equals("0.00")) {
            linearLayout3.setVisibility(View.GONE);
            return;
        }
        if (expressBean.getShippingFree().equals("0") || expressBean.getShippingFree().equals("0.00")) {
            linearLayout3.setVisibility(View.GONE);
            return;
        }
        // For a CN locale the text is assembled from resources; all other locales get a fixed
        // English sentence.
        if (getResources().getConfiguration().locale.getCountry().equals("CN")) {
            express.setText(getResString(R.string.ddm) + expressBean.getShippingFree() + getResString(R.string.ou2) + ", " + getResString(R.string.mfsh) + "! " + getResString(R.string.buzu) + expressBean.getShippingFree() + getResString(R.string.ou2) + ", " + getResString(R.string.shf) + " " + expressBean.getFirstMoney() + getResString(R.string.ou2));

        } else {
            express.setText("Free shipping from €" + expressBean.getShippingFree() + "!  Orders under €" + expressBean.getShippingFree() + ",  shipping cost: €" + expressBean.getFirstMoney());
        }
    }

    @Override
    public void startTo() {
        startActivity(new Intent(context, AgreementActivity.class));
    }

    @Override
    public void initShopCarList(List<ShopCartBean> shopCarList) {

        // An empty or null cart shows the same layout as the logged-out state, and clears the old
        // list in place so the adapter holding that instance redraws empty.
        if (shopCarList == null || shopCarList.size() == 0) {
            ll.setVisibility(View.GONE);
            mRlNomer.setVisibility(View.GONE);
            mRlLogin.setVisibility(View.VISIBLE);
            if (this.shopCarList != null && adapter != null) {
                this.shopCarList.clear();
                adapter.notifyDataSetChanged();
            }
        } else {
            this.shopCarList = shopCarList;
            ll.setVisibility(View.VISIBLE);

            // The item count is fetched separately; initCount later sets the button from it.
            presenter.getCount();
            mRlNomer.setVisibility(View.VISIBLE);
            mRlLogin.setVisibility(View.GONE);
            setShopCar2(shopCarList);
        }
    }

    @Override
    public void addListData(TrolleyBean trolleyBean) {

    }

    /**
     * A fresh adapter is created on every load, and registering this as its Trolley listener is
     * what routes item events back here.
     */
    private void setShopCar2(List<ShopCartBean> shopCarList) {
        this.shopCarList = shopCarList;
        adapter = new TrolleyAdapter(context, this.shopCarList, R.layout.adapter_trolley);
        recyc.setAdapter(adapter);
        adapter.getTrolley(this);
        if (shopCarList != null && shopCarList.size() > 0) {
            // The first total is requested for every item in every shop through getOrderMap, not
            // just the checked ones, with the flag set to true.
            presenter.totalPrice(getOrderMap(shopCarList), true);
        }

    }

    @Override
    public void initCar(TrolleyBean bean) {

    }


    @Override
    public void commit() {
        // agreementDialog is non-null here because this callback only comes from the dialog
        // created in setSettlement.
        commitListData();
        agreementDialog.disimiss();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The first resume only sets the flag; each later resume reloads the cart and marks
        // select-all as checked.
        if (!state) {
            state = true;
        } else {
            initData();
            footShop.setChecked(true);
        }

    }

    @Override
    public void isLogin(boolean isLogin, boolean code) {

    }


    /*
    结算*/
    public void committ() {
        // Does nothing when no item is checked.
        if (getInitMap().size() <= 0) {
            return;
        }
        // Delete mode sends every checked cart id joined with commas and leaves the trailing comma
        // in place, unlike getListBean.
        if (jiesuan.getText().toString().contains(getResString(R.string.delete))) {
            String carIds = "";
            for (ShopBean shopBean : adapter.getShopList()) {
                if (shopBean.getMyCheckb().isCheck)
                    carIds += shopBean.getCarId() + ",";
            }
            presenter.removeCar(carIds);
        }
        // Settlement mode sends the request built by getSettlement; the reply arrives in
        // setSettlement.
        if (jiesuan.getText().toString().contains(getResString(R.string.qjs))) {
            presenter.settlement(getSettlement());
        }

    }

    /**
     * False until the first onResume; see onResume for how it gates reloading.
     */
    private boolean state = false;

    /**
     * Flattens getListBean into indexed form fields. For {"7":"3,5","9":"4"} the result is
     * order[0][shop_id]=7, order[0][cart][0]=3, order[0][cart][1]=5, order[1][shop_id]=9,
     * order[1][cart][0]=4. The index i follows the TreeMap's key order.
     */
    public Map<String, String> getSettlement() {
        OrderListBean listBean = getListBean();
        Map<String, String> map = new TreeMap<>();

        int i = 0;
        for (Map.Entry<String, String> entry : listBean.getMmp().entrySet()) {
            map.put("order[" + i + "][shop_id]", entry.getKey());
            String strings[] = entry.getValue().split(",");
            for (int j = 0; j < strings.length; j++)
                map.put("order[" + i + "][cart][" + j + "]", strings[j]);
            i++;
        }
        return map;
    }

    /**
     * Lists every cart item in every shop regardless of selection, with the server's stored
     * quantity; i keeps counting across shops, so indices are unique for the whole cart.
     */
    private Map<String, String> getOrderMap(List<ShopCartBean> shopCarList) {
        Map<String, String> map = new TreeMap<>();
        map.clear();
        int i = 0;
        for (ShopCartBean shopCartBean : shopCarList) {
            List<ShopCartBean.CartBean> list = shopCartBean.getCart();
            for (ShopCartBean.CartBean cartBean : list) {
                map.put("car_data[" + i + "][car_id]", "" + cartBean.getCarId());
                map.put("car_data[" + i + "][qty]", "" + cartBean.getQty());
                map.put("car_data[" + i + "][sku]", "" + cartBean.getSku());
                map.put("car_data[" + i + "][product_id]", "" + cartBean.getProductId());
                i++;
            }
        }
        return map;
    }

    /*获取价格*/
    public String getPriceLength(String str) {
        // Padding with zeros means the string always has a decimal part before rounding to 2
        // places half-up: "12.345" becomes "12.345000" and then 12.35, and "7" becomes "7.000" and
        // then 7.00. A non-numeric string throws NumberFormatException.
        if (str.contains(".")) {
            str += "000";
        } else {
            str += ".000";
        }
        BigDecimal bb = new BigDecimal(str);
        bb = bb.setScale(2, BigDecimal.ROUND_HALF_UP);

        return bb + "";
    }

    /*设置结算数量*/
    public void setJieSuanCount(int type) {
        // Each type sums the on-screen quantities of the checked items, so checked items with
        // quantities 2 and 3 give "(5)". Type 1 sets settlement mode and type 2 sets delete mode,
        // each with its own background colour.
        if (type == 1) {
            int count = 0;
            for (ShopBean shopBean : adapter.getShopList()) {
                if (shopBean.getMyCheckb().getChcek()) {
                    count += Integer.valueOf(shopBean.getBatchCountView().getCount());
                }
            }

            jiesuan.setText(getResString(R.string.qjs) + "(" + count + ")");
            jiesuan.setBackgroundColor(context.getResources().getColor(R.color.backsuan));
        }

        if (type == 2) {
            int count = 0;
            for (ShopBean shopBean : adapter.getShopList()) {
                if (shopBean.getMyCheckb().getChcek()) {
                    count += Integer.valueOf(shopBean.getBatchCountView().getCount());
                }
            }

            jiesuan.setText(getResString(R.string.delete) + "(" + count + ")");
            jiesuan.setBackgroundColor(context.getResources().getColor(R.color.backjiesuan));
        }

        // Type 3 rewrites only the count and keeps whichever of the two labels is already showing.
        if (type == 3) {
            int count = 0;
            for (ShopBean shopBean : adapter.getShopList()) {
                if (shopBean.getMyCheckb().getChcek()) {
                    count += Integer.valueOf(shopBean.getBatchCountView().getCount());
                }
            }
            if (jiesuan.getText().toString().contains(getResString(R.string.qjs))) {
                jiesuan.setText(getResString(R.string.qjs) + "(" + count + ")");
                jiesuan.setBackgroundColor(context.getResources().getColor(R.color.backsuan));
            }
            if (jiesuan.getText().toString().contains(getResString(R.string.delete))) {
                jiesuan.setText(getResString(R.string.delete) + "(" + count + ")");
                jiesuan.setBackgroundColor(context.getResources().getColor(R.color.backjiesuan));
            }


        }

    }

    @Override
    public void deleteCar(final int carId) {
        // Asks for confirmation first; only the "yes" answer removes that single cart id.
        dialog = new SelectDialog(context) {
            @Override
            public void click(String string) {
                if (string.equals("yes")) {
                    presenter.removeCar(carId + "");
                }
            }
        };
        dialog.show();
    }

    @Override
    public void calculationPrice() {
        // Select-all is resynced first, so toggling one item off also unchecks the footer box.
        initCheck();
        if (getInitMap().size() > 0) {

            presenter.totalPrice(getInitMap(), false);
            // Subtotals are updated at once from local data while the server total is still
            // pending; the empty branch zeroes the price labels but leaves the button count as it
            // was.
            initPriceItem();
        } else {
            pricee.setText(getResString(R.string.heji) + "€0.00");
            discounts.setText(getResString(R.string.bhyf) + getResString(R.string.yyh) + "€0.00");
        }



    }

    @Override
    public void addShop(ShopCartBean.CartBean cartBean, int i) {
        // A quantity change is repriced from the current selection; the item and index arguments
        // are not used.
        presenter.totalPrice(getInitMap(), false);
    }

    /*检查数据数据*/
    private void initCheck() {
        // The footer box is checked only when every item is checked, which includes the case of an
        // empty item list.
        boolean isCheck = true;
        for (ShopBean shopBean : adapter.getShopList()) {
            if (!shopBean.getMyCheckb().getChcek()) {
                isCheck = false;
                break;
            }
        }
        if (isCheck) {
            footShop.setChecked(true);
        } else {
            footShop.setChecked(false);
        }
    }

    /**
     * Same car_data[i] layout as getOrderMap, but only checked items are included, and qty is the
     * quantity currently shown in the count view rather than the stored one. The adapter must be
     * non-null.
     */
    public Map<String, String> getInitMap() {
        Map<String, String> map = new TreeMap<>();
        map.clear();
        int i = 0;

        for (ShopBean shopBean : adapter.getShopList()) {
            if (shopBean.getMyCheckb().getChcek()) {
                map.put("car_data[" + i + "][car_id]", "" + shopBean.getCarId());
                map.put("car_data[" + i + "][qty]", "" + shopBean.getBatchCountView().getCount());
                map.put("car_data[" + i + "][sku]", "" + shopBean.getSku());
                map.put("car_data[" + i + "][product_id]", "" + shopBean.getProductId());
                i++;
            }
        }
        return map;
    }

    /**
     * Each subtotal TextView is tagged with its shop id; checked items of that shop add price ×
     * quantity. For example, quantity 2 at "3.5" plus quantity 1 at "1.25" gives 8.25, shown as
     * €8.25.
     */
    public void initPriceItem() {
        for (TextView textView : adapter.getPriceList()) {
            double jiage = 0.00;
            for (ShopBean shopBean : adapter.getShopList()) {
                if (textView.getTag().toString().equals("" + shopBean.getShopId()) && shopBean.getMyCheckb().isCheck) {
                    double a = shopBean.getBatchCountView().getCount();
                    double b = Double.valueOf(shopBean.getPrice());
                    jiage += a * b;
                }
            }
            textView.setText("€" + getPriceLength(jiage + ""));
        }
    }

}
