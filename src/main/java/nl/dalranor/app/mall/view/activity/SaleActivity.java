package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;

/**
 * <促销活动网页界面/>
 */
public class SaleActivity extends BaseActivity {

    private static final String TAG = "SaleActivity";
    private WebView webview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale);
        initView();
        setBar(R.color.white, true);
    }

    private void initView() {
        webview = (WebView) findViewById(R.id.webview);
        //获取WebSettings
        WebSettings webSettings = webview.getSettings();
        webSettings.setDomStorageEnabled(true);//启用DOM存储
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        //支持viewport
        webSettings.setUseWideViewPort(true);
        //自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);

        // A missing or empty extra leaves the WebView blank, because nothing is loaded.
        String url = getIntent().getStringExtra("url");
        Log.i(TAG, "initView: " + url);
        if (url != null && url.length() > 0) {
            webview.loadUrl(url);
        }
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i(TAG, "shouldOverrideUrlLoading: " + url);
                try {
                    // The check uses contains, so the scheme matches anywhere in the URL, not only
                    // at its start.
                    if (url.contains("myshop://class")) {
                        if (url.contains("=")) {
                            String value = url.substring((url.indexOf("=") + 1));
                            Intent intent = new Intent(SaleActivity.this, ClassProductActivity.class);
                            intent.putExtra("type", "" + value);
                            intent.putExtra("name", "");
                            startActivity(intent);
                        }
                        // Returning true stops the WebView from loading the custom link. This
                        // holds even when no "=" was found and nothing was opened.
                        return true;
                    } else if (url.contains("myshop://product")) {
                        if (url.contains("=")) {
                            String value = url.substring((url.indexOf("=") + 1));
                            Intent intent = new Intent(SaleActivity.this, ProductActivity.class);
                            intent.putExtra("productId", "" + value);
                            startActivity(intent);
                        }
                        return true;
                    }
                } catch (Exception e) {
                    // If parsing or launching throws, returning false lets the WebView handle the
                    // URL itself.
                    return false;
                }
                // Ordinary links are loaded into this same WebView, so navigation stays inside the
                // page.
                webview.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    protected void initTitle() {
        new DefaultNavigationBar.Builder(this)
                .setTitle("").builder();
    }

}
