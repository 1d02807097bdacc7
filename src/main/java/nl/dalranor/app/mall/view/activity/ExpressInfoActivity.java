/*
 * Shows a shipment's tracking details. The id arrives in the "expressInfo" intent extra, the
 * presenter fetches the data, and showExpress renders it. initView looks up the views before
 * initData starts the fetch, so the callback finds them already bound. A null result swaps the
 * content block for the alternative block instead of filling the list.
 */
package nl.dalranor.app.mall.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.contract.acitivity.ExpressInfoActivitvyContract;
import nl.dalranor.app.mall.model.bean.ExpressInfoBean;
import nl.dalranor.app.mall.presenter.activity.ExpressInfoActivityPresenter;
import nl.dalranor.app.mall.view.adapter.ExpressAdapter;

/**
 * 物流详情
 */
public class ExpressInfoActivity extends BaseActivity implements ExpressInfoActivitvyContract.View {

    private static final String TAG = "ExpressInfoActivity";
    private RecyclerView recyc;
    private String expressId;

    /**
     * Created in onCreate with this view before the intent is read, so it exists when initData
     * calls getData.
     */
    public ExpressInfoActivityPresenter presenter;
    private TextView mTvInfo;
    private LinearLayout mShow;
    private RelativeLayout mHide;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express);
        presenter = new ExpressInfoActivityPresenter(this);
        // Null if the caller left out the extra; it is passed to the presenter unchanged.
        expressId = getIntent().getStringExtra("expressInfo");
        initTitle();
        initView();
        initData();
    }

    private void initData() {
        presenter.getData(expressId);
    }


    @Override
    public void showExpress(ExpressInfoBean infoBean) {
        // Null means there is nothing to show: the content layout is hidden, the alternative
        // layout is shown, and the method returns before touching the number text or the list.
        if (infoBean == null) {
            mShow.setVisibility(View.GONE);
            mHide.setVisibility(View.VISIBLE);
            return;
        } else {
            mShow.setVisibility(View.VISIBLE);
            mHide.setVisibility(View.GONE);
        }
        mTvInfo.setText(infoBean.getExpressNumber());
        // Each call creates a new adapter, replacing any list shown before.
        ExpressAdapter adapter = new ExpressAdapter(this, infoBean.getData(), R.layout.adapter_wuliu_item);
        recyc.setAdapter(adapter);
    }

    private void initView() {

        recyc = (RecyclerView) findViewById(R.id.recyc);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The layout manager must be set before showExpress attaches an adapter, or the
        // RecyclerView lays out no rows.
        recyc.setLayoutManager(layoutManager);
        mTvInfo = (TextView) findViewById(R.id.tv_info);
        mShow = (LinearLayout) findViewById(R.id.show);
        mHide = (RelativeLayout) findViewById(R.id.hide);
    }

    protected void initTitle() {
        new DefaultNavigationBar.Builder(this)
                .setTitle(getResString(R.string.wlpj))
                .builder();
    }

    @Override
    public void toActivity() {

    }
}
