/*
 * Lets the user pick which items of an order to refund, then passes them to the refund screen. The
 * order arrives as JSON in the "json" extra. Items with status 1 or 2 from every sub-order fill
 * the list. The adapter's checkboxes are the only record of the selection, and getSelect and
 * getPrice read them when OK is pressed.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.model.beanTwo.DataListBeans;
import nl.dalranor.app.mall.model.beanTwo.OrderItemBeans;
import nl.dalranor.app.mall.utils.Utils;
import nl.dalranor.app.mall.view.adapter.SelectRefundAdapter;

/**
 * <退款>
 */
public class SelectRefundActivity extends BaseActivity implements View.OnClickListener {

    protected RecyclerView recyc;
    protected TextView tvOk;
    protected TextView tvAll;
    private static final String TAG = "SelectRefundActivity";
    private RadioButton rbAll;
    OrderItemBeans item;
    int state = 0;
    /**
     * Toggle state of the select-all control, flipped on each tap of tv_all.
     */
    private boolean states = false;
    SelectRefundAdapter adapter;
    List<DataListBeans.ItemBean> arr;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_select_refund);
        item = JSON.parseObject(getIntent().getStringExtra("json"), OrderItemBeans.class);
        // finish() does not end onCreate, so the rest of it still runs; initRecyc checks item for
        // null on its own.
        if (item == null) {
            finish();
        }
        initView();
        initTitle();
        initRecyc();
    }

    protected void initTitle() {
        new DefaultNavigationBar.Builder(this)
                .setTitle(getResString(R.string.sqtk)).builder();
    }

    private void initRecyc() {
        arr = new ArrayList<>();
        if (item != null && item.getOrder() != null) {
            for (DataListBeans dataListBeans : item.getOrder()) {
                for (DataListBeans.ItemBean i : dataListBeans.getItem()) {
                    // Only items with status 1 or 2 are offered for refund.
                    if (i.getStatusId() == 1 || i.getStatusId() == 2) {
                        arr.add(i);
                    }
                }
            }

            recyc.setLayoutManager(new LinearLayoutManager(this));
            adapter = new SelectRefundAdapter(this, arr, item, R.layout.item_select_refund_1);
            recyc.setAdapter(adapter);
            // Each selection change in the adapter re-syncs the select-all button.
            adapter.getNotify(() -> {
                //通知选择数量
                check();
            });
        } else {
            toast("object order is null");
        }
    }

    private void check() {
        // With no checkboxes the loop never clears all, so the button shows as checked.
        boolean all = true;
        for (CheckBox i : adapter.getBoxes()) {
            if (!i.isChecked()) {
                all = false;
            }
        }
        rbAll.setChecked(all);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ok) {
            // Nothing happens unless at least one item is checked. The selected order item ids are
            // passed along as a JSON array.
            if (getSelect().size() > 0) {
                Intent intent = new Intent(this, RefundActivity.class);
                intent.putExtra("ORDERID", "" + item.getGatherId());
                Log.i(TAG, "onClick: " + getPrice());
                intent.putExtra("price", getPrice());
                intent.putExtra("payCode", item.getPayCode());
                intent.putExtra("list", JSON.toJSONString(getSelect()));
                startActivity(intent);
                finish();
            }
        } else if (v.getId() == R.id.tv_all) {
            states = !states;
            initAll(states);
            // The select-all button follows the toggle only when there are boxes to change.
            if (adapter.getBoxes().size() > 0) {
                rbAll.setChecked(states);
            }
        }
    }

    /**
     * Sums the refund amount for the checked items. With a coupon fee, an item adds
     * (practicalPrice - couponFee) / quantity * quantity; otherwise it adds priceEur * quantity.
     * For practicalPrice "20", couponFee "5" and quantity 3 that is 15 / 3 * 3 = 15. For priceEur
     * "4.5" and quantity 2 it is 9. The inner break stops at the first matching id, so each item
     * adds once.
     */
    private String getPrice() {
        double a = 0.00;
        for (DataListBeans.ItemBean i : arr) {
            for (String s : getSelect()) {
                if (String.valueOf(i.getOrderItemId()).equals(s)) {
                    if (i.getCouponFee() != null && i.getCouponFee().length() > 0) {
                        a += Double.valueOf(Double.valueOf((Double.valueOf(i.getPracticalPrice()) - Double.valueOf(i.getCouponFee())) / i.getQuantity())) * Double.valueOf(i.getQuantity());
                    } else {
                        a += Double.valueOf(i.getPriceEur()) * Double.valueOf(i.getQuantity());
                    }
                    Log.i(TAG, "getPrice====: " + a);
                    break;
                }
            }
        }
        return Utils.getPriceLength("" + a);
    }

    private List<String> getSelect() {
        List<String> arr = new ArrayList<>();
        for (CheckBox box : adapter.getBoxes()) {
            if (box.isChecked()) {
                // Each checkbox tag must hold the item's integer order item id, or the cast fails.
                arr.add("" + (int) box.getTag());
            }
        }
        return arr;
    }

    private void initAll(boolean is) {
        for (CheckBox i : adapter.getBoxes()) {
            i.setChecked(is);
        }
    }

    private void initView() {
        rbAll = (RadioButton) findViewById(R.id.rb_all);
        recyc = (RecyclerView) findViewById(R.id.recyc);
        tvOk = (TextView) findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(this);
        tvAll = (TextView) findViewById(R.id.tv_all);
        tvAll.setOnClickListener(this);
    }
}
