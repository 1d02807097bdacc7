/*
 * Binds one row per shop on an order confirmation screen: each row lists its goods, the shop
 * total, a coupon label and a container for the delivery options of the chosen freight type. Three
 * lists filled during binding tie rows to shop ids: pandArr holds the delivery containers, arr
 * holds each shop's goods container with its total and coupon views, and commits holds one
 * ShopItemCommit per shop that collects the coupon, freight, agency, address and date choices. The
 * host registers an Orders callback through initOrders, calls setPand when a freight type is
 * picked and setShopItem when refreshed shop data arrives, and reads the collected choices back
 * through getCommits.
 */
package nl.dalranor.app.mall.view.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.bean.ExternalBean;
import nl.dalranor.app.mall.model.bean.AddressBean;
import nl.dalranor.app.mall.model.bean.FreightBean;
import nl.dalranor.app.mall.model.bean.GoodInvoiceBean;
import nl.dalranor.app.mall.model.fastBean.AgencyBean;
import nl.dalranor.app.mall.model.fastBean.ShopItemBean;
import nl.dalranor.app.mall.model.fastBean.ShopItemCommit;
import nl.dalranor.app.mall.utils.Utils;
import nl.dalranor.app.mall.view.activity.ProductActivity;
import nl.dalranor.app.mall.view.dialog.DateDialog;
import nl.dalranor.app.mall.view.dialog.Freight2Dialog;
import nl.dalranor.app.mall.view.dialog.Freight3Dialog;
import nl.dalranor.app.mall.view.imageview.ImageUtils;

public class CommitOrdersAdapter extends CommonRecyclerAdapter<GoodInvoiceBean.DataBean> {
    private static final String TAG = "CommitOrdersAdapter";

    private Context mContext;
    private TextView shopName, allPrice,back;
    private LinearLayout orderShop, add;
    private RelativeLayout rlSale;
    private TextView tvSale, tvWayItem;
    private TextView itemAddress;
    private TextView tvShop;
    /**
     * Kept in fields so each dialog's own selection callback can dismiss it; every tap builds a
     * new dialog that replaces the old one.
     */
    private Freight2Dialog dialog;
    private Freight3Dialog dialog3;
    private TextView tvZhe;
    /**
     * Delivery containers tagged with shop id strings; setPand searches them in insertion order.
     */
    List<LinearLayout> pandArr = new ArrayList<>();
    /**
     * Labels matched by tag against a shop id; initPand writes the chosen freight name into the
     * first match.
     */
    List<TextView> pandType = new ArrayList<>();
    /**
     * One ShopItemBean per bind, pairing a shop id with that row's goods container, total and
     * coupon views for setShopItem.
     */
    private List<ShopItemBean> arr = new ArrayList<>();


    private List<GoodInvoiceBean.DataBean> dataa;
    private List<FreightBean> dataList;
    /**
     * Holds one entry per shop id, added the first time that shop is bound. Later binds and
     * dialogs update the existing entry, so the user's choices survive rebinding.
     */
    private List<ShopItemCommit> commits = new ArrayList<>();
    private AddressBean.DataBean moren;
    private AgencyBean agencyBean = null;

    /**
     * Returns the adapter's own list, so the caller sees every later change made by the dialogs
     * and setShopItem.
     */
    public List<ShopItemCommit> getCommits() {
        return commits;
    }


    /**
     * Every call into orders is null-checked, so without this call coupon selection, address
     * picking, the agency reset and the recalculation calls are skipped.
     */
    public void initOrders(Orders orders) {
        this.orders = orders;
    }

    public Orders orders;

    public CommitOrdersAdapter(Context cxt, List<GoodInvoiceBean.DataBean> datas, int itemLayoutId) {
        super(cxt, datas, itemLayoutId);
        this.mContext = cxt;
        this.dataa = datas;
    }

    @Override
    public void convert(ViewHolder helper, final GoodInvoiceBean.DataBean item, int position) {

        orderShop = (LinearLayout) helper.getView(R.id.ll_order);
        rlSale = (RelativeLayout) helper.getView(R.id.rl_sale);
        shopName = (TextView) helper.getView(R.id.tv_shop);
        allPrice = (TextView) helper.getView(R.id.tv_count_price);
        tvZhe = (TextView) helper.getView(R.id.tv_zhe);

        tvSale = (TextView) helper.getView(R.id.tv_sale);
        add = ((LinearLayout) helper.getView(R.id.add));

        // The int shop id is stored as a String, for example 12 becomes "12", because setPand
        // compares tags with equals against a String id.
        add.setTag(item.getShopId() + "");

        // Entries here and in arr are added on every bind and never removed, so one
        // shop can have several entries. setPand, addPand and addPand3 act on the first match;
        // addPand2 and setData update every match.
        pandArr.add(add);

        orderShop.setTag(item.getShopId() + "");

        // A shop with no coupons shows no coupon label; otherwise it starts with the "please
        // select" text until setYhj fills it.
        if (item.getCouponNum() == 0) {
            tvSale.setVisibility(View.GONE);
        } else {
            tvSale.setVisibility(View.VISIBLE);
            tvSale.setText(mContext.getString(R.string.qxz));
        }

        arr.add(new ShopItemBean(orderShop, allPrice, tvSale, item.getShopId()));

        // The coupon from the bound data goes only into a newly added commit; an existing commit
        // for the shop keeps its coupon until setData overwrites it.
        ShopItemCommit commit = new ShopItemCommit();
        commit.setShopId(item.getShopId());
        commit.setCouponBean(item.getCoupon());
        boolean exists = false;
        for (ShopItemCommit c : commits) {
            if (c.getShopId() == item.getShopId()) {
                exists = true;
                break;
            }
        }
        if (!exists) {
            commits.add(commit);
        }

        setShop(item, orderShop);

        shopName.setText(item.getCnName());
        // The total is rounded to two places by getPriceLength, for example 12.5 shows as €12.50.
        allPrice.setText("€" + getPriceLength(item.getTotalFee() + ""));
        rlSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orders != null) {
                    orders.selectCoupon(item, orderShop);
                }
            }
        });
    }

    /**
     * Empties the goods container first, so calling it again for the same shop rebuilds the list
     * instead of appending to it; one inflated row is added per item, in the bean's order.
     */
    public void setShop(GoodInvoiceBean.DataBean bean, LinearLayout orderShop) {
        orderShop.removeAllViews();
        for (GoodInvoiceBean.DataBean.ItemBean itemBean : bean.getItem()) {
            View view = View.inflate(mContext, R.layout.item_settle_account_good, null);
            ImageView ivGoodIcon = (ImageView) view.findViewById(R.id.iv_good_icon);
            TextView goodName = (TextView) view.findViewById(R.id.good_name);
            TextView tvGoodWeight = (TextView) view.findViewById(R.id.tv_good_weight);
            TextView tvGoodPrice = (TextView) view.findViewById(R.id.tv_good_price);
            TextView tvRealPrice = (TextView) view.findViewById(R.id.tv_real_price);
            TextView tvGoodNum = (TextView) view.findViewById(R.id.tv_good_num);
            TextView tvShopState = (TextView) view.findViewById(R.id.tv_shop_state);
            TextView tvZhe = (TextView) view.findViewById(R.id.tv_zhe);
            TextView tvAdvance = (TextView) view.findViewById(R.id.tv_advance);
            TextView gratis = (TextView) view.findViewById(R.id.gratis);


            if (itemBean.getAdvance() == 1) {
                tvAdvance.setVisibility(View.VISIBLE);
            } else {
                tvAdvance.setVisibility(View.GONE);
            }


            tvGoodWeight.setText(itemBean.getSpecName());
            tvGoodPrice.setText("€" + itemBean.getSpecPrice());
            if (itemBean.getIsRecommend() == 1) {
                tvShopState.setVisibility(View.VISIBLE);
            } else {
                tvShopState.setVisibility(View.GONE);
            }
            ImageUtils.loadImg(itemBean.getMajorPhoto(), ivGoodIcon, mContext);
            goodName.setText(itemBean.getCnName());
            tvGoodNum.setText("x" + itemBean.getQty());
            orderShop.addView(view);
            // With a coupon price the spec price is shown struck through and the coupon price
            // becomes the main price: spec 10 and coupon 8 give a struck €10.00 and €8.00. Without
            // one, the struck view is INVISIBLE, so it keeps its space in the layout.
            if (itemBean.getCouponPrice() != null) {
                tvZhe.setVisibility(View.VISIBLE);
                tvRealPrice.setVisibility(View.VISIBLE);
                tvRealPrice.setText("€" + getPriceLength(itemBean.getSpecPrice()));
                tvRealPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvGoodPrice.setText("€" + getPriceLength(itemBean.getCouponPrice()));
            } else {
                tvZhe.setVisibility(View.GONE);
                tvRealPrice.setVisibility(View.INVISIBLE);
            }
            // Type 4 goods with a positive external price show the "ms" text in tvShopState,
            // overriding the recommend label. An empty price is skipped; Double.valueOf throws if it
            // is null or not numeric.
            if (itemBean.getGoodsBean() != null && itemBean.getGoodsBean().getType() == 4) {
                if (itemBean.getGoodsBean().getExternalPrice().length() > 0 && Double.valueOf(itemBean.getGoodsBean().getExternalPrice()) > 0) {
                    tvShopState.setVisibility(View.VISIBLE);
                    tvShopState.setText(mContext.getString(R.string.ms));
                }
            }

            // Tapping a goods row opens ProductActivity with the product id passed as a String
            // extra named productId.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ProductActivity.class);
                    intent.putExtra("productId", itemBean.getProductId() + "");
                    mContext.startActivity(intent);
                }
            });

            //套餐
            if (itemBean.getExternalBean() != null) {
                // The gratis label shows the goods number, a plus and the gift number, so 2 and 1
                // give "2+1 Gratis"; it is hidden when the external bean, its rule or the rule's
                // goods number is null.
                if (itemBean.getExternalBean().getRule() != null) {
                    if (itemBean.getExternalBean().getRule().getGoodsNum() != null) {
                        ExternalBean externalBean = itemBean.getExternalBean();
                        gratis.setText(externalBean.getRule().getGoodsNum() + "+" + externalBean.getRule().getGiftNum() + " Gratis");
                        gratis.setVisibility(View.VISIBLE);
                    } else {
                        gratis.setVisibility(View.GONE);
                    }
                } else {
                    gratis.setVisibility(View.GONE);
                }
            } else {
                gratis.setVisibility(View.GONE);
            }
            // Type 29 is checked last, so it overrides the label set above with the gratis string
            // and shows the price as €0 whatever the spec or coupon price was.
            if (itemBean.getType() == 29) {
                gratis.setVisibility(View.VISIBLE);
                gratis.setText(mContext.getString(R.string.gratis));
                tvGoodPrice.setText("€0");
            }
        }
    }

    /**
     * Pads the string with zeros so it always has a fraction part, then rounds half up to two
     * places: "12.5" becomes "12.5000" and then "12.50", "7" becomes "7.000" and then "7.00", and
     * "3.456" becomes "3.46". Null yields an empty string; text BigDecimal cannot parse throws
     * NumberFormatException.
     */
    public String getPriceLength(String s) {
        if (s == null) {
            return "";
        }
        if (s.contains(".")) {
            s += "000";
        } else {
            s += ".000";
        }
        BigDecimal bg = new BigDecimal(s);
        s = bg.setScale(2, BigDecimal.ROUND_HALF_UP) + "";
        return s;
    }

    /**
     * Applies a chosen freight to the first container tagged with shopId; if no row for that shop
     * has been bound, nothing changes. shopId must be non-null because equals is called on it.
     */
    public void setPand(FreightBean data, String shopId) {
        for (LinearLayout add : pandArr) {
            if (shopId.equals(add.getTag().toString() + "")) {

                initPand(data, add, shopId);
                break;
            }
        }

    }


    /**
     * Rebuilds a shop's delivery container for one freight type. It clears the old views, stores
     * the freight on every commit of the shop and renames the matching freight label. Freight ids
     * 1 and 3 get an address row, 2 a pickup date row, and 4 an agency row plus an agency address
     * row; any other id leaves the container empty.
     */
    private void initPand(final FreightBean data, LinearLayout add, final String shopId) {
        Log.i(TAG, "initPand: " + shopId);
        add.removeAllViews();
        for (ShopItemCommit item : commits) {
            // shopId is parsed again for each comparison; a non-numeric id throws
            // NumberFormatException here.
            if (item.getShopId() == Integer.valueOf(shopId)) {
                item.setData(data);
            }
        }

        for (TextView typeView : pandType) {
            String tag = typeView.getTag().toString() + "";
            if (tag.equals(shopId)) {
                typeView.setText(data.getFreightName());
                break;
            }
        }

        // Choosing any freight other than the agency type drops the agency stored for the shop and
        // asks the host to recalculate; both steps need a registered Orders callback.
        if (data.getFreightId() != 4) {
            if(orders!=null){
                for (ShopItemCommit item : commits) {
                    if (item.getShopId() == Integer.valueOf(shopId)) {
                        item.setAgencyBean(null);
                        break;
                    }
                }
                orders.initDataMap(false);
            }
        }


        // Freight 1 and 3 inflate the same address layout; itemAddress is repointed to this row's
        // address view, and a tap asks the host to pick an address for this shop.
        if (data.getFreightId() == 1) {
            View pandView = View.inflate(mContext, R.layout.item_pand_nle, null);
            itemAddress = (TextView) pandView.findViewById(R.id.tv_address);
            RelativeLayout rlAddress = (RelativeLayout) pandView.findViewById(R.id.rl_address);
            rlAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (orders != null) {
                        orders.setAdress(shopId);
                    }
                }
            });
            add.addView(pandView);
        }
        if (data.getFreightId() == 3) {
            View pandView = View.inflate(mContext, R.layout.item_pand_nle, null);
            itemAddress = (TextView) pandView.findViewById(R.id.tv_address);
            RelativeLayout rlAddress = (RelativeLayout) pandView.findViewById(R.id.rl_address);
            rlAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (orders != null) {
                        orders.setAdress(shopId);
                    }
                }
            });
            add.addView(pandView);
        }

        // The next day is stored on the commit as soon as the row is built, so a shop with this
        // freight has a date even if the picker is never opened; a picked date replaces both the
        // label and the stored date.
        if (data.getFreightId() == 2) {
            View pandView = View.inflate(mContext, R.layout.item_pand_ckzt, null);
            final TextView date = (TextView) pandView.findViewById(R.id.tv_date);
            date.setText(Utils.getDateNextDay());
            addPand2(Utils.getDateNextDay(), shopId);
            date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DateDialog dateDialog = new DateDialog(mContext);
                    // The picker opens on the next day each time, not on a date chosen earlier.
                    dateDialog.setDate(Utils.getDateNextDay());
                    dateDialog.setCallBack(new DateDialog.CallBack() {
                        @Override
                        public void invoke(String data, Dialog dialog) {
                            date.setText(data);
                            addPand2(data, shopId);
                            dialog.dismiss();
                        }
                    });
                    dateDialog.show();
                }
            });
            add.addView(pandView);
        }

        if (data.getFreightId() == 4) {
            View pandView = View.inflate(mContext, R.layout.item_pand_daili, null);
            final RelativeLayout rlShd = (RelativeLayout) pandView.findViewById(R.id.rl_shd);
            final RelativeLayout rlAddress = (RelativeLayout) pandView.findViewById(R.id.rl_address);
            final TextView shd = (TextView) pandView.findViewById(R.id.tv_shd);
            final TextView address = (TextView) pandView.findViewById(R.id.tv_address);
            // A one-element array lets both click listeners, which can only capture effectively
            // final locals, share the agency picked for this row.
            final AgencyBean[] picked = new AgencyBean[1];

            rlShd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog = new Freight2Dialog(mContext, data.getAgency()) {
                        @Override
                        public void setClick(AgencyBean agency) {
                            // An agency with rate 100 is shown by name only and clears the stored
                            // agency. Any other rate is refused with a toast when the shop already
                            // has a coupon; otherwise it is stored and shown with its rate, so
                            // rate 80 shows the name followed by (80%).
                            if (agency.getRate() == 100) {
                                addPand(null, shopId);
                                shd.setText(agency.getCnName());
                            } else {

                                if (isYhj(Integer.valueOf(shopId))) {
                                    Toast.makeText(mContext, "" + mContext.getString(R.string.tssy), Toast.LENGTH_SHORT).show();
                                    dialog.dismiss();
                                    return;
                                }
                                addPand(agency, shopId);
                                shd.setText(agency.getCnName() + "(" + agency.getRate() + "%)");
                            }
                            // A new agency resets the address label to "please select". The
                            // picked agency is kept for this shop's row only.
                            address.setText(mContext.getString(R.string.qxz));

                            // picked is also set for rate 100, so the address picker still opens
                            // although the commit holds no agency.
                            picked[0] = agency;
                            dialog.dismiss();
                        }

                    };
                    dialog.show();
                }
            });
            rlAddress.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Address picking needs an agency picked in this row and a label without the
                    // xz string; otherwise the qxzshd toast is shown and no dialog opens.
                    if (picked[0] == null || shd.getText().toString().contains("" + mContext.getString(R.string.xz))) {
                        Toast.makeText(mContext, "" + mContext.getString(R.string.qxzshd), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The address dialog lists only the picked agency's addresses. A choice shows
                    // country, city, street and door number joined by spaces, stores the address
                    // and its id on the shop's commit, then asks the host to recalculate.
                    dialog3 = new Freight3Dialog(mContext, picked[0].getAddress()) {

                        @Override
                        public void setClick(AgencyBean.AddressBean addressBean) {
                            address.setText(addressBean.getCountry() + " " + addressBean.getCity() + " " + addressBean.getStreet() + " " + addressBean.getDoorNo());
                            dialog3.dismiss();
                            addPand3(addressBean, shopId);
                            if (orders != null) {
                                orders.initDataMap(false);
                            }
                        }
                    };
                    dialog3.show();
                }
            });
            add.addView(pandView);
        }
    }

    /**
     * Updates only the first commit for the shop; the address id is stored as a String alongside
     * the bean.
     */
    private void addPand3(AgencyBean.AddressBean addressBean, String shopId) {
        for (ShopItemCommit item : commits) {
            if (item.getShopId() == Integer.valueOf(shopId)) {
                item.setId(addressBean.getId() + "");
                item.setAddressBean(addressBean);
                break;
            }
        }
    }

    /**
     * Unlike addPand and addPand3, this updates every commit with the shop id, not just the first.
     */
    private void addPand2(String data, String shopId) {
        for (ShopItemCommit item : commits) {
            if (item.getShopId() == Integer.valueOf(shopId)) {
                item.setTiem(data);
            }
        }
    }

    /**
     * Stores the agency on the first commit for the shop; passing null removes a stored agency.
     */
    private void addPand(AgencyBean agency, String shopId) {
        for (ShopItemCommit item : commits) {
            if (item.getShopId() == Integer.valueOf(shopId)) {
                item.setAgencyBean(agency);
                break;
            }
        }
    }


    /**
     * For each bound row whose shop id appears in the new data, it refreshes the commit's coupon,
     * the coupon label, the total and the goods list. Shops in the data with no bound row are
     * ignored, and rows whose shop is missing from the data keep their old content.
     */
    public void setShopItem(List<GoodInvoiceBean.DataBean> data) {

        for (GoodInvoiceBean.DataBean bean : data) {
            for (ShopItemBean shopItem : arr) {
                if (bean.getShopId() == shopItem.getShopId()) {
                    setData(bean);
                    setYhj(bean, shopItem.getComName());
                    setZjk(bean, shopItem.getCountPrict());
                    setShopList(bean);
                }
            }
        }
    }

    /**
     * Rebuilds the goods list of every row registered for this shop through setShop.
     */
    private void setShopList(GoodInvoiceBean.DataBean bean) {
        for (ShopItemBean shopItem : arr) {
            if (shopItem.getShopId() == bean.getShopId()) {
                setShop(bean, shopItem.getOrdersItem());
            }
        }
    }

    /**
     * Overwrites the coupon on every commit of the shop, null included; isYhj reads this value.
     */
    private void setData(GoodInvoiceBean.DataBean bean) {
        for (ShopItemCommit item : commits) {
            if (item.getShopId() == bean.getShopId()) {
                item.setCouponBean(bean.getCoupon());
            }
        }
    }

    private void setZjk(GoodInvoiceBean.DataBean bean, TextView view) {
        view.setText("€" + getPriceLength(bean.getTotalFee() + ""));
    }

    /**
     * Coupon types 1 and 11 show the name and a money discount, so money 5 gives the name followed
     * by " - €5.00". Types 3 and 13 show the name alone, and any other type shows the money value
     * as a percent. With no coupon, the label is hidden when couponNum is 0 and otherwise shows
     * the "please select" text.
     */
    private void setYhj(GoodInvoiceBean.DataBean bean, TextView Sale) {
        GoodInvoiceBean.DataBean.CouponBean coupon = bean.getCoupon();
        if (bean.getCoupon() != null) {
            Sale.setVisibility(View.VISIBLE);
            if (bean.getCoupon().getTypeId() == 1 || bean.getCoupon().getTypeId() == 11) {
                Sale.setText(coupon.getCouponName() + "  - €" + getPriceLength(coupon.getCouponMoney()));
            } else if (bean.getCoupon().getTypeId() == 3 || bean.getCoupon().getTypeId() == 13) {
                Sale.setText(coupon.getCouponName());
            } else {
                Sale.setText(coupon.getCouponName() + " " + coupon.getCouponMoney() + "%");
            }
            Sale.setTextColor(mContext.getResources().getColor(R.color.cuxiao));
        } else {
            if (bean.getCoupon() != null) {
                Sale.setTextColor(mContext.getResources().getColor(R.color.meCenterText));
                Sale.setText(mContext.getString(R.string.qxz));
            } else {
                if (bean.getCouponNum() == 0) {
                    Sale.setVisibility(View.GONE);
                } else {
                    Sale.setVisibility(View.VISIBLE);
                    Sale.setText(mContext.getString(R.string.qxz));
                }
            }
        }
    }


    public void setShouAddress(AddressBean.DataBean data, String address) {
    }

    /**
     * Checks only the first commit with this shop id and reports whether it holds a coupon;
     * returns false when the shop has no commit.
     */
    public boolean isYhj(int shopId) {
        for (ShopItemCommit c : commits) {
            if (c.getShopId() == Integer.valueOf(shopId)) {
                if (c.getCouponBean() != null) {
                    return true;
                } else {
                    break;
                }
            }
        }
        return false;
    }

    /**
     * Host callbacks: selectCoupon gets the shop's data and a goods container, setAdress gets the
     * id of the shop whose address must be picked, and initDataMap(false) follows a freight,
     * agency or address change.
     */
    public interface Orders {
        void selectCoupon(GoodInvoiceBean.DataBean item, LinearLayout orderShop);

        void setAdress(String shopId);

        void initDataMap(boolean flag);
    }
}
