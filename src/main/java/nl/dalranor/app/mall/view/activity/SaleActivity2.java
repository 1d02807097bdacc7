package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.model.bean.FindDataBean;
import nl.dalranor.app.mall.view.dialog.ShareFindDialog;

public class SaleActivity2 extends BaseActivity implements View.OnClickListener {
    protected ImageView ivBack;
    protected ImageView ivShare;
    protected RelativeLayout rl;
    private WebView webview;
    private FindDataBean findDataBean;
    private static final String TAG = "SaleActivity2";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale);
        setBar(R.color.white, true);

        // findDataBean is read by initView, which runs next, and by the share button, so this
        // parse must happen first.
        findDataBean=JSON.parseObject(getIntent().getStringExtra("json"),FindDataBean.class);

        initView();
    }

    private void initView() {
        webview = (WebView) findViewById(R.id.webview);

        WebSettings webSettings = webview.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        String url = findDataBean.getUrl();
        Log.i(TAG, "initView: " + url);
        // A null or empty URL leaves the WebView blank, but the link handler and buttons are still
        // set up.
        if (url != null && url.length() > 0) {
            webview.loadUrl(findDataBean.getUrl());
        }
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i(TAG, "shouldOverrideUrlLoading: " + url);
                try {
                    if (url.contains("myshop://class")) {
                        // A scheme link without "=" is still consumed by returning true, but
                        // nothing opens.
                        if (url.contains("=")) {
                            String msg = url.substring(url.indexOf("=") + 1);
                            Intent intent = new Intent(SaleActivity2.this, ClassProductActivity.class);
                            intent.putExtra("type", "" + msg);
                            // The category screen gets an empty name here; only the type value
                            // comes from the link.
                            intent.putExtra("name", "");
                            startActivity(intent);
                        }
                        return true;
                    }
                    if (url.contains("myshop://product")) {
                        if (url.contains("=")) {
                            String msg = url.substring(url.indexOf("=") + 1);
                            Intent intent = new Intent(SaleActivity2.this, ProductActivity.class);

                            intent.putExtra("productId", "" + msg);
                            startActivity(intent);
                        }

                        return true;
                    }
                } catch (Exception e) {
                    // Any exception here, such as a null url failing contains, returns false,
                    // which leaves the load to the WebView itself.
                    return false;
                }


                // Non-scheme links are loaded into this same WebView rather than handed to another
                // app.
                webview.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        ivBack=(ImageView) findViewById(R.id.iv_back);
       ivBack.setOnClickListener(this);
        ivShare=(ImageView) findViewById(R.id.iv_share);
                ivShare.setOnClickListener(this);
        rl=(RelativeLayout) findViewById(R.id.rl);
        // rl holds the custom back and share buttons and is made visible explicitly.
        rl.setVisibility(View.VISIBLE);


    }
    protected void initTitle() {
        new DefaultNavigationBar.Builder(this)
                .setTitle("")
                .builder();
    }

    ///// 分享
    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.iv_back){
            finish();
        }else if(view.getId()==R.id.iv_share){
          // The share dialog gets the page's title, header image and URL from the bean parsed in
          // onCreate, plus an empty final argument.
          new ShareFindDialog(this,findDataBean.getTitle(),findDataBean.getHeaderImage(),findDataBean.getUrl(),"").show();
        }
    }
}
