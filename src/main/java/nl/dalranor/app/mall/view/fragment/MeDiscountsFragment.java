/*
 * Lists a user's coupons in one of two modes chosen by the "Coupon" intent extra. One mode loads
 * every coupon and lets coupons whose status is neither 0 nor -1 be deleted after a confirmation
 * dialog. The other loads the coupons usable for one shop's order and returns the picked code to
 * the host activity. The presenter calls back show or showList, and both feed setDataList, which
 * builds the adapter once and afterwards only refreshes it. Picking also writes the choice into
 * the application-wide UseCoupon list, and a code already held by any entry there is refused.
 */
package nl.dalranor.app.mall.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.WrapRecyclerView;

import nl.dalranor.app.mall.MyApplication;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseFragment;
import nl.dalranor.app.mall.contract.fragment.MeDiscountsFragmentContract;
import nl.dalranor.app.mall.model.bean.CanUserCoupon;
import nl.dalranor.app.mall.model.bean.CouponListBean;
import nl.dalranor.app.mall.model.bean.ShopCouponItem;
import nl.dalranor.app.mall.model.bean.UseCoupon;
import nl.dalranor.app.mall.presenter.fragment.MeDiscountsFragmentPresenter;
import nl.dalranor.app.mall.view.adapter.DiscountsAdapter;
import nl.dalranor.app.mall.view.dialog.SelectDialog;

/**
 * 描述：个人中心-优惠券
 */
public class MeDiscountsFragment extends BaseFragment implements MeDiscountsFragmentContract.View {
    private WrapRecyclerView mRecyc;
    private static final String TAG = "MeDiscountsFragment";
    private Button btCancel;
    private String shopId;
    /**
     * Points at the instance most recently built by newInstance; onDestroy clears it only while it
     * still points at this instance, so a newer one is kept.
     */
    public static MeDiscountsFragment fragment;
    private SelectDialog selectDialog;
    /**
     * Id of the coupon awaiting deletion, set just before the confirmation dialog opens and read
     * when the user confirms.
     */
    private int couponId = 0;
    private String totalPrice;
    private RelativeLayout rl;
    private DiscountsAdapter adapter;
    //0是选择优惠券进来的
    private int state;//1是个人中心进来的

    /**
     * Returns a new instance on each call and keeps it in the static field until it is destroyed.
     */
    public static MeDiscountsFragment newInstance() {
        fragment = new MeDiscountsFragment();
        return fragment;
    }

    public MeDiscountsFragmentPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new MeDiscountsFragmentPresenter(this);

    }

    @Override
    protected int getLayoutId() {


        return R.layout.fragment_discounts;
    }

    @Override
    protected void initView(View view) {

        mRecyc = (WrapRecyclerView) view.findViewById(R.id.recyc);

        btCancel = (Button) view.findViewById(R.id.bt_cancel);
        rl = (RelativeLayout) view.findViewById(R.id.rl);

        LinearLayoutManager manager = new LinearLayoutManager(context);

        mRecyc.setLayoutManager(manager);
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("CODE", "");
                intent.putExtra("shopId", shopId);
                // Result code 4 with an empty CODE tells the caller no coupon was chosen for this
                // shop; picking a coupon uses code 3 instead.
                getActivity().setResult(4, intent);

                getActivity().finish();
            }
        });
    }

    @Override
    protected void initBar() {

    }

    @Override
    public void initData() {

        // A missing extra gives 0, so any caller that does not pass it gets picking mode.
        state = getActivity().getIntent().getIntExtra("Coupon", 0);
        if (state == 1) {
            presenter.getList();
            rl.setVisibility(View.GONE);
        } else {
            // Picking mode needs the order context; shopId is kept in a field because the click
            // handler and the cancel button send it back.
            String carId = getActivity().getIntent().getStringExtra("carId");
            String nomarPrice = getActivity().getIntent().getStringExtra("nomarPrice");
            shopId = getActivity().getIntent().getStringExtra("shopId");
            String freight_id = getActivity().getIntent().getStringExtra("freight_id");
            presenter.getUserList(carId, nomarPrice, shopId, freight_id);
            rl.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void toActivity() {
        // Dropping the adapter makes the next result build a fresh one with the new list instead
        // of refreshing the old one; initData then issues the request for the current mode.
        adapter = null;
        presenter.getList();
        initData();
    }

    @Override
    public void show(CouponListBean bean) {
        // An empty list is skipped, so the screen keeps whatever it showed before.
        if (bean != null && bean.getShopCoupon().size() > 0) {

            setDataList(bean.getShopCoupon());
        }
    }

    public void setDataList(List<ShopCouponItem> shopCoupon) {
        // A list passed on later calls is not handed to the existing adapter; only
        // notifyDataSetChanged runs, so callers reset adapter to null when the data must be
        // replaced.
        if (adapter == null) {
            adapter = new DiscountsAdapter(context, shopCoupon, R.layout.adapter_discounts_item2) {

                @Override
                protected void clickItem(ShopCouponItem item) {
                    if (state == 0) {
                        // In picking mode, statuses -3 and -1 and any value not handled below show
                        // the R.string.bmz message, 1 shows R.string.yhjsy, 2 and -2 are ignored
                        // silently, and only 0 can be picked.
                        if (item.getStatus() == -3 || item.getStatus() == -1) {

                            toast(getResString(R.string.bmz));
                            return;
                        } else if (item.getStatus() == 2 || item.getStatus() == -2) {
                            return;
                        } else if (item.getStatus() == 1) {//已使用

                            toast(getResString(R.string.yhjsy));
                            return;
                        } else if (item.getStatus() == 0) {//未使用

                            // First pass refuses a code already held by any shop entry, this
                            // shop's own included; e.g. if shop A holds "X", picking "X" for shop
                            // B or again for A shows the message and returns.
                            List<UseCoupon> map = MyApplication.getInstance().getMap();
                            for (UseCoupon usecoupon : map) {
                                if (usecoupon.getCoupon().equals(item.getCouponValue())) {
                                    toast(getResString(R.string.yhjsy));
                                    return;
                                }
                            }

                            // Second pass stores the code on the first entry for this shop; if
                            // none matches, nothing is stored but the code is still returned.
                            for (UseCoupon usecoupon : map) {
                                if (usecoupon.getShopId().equals(shopId)) {
                                    usecoupon.setCoupon(item.getCouponValue());
                                    break;
                                }
                            }
                            Intent intent = new Intent();
                            intent.putExtra("CODE", item.getCouponValue());
                            intent.putExtra("shopId", shopId);
                            // Result code 3 carries the chosen code and the shop id back to the
                            // caller.
                            context.setResult(3, intent);

                            context.finish();
                        } else {

                            toast(getString(R.string.bmz));
                            return;
                        }
                    } else {
                        // In management mode statuses 0 and -1 do nothing; any other status queues
                        // the coupon for deletion.
                        if (item.getStatus() == 0 || item.getStatus() == -1) {

                        } else {
                            couponId = item.getCouponId();
                            delect();
                        }

                    }
                }
            };
            mRecyc.setAdapter(adapter);
        } else {

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showList(CanUserCoupon canUserCoupon) {
        if (canUserCoupon != null) {
            if (canUserCoupon.getShop_coupon().size() != 0) {
                setDataList(canUserCoupon.getShop_coupon());
            }
        }
    }

    @Override
    public void initDelete(boolean b) {
        // After a successful delete the full list is reloaded into a fresh adapter; a failed
        // delete leaves the list as it is.
        if (b) {
            adapter = null;
            presenter.getList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragment == this) {
            fragment = null;
        }
    }

    private void delect() {
        // The dialog is built once and reused; it reads couponId only when the user answers, so it
        // deletes the coupon clicked last.
        if (selectDialog == null) {
            selectDialog = new SelectDialog(context) {
                @Override
                public void click(String str) {
                    if (str.equals("yes")) {
                        // Any answer other than "yes" sends no request; the id goes out as text,
                        // e.g. 57 becomes "57".
                        presenter.delete(couponId + "");
                    }
                }
            };

        }
        selectDialog.show();
    }
}
