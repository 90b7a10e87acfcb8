/*
 * Plays the "url" intent extra inside an X5 WebView by wrapping it in a generated HTML page with
 * an autoplaying video element. initview sets video parameters, keeps navigation inside the same
 * view and loads that page. setLayoutId supplies the layout.
 */
package com.norrolin.kds.x5;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.norrolin.kds.BaseActivity;
import com.norrolin.kds.R;

public class Activity_webplay extends BaseActivity {
    private WebView webView;

    @Override
    protected void initview() {
        webView=findViewById(R.id.x5_webview_play);
        try{
            Bundle localBundle = new Bundle();
            localBundle.putBoolean("standardFullScreen", false);
            localBundle.putBoolean("supportLiteWnd", false);
            localBundle.putInt("DefaultVideoScreen", 2);
            // Any exception from this extension call is dropped, so the page still loads.
            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", localBundle);
        }catch(Exception e){
        }
        webView.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, WebResourceRequest request) {
                Log.i("---",String.valueOf(request.getUrl()));
                // Every navigation is loaded again in this same view, and returning true stops the
                // default handling.
                view.loadUrl(String.valueOf(request.getUrl()));
                return true;
            }
        });
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        String url=getIntent().getStringExtra("url");
        // 转义后再放入HTML属性中
        String safeUrl = url == null ? null : TextUtils.htmlEncode(url);
        String s="<html><head><title></title></head><body   bgcolor=\"#000000\"  style=\"margin:0; padding:0\"><video style=\"width: 100%; height: 100%; object-fit: fill;\" autoplay=\"autoplay\"/><source src=\"" + safeUrl + "\" type=\"video/mp4\"/></video></body></html>";
        Log.i("---",s);
        // The markup is passed as data with a null base URL, so the source address is used exactly
        // as written.
        webView.loadDataWithBaseURL(null, s, "text/html", "UTF-8", null);
    }
    @Override
    protected int setLayoutId() {
        return R.layout.activity_webplay;
    }
}
