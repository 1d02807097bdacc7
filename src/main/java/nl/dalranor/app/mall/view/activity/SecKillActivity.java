/*
 * Loads the flash-sale sessions from the server and shows a banner, a notice, a row of session
 * tabs, the goods of the selected session and a countdown. initData fetches the data. initList
 * then draws the tabs and goods for selectPage. initTime decides whether to count down to the
 * session's end or its start and sets timeType. intGoods reads timeType to enable or grey out the
 * buy buttons, so initTime must run first. When the countdown shows one second left, the data is
 * fetched again three seconds later. Every resume after the first also reloads, keeping the
 * selected tab.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.model.fastBean.AgreeBean;
import nl.dalranor.app.mall.model.fastBean.SeckillAllBean;
import nl.dalranor.app.mall.model.fastBean.SeckillBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.request.HomeGoodsResquest;
import nl.dalranor.app.mall.utils.Constant;
import nl.dalranor.app.mall.utils.CouterdownTwo;
import nl.dalranor.app.mall.view.view.ProgressView;
import nl.dalranor.app.mall.view.view.TimeViewC;

/**
 * <秒杀活动 秒杀列表/>
 */
public class SecKillActivity extends BaseActivity {

    private static final String TAG = "SecKillActivity";
    ImageView bannerView;
    RelativeLayout rlEmpty;
    TextView tvInfo;
    TimeViewC tvTime;
    LinearLayout add, addGoods;
    RelativeLayout rlGoods, rlbottom;
    CouterdownTwo couterdown;
    /**
     * Holds 0 while the shown session is running and 1 otherwise. initTime sets it and intGoods
     * reads it to style the buy buttons.
     */
    int timeType = 0;
    /**
     * Buy buttons of the goods currently listed; intGoods clears and refills this list.
     */
    private List<TextView> arrProducts = new ArrayList<>();
    private ImageView ivEmpty;
    /**
     * True until the first onResume, which is skipped because onCreate has already started a load.
     */
    private boolean isStart = true;
    /**
     * Index of the selected session tab. It is kept across reloads, so initData redraws the same
     * tab.
     */
    private int selectPage = 0;
    /**
     * Runs the delayed reload posted by the countdown; onDestroy removes its callbacks.
     */
    private Handler handler;
    /**
     * Last session list received, reused when a tab is clicked so the page redraws without
     * fetching.
     */
    List<SeckillBean> list;
    private TextView tips;
    private ImageView ivA;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seckill);
        handler = new Handler();
        initView();
        initTitle();
        initData();

    }

    protected void initTitle() {
        new DefaultNavigationBar.Builder(this)
                .setTitle(getResString(R.string.seckill)).builder();
    }

    private void initData() {
        showProgress();
        // compose(setToLifecycle()) ties the request to this activity's lifecycle.
        new HomeGoodsResquest().getSeckill().compose(setToLifecycle()).subscribe(new BaseSubscriber<SeckillAllBean>() {
            @Override
            public void onSucceed(SeckillAllBean bean) {
                hideProgress();
                // Only a non-empty session list redraws the page. Otherwise a toast says there is
                // no flash sale and the previous views stay as they were.
                if (bean != null && bean.getSeckill().size() > 0) {
                    initList(bean.getSeckill(), selectPage);
                    initimage(bean.getImages());
                    // The notice is shown only when the response carries agreement data, and
                    // setAgree can still hide it if that text is empty.
                    if (bean.getAgree() != null) {
                        tips.setVisibility(View.VISIBLE);
                        setAgree(bean.getAgree());
                    } else
                        tips.setVisibility(View.GONE);
                } else
                    toast("没有秒杀活动");
            }

            @Override
            protected void onFail(String e) {
                hideProgress();
                toast(e);
            }
        });
    }

    private void setAgree(AgreeBean agree) {
        if (agree.getCnContent() != null && agree.getCnContent().length() > 0) {
            tips.setText(agree.getCnContent());
            // The colour field comes without a leading "#", so it is prefixed before parsing;
            // "FF0000" becomes "#FF0000".
            tips.setTextColor(Color.parseColor("#" + agree.getColour()));
        } else {
            tips.setVisibility(View.GONE);
        }
    }

    private void initimage(String images) {
        Glide.with(this).load(images).into(bannerView);
    }

    /**
     * Rebuilds the goods list from scratch for one session. Each row takes its spec, sold count
     * and prices from the first entry of getGoods, so every product needs at least one goods
     * entry. The buy button starts active only when timeType is 0. A percentage of 100 overrides
     * that with the sold-out label and the greyed style.
     */
    private void intGoods(List<SeckillBean.ProductBean> product) {
        addGoods.removeAllViews();
        arrProducts.clear();
        showProgress();
        for (SeckillBean.ProductBean bean : product) {
            View view = View.inflate(this, R.layout.item_seckill_c, null);
            TextView product_name = (TextView) view.findViewById(R.id.product_name);
            ImageView photo = (ImageView) view.findViewById(R.id.photo);
            TextView purchase = (TextView) view.findViewById(R.id.purchase);

            // Photo paths without "http" are relative and get Constant.URL in front. Both forms
            // request a 400x400 image.
            if (bean.getMajorPhoto().contains("http")) {
                Glide.with(this).load(bean.getMajorPhoto() + "?d=400x400").into(photo);
            } else {
                Glide.with(this).load(Constant.URL + bean.getMajorPhoto() + "?d=400x400").into(photo);
            }

            TextView product_spec = (TextView) view.findViewById(R.id.product_spec);
            TextView percentage = (TextView) view.findViewById(R.id.percentage);
            TextView promotion_price = (TextView) view.findViewById(R.id.promotion_price);
            TextView actual_price = (TextView) view.findViewById(R.id.actual_price);
            TextView quota = (TextView) view.findViewById(R.id.quota);
            ProgressView progress = (ProgressView) view.findViewById(R.id.progress);
            View line = (View) view.findViewById(R.id.line);
            // The divider is hidden under the last row only.
            if (product.indexOf(bean) == product.size() - 1)
                line.setVisibility(View.GONE);
            else
                line.setVisibility(View.VISIBLE);
            // A sold count of zero hides the quota text.
            if (bean.getGoods().get(0).getNum() == 0)
                quota.setVisibility(View.GONE);
            else
                quota.setVisibility(View.VISIBLE);
            quota.setText(getResources().getString(R.string.sold_com, "" + bean.getGoods().get(0).getNum()));
            if (timeType == 0) {
                purchase.setClickable(true);
                purchase.setTextColor(getResources().getColor(R.color.white));
                purchase.setBackground(getResources().getDrawable(R.drawable.shape_seckill_c));
            } else {
                purchase.setClickable(false);
                purchase.setTextColor(getResources().getColor(R.color.white));
                purchase.setBackground(getResources().getDrawable(R.drawable.shape_seckill_d));
            }
            arrProducts.add(purchase);
            purchase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(SecKillActivity.this, ProductActivity.class);
                    intent.putExtra("productId", "" + bean.getProductId());
                    startActivity(intent);
                }
            });
            // Setting the listener made the button clickable again; only a running session keeps it so.
            purchase.setClickable(timeType == 0);
            // Prices are shown with a euro sign, and the original price is struck through.
            promotion_price.setText("€" + bean.getGoods().get(0).getSeckillPrice());
            actual_price.setText("€" + bean.getGoods().get(0).getPrice());
            actual_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
            // The same percentage feeds both the text label and the progress bar.
            percentage.setText(getString(R.string.sold) + getPercentage(bean) + "%");
            progress.setProgress(getPercentage(bean));
            // Fully sold rows are disabled and relabelled whatever timeType is. This includes
            // products whose goods totals are all zero.
            if (getPercentage(bean) == 100) {
                purchase.setClickable(false);
                purchase.setText(getString(R.string.ysq));
                purchase.setTextColor(getResources().getColor(R.color.white));
                purchase.setBackground(getResources().getDrawable(R.drawable.shape_seckill_d));
            }
            product_name.setText(bean.getCnName());
            product_spec.setText(bean.getGoods().get(0).getName());
            // Tapping anywhere on the row also opens the product page, whatever state the buy
            // button is in.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SecKillActivity.this, ProductActivity.class);
                    intent.putExtra("productId", "" + bean.getProductId());
                    startActivity(intent);
                }
            });
            addGoods.addView(view);
        }

        hideProgress();
    }

    /**
     * Returns the share sold across all goods of a product as a whole percentage, truncated by
     * integer division. For saleNum 3 and 2 with totalNum 10 and 10, sum is 5 and all is 20, so 5
     * * 100 / 20 gives 25. When both totals are zero, the product counts as 100, which marks it
     * sold out.
     */
    public int getPercentage(SeckillBean.ProductBean bean) {
        int sum = 0;
        int all = 0;
        for (SeckillBean.ProductBean.GoodsBean s : bean.getGoods()) {
            sum += s.getSaleNum();
            all += s.getTotalNum();
        }
        if (sum == 0 && all == 0)
            return 100;
        else
            return sum * 100 / all;
    }

    /**
     * Draws the screen for the session at poisition and stores both the list and the index. The
     * goods area is shown only when that index exists and its product list is non-empty. Otherwise
     * the empty view appears with a picture chosen by locale.
     */
    private void initList(List<SeckillBean> beans, int poisition) {
        this.list = beans;
        this.selectPage = poisition;
        if (beans.size() >= poisition + 1 && (beans.get(poisition).getProduct() != null) && !beans.get(poisition).getProduct().isEmpty()) {
            rlEmpty.setVisibility(View.GONE);
            rlGoods.setVisibility(View.VISIBLE);
            // The times logged here come from the first session, which need not be the selected
            // one.
            SeckillBean seckillBean = beans.get(0);
            String endTime = formatData("yyyy-MM-dd HH:mm:ss", seckillBean.getEndTime());
            Log.i(TAG, "initList: 开始时间:" + formatData("yyyy-MM-dd HH:mm:ss", seckillBean.getStartTime()) + "  结束时间:" + endTime + "   系统时间:" + formatData("yyyy-MM-dd HH:mm:ss", getSystemTime()));
            // initTime must run before intGoods, because it sets the timeType that intGoods reads.
            initTime(beans.get(poisition));
            intGoods(beans.get(poisition).getProduct());
            add.removeAllViews();
            // Four tab cells are always built. Cells past the end of the list show the placeholder
            // instead of a name and state.
            for (int i = 0; i < 4; i++) {
                View view = View.inflate(this, R.layout.view_seckill, null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.weight = 1;
                view.setLayoutParams(layoutParams);

                LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll);
                TextView stay = (TextView) view.findViewById(R.id.stay);
                TextView name = (TextView) view.findViewById(R.id.name);
                TextView state = (TextView) view.findViewById(R.id.state);
                if (i < list.size()) {
                    stay.setVisibility(View.GONE);
                    ll.setVisibility(View.VISIBLE);
                    // The selected tab gets a red name and a highlighted state badge; the others
                    // keep the default badge.
                    if (i == poisition) {
                        name.setText(beans.get(i).getCnName());
                        name.setTextColor(getResources().getColor(R.color.skill_red));
                        // The badge shows the sale as under way if isStart holds at this moment,
                        // and as about to start otherwise.
                        if (isStart(beans.get(i))) {
                            state.setText(getString(R.string.msz));
                        } else {
                            state.setText(getString(R.string.jjks));
                        }
                        state.setTextColor(getResources().getColor(R.color.white));
                        state.setBackground(getResources().getDrawable(R.drawable.shap_seckill));
                    } else {
                        name.setText(beans.get(i).getCnName());
                        name.setTextColor(getResources().getColor(R.color.skill_black));
                        if (isStart(beans.get(i))) {
                            state.setText(getString(R.string.msz));
                        } else {
                            state.setText(getString(R.string.jjks));
                        }
                    }

                } else {
                    stay.setVisibility(View.VISIBLE);
                    ll.setVisibility(View.GONE);
                }

                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams2.weight = 1;
                view.setLayoutParams(layoutParams2);
                int finalI = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap redraws the page for that index from the stored list, without a
                        // network call. Tapping a placeholder cell finds no session at that index,
                        // so it falls into the empty view.
                        initList(list, finalI);
                    }
                });
                add.addView(view);
            }
        } else {
            rlEmpty.setVisibility(View.VISIBLE);
            rlGoods.setVisibility(View.GONE);
            // Country "CN" picks the Chinese empty picture; any other country gets the English
            // one.
            if (getResources().getConfiguration().locale.getCountry().equals("CN")) {
                ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.expect_cn));
            } else {
                ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.expect_en));
            }

        }
    }

    /**
     * A running session counts down to its end (type 1, timeType 0). Any other session counts down
     * to its start (type 2, timeType 1). That includes a session that has already ended, where the
     * difference is negative.
     */
    private void initTime(SeckillBean seckillBean) {
        if (isStart(seckillBean)) {
            tvInfo.setText(R.string.msjs);
            setTime(1, seckillBean);
            timeType = 0;
        } else {
            tvInfo.setText(R.string.sysj);
            timeType = 1;
            setTime(2, seckillBean);
        }
    }

    /**
     * Timestamps are in seconds and are multiplied by 1000 for Date, for example 60 becomes 60000
     * ms. A value of 0 yields "" instead of a formatted date.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(dataFormat);
        return sdf.format(new Date(timeStamp * 1000));
    }

    private void setTime(int type, SeckillBean seckillBean) {
        // The previous countdown is given onFinish and dropped, so the field refers only to the
        // new one.
        if (couterdown != null) {
            couterdown.onFinish();
            couterdown = null;
        }
        // Remaining time in seconds is endTime or startTime minus the current second. For example,
        // startTime 1000 at now 940 gives 60, which becomes a 60000 ms countdown ticking every
        // 1000 ms.
        long second;
        if (type == 1) {
            second = (seckillBean.getEndTime() - getSystemTime());
        } else {
            second = (seckillBean.getStartTime() - getSystemTime());
        }
        couterdown = new CouterdownTwo(second * 1000, 1000) {


            @Override
            public void onTick(long millisUntilFinished) {
                tvTime.setTime(toClock(millisUntilFinished));
                // At one second left, a progress indicator is shown and the data is fetched again
                // 3000 ms later, so the page moves to the session's next state.
                if (toClock(millisUntilFinished).equals("00:00:01")) {
                    showHomeProgress();
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            hideProgress();
                            initData();
                        }
                    }, 3000);
                }
            }

            @Override
            public String toClock(long ms) {

                return super.toClock(ms);
            }


        };
        couterdown.start();
    }

    /**
     * Returns the current time in whole seconds, the unit used by session start and end times. The
     * Date wrapper hands back the same number it was given.
     */
    public long getSystemTime() {
        Date date = new Date(System.currentTimeMillis() / 1000);
        return date.getTime();
    }

    /**
     * A session counts as running only strictly between its start and end. At exactly the start
     * second it still counts as not started.
     */
    public boolean isStart(SeckillBean seckillBean) {
        Log.i(TAG, "isStart: " + getSystemTime() + "===" + seckillBean.getStartTime() + "===" + seckillBean.getEndTime());
        return getSystemTime() > seckillBean.getStartTime() && getSystemTime() < seckillBean.getEndTime();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows onCreate, which has already called initData, so only later
        // resumes reload.
        if (isStart) {
            isStart = false;
        } else {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown and drops any pending reload, so neither touches views after the
        // activity is gone.
        if (couterdown != null) {
            couterdown.cancel();
            couterdown = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initView() {
        tips = (TextView) findViewById(R.id.tips);
        ivA = (ImageView) findViewById(R.id.iv_a);
        ivEmpty = (ImageView) findViewById(R.id.iv_empty);
        rlbottom = (RelativeLayout) findViewById(R.id.rl_bottom);
        addGoods = (LinearLayout) findViewById(R.id.add_goods);
        bannerView = (ImageView) findViewById(R.id.bv_lunbo);
        add = (LinearLayout) findViewById(R.id.add);
        rlGoods = (RelativeLayout) findViewById(R.id.rl_goods);
        rlEmpty = (RelativeLayout) findViewById(R.id.rl_empty);
        tvInfo = (TextView) findViewById(R.id.tv_info);
        tvTime = (TimeViewC) findViewById(R.id.tv_time);

        // The countdown never shows a day part.
        tvTime.getDay().setVisibility(View.GONE);
        tvTime.setTimeColor(getResources().getColor(R.color.skill_black));
        // The ivA image appears only when the locale country is "CN".
        if (getResources().getConfiguration().locale.getCountry().equals("CN")) {
            ivA.setVisibility(View.VISIBLE);
        } else {
            ivA.setVisibility(View.GONE);
        }
    }


}
