/*
 * Shows a list of message categories, each row with an unread-count badge, and opens MsgActivity
 * for the row that is tapped. On create the presenter is built with this activity as its view, the
 * views are bound, and presenter.getInfoData() asks for the counts. The presenter answers through
 * showInfo, which maps each bean's type id to one badge. The same ids 0 to 6 are sent as the TYPE
 * extra when a row is tapped, so the mapping in showInfo and the one in onClick must stay in step.
 * On later resumes the counts are fetched again, so the badges refresh after returning from
 * another screen.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.contract.acitivity.InfoListActivitvyContract;
import nl.dalranor.app.mall.model.bean.InfoListBean;
import nl.dalranor.app.mall.presenter.activity.InfoListActivityPresenter;

public class InfoListActivity extends BaseActivity implements InfoListActivitvyContract.View, View.OnClickListener {
    private static final String TAG = InfoListActivity.class.getSimpleName();

    @Override
    public void toActivity() {

    }

    protected ImageView back;
    protected TextView tvGg;
    protected RelativeLayout rlGg;
    protected TextView tvSystem;
    protected RelativeLayout rlSystem;
    protected TextView tvShop;
    protected RelativeLayout rlShop;
    protected ImageView iv4;
    protected TextView tvService;
    protected RelativeLayout rlService;
    protected TextView tvGwc;
    protected RelativeLayout rlGwc;
    protected TextView tvOrder;
    protected RelativeLayout rlOrder;
    protected TextView tvExpress;
    protected RelativeLayout rlExpress;
    private RelativeLayout hide;
    public InfoListActivityPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_list);
        // The presenter must exist before initData, which calls it straight away.
        presenter = new InfoListActivityPresenter(this);
        initView();
        initData();
    }

    private void initData() {
        presenter.getInfoData();
    }

    /**
     * Only the rl_ row layouts get this activity as their click listener; the tv_ labels are kept
     * so showInfo can write the counts into them.
     */
    private void initView() {
        back = (ImageView) findViewById(R.id.back);
        tvGg = (TextView) findViewById(R.id.tv_gg);
        rlGg = (RelativeLayout) findViewById(R.id.rl_gg);
        rlGg.setOnClickListener(this);
        tvSystem = (TextView) findViewById(R.id.tv_system);
        rlSystem = (RelativeLayout) findViewById(R.id.rl_system);
        rlSystem.setOnClickListener(this);
        tvShop = (TextView) findViewById(R.id.tv_shop);
        rlShop = (RelativeLayout) findViewById(R.id.rl_shop);
        rlShop.setOnClickListener(this);
        iv4 = (ImageView) findViewById(R.id.iv4);
        tvService = (TextView) findViewById(R.id.tv_service);
        rlService = (RelativeLayout) findViewById(R.id.rl_service);
        rlService.setOnClickListener(this);
        tvGwc = (TextView) findViewById(R.id.tv_gwc);
        rlGwc = (RelativeLayout) findViewById(R.id.rl_gwc);
        rlGwc.setOnClickListener(this);
        tvOrder = (TextView) findViewById(R.id.tv_order);
        rlOrder = (RelativeLayout) findViewById(R.id.rl_order);
        rlOrder.setOnClickListener(this);
        tvExpress = (TextView) findViewById(R.id.tv_express);
        rlExpress = (RelativeLayout) findViewById(R.id.rl_express);
        rlExpress.setOnClickListener(this);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    protected void initTitle() {
        new DefaultNavigationBar.Builder(this)
                .setTitle(getString(R.string.xxlb))
                .builder();
    }

    @Override
    public void showInfo(List<InfoListBean> beans) {
        // Each bean is routed by getTypeId: 0 goes to tvGg, 1 to tvSystem, 2 to tvExpress, 3 to
        // tvOrder, 4 to tvGwc, 5 to tvShop and 6 to tvService. Ids outside 0 to 6 are ignored, and
        // when two beans share an id the later one decides that badge. An empty list leaves every
        // badge as it was.
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).getTypeId() == 1) {
                setVisi(tvSystem, beans.get(i));
            }
            if (beans.get(i).getTypeId() == 2) {
                setVisi(tvExpress, beans.get(i));
            }
            if (beans.get(i).getTypeId() == 3) {
                setVisi(tvOrder, beans.get(i));
            }
            if (beans.get(i).getTypeId() == 4) {
                setVisi(tvGwc, beans.get(i));
            }
            if (beans.get(i).getTypeId() == 5) {
                setVisi(tvShop, beans.get(i));
            }
            if (beans.get(i).getTypeId() == 6) {
                setVisi(tvService, beans.get(i));
            }
            if (beans.get(i).getTypeId() == 0) {
                setVisi(tvGg, beans.get(i));
            }
        }
    }

    /**
     * A count of 3 makes the label visible with the text "3". A count of 0 or less hides it with
     * GONE, so the label also gives up its layout space.
     */
    public void setVisi(TextView tv, InfoListBean bean) {
        if (bean.getUnreadCount() > 0) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(String.valueOf(bean.getUnreadCount()));
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // This row-to-id mapping mirrors showInfo. For example, tapping rl_express sends 2, the
        // same id whose unread count is shown in tvExpress.
        if (view.getId() == R.id.rl_gg) {
            startTypeActivity(0);
        } else if (view.getId() == R.id.rl_system) {
            startTypeActivity(1);
        } else if (view.getId() == R.id.rl_shop) {
            startTypeActivity(5);
        } else if (view.getId() == R.id.rl_service) {
            startTypeActivity(6);
        } else if (view.getId() == R.id.rl_gwc) {
            startTypeActivity(4);
        } else if (view.getId() == R.id.rl_order) {
            startTypeActivity(3);
        } else if (view.getId() == R.id.rl_express) {
            startTypeActivity(2);
        }
    }

    /**
     * The type id is passed as a String under TYPE, so the receiving screen has to read it with
     * getStringExtra and not as an int.
     */
    public void startTypeActivity(int i) {
        Intent intent = new Intent(this, MsgActivity.class);
        intent.putExtra("TYPE", String.valueOf(i));
        startActivity(intent);
    }

    /**
     * This stays 0 until the first onResume, which follows onCreate and is skipped because
     * initData has already requested the counts. Every resume after that fetches them again.
     */
    private int state = 0;

    @Override
    protected void onResume() {
        super.onResume();
        if (state == 0) {
            state = 1;
        } else {
            presenter.getInfoData();
        }
    }
}
