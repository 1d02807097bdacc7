/*
 * Shows a web page taken from the "url" intent extra in a WebView built in code, and watches for
 * payment return addresses. A navigation to a URL with scheme "android" and one of two payment
 * hosts opens OrderPreviewActivity, carrying the transaction or order number from the query
 * string. This check runs in onPageStarted on every version, and also in shouldOverrideUrlLoading
 * from Lollipop on, where a match also stops the WebView from loading that address. Progress from
 * the chrome client drives the activity's progress indicator.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;

import nl.dalranor.app.mall.base.BaseActivity;

public class WebActivity extends BaseActivity {
    private static final String TAG = "WebActivity";

    /**
     * Intent extra key that callers use to pass the page address.
     */
    public static final String URL = "url";
    private WebView mWebView;
    private String mUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The WebView created here is the whole content view, so no layout resource is used.
        mWebView = new WebView(this);
        setContentView(mWebView);
        new DefaultNavigationBar.Builder(this)
                .setTitle("MyEUShop")
                .builder();
        mUrl = getIntent().getStringExtra(URL);
        WebSettings webSettings = mWebView.getSettings();
        // Replaces the default user agent with a fixed mobile browser string, so the server sees
        // the same agent on every device.
        String ua = "Mozilla/5.0 (Linux; U; Android 7.0; zh-CN; SM-C7000 Build/NRD90M) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/40.0.2214.89 UCBrowser/11.8.0.960 Mobile Safari/537.36";
        webSettings.setUserAgentString(ua);

        webSettings.setJavaScriptEnabled(true);

        mWebView.setWebChromeClient(new WebChromeClient());

        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);

        // Page content can't read local files, either directly or from file URLs.
        webSetting.setAllowFileAccess(false);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        //support zoom
        webSetting.setSupportZoom(true);
        // Pinch zoom works without showing the on-screen zoom buttons.
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);
        webSetting.setUseWideViewPort(true);

        webSetting.setSupportMultipleWindows(true);

        webSetting.setLoadWithOverviewMode(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);

        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);//缓存模式
        // This client replaces the plain WebChromeClient set above, because a WebView holds one
        // chrome client. Progress at or below 10 shows the indicator and exactly 100 hides it, so
        // 5 shows it, 60 leaves it as it is and 100 hides it.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {//加载完毕
                    hideProgress();
                }
                if (newProgress <= 10) {//加载开始
                    showProgress();
                }
            }


        });

        mWebView.loadUrl(mUrl);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.i(TAG, "onPageStarted: "+url);
                // 支付结果回调地址，成功时带 trxid,ec
                Uri parse = Uri.parse(url);
                // Only "android" scheme addresses are acted on. The ideal host forwards trxid and
                // ec with type "type_ideal", and the alipay host forwards order_sn; the page load
                // itself goes on here.
                if (parse.getScheme().equals("android")) {
                    if (parse.getHost().equals("nl.dalranor.app.mall.ideal")) {
                        Intent intent = new Intent(WebActivity.this, OrderPreviewActivity.class);
                        String trxid = parse.getQueryParameter("trxid");
                        String ec = parse.getQueryParameter("ec");
                        intent.putExtra("type", "type_ideal");
                        intent.putExtra("params_transactionid", trxid);
                        intent.putExtra("params_ec", ec);
                        startActivity(intent);
                    } else if (parse.getHost().equals("nl.dalranor.app.mall.alipay")) {
                        String ordersn = parse.getQueryParameter("order_sn");
                        Intent intent = new Intent(WebActivity.this, OrderPreviewActivity.class);
                        //支付成功的订单号
                        intent.putExtra("params_ordersn", ordersn);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.i("haha", "shouldOverrideUrlLoading: " + view.getUrl());

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Uri parse = request.getUrl();
                    if (parse.getScheme().equals("android")) {
                        if (parse.getHost().equals("nl.dalranor.app.mall.ideal")) {
                            Intent intent = new Intent(WebActivity.this, OrderPreviewActivity.class);
                            String trxid = parse.getQueryParameter("trxid");
                            String ec = parse.getQueryParameter("ec");
                            intent.putExtra("type", "type_ideal");
                            intent.putExtra("params_transactionid", trxid);
                            intent.putExtra("params_ec", ec);
                            startActivity(intent);
                            // Returning true keeps the WebView from loading the intercepted
                            // address, since OrderPreviewActivity has taken over.
                            return true;
                        } else if (parse.getHost().equals("nl.dalranor.app.mall.alipay")) {
                            String ordersn = parse.getQueryParameter("order_sn");
                            Intent intent = new Intent(WebActivity.this, OrderPreviewActivity.class);
                            //支付成功的订单号
                            intent.putExtra("params_ordersn", ordersn);
                            startActivity(intent);
                            return true;
                        }
                    }
                    // Other URLs return the default, so the WebView loads them normally.
                    return super.shouldOverrideUrlLoading(view, request);
                } else {
                    // Before Lollipop the address isn't inspected here, so payment returns are
                    // caught only in onPageStarted.
                    return super.shouldOverrideUrlLoading(view, request);
                }
            }
        });
    }

    public void openUrl(final String url) {
        // Shows the given url as a toast; runOnUiThread lets callers on other threads use it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toast(url);
            }
        });
    }
}
