/*
 * Lists saved addresses of one category and lets the user pick, add, edit or delete them, with the
 * behaviour chosen by the "STATE" string extra. A presenter fetches the list and hands it back
 * through showAddress into setAdapter, which builds a fresh adapter when page is 1 and appends
 * rows otherwise. Tapping a row in a pick state returns the address to the caller through
 * setResult, while the edit and add actions open other screens. onResume fetches again from page 1
 * after the first resume, so changes made on those screens are shown on return.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.contract.acitivity.AddressActivitvyContract;
import nl.dalranor.app.mall.model.bean.AddressBean;
import nl.dalranor.app.mall.model.fastBean.NewAddressBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber4;
import nl.dalranor.app.mall.model.request.UpdateAddressRequest;
import nl.dalranor.app.mall.presenter.activity.AddressActivityPresenter;
import nl.dalranor.app.mall.view.adapter.InvoiceAdapter;
import nl.dalranor.app.mall.view.view.SlideRecyclerView;

public class AddressActivity extends BaseActivity implements AddressActivitvyContract.View, View.OnClickListener, CommonRecyclerAdapter.AutoLoad {
    private static final String TAG = "AddressActivity";

    /**
     * One-based page number; only category "1" sends it to the presenter, and setAdapter reads it
     * to decide between replacing and appending.
     */
    private int page=1;
    private ImageView mIv;
    private RelativeLayout mRlHide;
    private SlideRecyclerView mRecyc;
    private RelativeLayout mTvAdd;
    private TextView mTvName;
    public AddressActivityPresenter presenter;
    /**
     * Must be supplied by the caller, since every branch calls state.equals and a missing extra
     * leaves it null, throwing on the first check in initData.
     */
    private String state;
    private InvoiceAdapter adapter;
    /**
     * After a first-page load this is the very list passed to setAdapter, and the adapter is built
     * on it, so appends and removals here change what the adapter shows.
     */
    private List<NewAddressBean> arr=new ArrayList<>();
    // Skips the reload on the first onResume, since onCreate already loaded the data
    private boolean canReload=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        presenter = new AddressActivityPresenter(this);
        state = getIntent().getStringExtra("STATE");
        Log.i(TAG, "onCreate: "+state);
        initView();
        initTitle();
        initData();
    }


    /**
     * Maps the screen state to a presenter category: "1"/"3" give "1" with the page, "2"/"4" give
     * "2", "5"/"9" give "3", "6"/"10" give "4"; any other state fetches nothing.
     */
    private void initData() {
        if (state.equals("3")||state.equals("1")){
            presenter.getAddress("1",page+"");
        }
        if (state.equals("4")||state.equals("2")){
            presenter.getAddress("2","");
        }
        if (state.equals("5")||state.equals("9")){
            presenter.getAddress("3","");
        }
        if (state.equals("6")||state.equals("10")){
            presenter.getAddress("4","");
        }
    }

    /**
     * Each check is independent, so a state matched by none of them builds the bar without setting
     * a title.
     */
    protected void initTitle() {
        DefaultNavigationBar.Builder builder = new DefaultNavigationBar.Builder(this);
        if ( state.equals("3")||state.equals("1")){
            builder.setTitle(getResString(R.string.shdz));
        }
        if (state.equals("4")){
            builder.setTitle(getResString(R.string.fpdz));
        }
        if (state.equals("6")||state.equals("10")){
            builder.setTitle(getResString(R.string.wdsjdz));
        }
        if (state.equals("5")||state.equals("9")){
            builder.setTitle(getResString(R.string.wdfjdz));
        }
        builder.builder();
    }

    private void initView() {
        mIv = (ImageView) findViewById(R.id.iv);
        mRlHide = (RelativeLayout) findViewById(R.id.rl_hide);
        mRecyc = (SlideRecyclerView) findViewById(R.id.recyc);
        mTvAdd = (RelativeLayout) findViewById(R.id.tv_add);
        mTvAdd.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        // Draws the inset divider drawable between rows instead of the default divider.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_inset));
        mRecyc.addItemDecoration(itemDecoration);
    }
    

    @Override
    public void showAddress(List<NewAddressBean> list) {
        setAdapter(list);
    }



    /**
     * Receives both first-page and later-page results; the placeholder view is toggled on
     * emptiness before the page check runs.
     */
    public void setAdapter( List<NewAddressBean> list) {
        if (list==null||list.size()<=0) {
            mRlHide.setVisibility(View.VISIBLE);
            if (adapter != null) adapter.notifyDataSetChanged();
        } else {
            mRlHide.setVisibility(View.GONE);
            // Only state "2" shows the warning text, and only when the list has entries.
            if (state.equals("2")) {
                mTvName.setText(getResString(R.string.warning_fpdz));
            }
        }

        // The layout manager is set once and kept across reloads.
        if (mRecyc.getLayoutManager() == null) {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            mRecyc.setLayoutManager(manager);
        }

        // Page 1 means a fresh or reloaded list, so a new adapter replaces the old one rather than
        // reusing it.
        if (page==1) {
            arr = list;
            adapter = new InvoiceAdapter(this, arr, R.layout.adapter_address) {
                @Override
                protected void itemClick(NewAddressBean item) {
                    Intent intent = new Intent();
                    intent.putExtra("PICKID", item.getId()+"");
                    intent.putExtra("ITEM", JSONObject.toJSONString(item));
                    if (state.equals("1")) {
                        setResult(1, intent);
                        finish();
                    } else if (state.equals("2")) {
                        setResult(2, intent);
                        finish();
                    } else if (state.equals("9")) {
                        setResult(9, intent);
                        finish();
                    } else if (state.equals("10")) {
                        setResult(10, intent);
                        finish();
                    }
                }

                @Override
                protected void apdate(NewAddressBean item) {
                    if (state.equals("6") || state.equals("10")){
                        Intent intent = new Intent(AddressActivity.this, AddChinaAddressActivity.class);
                        intent.putExtra("state",state);
                        intent.putExtra("DATA", JSONObject.toJSONString(item));
                        startActivity(intent);
                    }else {
                    Intent intent = new Intent(AddressActivity.this, AddressApdateActivity.class);
                    intent.putExtra("DATA", JSONObject.toJSONString(item));
                    intent.putExtra("STATE", "1");
                    intent.putExtra("ticketAddress", state);
                    startActivity(intent);
                    }
                }

            };
            mRecyc.setAdapter(adapter);
            adapter.setOnDeleteClickListener(new InvoiceAdapter.OnDeleteClickLister() {
                @Override
                public void onDeleteClick(View view, int i) {
                    // Closes the open swipe menu before the request so no row stays slid open
                    // while the list changes.
                    mRecyc.closeMenu();
                    deleteAddress(i);
                }
            });
        }else{
            arr.addAll(list);
            // The appended rows start at the old size: with 10 rows and 10 new ones, arr holds 20 and
            // the range starts at 10.
            adapter.notifyItemRangeInserted(arr.size()-list.size(), list.size());
        }

    }

    /**
     * Uses the position captured when delete was tapped, both to pick the id to send and to remove
     * the row on success; on failure the list is left as is and only the message is shown.
     */
    private void deleteAddress(final int i) {
        showHomeProgress();
        new UpdateAddressRequest()
                .deleteAddress(arr.get(i).getId()+"")
                .compose(setToLifecycle())
                .subscribe(new BaseSubscriber4() {
                    @Override
                    public void onSucceed(String data) {
                        hideProgress();
                        toast(data);
                        arr.remove(i);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onFail(String data) {
                        hideProgress();
                        toast(data);
                    }
                });
    }

    @Override
    public void showErpInvoice(List<AddressBean.DataBean> data) {

    }

    /**
     * Adding in states "6" or "10" opens AddChinaAddressActivity with state "5"; other states open
     * AddressApdateActivity in mode "0" with the current state as "ticketAddress".
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_add:
                if (state.equals("6")||state.equals("10")){
                    Intent intent = new Intent(AddressActivity.this, AddChinaAddressActivity.class);
                    intent.putExtra("state", "5");
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(AddressActivity.this, AddressApdateActivity.class);
                    intent.putExtra("STATE", "0");
                    intent.putExtra("ticketAddress", state);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (canReload) {
            // Resetting to 1 makes the result take the replace branch in setAdapter, so the reload
            // does not append a second copy of the rows.
            page = 1;
            if (state.equals("3") || state.equals("1")) {
                presenter.getAddress("1", page + "");
            }
            if (state.equals("4") || state.equals("2")) {
                presenter.getAddress("2", "");
            }
            if (state.equals("5") || state.equals("9")) {
                presenter.getAddress("3", "");
            }
            if (state.equals("6") || state.equals("10")) {
                presenter.getAddress("4", "");
            }
        }else{
            canReload=true;
        }
    }

    @Override
    public void toActivity() {

    }

    @Override
    public void sutoLoad() {
        page++;
        presenter.getAddress("1",page+"");
    }
}
