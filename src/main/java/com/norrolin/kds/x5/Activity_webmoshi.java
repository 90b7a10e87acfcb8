/*
 * Plays a web page in a full-screen WebView. The page address is a prefix from
 * AppConfig.titleList, chosen by AppConfig.flagCounter, followed by the "url" intent extra. A
 * button opens a dialog with one "接口n" entry per prefix; choosing one updates flagCounter and
 * reloads the page with the new prefix. VideoChromeClient moves HTML5 full-screen video into
 * videoContainer and forces landscape, and the back key leaves that mode before it closes the
 * activity. customView is the shared marker of whether full-screen video is showing.
 */
package com.norrolin.kds.x5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.norrolin.kds.R;
import com.norrolin.kds.gongju.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * webview解析
 */
public class Activity_webmoshi extends Activity {
    private WebView webView;
    private FrameLayout videoContainer; //webview全屏容器
    private VideoChromeClient chromeClient;
    private String currentUrl;
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private Dialog dialog;
    private Button landscapeButton;
    private List<String> episodeTitles;
    private String url;
    /**
     * Written only by onConfigurationChanged.
     */
    private Boolean isPortrait = true; //true: 现在是竖屏; false: 现在是横屏

    /**
     * 屏幕方向监听回调函数
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.i("testwebview", "=====<<< onConfigurationChanged >>>=====");
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.i("webview", "  现在是横屏1");
            isPortrait = false;
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.i("webview", "  现在是竖屏1");
            isPortrait = true;
        }
    }

    @SuppressWarnings({"deprecation", "static-access"})
    @SuppressLint({"NewApi", "JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, which is why these calls come
        // first.
        super.onCreate(savedInstanceState);
        //去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去掉Activity上面的状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_webmoshi);
        //初始化布局控件
        initViews();
        //设置点击事件
        bindClickListeners();

        url = getIntent().getStringExtra("url");
        // Built once here and reused on every button click; only its list is filled again each
        // time.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        dialog.setContentView(R.layout.dialog_first_webmoshi_jiekou);//设置一个对话框内容layout


        // 使用List为数据源
        episodeTitles = new ArrayList<String>();// 接口标题list

        // One label per prefix, so dialog row n maps to titleList index n. For example, three
        // prefixes give 接口1 to 接口3 for indexes 0 to 2.
        for (int i = 0; i < AppConfig.titleList.size(); i++) {
            episodeTitles.add("接口" + (i + 1));
        }

        //加载当前选中的接口
        currentUrl =  AppConfig.titleList.get(AppConfig.flagCounter) + url;
        webView.loadUrl(currentUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Loading a blank page stops the current content before the view is detached from its
        // parent and destroyed. webView is then set to null so it is not used again.
        if (webView != null) {
            webView.clearCache(true);
            webView.loadUrl("about:blank");
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press closes full-screen video and keeps the activity open; the next one
        // blanks the page and finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isCustomViewShowing()) {
                hideCustomView();
                return true;
            }
            webView.loadUrl("about:blank");
            finish();
            Log.i("testwebview","===>>>2" );
        }
        // Returns true for every key, so this activity consumes all key presses here.
        return true;
    }

    private void bindClickListeners() {
        landscapeButton.setOnClickListener(new ShowChoiceDialogListener());
    }

    private void initViews() {
        videoContainer = (FrameLayout) findViewById(R.id.video_view);
        landscapeButton = (Button) findViewById(R.id.video_landport);
        // 初始化WebView
        webView = (WebView) findViewById(R.id.video_webview);
        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        settings.setDomStorageEnabled(true);

        chromeClient = new VideoChromeClient();
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new MyWebViewClient());
    }

    public boolean isCustomViewShowing() {
        return customView != null;
    }

    public void hideCustomView() {
        // Does nothing when no custom view is showing, because onHideCustomView checks customView
        // first.
        chromeClient.onHideCustomView();
    }

    // 记录跳转链接，仍在当前webview中加载
    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("webviewtest", "shouldOverrideUrlLoading: " + url);
            // Returning false lets the WebView load every link itself instead of handing it to
            // another app.
            return false;
        }
    }

    public class VideoChromeClient extends WebChromeClient {
        private View loadingView;
        private Bitmap posterBitmap;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) { // 视频播放的时候，会调用这个方法
            isPortrait.booleanValue();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            webView.setVisibility(View.GONE);
            // If a custom view is already shown, the new one is refused by reporting it hidden at
            // once.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            videoContainer.addView(view); // 全屏播放
            customView = view;
            customViewCallback = callback;
            videoContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onHideCustomView() {
            if (customView == null) { // 不是全屏播放状态
                return;
            }
            // 设置竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            customView.setVisibility(View.GONE);
            videoContainer.removeView(customView);
            customView = null;
            videoContainer.setVisibility(View.GONE);
            customViewCallback.onCustomViewHidden();
            webView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) { // 网页标题的回调。
            setTitle(title);
        }
    }

    class ShowChoiceDialogListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            if (view.getId() == R.id.video_landport) {
                //加载list到listview
                final ListView listview = (ListView) dialog.findViewById(R.id.dialog_first_listview);
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(Activity_webmoshi.this,
                        android.R.layout.simple_list_item_single_choice, episodeTitles);
                listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                listview.setAdapter(arrayAdapter);
                listview.setItemChecked(AppConfig.flagCounter, true);
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // flagCounter lives on AppConfig, so the choice outlasts this dialog and
                        // also sets the starting page the next time onCreate runs. For example,
                        // tapping the third row sets it to 2 and loads titleList entry 2 plus url.
                        AppConfig.flagCounter = position;
                        currentUrl = AppConfig.titleList.get(AppConfig.flagCounter) + url;
                        //直接加载
                        webView.loadUrl(currentUrl);
                        dialog.dismiss();
                    }
                });
               dialog.show();
            }
        }
    }
}
