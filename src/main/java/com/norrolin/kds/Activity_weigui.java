package com.norrolin.kds;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The notice shown instead of a title on the list of withheld titles: the page at the "url" extra
 * (the list entry's url), in a web view.
 */
public class Activity_weigui extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_weigui;
    }

    @Override
    protected void initview() {
        WebView webView = (WebView) findViewById(R.id.weigui_webview);
        // Links on the notice open in the same view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
