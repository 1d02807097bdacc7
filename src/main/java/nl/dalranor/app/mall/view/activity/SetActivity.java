/*
 * Settings screen for profile, password, language, country, cache and logout. onCreate registers
 * with RxBus, creates the SetPresenter and binds the rows. It then asks for external-storage
 * permission with request code 3; only a granted callback reads the cache size and attaches the
 * clear-cache click. Language and country choices are saved through PreferencesUtils and announced
 * on RxBus under "changLanguage", "countrySelect" and "cartSum". Logout goes through the
 * presenter, which answers in logOutState.
 */
package nl.dalranor.app.mall.view.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;

import nl.dalranor.app.mall.MyApplication;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.contract.acitivity.SetContract;
import nl.dalranor.app.mall.presenter.activity.SetPresenter;
import nl.dalranor.app.mall.utils.DataCleanManager;
import nl.dalranor.app.mall.utils.PreferencesUtils;
import nl.dalranor.app.mall.utils.RxBus;
import nl.dalranor.app.mall.view.dialog.CountrySelectDialog;

/**
 * 设置页面
 */
public class SetActivity extends MPermissionsActivity implements SetContract.View, View.OnClickListener {
    public SetPresenter presenter;
    private RelativeLayout rlPassword;
    protected RelativeLayout rlInfo;
    protected ImageView ivEn;
    protected RelativeLayout rlEn;
    protected ImageView ivCn;
    protected RelativeLayout rlCn;
    protected RelativeLayout rlAbout;
    protected TextView tvCaceh;
    protected RelativeLayout rlCaceh;
    protected LinearLayout llQuit;
    private RelativeLayout rlCountry;
    private TextView tvCountry;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_set);
        // Paired with the unregister call in onDestroy.
        RxBus.get().register(this);
        presenter = new SetPresenter(this);
        initTitle();
        initView();
        initCash();
        // The initial check mark follows the device locale's country, not the saved Language
        // preference: a country of CN marks Chinese, and anything else marks English.
        if (getResources().getConfiguration().locale.getCountry().equals("CN")) {
            ivEn.setVisibility(View.GONE);
            ivCn.setVisibility(View.VISIBLE);
        } else {
            ivEn.setVisibility(View.VISIBLE);
            ivCn.setVisibility(View.GONE);
        }
    }

    private void initCash() {
        // Request code 3 is the value permissionSuccess tests before it reads the cache size.
        requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
    }

    /**
     * 初始化标题
     */
    protected void initTitle() {
        new DefaultNavigationBar.Builder(this)
                .setTitle(getResString(R.string.sz))
                .builder();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_info) {
            //修改个人信息
            if (MyApplication.getInstance().getInToken()) {
                startActivity(UserInfoActivity.class);
            } else {
                toast("请先登录");
            }

        } else if (v.getId() == R.id.rl_en) {
            ivEn.setVisibility(View.VISIBLE);
            ivCn.setVisibility(View.GONE);
            // Language 2 is stored for English and 1 for Chinese; reStart then closes this screen
            // and broadcasts the change.
            PreferencesUtils.putInt(this, "Language", 2);
            reStart();
        } else if (v.getId() == R.id.rl_cn) {
            ivEn.setVisibility(View.GONE);
            ivCn.setVisibility(View.VISIBLE);
            PreferencesUtils.putInt(this, "Language", 1);
            reStart();
        } else if (v.getId() == R.id.rl_about) {
            //关于我们
            startActivity(AboutWeActivity.class);

        } else if (v.getId() == R.id.ll_quit) {
            shopDialog();

        } else if (v.getId() == R.id.rl_password) {
            //忘记密码
            startActivity(FindPasswordActivity.class);

        } else if (v.getId() == R.id.rl_country) {
            showCountry();
        }
    }

    private void showCountry() {
        // The list is filled after show, and the listener is attached last; the dialog reports the
        // index of the tapped row.
        CountrySelectDialog dialog = new CountrySelectDialog(this);
        dialog.show();
        dialog.setList();
        dialog.getCountryListener(new CountrySelectDialog.CountryListener() {
            @Override
            public void selectCountry(int postion) {
                // Indexes 0 to 4 each map to one label and one stored countryLocation string, the
                // same pairs initView uses to restore the label. An index outside 0-4 changes
                // nothing, but both events below are still posted.
                if (postion == 0) {
                    tvCountry.setText(getString(R.string.nl));
                    PreferencesUtils.putString(SetActivity.this, "countryLocation", "0031");
                } else if (postion == 1) {
                    tvCountry.setText(getString(R.string.be));
                    PreferencesUtils.putString(SetActivity.this, "countryLocation", "0032");
                } else if (postion == 2) {
                    tvCountry.setText(getString(R.string.de));
                    PreferencesUtils.putString(SetActivity.this, "countryLocation", "0049");
                } else if (postion == 3) {
                    tvCountry.setText(getString(R.string.france));
                    PreferencesUtils.putString(SetActivity.this, "countryLocation", "0033");
                } else if (postion == 4) {
                    tvCountry.setText(getString(R.string.lsb));
                    PreferencesUtils.putString(SetActivity.this, "countryLocation", "00352");
                }
                RxBus.get().post("countrySelect", "");
                RxBus.get().post("cartSum", "");
            }
        });
    }

    /**
     * 弹出提示，确认是否退出登录
     */
    private void shopDialog() {
        // Only the positive button acts; the negative listener is empty, so cancelling just closes
        // the dialog.
        new AlertDialog.Builder(this)
                .setIcon(R.mipmap.logo)
                .setMessage(getString(R.string.qdtc))
                .setPositiveButton(getString(R.string.qd), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        initQuit();
                    }
                })
                .setNegativeButton(getString(R.string.quxiao), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                    }
                })
                .create()
                .show();
    }

    public void reStart() {
        // finish runs before the post, so this screen is already closing when subscribers handle
        // changLanguage.
        finish();
        RxBus.get().post("changLanguage", "");
    }

    private void initQuit() {
        // Without a token the confirmation does nothing: no progress is shown and no request is
        // sent.
        if (MyApplication.getInstance().getInToken()) {
            showHomeProgress();
            presenter.logOut();
        }
    }

    @Override
    public void toActivity() {

    }

    private void initView() {
        rlCountry = (RelativeLayout) findViewById(R.id.rl_country);
        tvCountry = (TextView) findViewById(R.id.tv_country);
        rlCountry.setOnClickListener(this);
        rlPassword = (RelativeLayout) findViewById(R.id.rl_password);
        rlInfo = (RelativeLayout) findViewById(R.id.rl_info);
        rlInfo.setOnClickListener(this);
        ivEn = (ImageView) findViewById(R.id.iv_en);
        rlEn = (RelativeLayout) findViewById(R.id.rl_en);
        rlEn.setOnClickListener(this);
        ivCn = (ImageView) findViewById(R.id.iv_cn);
        rlCn = (RelativeLayout) findViewById(R.id.rl_cn);
        rlCn.setOnClickListener(this);
        rlAbout = (RelativeLayout) findViewById(R.id.rl_about);
        rlAbout.setOnClickListener(this);
        tvCaceh = (TextView) findViewById(R.id.tv_caceh);
        rlCaceh = (RelativeLayout) findViewById(R.id.rl_caceh);
        llQuit = (LinearLayout) findViewById(R.id.ll_quit);
        llQuit.setOnClickListener(this);
        rlPassword.setOnClickListener(this);
        // Defaults to the first option's code when nothing is saved, so a fresh install shows that
        // label. A stored value that matches none of the five codes leaves the text view
        // unchanged.
        String country = PreferencesUtils.getString(this, "countryLocation", "0031");
        if (country.equals("0031")) {
            tvCountry.setText(getString(R.string.nl));
        } else if (country.equals("0032")) {
            tvCountry.setText(getString(R.string.be));
        } else if (country.equals("0049")) {
            tvCountry.setText(getString(R.string.de));
        } else if (country.equals("0033")) {
            tvCountry.setText(getString(R.string.france));
        } else if (country.equals("00352")) {
            tvCountry.setText(getString(R.string.lsb));
        }

    }

    @Override
    public void permissionSuccess(int code) {
        // Only request code 3 reads the cache size; any exception from it is caught and reported
        // with a toast.
        if (code == 3) {
            try {
                getCash();
            } catch (Exception e) {
                toast("获取缓存大小失败");
                e.printStackTrace();
            }

        }
        // The clear-cache click is attached for any granted code, but not when permission is
        // refused, because permissionFail only shows a toast.
        if (rlCaceh != null) {
            rlCaceh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearCash();
                    toast("清空缓存成功");
                    // After clearing, the label is set to a fixed text instead of measuring the
                    // cache again.
                    tvCaceh.setText("0.01m");
                }
            });
        }
    }

    private void getCash() {
        try {
            // The cache size comes back as text and is parsed to a double; non-numeric text
            // throws, the exception is caught below, and the label stays unchanged.
            double num = Double.parseDouble(DataCleanManager.getTotalCacheSize(this));
            BigDecimal decimal = new BigDecimal(num);
            // Rounds to two decimals half-up, so 3.14159 becomes 3.14 before "m" is appended.
            double b = decimal.setScale(2, RoundingMode.HALF_UP).doubleValue();
            tvCaceh.setText(b + "m");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearCash() {
        DataCleanManager.clearAllCache(this);
    }

    @Override
    public void permissionFail(int code) {
        toast("获取权限失败");
    }

    @Override
    public void logOutState(boolean isLogOutState) {
        // On success the stored token is set to an empty string before the screen closes; on false
        // nothing happens here.
        if (isLogOutState) {
            MyApplication.getInstance().setToken("");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        RxBus.get().unregister(this);
    }
}
