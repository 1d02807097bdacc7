/*
 * Shows new products in a two-column grid that loads further pages on scroll, and lets the user
 * open a product or add it to the cart. NewPingPresenter returns each page through
 * setNewGoodsData, which builds the adapter on page 1 and appends later pages to the same list.
 * Adding to the cart needs a login. When logged in, a NewCarDialog collects the product and
 * quantity for presenter.addCar, and the success callback closes the dialog; otherwise
 * LoginActivity is opened for a result.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import nl.dalranor.app.mall.MyApplication;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.adapter.GoodsListeren;
import nl.dalranor.app.mall.adapter.NewAdapter;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.bean.GoodDataBean;
import nl.dalranor.app.mall.contract.acitivity.NewPingContract;
import nl.dalranor.app.mall.presenter.activity.NewPingPresenter;
import nl.dalranor.app.mall.refreshLoad.SimpleRefreshHeadView;
import nl.dalranor.app.mall.refreshLoad.SimpleRefreshMoreView;
import nl.dalranor.app.mall.view.dialog.NewCarDialog;

import pullRecyclerView.PullListener;
import pullRecyclerView.PullRecyclerView;

public class NewPingActivity extends BaseActivity implements NewPingContract.View, PullListener, GoodsListeren {

  public NewPingPresenter presenter;
  private PullRecyclerView pullRecyc;
  private int page = 1;
  private NewAdapter adapter;
  /**
   * Backing list shared with NewAdapter. Later pages are appended in place so the adapter sees
   * them.
   */
  private List<GoodDataBean> arr = new ArrayList<>();
  private ImageView back, so;
  private NewCarDialog dialog;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_new);
    presenter = new NewPingPresenter(this);
    initView();
    setBar(R.color.white, true);
    initData();
  }

  private void initData() {
    presenter.getNewGoodData(page);
  }

  @Override public void setNewGoodsData(List<GoodDataBean> maps) {
    // Page 1 builds the adapter; later pages only append and notify it. An empty later page shows
    // a toast and still ends the load-more spinner.
    if (page == 1) {
      arr.addAll(maps);
      adapter = new NewAdapter(this, arr, R.layout.adapter_home_goods);
      pullRecyc.setAdapter(adapter);
    } else {
      if (maps.size() == 0) {
        toast(getString(R.string.mygd));
      }
      arr.addAll(maps);
      // The inserted range starts at the old size, e.g. 20 items plus 10 new starts at position
      // 20.
      adapter.notifyItemRangeInserted(arr.size() - maps.size(), maps.size());
      pullRecyc.onLoadMoreComplete();
    }
    // Runs for every page, so the current adapter always has this activity as its product and cart
    // listener.
    adapter.getGoodsListeren(this);
  }

  private void initView() {

    back = (ImageView) findViewById(R.id.back);
    so = (ImageView) findViewById(R.id.so);
    pullRecyc = (PullRecyclerView) findViewById(R.id.pull_recyc);

    back.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        finish();
      }
    });
    so.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent intent = new Intent(NewPingActivity.this, SoActivity.class);
        startActivity(intent);
      }
    });
    // Refresh is disabled here, so onRefresh is left empty and only onLoadMore drives paging.
    pullRecyc.setHeadRefreshView(new SimpleRefreshHeadView(this))
        .setMoreRefreshView(new SimpleRefreshMoreView(this))
        .setUseLoadMore(true)
        .setUseRefresh(false)
        .setPullLayoutManager(new GridLayoutManager(this, 2))
        .setPullListener(this)
        .setPullItemAnimator(null);
  }

  @Override public void onRefresh() {

  }

  @Override public void onLoadMore() {
    // The page counter moves on before the request, so the first scroll to the end asks for page
    // 2.
    page += 1;
    if (presenter == null) {
      return;
    }
    presenter.getNewGoodData(page);
  }

  @Override public void toActivity() {

  }

  @Override public void addCarSucceed() {
    toast(getResString(R.string.cgtj));
    // The dialog is dropped after closing, so a later add opens a fresh one.
    if (dialog != null) {
      dialog.dissMiss();
      dialog = null;
    }
  }

  @Override public void productInfo(GoodDataBean goods) {
    Intent it = new Intent(this, ProductActivity.class);
    it.putExtra("productId", goods.getProductId() + "");
    startActivity(it);
  }

  @Override public void addGwc(GoodDataBean productBean) {
    // When not logged in, LoginActivity is started with state 2 and request code 2.
    if (MyApplication.getInstance().getInToken()) {
      dialog = new NewCarDialog(productBean, this);
      dialog.show();
      dialog.initCar(new NewCarDialog.Car() {
        @Override public void addCar(String productId, String num) {
          presenter.addCar(productId, num);
        }
      });
    } else {
      Intent it = new Intent(this, LoginActivity.class);
      it.putExtra("state", 2);
      startActivityForResult(it, 2);
    }
  }
}
