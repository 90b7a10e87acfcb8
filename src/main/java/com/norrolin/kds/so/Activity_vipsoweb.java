/*
 * Shows a search results page for one of the configured search sources in an X5 WebView and routes
 * the download links clicked on it. The source index and query arrive in the Intent. geturl
 * substitutes the query into the chosen entry of AppConfig.cachedInfos, and both the search box
 * and the source picker dialog reload through it, sharing the soindex and mName fields. Link
 * clicks go through shouldOverrideUrlLoading. It turns thunder, xunleiapp and magnet links into a
 * hash for Activity_xunlei, or hands other download links to an external player or to a
 * SimpleDownloadDialog whose result is played inline or externally. onDestroy cancels any download
 * task and destroys the page.
 */
package com.norrolin.kds.so;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.norrolin.kds.BaseActivity;
import com.norrolin.kds.MyAtion;
import com.norrolin.kds.R;
import com.norrolin.kds.gongju.CommonUtils;
import com.norrolin.kds.gongju.PlayerLauncher;
import com.norrolin.kds.gongju.AppConfig;
import com.norrolin.kds.lei.infolist;
import com.norrolin.kds.xunlei.Activity_xunlei;
import com.norrolin.kds.xunlei.SimpleDownloadDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public class Activity_vipsoweb extends BaseActivity {

    /**
     * Position in AppConfig.cachedInfos of the active search source; it is also the checked row in
     * the picker dialog, where row 0 leaves this screen.
     */
    private int soindex;
    /**
     * Current query, as received in the Intent or as last typed in the search box; it is
     * substituted raw into the URL except for dy2018.com sources.
     */
    private String mName;
    private String mname1;
    /**
     * Created for the first download link and reused for later ones; onDestroy removes its task.
     */
    private SimpleDownloadDialog xunlei;
    private Dialog dialog;

    /**
     * Names of every cached source in cachedInfos order, so a row position in the picker equals
     * the index that soindex takes.
     */
    private List<String> linesnameList = new ArrayList<>();

    /**
     * String.replace swaps every ### in the source's sourl template for the query, so a template
     * ending in q=### with query abc gives q=abc. For a dy2018.com template the query is first run
     * through CommonUtils.urlDecode and kept in mname1.
     */
    private String geturl()
    {
        if (AppConfig.cachedInfos.get(soindex).sourl.contains("dy2018.com"))
        {
            mname1 = CommonUtils.urlDecode(mName);
            return AppConfig.cachedInfos.get(soindex).sourl.replace("###", mname1);
        }
        else
        {
            return AppConfig.cachedInfos.get(soindex).sourl.replace("###", mName);
        }
    }

    private ProgressBar mBar;
    private WebView mWebView;
    /**
     * Turns a 32-character base32 hash into hex by running the embedded script through
     * CommonUtils.runJavaScript and returning what its Convert function gives for the argument.
     */
    private String quhash32(String hash)
    {
        // Convert maps 0 to O, 1 to L and 8 to B and drops any other character outside A-Z and
        // 0-7. base32_decode then packs 5 bits per character and emits a byte whenever 8 bits are
        // buffered, and each byte becomes two uppercase hex digits. For example, 32 characters
        // give 160 bits, which is 20 bytes or 40 hex digits.
        String js = "var hD='0123456789ABCDEF';\n" +
                "    function dec2hex(d) {\n" +
                "        var h = hD.substr(d&15,1);\n" +
                "        while (d>15) {\n" +
                "            d>>=4;\n" +
                "            h=hD.substr(d&15,1)+h;\n" +
                "        }\n" +
                "               \n" +
                "        return h;\n" +
                "    }\n" +
                "\n" +
                "    var keyStr = \"ABCDEFGHIJKLMNOPQRSTUVWXYZ234567=\"\n" +
                "    function base32_decode(input) {\n" +
                "        var buffer = 0;\n" +
                "        var bitsLeft = 0;    \n" +
                "        var output = new Array();\n" +
                "        var i = 0;\n" +
                "        var count = 0;\n" +
                "        \n" +
                "        while (i < input.length) {\n" +
                "            var val = keyStr.indexOf(input.charAt(i++));\n" +
                "            if (val >= 0 && val < 32) {\n" +
                "              buffer <<= 5;\n" +
                "              buffer |= val;\n" +
                "              bitsLeft += 5;\n" +
                "              if (bitsLeft >= 8) {\n" +
                "                output[count++] = (buffer >> (bitsLeft - 8)) & 0xFF;\n" +
                "                bitsLeft -= 8;\n" +
                "              }            \n" +
                "            }                         \n" +
                "        }        \n" +
                "        return {output : output, bitsLeft : bitsLeft};\n" +
                "    }\n" +
                "    \n" +
                "  \n" +
                "   \n" +
                "    function Convert(hash32) {\n" +
                "        var input = hash32;\n" +
                "        var cleaned = \"\";\n" +
                "        var myRegExp = /[A-Z0-7]/ ;        \n" +
                "        for (i=0; i<input.length; i++) {\n" +
                "          var ch = input.charAt(i);\n" +
                "          if (ch == '0') {\n" +
                "            ch = 'O';\n" +
                "          } else if (ch == '1') {\n" +
                "            ch = 'L';\n" +
                "          } else if (ch == '8') {\n" +
                "            ch = 'B';\n" +
                "          } else if (myRegExp.test(ch) == false) {\n" +
                "            continue;\n" +
                "          }\n" +
                "          cleaned += ch;          \n" +
                "        }\n" +
                "         \n" +
                "        var result = base32_decode(cleaned);\n" +
                "        var output = result.output;\n" +
                "        var bitsLeft = result.bitsLeft;\n" +
                "        var separator = \"\";\n" +
                "        \n" +
                "        var hexText = \"\";\n" +
                "         \n" +
                "        for (i=0; i<output.length; i++) {\n" +
                "          hexText = hexText + separator + (output[i]<16?\"0\":\"\") + dec2hex(output[i]);\n" +
                "          \n" +
                "        }\n" +
                "        \n" +
                "                \n" +
                "        return hexText;   \n" +
                "    } \n";
        return CommonUtils.runJavaScript(js,"Convert", new String[] { hash }, this);
    }

    public void backdoubanso(View view) {
        finish();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_xso_web;
    }

    @Override
    protected void initview() {
        RelativeLayout rv = findViewById(R.id.doubanso_topview);
        final EditText soview = findViewById(R.id.faxian_so_search);
        // The index defaults to 0 when the extra is missing, and it must be a valid position in
        // AppConfig.cachedInfos because geturl and the label below read it directly.
        soindex = getIntent().getIntExtra("index", 0);
        mName = getIntent().getStringExtra("name");
        soview.setText(mName);
        soview.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The box text is stored on every editor action, but the page reloads only on the
                // keyboard's search action. Returning false for other actions leaves them to the
                // system. mWebView is assigned later in initview, before any such action can
                // arrive.
                Log.i("---", String.valueOf(v.getText()));
                mName = String.valueOf(v.getText());
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mWebView.loadUrl(geturl());
                    CommonUtils.hideKeyboard(soview);
                    return true;
                }
                return false;
            }
        });


        for (infolist lineInfo : AppConfig.cachedInfos) {
            linesnameList.add(lineInfo.name);

        }

        // One dialog is built here and reused; each click on the source label rebuilds its adapter
        // and listener from linesnameList.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_faxian_xianlu);

        final TextView xianlu = findViewById(R.id.faxian_so_txt_xianlu);
        xianlu.setText(AppConfig.cachedInfos.get(soindex).name);
        xianlu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final ListView listView = dialog.findViewById(R.id.dialog_first_listview);
                ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(Activity_vipsoweb.this, android.R.layout.simple_list_item_single_choice,
                        linesnameList);

                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                listView.setAdapter(spinnerAdapter);
                // Pre-checks the active source, so the picker opens on the current choice.
                listView.setItemChecked(soindex, true);

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // 处理选项点击事件
                        soindex = position;
                        // soindex is updated before this branch, so geturl in the else branch
                        // already uses the new source. Row 0 instead hands the query to
                        // Activity_vipso and closes this screen.
                        if(position == 0){
                            startActivity(new Intent().putExtra("index", soindex).putExtra("name", mName).setClass(Activity_vipsoweb.this, Activity_vipso.class));
                            finish();
                        }else {
                            mWebView.loadUrl(geturl());
                            xianlu.setText(AppConfig.cachedInfos.get(position).name);
                        }
                        dialog.dismiss();
                    }
                });

                dialog.show();


            }
        });
        findViewById(R.id.doubanso_zhezhao_beijing).setVisibility(View.GONE);
        findViewById(R.id.doubanso_zhezhao_top).setVisibility(View.GONE);
        final View view = findViewById(R.id.doubanso_beijing_yejiang);
        view.setVisibility(View.GONE);
        // Theme type 4 colours the top bar with backgroundColor and shows the yejiang overlay. Any
        // other type uses themeColor and leaves the overlay hidden.
        if (MyAtion.themeType != 4) {
            rv.setBackgroundColor(MyAtion.themeColor);
        } else {
            rv.setBackgroundColor(MyAtion.backgroundColor);
            view.setVisibility(View.VISIBLE);
        }
        mBar = findViewById(R.id.x5_soweb_progressBar);

        mWebView = findViewById(R.id.x5_soweb_webview);
        // Enables JavaScript, DOM storage and zoom with a wide viewport, and keeps caches in
        // app-private directories from getDir. LOAD_CACHE_ELSE_NETWORK serves cached copies even
        // when they are stale, so a repeated search may show an older page.
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setAppCachePath(this.getDir("appcache", 0).getPath());
        webSetting.setDatabasePath(this.getDir("databases", 0).getPath());
        webSetting.setGeolocationDatabasePath(this.getDir("geolocation", 0)
                .getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSetting.setLoadWithOverviewMode(true);

        mWebView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            // Cancelling aborts the load on any certificate error, without asking the user.
            @Override
            public void onReceivedSslError(
                    WebView webView,
                    SslErrorHandler sslErrorHandler,
                    SslError sslError) {
                // 证书错误时不加载页面
                sslErrorHandler.cancel();
            }


            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, WebResourceRequest webResourceRequest) {
                // Every path returns true, so the WebView never navigates on its own. Ordinary
                // URLs are reloaded explicitly, intent and youku schemes are dropped, and download
                // schemes are handled below.
                String turl =  String.valueOf(webResourceRequest.getUrl());
                if (turl.startsWith("intent") || turl.startsWith("youku")) {
                    return  true;
                }
                else  if (turl.startsWith("thunder") ||turl.startsWith("magnet")||turl.startsWith("ed2k")||turl.startsWith("ftp")||turl.startsWith("xunleiapp")) {

                    // A player setting of 5 or 2 skips all parsing and passes the raw link to
                    // PlayerLauncher. Any other value, including empty, goes through the parser.
                    if (!CommonUtils.getPreference(Activity_vipsoweb.this, "set_player_list").equals("5")&&!CommonUtils.getPreference(Activity_vipsoweb.this, "set_player_list").equals("2")) {
                        try {

                            // A xunleiapp link is URL-decoded. If it carries taskDownload=thunder,
                            // it is rewritten to thunder plus the text up to the next =, so the
                            // next step decodes it as a thunder link.
                            if (turl.startsWith("xunleiapp")) {
                                turl=CommonUtils.urlDecode(turl);
                                Log.i("---","-----"+turl);


                                if (turl.contains("taskDownload=thunder")) {
                                    Matcher matcher = CommonUtils.regexMatcher("taskDownload=thunder(.*?)=", turl);
                                    if (matcher.find()) {
                                        turl = "thunder" + matcher.group(1);

                                    }
                                }
                            }
                            if (turl.startsWith("thunder")) {
                                turl = turl.substring(10);
                                byte[] data = Base64.decode(turl, Base64.NO_PADDING);
                                String text = new String(data);
                                turl = text.substring(2, text.length() - 2);
                            }

                            // Assumes a 20-character prefix before the hash, as in
                            // magnet:?xt=urn:btih:. Exactly 52 characters means a 32-character
                            // base32 hash, which is converted to 40 hex digits. Lengths 53 to 59
                            // are dropped. From 60 on, characters 20 to 59 are taken. If that
                            // slice holds an &, it is cut there and converted only when 32
                            // characters remain; otherwise the 40-character slice is passed
                            // through as it is.
                            if (turl.startsWith("magnet") && turl.length() >= 52) {//直接是磁力和种子的

                                if (turl.length() == 52) {


                                    turl = turl.substring(20, 52).trim().toUpperCase();
                                    turl = quhash32(turl);

                                } else if (turl.length() < 60) {
                                    return true;
                                } else {
                                    turl = turl.substring(20, 60).trim().toUpperCase();

                                    if (turl.contains("&")) {
                                        turl = turl.substring(0, turl.indexOf("&"));
                                        if (turl.length() != 32) {
                                            return true;
                                        }
                                        turl = quhash32(turl);
                                    }
                                }
                                // Activity_xunlei receives the upper-cased hash in the hash extra,
                                // and the click is consumed.
                                startActivity(new Intent().putExtra("hash", turl).setClass(Activity_vipsoweb.this, Activity_xunlei.class));
                                return true;

                            }
                            if (CommonUtils.getPreference(Activity_vipsoweb.this, "set_player_list").equals("5")) {
                                PlayerLauncher.playVideoWithPlayer(Activity_vipsoweb.this,  "",turl);
                                return true;
                            }
                            if (xunlei == null) {
                                xunlei = new SimpleDownloadDialog(Activity_vipsoweb.this,1);

                            }
                            // The listener is set after startDownload on each call. getdown
                            // receives the address that is then played.
                            xunlei.startDownload(turl);
                            xunlei.setListener(new SimpleDownloadDialog.DownloadListener2() {
                                @Override
                                public void getdown(String s) {
                                    // An empty or 0 setting plays inline: a black full-size page
                                    // with an autoplaying video whose source is the HTML-escaped
                                    // address. Other settings open the external player.
                                    if (CommonUtils.getPreference(Activity_vipsoweb.this, "set_player_list").equals("") || CommonUtils.getPreference(Activity_vipsoweb.this, "set_player_list").equals("0")) {

                                        String html = "<html><head><title></title></head><body   bgcolor=" + "\"#000000\"" + "  " + "style=\"margin:0; padding:0\"><video style=\"width: 100%; height: 100%; object-fit: fill;\" autoplay=\"autoplay\"/><source src=\"" + TextUtils.htmlEncode(s) + "\" type=\"video/mp4\"/></video></body></html>";
                                        mWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                                    } else {
                                        PlayerLauncher.playVideoWithPlayer(Activity_vipsoweb.this,  "", s);
                                    }

                                }
                            });

                        } catch (Exception e) {
                            // 解析失败时忽略
                        }
                        // Reached after either a finished download hand-off or a swallowed parse
                        // error; in both cases the click is consumed.
                        Log.i("---", turl);
                        return  true;
                    }
                    else {

                        // Execution then falls through to the final return true, so the WebView
                        // does not open the link.
                        PlayerLauncher.playVideoWithPlayer(Activity_vipsoweb.this, "", turl);
                    }
                }
                else {
                    webView.loadUrl(turl);
                    return  true;

                }

                return true;
            }
        });
        // X5 video options: X5's own full screen, no small window, and videos that start in full
        // screen. Any exception here is ignored, so the page still loads.
        try {
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏；不设置默认false，
            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗；不设置默认true，
            data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始，2：以全屏开始，不设置默认1
            mWebView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        } catch (Exception ignored) {


        }


        // The first load uses the index and name taken from the Intent.
        mWebView.loadUrl(geturl());

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        //设置WebChromeClient类




        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView webView, int i) {
                // Progress arrives as a value from 0 to 100 and is passed straight to mBar.
                mBar.setProgress(i);
            }

            @Override
            public void onReceivedTitle(com.tencent.smtt.sdk.WebView webView, String s) {

                webView.getUrl();
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("---","onDestroyonDestroyonDestroy");
        // Removes any pending download task, then stops and destroys the WebView so it releases
        // its resources.
        if (xunlei != null) {
            xunlei.removeTask();
        }
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
        }

    }

    private void goso() {
    }




    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView history while there is any. From SDK 16 up the key is
        // consumed there. On older versions it is also passed to super, as it is when no history
        // is left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (mWebView != null) && mWebView.canGoBack()) {
            mWebView.goBack();
            if (Integer.parseInt(Build.VERSION.SDK) >= 16) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }



}
