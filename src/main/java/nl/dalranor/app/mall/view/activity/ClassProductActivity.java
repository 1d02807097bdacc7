/*
 * Shows one category's products in a two-column grid that loads more on scroll. The category id
 * comes from the "type" extra, or from the "Id" query parameter of a link URI. The "json" extra
 * holds its subcategories. One shared LinearLayout, add, serves as the dropdown for both the sort
 * options and the subcategory picker. Every reload calls presenter.getGoodsData(type, page,
 * classType, orderBy), and the presenter answers through showGoods, which replaces the list on
 * page 1 and appends on later pages. Scrolling hides or shows the filter bar llItem depending on
 * direction.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nl.dalranor.app.mall.MyApplication;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.bean.GoodClassBean;
import nl.dalranor.app.mall.bean.GoodDataBean;
import nl.dalranor.app.mall.bean.ProductBean;
import nl.dalranor.app.mall.contract.acitivity.ClassProductActivitvyContract;
import nl.dalranor.app.mall.presenter.activity.ClassProductActivityPresenter;
import nl.dalranor.app.mall.refreshLoad.SimpleRefreshHeadView;
import nl.dalranor.app.mall.refreshLoad.SimpleRefreshMoreView;
import nl.dalranor.app.mall.view.adapter.HomeGoodsAdapter;
import nl.dalranor.app.mall.view.dialog.NewCarDialog;
import nl.dalranor.app.mall.view.view.HeadBar;

import pullRecyclerView.PullListener;
import pullRecyclerView.PullRecyclerView;

public class ClassProductActivity extends BaseActivity implements ClassProductActivitvyContract.View, View.OnClickListener, PullListener {

    private static final String TAG = "ClassProductActivity";
    protected PullRecyclerView pullRecyc;
    /**
     * One-based page number. Every filter change resets it to 1 and onLoadMore increments it;
     * showGoods uses it to choose between replacing and appending.
     */
    private int page = 1;
    private HomeGoodsAdapter adapter;
    private List<GoodDataBean> arr;
    public ClassProductActivityPresenter presenter;
    private ProductBean data;
    private String type;
    private ImageView empty;

    /**
     * Parallel to arrId: index i holds the label of the sort option whose code is arrId[i].
     */
    private String[] arrTittle;
    private String[] arrId;
    /**
     * Starts at "", which equals arrId[0], so the first sort option is marked until another is
     * chosen.
     */
    private String orderBy = "";
    /**
     * Sent unchanged with every request; nothing in this class reassigns it.
     */
    private int classType = 0;
    protected LinearLayout add;
    protected TextView tvSort;
    protected TextView tvNew;
    private HeadBar headBar;
    /**
     * state and state2 are direction flags. A hide needs state2, which a downward scroll sets, and
     * a show needs state, which an upward scroll sets.
     */
    private boolean state = false;
    private NewCarDialog dialog;
    private boolean state2 = true;
    protected RelativeLayout llItem;
    private Handler handler;
    private RelativeLayout rlName;
    private TextView tvName;
    private String name;
    private int categoryId;
    protected View view2;
    /**
     * Subcategories parsed from the "json" extra. onClick and initType change this list in place.
     */
    List<GoodClassBean.ChildBean> childBeans;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_product);
        handler = new Handler();
        presenter = new ClassProductActivityPresenter(this);
        type = getIntent().getStringExtra("type");
        name = getIntent().getStringExtra("name");
        categoryId = getIntent().getIntExtra("id", 0);
        String json = getIntent().getStringExtra("json");
        childBeans = JSON.parseArray(json, GoodClassBean.ChildBean.class);
        Log.i(TAG, "onCreate: " + type + "===" + name);
        Uri uri = getIntent().getData();
        // A link Id overrides the "type" extra. name becomes "" so the null check below passes and
        // the title shows blank.
        if (uri != null) {
            String id = uri.getQueryParameter("Id");
            if (id != null && id.length() > 0) {
                type = id;
                name = "";
            }
        }
        // If the category id or the name is missing, an error toast is shown and finish() is
        // called.
        if (type == null || name == null) {
            toast(getString(R.string.hqflsb));
            finish();
        }
        init();
        initView();
        initData();
    }


    private void init() {


        arrTittle = new String[6];
        arrTittle[0] = getResString(R.string.zhpx);
        arrTittle[1] = getResString(R.string.xlyx);
        arrTittle[2] = getResString(R.string.jgjx);
        arrTittle[3] = getResString(R.string.jgsx);
        arrTittle[4] = getResString(R.string.xpyx);
        arrTittle[5] = getResString(R.string.pfjx);

        arrId = new String[6];
        arrId[0] = "";
        arrId[1] = "1";
        arrId[2] = "2";
        arrId[3] = "3";
        arrId[4] = "4";
        arrId[5] = "5";

        arr = new ArrayList<>();
    }

    private void initData() {
        showHomeProgress();
        presenter.getGoodsData(type, page, classType, orderBy);
    }

    private void initView() {
        pullRecyc = (PullRecyclerView) findViewById(R.id.pull_recyc);
        pullRecyc.setNestedScrollingEnabled(false);
        // Load-more is on and pull-to-refresh is off, so only onLoadMore ever fires from this
        // view; onRefresh stays empty.
        pullRecyc.setHeadRefreshView(new SimpleRefreshHeadView(this))
                .setMoreRefreshView(new SimpleRefreshMoreView(this))
                .setUseLoadMore(true)
                .setUseRefresh(false)
                .setPullLayoutManager(new GridLayoutManager(this, 2))
                .setPullListener(this)
                .setPullItemAnimator(null);
        initItem();
        headBar = (HeadBar) findViewById(R.id.head_bar);
        tvNew = (TextView) findViewById(R.id.tv_new);
        empty = (ImageView) findViewById(R.id.iv_empty);

        rlName = (RelativeLayout) findViewById(R.id.rl_name);
        tvName = (TextView) findViewById(R.id.tv_name);
        llItem = (RelativeLayout) findViewById(R.id.ll_item);

        tvName.setText(name);

        rlName.setOnClickListener(this);

        view2 = findViewById(R.id.view2);

        add = (LinearLayout) findViewById(R.id.add);
        tvSort = (TextView) findViewById(R.id.tv_sort);
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initSort();
            }
        });
        // Tapping the dropdown's own area closes whichever menu is open.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (add.getChildCount() > 0) {
                    add.removeAllViews();
                    add.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setIndicator(TabLayout tabLayout, int left, int right) {

    }

    /**
     * Toggles the sort menu. When opening, it builds one row per option and highlights the row
     * whose arrId equals orderBy, e.g. orderBy "2" marks arrTittle[2].
     */
    private void initSort() {
        if (add.getVisibility() == View.VISIBLE) {
            add.removeAllViews();
            add.setVisibility(View.GONE);
        } else {
            add.setVisibility(View.VISIBLE);
            for (int i = 0; i < arrTittle.length; i++) {
                View view = View.inflate(this, R.layout.radio_button, null);
                TextView name = (TextView) view.findViewById(R.id.tv_name);
                final ImageView img = (ImageView) view.findViewById(R.id.img);
                name.setText(arrTittle[i]);
                if (orderBy.equals(arrId[i])) {
                    img.setVisibility(View.VISIBLE);
                    name.setTextColor(getResources().getColor(R.color.green));
                } else {
                    img.setVisibility(View.GONE);
                    name.setTextColor(getResources().getColor(R.color.meCenterText));
                }
                // A final copy of i, because the click listener must capture a fixed index.
                final int index = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A new sort order starts again from page 1, so showGoods replaces the
                        // list instead of appending to it.
                        orderBy = arrId[index];
                        add.removeAllViews();
                        add.setVisibility(View.GONE);
                        page = 1;
                        initData();
                    }
                });
                add.addView(view);
            }
        }
    }

    private void initItem() {
        pullRecyc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Movements of 10 px or less in either direction are ignored. Example: dy 15 hides
                // a visible bar and clears state. dy -20 then does nothing, because state is
                // false. A later dy 12 sets state, and only then can dy -20 show the bar again and
                // clear state2.
                if (dy > 10) {
                    state = true;
                    Log.i(TAG, "onScrolled: 上滑");
                    if (llItem.getVisibility() != View.GONE) {
                        if (state2) {
                            Log.i(TAG, "onScrolled: 上滑=======");
                            llItem.setVisibility(View.GONE);
                            state = false;
                        }
                    }
                }
                if (dy < -10) {
                    state2 = true;
                    Log.i(TAG, "onScrolled: 下滑");
                    if (llItem.getVisibility() != View.VISIBLE) {
                        if (state) {
                            Log.i(TAG, "onScrolled: 下滑=======");
                            llItem.setVisibility(View.VISIBLE);
                            state2 = false;
                        }
                    }
                }
            }
        });
    }

    protected void initTitle() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter = null;
    }


    @Override
    public void toActivity() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_name:
                // Removes the first entry whose id equals categoryId, by index. It breaks right
                // after the removal so the iterator is not advanced over the changed list. Because
                // initType adds an "all" entry carrying categoryId, the next tap removes that
                // entry, so the entry exists only while the menu is open.
                if (childBeans != null && childBeans.size() != 0) {
                    int i = 0;
                    Iterator<GoodClassBean.ChildBean> it = childBeans.iterator();
                    while (it.hasNext()) {
                        int cateId = it.next().getCategoryId();
                        if (cateId == categoryId) {
                            childBeans.remove(i);
                            break;
                        }
                        i++;
                    }
                    initType();
                } else {
                    // An empty or missing subcategory list shows this toast and opens no menu.
                    toast("no more");
                }

                break;
        }
    }

    /**
     * Toggles the subcategory menu. When opening, it inserts an "all" entry for the current
     * categoryId at the top, then builds the rows. With no subcategories the menu stays hidden.
     */
    private void initType() {
        if (add.getVisibility() == View.VISIBLE) {
            add.removeAllViews();
            add.setVisibility(View.GONE);
        } else {
            if (childBeans == null) {
                return;
            } else if (childBeans.size() > 0) {
                GoodClassBean.ChildBean childBean = new GoodClassBean.ChildBean();
                childBean.setCategoryId(categoryId);
                childBean.setCnName(getString(R.string.all));
                childBeans.add(0, childBean);
                initClass(childBeans);
                add.setVisibility(View.VISIBLE);
            } else {
                add.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Rebuilds the menu rows from the list. Each bean's status flag controls its highlight colour
     * and check mark.
     */
    private void initClass(List<GoodClassBean.ChildBean> gtClass) {
        add.removeAllViews();
        for (GoodClassBean.ChildBean childBean : gtClass) {
            View view = View.inflate(this, R.layout.radio_button, null);
            TextView name = (TextView) view.findViewById(R.id.tv_name);
            final ImageView img = (ImageView) view.findViewById(R.id.img);
            name.setText(childBean.getCnName());
            if (childBean.isStatus()) {
                name.setTextColor(getResources().getColor(R.color.green));
                img.setVisibility(View.VISIBLE);
            } else {
                name.setTextColor(getResources().getColor(R.color.meCenterText));
                img.setVisibility(View.GONE);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Loads the chosen subcategory; choosing "all" reloads categoryId. categoryId
                    // itself never changes, so onClick keeps matching against the original
                    // category.
                    initItemClass(childBean.getCategoryId());
                    tvName.setText(childBean.getCnName());
                }
            });
            add.addView(view);
        }
    }

    /**
     * Switches the grid to category s, e.g. 42 becomes type "42". It resets to page 1 and to the
     * default sort, so the sort menu marks its first option again.
     */
    private void initItemClass(int s) {
        add.removeAllViews();
        add.setVisibility(View.GONE);
        showHomeProgress();
        type = s + "";
        page = 1;
        orderBy = "";
        presenter.getGoodsData(type, page, classType, orderBy);
    }

    @Override
    public void showGoods(final ProductBean data) {
        this.data = data;
        // A null response or a null item list leaves the grid as it is.
        if (data == null) {
            return;
        }
        if (data != null && data.getGoodDataBeans() == null) {
            return;
        }
        // Shows the empty image only when the first page comes back with zero items.
        if (page == 1 && data.getGoodDataBeans() != null && data.getGoodDataBeans().size() == 0) {
            empty.setVisibility(View.VISIBLE);
            pullRecyc.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.GONE);
            pullRecyc.setVisibility(View.VISIBLE);
        }
        if (page == 1) {
            // The previous list is cleared and then replaced by the list object from the response,
            // and the new adapter is bound to that list. Later pages append to it.
            arr.clear();
            arr = data.getGoodDataBeans();
            adapter = new HomeGoodsAdapter(this, arr, R.layout.adapter_home_goods2) {
                @Override
                protected void onClickItem(int num) {
                    Intent intent = new Intent(ClassProductActivity.this, ProductActivity.class);
                    // Opens the product page, passing the item's number as a string extra.
                    intent.putExtra("productId", num + "");
                    startActivity(intent);
                }
            };
            pullRecyc.build(adapter);
            adapter.gwcClick(new HomeGoodsAdapter.Gwc() {
                @Override
                public void click(GoodDataBean bean) {
                    // Adding to the cart needs a login. With a token, a dialog opens that forwards
                    // the chosen package to presenter.addPackage; without one, the login screen
                    // opens.
                    if (MyApplication.getInstance().getInToken()) {
                        dialog = new NewCarDialog(bean, ClassProductActivity.this);
                        dialog.show();
                        dialog.initCar(new NewCarDialog.Car() {
                            @Override
                            public void addCar(String packg, String packgId) {
                                presenter.addPackage(packg, packgId);
                            }
                        });
                    } else {
                        Intent intent = new Intent(ClassProductActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }

                }
            });

        } else {
            if (data.getGoodDataBeans().size() == 0) {
                toast(getString(R.string.mygd));
            }
            // Appends the new page. position is the index of its first item, e.g. 20 items plus 10
            // new gives size 30, position 20 and count 10. An empty page only shows a toast and
            // ends the loading state.
            arr.addAll(data.getGoodDataBeans());
            int count = data.getGoodDataBeans().size();
            int position = arr.size() - count;
            adapter.notifyItemRangeInserted(position, count);
            pullRecyc.onLoadMoreComplete();
        }


    }

    @Override
    public void showGoodsUpdate(ProductBean bean) {

    }

    /**
     * Sets the head bar's info flag when the returned string is non-empty, and clears it
     * otherwise.
     */
    @Override
    public void showList(String fruit_ids) {
        if (fruit_ids.length() > 0) {
            headBar.setInfo(true);
        } else {
            headBar.setInfo(false);
        }
    }

    @Override
    public void addGwcSucceed() {
        // Closes the cart dialog after a successful add, and drops the reference so a repeated
        // callback does nothing.
        if (dialog != null) {
            dialog.dissMiss();
            dialog = null;
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // page is incremented before the presenter check, so a load-more after onDestroy sends no
        // request.
        page++;
        if (presenter == null) {
            return;
        }
        presenter.getGoodsData(type, page, classType, orderBy);
    }


}
