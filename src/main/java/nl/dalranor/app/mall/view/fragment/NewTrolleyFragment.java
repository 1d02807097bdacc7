/*
 * Shows the signed-in user's shopping cart, grouped by shop, and lets them change quantities,
 * delete items and start checkout. A login check decides between the login panel and a cart
 * request; the response is rebuilt into rows whose CheckBox, price TextView, delete icon and count
 * view are stored back on each ShopCartBean and CartBean. Later totals, counts and request
 * parameters read selection from those stored CheckBoxes, so every rebuild must run before any of
 * them. The flags isUp, isAllbutton and isAllCheck stop checkbox listeners from setting off one
 * another in loops. After each successful change or delete, initData reloads the whole cart from
 * the server.
 */
package nl.dalranor.app.mall.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import nl.dalranor.app.mall.MyApplication;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseLazyFragment;
import nl.dalranor.app.mall.bean.ExternalBean;
import nl.dalranor.app.mall.model.bean.OrderListBean;
import nl.dalranor.app.mall.model.beanTwo.ShopCartBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.HttpResult2;
import nl.dalranor.app.mall.model.net.HttpResult5;
import nl.dalranor.app.mall.model.request.AddRequest;
import nl.dalranor.app.mall.model.request.RemoveCarRequest;
import nl.dalranor.app.mall.model.request.ShopCountRequest;
import nl.dalranor.app.mall.model.request.TrolleyRequest;
import nl.dalranor.app.mall.utils.Constant;
import nl.dalranor.app.mall.utils.CouterdownTwo;
import nl.dalranor.app.mall.utils.Utils;
import nl.dalranor.app.mall.view.activity.AgreementActivity;
import nl.dalranor.app.mall.view.activity.MainActivity;
import nl.dalranor.app.mall.view.activity.ProductActivity;
import nl.dalranor.app.mall.view.activity.SettleAccountActivity;
import nl.dalranor.app.mall.view.activity.ShopActivity;
import nl.dalranor.app.mall.view.dialog.AgreementDialog;
import nl.dalranor.app.mall.view.dialog.ModifyDialog;
import nl.dalranor.app.mall.view.dialog.SelectDialog;
import nl.dalranor.app.mall.view.view.BatchCountView2;
import nl.dalranor.app.mall.view.view.ImageViewShop;
import nl.dalranor.app.mall.view.view.TimeViewB;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 新购物车
 */
public class NewTrolleyFragment extends BaseLazyFragment implements View.OnClickListener, AgreementDialog.SetIntent {
    private static final String TAG = "NewTrolleyFragment";
    private TextView discounts;
    private ImageViewShop footSelect;

    private Button mBuLogin;
    private RelativeLayout mRlLogin;
    private RelativeLayout mRlNomer;
    private Button jiesuan;
    private TextView tvTotalPrice;
    private TextView manage;//管理
    private LinearLayout add;

    private MainActivity activity;

    ImageView back;
    private int manageState = 0;// 0 结算 1 删除
    /**
     * Cleared by setShopSelect while it sets a shop CheckBox from code, so the shop listener does
     * not push that value back down onto the items.
     */
    private boolean isUp = true;

    /**
     * Current cart, null until the first non-empty response. Each bean holds references to the
     * widgets built for it, so the list and the on-screen rows must come from the same rebuild.
     */
    List<ShopCartBean> shopCartBeans;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trolley_new;
    }

    @Override
    protected void initView(View view) {
        back = (ImageView) view.findViewById(R.id.back);
        footSelect = view.findViewById(R.id.rb_foot_select);
        discounts = view.findViewById(R.id.discounts);
        tvTotalPrice = view.findViewById(R.id.tv_price);
        mRlLogin = view.findViewById(R.id.rl_login);
        mRlNomer = view.findViewById(R.id.rl_trolley);
        mBuLogin = view.findViewById(R.id.bu_login);
        mBuLogin.setOnClickListener(this);
        add = view.findViewById(R.id.add);

        manage = view.findViewById(R.id.tv_all);
        manage.setOnClickListener(this);
        jiesuan = view.findViewById(R.id.bt_jiesuan);
        jiesuan.setOnClickListener(this);
        // Select-all footer: sets every shop CheckBox, and each shop listener then checks or
        // unchecks that shop's items. isAllbutton is off during the loop so item listeners skip
        // initAllCheck until all shops have been set.
        footSelect.setShopClick(new ImageViewShop.ShopClick() {
            @Override
            public void shopClick(boolean isSelect) {
                if (shopCartBeans == null) {
                    return;
                }
                // isAllCheck is false while initAllCheck sets the footer itself, so a callback
                // coming from that update changes nothing.
                if (isAllCheck) {
                    isAllbutton = false;
                    for (ShopCartBean shopCartBean : shopCartBeans) {
                        shopCartBean.getShopCheckBox().setChecked(isSelect);
                    }
                    isAllbutton = true;
                }

            }
        });
        // A back arrow is shown only when the host is ShopActivity; it closes that activity.
        if (getActivity() instanceof ShopActivity){
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.finish();
                }
            });
        }
    }

    /**
     * Single entry point for loading, used by onResume, lazyLoad, the countdown and every
     * successful edit or delete.
     */
    protected void initData() {
        initUserState();
    }

    /**
     * 初始化登陆类型
     */
    private void initUserState() {
        // A user without a token sees only the login panel, and no request is sent.
        if (!MyApplication.getInstance().getInToken()) {
            mRlNomer.setVisibility(View.GONE);
            mRlLogin.setVisibility(View.VISIBLE);
        } else {
            initCar();
            mRlLogin.setVisibility(View.GONE);
        }
    }

    /**
     * 请求数据
     */
    private void initCar() {
        // The progress indicator is hidden on both success and failure; a null body leaves the
        // current rows on screen as they are.
        showHomeProgress();
        new TrolleyRequest().getData().compose(this.<HttpResult<List<ShopCartBean>>>setToLifecycle()).subscribe(new BaseSubscriber<List<ShopCartBean>>() {
            @Override
            public void onSucceed(List<ShopCartBean> bean) {
                hideProgress();

                // initGwc runs only after the rows are rebuilt, so the host's cart indicator
                // follows a successful load.
                if (bean != null) {
                    initShopCarList(bean);
                    initGwc();
                }

            }

            @Override
            protected void onFail(String msg) {
                hideProgress();
                toast(msg);
            }
        });

    }

    /**
     * 初始化购物车状态
     *
     * @param shopCartBean
     */
    private void initShopCarList(List<ShopCartBean> shopCartBean) {
        // An empty cart shows the same rl_login panel as a logged-out user and returns early,
        // leaving shopCartBeans and the old rows as they were.
        if (shopCartBean.size() <= 0) {
            mRlNomer.setVisibility(View.GONE);
            mRlLogin.setVisibility(View.VISIBLE);
            return;
        }
        // On a reload, the selection flags of the previous list are copied onto the new beans
        // first, so items the user had unchecked stay unchecked.
        if (shopCartBeans == null) shopCartBeans = shopCartBean;
        else {
            initSelectAll(shopCartBean);
            shopCartBeans = shopCartBean;
        }  //保留之前的选中状态
        mRlNomer.setVisibility(View.VISIBLE);
        mRlLogin.setVisibility(View.GONE);
        initCarList(shopCartBeans);
        initPrice();
        initJieSuan();
        // isAllbutton is cleared around initAllCheck so item listeners firing meanwhile do not run
        // it again.
        isAllbutton = false;
        initAllCheck();
        isAllbutton = true;
    }

    /**
     * Copies selection onto the new beans by shop id and by cart id; a shop or item that was not
     * in the old list gets true and so starts selected.
     */
    private void initSelectAll(List<ShopCartBean> shopCartBeanNew) {
        for (ShopCartBean shopCartBean : shopCartBeanNew) {
            shopCartBean.setShopIsSelect(getIsSelectShop(shopCartBean.getShopId()));
            for (ShopCartBean.CartBean cartBean : shopCartBean.getCart()) {
                cartBean.setSelectItem(getItemSelect(cartBean.getCarId()));
            }
        }
    }

    /**
     * Searches the old list for the cart id and returns its flag, or true when nothing matches.
     */
    private boolean getItemSelect(int carid) {
        boolean isSelect = true;
        for (ShopCartBean shopCartBean : shopCartBeans) {
            for (ShopCartBean.CartBean cartBean : shopCartBean.getCart()) {
                if (cartBean.getCarId()==carid){
                    isSelect = cartBean.isSelectItem();
                    break;
                }
            }
        }
        return isSelect;
    }

    /**
     * Returns the old list's flag for the first shop with this id, or true when the shop is new.
     */
    private boolean getIsSelectShop(int shopId) {
        boolean isSelect = true;
        for (ShopCartBean shopCartBean : shopCartBeans) {
            if (shopCartBean.getShopId()==shopId){
                isSelect = shopCartBean.isShopIsSelect();
                break;
            }
        }
        return isSelect;
    }

    /**
     * 获取商品购买数量
     *
     * @param carId
     * @return
     */
    private int getQty(int carId, List<ShopCartBean> shopCartBeans) {
        int qty = 1;
        for (ShopCartBean shopCartBean : shopCartBeans) {
            for (ShopCartBean.CartBean cartBean : shopCartBean.getCart()) {
                if (cartBean.getCarId() == carId) {
                    qty = cartBean.getQty();
                    break;
                }
            }
        }
        return qty;
    }

    /**
     * 初始化算价格
     */
    private void initPrice() {
        // Adds up the checked items of shops with failure 0. Each item's unit price is read back
        // from its price TextView by dropping the leading euro sign.
        try {
            double price = 0;
            for (ShopCartBean shopCartBean : shopCartBeans) {
                if (shopCartBean.getFailure() == 0) {
                    for (ShopCartBean.CartBean cartBean : shopCartBean.getCart()) {
                        if (cartBean.getCheckBox().isChecked()) {
                            double priceSet = 0;
                            try {
                                // If the label is not a number (for example the getNum() == 0
                                // text), the spec price is used. A bad spec price throws again,
                                // and the outer catch shows "price error".
                                priceSet = Double.valueOf(cartBean.getTvPrice().getText().toString().trim().substring(1));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                priceSet = Double.parseDouble(cartBean.getGoods().getSpecPrice());
                            }
                            // With a quota, only that many units get the shown price and the rest
                            // are charged at the spec price. Example: quota 2, qty 5, shown €3.00,
                            // spec 4.00 gives 3×2 + 4×3 = 18.
                            if (cartBean.getGoods().getExternalQuota() != 0) {
                                if (cartBean.getQty() > cartBean.getGoods().getExternalQuota()) {

                                    price += priceSet * cartBean.getGoods().getExternalQuota();
                                    price += Double.valueOf(Double.valueOf(cartBean.getGoods().getSpecPrice()) * (cartBean.getQty() - cartBean.getGoods().getExternalQuota()));
                                } else {
                                    price += Double.valueOf(priceSet * cartBean.getQty());
                                }
                            } else {

                                price += Double.valueOf(priceSet * cartBean.getQty());
                            }
                        }
                    }
                }
            }

            // The total is formatted by Utils.getPriceLength; the discount line is refreshed from
            // the same selection right after.
            tvTotalPrice.setText(getResString(R.string.heji) + "€" + Utils.getPriceLength(price + ""));
            initDiscountsPrice();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            toast("price error");
        }
    }

    //计算优惠金额
    private void initDiscountsPrice() {
        // Saving per item is (spec price − shown price) × min(qty, quota), counted only for
        // checked items with a non-empty externalPrice and a quota above zero. Example: spec 4.00,
        // shown 3.00, qty 5, quota 2 gives 1×2 = 2.
        double price = 0;
        for (ShopCartBean shopCartBean : shopCartBeans) {
            if (shopCartBean.getFailure() == 0) {
                for (ShopCartBean.CartBean cartBean : shopCartBean.getCart()) {
                    // Shops with failure 0 are the only ones whose items have a CheckBox, so every
                    // getCheckBox call here sits behind that test.
                    if (cartBean.getCheckBox().isChecked() && cartBean.getGoods().getExternalPrice().length() > 0) {
                        double priceSet = 0;
                        try {
                            priceSet = Double.valueOf(cartBean.getTvPrice().getText().toString().trim().substring(1));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            priceSet = Double.parseDouble(cartBean.getGoods().getSpecPrice());
                        }
                        double priceSpec = Double.valueOf(cartBean.getGoods().getSpecPrice());
                        double shopPrice = 0;
                        if (cartBean.getGoods().getExternalQuota() > 0) {
                            double priceNew = priceSpec - priceSet;
                            int qty = cartBean.getQty() > cartBean.getGoods().getExternalQuota() ? cartBean.getGoods().getExternalQuota() : cartBean.getQty();
                            shopPrice = priceNew * qty;
                        } else {
                            shopPrice = 0;
                        }
                        price += shopPrice;
                    }

                }
            }
        }
        discounts.setText(getResString(R.string.bhyf) + getResString(R.string.yyh) + "€" + Utils.getPriceLength(price + ""));
    }

    private void initJieSuan() {

        // In delete mode the count also includes invalid items, since removeCarIds deletes those
        // too; in settle mode only live checked items count.
        if (manageState == 1) {
            jiesuan.setText(getString(R.string.delete) + "(" + (getSeclecCount() + getInvalidCount()) + ")");
            jiesuan.setBackgroundColor(context.getResources().getColor(R.color.backjiesuan));
        } else {
            jiesuan.setText(getString(R.string.qjs) + "(" + getSeclecCount() + ")");
            jiesuan.setBackgroundColor(context.getResources().getColor(R.color.backsuan));
        }
    }

    /**
     * 获取选中的合计数量
     *
     * @return
     */
    public int getSeclecCount() {
        // Adds up quantities, not rows: two checked items with qty 3 and 1 give 4. The failure
        // test comes first, so getCheckBox is never called for invalid shops.
        int qty = 0;
        for (ShopCartBean shopCartBean : shopCartBeans) {
            for (ShopCartBean.CartBean cartBean : shopCartBean.getCart()) {
                if (shopCartBean.getFailure() == 0 && cartBean.getCheckBox().isChecked()) {
                    qty += cartBean.getQty();
                }
            }
        }
        return qty;
    }

    /**
     * Adds up the quantity of every item in a failure 1 shop whose shop CheckBox is checked; these
     * items have no CheckBox of their own.
     */
    public int getInvalidCount() {
        int i = 0;
        for (ShopCartBean shopCartBean : shopCartBeans) {
            if (shopCartBean.getFailure() == 1) {
                if (shopCartBean.getShopCheckBox().isChecked()) {
                    for (ShopCartBean.CartBean cartBean : shopCartBean.getCart()) {
                        i += cartBean.getQty();
                    }
                }
            }
        }
        return i;
    }

    private void initCarList(List<ShopCartBean> shopCartBeans) {
        // Old rows are dropped and onFinish is called on each countdown collected so far before
        // new ones are made.
        add.removeAllViews();
        for (CouterdownTwo ctt : Couterdowns) {
            ctt.onFinish();
        }

        // Builds one block per shop. shopCartBeans here is the parameter, the same list the caller
        // has just stored in the field.
        for (final ShopCartBean shopCartBean : shopCartBeans) {
            View shopView = View.inflate(context, R.layout.adapter_trolley_c, null);
            ImageView headImaView = shopView.findViewById(R.id.iv);
            TextView tvShoName = shopView.findViewById(R.id.shopName);
            LinearLayout llAdd = shopView.findViewById(R.id.add);
            CheckBox cbShop = shopView.findViewById(R.id.shop_check);
            // Stored on the bean before the listener is attached, so initAllCheck, getInvalidCount
            // and removeCarIds can read it as the shop's selection.
            shopCartBean.setShopCheckBox(cbShop);
            cbShop.setChecked(shopCartBean.isShopIsSelect());
            // Acts on user taps only: while setShopSelect sets the box from code, isUp is false
            // and the items stay as they are.
            cbShop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                    if (isUp) {
                        shopCartBean.setShopIsSelect(isCheck);
                        initCheckShop(shopCartBean, isCheck);
                        initJieSuan();
                        initPrice();
                    }
                }
            });
            // Shop id 1 gets the my_shop icon and any other id gets other_shop.
            if (shopCartBean.getShopId() == 1) {
                headImaView.setImageResource(R.drawable.my_shop);
            } else {
                headImaView.setImageResource(R.drawable.other_shop);
            }
            tvShoName.setText(shopCartBean.getCnName());
            initProducts(llAdd, shopCartBean);
            add.addView(shopView);
        }
    }

    private void initCheckShop(ShopCartBean shopCartBean, boolean isCheck) {

        // Items of an invalid shop are skipped because they have no CheckBox to set.
        for (ShopCartBean.CartBean cartBean : shopCartBean.getCart()) {
            if (shopCartBean.getFailure() == 0) {
                cartBean.getCheckBox().setChecked(isCheck);
            }
        }
    }

    private void initProducts(LinearLayout llAdd, final ShopCartBean bean) {
        // Live shops get the full row with selection, quantity and promotion views; invalid shops
        // get a reduced row with only delete, photo, name and spec price.
        llAdd.removeAllViews();
        for (final ShopCartBean.CartBean carBean : bean.getCart()) {
            if (bean.getFailure() == 0) {
                View view = View.inflate(context, R.layout.fragment_trolley_c, null);
                ImageView productImage = (ImageView) view.findViewById(R.id.simpleDraweeView);
                TextView state = (TextView) view.findViewById(R.id.tv_shop_state);
                TextView title = (TextView) view.findViewById(R.id.tv_shop_name);
                TextView weight = (TextView) view.findViewById(R.id.tv_shop_weight);
                TextView price = (TextView) view.findViewById(R.id.tv_shop_price);
                ImageView deleteImage = (ImageView) view.findViewById(R.id.iv_delect);
                RelativeLayout head = (RelativeLayout) view.findViewById(R.id.ll_head);
                TextView sendTime = (TextView) view.findViewById(R.id.tv_send_tiem);
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.check);
                RelativeLayout kill = view.findViewById(R.id.ll_kill);
                TextView killTitle = view.findViewById(R.id.seckill_info);
                TimeViewB seckillTime = view.findViewById(R.id.time);
                TextView tvGratis = view.findViewById(R.id.gratis);
                BatchCountView2 batchCountView = view.findViewById(R.id.batchCountView);
                // The checkbox is set from the bean before its listener is attached, so building
                // the row does not recompute totals.
                checkBox.setChecked(carBean.isSelectItem());
                carBean.setCheckBox(checkBox);
                carBean.setDelete(deleteImage);
                carBean.setTvPrice(price);
                carBean.setBatchCountView(batchCountView);
                // A tap updates the bean, brings the shop box in line through setShopSelect, then
                // refreshes the button text and totals; initAllCheck runs only when no bulk change
                // is in progress.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                        carBean.setSelectItem(isCheck);
                        setShopSelect(bean);
                        initJieSuan();
                        initPrice();
                        if (isAllbutton)
                            initAllCheck();
                    }
                });
                batchCountView.setText(carBean.getQty());
                // The count view reports the new number straight to addCart, which sends it and
                // then reloads the cart.
                batchCountView.getTextListener(new BatchCountView2.TextListener() {
                    @Override
                    public void getSum(int num) {
                        addCart(carBean, num);
                    }
                });
                // Tapping the number opens ModifyDialog so a quantity can be typed in.
                batchCountView.getEt().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addNumberCart(carBean);
                    }
                });
                deleteImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteGoods(carBean.getCarId() + "");
                    }
                });
                // Photo paths containing "http" are loaded as they are; other paths get
                // Constant.URL in front.
                if (carBean.getGoods().getProduct().getMajorPhoto().contains("http")) {
                    Glide.with(context).load(carBean.getGoods().getProduct().getMajorPhoto()).into(productImage);
                } else {
                    Glide.with(context).load(Constant.URL + carBean.getGoods().getProduct().getMajorPhoto()).into(productImage);
                }
                // Label order: advance first; otherwise cx when externalPrice is above 0 and the
                // type is not 4. The ms check below runs afterwards and replaces either one when
                // the external status is 3.
                if (carBean.getGoods().getAdvance() == 1) {
                    state.setVisibility(View.VISIBLE);
                    state.setText(getString(R.string.advance));
                    head.setVisibility(View.VISIBLE);
                } else {
                    // Double.valueOf throws on a non-numeric externalPrice; an empty one is skipped.
                    if (carBean.getGoods().getExternalPrice().length() > 0 && Double.valueOf(carBean.getGoods().getExternalPrice()) > 0 && carBean.getGoods().getType() != 4) {
                        state.setVisibility(View.VISIBLE);
                        state.setText(getString(R.string.cx));
                    } else {
                        state.setVisibility(View.GONE);
                    }

                }

                if (carBean.getGoods().getExternalBean()!=null&&carBean.getGoods().getExternalBean().getStatus() == 3) {
                    state.setVisibility(View.VISIBLE);
                    state.setText(getString(R.string.ms));
                }
                // Shown only when a rule with goodsNum exists, as goodsNum + "+" + giftNum + "
                // Gratis", for example "2+1 Gratis".
                if (carBean.getGoods().getExternalBean()!=null&&(carBean.getGoods().getExternalBean().getRule() != null && carBean.getGoods().getExternalBean().getRule().getGoodsNum() != null)) {
                    ExternalBean externalBean = carBean.getGoods().getExternalBean();
                    tvGratis.setText(externalBean.getRule().getGoodsNum() + "+" + externalBean.getRule().getGiftNum() + " Gratis");
                    tvGratis.setVisibility(View.VISIBLE);
                } else {
                    tvGratis.setVisibility(View.GONE);
                }
                // With getNum() at 0 the price label holds the ysq text instead of an amount, so
                // initPrice falls back to the spec price for that item.
                if (carBean.getGoods().getNum() == 0) {

                    price.setText(getResString(R.string.ysq) + "");
                } else {
                    if (carBean.getGoods().getExternalPrice().length() > 0 && Double.valueOf(carBean.getGoods().getExternalPrice()) > (double) 0) {
                        price.setText("€" + carBean.getGoods().getExternalPrice());
                    } else {
                        price.setText("€" + carBean.getGoods().getSpecPrice());
                    }
                }
                // For type 4 with external status 3, the external price replaces whatever label
                // was set above.
                if(carBean.getGoods().getType()==4&&carBean.getGoods().getExternalBean().getStatus()==3){
                    price.setText("€" + carBean.getGoods().getExternalPrice());
                }
                title.setText(carBean.getGoods().getProduct().getCnName());
                weight.setText(carBean.getGoods().getSpecName());
                if (carBean.getGoods().getType() == 3) {
                    sendTime.setVisibility(View.VISIBLE);
                    // Takes characters 5 to 9 of each date and turns dashes into dots, so a
                    // yyyy-MM-dd value becomes MM.dd, shown as a start–end range.
                    String times = "  " + carBean.getGoods().getAdvanceInfoBean().getSendStartDate().substring(5, 10).replace("-", ".") + "-" + carBean.getGoods().getAdvanceInfoBean().getSendEndDate().substring(5, 10).replace("-", ".");
                    sendTime.setText(getString(R.string.psrq) + ":" + times);
                } else {
                    sendTime.setVisibility(View.GONE);
                }
                // Type 31 takes its range from the external bean. Any type other than 3 and 31
                // hides the head and the date, and type 3 keeps what the block above set.
                if (carBean.getGoods().getType() == 31&&carBean.getGoods().getExternalBean()!=null) {
                    head.setVisibility(View.VISIBLE);
                    sendTime.setVisibility(View.VISIBLE);
                    String times = "  " + carBean.getGoods().getExternalBean().getSendStartDate().substring(5, 10).replace("-", ".") + "-" + carBean.getGoods().getExternalBean().getSendEndDate().substring(5, 10).replace("-", ".");
                    sendTime.setText(getString(R.string.psrq) + ":" + times);
                } else if (carBean.getGoods().getType() !=3) {
                    head.setVisibility(View.GONE);
                    sendTime.setVisibility(View.GONE);
                }
                // Flash-sale rows show the head, title and a live countdown; their counters go
                // into Couterdowns.
                if (carBean.getGoods().getType() == 4) {
                    head.setVisibility(View.VISIBLE);
                    kill.setVisibility(View.VISIBLE);
                    seckillTime.setVisibility(View.VISIBLE);
                    initSeckillTittle(carBean, killTitle);
                    initSeckillTime(carBean, seckillTime);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startProduct(carBean.getProductId());
                    }
                });

                llAdd.addView(view);
            } else {
                View view = View.inflate(context, R.layout.fragment_trolley_cc, null);

                ImageView productImage = (ImageView) view.findViewById(R.id.simpleDraweeView);
                TextView title = (TextView) view.findViewById(R.id.tv_shop_name);
                TextView weight = (TextView) view.findViewById(R.id.tv_shop_weight);
                TextView price = (TextView) view.findViewById(R.id.tv_shop_price);
                ImageView deleteImage = (ImageView) view.findViewById(R.id.iv_delect);
                BatchCountView2 batchCountView = view.findViewById(R.id.batchCountView);
                TextView state = (TextView) view.findViewById(R.id.tv_shop_state);
                state.setVisibility(View.GONE);
                carBean.setDelete(deleteImage);
                carBean.setBatchCountView(batchCountView);
                batchCountView.setText(carBean.getQty());
                deleteImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteGoods(carBean.getCarId() + "");
                    }
                });
                if (carBean.getGoods().getProduct().getMajorPhoto().contains("http")) {
                    Glide.with(context).load(carBean.getGoods().getProduct().getMajorPhoto()).into(productImage);
                } else {
                    Glide.with(context).load(Constant.URL + carBean.getGoods().getProduct().getMajorPhoto()).into(productImage);
                }
                title.setText(carBean.getGoods().getProduct().getCnName());
                weight.setText(carBean.getGoods().getSpecName());
                price.setText("€" + carBean.getGoods().getSpecPrice());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startProduct(carBean.getProductId());
                    }
                });
                llAdd.addView(view);
            }

        }

    }

    /**
     * Set true at the end of initAllCheck; the footer callback acts only while it is true.
     */
    boolean isAllCheck = false;
    /**
     * When false, item listeners skip initAllCheck; set false around bulk changes.
     */
    boolean isAllbutton = true;

    /**
     * The footer is checked only if every shop CheckBox is checked. A null list leaves isCheck
     * true, so the footer is checked even then.
     */
    private void initAllCheck() {
        boolean isCheck = true;
        isAllCheck = false;
        if (shopCartBeans != null) {
            for (ShopCartBean shopCartBean : shopCartBeans) {
                isCheck = shopCartBean.getShopCheckBox().isChecked();
                if (!shopCartBean.getShopCheckBox().isChecked()) {
                    isCheck = false;
                    break;
                }
            }
        }
        Log.i(TAG, "initAllCheck: ");
        if (isCheck) {
            footSelect.setChecked(true);
        } else {
            footSelect.setChecked(false);
        }

        isAllCheck = true;
    }

    /**
     * Opens the product page, passing the id as a String extra named productId.
     */
    public void startProduct(int productId) {
        Intent intent = new Intent(context, ProductActivity.class);
        intent.putExtra("productId", String.valueOf(productId));
        startActivity(intent);
    }

    /**
     * 秒杀标题
     *
     * @param titleKill
     */
    private void initSeckillTittle(ShopCartBean.CartBean bean, TextView titleKill) {
        // The title text depends on whether the sale is running; the colour is the same in both
        // cases.
        if (isStart(bean.getGoods().getExternalBean())) {
            //开始
            titleKill.setText(getString(R.string.msjs) + ":");
            titleKill.setTextColor(getResources().getColor(R.color.gray6));
        } else {
            //未开始
            titleKill.setText(getString(R.string.sysj) + ":");
            titleKill.setTextColor(getResources().getColor(R.color.gray6));

        }
    }

    /**
     * Every countdown made for flash-sale rows, so a rebuild can call onFinish on the old ones.
     */
    private List<CouterdownTwo> Couterdowns = new ArrayList<>();

    /**
     * 秒杀倒计时
     *
     * @param bean
     */
    private void initSeckillTime(ShopCartBean.CartBean bean, final TimeViewB time) {
        // Remaining seconds plus 3: the end time while running, otherwise the start time. Example:
        // start 100 s away gives 103 s, so the counter gets 103000 ms with a 1000 ms step.
        long timeLong = 0;
        if (isStart(bean.getGoods().getExternalBean())) {
            //开始
            timeLong = bean.getGoods().getExternalBean().getEndTime() - getSystemTime() + 3;
        } else {
            //未开始
            timeLong = Integer.parseInt(bean.getGoods().getExternalBean().getStartTime()) - getSystemTime() + 3;
        }
        CouterdownTwo counter = new CouterdownTwo(timeLong * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                time.setTime(toClock(millisUntilFinished));
                // When the clock reaches one second, the cart reloads so the row picks up the new
                // sale state.
                if (toClock(millisUntilFinished).equals("00:00:01")) {
                    initData();
                }
            }

            @Override
            public String toClock(long timestamp) {
                return super.toClock(timestamp);
            }
        };
        counter.start();
        Couterdowns.add(counter);
    }

    boolean isStart = true;

    /**
     * 判断现在的时间
     *
     * @return
     */
    public boolean isStart(ExternalBean externalBean) {
        Log.i(TAG, "isStart: " + getSystemTime() + "======" + externalBean.getStartTime());
        // Running only when now is strictly after the parsed start and before the end; at exactly
        // either bound it counts as not running.
        if (getSystemTime() > Integer.parseInt(externalBean.getStartTime()) && getSystemTime() < externalBean.getEndTime()) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 得到系统时间
     *
     * @return
     */
    public long getSystemTime() {
        // Converts milliseconds to whole seconds; the Date wrapper returns that same number from
        // getTime, and it is compared directly with the external start and end times.
        Date d = new Date(System.currentTimeMillis() / 1000);
        return d.getTime();
    }

    /**
     * Held in a field so the dialog's own setSum callback can dismiss it.
     */
    private ModifyDialog modifyDialog;

    /**
     * The dialog opens with the item's current quantity; a confirmed value goes through the same
     * addCart path as the stepper.
     */
    private void addNumberCart(ShopCartBean.CartBean carBean) {
        modifyDialog = new ModifyDialog(context) {
            @Override
            public void setSum(int productSum) {
                modifyDialog.disimiss();
                addCart(carBean, productSum);
            }
        };
        modifyDialog.show();
        modifyDialog.setCount(carBean.getQty());
    }

    /**
     * Sends one cart entry as cart[0][id] and cart[0][qty], plus a fixed version value; a quantity
     * of 0 is passed on unchanged.
     */
    private void addCart(ShopCartBean.CartBean carBean, int sum) {
        Map<String, String> params = new HashMap<>();
        params.put("cart[" + 0 + "][id]", "" + carBean.getCarId());
        params.put("cart[" + 0 + "][qty]", "" + sum);
        params.put("version", "1.2.02");
        showHomeProgress();
        new AddRequest().modificationCart(params).
                subscribe(new Subscriber<HttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(HttpResult httpResult) {
                        hideProgress();
                        // A ret of 0 is treated as failure, and its message is shown through
                        // onError.
                        if (httpResult.getRet() == 0) {
                            onError(new Throwable(httpResult.getMsg()));
                        } else {
                            addCarSucceed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideProgress();
                        toast(t.getMessage());
                        // The cart reloads after a failure too, so the shown quantity goes back to
                        // what the server holds.
                        addCarSucceed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void addCarSucceed() {
        initData();
    }

    /**
     * 设置商店选中状态
     *
     * @param bean
     */
    private void setShopSelect(ShopCartBean bean) {
        boolean isSelect = true;
        // isUp is false while the shop box is set, so unchecking one of three checked items
        // unchecks the shop without the shop listener unchecking the other two.
        isUp = false;
        for (ShopCartBean.CartBean cartBean : bean.getCart()) {
            if (!cartBean.getCheckBox().isChecked()) {
                isSelect = false;
            }
        }
        if (isSelect) {
            bean.getShopCheckBox().setChecked(true);
        } else {
            bean.getShopCheckBox().setChecked(false);
        }
        isUp = true;
    }

    @Override
    public void onResume() {
        // Reloads every time the fragment resumes, so changes made in other screens show up.
        super.onResume();
        initData();
    }

    @Override
    protected void lazyLoad() {
        initData();
    }


    @Override
    protected void initYuData() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_jiesuan:
                toCommit();
                break;
            case R.id.tv_all:
                initManage();
                break;
            case R.id.bu_login:
                // In MainActivity this switches to page 0; in any other host the host is closed.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).setShowPage(0);
                } else {
                    getActivity().finish();
                }
                break;
        }
    }

    private void toCommit() {
        // manageState picks the action: 0 sends the selection for settlement and 1 deletes it.
        if (manageState == 0) {//结算
            commitOrder();
        } else {//删除
            removeCarIds();
        }
    }

    boolean isLoading = false;
    private AgreementDialog agreementDialog;

    @Override
    public void startTo() {
        startActivity(new Intent(context, AgreementActivity.class));
    }

    @Override
    public void commit() {
        commitListData();
        agreementDialog.disimiss();
    }

    /**
     * 确认订单
     */
    public void commitOrder() {
        // Nothing is sent when no live item is selected.
        if (getSeclecCount() == 0) {
            return;
        }
        showHomeProgress();
        new ShopCountRequest().settlement(getSettlement()).
                compose(NewTrolleyFragment.this.<HttpResult5<String>>setToLifecycle()).
                subscribe(new Subscriber<HttpResult5<String>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(HttpResult5<String> httpResult5) {
                        hideProgress();
                        if (httpResult5 != null) {
                            if (httpResult5.getRet() == 1) {
                                // Response data containing "1" anywhere makes the agreement dialog
                                // appear first; any other data goes straight to the settlement
                                // screen.
                                if (httpResult5.getData().contains("1")) {
                                    setSettlement("1");
                                } else {
                                    setSettlement("0");
                                }

                            } else {
                                onError(new Throwable(httpResult5.getMsg()));
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        hideProgress();
                        toast(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * "1" shows AgreementDialog with this fragment as its callback; any other non-null value opens
     * settlement directly.
     */
    private void setSettlement(String type) {
        if (type == null) {
            toast("shop car error");
            return;
        }
        if (type.equals("1")) {

            agreementDialog = new AgreementDialog(context);
            agreementDialog.show();
            agreementDialog.setData(this);
        } else {
            commitListData();

        }


    }

    /**
     * Settlement gets an OrderListBean built from the current checkbox state, not from the request
     * sent earlier.
     */
    private void commitListData() {
        Intent intent = new Intent(context, SettleAccountActivity.class);
        Log.i(TAG, "commitListData: " + JSON.toJSONString(getListBean()));
        intent.putExtra("params_carid", getListBean());
        startActivity(intent);
    }

    /**
     * Maps each shop id to its checked live cart ids joined by commas; shops with no checked item
     * are left out, for example {"3": "12,15"}.
     */
    private OrderListBean getListBean() {
        OrderListBean listBean = new OrderListBean();
        // TreeMap keeps shop ids in string order, so "10" sorts before "2".
        Map<String, String> params = new TreeMap<>();
        String id = "";
        for (int i = 0; i < shopCartBeans.size(); i++) {
            ShopCartBean shopCartBean = shopCartBeans.get(i);
            id = "";
            if (shopCartBean.getFailure() == 0) {
                for (ShopCartBean.CartBean cartBean : shopCartBean.getCart()) {
                    if (cartBean.getCheckBox().isChecked()) {
                        id += cartBean.getCarId() + ",";
                    }
                }
            }
            // The id must not be empty here, because getInitString removes one trailing character.
            if (id.length() > 0) {
                params.put(shopCartBean.getShopId() + "", getInitString(id));
            }
        }
        listBean.setMmp(params);
        return listBean;
    }

    /**
     * Only a MainActivity host is told to refresh its cart indicator.
     */
    private void initGwc() {
        if (getActivity() instanceof MainActivity) {
            activity = (MainActivity) getActivity();
            activity.initShowCart();
        }

    }

    /**
     * Drops the last character, for example "12,15," becomes "12,15"; an empty string would throw.
     */
    public String getInitString(String id) {
        return id.substring(0, id.length() - 1);
    }

    /**
     * Collects checked live items and every item of a checked invalid shop into a comma list with
     * a trailing comma, which deleteGoods sends as it is.
     */
    private void removeCarIds() {
        String carId = "";
        for (ShopCartBean shopCartBean : shopCartBeans) {
            for (ShopCartBean.CartBean cartBean : shopCartBean.getCart()) {
                if (shopCartBean.getFailure() == 0) {
                    if (cartBean.getCheckBox().isChecked()) {
                        carId += cartBean.getCarId() + ",";
                    }
                } else {
                    if (shopCartBean.getShopCheckBox().isChecked()) {
                        carId += cartBean.getCarId() + ",";
                    }
                }
            }
        }
        // Does nothing when no item is selected.
        if (!carId.isEmpty()) {
            deleteGoods(carId);
        }
    }

    private SelectDialog dialog;

    /**
     * Asks for confirmation first; only the answer "yes" sends the delete.
     */
    private void deleteGoods(String ids) {
        dialog = new SelectDialog(context) {
            @Override
            public void click(String str) {
                if (str.equals("yes")) {
                    toDeleteGoods(ids);
                }
            }
        };
        dialog.show();
    }

    /**
     * On success, manageState is set to 1 so the following initManage flips it to 0, leaving
     * delete mode before the cart reloads.
     */
    private void toDeleteGoods(String ids) {
        showProgress();
        new RemoveCarRequest().getData(ids).compose(this.<HttpResult2>setToLifecycle()).
                subscribe(new Subscriber<HttpResult2>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Long.MAX_VALUE);

                    }

                    @Override
                    public void onNext(HttpResult2 httpResult2) {
                        hideProgress();
                        if (httpResult2.getRet() == 1) {
                            hideProgress();
                            toast(getResString(R.string.ycgwc));
                            manageState = 1;
                            initManage();
                            initData();
                        } else {
                            onError(new Throwable("error"));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideProgress();
                        toast(t.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Toggles between settle mode 0 and delete mode 1, then swaps delete icons and count views and
     * refreshes the button and totals.
     */
    private void initManage() {
        if (manageState == 0) {

            manageState = 1;
            manage.setText(getResString(R.string.wc));
        } else {
            manageState = 0;
            manage.setText(getResString(R.string.gl));
        }
        initDelete(manageState);
        initJieSuan();
        initPrice();
    }

    /**
     * Reads the delete icon and count view stored on each item, so it must run after initCarList;
     * it does nothing while the list is null.
     */
    private void initDelete(int state) {
        if (shopCartBeans == null) {
            return;
        }
        for (ShopCartBean shopCartBean : shopCartBeans) {

            for (ShopCartBean.CartBean cartBean : shopCartBean.getCart()) {
                if (state == 1) {
                    cartBean.getDelete().setVisibility(View.VISIBLE);
                    cartBean.getBatchCountView().setVisibility(View.GONE);
                } else {
                    cartBean.getDelete().setVisibility(View.GONE);
                    cartBean.getBatchCountView().setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * 拼接产品数据
     *
     * @return
     */
    public Map<String, String> getSettlement() {
        // Builds order[i][shop_id] and order[i][cart][j] keys for checked live items, plus a fixed
        // version value.
        Map<String, String> map = new TreeMap<>();
        // shopIndex also counts invalid and unselected shops, and j is the position in the cart,
        // so both indexes can skip values: selecting only the second item of the first shop gives
        // order[0][cart][1].
        int shopIndex = 0;
        for (ShopCartBean shopCartBean : shopCartBeans) {

            if (shopCartBean.getFailure() == 0) {
                if (isAdd(shopCartBean)) {
                    map.put("order[" + shopIndex + "][shop_id]", shopCartBean.getShopId() + "");

                    for (int j = 0; j < shopCartBean.getCart().size(); j++) {
                        if (shopCartBean.getCart().get(j).getCheckBox().isChecked()) {
                            map.put("order[" + shopIndex + "][cart][" + j + "]", shopCartBean.getCart().get(j).getCarId() + "");
                        }

                    }
                }
            }

            shopIndex++;
        }

        map.put("version", "1.2.02");
        return map;
    }

    /**
     * Returns true once any item has a checked CheckBox; call it only for shops with failure 0,
     * whose items have one.
     */
    public boolean isAdd(ShopCartBean shopCartBean) {
        for (ShopCartBean.CartBean cartBean : shopCartBean.getCart()) {
            if (cartBean.getCheckBox().isChecked()) {
                return true;
            }
        }
        return false;
    }
}
