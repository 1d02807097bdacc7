/*
 * Shows the registration web page in a WebView under a navigation bar with a fixed title.
 * JavaScript is enabled, and setting a plain WebViewClient keeps link navigation inside this view
 * instead of handing it to an external browser. A wide viewport together with overview mode makes
 * the page open zoomed out to fit the screen width.
 */
package nl.dalranor.app.mall.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;

public class RegisterActivityTwo extends BaseActivity {


    private WebView mWebview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_two);
        initView();
        initTitle();
    }



    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        mWebview=findViewById(R.id.webview);
        WebSettings settings = mWebview.getSettings();
        settings.setJavaScriptEnabled(true);// 支持js
        mWebview.setWebViewClient(new WebViewClient());
        settings.setSupportMultipleWindows(true);
        settings.setUseWideViewPort(true); // 将图片调整到适合webView的大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 支持内容重新布局
        settings.setLoadWithOverviewMode(true);
        mWebview.loadUrl("https://www.mall.example/register");
    }

    protected void initTitle() {
        new DefaultNavigationBar.Builder(RegisterActivityTwo.this)
                .setTitle("注册")
                .builder();
    }

}
