/*
 * Lists orders in a RecyclerView and, when a row's express action is tapped, opens a separate
 * installed app. onCreate creates a PredeterminePresenter with this view, sets the title and
 * layout manager, then asks the presenter for page 1 of orders with the fixed type "3". The
 * presenter answers through showOrderList, which builds the adapter and hooks its click callback
 * to initItem.
 */
package nl.dalranor.app.mall.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.contract.acitivity.PredetermineContract;
import nl.dalranor.app.mall.model.bean.OrdersBean;
import nl.dalranor.app.mall.model.fastBean.DataBean;
import nl.dalranor.app.mall.presenter.activity.PredeterminePresenter;
import nl.dalranor.app.mall.utils.Utils;
import nl.dalranor.app.mall.view.adapter.WaitTakeAdapter2;

public class PredetermineActivity extends BaseActivity implements View.OnClickListener, PredetermineContract.View {
    public PredeterminePresenter presenter;
    /**
     * Only page 1 is ever requested; nothing here changes page.
     */
    private int page = 1;
    protected RecyclerView recye;
    private WaitTakeAdapter2 adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_predetermine);
        presenter = new PredeterminePresenter(this);
        initTitle();
        initView();
        initData();
    }

    private void initView() {
        recye = (RecyclerView) findViewById(R.id.recye);
        recye.setOnClickListener(this);
        recye.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    private void initData() {
        presenter.getOrderList(page + "", "3");
    }

    @Override
    public void toActivity() {

    }

    protected void initTitle() {
        new DefaultNavigationBar.Builder(this)
                .setTitle(getResString(R.string.yyfw))
                .builder();
    }

    /**
     * Each call creates a new adapter over bean.getData(), so a later call replaces the earlier
     * list instead of appending to it.
     */
    @Override
    public void showOrderList(OrdersBean bean) {
        adapter = new WaitTakeAdapter2(this, bean.getData(), R.layout.adapter_orders_item2);
        recye.setAdapter(adapter);
        adapter.setClick(new WaitTakeAdapter2.Click() {
            @Override
            public void toExpress(DataBean dataBean) {
                initItem(dataBean);
            }
        });
    }

    /**
     * The tapped DataBean is not used, so every row opens the same package launch intent. If that
     * package is not installed, a string-resource toast is shown instead.
     */
    private void initItem(DataBean dataBean) {
        if (Utils.isPkgInstalled("nl.dalranor.app.erp.order",this)){
            startActivity(getPackageManager().getLaunchIntentForPackage("nl.dalranor.app.erp.order"));
        }else {
            toast(""+getResString(R.string.qxaz));
        }
    }

}
