/*
 * Shows the details of one refund: amount, reason, gather number, apply time, a status label and
 * up to four proof images. The data comes by one of two paths. When the launching intent carries a
 * "json" extra that parses into an order item, refun fills the views at once. Otherwise initData
 * asks the presenter for the refund by the "ORDERID" extra, and the presenter answers through
 * showRefun. The "state" extra picks the status label in initView, showRefun later replaces it
 * with the server's status name, and tapping a loaded image opens ImgBrowseActivity at that
 * image's index through startImg.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.contract.acitivity.RefundInfoActivitvyContract;
import nl.dalranor.app.mall.model.AddressChinaBean.OrdersBean;
import nl.dalranor.app.mall.model.bean.ImageListBean;
import nl.dalranor.app.mall.model.fastBean.DataBean;
import nl.dalranor.app.mall.presenter.activity.RefundInfoActivityPresenter;
import nl.dalranor.app.mall.utils.Constant;
import nl.dalranor.app.mall.view.imageview.ImageUtils;

public class RefundInfoActivity extends BaseActivity implements RefundInfoActivitvyContract.View {
    /**
     * Created in onCreate with this activity as its view, so the presenter's result comes back
     * through showRefun.
     */
    public RefundInfoActivityPresenter presenter;
    private ImageListBean imageBean;
    private String orderId;
    /**
     * Status code from the "state" extra; when the extra is missing it is 10, the first case in
     * the initView switch.
     */
    private int refundState;
    /**
     * Order item parsed from the "json" extra; when it is null the screen fetches its data through
     * the presenter instead.
     */
    private OrdersBean.DataBean item;
    private static final String TAG = "RefundInfoActivity";
    protected ImageView img1;
    protected TextView tvType;
    protected TextView tvSum;
    protected TextView tvReason;
    protected TextView tvTime;
    protected LinearLayout imageList;
    protected ImageView img2;
    protected ImageView img3;
    protected ImageView img4;
    protected TextView state;
    protected TextView tv2;
    protected TextView tvCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_info);
        presenter=new RefundInfoActivityPresenter(this);
        orderId=getIntent().getStringExtra("ORDERID");
        refundState=getIntent().getIntExtra("state",10);
        item= JSON.parseObject(getIntent().getStringExtra("json"), OrdersBean.DataBean.class);
        // initView must run before refun, because refun writes into the views that initView looks
        // up.
        initView();
        // When parsing gave an item, the views are filled locally and initData makes no network
        // request.
        if(item!=null){
            refun(item);
        }
        initTitle();
        initData();
    }

    /**
     * Requests the refund by order id only when no item came in the intent, so the presenter is
     * never asked when the intent already supplied the data.
     */
    private void initData() {
        if(item==null){
            presenter.getRufundData(orderId);
        }
    }

    @Override
    public void toActivity() {

    }

    protected void initTitle() {
        new DefaultNavigationBar.Builder(RefundInfoActivity.this)
                .setTitle(getResString(R.string.tkxq))
                .builder();
    }

    private void initView() {
        state =  findViewById(R.id.state);
        tvType =  findViewById(R.id.tv_type);
        tvSum =  findViewById(R.id.tv_sum);
        tvReason =  findViewById(R.id.tv_reason);
        tvTime =  findViewById(R.id.tv_time);
        tvCode =  findViewById(R.id.tv_code);
        img1 =  findViewById(R.id.img1);
        img2 =  findViewById(R.id.img2);
        img3 =  findViewById(R.id.img3);
        img4 =  findViewById(R.id.img4);
        tv2 =  findViewById(R.id.tv2);
        imageList =  findViewById(R.id.image_list);
        // Maps the intent's status code to a label: 10, 11, 12 and -1 each have their own string,
        // and any other code leaves the label as the layout set it.
        switch (refundState){
            case 10:
                state.setText(getString(R.string.tkz));
                break;
            case 11:
                state.setText(getString(R.string.tkshtg));
                break;
            case 12:
                state.setText(getString(R.string.tkcgg));
                break;
            case -1:
                state.setText(getString(R.string.btg));
                break;
            default:
                break;
        }
    }

    /**
     * Fills the views from an order item given in the intent, whose images come as a list of
     * paths. Only indices 0 to 3 are drawn, into img1 to img4, so a fifth or later entry gets no
     * view and no click handler. With a null or empty image list, the caption tv2 and the image
     * row are hidden.
     */
    public void refun( OrdersBean.DataBean dataBean){
        tvType.setText(getResString(R.string.tk));
        // The fee is prefixed with a euro sign as it stands, with no number formatting.
        tvSum.setText("€" +dataBean.getRefundFee());
        // A null reason leaves the reason view with its layout text.
        if(dataBean.getRefundReason()!=null){
            tvReason.setText( dataBean.getRefundReason());
        }
        tvCode.setText(dataBean.getGather().getGatherSn());
        tvTime.setText(dataBean.getApplyTime());
        if(dataBean.getRefundImg()!=null&&dataBean.getRefundImg().size()>0){
            tv2.setVisibility(View.VISIBLE);
            imageList.setVisibility(View.VISIBLE);
            // Final so the click listeners below can capture it; each listener passes the whole
            // list plus its own index, so the browser can page through every image.
            final   List<String> imgList = dataBean.getRefundImg();
            for (int i = 0; i < imgList.size(); i++) {
                if(i==0){
                    // A path containing "http" is taken as a full address, and anything else is
                    // treated as relative and prefixed with Constant.URL, so "upload/a.jpg" loads
                    // from Constant.URL + "upload/a.jpg".
                    if(imgList.get(0).contains("http")){
                        ImageUtils.load(imgList.get(0), img1, RefundInfoActivity.this);
                    }else {
                        ImageUtils.load(Constant.URL + imgList.get(0), img1, RefundInfoActivity.this);
                    }
                    img1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startImg(imgList,0);
                        }
                    });
                }
                if(i==1){
                    if(imgList.get(1).contains("http")){
                        ImageUtils.load(imgList.get(1), img2, RefundInfoActivity.this);
                    }else {
                        ImageUtils.load(Constant.URL + imgList.get(1), img2, RefundInfoActivity.this);
                    }
                    img2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startImg(imgList,1);
                        }
                    });
                }
                if(i==2){
                    if(imgList.get(2).contains("http")){
                        ImageUtils.load(imgList.get(2), img3, RefundInfoActivity.this);
                    }else {
                        ImageUtils.load(Constant.URL + imgList.get(2), img3, RefundInfoActivity.this);
                    }
                    img3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startImg(imgList,2);
                        }
                    });
                }
                if(i==3){
                    if(imgList.get(3).contains("http")){
                        ImageUtils.load(imgList.get(3), img4, RefundInfoActivity.this);
                    }else {
                        ImageUtils.load(Constant.URL + imgList.get(3), img4, RefundInfoActivity.this);
                    }
                    img4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startImg(imgList,3);
                        }
                    });
                }
            }
        }else {
            tv2.setVisibility(View.GONE);
            imageList.setVisibility(View.GONE);
        }
    }
    /**
     * Splits a comma-separated image string into paths and drops empty pieces, so "a.jpg,,b.jpg"
     * gives [a.jpg, b.jpg]. A string with no comma is returned unfiltered as a one-element list,
     * so an empty string would yield [""]; showRefun only calls this with a non-empty string.
     */
    private List<String> getList(String string) {
        List<String> tempList = new ArrayList<>();
        if (!string.contains(",")) {
            tempList.add(string);
            return tempList;
        }
        String[] str = string.split(",");
        for (String s : str) {
            if (s.length() > 0) {
                tempList.add(s);
            }
        }
        return tempList;
    }

    /**
     * Wraps the full list and the tapped index in an ImageListBean, keeps it in imageBean and
     * hands it to ImgBrowseActivity under the "data" extra.
     */
    public void startImg(List<String> imgList, int i){
        imageBean=new ImageListBean(i,imgList);
        Intent intent = new Intent(RefundInfoActivity.this, ImgBrowseActivity.class);
        intent.putExtra("data",imageBean);
        startActivity(intent);
    }

    @Override
    public void showRefun(DataBean dataBean) {
        tvType.setText(getResString(R.string.tk));
        tvSum.setText("€" +dataBean.getRefundBean().getRefundFee());
        if(dataBean.getRefundBean().getRefundReason()!=null){
            tvReason.setText( dataBean.getRefundBean().getRefundReason());
        }
        tvCode.setText(dataBean.getGatherSn());
        tvTime.setText(dataBean.getRefundBean().getApplyTime());
        state.setText(dataBean.getStatusName());
        // A null or empty image string hides the image section, the same way an empty list does in
        // refun.
        if(dataBean.getRefundBean().getRefundImg()!=null&&dataBean.getRefundBean().getRefundImg().length()>0){
            tv2.setVisibility(View.VISIBLE);
            imageList.setVisibility(View.VISIBLE);
            final List<String> imgList = getList(dataBean.getRefundBean().getRefundImg());
            for (int i = 0; i < imgList.size(); i++) {
                if(i==0){
                    // Same rule as in refun: a full address is used as it stands, and any other
                    // path gets Constant.URL in front.
                    if(imgList.get(0).contains("http")){
                        ImageUtils.load(imgList.get(0), img1, RefundInfoActivity.this);
                    }else {
                        ImageUtils.load(Constant.URL + imgList.get(0), img1, RefundInfoActivity.this);
                    }

                    img1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startImg(imgList,0);
                        }
                    });
                }
                if(i==1){
                    if(imgList.get(1).contains("http")){
                        ImageUtils.load(imgList.get(1), img2, RefundInfoActivity.this);
                    }else {
                        ImageUtils.load(Constant.URL + imgList.get(1), img2, RefundInfoActivity.this);
                    }

                    img2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startImg(imgList,1);
                        }
                    });
                }
                if(i==2){
                    if(imgList.get(2).contains("http")){
                        ImageUtils.load(imgList.get(2), img3, RefundInfoActivity.this);
                    }else {
                        ImageUtils.load(Constant.URL + imgList.get(2), img3, RefundInfoActivity.this);
                    }

                    img3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startImg(imgList,2);
                        }
                    });
                }
                if(i==3){
                    if(imgList.get(3).contains("http")){
                        ImageUtils.load(imgList.get(3), img4, RefundInfoActivity.this);
                    }else {
                        ImageUtils.load(Constant.URL + imgList.get(3), img4, RefundInfoActivity.this);
                    }

                    img4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startImg(imgList,3);
                        }
                    });
                }
            }
        }else {
            tv2.setVisibility(View.GONE);
            imageList.setVisibility(View.GONE);
        }
    }
}
