/*
 * Fetches the agreement once in onCreate and renders the HTML for the current locale into one
 * TextView; failures show as a toast.
 */
package nl.dalranor.app.mall.view.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.model.bean.AdvanceTimeBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.request.ShopCountRequest;

/**
 * Shows the tobacco and alcohol terms served by the backend (agreement type 2, the terms the cart's
 * age check refers to): the Chinese text for the CN locale
 * country, the English one otherwise.
 */
public class AgreementActivity extends BaseActivity {

    private TextView mInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        mInfo = findViewById(R.id.info);
        new DefaultNavigationBar.Builder(this)
                .setTitle(getString(R.string.yjxysm))
                .builder();
        // The request starts when the activity is created and is not retried, so a failed fetch
        // leaves mInfo as the layout set it.
        new ShopCountRequest().getAgree("2")
                .compose(this.<HttpResult<AdvanceTimeBean>>setToLifecycle())
                .subscribe(new BaseSubscriber<AdvanceTimeBean>() {
                    @Override
                    public void onSucceed(AdvanceTimeBean bean) {
                        // Only the country is compared, so zh_TW shows the English text while
                        // en_CN shows the Chinese one.
                        if (getResources().getConfiguration().locale.getCountry().equals("CN")) {
                            // Html.fromHtml turns the backend's HTML into styled text, so tags
                            // such as <b> or <br> render instead of showing as text.
                            mInfo.setText(Html.fromHtml(bean.getCnContent()));
                        } else {
                            mInfo.setText(Html.fromHtml(bean.getEnContent()));
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        // The failure text is shown as a toast and the screen stays open.
                        toast(msg);
                    }
                });
    }
}
