/*
 * Loads a web page in an off-screen WebView, watches the resource requests the page makes, and
 * reports addresses that look like video streams to a ParseListener. The caller builds the parser,
 * sets a listener, then calls startParse. Requests pass through ParseWebViewClient, whose matching
 * rule depends on mode and on the API level. A volatile parsing flag ties the request callbacks to
 * a timeout Timer: a match clears it, and the timer reports an error only if the flag is still set
 * after timeoutMs. stopParsing and destroyWebView end a parse, and startParse must not follow
 * destroyWebView because it uses the WebView without a null check.
 */
package com.norrolin.kds.x5;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Timer;
import java.util.TimerTask;

public class VideoUrlParser {
    private String url;
    private WebView webView;
    private ParseListener listener;
    /**
     * Written by the Timer thread and by the WebView request callbacks, which run off the main
     * thread, hence volatile; it is true from startTimeout until a match or stopParsing.
     */
    private volatile boolean parsing;
    /**
     * Selects the match rule in ParseWebViewClient: 0 reports every request, 2 and 3 look for
     * range headers or m3u8/mp4 names, and any other value looks only for range headers.
     */
    private int mode=0;
    private int timeoutMs=10000;
    private Timer timeoutTimer;
    private Activity activity;


    public interface ParseListener {
        void onStart();
        void onPageFinished2();
        void onUrlFound(String url);
        void onError(String msg);
    }

    public VideoUrlParser(Activity activity,String url, int mode) {
        this.mode = mode;
        this.url = url;
        // On a new instance webView is null, so this branch always runs; activity must be stored
        // before initWebView because its cookie setup reads it on APIs below 21.
        if (webView == null) {
            this.activity=activity;
            webView = new WebView(activity);
            initWebView();
        }
    }

    private void clearParsing(){
            parsing = false;
        }

    private void initWebView() {
        webView.clearFocus();
        WebSettings settings = webView.getSettings();
        // JavaScript, DOM storage, popups and HTTP content inside HTTPS pages are all allowed, so
        // script-driven pages load fully and their requests reach the interceptors.
        settings.setJavaScriptEnabled(true);
        //设置JavaScript是否可以打开window
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //开启js功能
        settings.setJavaScriptEnabled(true);
        //启用DomStorage
        settings.setDomStorageEnabled(true);
        //允许混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //设置JavaScript是否可以打开window
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //如果内容大于WebView时是否自动缩放适应
        settings.setLoadWithOverviewMode(true);
        //WebView是否支持多个窗口
        settings.setSupportMultipleWindows(true);
        settings.setBlockNetworkImage(false);
        //设置启用地理定位
        settings.setGeolocationEnabled(true);
        //设置file协议
        settings.setAllowFileAccess(true);
        // 不允许js从file scheme url中访问任何源
        settings.setAllowUniversalAccessFromFileURLs(false);
        //允许访问content URL
        settings.setAllowContentAccess(true);
        //不允许js从文件中访问内容
        settings.setAllowFileAccessFromFileURLs(false);

        // Every loaded page sees this Safari-on-iPad user agent instead of the WebView default.
        String UA = "Mozilla/5.0 (iPad; CPU OS 11_0 like Mac OS X) AppleWebKit/604.1.34 (KHTML, like Gecko) Version/11.0 Mobile/15A5341f Safari/604.1";
        settings.setUserAgentString(UA);
        //获取webview的焦点
        webView.setFocusable(true);
        //获取webview焦点
        webView.requestFocus();
        webView.requestFocusFromTouch();
        //webview允许长按
        webView.setLongClickable(true);
        //同步webview的cookies
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(activity.getApplicationContext());
        }
        //noinspection deprecation
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
        //重写webViewClient,监听网页加载类型
        webView.setWebViewClient(new ParseWebViewClient());
        syncCookies(webView);

    }

    /**
     * 10s超时
     */
    private void startTimeout(){
        // Each call cancels the earlier parse's Timer and creates a new one. The 1 ms period never
        // repeats because the task cancels the timer on its first run, timeoutMs later (10 s).
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        // A local final reference lets the task cancel its own Timer rather than whatever
        // timeoutTimer points to after a later startTimeout.
        final Timer timer = new Timer();
        timeoutTimer = timer;
        parsing = true;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if(parsing){
                    // Runs on the Timer's own thread, not the main thread, so a listener that
                    // touches views has to switch threads itself.
                    listener.onError("解析视频超时，请检查网速或网络是否出现问题...");
                }
                timer.cancel();
                timer.purge();
            }
        },timeoutMs,1);
    }
    public VideoUrlParser setUrl(String url){
        // Takes effect on the next startParse; a load already running keeps its address.
        this.url = url;
        return this;
    }

    public void destroyWebView() {
        //注意webview所在的类如果有多个实例，每一次被实例化都要销毁。
        if (timeoutTimer != null) {
            // Cancelling here stops a pending timeout from reporting after the view is gone;
            // nulling webView below turns later stopParsing calls into no-ops.
            timeoutTimer.cancel();
        }
        if (webView != null) {
            webView.clearCache(true);
            webView.destroy();
            webView = null;
        }
    }

    public void startParse(Context context) {
        // The listener must be set first, since this method and every client callback call it with
        // no null check; parsing only becomes true in startTimeout, after loadUrl returns.
        listener.onStart();
        //开始加载
        webView.loadUrl(url);

        //开始加载后计时，超时的话就会报错

        startTimeout();
    }

        /**
         * 停止解析的方法
         */
        public VideoUrlParser stopParsing(){
            if(webView != null){
                webView.stopLoading();
                webView.loadUrl("about:blank");
                // Clearing the flag keeps the still-scheduled timeout from reporting an error for
                // this stopped parse.
                clearParsing();
            }
            return this;
        }



        /**
         * 同步cookies 的方法
         */
        private void syncCookies(WebView webView) {
            CookieManager cookieManager = CookieManager.getInstance();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                // Below API 21 cookie syncing needs a CookieSyncManager, created here with the
                // activity itself as context.
                CookieSyncManager.createInstance(activity);
            }
            //noinspection deprecation
            cookieManager.setAcceptCookie(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.setAcceptThirdPartyCookies(webView, true);
            }
        }


        public VideoUrlParser setListener(ParseListener listener) {
            this.listener = listener;
            return this;
        }


        //webview的client
        private class ParseWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Fires for each finished page load, whether or not a video was found, and leaves
            // parsing and the timer untouched.
            listener.onPageFinished2();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Cancelling the load stops further requests from that page, so unless a match came
         * earlier the parse ends in the timeout error.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书无效时取消加载
            handler.cancel();
        }

        //早期API的拦截方法，用来获取网站的视频连接
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // On API 21+ the request overload's super call forwards here, so mode 0 is reported
            // here only on earlier APIs.
            if (mode == 0 && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
                //解析模式直接回调视频连接
                listener.onUrlFound(url);
                clearParsing();
            }
            //分API调用
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
                // Matches only URL endings, so "v.mp4?t=1" is missed here; every mode reaches this
                // check.
                if(url.endsWith(".m3u8") || url.endsWith(".mp4")){
                    listener.onUrlFound(url);
                    clearParsing();
                }
            }

            return super.shouldInterceptRequest(view, url);
        }

        //android L以后使用这个方法
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (mode==0) {
                    // Mode 0 reports every subresource URL, scripts and images included; clearing
                    // parsing does not stop later requests from calling onUrlFound again.
                    listener.onUrlFound(request.getUrl().toString());
                    clearParsing();
                }else if (mode==2){
                    // With the usual Map toString form "{Range=bytes=0-, ...}", a header Range:
                    // bytes=0- contains "Range=bytes"; URLs are matched by contains, so
                    // "a/v.mp4?t=1" is accepted.
                    if (request.getRequestHeaders().toString().contains("Range=bytes")|| request.getUrl().toString().contains(".m3u8")|| request.getUrl().toString().contains(".mp4")){
                        listener.onUrlFound(request.getUrl().toString());
                        clearParsing();
                    }
                }else if (mode==3){
                    String url=request.getUrl().toString();
                    String urlheader=request.getRequestHeaders().toString();

                    Log.e("---","url="+url);
                    // Unlike mode 2, names must end in .m3u8 or .mp4, so "a/v.m3u8?t=1" passes
                    // only through a header; any header value containing apple.mpegURL also
                    // matches.
                    if (urlheader.contains("Range=bytes")||urlheader.contains("apple.mpegURL")||url.endsWith(".m3u8")|| url.endsWith(".mp4")){
                        Log.e("---","url"+"===================" + url);
                        listener.onUrlFound(url);
                        clearParsing();
                    }
                }else{
                    //从request里面拿数据
                    String url=request.getUrl().toString();
                    String urlheader=request.getRequestHeaders().toString();

                    Log.e("---","url="+url);
                    // Mode 1 and any other value besides 0, 2 and 3 rely on the range header
                    // alone.
                    if (urlheader.contains("Range=bytes")){
                        listener.onUrlFound(url);
                        Log.e("---","url"+"===================" + url);
                        clearParsing();
                    }

                }
            }

            // The default result is null, so the WebView fetches every resource normally; a match
            // only reports the address and never blocks the request.
            return super.shouldInterceptRequest(view, request);
        }


        //重写加载过程
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Returning false lets the WebView follow navigations and redirects itself, so the
            // whole parse stays inside this view.
            return false;
        }
    }
}
