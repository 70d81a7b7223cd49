/*
 * Shows a titled web page in a WebView, taking the url and title from the intent that
 * startWebViewActivity builds. onCreate configures zoom, wide viewport, a cache mode based on
 * network state, JavaScript with a "jscallback" bridge, DOM and database storage and an app cache
 * directory, then sets the header and loads the page. The back key walks the WebView history
 * before finishing, and the WebView is destroyed together with the activity.
 */
package com.raltavio.keyguard.settings.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cc.kuapp.kview.round.oem.nillkin.R;

import com.raltavio.common.storage.StoragePaths;
import com.raltavio.common.utils.NetWorkUtil;

public class WebViewActivity extends BaseActivity{
    private final String externalStorageUrl = "file://"+ Environment.getExternalStorageDirectory().toString();
    private WebView webView;
    private String pageTitle;
    private String pageUrl;
    boolean loadFinished;
    final void goBackOrFinish() {
        // Each call steps back one page in WebView history; only when no history is left does the
        // activity finish.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Static setter for the package-private loadFinished flag; it always returns true.
     */
    static boolean markLoadFinished(WebViewActivity activity) {
        activity.loadFinished = true;
        return true;
    }

    public static void startWebViewActivity(Context aContext,String url,String title){
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.setClass(aContext, WebViewActivity.class);
        aContext.startActivity(intent);
    }
    
    @Override
    public void finish() {
        ((ViewGroup)this.getWindow().getDecorView()).removeAllViews();
        super.finish();
    }
    /**
     * 初始化头部
     */
    @Override
    protected final void initHeader() {
        super.initHeader();
        setLeftButton(new WebBackListener(this));
        this.setTitleText(this.pageTitle);
    }
    @Override
    public void onBackPressed() {
        goBackOrFinish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_mian_webview);
        Intent intent = getIntent();
        // getExtras must be non-null here; startWebViewActivity always supplies both the url and
        // title extras.
        pageUrl = intent.getExtras().getString("url");
        pageTitle = intent.getExtras().getString("title");
        webView = (WebView) findViewById(R.id.webview_setting);
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setLoadWithOverviewMode(true);
        // Online, the normal cache rules apply; offline, cached content is used even if expired,
        // and the network is tried only when nothing is cached.
        if (NetWorkUtil.isHasNetwork(this)) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // JavaScript must be on for page scripts to call the JsCallbackBridge registered as
        // "jscallback".
        webView.getSettings().setJavaScriptEnabled(true);
        // 添加JAVASCRIPT接口
        webView.addJavascriptInterface(new JsCallbackBridge(this),"jscallback");
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // The geolocation database and the app cache share one directory under
        // StoragePaths.DATA_DIR.
        String dir = StoragePaths.DATA_DIR + "/webcache";
        webSettings.setGeolocationDatabasePath(dir);
        // 开启APPcache功能
        webSettings.setAppCachePath(dir);
        webSettings.setAppCacheEnabled(true);
        webView.setWebViewClient(new WebViewClientImpl(this));
        webView.setOnLongClickListener(new WebLongClickListener(this));
        
        // initHeader reads pageTitle, so the title must be taken from the intent before this call.
        initHeader();
        webView.loadUrl(pageUrl);
        
    }
    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the superclass teardown and must not be used after this.
        webView.destroy();
        super.onDestroy();
    }
    @Override
    protected void onResume() {
        super.onResume();
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Pausing turns off wide viewport and zoom controls, and onResume turns them back on,
        // matching the values set in onCreate.
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setBuiltInZoomControls(false);
    }
}
