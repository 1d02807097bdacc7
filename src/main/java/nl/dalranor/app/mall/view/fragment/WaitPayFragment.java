/*
 * Shows the order list the presenter returns for the fixed argument "2" without paging, since
 * load-more and refresh are both off and each reply rebuilds the adapter. initData, refush,
 * initCanceOrder(true) and onResume all request page 1. onResume does so only when the "daifukuan"
 * flag is 1, and showOrderList clears that flag to 0. Row clicks either cancel an order through a
 * confirm dialog or open OrderPreviewActivity to pay.
 */
package nl.dalranor.app.mall.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseLazyFragment;
import nl.dalranor.app.mall.contract.fragment.WaitPayFragmentContract;
import nl.dalranor.app.mall.model.bean.OrdersItem;
import nl.dalranor.app.mall.model.beanTwo.OrderInfoBeans;
import nl.dalranor.app.mall.model.beanTwo.OrderItemBeans;
import nl.dalranor.app.mall.presenter.fragment.WaitPayFragmentPresenter;
import nl.dalranor.app.mall.refreshLoad.DefaultLoadCreator;
import nl.dalranor.app.mall.refreshLoad.SimpleRefreshHeadView;
import nl.dalranor.app.mall.refreshLoad.SimpleRefreshMoreView;
import nl.dalranor.app.mall.utils.PreferencesUtils;
import nl.dalranor.app.mall.view.activity.OrderPreviewActivity;
import nl.dalranor.app.mall.view.adapter.WaitPayAdapter;
import nl.dalranor.app.mall.view.dialog.AppUpdateDialog;

import pullRecyclerView.PullRecyclerView;

public class WaitPayFragment extends BaseLazyFragment implements WaitPayFragmentContract.View,WaitPayAdapter.Click {
    public WaitPayFragmentPresenter presenter;
    private RelativeLayout hide;
    private PullRecyclerView recyc;
    /**
     * Never raised in this class because load-more is off, so every request asks for page 1.
     */
    private int page = 1;
    private WaitPayAdapter adapter;
    private List<OrdersItem> orders =new ArrayList<>();
    private static final String TAG = "WaitPayFragment";
    private View emptView;
    private DefaultLoadCreator load;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter  =  new WaitPayFragmentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_order;
    }

    @Override
    protected void initView(View view) {
        recyc=view.findViewById(R.id.recyc);
        hide=view.findViewById(R.id.hide);
        recyc.setHeadRefreshView(new SimpleRefreshHeadView(context))
                .setMoreRefreshView(new SimpleRefreshMoreView(context))
                .setUseLoadMore(false)
                .setUseRefresh(false)
                .setPullLayoutManager(new LinearLayoutManager(context))
                .setPullItemAnimator(null);
    }

    public void initData() {
        page=1;
        presenter.getOrderList(page+"","2");
    }

    @Override
    public void refush() {
        page=1;
        presenter.getOrderList(page+"","2");
    }

    @Override
    protected void initYuData() {
    }

    @Override
    protected void lazyLoad() {
        initData();

    }



    @Override
    public void showOrderList(OrderInfoBeans list) {
        // Clears the flag that makes onResume reload.
        PreferencesUtils.putInt(context,"daifukuan",0);
        List<OrderItemBeans> list1 =list.getData();

        // page is 1 here, so an empty reply shows the placeholder and hides the list; the adapter
        // is still rebuilt, with the empty list.
        if (page == 1 && (list1.size() == 0 )) {
            hide.setVisibility(View.VISIBLE);
            recyc.setVisibility(View.GONE);

        }else {
            hide.setVisibility(View.GONE);
            recyc.setVisibility(View.VISIBLE);
        }
        // A new adapter replaces the old one on every reply rather than appending rows.
        adapter = new WaitPayAdapter(context, list1, R.layout.adapter_orders_item3);
        recyc.build(adapter);
        adapter.setClick(this);



    }

    @Override
    public void initCanceOrder(boolean flag) {
        // True reloads page 1; false leaves the list unchanged.
        if(flag){
        page=1;
        presenter.getOrderList(page+"","2");
       }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 2 is passed as the fallback for a missing key, so only an explicit 1 triggers the
        // reload.
        if(PreferencesUtils.getInt(context,"daifukuan",2)==1){
            page=1;
            presenter.getOrderList(page+"","2");
        }
    }

      @Override
    public void toActivity() {

    }



    @Override
    public void reMoveOrder(final OrderItemBeans item) {

        // The cancel request is sent when the dialog reports "no"; any other answer is ignored,
        // and the text is set after show().
        AppUpdateDialog dialog = new AppUpdateDialog(context) {
            @Override
            protected void click(String s) {
                if(s.equals("no")){
                    presenter.cancelOrder(item.getGatherId()+"");
                }
            }
        };
        dialog.show();
        dialog.setText(getResString(R.string.qxfk));
    }

    // 支付
    @Override
    public void payOrder(OrderItemBeans item) {
        // The gather id and serial number go in as String extras and the fee is joined to an empty
        // string, so the preview screen receives all three as strings.
        Intent intent = new Intent(context, OrderPreviewActivity.class);
        intent.putExtra("params_orderid", String.valueOf(item.getGatherId()));
        intent.putExtra("params_ordersn", String.valueOf(item.getGatherSn()));
        intent.putExtra("price",item.getPaymentFee()+"");
        startActivity(intent);
    }
}
