/*
 * Home screen fragment that asks HomePresenter for the shop list, the index images, new goods,
 * recommendations and paged hot goods, then fills a banner, ad and discount image tiles, a
 * new-goods strip and two product grids from the view callbacks. A country code kept in
 * preferences under "countryLocation" decides the flag and label. It can be changed from a picker
 * dialog, or from a prompt raised after an IP lookup while the user has not yet chosen. Every
 * change goes through ininCon, which marks "userSelect", refreshes the cart, reloads everything
 * and posts an RxBus event. The morePage counter links initData, onLoadMore and setMoreHot: page 1
 * rebuilds the hot-goods adapter and later pages append to it. lazyLoad loads once and loads again
 * only when the stored country differs from the last one shown.
 */
package nl.dalranor.app.mall.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.qbw.customview.RefreshLoadMoreLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import nl.dalranor.app.mall.MyApplication;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseLazyFragment;
import nl.dalranor.app.mall.base.PublicData;
import nl.dalranor.app.mall.bean.GoodDataBean;
import nl.dalranor.app.mall.bean.IpBean;
import nl.dalranor.app.mall.bean.ShopItemBean;
import nl.dalranor.app.mall.contract.fragment.HomeFragmentContract;
import nl.dalranor.app.mall.model.bean.AppUpdateBean;
import nl.dalranor.app.mall.model.fastBean.ADBean;
import nl.dalranor.app.mall.model.fastBean.HotBean;
import nl.dalranor.app.mall.model.fastBean.ImageBean;
import nl.dalranor.app.mall.model.fastBean.IndexBean;
import nl.dalranor.app.mall.model.fastBean.ProductBeanX;
import nl.dalranor.app.mall.model.fastBean.RecommendBean;
import nl.dalranor.app.mall.model.fastBean.ShopItem;
import nl.dalranor.app.mall.model.fastBean.UrlBean;
import nl.dalranor.app.mall.model.request.GoodOrderRequest;
import nl.dalranor.app.mall.presenter.fragment.HomePresenter;
import nl.dalranor.app.mall.utils.PreferencesUtils;
import nl.dalranor.app.mall.utils.RxBus;
import nl.dalranor.app.mall.view.activity.ClassProductActivity;
import nl.dalranor.app.mall.view.activity.FlashActivity;
import nl.dalranor.app.mall.view.activity.LoginActivity;
import nl.dalranor.app.mall.view.activity.MainActivity;
import nl.dalranor.app.mall.view.activity.NewPingActivity;
import nl.dalranor.app.mall.view.activity.ProductActivity;
import nl.dalranor.app.mall.view.activity.SaleActivity;
import nl.dalranor.app.mall.view.activity.SecKillActivity;
import nl.dalranor.app.mall.view.activity.ShopIndexActivity;
import nl.dalranor.app.mall.view.activity.SoActivity;
import nl.dalranor.app.mall.view.adapter.Blanerr;
import nl.dalranor.app.mall.view.adapter.HotAdapter;
import nl.dalranor.app.mall.view.adapter.adapterInterface.TjAdapter;
import nl.dalranor.app.mall.view.dialog.AddDialog3;
import nl.dalranor.app.mall.view.dialog.AddDialog4;
import nl.dalranor.app.mall.view.dialog.CountrySelectDialog;
import nl.dalranor.app.mall.view.dialog.LocationSelectDialog;
import nl.dalranor.app.mall.view.view.RecyclerBanner;

import okhttp3.ResponseBody;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import pullRecyclerView.PullListener;

/**
 * 首页
 */
public class HomeFragment extends BaseLazyFragment implements HomeFragmentContract.View, PullListener, RefreshLoadMoreLayout.CallBack {

    /**
     * Created in onCreate with this fragment as its view; initData, onLoadMore and the add-to-cart
     * dialogs all send their requests through it.
     */
    public HomePresenter presenter;
    /**
     * Locale country read by initLangue; the language button's click handler compares it with "CN"
     * to decide which Language value to store.
     */
    private String able;
    private static final String TAG = "HomeFragment";
    /**
     * Replaced by initHot whenever page 1 arrives; for later pages setMoreHot only notifies it of
     * the rows appended to arr.
     */
    private HotAdapter adapter;

    // 请求分页
    private int morePage = 1;
    // 更多商品热卖
    private List<HotBean> arr = new ArrayList<>();

    /**
     * Required by the view contract and does nothing here; index images arrive through
     * setIndexImage instead.
     */
    @Override
    public void initIndex(IndexBean bean) {

    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id that initView looks up, or findViewById returns null
        // and the later setup calls throw.
        return R.layout.fragment_home;
    }

    /**
     * Container rebuilt by initPing with one inflated item per new-goods entry; hidden when that
     * list is empty.
     */
    private LinearLayout cuAdd;
    /**
     * rxsp holds the paged hot goods and wntj the recommendations; initView gives both a
     * two-column grid.
     */
    private RecyclerView rxsp, wntj;
    /**
     * xinping shows the first entry of the image bean's ad list and rexiao the second; initXr
     * hides either one when it has no image.
     */
    private ImageView rexiao, xinping;
    private RefreshLoadMoreLayout sr;
    private Blanerr blanerr;
    private RelativeLayout so;
    /**
     * background and tittle show the background and discount images from initTehui and are hidden
     * together; a click on background opens NewPingActivity.
     */
    private ImageView background;
    private ImageView tittle;
    /**
     * Language toggle; initLangue picks its icon and its click handler.
     */
    private ImageView language;
    /**
     * Flag, label and clickable area for the current country; initCountry, toastLocationSelect and
     * initLocation all write the flag and label.
     */
    private ImageView ivCountry;
    private TextView tvCountry;
    private RelativeLayout location;

    /**
     * Called from lazyLoad, onRefresh and ininCon. It issues five presenter requests, then redraws
     * the country display and may start the IP lookup.
     */
    protected void initData() {
        // setMoreHot compares morePage with 1 to choose between rebuilding and appending. Without
        // this reset, a reload after paging would append page 1 to the old list.
        morePage = 1;

        presenter.getShopList();
        presenter.getIndexImage();
        presenter.getNewPing();
        presenter.getRecommend();
        presenter.getGoodesData(morePage);
        initCountry();
        initloCa();
    }

    /**
     * Country code read by the last initCountry; lazyLoad compares it with the stored value to
     * detect a change and reload.
     */
    private String cun;

    /**
     * Maps the stored code to a label and flag, for example "0049" to R.string.de with de_rount.
     * Any code not listed shows the same display as "0031".
     */
    private void initCountry() {
        // "0031" is the default when nothing is stored, so a fresh install shows the R.string.nl
        // label.
        cun = PreferencesUtils.getString(context, "countryLocation", "0031");
        if (cun.equals("0031")) {
            tvCountry.setText(getString(R.string.nl));
            ivCountry.setImageDrawable(getResources().getDrawable(R.drawable.nl_rount));
        } else if (cun.equals("0032")) {
            tvCountry.setText(getString(R.string.be));
            ivCountry.setImageDrawable(getResources().getDrawable(R.drawable.be_rount));
        } else if (cun.equals("0049")) {
            tvCountry.setText(getString(R.string.de));
            ivCountry.setImageDrawable(getResources().getDrawable(R.drawable.de_rount));
        } else if (cun.equals("0033")) {
            ivCountry.setImageDrawable(getResources().getDrawable(R.mipmap.fa));
            tvCountry.setText(getString(R.string.france_b));
        } else if (cun.equals("00352")) {
            ivCountry.setImageDrawable(getResources().getDrawable(R.mipmap.lu));
            tvCountry.setText(getString(R.string.lsb_B));
        } else {
            ivCountry.setImageDrawable(getResources().getDrawable(R.drawable.nl_rount));
            tvCountry.setText(getString(R.string.nl));
        }
    }

    //locetion中会存储一个boolean值，判断用户是否选择了国家
    public void initloCa() {
        // Once userSelect is true, the IP lookup is never made. A manual pick, an accepted prompt
        // and a declined prompt all set it.
        boolean userSelect = PreferencesUtils.getBoolean(context, "userSelect", false);
        if (userSelect)
            return;

        // Errors and completion are ignored, so a failed lookup leaves the current country
        // unchanged and raises no prompt.
        new GoodOrderRequest().getIp().compose(setToLifecycle()).subscribe(new Subscriber<IpBean>() {
            @Override
            public void onSubscribe(Subscription s) {
                // Reactive Streams delivers nothing until demand is signalled, so unbounded demand
                // is requested to let the IpBean reach onNext.
                s.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(IpBean ipBean) {
                // A null result is dropped and no prompt is shown.
                if (ipBean == null) return;
                getLocationCon(ipBean);
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    // 根据IP所在国家，提示用户切换到对应国家
    private void getLocationCon(IpBean ipBean) {
        // The branches are tested in the order NL, BE, DE, FR, LU, and the first match wins; a
        // prompt appears only if the saved code differs. Example: code "BE" with saved "0031"
        // prompts with R.string.be and "0032", while saved "0032" shows nothing. Other countries
        // never prompt.
        String countryCode = ipBean.getCountryCode();
        String country = ipBean.getCountry();
        // Same default as initCountry, so a user who has saved nothing counts as "0031" and is not
        // prompted when the IP resolves to "NL".
        String savedCode = PreferencesUtils.getString(context, "countryLocation", "0031");
        Log.i(TAG, "getLocationCon: " + countryCode + "===" + savedCode);
        // A null or empty country code ends here before any comparison.
        if (countryCode == null || countryCode.length() <= 0) return;

        // contains matches substrings, so any country code holding "NL", or a country name holding
        // "etherland", picks this branch.
        if (countryCode.contains("NL") || country.contains("etherland")) {
            if (!savedCode.equals("0031")) {
                toastLocationSelect(R.string.hl, "0031");
            }
        } else if (countryCode.contains("BE") || country.contains("elgium")) {
            if (!savedCode.equals("0032")) {
                toastLocationSelect(R.string.be, "0032");
            }
        } else if (countryCode.contains("DE") || countryCode.contains("ermany")) {
            if (!savedCode.equals("0049")) {
                toastLocationSelect(R.string.de, "0049");
            }
        } else if (countryCode.contains("FR") || countryCode.contains("rance")) {
            if (!savedCode.equals("0033")) {
                toastLocationSelect(R.string.france, "0033");
            }
        } else if (countryCode.contains("LU") && !savedCode.equals("00352")) {
            toastLocationSelect(R.string.lsb, "00352");
        }
    }

    /**
     * Shows the prompt with the country name. The dialog reports null when the user declines, and
     * a non-null object when the code is accepted. ininCon then runs initData, whose initCountry
     * rewrites the flag and label from the stored code. What stays on screen is therefore
     * initCountry's mapping, for example france_b instead of france for "0033".
     */
    private void toastLocationSelect(int stringId, final String code) {
        LocationSelectDialog dialog = new LocationSelectDialog(context);
        dialog.show();
        dialog.setInfo(getString(stringId));
        dialog.getPublicData(new PublicData() {
            @Override
            public void getData(Object o) {
                // 用户拒绝切换，也记为已选择
                if (o == null) {
                    // Recording a refusal as a choice makes initloCa return early from now on, so
                    // the same prompt does not come back on each reload.
                    PreferencesUtils.putBoolean(context, "userSelect", true);
                    return;
                }
                if (code.equals("0031")) {
                    tvCountry.setText(getString(R.string.nl));
                    ivCountry.setImageDrawable(getResources().getDrawable(R.drawable.nl_rount));
                    // Stored before ininCon so that the reload it triggers, and any RxBus
                    // subscriber, already sees the new code.
                    PreferencesUtils.putString(context, "countryLocation", "0031");
                    ininCon();
                } else if (code.equals("0032")) {
                    tvCountry.setText(getString(R.string.be));
                    ivCountry.setImageDrawable(getResources().getDrawable(R.drawable.be_rount));
                    PreferencesUtils.putString(context, "countryLocation", "0032");
                    ininCon();
                } else if (code.equals("0049")) {
                    tvCountry.setText(getString(R.string.de));
                    ivCountry.setImageDrawable(getResources().getDrawable(R.drawable.de_rount));
                    PreferencesUtils.putString(context, "countryLocation", "0049");
                    ininCon();
                } else if (code.equals("0033")) {
                    tvCountry.setText(getString(R.string.france));
                    ivCountry.setImageDrawable(getResources().getDrawable(R.mipmap.fa));
                    PreferencesUtils.putString(context, "countryLocation", "0033");
                    ininCon();
                } else if (code.equals("0044")) {
                    tvCountry.setText(getString(R.string.uk));
                    ivCountry.setImageDrawable(getResources().getDrawable(R.mipmap.uk));
                    PreferencesUtils.putString(context, "countryLocation", "0044");
                    ininCon();
                } else if (code.equals("00352")) {
                    tvCountry.setText(getString(R.string.lsb));
                    ivCountry.setImageDrawable(getResources().getDrawable(R.mipmap.lu));
                    PreferencesUtils.putString(context, "countryLocation", "00352");
                    ininCon();
                }
            }
        });
    }

    /**
     * True when either the GPS or the network location provider is enabled; act must be non-null
     * since its system service is fetched directly.
     */
    public static boolean isLocationEnable(Activity act) {
        LocationManager locationManager = (LocationManager) act.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gpsProvider || networkProvider) {
            return true;
        }
        return false;
    }

    @Override
    protected void initView(View view) {
        ivCountry = (ImageView) view.findViewById(R.id.iv_country);
        tvCountry = (TextView) view.findViewById(R.id.country);
        location = (RelativeLayout) view.findViewById(R.id.location);
        language = (ImageView) view.findViewById(R.id.language);
        sr = (RefreshLoadMoreLayout) view.findViewById(R.id.sr);
        so = (RelativeLayout) view.findViewById(R.id.so);
        head = (RelativeLayout) view.findViewById(R.id.head);
        rxsp = (RecyclerView) view.findViewById(R.id.rxsp);
        wntj = (RecyclerView) view.findViewById(R.id.wntj);
        rexiao = (ImageView) view.findViewById(R.id.rexiao);
        xinping = (ImageView) view.findViewById(R.id.xinping);
        cuAdd = (LinearLayout) view.findViewById(R.id.add_cu);
        bannerView = (RecyclerBanner) view.findViewById(R.id.bv_lunbo);
        background = (ImageView) view.findViewById(R.id.background);
        tittle = (ImageView) view.findViewById(R.id.tittle);
        // Both grids use two columns, and nested scrolling is turned off on each of them.
        wntj.setLayoutManager(new GridLayoutManager(context, 2));
        wntj.setNestedScrollingEnabled(false);
        rxsp.setLayoutManager(new GridLayoutManager(context, 2));
        rxsp.setNestedScrollingEnabled(false);
        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewPingActivity.class);
                startActivity(intent);
            }
        });
        so.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SoActivity.class);
                startActivity(intent);
            }
        });
        // This fragment is the CallBack, so its onRefresh and onLoadMore methods receive the
        // layout's pull-to-refresh and load-more events.
        sr.init(new RefreshLoadMoreLayout.Config(this));
        initLangue();
        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initLocation();
            }
        });
    }

    /**
     * Picker positions 0 to 4 map in order to "0031", "0032", "0049", "0033" and "00352"; any
     * other position stores "0031". Example: position 3 shows the fa flag with france_b and stores
     * "0033". Each branch ends in ininCon.
     */
    private void initLocation() {
        CountrySelectDialog dialog = new CountrySelectDialog(context);
        dialog.show();
        dialog.setList();
        dialog.getCountryListener(new CountrySelectDialog.CountryListener() {
            @Override
            public void selectCountry(int position) {
                if (position == 0) {
                    tvCountry.setText(getString(R.string.nl));
                    ivCountry.setImageDrawable(getResources().getDrawable(R.drawable.nl_rount));
                    PreferencesUtils.putString(context, "countryLocation", "0031");
                    ininCon();

                } else if (position == 1) {
                    tvCountry.setText(getString(R.string.be));
                    ivCountry.setImageDrawable(getResources().getDrawable(R.drawable.be_rount));
                    PreferencesUtils.putString(context, "countryLocation", "0032");
                    ininCon();

                } else if (position == 2) {
                    tvCountry.setText(getString(R.string.de));
                    ivCountry.setImageDrawable(getResources().getDrawable(R.drawable.de_rount));
                    PreferencesUtils.putString(context, "countryLocation", "0049");
                    ininCon();
                } else if (position == 3) {
                    ivCountry.setImageDrawable(getResources().getDrawable(R.mipmap.fa));
                    tvCountry.setText(getString(R.string.france_b));
                    PreferencesUtils.putString(context, "countryLocation", "0033");
                    ininCon();

                } else if (position == 4) {
                    ivCountry.setImageDrawable(getResources().getDrawable(R.mipmap.lu));
                    tvCountry.setText(getString(R.string.lsb_B));
                    PreferencesUtils.putString(context, "countryLocation", "00352");
                    ininCon();

                } else {
                    ivCountry.setImageDrawable(getResources().getDrawable(R.drawable.nl_rount));
                    tvCountry.setText(getString(R.string.nl));
                    PreferencesUtils.putString(context, "countryLocation", "0031");
                    ininCon();

                }
            }
        });
    }


    /**
     * userSelect is set before initData runs, so the initloCa call inside initData returns at once
     * and no IP prompt follows a choice the user just made.
     */
    private void ininCon() {
        PreferencesUtils.putBoolean(context, "userSelect", true);
        //已登录，且宿主为MainActivity时刷新购物车显示
        if (MyApplication.getInstance().getInToken() && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).initShowCart();
        }
        // Reloads every section for the new country; initData also resets morePage to 1, so the
        // hot-goods list is rebuilt rather than appended.
        initData();
        // Posts the "countrySelect" tag with an empty payload for RxBus subscribers outside this
        // fragment.
        RxBus.get().post("countrySelect", "");
    }

    /**
     * Shows the icon of the other language: a CN locale gets the en icon and any other locale gets
     * the cn icon. A click stores Language 2 when the locale country is CN and 1 otherwise.
     */
    private void initLangue() {
        able = getResources().getConfiguration().locale.getCountry();
        if (able.equals("CN")) {
            language.setImageDrawable(getResources().getDrawable(R.drawable.en));
        } else {
            language.setImageDrawable(getResources().getDrawable(R.drawable.cn));
        }
        language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (able.equals("CN")) {
                    PreferencesUtils.putInt(context, "Language", 2);
                } else {
                    PreferencesUtils.putInt(context, "Language", 1);
                }
                // Rebuilds the host activity and this fragment; getActivity must not be null when
                // the click arrives.
                getActivity().recreate();
            }
        });
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the start work from a non-activity context; the process is then
     * killed, so FlashActivity starts in a fresh process.
     */
    private void reStart() {
        Intent intent = new Intent(context, FlashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }


    @Override
    public void update(AppUpdateBean bean) {

    }

    @Override
    protected void initYuData() {

    }

    @Override
    public void expressApk(ResponseBody body) {

    }

    /**
     * presenter and handler exist from here, before lazyLoad or initData can use them. A failing
     * RxBus registration is swallowed and the fragment keeps working without it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new HomePresenter(this);
        handler = new Handler();
        try {
            RxBus.get().register(this);
        } catch (Exception e) {

        }
    }

    /**
     * Reloads when cun is set and differs from the stored code, for example cun "0031" and stored
     * "0049". Otherwise it loads only the first time, guarded by isLoading. cun is still null
     * before the first initData, so that case goes through the isLoading check.
     */
    @Override
    protected void lazyLoad() {
        setBarColor(R.color.white, true);

        String temcun = PreferencesUtils.getString(context, "countryLocation", "0031");

        if (cun != null && !cun.equals(temcun)) {
            initData();
            // initData's initCountry has already read the same stored code into cun, so this
            // assignment keeps it equal to temcun.
            cun = temcun;
            isLoading = true;
            return;
        }
        if (!isLoading) {
            initData();
            isLoading = true;
        }
    }

    /**
     * One ImageBean feeds three sections: the carousel, the background and discount pair, and the
     * two ad tiles.
     */
    @Override
    public void setIndexImage(ImageBean imageBean) {
        initLunBo(imageBean);
        initTehui(imageBean);
        initXr(imageBean);
    }

    private RelativeLayout head;
    // 轮播图的列表
    private List<ADBean> lus;

    @Override
    public void setRecommend(List<RecommendBean> bean) {
        initWntj(bean);
    }

    @Override
    public void setIndexDiscount(List<ProductBeanX> bean) {

    }

    private Handler handler;

    @Override
    public void setNewGoodsData(List<GoodDataBean> bean) {
        initPing(bean);
    }

    /**
     * Refills arr and builds a fresh adapter over it. setMoreHot later appends to arr and notifies
     * this adapter of the added range. Product ids go into the intent as strings. The cart button
     * opens AddDialog3 for a logged-in user and LoginActivity otherwise.
     */
    private void initHot(List<HotBean> list) {
        if (list == null) return;
        arr.clear();
        arr.addAll(list);
        adapter = new HotAdapter(context, arr, R.layout.adapter_home_goods) {
            @Override
            protected void onClickItem(int productId) {
                Intent intent = new Intent(context, ProductActivity.class);
                intent.putExtra("productId", productId + "");
                startActivity(intent);
            }
        };
        rxsp.setAdapter(adapter);
        adapter.gwcClick(new HotAdapter.Gwc() {
            @Override
            public void click(HotBean bean) {
                if (MyApplication.getInstance().getInToken()) {
                    // Kept in a field so addCarSucceed can dismiss it once presenter.addCar
                    // reports success.
                    dialog3 = new AddDialog3(bean, context);
                    dialog3.show();
                    dialog3.initCar(new AddDialog3.Car() {
                        @Override
                        public void addCar(String shopId, String scrId) {
                            presenter.addCar(shopId, scrId);
                        }
                    });
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

    }


    private AddDialog4 dialog4;

    /**
     * Same pattern as initHot for the recommendation grid, with RecommendBean items and
     * AddDialog4. A new adapter is set on every call and nothing is paged.
     */
    private void initWntj(List<RecommendBean> list) {
        TjAdapter ta = new TjAdapter(context, list, R.layout.adapter_wntj_goods) {

            @Override
            protected void onClickItem(int productId) {
                Intent intent = new Intent(context, ProductActivity.class);
                intent.putExtra("productId", productId + "");
                startActivity(intent);
            }

        };
        wntj.setAdapter(ta);
        ta.gwcClick(new TjAdapter.Gwc() {
            @Override
            public void click(RecommendBean bean) {
                if (MyApplication.getInstance().getInToken()) {
                    // Kept in a field so addCarSucceed can dismiss this dialog as well.
                    dialog4 = new AddDialog4(bean, context);
                    dialog4.show();
                    dialog4.initCar(new AddDialog4.Car() {
                        @Override
                        public void addCar(String shopId, String id) {
                            presenter.addCar(shopId, id);
                        }
                    });
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }
            }

        });
    }

    /**
     * Each tile has its own try, so a failure affects only that tile. Example: an empty ad list
     * makes get(0) throw, which hides xinping; the size check then hides rexiao. With one entry,
     * only xinping is shown.
     */
    private void initXr(final ImageBean bean) {
        if (bean == null || bean.getAdList() == null) return;

        // Rounded corners with radius 5 and a 300 by 300 target size, shared by both tiles.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(5)).override(300, 300);
        try {
            if (bean.getAdList().get(0).getImg() != null && bean.getAdList().get(0).getImg().length() > 0) {
                xinping.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(bean.getAdList().get(0).getImg())
                        .apply(options)
                        .into(xinping);
            } else {
                xinping.setVisibility(View.GONE);
            }

            xinping.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener reads the list again when clicked, so it opens whatever entry 0
                    // holds at that moment.
                    rexiaoSet(bean.getAdList().get(0));

                }
            });
        } catch (Exception e) {
            xinping.setVisibility(View.GONE);
        }

        try {
            if (bean.getAdList().size() > 1 && bean.getAdList().get(1).getImg() != null && bean.getAdList().get(1).getImg().length() > 0) {
                rexiao.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(bean.getAdList().get(1).getImg())
                        .apply(options)
                        .into(rexiao);
            } else {
                rexiao.setVisibility(View.GONE);
            }

            rexiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rexiaoSet(bean.getAdList().get(1));

                }
            });
        } catch (Exception e) {
            rexiao.setVisibility(View.GONE);
        }

    }

    /**
     * Reverse-geocodes to at most one result and appends each result's country name. Returns ""
     * when the lookup throws or finds nothing; an IOException is caught separately and leaves list
     * null.
     */
    public String getAddress(double latitude, double longitude) {
        String addressStr = "";
        try {
            List<Address> list = null;
            Geocoder geocoder = new Geocoder(context);
            try {
                list = geocoder.getFromLocation(latitude, longitude, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    Address address = list.get(i);
                    addressStr += address.getCountryName();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i(TAG, "getAddress: " + addressStr);
        return addressStr;
    }

    /**
     * Parses the ad's URL field as JSON into a UrlBean and opens a screen by type. 1 opens a
     * product, 2 a category, 4 a search with the parameter, 3 a shop found in shops, 6
     * SaleActivity when the url is non-empty, and 7 SecKillActivity. A parse failure or an
     * unlisted type does nothing. Since type is one value, at most one branch runs.
     */
    private void rexiaoSet(ADBean bean) {
        UrlBean urlBean = null;
        try {
            urlBean = JSON.parseObject(bean.getUrl(), UrlBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (urlBean == null) return;
        if (urlBean.getType() == 1) {
            Intent intent = new Intent(context, ProductActivity.class);
            intent.putExtra("productId", urlBean.getId() + "");
            context.startActivity(intent);
        }
        if (urlBean.getType() == 2) {
            Intent intent = new Intent(context, ClassProductActivity.class);
            intent.putExtra("type", urlBean.getId() + "");
            intent.putExtra("name", "");
            context.startActivity(intent);
        }
        if (urlBean.getType() == 4) {
            Intent intent = new Intent(context, SoActivity.class);
            intent.putExtra("name", urlBean.getParameter() + "");
            context.startActivity(intent);

        }
        if (urlBean.getType() == 3) {
            // Type 3 needs both the carousel and the shop list loaded; otherwise the click does
            // nothing. A shop id missing from the list also does nothing.
            if (lus == null) return;
            if (shops == null) return;
            int shopId = urlBean.getId();
            for (ShopItemBean bean1 : shops) {
                if (bean1.getShopId() == shopId) {
                    ShopItem item = new ShopItem();
                    item.setShopId(bean1.getShopId());
                    item.setShopLogo(bean1.getShopLogo());
                    item.setCnName(bean1.getCnName());
                    item.setShopIntroduce(bean1.getShopIntroduce());
                    item.setShopBanner(bean1.getShopBanner());

                    // Only the shop id is put into the intent.
                    Intent intent = new Intent(context, ShopIndexActivity.class);
                    intent.putExtra("shopId", item.getShopId());
                    startActivity(intent);
                    break;
                }
            }
        }

        if (urlBean.getType() == 6) {
            if (urlBean.getUrl().length() > 0) {
                Intent intent = new Intent(context, SaleActivity.class);
                intent.putExtra("url", urlBean.getUrl());
                context.startActivity(intent);
            }

        }
        if (urlBean.getType() == 7) {
            Intent intent = new Intent(context, SecKillActivity.class);
            startActivity(intent);
        }
    }

    /**
     * A null or empty list hides the strip and leaves its old children in place. Otherwise each
     * entry reads its first goods item: num 0 shows the sold marker, and the price is "€" followed
     * by specPrice. Every entry needs at least one goods item.
     */
    private void initPing(List<GoodDataBean> list) {
        if (list != null && list.size() > 0) {
            cuAdd.setVisibility(View.VISIBLE);

        } else {
            cuAdd.setVisibility(View.GONE);
            return;
        }
        // Cleared before adding, so a reload from refresh or a country change does not stack a
        // second copy of the items.
        cuAdd.removeAllViews();

        for (final GoodDataBean bean : list) {
            View view = View.inflate(context, R.layout.item_index_cu, null);
            ImageView sold = (ImageView) view.findViewById(R.id.sold);

            if (bean.getGoods().get(0).getNum() == 0) {
                sold.setVisibility(View.VISIBLE);
            } else
                sold.setVisibility(View.GONE);

            // Padding of 10 and left margin of 15 are raw pixel values, so spacing changes with
            // screen density.
            view.setPadding(10, 0, 10, 0);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(15, 0, 0, 0);
            view.setLayoutParams(lp);

            ImageView img = (ImageView) view.findViewById(R.id.img);

            TextView price = (TextView) view.findViewById(R.id.real_price);
            price.setText("€" + bean.getGoods().get(0).getSpecPrice());

            // The photo URL gets "?d=400x400" appended before loading.
            loadImg(bean.getMajorPhoto() + "?d=400x400", img);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProductActivity.class);
                    intent.putExtra("productId", bean.getProductId() + "");
                    context.startActivity(intent);
                }
            });
            cuAdd.addView(view);


        }


    }

    /**
     * Both views are hidden when the bean, its background or its discount is null; otherwise both
     * are shown and loaded.
     */
    private void initTehui(ImageBean bean) {
        if (bean == null || (bean != null && (bean.getBackground() == null) || (bean.getDiscount() == null))) {
            background.setVisibility(View.GONE);
            tittle.setVisibility(View.GONE);

        } else {
            tittle.setVisibility(View.VISIBLE);
            background.setVisibility(View.VISIBLE);

            ADBean background1 = bean.getBackground();

            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(5)).override(300, 300);
            Log.i(TAG, "initTehui: " + background1.getImg());
            Glide.with(context)
                    .load(background1.getImg())
                    .apply(options)
                    .into(background);

            ADBean discount = bean.getDiscount();
            Log.i(TAG, "initTehui: " + discount.getImg());

            loadImg(discount.getImg(), tittle);

        }
    }


    private RecyclerBanner bannerView; // 轮播图管理器


    /**
     * A null bean or an empty carousel hides the banner and returns before lus is assigned, so lus
     * keeps its previous value. Otherwise the banner gets ratio 0.5, playing off, nav type 0 and
     * the colours white and #FF2F2F. A click passes the entry's data string to click.
     */
    private void initLunBo(ImageBean bean) {

        if (bean == null || bean.getCarousel().size() <= 0) {
            bannerView.setVisibility(View.GONE);
            return;
        }
        bannerView.setVisibility(View.VISIBLE);
        lus = bean.getCarousel();
        bannerView.setRatio(0.5f);
        bannerView.setPlaying(false);
        bannerView.setNavType(0);
        bannerView.setNavColor(Color.parseColor("#ffffffff"), Color.parseColor("#FF2F2F"));
        bannerView.setDatas(lus);
        bannerView.setOnPagerClickListener(new RecyclerBanner.OnPagerClickListener() {
            @Override
            public void onClick(RecyclerBanner.BannerEntity entity, String data) {
                click(data);
            }
        });

    }

    private AddDialog3 dialog3;

    /**
     * A success can only follow a dialog opened by a logged-in user, so unlike ininCon the cart
     * refresh here checks only the host. Both dialog fields are dismissed and cleared, since
     * either grid may have opened one.
     */
    @Override
    public void addCarSucceed() {
        toast(getResString(R.string.cgtj));
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).initShowCart();
        }
        if (dialog3 != null) {
            dialog3.dissMiss();
            dialog3 = null;
        }
        if (dialog4 != null) {
            dialog4.dissMiss();
            dialog4 = null;
        }
    }


    /**
     * Returns the default display width in pixels; getActivity must not be null.
     */
    public int getWeight() {
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        return width;
    }

    @Override
    public void toActivity() {
    }

    // 所有的店铺
    private List<ShopItemBean> shops;

    /**
     * Kept for the type 3 shop lookup in click and rexiaoSet.
     */
    @Override
    public void setShopList(List<ShopItemBean> shops2) {
        shops = shops2;
    }

    /**
     * Stops the load-more indicator first, whatever the result. A null list shows the no-more
     * toast, and morePage stays incremented, so the next load-more asks for the following page.
     * Page 1 goes to initHot. Later pages append. Example: arr holds 10 and 10 arrive, so arr
     * becomes 20 and the insert starts at 10 with a count of 10. A failure while notifying is only
     * printed.
     */
    @Override
    public void setMoreHot(List<HotBean> list) {
        sr.stopLoadMore();
        if (list == null) {
            toast(getResString(R.string.mygd));
            return;
        }


        // 第一页重新创建适配器，后续页追加数据
        if (morePage == 1) {
            initHot(list);
        } else {
            arr.addAll(list);
            try {
                adapter.notifyItemRangeInserted(arr.size() - list.size(), list.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Banner click handler, with the same type dispatch as rexiaoSet. It returns when the carousel
     * has not loaded or when the data parses to null.
     */
    public void click(String data) {

        if (lus == null) return;
        UrlBean json = JSON.parseObject(data, UrlBean.class);
        if (json == null) return;
        if (json.getType() == 1) {
            Intent intent = new Intent(context, ProductActivity.class);
            intent.putExtra("productId", json.getId() + "");
            context.startActivity(intent);
        }
        if (json.getType() == 2) {
            Intent intent = new Intent(context, ClassProductActivity.class);
            intent.putExtra("type", json.getId() + "");
            intent.putExtra("name", "");
            context.startActivity(intent);
        }
        if (json.getType() == 4) {
            Intent intent = new Intent(context, SoActivity.class);
            intent.putExtra("name", json.getParameter() + "");
            context.startActivity(intent);

        }
        if (json.getType() == 3) {
            if (lus == null) return;
            if (shops == null) return;
            int shopId = json.getId();
            for (ShopItemBean bean : shops) {
                if (bean.getShopId() == shopId) {
                    ShopItem item = new ShopItem();
                    item.setShopId(bean.getShopId());
                    item.setShopLogo(bean.getShopLogo());
                    item.setCnName(bean.getCnName());
                    item.setShopIntroduce(bean.getShopIntroduce());
                    item.setShopBanner(bean.getShopBanner());

                    Intent intent = new Intent(context, ShopIndexActivity.class);
                    intent.putExtra("shopId", item.getShopId());
                    startActivity(intent);
                    break;
                }
            }
        }

        if (json.getType() == 6) {
            if (json.getUrl().length() > 0) {
                Intent intent = new Intent(context, SaleActivity.class);
                intent.putExtra("url", json.getUrl());
                context.startActivity(intent);
            }

        }
        if (json.getType() == 7) {
            // 秒杀
            Intent intent = new Intent(context, SecKillActivity.class);
            startActivity(intent);
        }


    }

    /**
     * Clears the "homeFragment" preference and reloads. stopRefresh is called right after initData
     * returns, not when the results arrive. Nothing happens while presenter is null.
     */
    @Override
    public void onRefresh() {
        PreferencesUtils.putString(context, "homeFragment", "");
        if (presenter != null) {
            initData();
            sr.stopRefresh(true, false);
            toast(getResString(R.string.refresh_success));
        }
    }

    /**
     * Set after the first lazy load so that later lazyLoad calls skip initData unless the country
     * has changed.
     */
    private boolean isLoading;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Pre-increments the page, so the first load-more requests page 2 and setMoreHot appends
     * instead of rebuilding.
     */
    @Override
    public void onLoadMore() {
        int gxPage = ++morePage;
        presenter.getGoodesData(gxPage);
    }

    /**
     * Removes this fragment from RxBus, mirroring the registration in onCreate; an exception is
     * printed and ignored.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy: ");
        try {
            RxBus.get().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
