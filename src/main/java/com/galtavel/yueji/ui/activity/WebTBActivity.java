/*
 * Shows a web page in a WebView with a title bar, a loading dialog and a tap-to-retry error
 * layout. loadWeb reads the url and title extras, starts the load and installs a client. The
 * client shows the loading dialog when a page starts. When the page finishes, it shows either the
 * page or the error layout, depending on loadError. A failed request or a page title containing
 * "error" sets that flag and records the url, and a tap on the error layout reloads that url. Back
 * presses walk the page history before closing.
 */
package com.galtavel.yueji.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galtavel.yueji.R;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.ToastUtils;
import com.galtavel.yueji.utils.UIUtils;

public class WebTBActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_finsh)
    ImageView ivFinsh;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    private WebView webView;
    /**
     * Set by onReceivedError or by a page title containing "error". Cleared when a page starts
     * loading and by onClick. onPageFinished reads it to choose between the web view and the error
     * layout.
     */
    private boolean loadError = false;
    private String temp;
    /**
     * Written in the same steps that set loadError to true, so it holds the url to retry whenever
     * the error layout is shown.
     */
    private String errUrl;


    private RelativeLayout rlErr;
    private String weburl;
    private String title;
    private String tag = "WebTBActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        webView = findViewById(R.id.webViewId);
        rlErr = findViewById(R.id.lla_cxlj);
        rlErr.setOnClickListener(this);
        loadWeb();
    }

    /**
     * Launch helper that puts the url and title under the "url" and "title" extras that loadWeb
     * reads.
     */
    public static void startActivity(Context context, String weburl, String tbtitlei) {
        context.startActivity(new Intent(context, WebTBActivity.class)
                .putExtra("url", weburl)
                .putExtra("title", tbtitlei)
        );
    }

    /** Whether links go through the Taobao app check; WebActivity loads every link in its own view. */
    protected boolean isTaobaoPage() {
        return true;
    }

    /**
     * Called once from onCreate after ButterKnife.bind, because it writes tvTitle and configures
     * webView. The showLoading here is undone by dismissLoading in onPageFinished.
     */
    private void loadWeb() {
        showLoading();
        weburl = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");

        tvTitle.setText(title);
        temp = weburl;
        webView.loadUrl(weburl);
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);  // 开启 DOM storage API 功能


        String appCachePath = getBaseContext().getFilesDir().getAbsolutePath() + "cache/";
        setting.setAppCachePath(appCachePath);  // 设置  Application Caches 缓存目录
        // The limit is 1024 * 1024 * 20 = 20,971,520 bytes, that is 20 MB.
        setting.setAppCacheMaxSize(1024 * 1024 * 20);  // 设置 Application Caches 缓存大小
        setting.setAppCacheEnabled(true);  // 开启 Application Caches 功能
        webView.setWebViewClient(new WebViewClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!isTaobaoPage()) return false;
                LogUtils.e(tag, url);
                if (UIUtils.checkHasInstalledApp(WebTBActivity.this, "com.taobao.taobao")) {

                    // A url with this prefix closes this screen and asks the system to open it
                    // through a VIEW intent.
                    if (url.startsWith("tbopen://m.taobao.com/")) {
                        WebTBActivity.this.finish();
                        final String content = url;
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(content));
                        WebTBActivity.this.startActivity(intent);
                        LogUtils.e(tag, "1");
                    }else{

                        LogUtils.e(tag, "2");
                        view.loadUrl(url);
                    }

                } else {
                    LogUtils.e(tag, "3");
                    // Toast telling the user the app is not installed and asking them to install
                    // it.
                    ToastUtils.showShort(WebTBActivity.this, "未安装淘宝app,请先安装!");
                }

                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                loadError = true;
                errUrl = failingUrl;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The view stays disabled while loading and is enabled again only by a finish
                // without error. After an error it stays disabled and hidden.
                webView.setEnabled(false);
                // Each load starts clean; only its own error or title marks it failed.
                loadError = false;
                super.onPageStarted(view, url, favicon);
                // Wrapped so that a failure to show the dialog is only logged and does not stop
                // the page load.
                try {
                    showLoading();

                } catch (Exception e) {

                    LogUtils.e(tag, "显示异常");
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Same guard for dismissing the dialog, so the visibility switch below still runs.
                try {

                    dismissLoading();
                } catch (Exception e) {
                    LogUtils.e(tag, "消失异常");
                }
                // Example: if the title "404 Error" arrived before this point, loadError is true,
                // so the web view is hidden and the error layout shown.
                if (!loadError) {
                    webView.setEnabled(true);
                    webView.setVisibility(View.VISIBLE);
                    rlErr.setVisibility(View.GONE);
                } else {
                    webView.setVisibility(View.GONE);
                    rlErr.setVisibility(View.VISIBLE);
                }

            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title1) {
                //网页标题中包含 error 时视为加载错误
                if (!TextUtils.isEmpty(title1) && title1.toLowerCase().contains("error")) {
                    // The flag is cleared again when the next page starts. The retry reloads this
                    // page.
                    loadError = true;
                    errUrl = view.getUrl();
                }
            }
        });


        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down is acted on, so one press goes back one page. After going back,
                // the close button is shown so the user can leave without stepping back through
                // each page. With no history, returning false lets the activity handle back.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    //表示按返回键 时的操作
                    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                        ivFinsh.setVisibility(View.VISIBLE);
                        webView.goBack(); //后退
                        return true;//已处理
                    }
                }
                return false;
            }
        });
    }


    @Override
    public void onClick(View view) {

        //重新加载前清除错误标志
        loadError = false;
        // errUrl is the url that onReceivedError reported, or the page whose title told the error.
        webView.loadUrl(errUrl);
    }

    @OnClick({R.id.iv_back, R.id.iv_finsh})
    public void onViewClicked(View view) {
        // iv_back steps back in page history when there is any and reveals the close button; with
        // no history it closes the screen. iv_finsh always closes.
        switch (view.getId()) {
            case R.id.iv_back:
                if (webView.canGoBack()){
                    webView.goBack();
                    ivFinsh.setVisibility(View.VISIBLE);
                }else {
                    this.finish();

                }

                break;
            case R.id.iv_finsh:
                this.finish();
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
