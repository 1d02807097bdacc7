/*
 * Shows goods for a chosen id in a two-column grid that can load more pages by two routes: the
 * grid's load-more listener (onLoad) and the adapter's automatic request (sutoLoad). setRecyc
 * resets to page 1 and asks the presenter; showGoods shows the empty text for an empty first page,
 * otherwise refills or extends arr and builds the adapter on first use. The cart button opens an
 * amount dialog for logged-in users, and initGwc closes it after a successful add. onDestroy
 * clears the presenter so that delayed loads send nothing.
 */
package nl.dalranor.app.mall.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.GridDivider;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.LoadRefreshRecyclerView;

import nl.dalranor.app.mall.MyApplication;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseFragment;
import nl.dalranor.app.mall.contract.fragment.NewGoodsFragmentContract;
import nl.dalranor.app.mall.model.fastBean.DataItem;
import nl.dalranor.app.mall.presenter.fragment.NewGoodsFragmentPresenter;
import nl.dalranor.app.mall.refreshLoad.HomeLoadCreator;
import nl.dalranor.app.mall.view.activity.ClassProductActivity;
import nl.dalranor.app.mall.view.activity.LoginActivity;
import nl.dalranor.app.mall.view.activity.ProductActivity;
import nl.dalranor.app.mall.view.adapter.HomeGoodsAdapter3;
import nl.dalranor.app.mall.view.dialog.AddDialog;

//商品列表（不限类容）
public class NewGoodsFragment extends BaseFragment implements NewGoodsFragmentContract.View, LoadRefreshRecyclerView.OnLoadMoreListener, CommonRecyclerAdapter.AutoLoad {
    private static final String TAG = "NewGoodsFragment";

    public NewGoodsFragmentPresenter presenter;
    private LoadRefreshRecyclerView recyc;
    private Handler handler;
    /**
     * 1-based; page 1 rebuilds the list and later pages are appended.
     */
    private int page = 1;
    private HomeLoadCreator loadCreator;
    private HomeGoodsAdapter3 adapter;
    /**
     * Shared with the adapter by reference, so edits need a notify call.
     */
    private List<DataItem> arr = new ArrayList<>();
    private AddDialog dialog;
    /**
     * Category id from setRecyc, reused by every later page request.
     */
    private String id;
    private ClassProductActivity activity;
    private TextView emptyTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new NewGoodsFragmentPresenter(this);
        handler = new Handler();
    }

    @Override
    protected void initView(View v) {
        recyc = (LoadRefreshRecyclerView) v.findViewById(R.id.recyc);
        emptyTv = (TextView) v.findViewById(R.id.empty_view);
    }

    @Override
    protected void initBar() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_goods;
    }

    @Override
    protected void initData() {
        // Throws ClassCastException unless hosted by a ClassProductActivity.
        activity = (ClassProductActivity) getActivity();
        // Must run before showGoods or onLoad, which both use the load footer created here.
        initRecyc();
    }

    private void initRecyc() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        recyc.setLayoutManager(gridLayoutManager);
        recyc.addRefreshViewCreator(null);
        loadCreator = new HomeLoadCreator();
        recyc.addLoadViewCreator(loadCreator);
        // Registers onLoad as the grid's load-more callback.
        recyc.setOnLoadMoreListener(this);
        recyc.addEmptyView(emptyTv);
        // Catches the ClassCastException or NullPointerException when the animator is not a
        // SimpleItemAnimator; the grid then keeps its default animations.
        try {
            ((SimpleItemAnimator) recyc.getItemAnimator()).setSupportsChangeAnimations(false);//防闪烁
        } catch (Exception e) {
            e.printStackTrace();
        }
        recyc.addItemDecoration(new GridDivider(context, 20, context.getResources().getColor(R.color.soList)));
    }

    /**
     * 获取 商品信息
     *
     * @param datum
     */
    @Override
    public void showGoods(List<DataItem> datum) {
        // Each response hides the loading footer first.
        loadCreator.onStopLoad();
        // Null is tested before size, so a null first page shows the empty text without throwing.
        if ((page == 1 && datum == null) || (page == 1 && datum.size() == 0)) {//是否显示空布局
            recyc.setVisibility(View.GONE);
            emptyTv.setVisibility(View.VISIBLE);
            return;
        } else {
            recyc.setVisibility(View.VISIBLE);
            emptyTv.setVisibility(View.GONE);
        }
        // A null or empty later page leaves the list as it is and stops further loading.
        if ((page != 1 && datum == null) || (page != 1 && datum.size() == 0)) {
            loadCreator.noMore();
            return;
        }

        // Page 1 replaces the current items.
        if (arr != null && page == 1) {
            arr.clear();
        }

        if (datum != null && datum.size() > 0) {
            arr.addAll(datum);
        }
        // Null after setRecyc, so the first response for a new id builds and attaches a new
        // adapter.
        if (adapter == null) {
            adapter = new HomeGoodsAdapter3(context, arr, R.layout.adapter_home_goods) {

                //商品详情跳转
                @Override
                protected void onClickItem(int position) {
                    Intent intent = new Intent(NewGoodsFragment.this.context, ProductActivity.class);
                    intent.putExtra("productId", "" + position);
                    startActivity(intent);
                }
            };
            recyc.setAdapter(adapter);
            adapter.gwcClick(new HomeGoodsAdapter3.Gwc() {
                @Override
                public void click(DataItem item) {
                    // Without a login token the user goes to LoginActivity.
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
            // Lets the adapter trigger sutoLoad.
            adapter.setAutoLoad(this);
        } else {
            if (page == 1) {
                adapter.notifyDataSetChanged();
            } else {
                // Announces only the appended rows: 12 items shown and 12 added give 24, so rows
                // 12 to 23 are inserted.
                adapter.notifyItemRangeInserted(arr.size() - datum.size(), datum.size());
            }
        }
        //是否溜到最底部
        if (datum != null && datum.size() < 12) {
            // Fewer than 12 items means the last page; with 7 items on page 3, no more loads
            // follow.
            loadCreator.noMore();
        }
    }

    @Override
    public void initGwc(boolean isOk) {
        // On failure the dialog stays open.
        if (isOk) {
            dialog.dissMiss();
            dialog = null;
            toast(getResString(R.string.cgtj));
        }
    }

    @Override
    public void toActivity() {

    }

    public void setRecyc(String id) {
        this.id = id;
        // Together with clearing the adapter, this makes the next showGoods clear arr and start a
        // new adapter. id must not be null, as equals is called on it.
        page = 1;
        adapter = null;
        // For "999" no request goes out and the current list stays.
        if (id.equals("999")) {
            ClassProductActivity activity = (ClassProductActivity) getActivity();
        } else {
            presenter.getGoodsData(id, page);
        }
    }

    @Override
    public void onLoad() {
        loadCreator.onLoading();
        // After 2 s this advances page, requests it and stops the refresh view's load footer.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                page++;
                // Reading the field once means the null check and the call use the same reference,
                // since onDestroy may clear it during the wait.
                NewGoodsFragmentPresenter presenter = NewGoodsFragment.this.presenter;
                if (presenter != null) {
                    presenter.getGoodsData(id, page);
                }
                recyc.onStopLoad();
            }
        }, 2000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending onLoad tasks see null and skip their request.
        presenter = null;
    }

    @Override
    public void sutoLoad() {
        // Requests at once, with no footer or delay, and only while getIsScroll reports false, so
        // this route and onLoad do not both ask at the same moment; page moves forward before the
        // request.
        if (!recyc.getIsScroll()) {
            page++;
            presenter.getGoodsData(id, page);
        }

    }
}
