/*
 * Shows a category's goods as a two-column grid that loads more pages as the user nears the end,
 * with a text view taking the grid's place when the first page is empty. setRecyc picks the
 * category and requests page 1 from the presenter; showGoods takes each page, refills or extends
 * the shared arr list and builds the adapter on first use. When the adapter asks for more through
 * sutoLoad, the next page is requested after a delay. Tapping an item's cart button opens an
 * amount dialog for logged-in users, and initGwc closes it once adding succeeds.
 */
package nl.dalranor.app.mall.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.GridDivider;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.LoadRecyclerView;

import nl.dalranor.app.mall.MyApplication;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseFragment;
import nl.dalranor.app.mall.contract.fragment.AllGoodsFragmentContract;
import nl.dalranor.app.mall.model.fastBean.DataItem;
import nl.dalranor.app.mall.presenter.fragment.AllGoodsFragmentPresenter;
import nl.dalranor.app.mall.refreshLoad.HomeLoadCreator;
import nl.dalranor.app.mall.view.activity.ClassProductActivity;
import nl.dalranor.app.mall.view.activity.LoginActivity;
import nl.dalranor.app.mall.view.activity.ProductActivity;
import nl.dalranor.app.mall.view.adapter.HomeGoodsAdapter3;
import nl.dalranor.app.mall.view.dialog.AddDialog;

//商城列表（不限类容）
public class AllGoodsFragment extends BaseFragment implements AllGoodsFragmentContract.View, CommonRecyclerAdapter.AutoLoad {
    private static final String TAG = "AllGoodsFragment";
    /**
     * Made in onCreate and set to null in onDestroy, so delayed callbacks must check it before
     * use.
     */
    public AllGoodsFragmentPresenter presenter;
    private LoadRecyclerView recyc;
    private Handler handler;
    /**
     * 1-based page index; 1 means the list is being rebuilt and any larger value appends.
     */
    private int page = 1;
    private HomeLoadCreator loadCreator;
    private HomeGoodsAdapter3 adapter;
    /**
     * Backing list handed to the adapter by reference, so changes here show up after a notify
     * call.
     */
    private List<DataItem> arr = new ArrayList<>();
    private AddDialog dialog;
    private ClassProductActivity classProductActivity;

    private String d_id;
    private ClassProductActivity activity;
    private TextView emptyTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new AllGoodsFragmentPresenter(this);
        handler = new Handler();
        // Throws ClassCastException unless the hosting activity is a ClassProductActivity.
        classProductActivity = (ClassProductActivity) getActivity();
    }


    private void initRecyc() {
        // Two items per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        recyc.setLayoutManager(gridLayoutManager);
        recyc.addEmptyView(emptyTv);
        loadCreator = new HomeLoadCreator();
        recyc.addLoadViewCreator(loadCreator);

        // The cast fails when the animator is not a SimpleItemAnimator, and a null animator throws
        // too; either error is caught and the grid keeps its default change animations.
        try {
            ((SimpleItemAnimator) recyc.getItemAnimator()).setSupportsChangeAnimations(false);//防闪烁
        } catch (Exception e) {
            e.printStackTrace();
        }
        recyc.addItemDecoration(new GridDivider(context, 20, context.getResources().getColor(R.color.soList)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_goods;
    }

    /**
     * Starts true and is only ever set to false, by the first scroll of more than 6 pixels.
     */
    public boolean state = true;

    @Override
    protected void initView(View v) {
        recyc = (LoadRecyclerView) v.findViewById(R.id.recyc);
        emptyTv = (TextView) v.findViewById(R.id.empty_view);
        recyc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Movements of 6 pixels or less either way are ignored.
                if (dy > 6) {
                    Log.i(TAG, "onScrolled: 上滑" + dy);
                    if (state) {
                        state = false;
                    }
                }
                if (dy < -6) {
                    Log.i(TAG, "onScrolled: 下滑" + dy);
                    if (state) {
                        state = false;
                    }
                }
            }
        });
    }


    @Override
    protected void initBar() {


    }


    @Override
    protected void initData() {
        // Same cast as in onCreate, kept in a separate field.
        activity = (ClassProductActivity) getActivity();
        // Must run before showGoods, which uses the load footer created here.
        initRecyc();
    }


    /**
     * Starts the category over: page returns to 1 and the adapter is dropped, so the next
     * showGoods clears arr and builds and attaches a new adapter. d_id must not be null, because
     * equals is called on it.
     */
    public void setRecyc(String d_id) {
        this.d_id = d_id;
        page = 1;
        adapter = null;
        // For "999" no request is sent, so the grid keeps what it showed before.
        if (d_id.equals("999")) {
            ClassProductActivity activity = (ClassProductActivity) getActivity();
        } else {
            presenter.getGoodsData(d_id, page);
        }
    }


    /**
     * 获取 商品信息
     *
     * @param datum
     */
    @Override
    public void showGoods(List<DataItem> datum) {
        // Any response, even an empty one, hides the loading footer first.
        loadCreator.onStopLoad();
        // Checking null before size keeps a null first page from throwing; a null or empty first
        // page shows only the empty text.
        if ((page == 1 && datum == null) || (page == 1 && datum.size() == 0)) {//是否显示空布局
            recyc.setVisibility(View.GONE);
            emptyTv.setVisibility(View.VISIBLE);
            return;
        } else {
            recyc.setVisibility(View.VISIBLE);
            emptyTv.setVisibility(View.GONE);
        }
        // An empty later page keeps the items already shown and just marks the list as finished.
        if ((page != 1 && datum == null) || (page != 1 && datum.size() == 0)) {
            loadCreator.noMore();
            return;
        }

        // Page 1 replaces the old items; later pages are appended.
        if (arr != null && page == 1) {
            arr.clear();
        }

        if (datum != null && datum.size() > 0) {
            arr.addAll(datum);
        }
        // Only the first response after setRecyc builds an adapter; later ones notify the existing
        // adapter.
        if (adapter == null) {
            adapter = new HomeGoodsAdapter3(context, arr, R.layout.adapter_home_goods) {

                //商品详情跳转
                @Override
                protected void onClickItem(int position) {
                    Intent intent = new Intent(AllGoodsFragment.this.context, ProductActivity.class);
                    intent.putExtra("productId", "" + position);
                    startActivity(intent);
                }
            };
            recyc.setAdapter(adapter);
            adapter.gwcClick(new HomeGoodsAdapter3.Gwc() {
                @Override
                public void click(DataItem item) {
                    // Users without a token are sent to the login screen instead of the dialog.
                    if (MyApplication.getInstance().getInToken()) {
                        //点击添加购物车
                        dialog = new AddDialog(item, context);
                        dialog.show();
                        dialog.initCar(new AddDialog.Car() {

                            @Override
                            public void addCar(String amount, String id) {
                                presenter.addGwc(amount, id);
                            }
                        });
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        startActivity(intent);
                    }
                }
            });
            // Lets the adapter call sutoLoad when it needs another page.
            adapter.setAutoLoad(this);
        } else {
            if (page == 1) {
                adapter.notifyDataSetChanged();
            } else {
                // Only the new rows are announced: with 30 items shown and a page of 30 added, arr
                // has 60, so rows 30 to 59 are inserted.
                adapter.notifyItemRangeInserted(arr.size() - datum.size(), datum.size());
            }
        }
        //是否溜到最底部
        if (datum != null && datum.size() < 30) {
            // A page shorter than 30 items is taken as the last one; for example, 18 items on page
            // 2 stop further loading.
            loadCreator.noMore();
        }
    }


    @Override
    public void toActivity() {

    }

    @Override
    public void initGwc(boolean isOk) {
        // A failed add leaves the dialog open.
        if (isOk) {
            dialog.dissMiss();
            dialog = null;
            toast(getResString(R.string.cgtj));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Delayed loads read this and skip their request once the fragment is destroyed.
        presenter = null;
    }

    @Override
    public void sutoLoad() {
        Log.i(TAG, "sutoLoad: " + d_id);
        // With the presenter already cleared, no footer is shown and nothing is scheduled.
        if (presenter != null) {
            loadCreator.onLoading();
            // The 2000 ms wait keeps the loading footer visible before the next request goes out.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // page is only increased when the delayed task runs, so it matches the page
                    // being requested.
                    page++;
                    // Checked again because the fragment may be destroyed during the wait.
                    if (presenter != null) {
                        presenter.getGoodsData(d_id, page);
                    }
                }
            }, 2000);
        }

    }
}
