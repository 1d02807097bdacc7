/*
 * Shows the shop list in a three-column grid. The list loads through ShopClassPresenter the first
 * time the fragment becomes visible, and again whenever a "countrySelect" event arrives on RxBus.
 * The fragment registers with RxBus in onCreate and unregisters in onDestroy, so events reach it
 * only between those two calls. The presenter answers through setShopList, which builds a fresh
 * adapter each time.
 */
package nl.dalranor.app.mall.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.List;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseLazyFragment;
import nl.dalranor.app.mall.bean.ShopItemBean;
import nl.dalranor.app.mall.contract.fragment.ShopClassContract;
import nl.dalranor.app.mall.presenter.fragment.ShopClassPresenter;
import nl.dalranor.app.mall.utils.PreferencesUtils;
import nl.dalranor.app.mall.utils.RxBus;
import nl.dalranor.app.mall.view.adapter.ClassShopAdapter;

import pullRecyclerView.PullRecyclerView;

public class ShopClassFragment    extends BaseLazyFragment implements ShopClassContract.View{
   protected PullRecyclerView recyc;
    public ShopClassPresenter presenter;
    private ClassShopAdapter classShopAdapter;
    private boolean isLoading = false;
    private String cun;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        // Registration failures are swallowed, so the fragment still works, only without reloads
        // on country change.
        try {
            RxBus.get().register(this);
        }catch (Exception e){

        }
        presenter=new ShopClassPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Unregistration errors are ignored, and the superclass teardown still runs.
        try {
            RxBus.get().unregister(this);
        }catch (Exception e){

        }
        super.onDestroy();
    }

    @Subscribe(
            tags = {
                    @Tag("countrySelect")
            }
    )
    public void restartMainActivity(String name) {
              initData();
    }

    public static ShopClassFragment newInstance(String title){
        ShopClassFragment shopClassFragment = new ShopClassFragment();
        Bundle bundle = new Bundle();
        bundle.putString( "title",title );
        shopClassFragment.setArguments( bundle );
        return shopClassFragment;
    }
    @Override
    protected void initYuData() {

    }

    @Override
    protected void initView(View view) {
        cun = PreferencesUtils.getString(context, "countryLocation", "0031");
        recyc=view.findViewById(R.id.recyc);
    }

    public void initData() {
        // The null check covers a call that arrives before onCreate has created the presenter.
        if (presenter!=null){
        presenter.getShopList();}
    }

    @Override
    protected void lazyLoad() {
            // The bar color is applied on every lazy load, while data loads only the first time.
            setBarColor(R.color.white, true);
            if (!isLoading) {
                initData();
                isLoading = true;
            }
    }

    protected void initBar() {

    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_class;
    }

    @Override
    public void toActivity() {

    }

    @Override
    public void setShopList(List<ShopItemBean> data) {
    // A null list toasts and keeps the current grid; an empty list still builds an empty grid.
    if (data==null){
            toast("没有商家");
      return;
    }
        // Each response replaces the adapter and rebuilds the grid with three columns and no item
        // animator.
        classShopAdapter=new ClassShopAdapter( context,data,R.layout.item_class_shop );
         recyc.setPullLayoutManager( new GridLayoutManager(context ,3) )
                 .setPullItemAnimator( null )
                 .build( classShopAdapter );
    }
}
