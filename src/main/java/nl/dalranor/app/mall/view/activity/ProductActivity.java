/*
 * Shows one product's detail screen. It takes the product id from the intent extra, or from a
 * deep-link "productId" query parameter when that is present and non-empty. It asks
 * ProductActivityPresenter for delivery options, the product data and, when logged in, the cart
 * count. The presenter calls back initProduct, which fills the price, badges, carousel, seckill
 * countdown, pre-sale block and favorite state, then puts the info fragment in the frame. Two tabs
 * swap the info and comment fragments, guarded by isInfo. Add-to-cart opens AddDialog2, whose
 * callback goes to presenter.addCar; addCarSucceed then refreshes the cart badge.
 */
package nl.dalranor.app.mall.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import lcw.nle.com.mall_library.carousel.BannerAdapter;
import lcw.nle.com.mall_library.carousel.BannerView;

import nl.dalranor.app.mall.MyApplication;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.bean.ExternalBean;
import nl.dalranor.app.mall.bean.GoodDataBean;
import nl.dalranor.app.mall.bean.GoodsBean;
import nl.dalranor.app.mall.bean.PhotoBean;
import nl.dalranor.app.mall.bean.ShopBean;
import nl.dalranor.app.mall.contract.acitivity.ProductActvitvyContract;
import nl.dalranor.app.mall.model.bean.AppraiseBean;
import nl.dalranor.app.mall.model.bean.ImageListBean;
import nl.dalranor.app.mall.model.bean.MoreCommentBean;
import nl.dalranor.app.mall.model.fastBean.ExpressBean;
import nl.dalranor.app.mall.model.fastBean.ProductSeckillBean;
import nl.dalranor.app.mall.model.fastBean.SpecItem;
import nl.dalranor.app.mall.presenter.activity.ProductActivityPresenter;
import nl.dalranor.app.mall.utils.Constant;
import nl.dalranor.app.mall.utils.CouterdownTwo;
import nl.dalranor.app.mall.utils.PreferencesUtils;
import nl.dalranor.app.mall.view.adapter.AppraiseAdapter;
import nl.dalranor.app.mall.view.dialog.AddDialog2;
import nl.dalranor.app.mall.view.dialog.WxDialog;
import nl.dalranor.app.mall.view.fragment.CommentListFragment;
import nl.dalranor.app.mall.view.fragment.ProductInfoFragment;
import nl.dalranor.app.mall.view.imageview.ImageUtils;
import nl.dalranor.app.mall.view.view.TimeViewC;

/**
 * Implements the contract's view callbacks, which the presenter calls after each request, and
 * keeps the loaded product in pBean so later clicks can read it.
 */
public class ProductActivity extends BaseActivity implements ProductActvitvyContract.View, View.OnClickListener {
    protected LinearLayout llShoucang;
    private BannerView bannerView;
    private static final String TAG = "ProductActivity";
    private AppraiseAdapter adapter;
    private List<String> imgList = new ArrayList<>();
    private List<AppraiseBean> arr = new ArrayList<>();
    public ProductActivityPresenter presenter;
    protected ScrollView scrollView;
    private ImageListBean bean;
    protected TextView tvName;
    protected TextView tvPrice;
    protected TextView tvRealPrice;
    protected TextView tvZiying;
    private TextView shouchang;
    protected TextView tvAddGwc;
    private LinearLayout addGwc;
    private AddDialog2 dialog;
    /**
     * Hidden by the layout default and shown by initProduct only when the product's quota value is
     * non-zero.
     */
    TextView qouta;
    /**
     * 购物车
     */
    protected RelativeLayout rlChakan;
    /**
     * 购物车数量
     */
    protected TextView tvCount;
    /**
     * First goods entry of the loaded product, set in initInfo. It is passed to the add dialog as
     * the preselected spec when the product has more than one spec.
     */
    private GoodsBean chooseItem;
    /**
     * 返回
     */
    protected ImageView ivBack;
    protected ImageView ivShare;
    private ImageView back;
    private String productId;
    /**
     * Stays null until initProduct runs, so share and initGG do nothing when tapped before the
     * product data arrives.
     */
    private GoodDataBean pBean = null;
    /**
     * Last cart count string received in showCount.
     */
    private String count = "0";
    private ImageView agreement;
    private FirebaseAnalytics mFirebaseAnalytics;
    private FrameLayout frame;
    /**
     * 信息点击事件
     */
    private LinearLayout llInfo;
    /**
     * 信息
     */
    private TextView tvInfo;
    /**
     * 信息下方线
     */
    private View infoLine;
    /**
     * 评价点击事件
     */
    private LinearLayout llPj;
    /**
     * 累计评价
     */
    private TextView tvGmpj;
    /**
     * 累计评价下方线
     */
    private View gpmjLine;
    /**
     * True while the info tab is shown. Each tab's click handler returns early when its own tab is
     * already active, so the same fragment is never replaced by itself.
     */
    private boolean isInfo = true;
    private ProductInfoFragment infoFragment;
    private CommentListFragment commentListFragment;
    private LinearLayout ll2;
    private LinearLayout llAdvance;
    private TextView state;
    private TextView express;
    private TextView shopState;
    private RelativeLayout rlBbd;
    private TextView bbd;
    private TextView advance;
    private TextView advanceInfo;
    private TextView sendEnd;
    private TextView sendStart;
    private TextView advanceTime;
    private TextView advancePrice;
    private TextView endTime;
    private TextView endTi;
    private TextView startTi;
    private TextView gratis;
    private RelativeLayout period;
    private TextView periodDate;
    private int sate = 0;
    RelativeLayout ll, lld;
    TextView killInfo;
    RelativeLayout rlKill;
    /**
     * Set by initSeckill: 0 when the seckill status is 3, otherwise 1. initProduct calls
     * initSeckill before initPrice, so initPrice and the add dialog see the value for the current
     * product.
     */
    int seckillType = 0;
    TimeViewC timeView;
    /**
     * Created on the main thread in onCreate and used to delay the reload that follows a finished
     * countdown.
     */
    private Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_procuct);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        handler = new Handler();
        presenter = new ProductActivityPresenter(this);

        // The extra is read first, and a deep-link URI's non-empty productId query parameter then
        // overrides it. An empty or missing parameter leaves the extra in place.
        productId = getIntent().getStringExtra("productId");
        Uri data = getIntent().getData();
        if (data != null) {
            String productId = data.getQueryParameter("productId");
            if (productId != null && productId.length() > 0) {
                this.productId = productId;
            }
        }
        // The order matters: initView must find every view before initListener attaches to llInfo
        // and llPj, and initData comes last because its callbacks write into those views.
        setBar(R.color.white, true);
        initView();
        initListener();
        initData();

    }


    private void initListener() {
        llInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab that is already selected does nothing.
                if (isInfo) {
                    return;
                }
                isInfo = true;
                tvInfo.setTextColor(getTextColor(R.color.newblue));
                infoLine.setVisibility(View.VISIBLE);
                infoLine.setBackgroundColor(getTextColor(R.color.newblue));
                tvGmpj.setTextColor(getTextColor(R.color.newtext));
                gpmjLine.setVisibility(View.GONE);
                // Built lazily from pBean. initProduct normally assigns this fragment already, so
                // this path mostly reuses it.
                if (infoFragment == null) {
                    infoFragment = ProductInfoFragment.newInstance(pBean);
                }

                getSupportFragmentManager().beginTransaction().replace(R.id.frame, infoFragment).commit();
            }
        });
        llPj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isInfo) {
                    return;
                }
                isInfo = false;
                tvInfo.setTextColor(getTextColor(R.color.newtext));
                infoLine.setVisibility(View.GONE);
                tvGmpj.setTextColor(getTextColor(R.color.newblue));
                gpmjLine.setVisibility(View.VISIBLE);
                gpmjLine.setBackgroundColor(getTextColor(R.color.newblue));
                // Built lazily from the current productId. onActivityResult clears it, so a
                // changed product gets a new comment list.
                if (commentListFragment == null) {
                    commentListFragment = CommentListFragment.newInstance(productId);
                }

                getSupportFragmentManager().beginTransaction().replace(R.id.frame, commentListFragment).commit();
            }
        });
    }

    /**
     * Reports a SELECT_CONTENT analytics event for the product. The numeric id is turned into a
     * string by appending "", and the content type is always "image".
     */
    private void initLogo(GoodDataBean bean){
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, bean.getProductId() + "");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, bean.getCnName());
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }
    /**
     * Requests the delivery options and the product data, and the cart count only when a login
     * token exists. It runs from onCreate, after a seckill countdown ends, and after the cart
     * screen returns a new product.
     */
    private void initData() {
        // 获取配送方式
        if (presenter != null) {
            presenter.getExpress();
            // Resets the comment page counter each time the product is (re)loaded.
            page = 1;
            presenter.getProductData(productId);

            if (MyApplication.getInstance().getInToken()) {
                presenter.initGwc();
            }
        }
    }

    private void initView() {
        lld = findViewById(R.id.ll_d);
        ll = findViewById(R.id.ll_r);
        sendEnd = findViewById(R.id.send_end);
        gratis = findViewById(R.id.gratis);
        startTi = findViewById(R.id.start_ti);
        endTi = findViewById(R.id.end_ti);
        period = findViewById(R.id.period);
        periodDate = findViewById(R.id.period_date);

        timeView = findViewById(R.id.time);
        killInfo = findViewById(R.id.kill_info);
        rlKill = findViewById(R.id.rl_kill);

        qouta = findViewById(R.id.qouta);

        advance = findViewById(R.id.advance);
        advanceTime = findViewById(R.id.tv_advance_time);
        addGwc = findViewById(R.id.ll_add_gwc);
        advanceInfo = findViewById(R.id.tv_advance_info);
        advancePrice = findViewById(R.id.tv_advance_price);
        sendStart = findViewById(R.id.send_start);
        endTime = findViewById(R.id.end_tiem);
        ll2 = findViewById(R.id.ll_2);
        llAdvance = findViewById(R.id.ll_advance);

        rlBbd = findViewById(R.id.rl_bbd);
        bbd = findViewById(R.id.iv_bbd);

        tvInfo = findViewById(R.id.tv_info);
        infoLine = findViewById(R.id.info_line);
        tvGmpj = findViewById(R.id.tv_gmpj);
        gpmjLine = findViewById(R.id.gpmj_line);
        llInfo = findViewById(R.id.ll_info);
        llPj = findViewById(R.id.ll_pj);
        frame = findViewById(R.id.frame);
        express = findViewById(R.id.express);
        shouchang = findViewById(R.id.shouchang);
        state = findViewById(R.id.state);
        shopState = findViewById(R.id.tv_state);
        // mTvShoucang is declared further down in the class but assigned here with the other
        // views.
        mTvShoucang = findViewById(R.id.tv_shoucang);
        bannerView = findViewById(R.id.img);

        ivBack = findViewById(R.id.iv_back);
        ivShare = findViewById(R.id.iv_share);
        agreement = findViewById(R.id.iv_agreement);
        tvZiying = findViewById(R.id.tv_ziying);
        tvName = findViewById(R.id.tv_name);
        tvPrice = findViewById(R.id.tv_price);
        tvRealPrice = findViewById(R.id.tv_real_price);
        scrollView = findViewById(R.id.scrollView);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        llShoucang = findViewById(R.id.ll_shoucang);
        tvCount = findViewById(R.id.tv_count);
        rlChakan = findViewById(R.id.rl_chakan);
        tvAddGwc = findViewById(R.id.tv_add_gwc);
        // Both add-to-cart views open the same dialog. The pre-sale paths hide tvAddGwc and show
        // addGwc instead.
        tvAddGwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initGG();
            }
        });
        addGwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initGG();
            }
        });
        // Opens the cart with state 1 under request code 1. onActivityResult reacts only when that
        // request comes back with result code 2.
        rlChakan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProductActivity.this, ShopActivity.class);
                intent.putExtra("state", 1);
                startActivityForResult(intent, 1);
            }
        });
        // Hides the day field of the countdown view, so only the HH:mm:ss part set by setTime is
        // shown.
        timeView.getDay().setVisibility(View.GONE);
    }


    /**
     * Stores the answer under the "Privacy" preference: 1 on agree, which then runs share, and 2
     * on refuse.
     */
    private void checkPrivacy() {
        AlertDialog builder = new AlertDialog.Builder(this).setMessage(getString(R.string.privacy))
                .setPositiveButton(getString(R.string.agreement), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PreferencesUtils.putInt(ProductActivity.this, "Privacy", 1);
                        share();
                    }
                })
                .setNeutralButton(getString(R.string.refuse), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PreferencesUtils.putInt(ProductActivity.this, "Privacy", 2);
                    }
                }).create();
        builder.show();
    }

    /**
     * Shares the product name, its web URL and its first photo. A photo URL without "http" is
     * treated as relative and prefixed with Constant.URL. At least one photo is needed.
     */
    private void share() {
        if (pBean == null) {
            return;
        }
        WxDialog dialog = new WxDialog(this, pBean.getCnName(), pBean.getPhotoBeans().get(0).getPhotoUrl().contains("http") ? pBean.getPhotoBeans().get(0).getPhotoUrl() : Constant.URL + pBean.getPhotoBeans().get(0).getPhotoUrl(), pBean.getWebUrl());
        dialog.show();
    }

    /**
     * Does nothing until a product with at least one goods entry is loaded. A logged-out user is
     * sent to LoginActivity. The dialog is kept in a field so addCarSucceed and the countdown
     * reload can close it.
     */
    private void initGG() {
        if (pBean != null && pBean.getGoods() != null && pBean.getGoods().size() > 0) {
            if (MyApplication.getInstance().getInToken()) {
                if (pBean != null) {
                    dialog = new AddDialog2(seckillType, pBean, this);
                    dialog.show();
                    // Only multi-spec products get a preselected item; a single spec needs no
                    // choice.
                    if (pBean.getGoods().size() > 1) {
                        dialog.setItem(chooseItem);
                    }
                    // The dialog hands back the chosen product and spec ids, and they go straight
                    // to the presenter. Success comes back through addCarSucceed.
                    dialog.initCar(new AddDialog2.Car() {

                        @Override
                        public void addCar(String prodcutId, String productSpecId) {
                            presenter.addCar(prodcutId, productSpecId);
                        }
                    });
                }
            } else {
                startActivity(LoginActivity.class);
            }
        }
    }

    /**
     * Calls onFinish on the running countdown, if any, as part of tearing down the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter = null;
        }
        if (infoFragment != null) {
            infoFragment.onDestroy();
        }
        if (commentListFragment != null) {
            commentListFragment.onDestroy();

        }
        if (couterdown != null) couterdown.onFinish();
    }

    /**
     * Presenter callback carrying the loaded product.
     */
    @Override
    public void initProduct(GoodDataBean bean) {
        pBean = bean;
        initShare(bean);
        initLogo(bean);
        // A non-zero quota shows the qouta label. It is never hidden again here, so it stays
        // visible on a later reload.
        if (bean.getQouta() != 0) {
            qouta.setVisibility(View.VISIBLE);
        }
        // The first goods entry decides the seckill display: type 4 shows the countdown row and
        // sets seckillType.
        if (bean.getGoods().get(0).getType() == 4) {
            rlKill.setVisibility(View.VISIBLE);
            initSeckill(bean.getGoods().get(0).getExternalBean());
        } else {
            rlKill.setVisibility(View.GONE);
        }

        // Product types 10 and 11 show the agreement icon; every other type hides it.
        if (bean.getType() == 10 || bean.getType() == 11) {
            agreement.setVisibility(View.VISIBLE);
        } else {
            agreement.setVisibility(View.GONE);
        }
        //商品数据
        if (bean == null)
            return;
        // The steps after this run in order, and later steps override earlier ones. initInfo sets
        // tvRealPrice and initPrice then rewrites it for types 2, 24 and 4. initShou runs after
        // the add button is made visible, so the sold-out state sticks. initAdvance and isSpeed
        // swap the price block for the pre-sale block last.
        scrollView.setVisibility(View.VISIBLE);
        setProductListImg();
        initInfo(bean);
        if (bean.getShop() != null)
            initShop(bean.getShop());
        setFavorite();
        setSpec(bean.getGoods());
        setCarousel(bean.getPhotoBeans());
        initPrice(bean, bean.getGoods());
        tvAddGwc.setVisibility(View.VISIBLE);
        initShou(bean);
        initAdvance(bean);
        isSeckill(bean);
        isSpeed(bean);
        isGratis();
        // A new info fragment is built for every load. commitAllowingStateLoss lets the commit go
        // through even when the callback arrives after the activity's state was saved.
        infoFragment = ProductInfoFragment.newInstance(bean);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame, infoFragment).commitAllowingStateLoss();
    }

    /**
     * Requests the first photo as a bitmap with a "?d=200x200" query through Glide. The target's
     * onResourceReady body is empty.
     */
    private void initShare(GoodDataBean bean) {
        Glide.with(this)
                .asBitmap().load(bean.getPhotoBeans().get(0).getPhotoUrl() + "?d=200x200").into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {

            }
        });
    }

    /**
     * Shows a "N+M Gratis" label from the first goods entry's rule, for example goodsNum 2 and
     * giftNum 1 give "2+1 Gratis". The label is hidden when the external bean, its rule or
     * goodsNum is null.
     */
    private void isGratis() {
        GoodsBean goodsBean = pBean.getGoods().get(0);
        if (goodsBean.getExternalBean() == null || goodsBean.getExternalBean().getRule() == null || goodsBean.getExternalBean().getRule().getGoodsNum() == null) {
            gratis.setVisibility(View.GONE);
            return;
        }
        ExternalBean bean = goodsBean.getExternalBean();
        gratis.setText(bean.getRule().getGoodsNum() + "+" + bean.getRule().getGiftNum() + " Gratis");
        gratis.setVisibility(View.VISIBLE);
    }

    /**
     * Only goods type 31 takes this path. It hides the second date cell and the regular price row,
     * shows the pre-sale block and swaps the add buttons.
     */
    private void isSpeed(GoodDataBean bean) {
        GoodsBean goodsBean = bean.getGoods().get(0);
        if (goodsBean.getType() == 31) {
            sendEnd.setVisibility(View.GONE);
            lld.setVisibility(View.GONE);
            // Width 0 with weight 2 lets the remaining date cell take the space freed by the
            // hidden one.
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2);
            this.ll.setLayoutParams(layoutParams2);

            ll2.setVisibility(View.GONE);
            llAdvance.setVisibility(View.VISIBLE);
            // substring(5, 10) keeps characters 5 through 9 of each date string. These two calls
            // need the strings to be at least 10 characters long.
            endTime.setText(goodsBean.getExternalBean().getSendStartDate().substring(5, 10));
            sendStart.setText(goodsBean.getExternalBean().getSendEndDate().substring(5, 10));
            advancePrice.setText(bean.getGoods().get(0).getSpecPrice());
            // This message takes everything after index 5 of both dates, with dashes replaced by
            // dots.
            String middleTime = getResources().getString(R.string.xxsp,
                    goodsBean.getExternalBean().getSendStartDate().substring(5).replace("-", "."),
                    goodsBean.getExternalBean().getSendEndDate().substring(5).replace("-", "."));
            advanceInfo.setText(middleTime);
            tvAddGwc.setVisibility(View.GONE);
            addGwc.setVisibility(View.VISIBLE);
            advance.setVisibility(View.GONE);


            startTi.setText(getString(R.string.spks));
            endTi.setText(getString(R.string.spjs));

        }
    }

    /**
     * An external type of 4 shows the advance badge with the seckill text and a red background.
     */
    private void isSeckill(GoodDataBean bean) {
        if (bean.getExternalType() == 4) {
            advance.setVisibility(View.VISIBLE);
            advance.setText(getString(R.string.ms));
            advance.setBackground(getResources().getDrawable(R.drawable.shap_red));
        }
    }

    /**
     * Status 3 selects the ended text, seckillType 0 and a countdown to the end time (mode 1). Any
     * other status selects seckillType 1 and a countdown to the start time (mode 2).
     */
    private void initSeckill(ExternalBean data) {
        if (data.getStatus() == 3) { //结束
            killInfo.setText(R.string.msjs);
            seckillType = 0;
            setTime(1, data);
        } else {
            killInfo.setText(R.string.sysj);
            seckillType = 1;
            setTime(2, data);


        }
    }


    /**
     * Times are in seconds, so the countdown length is (target - now) * 1000 milliseconds with a
     * 1000 ms tick. For example, an end time 90 seconds ahead gives 90000 ms. Any earlier
     * countdown is finished and dropped first, so only one runs at a time.
     */
    private void setTime(int i, ExternalBean bean) {
        String str = "yyyy-MM-dd HH:mm:ss";
        String endTime = formatData(str, bean.getEndTime());
        Log.i(TAG, "initList: 开始时间:" + formatData(str, Long.parseLong(bean.getStartTime())) +
                "  结束时间:" + endTime + "   系统时间:" + formatData(str, getSystemTime()));
        if (couterdown != null) {
            couterdown.onFinish();
            couterdown = null;
        }
        couterdown = new CouterdownTwo(i == 1 ? (bean.getEndTime() - getSystemTime()) * 1000 : (Long.parseLong(bean.getStartTime()) - getSystemTime()) * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                //根据毫秒差值转成时分秒格式的字符串
                timeView.setTime(toClock(millisUntilFinished));
                // When the clock reads "00:00:01" the screen shows a progress indicator. Three
                // seconds later it reloads the product and closes any open add dialog, so the
                // price and seckill state reflect the new phase.
                if (toClock(millisUntilFinished).equals("00:00:01")) {
                    showHomeProgress();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideProgress();
                            initData();
                            if (dialog != null) {
                                dialog.dissMiss();
                            }
                        }
                    }, 3000);
                }
            }

            @Override
            public String toClock(long millisUntilFinished) {
                return super.toClock(millisUntilFinished);
            }
        };
        couterdown.start();
    }

    CouterdownTwo couterdown;

    /**
     * Formats a time in seconds with the given pattern by multiplying it by 1000 for Date. A value
     * of 0 returns an empty string instead of a date.
     */
    public static String formatData(String str, long j) {
        if (j == 0) {
            return "";
        }
        return new SimpleDateFormat(str).format(new Date(j * 1000));
    }

    /**
     * Both bounds are strict: a current time exactly equal to the start or the end counts as not
     * started.
     */
    private boolean isStart(ProductSeckillBean bean) {
        if (getSystemTime() > bean.getStartTime() && getSystemTime() < bean.getEndTime()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the current time in seconds. The Date is built from milliseconds divided by 1000,
     * and getTime hands that same number back.
     */
    public long getSystemTime() {
        Date dateNow = new Date(System.currentTimeMillis() / 1000);
        return dateNow.getTime();
    }

    /**
     * Runs only when the product's advance flag is 1. It replaces the regular price row with the
     * pre-sale block, using the first goods entry's external dates and advance price.
     */
    private void initAdvance(GoodDataBean bean) {
        GoodsBean goodsBean = bean.getGoods().get(0);
        if (bean.getAdvance() == 1) {
            ll2.setVisibility(View.GONE);
            llAdvance.setVisibility(View.VISIBLE);
            GoodsBean goods = bean.getGoods().get(0);
            endTime.setText(goodsBean.getExternalBean().getEndDate().substring(5, 10));
            String start = goodsBean.getExternalBean().getSendStartDate().substring(5, 10);
            String end = goodsBean.getExternalBean().getSendEndDate().substring(5, 10);
            // When the start and end send dates are the same, one date cell is enough, so the
            // second cell is hidden and the first is widened to weight 2.
            if (start.equals(end)) {
                sendEnd.setVisibility(View.GONE);
                lld.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2);
                this.ll.setLayoutParams(layoutParams2);

            }
            sendStart.setText(start);
            sendEnd.setText(end);
            advancePrice.setText(goods.getAdvancePrice());
            String middleTime = "";
            middleTime = getResources().getString(R.string.psxx, "" + goodsBean.getExternalBean().getSendStartDate().substring(5, 10));
            advanceInfo.setText(middleTime);
            tvAddGwc.setVisibility(View.GONE);
            addGwc.setVisibility(View.VISIBLE);
            // Builds two lines: characters 5 to 9 of the end date, then a newline, characters 10
            // to 15 of the same string, and the jiesu text.
            String s = goodsBean.getExternalBean().getEndDate().substring(5, 10) + "\n" + goodsBean.getExternalBean().getEndDate().substring(10, 16) + getString(R.string.jiesu);
            advanceTime.setText(s);
            advance.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 售罄
     */

    private void initShou(GoodDataBean bean) {
        // Only single-spec products are checked. Multi-spec stock is left to the add dialog.
        if (bean.getGoods() == null || bean.getGoods().size() != 1) {
            return;
        }
        // A stock of 0 greys the button and shows the ysq text. setClickable(false) works here
        // because the click listener was already set in initView; setting a listener afterwards
        // would make the view clickable again.
        if (bean.getGoods().get(0).getNum() == 0) {
            tvAddGwc.setBackgroundColor(getResources().getColor(R.color.gray2));
            tvAddGwc.setText(getResString(R.string.ysq));
            tvAddGwc.setClickable(false);
        }
    }

    /**
     * An expiration date takes precedence over the bbd row: when one is present, rlBbd is hidden
     * even if a bbd value exists.
     */
    private void initInfo(GoodDataBean bean) {
        if (bean.getGoods().get(0).getBbd() != null && bean.getGoods().get(0).getBbd().length() > 0) {
            rlBbd.setVisibility(View.VISIBLE);
            bbd.setText("Best Before:\n" + bean.getGoods().get(0).getBbd());
        } else {
            rlBbd.setVisibility(View.GONE);
        }
        if (bean.getExpirationDate() == null || bean.getExpirationDate().isEmpty()) {
            period.setVisibility(View.GONE);
        } else {
            rlBbd.setVisibility(View.GONE);
            period.setVisibility(View.VISIBLE);
            periodDate.setText(getString(R.string.bbd2) + ":\n" + bean.getExpirationDate());
        }

        chooseItem = bean.getGoods().get(0);
        tvName.setText(bean.getCnName());
        // Shop id 1 shows tvZiying. Any other shop shows its name in the express label, and no
        // shop hides tvZiying.
        if (bean.getShop() == null) {
            tvZiying.setVisibility(View.GONE);
        } else if (bean.getShop().getShopId() == 1) {
            tvZiying.setVisibility(View.VISIBLE);
        } else {
            tvZiying.setVisibility(View.GONE);
            express.setVisibility(View.VISIBLE);
            express.setText(bean.getShop().getCnName());
        }

        // For a discounted product, tvRealPrice shows the first spec price and the state label is
        // made visible. initPrice may later overwrite this text.
        if (bean.getIsDiscounted() != 0) {
            tvRealPrice.setVisibility(View.VISIBLE);
            tvRealPrice.setText("€" + bean.getGoods().get(0).getSpecPrice());
        } else {
            tvRealPrice.setVisibility(View.GONE);
        }

        if (bean.getIsDiscounted() != 0) {
            state.setVisibility(View.VISIBLE);
        } else {
            state.setVisibility(View.GONE);
        }
        String code = "";
        for (int i = 0; i < bean.getGoods().size(); i++) {
            code += bean.getGoods().get(i).getRelevanceCode() + " ";
        }

    }

    /**
     * The main price defaults to the first spec price. Types 2 and 24 show the external price and
     * strike through the spec price, then set the stock label. Type 4 depends on seckillType: 0
     * puts the msj text on the main price, 1 moves it to the second line.
     */
    private void initPrice(GoodDataBean bean, List<GoodsBean> data) {

        tvPrice.setText("€" + bean.getGoods().get(0).getSpecPrice());

        int type = data.get(0).getType();
        if (type == 2 || type == 24) {
            tvPrice.setText("€" + getPriceLength(data.get(0).getExternalPrice()));
            tvRealPrice.setText("€" + getPriceLength(data.get(0).getSpecPrice()));
            tvRealPrice.setVisibility(View.VISIBLE);
            // setFlags replaces all paint flags with the strike-through flag.
            tvRealPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            setShopState(bean.getGoods().get(0));
        }
        if (type == 4) {
            if (seckillType == 0) {
                tvPrice.setText(getString(R.string.msj) + " €" + data.get(0).getExternalPrice());
                tvRealPrice.setText("€" + getPriceLength(data.get(0).getSpecPrice()));
                tvRealPrice.setVisibility(View.VISIBLE);
                tvRealPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            } else {
                tvPrice.setText("€" + data.get(0).getSpecPrice());
                tvRealPrice.setVisibility(View.VISIBLE);
                tvRealPrice.setText(getString(R.string.msj) + " €" + data.get(0).getExternalPrice());
            }
        }
    }

    /**
     * A stock of 0 sets the ysq text. A stock of 1 to 5 shows the kcjj label. Above 5 the label is
     * left as it is.
     */
    public void setShopState(GoodsBean bean) {

        /*
         * getNum 0 没货
         * getNum 5-0 仅剩x件
         */
        if (bean.getNum() == 0) {
            shopState.setText(getResString(R.string.ysq));
        }
        if (bean.getNum() > 0 && bean.getNum() <= 5) {
            shopState.setVisibility(View.VISIBLE);
            shopState.setText(getString(R.string.kcjj));
        }
    }

    /**
     * Uses each spec's discount price unless it is the literal "0.00", then the spec price. One
     * spec gives a single price. Several give a min～max range: for example 1.5 and 2.0 give
     * "€1.50～€2.00".
     */
    private String getPrice(List<SpecItem> list) {

        List<Double> arr = new ArrayList<>();

        for (SpecItem specItem : list) {
            if (!specItem.getDiscountPrice().equals("0.00")) {
                arr.add(Double.parseDouble(specItem.getDiscountPrice()));
            } else {
                arr.add(Double.parseDouble(specItem.getSpecPrice()));
            }
        }
        if (arr.size() == 1) {
            return "€" + getPriceLength("" + arr.get(0));
        } else {
            return "€" + getPriceLength("" + Collections.min(arr)) + "～" + "€" + getPriceLength("" + Collections.max(arr));
        }


    }

    private void setSpec(List<GoodsBean> data) {
        String spec = "";
        for (int i = 0; i < data.size(); i++) {
            spec += data.get(i).getSpecName() + " ";
        }
    }

    /**
     * isFavorite 1 shows the favorite icon and the ysc text; any other value shows the sc state.
     */
    private void setFavorite() {
        if (pBean.getIsFavorite() == 1) {//0为未收藏，1为收藏
            mTvShoucang.setImageResource(R.drawable.shoucang);
            shouchang.setText(getResString(R.string.ysc));
        } else {

            mTvShoucang.setImageResource(R.drawable.noshouchang);
            shouchang.setText(getResString(R.string.sc));
        }
        llShoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.getInstance().getInToken()) {
                    // The label check stops a second request after requestShouChang has already
                    // switched the label to ysc, because pBean still holds 0 until the product is
                    // reloaded.
                    if (pBean.getIsFavorite() == 0 && !shouchang.getText().toString().equals(getResString(R.string.ysc))) {
                        presenter.addShouChang("1", productId);
                    }
                } else {
                    Intent intent = new Intent(ProductActivity.this, LoginActivity.class);
                    startActivity(intent);

                }
            }
        });

    }


    private void setProductListImg() {
    }

    /**
     * Each page reuses convertView when the banner passes one, and inflates product_head only when
     * it does not. Relative photo URLs get the Constant.URL prefix.
     */
    private void setCarousel(List<PhotoBean> photo) {
        bannerView.setAdapter(new BannerAdapter() {
            @Override
            public int getCount() {
                return photo.size();
            }

            @Override
            public View getView(int position, View convertView) {
                if (convertView == null) {
                    convertView = View.inflate(ProductActivity.this, R.layout.product_head, null);
                }
                ImageView view = convertView.findViewById(R.id.img);
                if (photo.get(position).getPhotoUrl().contains("http")) {
                    ImageUtils.assignLoad(photo.get(position).getPhotoUrl(), view, ProductActivity.this);
                } else {
                    ImageUtils.assignLoad(Constant.URL + photo.get(position).getPhotoUrl(), view, ProductActivity.this);
                }
                return convertView;
            }
        });
        // Automatic scrolling starts only when there are at least two photos.
        if (photo.size() > 1) {
            bannerView.startRoll();
        }
    }

    private void initShop(ShopBean shopBean) {
    }

    @Override
    public void toActivity() {
    }

    @Override
    public void initComment(List<AppraiseBean> appraiseBeans) {

    }

    @Override
    public void moreComment(MoreCommentBean moreCommentBean) {

    }

    @Override
    public void noComment() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Only a true result switches to the favorite state; false leaves the current icon and text
     * unchanged.
     */
    @Override
    public void requestShouChang(boolean list) {
        if (list) {
            mTvShoucang.setImageResource(R.drawable.shoucang);
            shouchang.setText(getResString(R.string.ysc));
        }
    }

    private ImageView mTvShoucang;

    private int page = 1;

    /**
     * "0" hides the badge. Values above 99 are capped, so "120" shows "99+". The string must parse
     * as an integer, or Integer.valueOf throws.
     */
    @Override
    public void showCount(String count) {
        this.count = count;
        if (count.equals("0")) {
            tvCount.setVisibility(View.GONE);
        } else {
            tvCount.setVisibility(View.VISIBLE);
            if (Integer.valueOf(count) > 99) {
                tvCount.setText("99+");
            } else {
                tvCount.setText(count);
            }
        }

    }

    /**
     * Refreshes the cart badge on every return to the screen while logged in, for example after
     * logging in or coming back from the cart.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (MyApplication.getInstance().getInToken())
            presenter.initGwc();
    }

    /**
     * Confirms with a toast, closes and clears the dialog so initGG builds a new one, then
     * refreshes the cart count.
     */
    @Override
    public void addCarSucceed() {
        toast("" + getResString(R.string.cgtj));
        if (dialog != null) {
            dialog.dissMiss();
            dialog = null;
        }
        if (MyApplication.getInstance().getInToken())
            presenter.initGwc();
    }

    @Override
    public void setExpress(ExpressBean bean) {

    }

    /**
     * Pads the string with zeros, then rounds to two decimals with rounding mode 4
     * (BigDecimal.ROUND_HALF_UP). For example "3" becomes "3.000" and then "3.00", and "2.345"
     * becomes "2.35". The input must be numeric.
     */
    public String getPriceLength(String price) {
        String string2 = "";
        if (price.contains(".")) {
            string2 = price + "000";
        } else {
            string2 = price + ".000";
        }
        return "" + new BigDecimal(string2).setScale(2, 4);
    }

    @Override
    public void setMore(List<AppraiseBean> appraiseBeans) {

    }

    @Override
    public void setCommenCount(int count) {

    }

    /**
     * Only request code 1 with result code 2 counts. The cart then supplies a new product id under
     * "product", the comment fragment is dropped so it rebuilds for that id, and the screen
     * reloads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult: " + requestCode + "==" + resultCode);
        if (requestCode == 1 && resultCode == 2) {
            productId = data.getStringExtra("product");
            commentListFragment = null;
            page = 1;
            initData();

        }

    }

}
