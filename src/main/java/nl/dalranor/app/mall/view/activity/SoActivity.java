/*
 * Runs the goods search screen. A search starts when the keyboard search action fires, the search
 * button is tapped, a recent or recommended keyword chip is tapped, or a "name" extra arrives.
 * Each start resets paging through initAdapter and asks the presenter for page 1, and the
 * presenter answers through showSoList, which builds the two-column grid on page 1 and appends on
 * later pages. Focusing the input box reopens the recent and recommended panels and fetches both
 * lists again. The fields page, so and list are shared by the search, load-more and result paths,
 * so so must already hold the keyword when onLoadMore runs.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import nl.dalranor.app.mall.MyApplication;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.bean.GoodDataBean;
import nl.dalranor.app.mall.contract.acitivity.SoActivitvyContract;
import nl.dalranor.app.mall.model.bean.DataItemName;
import nl.dalranor.app.mall.model.bean.NearSoBean;
import nl.dalranor.app.mall.presenter.activity.SoActivityPresenter;
import nl.dalranor.app.mall.refreshLoad.DefaultLoadCreator;
import nl.dalranor.app.mall.refreshLoad.SimpleRefreshMoreView;
import nl.dalranor.app.mall.utils.PreferencesUtils;
import nl.dalranor.app.mall.utils.Utils;
import nl.dalranor.app.mall.view.adapter.HomeGoodsAdapter;
import nl.dalranor.app.mall.view.dialog.NewCarDialog;
import nl.dalranor.app.mall.view.view.FlowLayout;

import pullRecyclerView.PullListener;
import pullRecyclerView.PullRecyclerView;

public class SoActivity extends BaseActivity implements SoActivitvyContract.View, View.OnClickListener, PullListener, HomeGoodsAdapter.Gwc {

    private static final String TAG = "SoActivity";
    /**
     * Public and set to null in onDestroy; onLoadMore checks it for null, while the other call
     * sites use it directly.
     */
    public SoActivityPresenter presenter;

    //全局变量
    private Handler handler;

    private TextView empty;
    private LayoutInflater mInflater;
    private NewCarDialog dialog;


    //view 对象变量
    private EditText mEtSo;
    private ImageView back;
    private TextView mTvClear, mIvSo; //清除按钮
    private PullRecyclerView mRecyc;
    private FlowLayout mFlNear;
    private RelativeLayout mRlNear;
    private RelativeLayout mRlHot;
    private FlowLayout mFlHot;
    private TextView mTvClose;
    /**
     * 1-based number of the page last requested, sent as a string; initAdapter resets it to 1 and
     * each load-more increments it before the request.
     */
    private int page = 1;

    /**
     * Keyword of the current search, reused by every load-more request and saved in preferences
     * under "so" in onPause.
     */
    private String so;

    //适配器对象
    private HomeGoodsAdapter adapter;
    //刷新加载
    private DefaultLoadCreator creator;


    //list数据类型
    private List<GoodDataBean> list = new ArrayList<>();

    /**
     * Keyword handed in through the "name" extra.
     */
    private String name;//商品搜索

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_so); //绑定
        handler = new Handler();
        presenter = new SoActivityPresenter(this);//连接


        initView();

        // A non-empty "name" extra searches at once and hides both panels, skipping initData;
        // otherwise only the keyword panels are loaded.
        name = getIntent().getStringExtra("name");
        if (name != null && name.length() > 0) {
            so = name;
            mEtSo.setText(so);
            // page is still 1 here; first-page requests in this class pass true as the last
            // argument, load-more passes false.
            presenter.soListData(page + "", name, "1", true);
            mRlNear.setVisibility(View.GONE);
            mRlHot.setVisibility(View.GONE);
        } else {
            initData();
        }

    }

    private void initData() {
        //最近
        presenter.getNearData();
        //推荐
        presenter.getHotData();
    }

    /**
     * Pull-to-refresh does nothing; only load-more is handled.
     */
    @Override
    public void onRefresh() {
    }

    private void initView() {
        empty = (TextView) findViewById(R.id.empty_view);
        mInflater = LayoutInflater.from(this);
        mEtSo = (EditText) findViewById(R.id.et_so);//搜索框
        mRecyc = (PullRecyclerView) findViewById(R.id.recyc);//RecyclerView控件
        mTvClear = (TextView) findViewById(R.id.tv_clear);//清除
        mFlNear = (FlowLayout) findViewById(R.id.fl_near);//最近
        mRlNear = (RelativeLayout) findViewById(R.id.rl_near);//最近
        mFlHot = (FlowLayout) findViewById(R.id.fl_hot); //推荐
        mTvClose = (TextView) findViewById(R.id.tv_close); //隐藏
        mRlHot = (RelativeLayout) findViewById(R.id.rl_hot);

        mTvClose.setOnClickListener(this);

        mTvClear.setOnClickListener(this);//清除

        mIvSo = (TextView) findViewById(R.id.iv_so);//搜索按钮
        mIvSo.setOnClickListener(this);


        //左上角返回
        back = (ImageView) findViewById(R.id.log);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        //搜索框写完监听
        mEtSo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false leaves every
                // other action to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    submit();
                    mRlNear.setVisibility(View.GONE);
                    mRlHot.setVisibility(View.GONE);
                    //隐藏键盘
                    Utils.closeKeybord(mEtSo, SoActivity.this);
                    return true;
                }
                return false;
            }
        });//end 搜索框写完监听

        //获取焦点
        mEtSo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus is handled, and it happens on each focus gain, so the panels
                // are refetched every time the box is focused.
                if (hasFocus) {
                    mRlHot.setVisibility(View.VISIBLE);
                    mRlNear.setVisibility(View.VISIBLE);
                    empty.setVisibility(View.GONE);
                    //*  刷新最近  *//
                    presenter.getNearData();
                    //*  刷新推荐  *//
                    presenter.getHotData();
                }
            }
        });//end 获取焦点
    }

    /**
     * 搜索方法
     */
    private void submit() {

        mRlHot.setVisibility(View.GONE);
        mRlNear.setVisibility(View.GONE);


        // validate 校验
        so = mEtSo.getText().toString().trim();
        // Empty or whitespace-only input only shows a toast; the current list and page stay as
        // they are.
        if (TextUtils.isEmpty(so)) {
            Toast.makeText(this, "" + getResString(R.string.spmz), Toast.LENGTH_SHORT).show();
            return;
        }
        //清除商品列表
        initAdapter();
        // 搜索
        mEtSo.clearFocus();
        //*   商品列表  */
        presenter.soListData(page + "", so, "1", true);
    }

    //重置适配器
    public void initAdapter() {
        // Resets paging and empties the list in place; the adapter is only notified once
        // showSoList has created it.
        page = 1;
        if (list != null) {
            list.clear();
        }
        if (adapter != null) {
            empty.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the keyword of the last search, which is still null if no search was made.
        PreferencesUtils.putString(this, "so", so);
    }

    //最近显示
    @Override
    public void showNearRecode(NearSoBean bean) {

        // Old chips are removed first, so repeated calls (one per focus gain) don't duplicate
        // them.
        mFlNear.removeAllViews();
        List<DataItemName> data = bean.getData();
        // A null or empty keyword list hides the recent panel.
        if (data != null && data.size() > 0) {
            mRlNear.setVisibility(View.VISIBLE);
            for (DataItemName b : data) {
                TextView tv = (TextView) mInflater.inflate(R.layout.search_near_tv, mFlNear, false);
                tv.setText(b.getKeyword());
                mFlNear.addView(tv);
                // Same steps as submit, but the keyword comes from the chip text and is not
                // checked for emptiness.
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        so = tv.getText().toString().trim();
                        mRlNear.setVisibility(View.GONE);
                        mRlHot.setVisibility(View.GONE);
                        initAdapter();
                        Utils.closeKeybord(mEtSo, SoActivity.this);
                        mEtSo.setText(so);
                        mEtSo.clearFocus();
                        presenter.soListData(page + "", tv.getText().toString().trim(), "1", true);
                    }
                });
            }
        } else {
            mRlNear.setVisibility(View.GONE);
        }
    }

    //推荐显示
    @Override
    public void showHotRecode(NearSoBean bean) {
        mFlHot.removeAllViews();
        List<DataItemName> data = bean.getData();
        // Null data leaves the recommended panel emptied without changing its visibility.
        if (data == null) {
            return;
        }
        for (DataItemName b : data) {
            TextView tv = (TextView) mInflater.inflate(R.layout.search_near_tv, mFlNear, false);
            tv.setText(b.getKeyword());
            mFlHot.addView(tv);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    so = tv.getText().toString().toString();
                    mRlNear.setVisibility(View.GONE);
                    mRlHot.setVisibility(View.GONE);
                    initAdapter();
                    Utils.closeKeybord(mEtSo, SoActivity.this);
                    mEtSo.setText(so);
                    mEtSo.clearFocus();
                    presenter.soListData(page + "", tv.getText().toString().trim(), "1", true);

                }
            });
        }

    }

    //清除搜索记录栏显示
    @Override
    public void showClearSo(boolean b) {
        if (b) {
            //隐藏 搜索记录栏
            mRlNear.setVisibility(View.GONE);
        } else {
            toast("clear fail");
        }
    }

    //搜索商品列表 刷新加载
    @Override
    public void showSoList(final List<GoodDataBean> lis) {
        // A null result is ignored and leaves the screen as it was.
        if (lis == null) {
            return;
        }
        // An empty later page means no more results: e.g. page 3 returns an empty list, so a toast
        // shows and nothing is appended.
        if (page != 1 && lis.size() == 0) {
            mRecyc.onLoadMoreComplete();
            toast(getResString(R.string.mygd));
            return;
        }
        // On page 1 a non-empty result shows the grid and an empty one shows the empty view.
        if (lis != null && lis.size() > 0) {
            mRecyc.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
        } else {
            mRecyc.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }
        // Each first page adopts the incoming list as the backing list and builds a new adapter,
        // with a 2-column grid, a load-more footer, this activity as pull listener and no item
        // animator.
        if (page == 1) {
            if (list == null) {
                return;
            }
            list.clear();
            list = lis;
            adapter = new HomeGoodsAdapter(this, list, R.layout.adapter_home_goods) {
                @Override
                protected void onClickItem(int position) {
                    // 跳转商品详情
                    Intent intent = new Intent(SoActivity.this, ProductActivity.class);
                    // The product id the adapter hands over is sent as the productId extra, as a string.
                    intent.putExtra("productId", position + "");
                    startActivity(intent);
                }
            };
            // Routes the adapter's item callback to click below.
            adapter.gwcClick(this);
            mRecyc.setMoreRefreshView(new SimpleRefreshMoreView(this)).
                    setUseLoadMore(true)
                    .setPullLayoutManager(new GridLayoutManager(this, 2))
                    .setPullListener(this)
                    .setPullItemAnimator(null)
                    .build(adapter);

        } else {
            if (adapter != null) {
                if (list != null && lis != null) {
                    list.addAll(lis);
                    // The start index is the size before appending: with 20 items and 10 new ones,
                    // list.size() is 30, so items 20 to 29 are inserted.
                    adapter.notifyItemRangeInserted(list.size() - lis.size(), lis.size());
                    mRecyc.onLoadMoreComplete();
                }
            }
        }
    }


    /**
     * 加入购物车成功
     */
    @Override
    public void addGwcSucceed() {
        // Clears the reference so a later success callback finds no dialog to close.
        if(dialog != null){
            dialog.dissMiss();
            dialog = null;
        }
    }

    //按钮点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_clear:
                // 清除历史搜索
                presenter.clearSoData();
                break;
            case R.id.iv_so:
                // Closes the keyboard, then runs the same search as the keyboard action.
                Utils.closeKeybord(mEtSo, SoActivity.this);
                submit();
                break;
            case R.id.tv_close:
                // Clearing focus lets the next tap on the box count as a focus gain, which reopens
                // and refetches both panels.
                mEtSo.clearFocus();
                mRlHot.setVisibility(View.GONE);
                mRlNear.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter = null;
    }

    @Override
    public void toActivity() {
    }


    /**
     * Requests the next page for the current keyword without checking the presenter for null.
     */
    public void sutoLoad() {
        page++;
        presenter.soListData(page + "", so, "1", false);
    }

    @Override
    public void onLoadMore() {
        //加载更多
        page++;
        if (presenter != null) {
            presenter.soListData(page + "", so, "1", false);
        }
    }

    @Override
    public void click(GoodDataBean item) {
        // Logged-in users get the dialog, whose addCar callback forwards both ids to
        // presenter.addPackage; success comes back through addGwcSucceed.
        if (MyApplication.getInstance().getInToken()) {
            dialog = new NewCarDialog(item,this);
            dialog.show();
            dialog.initCar(new NewCarDialog.Car() {
                @Override
                public void addCar(String goodsId, String product_id) {
                    presenter.addPackage(goodsId,product_id);
                }
            });
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            // Users who are not logged in are sent to login with state 2 and request code 2.
            intent.putExtra("state", 2);
            startActivityForResult(intent, 2);
        }
    }
}
