/*
 * Shows the user's favourite goods as a paged list. initData and onLoadMore ask the presenter for
 * a page, and showList receives each page: it builds a new adapter on page 1 and appends on later
 * pages. A favourite is removed either through a confirm dialog on one item or through the
 * multi-select bottom bar. cancelCollect then receives the result and reloads through initData.
 * The page counter is shared state: onLoadMore advances it, and the single-item dialog resets it
 * to 1 before cancelling.
 */
package nl.dalranor.app.mall.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseFragment;
import nl.dalranor.app.mall.bean.FavoriteBean;
import nl.dalranor.app.mall.bean.FavoriteListBean;
import nl.dalranor.app.mall.contract.fragment.CollectGoodsFragmentContract;
import nl.dalranor.app.mall.presenter.fragment.CollectGoodsFragmentPresenter;
import nl.dalranor.app.mall.refreshLoad.SimpleRefreshHeadView;
import nl.dalranor.app.mall.refreshLoad.SimpleRefreshMoreView;
import nl.dalranor.app.mall.view.activity.CollectActivity;
import nl.dalranor.app.mall.view.activity.ProductActivity;
import nl.dalranor.app.mall.view.adapter.CollectGoodsAdapter;
import nl.dalranor.app.mall.view.dialog.SelectDialog;

import pullRecyclerView.PullListener;
import pullRecyclerView.PullRecyclerView;

/**
 * 收藏的商品
 */
public class CollectGoodsFragment extends BaseFragment implements CollectGoodsFragmentContract.View,PullListener
        ,View.OnClickListener{
    /**
     * 获取商品
     */
    public CollectGoodsFragmentPresenter presenter;
    /**
     * Bound to the same view id as head; setTotal writes through head.
     */
    private TextView mTvHead;
    /**
     * Page number of the next request, starting at 1; showList treats 1 as a fresh list and any
     * higher value as an append.
     */
    private int page =1;
    private static final String TAG = "CollectGoodsFragment";
    private CollectGoodsAdapter adapter;
    /**
     * Backing list for the adapter. On page 1 it is replaced by the response's own list, so later
     * pages append to that list object.
     */
    private List<FavoriteListBean> list = new ArrayList<>();
    private SelectDialog dialog;
    /**
     * Adapter position of the item whose single-cancel dialog was opened last.
     */
    private int location;
    private PullRecyclerView mRecyc;
    private RelativeLayout show;
    private RelativeLayout hide;
    private Handler handler;
    protected TextView tvLl;
    protected TextView tvCacel;
    protected LinearLayout llButtom;
    private TextView head;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this fragment as its view; onDestroy sets the field back to null.
        presenter = new CollectGoodsFragmentPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_goods;
    }

    @Override
    protected void initView(View view) {
        mTvHead = (TextView) view.findViewById(R.id.tv_head);
        mRecyc=(PullRecyclerView)view.findViewById(R.id.recyc);
        show = (RelativeLayout) view.findViewById(R.id.rl_show);
        hide = (RelativeLayout) view.findViewById(R.id.rl_hide);
        tvLl = (TextView) view.findViewById(R.id.tv_ll);
        tvCacel = (TextView) view.findViewById(R.id.tv_cacel);
        llButtom = (LinearLayout) view.findViewById(R.id.ll_buttom);
        head = (TextView) view.findViewById(R.id.tv_head);
        tvLl.setOnClickListener(this);
        tvCacel.setOnClickListener(this);

        // Load-more is on and pull-to-refresh is off, so paging runs through onLoadMore and
        // onRefresh is left empty.
        mRecyc.setHeadRefreshView(new SimpleRefreshHeadView(context))
                .setMoreRefreshView(new SimpleRefreshMoreView(context))
                .setUseLoadMore(true)
                .setUseRefresh(false)
                .setPullLayoutManager(new LinearLayoutManager(context))
                .setPullListener(this)
                .setPullItemAnimator(null);

    }

    @Override
    protected void initBar() {

    }

    @Override
    public void toActivity() {

    }

    @Override
    protected void initData() {
        // Requests the current page with the same extra arguments that onLoadMore uses.
        presenter.getGoods(page,"1","20");
    }

    @Override
    public void showList(FavoriteBean bean) {
        // A null response leaves the list, the header and the paging state unchanged.
        if(bean==null){
            return;
        }
        setTotal(bean.getTotal());
        final List<FavoriteListBean> bean1 = bean.getProductBeans();
        // On the first page an empty response switches to the empty-state layout; otherwise the
        // list layout is shown and the old list is cleared.
        if(page==1&&bean1.size()<=0){
            hide.setVisibility(View.VISIBLE);
            show.setVisibility(View.GONE);
        }else if(page==1&&bean1.size()>=0){
            hide.setVisibility(View.GONE);
            show.setVisibility(View.VISIBLE);
            list.clear();
        }
        if (page==1){
            // The response list becomes the backing list and a new adapter is attached, so a
            // reload after a cancel replaces everything shown.
            list = bean1;
            adapter = new CollectGoodsAdapter(context,list,R.layout.adapter_goods,false) {
                @Override
                protected void cancel(FavoriteListBean favoriteListBean,int position) {
                    location=position;
                    selectDialog(favoriteListBean);
                }

                @Override
                protected void click(FavoriteListBean list) {
                    Intent intent=new Intent(context,ProductActivity.class);
                    // The product id is passed to ProductActivity as a string extra under
                    // productId.
                    intent.putExtra("productId",""+list.getProductBean().getProductId());
                    startActivity(intent);
                }
            };
            mRecyc.build(adapter);
        }else{
            if(bean1.size()==0){
                toast(getResString(R.string.mygd));
            }
            // Appends and then reports only the new range. For example, 20 items plus 20 new ones
            // gives an insert at position 20 of 20 items. onLoadMoreComplete then ends the
            // footer's loading state.
            list.addAll(bean1);
            adapter.notifyItemRangeInserted(list.size()-bean1.size(), bean1.size());
            mRecyc.onLoadMoreComplete();
        }
    }
    private void setTotal(int total){
        // Header text is the nsyl string, the total and the jsp string, separated by spaces.
        head.setText(getResString(R.string.nsyl)+" "+total+" "+ getResString(R.string.jsp));
    }

    private void selectDialog(final FavoriteListBean favoriteListBean) {
        dialog = new SelectDialog(context) {
            @Override
            public void click(String type) {
                // Only the yes answer cancels. page is reset first, so the reload in cancelCollect
                // starts from the first page.
                if(type.equals("yes")){
                    page=1;
                    // The favourite's favContent value is sent as a string to identify what to
                    // cancel.
                    presenter.cancelData(""+favoriteListBean.getFavContent(),"1");
                }
            }
        };
        dialog.show();
        dialog.setTi(getResString(R.string.isqxsc));
    }

    @Override
    public void cancelCollect(boolean state) {
        // A failed cancel only shows a toast; the list stays as shown.
        if(!state){
            toast(getResString(R.string.fail));
            return;
        }
        llButtom.setVisibility(View.GONE);
        // The host must be CollectActivity. Its tvSet label goes back to the gl text, matching the
        // bottom bar being hidden.
        CollectActivity activity = (CollectActivity) getActivity();
        if(activity.tvSet!=null){
            activity.tvSet.setText(getResString(R.string.gl));
        }
        // Reloads with the current page value, which selectDialog sets to 1 before cancelling.
        initData();
    }

    @Override
    public void onLoadMore() {
        // page advances before the request, so the next showList call sees a value above 1 and
        // appends.
        page++;
        presenter.getGoods(page,"1","20");
    }

    @Override
    public void onRefresh() {

    }
    /**
     * Switches the adapter between normal and selection mode and shows the bottom bar only in
     * selection mode. It uses the adapter built by showList, so a first page must have loaded.
     */
    public void set(boolean state){
        adapter.setState(state);
        adapter.notifyDataSetChanged();
        if(state){
            llButtom.setVisibility(View.VISIBLE);
        }else {
            llButtom.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_ll:
                // The select-all label doubles as toggle state. When it reads the qx text, every
                // item is marked and the label becomes fx; otherwise every item is cleared and the
                // label goes back to qx.
                if(tvLl.getText().toString().equals(getResString(R.string.qx))){
                    for (FavoriteListBean favoriteListBean : adapter.mData) {
                        favoriteListBean.setState(true);
                    }
                    tvLl.setText(getResString(R.string.fx));
                    adapter.notifyDataSetChanged();
                }else {
                    for (FavoriteListBean favoriteListBean : adapter.mData) {
                        favoriteListBean.setState(false);
                    }
                    tvLl.setText(getResString(R.string.qx));
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_cacel:
                // An empty adapter.getId() string shows a toast instead of calling the presenter;
                // otherwise the adapter's getMap() result is passed to delete.
                if(adapter.getId().length()<=0){
                    toast(""+getResString(R.string.qxzqx));
                }else {
                    presenter.delete(adapter.getMap());
                }
                break;
        }
    }
}
