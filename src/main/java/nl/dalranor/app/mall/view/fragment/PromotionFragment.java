/*
 * Lists promotion products in a two-column grid with a banner above, in one of two modes chosen by
 * tapping the time or clear tab: cuType 1 is filled by presenter.getData, cuType 2 by
 * presenter.getExpiration. Both modes share page, size, arr and the adapter. Page 1 rebuilds the
 * list and later pages append, driven by the RefreshLoadMoreLayout callbacks. The presenter
 * answers through setAdapter, setBanner and setBack. Data first loads lazily and loads again when
 * the stored country location changes; adding to the cart goes through a dialog and needs a login
 * token.
 */
package nl.dalranor.app.mall.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.qbw.customview.RefreshLoadMoreLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import nl.dalranor.app.mall.MyApplication;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseLazyFragment;
import nl.dalranor.app.mall.bean.ImageCuBean;
import nl.dalranor.app.mall.contract.fragment.PromotionFragmentContract;
import nl.dalranor.app.mall.model.bean.PromotionBean;
import nl.dalranor.app.mall.model.fastBean.HotBean;
import nl.dalranor.app.mall.presenter.fragment.PromotionPresenter;
import nl.dalranor.app.mall.utils.Constant;
import nl.dalranor.app.mall.utils.Couterdown;
import nl.dalranor.app.mall.utils.PreferencesUtils;
import nl.dalranor.app.mall.view.activity.LoginActivity;
import nl.dalranor.app.mall.view.activity.MainActivity;
import nl.dalranor.app.mall.view.activity.ProductActivity;
import nl.dalranor.app.mall.view.adapter.RecommendAdapter;
import nl.dalranor.app.mall.view.dialog.AddDialog3;
import nl.dalranor.app.mall.view.view.HeadBar;

public class PromotionFragment extends BaseLazyFragment implements PromotionFragmentContract.View, RecommendAdapter.Gwc, RefreshLoadMoreLayout.CallBack {
    protected ImageView banner;
    protected RecyclerView recyc;
    protected RefreshLoadMoreLayout swp;
    private RecommendAdapter adapter;
    private HeadBar headBar;
    /**
     * One-based page number; onRefresh and each tab tap reset it to 1, and onLoadMore increments
     * it before fetching.
     */
    private int page = 1;
    private int size = 20;
    public PromotionPresenter presenter;
    /**
     * Backs the adapter; page 1 clears and refills it, later pages append, so adapter positions
     * follow its order.
     */
    public List<HotBean> arr = new ArrayList<>();
    private Couterdown couterdown;
    private long diff;
    private String cun;
    /**
     * Set after the first load so that lazyLoad fetches again only when the country changed.
     */
    private boolean isLoading = false;

    private static final String TAG = "PromotionFragment";
    private ImageView rlBack;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new PromotionPresenter(this);
    }

    @Override
    protected void initYuData() {

        // Reads the stored country before the first lazyLoad compares against it; "0031" is used
        // when nothing is stored.
        cun = PreferencesUtils.getString(context, "countryLocation", "0031");

    }

    @Override
    protected void initView(View view) {

        tvClear = (TextView) view.findViewById(R.id.tv_clear);
        ivClear = (ImageView) view.findViewById(R.id.xs_b);
        rlClear = (RelativeLayout) view.findViewById(R.id.rl_clear);
        tvTime = (TextView) view.findViewById(R.id.tv_time);
        rlBack = (ImageView) view.findViewById(R.id.iv_back);
        rlTime = (RelativeLayout) view.findViewById(R.id.rl_time);
        ivTime = (ImageView) view.findViewById(R.id.xs_a);
        banner = view.findViewById(R.id.banner);
        recyc = view.findViewById(R.id.recyc);
        swp = view.findViewById(R.id.swp);
        recyc.setNestedScrollingEnabled(false);
        headBar = view.findViewById(R.id.head_bar);
        recyc.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        swp.init(new RefreshLoadMoreLayout.Config(this));
        rlTime.setOnClickListener(timeListener);
        rlClear.setOnClickListener(clearListener);

    }

    /**
     * Loads the first mode's banner and products; page is not reset here, so whatever page is
     * current gets fetched.
     */
    protected void initData() {
        presenter.getBanner("13,28");
        presenter.getData(true, page + "", size + "");
    }

    @Override
    protected void lazyLoad() {
        String newCun = PreferencesUtils.getString(context, "countryLocation", "0031");
        // A changed country triggers a reload even if data was already loaded; otherwise only the
        // first call loads.
        if (!cun.equals(newCun)) {
            cun = newCun;
            initData();
            isLoading = true;
            return;
        }
        if (!isLoading) {
            initData();
            isLoading = true;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_promotion;
    }

    @Override
    public void toActivity() {

    }

    public void setInfo(boolean isSelect) {
        if (headBar != null) {
            headBar.setInfo(isSelect);
        }
    }

    @Override
    public void setAdapter(PromotionBean data) {
        swp.stopLoadMore();
        // Load-more is stopped first, so its spinner ends even when the response is null and
        // ignored.
        if (data == null || data.getData() == null) {
            return;
        }
        // An empty later page only toasts; page stays incremented and the list is left as it is.
        if (data.getData().size() == 0 && page != 1) {
            toast(getString(R.string.mygd));
            return;
        }
        // Page 1 gets a new adapter bound to arr, so item clicks and the cart callback are wired
        // again.
        if (page == 1) {
            arr.clear();
            arr.addAll(data.getData());
            adapter = new RecommendAdapter(getActivity(), arr, R.layout.adapter_recomment_goods) {
                @Override
                protected void onClickItem(int position) {
                    Intent intent = new Intent(getActivity(), ProductActivity.class);
                    intent.putExtra("productId", position + "");
                    startActivity(intent);
                }
            };
            recyc.setAdapter(adapter);
            adapter.gwcClick(this);
        } else {

            arr.addAll(data.getData());
            // Notifies only the appended range: with 20 items held and 20 new ones, arr grows to
            // 40 and items are inserted from index 20, count 20.
            adapter.notifyItemRangeInserted(arr.size() - data.getData().size(), data.getData().size());
        }

    }


    /**
     * Formats the current time as year-month-day hours:minutes:seconds, using a new formatter on
     * each call.
     */
    public String startTime() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateS = simpleDateFormat.format(date);
        return dateS;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void addCarSucceed() {
           toast(getResString(R.string.cgtj));
            // The cart refresh runs only when MainActivity hosts the fragment; any other host just
            // shows the toast.
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).initShowCart();
            }
    }


    @Override
    public void setBanner(ImageCuBean Bean) {
        if (Bean==null||Bean.getImg()==null){
            banner.setVisibility(View.GONE);
           return;
        }
        banner.setVisibility(View.VISIBLE);
        // An image path containing "http" anywhere is loaded as given; any other path is prefixed
        // with Constant.URL. A null bean or image hides the banner.
        if (Bean.getImg().contains("http")) {
            Glide.with(getActivity()).load(Bean.getImg()).into(banner);
        } else {
            Glide.with(getActivity()).load(Constant.URL+Bean.getImg()).into(banner);
        }
    }

    @Override
    public void setBack(ImageCuBean bean) {
       // Same "http" check as setBanner; the absolute-URL branch uses getRequestOptions and the
       // relative branch uses this class's getRequestOption.
       if (bean.getImg().contains("http")) {
            Glide.with(getActivity())
                    .load(bean.getImg())
                    .apply(getRequestOptions())
                    .into(rlBack);
        } else {
            Glide.with(getActivity())
                    .load(Constant.URL + bean.getImg())
                    .apply(getRequestOption())
                    .into(rlBack);
        }

    }
    /**
     * Builds Glide options that show drawable a while loading and on error, cache at every disk
     * level, keep memory caching and scale the image with fitCenter.
     */
    public RequestOptions getRequestOption() {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(R.drawable.a);
        requestOptions.placeholder(R.drawable.a);
        requestOptions.skipMemoryCache(false);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.fitCenter();
        return requestOptions;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private AddDialog3 dialog3;

    @Override
    public void click(HotBean Bean) {
        // Without a login token the login screen opens instead of the dialog.
        if (MyApplication.getInstance().getInToken()) {
            dialog3 = new AddDialog3(Bean, getActivity());
            dialog3.show();
            dialog3.initCar(new AddDialog3.Car() {
                @Override
                public void addCar(String goodId, String specId) {
                    // The dialog is dismissed and released right after the request is sent,
                    // without waiting for addCarSucceed.
                    presenter.addCar(goodId, specId);
                    if (dialog3 != null) {
                        dialog3.dissMiss();
                        dialog3 = null;
                    }
                }
            });
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    private RelativeLayout rlTime;
    RelativeLayout rlClear;
    TextView tvClear, tvTime;
    ImageView ivClear, ivTime;


    @Override
    public void onRefresh() {
        page = 1;
        if (cuType==1){
            presenter.getData(true, page + "", size + "");
        }else {
            presenter.getExpiration(page + "", size + "");
        }
        // The refresh indicator stops as soon as the request is sent, not when the data arrives.
        swp.stopRefresh(true, false);
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request, so setAdapter appends because page is no longer 1.
        page++;
        if (cuType==1){
            presenter.getData(true, page + "", size + ""); }
        else {
            presenter.getExpiration( page + "", size + "");
        }
    }

    /**
     * 1 selects the time tab's product list and 2 the clear tab's expiration list; only the tab
     * listeners change it.
     */
    int cuType = 1;
    private View.OnClickListener timeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Switches to mode 1 and reloads from page 1 with this tab's banner ids, then styles
            // the time tab as selected and the clear tab as unselected.
            cuType=1;
            page = 1;
            presenter.getBanner("13,28");
            presenter.getData(true, page + "", size + "");
            rlTime.setBackground(getResources().getDrawable(R.drawable.shape_promotion_b));
            ivTime.setImageDrawable(getResources().getDrawable(R.drawable.xs_a));
            tvTime.setTextColor(getResources().getColor(R.color.white));
            rlClear.setBackground(getResources().getDrawable(R.drawable.shape_promotion_a));
            ivClear.setImageDrawable(getResources().getDrawable(R.drawable.qc_a));
            tvClear.setTextColor(getResources().getColor(R.color.t));
        }
    };

    private View.OnClickListener clearListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Mirror of the time listener for mode 2: reloads page 1 from getExpiration with a
            // different banner id set and swaps the tab styling.
            cuType=2;
            page = 1;
            presenter.getBanner("33,35");
            presenter.getExpiration(page + "", size + "");
            rlTime.setBackground(getResources().getDrawable(R.drawable.shape_promotion_a));
            ivTime.setImageDrawable(getResources().getDrawable(R.drawable.xs_aa));
            tvTime.setTextColor(getResources().getColor(R.color.t));
            rlClear.setBackground(getResources().getDrawable(R.drawable.shape_promotion_b));
            ivClear.setImageDrawable(getResources().getDrawable(R.drawable.xs_bb));
            tvClear.setTextColor(getResources().getColor(R.color.white));
        }
    };


}
