/*
 * Lets the user rate and review each item of one order, attaching photos one pick at a time, and
 * sends every review in a single request. The order id from the intent goes to
 * OrderEvaluateActivityPresenter, whose showData builds the item list. A photo pick runs from
 * commitPicture through the image selector and onActivityResult to presenter.uploadImg, and upload
 * then adds the returned url to the chosen item. The commit button gathers each item's score, text
 * and photos into a form map for presenter.comment, and shwoComment opens the success screen.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.WrapRecyclerView;

import me.nereo.multi_image_selector.MultiImageSelector;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.bean.GoodsBean;
import nl.dalranor.app.mall.bean.OrderDetailsBean;
import nl.dalranor.app.mall.contract.acitivity.OrderEvaluateActivitvyContract;
import nl.dalranor.app.mall.model.bean.ItemEvaluateBean;
import nl.dalranor.app.mall.model.bean.OrderItemsItem;
import nl.dalranor.app.mall.presenter.activity.OrderEvaluateActivityPresenter;
import nl.dalranor.app.mall.utils.Constant;
import nl.dalranor.app.mall.utils.PreferencesUtils;
import nl.dalranor.app.mall.view.adapter.OrdersCommentAdapter2;
import nl.dalranor.app.mall.view.view.ImageCase;

public class OrderEvaluateActivity extends BaseActivity implements  OrderEvaluateActivitvyContract.View,
    View.OnClickListener, OrdersCommentAdapter2.Commit {

  private WrapRecyclerView mRecyc;
  private Button mBtCommit;
  public OrderEvaluateActivityPresenter presenter;
  public String orderId;
  private static final String TAG = "OrderEvaluateActivity";
  private OrdersCommentAdapter2 adapter;
  private List<OrderItemsItem> it;
  private TextView shopName;
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_evaluate);
    presenter = new OrderEvaluateActivityPresenter(this);
    initTitle();
    initView();
    // orderId must be set before initData, which sends it to the presenter.
    orderId = getIntent().getStringExtra("orderId");
    initData();
  }

  private void initData() {
    presenter.getData(orderId);
  }

  private void initView() {
    shopName = (TextView) findViewById(R.id.shop_name);
    mRecyc = (WrapRecyclerView) findViewById(R.id.recyc);
    LinearLayoutManager manager = new LinearLayoutManager(this);
    mRecyc.setLayoutManager(manager);
    mBtCommit = (Button) findViewById(R.id.bt_commit);
    mBtCommit.setOnClickListener(this);
    mRecyc.setNestedScrollingEnabled(false);
  }

  @Override protected void onResume() {
    super.onResume();

  }

  @Override public void showData(OrderDetailsBean it) {
    adapter = new OrdersCommentAdapter2(this, it.getOrder(),
        R.layout.adapter_evaltat_item2);
    mRecyc.setAdapter(adapter);
    adapter.setCommit(this);
  }

  @Override public void upload(String s) {
    // A reply without "http" is treated as a server-relative path and prefixed with Constant.URL;
    // commitInit strips that prefix again before sending.
    if (s.contains("http")) {
      // img is the ImageCase from the latest commitPicture call, so the url lands in the item
      // whose picker was opened last.
      img.addUrl(s);
    } else {
      img.addUrl(Constant.URL + s);
    }
  }

  @Override public void shwoComment(boolean snag) {
    // On success, the success screen opens with request code 1 and "WaitEvaluateFragment" is
    // stored as 1; a false result does nothing.
    if (snag) {
      Intent intent = new Intent(OrderEvaluateActivity.this, EvoluateOkActivity.class);
      OrderEvaluateActivity.this.startActivityForResult(intent, 1);
      PreferencesUtils.putInt(this, "WaitEvaluateFragment", 1);
    }
  }

  @Override public void toActivity() {

  }

  protected void initTitle() {
        new DefaultNavigationBar.Builder(this).
                setTitle(getResString(R.string.ddpj)).builder();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Request 1 is the success screen: result code 0 closes this screen, and result code 2 reloads
    // the evaluation for the order id it returns. Request 9 is the picker from commitPicture with
    // count 1, so only the first path is uploaded.
    if (requestCode == 1 && resultCode == 0) {
      finish();
    }
    if (requestCode == 9 && resultCode == RESULT_OK) {
      List<String> path = data.getStringArrayListExtra("select_result");
      presenter.uploadImg(path.get(0));
    }

    if (requestCode == 1 && resultCode == 2) {
      orderId = data.getStringExtra("orderId");
      initData();
    }
  }

  @Override public void onClick(View v) {
    if (v.getId() == R.id.bt_commit) {
      commitInit();
    }
  }

  private void commitInit() {
    if (adapter == null) {
      return;
    }
    List<ItemEvaluateBean> arr = adapter.getArr();

    // Keys follow a bracketed form-field pattern; item 0, for example, gives
    // evaluate[0][order_item_id], evaluate[0][content] and evaluate[0][product_score]. The TreeMap
    // keeps the keys sorted.
    Map<String, String> map = new TreeMap<>();
    for (int i = 0; i < arr.size(); i++) {
      map.put("evaluate[" + i + "][order_item_id]", arr.get(i).getOrderItemId() + "");
      map.put("evaluate[" + i + "][content]", getEtString(arr.get(i).getContent()));
      map.put("evaluate[" + i + "][product_score]", arr.get(i).getScore().getCountStar() + "");
      List<String> imgCase = getImageList(arr.get(i).getImageCase());
      if (imgCase != null) {
        // The loop stops one before the end of the list. With urls [a, b, c], only images[0]=a and
        // images[1]=b are put, each with Constant.URL removed.
        for (int b = 0; b < imgCase.size() - 1; b++) {
          map.put("evaluate[" + i + "][images]["+b+"]", imgCase.get(b).replace(Constant.URL, ""));
        }
      }
    }

    Log.i(TAG, "commitInit: " + JSON.toJSONString(map));
    showHomeProgress();
    presenter.comment(map);
  }

  /**
   * A list holding exactly one url gives null, so that item gets no image keys.
   */
  private List<String> getImageList(ImageCase imageCase) {
    List<String> it = imageCase.getUrlList();
    if (it.size() == 1) {
      return null;
    }
    return it;
  }

  /**
   * Blank or whitespace-only text is replaced by the haoping string resource, so every item sends
   * some content.
   */
  private String getEtString(EditText content) {
    if (content.getText().toString().trim().length() > 0) {
      return content.getText().toString().trim();
    }
    return getResString(R.string.haoping);
  }

  private int location = 0;
  private ImageCase img;

  @Override public void commitPicture(GoodsBean goodsBean, int adapterPosition, ImageCase immg) {
    // The ImageCase and position are stored before the picker opens, so the upload that follows
    // lands in this item.
    img = immg;
    location = adapterPosition;
    MultiImageSelector.create()
        .showCamera(true)
        .count(1)
        .multi()
        .start(this, 9);
  }
}
