/*
 * Shop home page showing one shop's header and its goods in a two-column pull-to-refresh grid.
 * onCreate reads the shopId extra and fetches the ShopBean. Only after that arrives does initData
 * ask the presenter for the current page of goods, and the answer comes back in setShopData.
 * Refresh resets page to 1 and rebuilds the adapter, while load-more raises page and appends.
 * Adapter callbacks handle the favourite button, the add-to-cart dialog and product taps.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import nl.dalranor.app.mall.MyApplication;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.bean.GoodDataBean;
import nl.dalranor.app.mall.bean.ProductBean;
import nl.dalranor.app.mall.bean.ShopBean;
import nl.dalranor.app.mall.contract.acitivity.ShopIndexContract;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.request.ShopRequest;
import nl.dalranor.app.mall.presenter.activity.ShopIndexPresenter;
import nl.dalranor.app.mall.refreshLoad.SimpleRefreshHeadView;
import nl.dalranor.app.mall.refreshLoad.SimpleRefreshMoreView;
import nl.dalranor.app.mall.view.adapter.ShopGoodsAdapter;
import nl.dalranor.app.mall.view.dialog.NewCarDialog;
import nl.dalranor.app.mall.view.view.HeadBar;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.MultiTypeSupport;
import pullRecyclerView.PullListener;
import pullRecyclerView.PullRecyclerView;

/**
 * 店铺主页
 */
public class ShopIndexActivity extends BaseActivity implements ShopIndexContract.View, PullListener, ShopGoodsAdapter.Goods, ShopGoodsAdapter.ShopCard {
    public ShopIndexPresenter presenter;
    protected HeadBar headBar;
    protected PullRecyclerView pullRecyc;
    private ShopGoodsAdapter adapter;
    private int page = 1;
    private List<GoodDataBean> goodsList = new ArrayList<>();
    private NewCarDialog dialog;
    private ShopBean item;
    private int shopId;
    private int state = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_shop_index);
        initView();
        initTittle();
        presenter = new ShopIndexPresenter(this);
        // Defaults to 0 when the extra is absent, and that value is still sent to getShop.
        shopId = getIntent().getIntExtra("shopId", 0);
        getShop();

    }

    private void getShop() {
        // The ShopBean is stored in item before initData runs, because initData and addShop read
        // its shop id. On failure only a toast appears and no goods are requested.
        new ShopRequest().getShop(shopId + "").compose(setToLifecycle()).subscribe(new BaseSubscriber<ShopBean>() {
            @Override
            public void onSucceed(ShopBean dataList) {
                item = dataList;
                initData(true);
            }

            @Override
            protected void onFail(String msg) {
                toast(msg);
            }
        });

    }

    private void initData(boolean isLoad) {
        // Without the shop (item) there is no shop id to send, so nothing is requested.
        if (item == null) {
            return;
        }
        // Only the page number and the shop id vary between calls; the other arguments are fixed
        // strings.
        presenter.getShopData("0", page + "", "0", item.getShopId() + "", "30");
    }

    private void initTittle() {
        headBar.getHongBao().setImageDrawable(getResources().getDrawable(
                R.drawable.black_back));
        headBar.getEmui().setVisibility(View.GONE);
        headBar.getHongBao().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headBar.getEmui().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }


    private void initView() {
        headBar = (HeadBar) findViewById(R.id.head_bar);
        pullRecyc = (PullRecyclerView) findViewById(R.id.pull_recyc);
        //为recyclerView设置布局管理器
        pullRecyc.setPullLayoutManager(new GridLayoutManager(this, 2));
        // The header layout is added here and is also what MultiTypeSupport returns for position
        // 0.
        pullRecyc.setHeadRefreshView(new SimpleRefreshHeadView(this))
                .setMoreRefreshView(new SimpleRefreshMoreView(this))
                .setUseLoadMore(true)
                .setUseRefresh(true)
                .setPullItemAnimator(null)
                .setPullListener(this)
                .setAddView(R.layout.item_shop_head);

    }

    @Override
    public void setShopData(ProductBean list) {
        if (page == 1) {
            // Empties the previous list object before the field is pointed at the newly received
            // list.
            goodsList.clear();
            goodsList = list.getGoodDataBeans();
            // The null at index 0 is the slot the header layout fills, so goods start at position
            // 1.
            goodsList.add(0, null);
            adapter = new ShopGoodsAdapter(this, goodsList, new MultiTypeSupport<GoodDataBean>() {
                @Override
                public int getLayoutId(GoodDataBean item, int position) {
                    if (position == 0) {
                        return R.layout.item_shop_head;
                    } else {
                        return R.layout.adapter_home_goods;
                    }

                }
            }, item);
            // Both adapter callbacks are wired after build and point back to this activity for
            // cart and goods taps.
            pullRecyc.build(adapter);
            adapter.getGwc(this);
            adapter.getGoods(this);
            // Ends the refresh indicator; later pages end the load-more indicator instead.
            pullRecyc.onPullComplete();
        } else {
            // An empty page only shows a toast; the page counter stays raised, and the next pull
            // asks for the page after it.
            if (list.getGoodDataBeans().size() == 0) {
                toast("no more");
            }
            goodsList.addAll(list.getGoodDataBeans());
            // Notifies the range inserted from the first appended item. For example, a header plus 30
            // goods, then 30 more, starts at 61 - 30 = 31.
            adapter.notifyItemRangeInserted(goodsList.size() - list.getGoodDataBeans().size(),
                    list.getGoodDataBeans().size());
            pullRecyc.onLoadMoreComplete();
        }
    }

    @Override
    public void setShopAdd(boolean item) {
        if (item) {
            toast(getResString(R.string.sccg));
            // setAdd switches the header's favourite label to the favourited string.
            adapter.setAdd(getResString(R.string.ysc));
        }
    }

    public void setShops(ShopBean item) {
        if (item == null) {
            return;
        }
        // Only isFavorite equal to 1 changes the label; any other value leaves it as it is.
        if (item.getIsFavorite() == 1) {
            adapter.setAdd(getResString(R.string.sc));
        }
    }

    @Override
    public void addCarSucceed() {
        toast(getResString(R.string.cgtj));
        // The dialog is dismissed and its reference dropped on the first success; a repeated
        // success only shows the toast.
        if (dialog != null) {
            dialog.dissMiss();
            dialog = null;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting page to 1 makes setShopData rebuild the adapter instead of appending.
        page = 1;
        initData(false);
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request, and setShopData treats any page above 1 as an append.
        page++;
        initData(false);
    }

    @Override
    public void addShop() {
        // Relies on item having been loaded by getShop for the shop id; the result arrives in
        // setShopAdd.
        presenter.getShopAdd("2", item.getShopId() + "");
    }

    @Override
    public void gwc(GoodDataBean item) {
        // Logged-in users get a NewCarDialog whose add action calls the presenter, answered in
        // addCarSucceed. Others are sent to LoginActivity with state 2 and request code 2.
        if (MyApplication.getInstance().getInToken()) {
            dialog = new NewCarDialog(item, this);
            dialog.show();
            dialog.initCar(new NewCarDialog.Car() {
                @Override
                public void addCar(String str, String goodsId) {
                    presenter.addCar(str, goodsId);
                }
            });
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("state", 2);
            startActivityForResult(intent, 2);

        }


    }

    @Override
    public void product(String item) {
        // With state 0 the tapped product opens in ProductActivity; otherwise its id goes back to
        // the caller in the product extra with result code 2, and this screen closes.
        if (state == 0) {
            Intent intent = new Intent(this, ProductActivity.class);
            intent.putExtra("productId", item + "");
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ProductActivity.class);
            intent.putExtra("product", item);
            setResult(2, intent);
            finish();
        }
    }

    @Override
    public void toActivity() {

    }
}
