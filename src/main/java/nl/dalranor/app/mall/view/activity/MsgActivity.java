/*
 * Shows one category of messages chosen by the "TYPE" intent extra and lets the user select and
 * delete them. Type "0" loads announcements straight through MsgRequest into a GgAdapter and hides
 * the manage button. Every other type asks MsgActivityPresenter for page 1, and the reply comes
 * back through showMsg. In manage mode the adapter reports checked rows through isSelect into arr.
 * The delete button sends their group ids to the presenter, and celeteOk leaves manage mode and
 * reloads the list.
 */
package nl.dalranor.app.mall.view.activity;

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
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.contract.acitivity.MsgActivitvyContract;
import nl.dalranor.app.mall.model.bean.GgBean;
import nl.dalranor.app.mall.model.bean.MsgBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.request.MsgRequest;
import nl.dalranor.app.mall.presenter.activity.MsgActivityPresenter;
import nl.dalranor.app.mall.view.adapter.MsgAdapter;
import nl.dalranor.app.mall.view.adapter.adapterInterface.GgAdapter;

import pullRecyclerView.PullRecyclerView;

public class MsgActivity extends BaseActivity implements
    MsgActivitvyContract.View, View.OnClickListener, MsgAdapter.Select {

  protected ImageView back;
  protected TextView tittle;
  protected TextView delete;
  protected TextView set;
  protected RelativeLayout rl;
  protected LinearLayout rlSc;
  protected View v1;
  public MsgActivityPresenter presenter;
  private static final String TAG = "MsgActivity";
  private PullRecyclerView recyc;
  private MsgAdapter adapter;
  private ImageView isEmpt;
  private int page = 1;
  public String typeId;
  /**
   * Messages currently checked in manage mode. isSelect fills it, deleleInfo reads it and celeteOk
   * empties it.
   */
  private List<MsgBean.DataBean> arr = new ArrayList<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_msg);
    presenter = new MsgActivityPresenter(this);
    typeId = getIntent().getStringExtra("TYPE");

    initView();
    initTittel();
    initData();
  }

  /**
   * Each branch compares typeId exactly, so a value no branch matches keeps the title from the
   * layout. Only "0" also hides the manage button and starts its own fetch, which is why initData
   * skips that type.
   */
  private void initTittel() {
    if (typeId.equals("1")) {
      tittle.setText(getResString(R.string.xtxx));
    }
    if (typeId.equals("2")) {
      tittle.setText(getResString(R.string.wlxx));
    }
    if (typeId.equals("3")) {
      tittle.setText("下单消息");
    }
    if (typeId.equals("4")) {
      tittle.setText(getResString(R.string.xdxx));
    }
    if (typeId.equals("5")) {
      tittle.setText(getResString(R.string.sjtz));
    }
    if (typeId.equals("6")) {
      tittle.setText(getResString(R.string.kfxx));
    }
    if (typeId.equals("0")) {
      tittle.setText(getResString(R.string.ggxx));
      set.setVisibility(View.GONE);
      getData();
    }
  }

  private void getData() {
    // Progress is hidden on both success and failure. A null list leaves the recycler without an
    // adapter.
    showProgress();
    new MsgRequest().getGg().compose(setToLifecycle()).
        subscribe(new BaseSubscriber<List<GgBean>>() {
          @Override public void onSucceed(List<GgBean> listBaseReturn) {
            hideProgress();
            if (listBaseReturn != null) {
              initListData(listBaseReturn);
            }
          }

          @Override protected void onFail(String msg) {
            hideProgress();
            toast(msg);
          }
        });
  }

  private void initListData(List<GgBean> it) {
    GgAdapter ggAdapter = new GgAdapter(this, it, R.layout.adapter_msg_item);
    // Paging and pull-to-refresh are off, so the whole announcement list is shown at once.
    recyc.setUseLoadMore(false).setUseRefresh(false).setPullLayoutManager(new LinearLayoutManager(this))
        .setPullItemAnimator(null).build(ggAdapter);
  }

  private void initData() {
    if (!typeId.equals("0")) {
      presenter.getMsg(typeId, page + "");
    }
  }

  private void initView() {
    isEmpt = (ImageView) findViewById(R.id.is_empt);
    recyc = (PullRecyclerView) findViewById(R.id.recyc);
    set = (TextView) findViewById(R.id.set);
    set.setOnClickListener(this);
    back = (ImageView) findViewById(R.id.back);
    back.setOnClickListener(this);
    rl = (RelativeLayout) findViewById(R.id.rl);
    v1 = findViewById(R.id.v1);
    rlSc = (LinearLayout) findViewById(R.id.rl_sc);
    rlSc.setOnClickListener(this);
    delete = (TextView) findViewById(R.id.delete);
    delete.setOnClickListener(this);
    tittle = (TextView) findViewById(R.id.tittle);
  }

  @Override public void toActivity() {

  }

  @Override public void showMsg(MsgBean bean) {
    // An empty list still gets an adapter: the empty image and a toast appear, and the recycler is
    // rebuilt anyway. A new adapter is made on every call, with this activity as its selection
    // callback.
    if (bean.getData().size() == 0) {
      isEmpt.setVisibility(View.VISIBLE);
      toast(getResString(R.string.noinfo)+"");
    }
    adapter = new MsgAdapter(this, bean.getData(), R.layout.adapter_msg_item);
    recyc.setUseLoadMore(false).setUseRefresh(false).setPullLayoutManager(new LinearLayoutManager(this))
        .setPullItemAnimator(null).build(adapter);
    adapter.isSelcle(this);
  }

  @Override public void celeteOk() {
    // The selection is emptied before the reload, so no deleted row stays in arr.
    arr.clear();
    rlSc.setVisibility(View.GONE);
    set.setText(getResString(R.string.gl));
    initData();
  }

  @Override public void onClick(View v) {
    if (v.getId() == R.id.set) {
      // The mode is read from the button text. While it shows the manage label, a click turns the
      // row checkboxes on and switches the label to cancel; otherwise it turns them off.
      if (set.getText().toString().equals(getResString(R.string.gl))) {
        if (adapter != null) {
          adapter.setTvTye(true);
          adapter.notifyDataSetChanged();
        }
        rlSc.setVisibility(View.VISIBLE);
        set.setText(getResString(R.string.quxiao));
      } else {
        if (adapter != null) {
          adapter.setTvTye(false);
          adapter.notifyDataSetChanged();
        }
        rlSc.setVisibility(View.INVISIBLE);
        set.setText(getResString(R.string.gl));
      }
    } else if (v.getId() == R.id.rl_sc) {
      // clicks on the bar itself are consumed without action
    } else if (v.getId() == R.id.delete) {
      deleleInfo();
    } else if (v.getId() == R.id.back) {
      finish();
    }
  }

  private void deleleInfo() {
    if (arr.size() == 0) {
      toast(getResString(R.string.scxx)+"");
      return;
    }
    // Builds a comma list with a trailing comma; for example, group ids 7 and 9 give "7,9,".
    String str = "";
    for (MsgBean.DataBean data : arr) {
      str += data.getMessage_group_id() + ",";
    }
    presenter.celete(str);
  }

  /**
   * A row not yet in arr is added whatever "is" says. A row already in arr is removed only when
   * "is" is false, so a repeated true keeps it listed once.
   */
  @Override public void isSelect(MsgBean.DataBean data, boolean is) {
    if (!arr.contains(data)) {
      arr.add(data);
    } else {
      if (!is) {
        arr.remove(data);
      }
    }
  }
}
