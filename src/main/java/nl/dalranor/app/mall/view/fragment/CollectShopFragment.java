/*
 * Shows the user's favourite shops in one list with no paging: initData requests page 1, and
 * setShops rebuilds the adapter from each response. A multi-select bottom bar, switched on and off
 * through set, cancels the chosen shops. cancelCollect then hides the bar, resets the host
 * activity's label and reloads through initData. Tapping a shop opens its shop page.
 */
package nl.dalranor.app.mall.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseFragment;
import nl.dalranor.app.mall.bean.FavoriteBean;
import nl.dalranor.app.mall.bean.FavoriteListBean;
import nl.dalranor.app.mall.contract.fragment.CollectShopFragmentContract;
import nl.dalranor.app.mall.model.fastBean.ShopItem;
import nl.dalranor.app.mall.presenter.fragment.CollectShopFragmentPresenter;
import nl.dalranor.app.mall.refreshLoad.SimpleRefreshHeadView;
import nl.dalranor.app.mall.refreshLoad.SimpleRefreshMoreView;
import nl.dalranor.app.mall.view.activity.CollectActivity;
import nl.dalranor.app.mall.view.activity.ShopIndexActivity;
import nl.dalranor.app.mall.view.adapter.CollentShopsAdapter;

import pullRecyclerView.PullListener;
import pullRecyclerView.PullRecyclerView;

/**
 * 收藏的店铺
 */
public class CollectShopFragment extends BaseFragment implements CollectShopFragmentContract.View, View.OnClickListener,PullListener {

    /**
     * 获取店铺
     */
    public CollectShopFragmentPresenter presenter;
    /**
     * Never changes from 1, because it is only assigned here and onLoadMore is empty; setShops
     * therefore always takes its first-page branch.
     */
    private int page =1;
    /**
     * Backing list for the adapter; it is replaced by the list from any non-empty response.
     */
    private List<FavoriteListBean> list=new ArrayList<>();
    protected TextView tvHead;
    protected PullRecyclerView recyc;
    protected RelativeLayout rlShow;
    protected ImageView iv;
    protected RelativeLayout rlHide;
    protected TextView tvLl;
    protected TextView tvCacel;
    protected LinearLayout llButtom;
    private CollentShopsAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CollectShopFragmentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_shop;
    }

    @Override
    protected void initView(View view) {
        tvHead = (TextView) view.findViewById(R.id.tv_head);
        recyc = (PullRecyclerView) view.findViewById(R.id.recyc);
        rlShow = (RelativeLayout) view.findViewById(R.id.rl_show);
        iv = (ImageView) view.findViewById(R.id.iv);
        rlHide = (RelativeLayout) view.findViewById(R.id.rl_hide);
        tvLl = (TextView) view.findViewById(R.id.tv_ll);
        tvLl.setOnClickListener(this);
        tvCacel = (TextView) view.findViewById(R.id.tv_cacel);
        tvCacel.setOnClickListener(this);
        llButtom = (LinearLayout) view.findViewById(R.id.ll_buttom);

        // Load-more and refresh are both off, so the whole list comes from one request.
        recyc.setHeadRefreshView(new SimpleRefreshHeadView(context))
                .setMoreRefreshView(new SimpleRefreshMoreView(context))
                .setUseLoadMore(false)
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
        // Always asks for page 1 with the fixed extra arguments "2" and "30".
        presenter.getShops(page+"","2","30");
    }

    /**
     * Switches the adapter's selection mode and shows the bottom bar only while it is on; setShops
     * must have built the adapter first.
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
        if(v.getId()==R.id.tv_ll){
            // The tv_ll label holds the select-all state. The qx text marks every item and
            // switches the label to fx; any other text clears every item and switches it back to
            // qx.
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
        }else if(v.getId()==R.id.tv_cacel){
            // An empty selection id string only shows a toast. Otherwise the id string itself goes
            // to the presenter's cancelData, unlike the goods list, which sends a map.
            if(adapter.getId().length()<=0){
                toast(getResString(R.string.qxzqxsp));
            }else {
                presenter.cancelData(adapter.getId());
            }
        }
    }

    @Override
    public void setShops(FavoriteBean bean) {
        // Expects a non-null bean; the header total is updated before the layout switch.
        setTotal(bean.getTotal());
        final List<FavoriteListBean> bean1 = bean.getProductBeans();
        // An empty response shows the empty-state layout and leaves list as it was. A non-empty
        // one shows the list layout and takes over the response's list.
        if(page==1&&bean1.size()<=0){
            rlHide.setVisibility(View.VISIBLE);
            rlShow.setVisibility(View.GONE);
        }else if(page==1&&bean1.size()>=0){
            rlHide.setVisibility(View.GONE);
            rlShow.setVisibility(View.VISIBLE);
            list.clear();
            list = bean1;

        }
        // A new adapter is built and attached for every response, so a reload after a cancel
        // replaces the whole list.
        adapter = new CollentShopsAdapter(context,list,R.layout.adapter_shops,false) {
            @Override
            protected void setClick(FavoriteListBean bean) {
                ShopItem shopItem=new ShopItem();
                shopItem.setShopId(bean.getShopBean().getShopId());
                shopItem.setShopLogo(bean.getShopBean().getShopLogo());
                shopItem.setCnName(bean.getShopBean().getCnName());
                shopItem.setShopIntroduce(bean.getShopBean().getShopIntroduce());
                shopItem.setShopBanner(bean.getShopBean().getShopBanner());
                // Opens ShopIndexActivity with the tapped shop's id as the shopId extra.
                Intent intent = new Intent(mContext,ShopIndexActivity.class);
                intent.putExtra("shopId",shopItem.getShopId());
                startActivity(intent);
            }
        };
        recyc.build(adapter);
    }

    @Override
    public void cancelCollect(boolean state) {
        // On failure only a toast is shown, and selection mode stays as it was.
        if(!state){
            toast(getResString(R.string.fail));
            return;
        }
        llButtom.setVisibility(View.GONE);
        // The host must be CollectActivity. Its tvSet label returns to the gl text now that the
        // bottom bar is hidden.
        CollectActivity activity = (CollectActivity) getActivity();
        if(activity.tvSet!=null){
            activity.tvSet.setText(getResString(R.string.gl));
        }
        // Reloads page 1, which rebuilds the adapter in setShops.
        initData();

    }

    /**
     * 设置收藏的店铺数量
     */
    private void setTotal(int total){
        // Example: a total of 3 gives the nsyl text, " 3 ", then the dianpu2 text.
        tvHead.setText(getResString(R.string.nsyl)+" "+total+" "+getResString(R.string.dianpu2));
    }

    /**
     * Left empty because load-more is turned off in initView.
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * Left empty because refresh is turned off in initView.
     */
    @Override
    public void onRefresh() {

    }
}
