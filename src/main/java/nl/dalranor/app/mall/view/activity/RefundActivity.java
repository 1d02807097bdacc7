/*
 * Collects a refund request for one order and submits it through RefundActivityPresenter. The
 * intent supplies the order id, amount, pay code and an optional JSON list of items; when the list
 * is present, the amount becomes editable and a photo becomes required. The refund method reaches
 * this screen as RxBus events handled by blankRefund and cashRefund, which set type. commit
 * validates the form and passes it to allCommit or countCommit, which fill the shared map and call
 * the presenter. The presenter reports back through upload, setCard and commit(boolean).
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.contract.acitivity.RefundActivitvyContract;
import nl.dalranor.app.mall.model.bean.BlankCardBean;
import nl.dalranor.app.mall.presenter.activity.RefundActivityPresenter;
import nl.dalranor.app.mall.utils.Constant;
import nl.dalranor.app.mall.utils.PreferencesUtils;
import nl.dalranor.app.mall.utils.RxBus;
import nl.dalranor.app.mall.utils.Utils;
import me.nereo.multi_image_selector.MultiImageSelector;
import nl.dalranor.app.mall.view.view.ImageCase;

public class RefundActivity extends BaseActivity implements RefundActivitvyContract.View, View.OnClickListener {

    public RefundActivityPresenter presenter;
    private Button mBtCommit;
    private ImageCase mIvCamera;
    private EditText mEtEvalue;
    private String orderId, price,payCode;
    private TextView toatl;
    private EditText etPrice;
    /**
     * Kept for the activity's lifetime, so keys set by an earlier attempt, including ones put
     * before a validation return, remain on later submissions.
     */
    private Map<String, String> map = new TreeMap<>();
    RelativeLayout payType ;
    private TextView tvRefund;
    protected EditText etName;
    protected EditText etCode;
    private static final String TAG = "RefundActivity";
  /**
   * 3 means no refund method is picked yet; blankRefund sets 1, which requires bank details, and
   * cashRefund sets 2. The value is sent as pay_type.
   */
  public   int type=3;
    protected LinearLayout llBlank;
    /**
     * Non-null switches to item mode: the listed entries are sent as item[i] keys and at least one
     * image is required.
     */
    List<String> selectArr;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        presenter = new RefundActivityPresenter(this);
        RxBus.get().register(this);
        orderId = getIntent().getStringExtra("ORDERID");
        price = getIntent().getStringExtra("price");
        payCode = getIntent().getStringExtra("payCode");
        selectArr = JSON.parseArray(getIntent().getStringExtra("list"), String.class);
        initView();
        initTitle();
    }


    protected void initTitle() {
        new DefaultNavigationBar.Builder(this)
                .setTitle(getResString(R.string.tksq))
                .builder();
    }

    private void initView() {
        etPrice = (EditText) findViewById(R.id.et_price);
        tvRefund = (TextView) findViewById(R.id.tv_refund);
        mEtEvalue = (EditText) findViewById(R.id.et_evalue);
        mIvCamera = (ImageCase) findViewById(R.id.iv_camera);
        mIvCamera.initImg();
        toatl = (TextView) findViewById(R.id.tv_price);
        toatl.setText("€" + Utils.getPriceLength(price));
        mIvCamera.getUpLoadListener(new ImageCase.Upload() {
            @Override
            public void UploadListener() {
                // Opens the image picker for one photo with request code 9. The result arrives in
                // onActivityResult, which uploads the first path.
                MultiImageSelector.create()
                        .showCamera(true)
                        .count(1)
                        .multi()
                        .start(RefundActivity.this, 9);
            }
        });
        mBtCommit = (Button) findViewById(R.id.bt_commit);
        mBtCommit.setOnClickListener(this);
         payType = (RelativeLayout) findViewById(R.id.rl_a);
        payType.setOnClickListener(this);
        // For pay codes "3" and "4" the method row is hidden, so commit skips the method check and
        // type stays 3.
        if (payCode.equals("3")||payCode.equals("4")){
            payType.setVisibility(View.GONE);
        }else {
            payType.setVisibility(View.VISIBLE);
        }
        etName = (EditText) findViewById(R.id.et_name);
        etCode = (EditText) findViewById(R.id.et_code);
        llBlank = (LinearLayout) findViewById(R.id.ll_blank);
        // In item mode the editable amount field replaces the fixed total. It is prefilled with
        // the full price, but the user can change it.
        if (selectArr!=null){
            etPrice.setVisibility(View.VISIBLE);
            toatl.setVisibility(View.GONE);
        }
        etPrice.setText(price);


    }

    @Override
    public void toActivity() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the first selected path is uploaded. The presenter passes the resulting URL to
        // upload, which adds it to the image case.
        if (requestCode == 9 && resultCode == RESULT_OK) {
            List<String> paths = data.getStringArrayListExtra("select_result");
            String path = paths.get(0);
            presenter.uploadImg(path);
        }
    }

    @Override
    public void upload(String s) {
        mIvCamera.addUrl(s.trim());
    }

    @Override
    public void commit(boolean success) {
        // A failed commit leaves the form as it is. On success the refund info screen opens for
        // this order, the "waitOk" preference is set to 1, and this screen closes.
        if (success) {
            Intent intent = new Intent(this, RefundInfoActivity.class);
            intent.putExtra("ORDERID", "" + orderId);
            startActivity(intent);
            PreferencesUtils.putInt(RefundActivity.this,"waitOk",1);
            finish();
        }
    }

    @Override
    public void setCard(BlankCardBean bean) {
        etName.setText(bean.getBankName());
        etCode.setText(bean.getBankCode());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_commit:
                commit();
                break;
            case R.id.rl_a:
                startActivity(RefundTypeActivity.class);
                break;
            default:
                break;
        }
    }


    /**
     * Checks run in this order: a non-empty reason, then a chosen method when the method row is
     * visible, then at least one image in item mode. The first failing check shows its toast and
     * stops.
     */
    private void commit() {
        if (mEtEvalue.getText().toString().length() > 0) {
            if(payType.getVisibility()==View.VISIBLE){

                if (type==3){
                    toast(getString(R.string.tkfsxz));
                    return;
                }
            }
            if (selectArr == null) {
                allCommit();
            } else {
                List<String> imageList = getImageList(mIvCamera);
                if (imageList != null && imageList.size() > 0) {
                    countCommit();
                }else {
                    toast(""+getResString(R.string.qsctp));

                }
            }
        } else {
            toast(""+getResString( R.string.tksm));
        }
    }

    private void countCommit() {
        map.put("refund_reason", mEtEvalue.getText().toString().trim());
        map.put("refund_status", "10");
        // Unlike allCommit, the fee is whatever the user typed into etPrice, not the original
        // price extra.
        map.put("refund_fee", etPrice.getText().toString());
        map.put("refund_explain", "");
        map.put("pay_type", type + "");
        List<String> imageList = getImageList(mIvCamera);


        if (imageList != null) {
            // The loop stops one entry before the end and strips Constant.URL from each entry:
            // with three entries, only refund_img[0] and refund_img[1] are sent.
            for (int i = 0; i < imageList.size() - 1; i++) {
                map.put("refund_img[" + i + "]", imageList.get(i).replace(Constant.URL, ""));
            }
        }
        for (int i = 0; i < selectArr.size(); i++) {
            map.put("item[" + i + "]", selectArr.get(i));

        }
        // For a bank refund, both name and code must be filled. If one is empty, its hint is shown
        // as the toast and the submit stops, after the other keys are already in map.
        if (type == 1) {
            String name = etName.getText().toString();
            String code = etCode.getText().toString();
            if (name.isEmpty()) {
                toast(etName.getHint().toString());
                return;
            }
            if (code.isEmpty()) {
                toast(etCode.getHint().toString());
                return;
            }
            map.put("bank_code", code);
            map.put("bank_name", name);
        }
        presenter.commit2(map, orderId);
    }

    private void allCommit() {
        map.put("refund_reason", mEtEvalue.getText().toString().trim());
        map.put("refund_status", "10");
        // Sends the full price from the intent as the fee and needs no items or images.
        map.put("refund_fee", price);
        map.put("refund_explain", "");
        map.put("pay_type", type + "");
        List<String> imageList = getImageList(mIvCamera);


        if (imageList != null) {
            for (int i = 0; i < imageList.size() - 1; i++) {
                map.put("refund_img[" + i + "]", imageList.get(i).replace(Constant.URL, ""));
            }
        }

        if (type == 1) {
            String name = etName.getText().toString();
            String code = etCode.getText().toString();
            if (name.isEmpty()) {
                toast(etName.getHint().toString());
                return;
            }
            if (code.isEmpty()) {
                toast(etCode.getHint().toString());
                return;
            }
            map.put("bank_code", code);
            map.put("bank_name", name);
        }
        presenter.commit(map, orderId);
    }

    /**
     * Returns null when the case holds exactly one entry, so callers treat that as having no
     * images; otherwise it returns the whole list.
     */
    private List<String> getImageList(ImageCase ic) {
        List<String> url = ic.getUrlList();
        if (url.size() == 1) {
            return null;
        } else {
            return url;
        }
    }

    /**
     * Shows the bank fields, resets the amount to the full price, and asks the presenter for the
     * saved card. The card arrives in setCard, which fills the name and code.
     */
    @Subscribe(tags = {@Tag("blankRefund")})
    public void blankRefund(String text) {
        llBlank.setVisibility(View.VISIBLE);
        etPrice.setText(price);
        tvRefund.setText(this.getString(R.string.refund_blank));
        presenter.getCard();
        type = 1;
    }


    /**
     * Hides the bank fields, so commit checks no bank details for this method.
     */
    @Subscribe(tags = {@Tag("cashRefund")})
    public void cashRefund(String text) {
        llBlank.setVisibility(View.GONE);
        tvRefund.setText(this.getString(R.string.refund_cash));
        type = 2;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
