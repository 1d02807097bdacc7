/*
 * Lists the user's invoices six per request in a list that loads more on pull, and opens invoice
 * links in an external viewer. The presenter answers getOrderList through showOrderList, which
 * builds the adapter on the first page and appends later pages. The adapter calls back into dwon
 * and detial, and the presenter answers down through downInvoice2, whose chosen entry's URL is
 * opened with ACTION_VIEW.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import java.util.List;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.contract.acitivity.MeInvoiceContract;
import nl.dalranor.app.mall.model.bean.DownBean;
import nl.dalranor.app.mall.model.bean.OrdersBean;
import nl.dalranor.app.mall.model.fastBean.DataBean;
import nl.dalranor.app.mall.presenter.activity.MeInvoicePresenter;
import nl.dalranor.app.mall.refreshLoad.SimpleRefreshHeadView;
import nl.dalranor.app.mall.refreshLoad.SimpleRefreshMoreView;
import nl.dalranor.app.mall.view.adapter.InvoiceDownAdapter;
import nl.dalranor.app.mall.view.dialog.InDwonDialog;

import pullRecyclerView.PullListener;
import pullRecyclerView.PullRecyclerView;

public class MeInvoiceActivity extends BaseActivity implements MeInvoiceContract.View, InvoiceDownAdapter.Dwon, PullListener {
    public MeInvoicePresenter presenter;
    private PullRecyclerView recyc;
    private TextView total;
    /**
     * A 1-based page index, raised before each load-more request; showOrderList uses it to tell
     * the first load from an append.
     */
    private int page = 1;
    private List<DataBean> list;
    private InvoiceDownAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter=new MeInvoicePresenter(this);
        setContentView(R.layout.activity_me_invoice);
        initTitle();
        initView();
        initData();
    }
    private void initData(){
      // Page number and page size are sent as strings.
      presenter.getOrderList(""+page,"6");
    }
    private void initView(){
        total=(TextView)findViewById(R.id.total);
        recyc=(PullRecyclerView)findViewById(R.id.recyc);

        // Refresh is off and load-more is on, so only onLoadMore drives paging.
        recyc.setHeadRefreshView(new SimpleRefreshHeadView(this))
                .setMoreRefreshView(new SimpleRefreshMoreView(this))
                .setUseLoadMore(true)
                .setUseRefresh(false)
                .setPullLayoutManager(new LinearLayoutManager(this))
                .setPullListener(this)
                .setPullItemAnimator(null);
    }

    protected void initTitle() {
        new DefaultNavigationBar.Builder(this)
                .setTitle(getResString(R.string.wdfp))

                .builder();
    }

    @Override
    public void showOrderList(OrdersBean OrdersBean) {
        // An empty first page leaves list, adapter and the total text unset. A later empty page
        // shows a toast and ends the loading state. Otherwise the range is appended: for example,
        // 6 items plus 4 new gives 10, with an insert notice starting at 6 for 4 items.
        if (page==1){
            if (OrdersBean.getData().size()>0){
                total.setText(getResString(R.string.gongji)+" "+OrdersBean.getTotal()+getResString(R.string.zhang)+getResString(R.string.fp));
                list=OrdersBean.getData();
                adapter=new InvoiceDownAdapter(this,list,R.layout.item_invoice);
                recyc.setAdapter(adapter);
                // Registers this activity so the item buttons reach dwon and detial.
                adapter.getDown(this);
            }
        }else {
            if (OrdersBean.getData().size()<=0){
                toast(getResString(R.string.mygd));
                recyc.onLoadMoreComplete();
                return;
            }else {
                list.addAll(OrdersBean.getData());
                adapter.notifyItemRangeInserted(list.size()-OrdersBean.getData().size(),OrdersBean.getData().size());
                recyc.onLoadMoreComplete();
            }
        }
    }

    @Override
    public void downInvoice(String invoiceUrl) {

        // The URL goes to whichever app handles ACTION_VIEW; if none can, startActivity throws
        // ActivityNotFoundException.
        Uri uri = Uri.parse(invoiceUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        startActivity(intent);
    }

    @Override
    public void toActivity() {
    }

    @Override
    public void downInvoice2(List<DownBean> orderId) {
        // A null or empty list only shows a toast; otherwise a dialog lists the entries, and
        // tapping one opens its URL.
        if (orderId!=null&&orderId.size()>0){
            new InDwonDialog(this,orderId){
                @Override
                public void setClick(DownBean orderId) {

                    Uri uri = Uri.parse(orderId.getUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    startActivity(intent);

                }
            }.show();
        }else {
            toast("is empoty");
        }

    }

    @Override
    public void dwon(String orderId) {
        // The presenter's answer arrives in downInvoice2.
        presenter.down(""+orderId);

    }

    @Override
    public void detial(String orderId) {
        // Opens DetailActivity with the order id under the "ORDERID" extra.
        Intent intent=new Intent(this,DetailActivity.class);
        intent.putExtra("ORDERID",""+orderId);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // The page count rises before the request, and the result is appended by showOrderList.
        page++;
        presenter.getOrderList(""+page,"6");
    }
}
