/*
 * Hosts an X5 web view that opens the "url" intent extra, shows load progress and copies the
 * current address into an editable bar that can be reloaded or saved as a bookmark. Every
 * navigation passes through shouldOverrideUrlLoading. Ordinary links load in place. Thunder,
 * magnet, ed2k, ftp and xunleiapp links are unwrapped and then, depending on the "set_player_list"
 * preference, sent to an external player, to Activity_xunlei with a hash, or to a
 * SimpleDownloadDialog whose result is played. The chrome client fills pageTitle and searchEdit,
 * and the bookmark dialog reads them, so a bookmark reflects the last title and address the page
 * reported.
 */
package com.norrolin.kds.x5;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.norrolin.kds.shujuku.UserDao_shuqian;
import com.norrolin.kds.shujuku.userbean_shuqian;
import com.norrolin.kds.xunlei.Activity_xunlei;
import com.norrolin.kds.xunlei.SimpleDownloadDialog;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public class Activity_webview extends BaseActivity {
    // 定义浏览器窗口
    private WebView webView;
    /**
     * Set from onReceivedTitle and read only to prefill the bookmark name; it stays null until a
     * page reports a title.
     */
    private String pageTitle;

    private ProgressBar progressBar;

    private Dialog dialog;

    //把base32格式的hash32转成十六进制
    private String quhash32(String hash32) {
        // Convert replaces 0 with O, 1 with L and 8 with B, and skips anything outside A-Z and
        // 2-7, so lowercase input is lost unless the caller uppercases it. base32_decode then
        // pushes five bits per character into a buffer and emits a byte each time eight bits are
        // available. Any leftover bits below eight are dropped. For example, 32 characters give 32
        // × 5 = 160 bits, which is 20 bytes. Each byte becomes two hex digits: dec2hex(10) is "A",
        // padded to "0A". The result is 40 uppercase hex characters.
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

        // Passes the script, the function name "Convert" and hash32 as its only argument to
        // CommonUtils.runJavaScript with this activity. The returned string goes back unchanged
        // and ends up in the "hash" extra for Activity_xunlei.
        String z = CommonUtils.runJavaScript(js, "Convert", new String[]{hash32}, this);

        return z;

    }

    /**
     * Created on the first link that reaches the download path and reused for later ones;
     * onDestroy calls removeTask on it only if it was ever created.
     */
    private SimpleDownloadDialog downloader;

    public void backdoubanso(View view) {
        finish();
    }

    /**
     * Address bar: onReceivedTitle writes the current URL into it, and the Done action, the
     * refresh button and the bookmark dialog all read its text as it stands.
     */
    private EditText searchEdit;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_webview;
    }

    /**
     * Wires the address bar and buttons, applies the theme colours, configures the web view and
     * both clients, then loads the URL passed in the intent.
     */
    @Override
    protected void initview() {
        RelativeLayout top = (RelativeLayout) findViewById(R.id.doubanso_topview);
        searchEdit = (EditText) findViewById(R.id.faxian_so_search);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The typed text is loaded as is, with no scheme added, so it must already be
                    // a complete URL. Returning true consumes the Done action.
                    webView.loadUrl(String.valueOf(v.getText()));
                    CommonUtils.hideKeyboard(searchEdit);
                    return true;
                }
                return false;
            }
        });
        View faxian_soweb_shoucang = findViewById(R.id.faxian_soweb_shoucang);
        faxian_soweb_shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFavoriteDialog();
            }
        });
        View faxian_soweb_shuaxin = findViewById(R.id.faxian_soweb_shuaxin);
        faxian_soweb_shuaxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh loads the bar's text instead of calling reload, so an edit typed into
                // the bar but not submitted is what gets loaded.
                webView.loadUrl(String.valueOf(searchEdit.getText()));
            }
        });

        for (infolist c : AppConfig.cachedInfos) {
            playerNames.add(c.name);
        }

        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //除去标题
        dialog.setContentView(R.layout.dialog_faxian_xianlu);

        View doubanso_zhezhao_beijing = findViewById(R.id.doubanso_zhezhao_beijing);
        doubanso_zhezhao_beijing.setVisibility(View.GONE);
        View doubanso_zhezhao_top = findViewById(R.id.doubanso_zhezhao_top);
        doubanso_zhezhao_top.setVisibility(View.GONE);

        View doubanso_beijing_yejiang = findViewById(R.id.doubanso_beijing_yejiang);
        doubanso_beijing_yejiang.setVisibility(View.GONE);
        // A themeType of 4 colours the top bar with MyAtion.backgroundColor and shows
        // doubanso_beijing_yejiang. Any other value uses themeColor and leaves that view gone, as
        // set just above.
        if (MyAtion.themeType != 4) {
            top.setBackgroundColor(MyAtion.themeColor);
        } else {
            top.setBackgroundColor(MyAtion.backgroundColor);
            doubanso_beijing_yejiang.setVisibility(View.VISIBLE);
        }

        progressBar = (ProgressBar) findViewById(R.id.x5_soweb_progressBar);

        webView = (WebView) findViewById(R.id.x5_soweb_webview);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setSupportZoom(true);// 支持缩放
        webView.getSettings().setBuiltInZoomControls(true);// 设置显示缩放按钮
        WebSettings webSetting = webView.getSettings();
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        // Long.MAX_VALUE places no limit on the app cache. The cache, database and geolocation
        // stores live in private directories obtained from getDir.
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setAppCachePath(getDir("appcache", MODE_PRIVATE).getPath());
        webSetting.setDatabasePath(getDir("databases", MODE_PRIVATE).getPath());
        webSetting.setGeolocationDatabasePath(getDir("geolocation", MODE_PRIVATE).getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // LOAD_CACHE_ELSE_NETWORK serves any cached copy, even a stale one, before going to the
        // network, so a reload can show old content.
        webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSetting.setLoadWithOverviewMode(true);
        // Web视图
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler,
                                           SslError sslError) {
                super.onReceivedSslError(webView, handler, sslError);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Every path returns true, so the web view never navigates by itself; each load
                // comes from an explicit call in this method. Prefixes are matched with
                // startsWith, so case matters. Intent and youku links are consumed with no action,
                // and only the listed lowercase schemes take the special path.
                String url = String.valueOf(request.getUrl());
                // intent和youku链接不做处理
                if (url.startsWith("intent") || url.startsWith("youku")) {

                } else {
                    //thunder:// | magnet: | ed2k:// | ftp://

                    if (url.startsWith("thunder") || url.startsWith("magnet") || url.startsWith("ed2k") || url.startsWith("ftp") || url.startsWith("xunleiapp")) {
                        // Preference "5" or "2" hands the raw, still-encoded link straight to
                        // PlayerLauncher with an empty title. Any other value decodes the link
                        // here first.
                        if (CommonUtils.getPreference(Activity_webview.this, "set_player_list").equals("5") || CommonUtils.getPreference(Activity_webview.this, "set_player_list").equals("2")) {
                            PlayerLauncher.playVideoWithPlayer(Activity_webview.this, "", url);
                        } else {
                            try {
                                if (url.startsWith("xunleiapp")) {
                                    url = CommonUtils.urlDecode(url);
                                    Log.i("---", "-----" + url);

                                    if (url.contains("taskDownload=thunder")) {//xunleiapp路径解密
                                        String regex = "taskDownload=thunder(.*?)=";
                                        Matcher matcher = CommonUtils.regexMatcher(regex, url);
                                        if (matcher.find()) {
                                            String group1 = matcher.group(1);
                                            url = "thunder" + group1;
                                        }
                                    }
                                }

                                if (url.startsWith("thunder")) {
                                    String url2 = url.substring("thunder://".length());
                                    byte[] bytes = Base64.decode(url2, Base64.NO_PADDING);
                                    String url3 = new String(bytes);
                                    url = url3.substring(2, url3.length() - 2);
                                }
                                // Offsets assume the hash starts at index 20, the length of
                                // "magnet:?xt=urn:btih:". A length of exactly 52 means a bare
                                // 32-character base32 hash, which is converted to hex. A magnet
                                // shorter than 52 skips this branch and goes to the player or
                                // download path below.
                                if (url.startsWith("magnet") && url.length() >= 52) {

                                    if (url.length() == 52) {
                                        String hash32 = url.substring(20, 52).trim().toUpperCase();
                                        hash32 = quhash32(hash32);
                                        startActivity(new Intent().putExtra("hash", hash32).setClass(Activity_webview.this, Activity_xunlei.class));
                                    } else if (url.length() >= 60) {
                                        // From 60 characters up, a 40-character slice is taken,
                                        // and a 40-character hex hash without '&' is passed on
                                        // unchanged. A 32-character base32 hash followed by
                                        // "&dn=..." has '&' at index 32 of the slice, so it is cut
                                        // to 32 characters and converted. Any other length before
                                        // '&' drops the link.
                                        String hash32 = url.substring(20, 60).trim().toUpperCase();
                                        if (hash32.contains("&")) {
                                            hash32 = hash32.substring(0, hash32.indexOf("&"));
                                            if (hash32.length() != 32) {
                                                return true;
                                            }
                                            hash32 = quhash32(hash32);
                                        }
                                        startActivity(new Intent().putExtra("hash", hash32).setClass(Activity_webview.this, Activity_xunlei.class));
                                    } else {
                                        // Magnet links of 53 to 59 characters are dropped without
                                        // any message.
                                        return true;
                                    }
                                } else {
                                    // Covers decoded thunder, ed2k, ftp, xunleiapp and short
                                    // magnet links. Preference "5" plays the decoded URL directly;
                                    // other values send it to the download dialog.
                                    if (CommonUtils.getPreference(Activity_webview.this, "set_player_list").equals("5")) {
                                        PlayerLauncher.playVideoWithPlayer(Activity_webview.this, "", url);
                                    } else {
                                        if (downloader == null) {
                                            downloader = new SimpleDownloadDialog(Activity_webview.this, 1);
                                        }

                                        // setListener runs after startDownload and replaces any
                                        // earlier listener, so the callback attached is the one
                                        // for the newest link; getdown receives the URL to play.
                                        downloader.startDownload(url);
                                        downloader.setListener(new SimpleDownloadDialog.DownloadListener2() {
                                            @Override
                                            public void getdown(final String videoUrl) {
                                                // An empty or "0" preference means the built-in
                                                // player. Without X5 the dialog offers it: choosing
                                                // it saves "0" and plays the link in
                                                // Activity_webplay's web view.
                                                if (CommonUtils.getPreference(Activity_webview.this, "set_player_list").equals("") || CommonUtils.getPreference(Activity_webview.this, "set_player_list").equals("0")) {
                                                    if (!MyAtion.viewSettings.isx5) {
                                                        new AlertDialog.Builder(Activity_webview.this)
                                                                .setPositiveButton("内置播放器", new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        CommonUtils.savePreference(Activity_webview.this, "set_player_list", "0");
                                                                        startActivity(new Intent().putExtra("url", videoUrl).setClass(Activity_webview.this, Activity_webplay.class));
                                                                    }
                                                                })
                                                                .setNegativeButton("取消", null)
                                                                .setTitle("提示")
                                                                .setMessage("X5播放器内核加载失败，可去[我的]页面手动加载或选择内置播放器观看！")
                                                                .create().show();
                                                    } else {
                                                        // With X5 loaded, the link plays inline: a minimal
                                                        // page with a black body and an autoplaying video
                                                        // element replaces the current page in this same web
                                                        // view. htmlEncode keeps quotes or angle brackets in
                                                        // the URL inside the src attribute. The source is
                                                        // always declared video/mp4, whatever the link
                                                        // serves.
                                                        String videoHtml = "<html><head>" +
                                                                "<title></title>" +
                                                                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\" /></head>"
                                                                + "<body   bgcolor=\"#000000\"  style=\"margin:0; padding:0\">"
                                                                + "<video style=\"width: 100%; height: 98%; object-fit: fill;\" autoplay=\"autoplay\"/>"
                                                                + "<source src=\"" + TextUtils.htmlEncode(videoUrl)
                                                                + "\" type=\"video/mp4\"/>"
                                                                + "</video>"
                                                                + "</body></html>";
                                                        // With a null base URL the page has no address of
                                                        // its own to resolve against, so videoUrl has to be
                                                        // absolute for the source to load.
                                                        webView.loadDataWithBaseURL(null, videoHtml, "text/html", "UTF-8", null);
                                                    }
                                                } else {
                                                    // Any other non-empty preference hands the resolved
                                                    // URL to PlayerLauncher.
                                                    PlayerLauncher.playVideoWithPlayer(Activity_webview.this, "", videoUrl);
                                                }

                                            }
                                        });
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception from the decoding steps, such as bad Base64, a
                                // short substring or a failure from the script call, is logged and
                                // shown as a short toast. The link is still consumed.
                                Log.e("---", "link parse failed", e);
                                Toast.makeText(Activity_webview.this, "链接解析失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // Links with any other scheme, http and https included, load into this
                        // same view, so browsing stays inside the activity.
                        view.loadUrl(url);
                    }
                }
                return true;
            }
        });
        // The X5 video parameters go through invokeMiscMethod; any exception is swallowed so that
        // the initial page load below still runs.
        try {
            // 使视频全屏并且去掉浮层按钮
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);
            data.putBoolean("supportLiteWnd", false);
            data.putInt("DefaultVideoScreen", 2);
            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        } catch (Exception e) {
        }
        // 显示一个界面（手机访问网页）
        webView.loadUrl(getIntent().getStringExtra("url"));
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The value arrives in the 0–100 range and goes straight into the bar. Nothing
                // here hides the bar, so it simply keeps showing the last value.
                progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {// 获取网页标题

                // Address tracking happens in the title callback. The view's current URL
                // overwrites the bar, including anything the user was typing. pageTitle takes
                // view.getTitle() rather than the title argument.
                String url = view.getUrl();
                pageTitle = view.getTitle();
                searchEdit.setText(url);

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("---", "onDestroyonDestroyonDestroy");
        if (downloader != null) {
            downloader.removeTask();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the web view has history, back goes one entry back and, from SDK 16 up, consumes
        // the key. Below 16 the key also reaches super after goBack. With no history, or before
        // the view exists, the activity handles the key normally.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView == null || !webView.canGoBack()) {
                return super.onKeyDown(keyCode, event);
            }
            //后退
            webView.goBack();//在当前加载的URL历史记录记录中返回
            if (Integer.parseInt(Build.VERSION.SDK) >= 16) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 弹出收藏对话框
     */
    @SuppressLint("CutPasteId")
    private void showFavoriteDialog() {
        // A new dialog is built on each tap and prefilled with pageTitle and the bar's text. Both
        // fields stay editable, so name and address can be changed before saving.
        final Dialog cbmdialog = new Dialog(this);
        cbmdialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //除去标题
        cbmdialog.setContentView(R.layout.dialog_webshoucang);
        cbmdialog.show();
        final EditText text = (EditText) cbmdialog.findViewById(R.id.webshoucang_mingcheng);
        text.setText(pageTitle);
        final EditText urlEdit = (EditText) cbmdialog.findViewById(R.id.webshoucang_url);
        urlEdit.setText(String.valueOf(searchEdit.getText()));
        View webshoucang_btu_dialog_quxiao = cbmdialog.findViewById(R.id.webshoucang_btu_dialog_quxiao);
        webshoucang_btu_dialog_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbmdialog.dismiss();
            }
        });
        View webshoucang_btu_dialog_shoucang = cbmdialog.findViewById(R.id.webshoucang_btu_dialog_shoucang);
        webshoucang_btu_dialog_shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A SQLException from savaUser shows a failure toast and leaves the dialog
                    // open for another try; success dismisses it and shows a success toast. The
                    // outer catch handles a SQLException from creating the DAO or filling the
                    // bean. In that case only a stack trace is printed, and the dialog stays open
                    // without a message.
                    UserDao_shuqian userDao_shuqian = new UserDao_shuqian(Activity_webview.this);
                    userbean_shuqian u = new userbean_shuqian();
                    u.setuName(String.valueOf(text.getText()));
                    u.setuUrl(String.valueOf(urlEdit.getText()));
                    try {
                        userDao_shuqian.savaUser(u);
                    } catch (SQLException e) {
                        e.printStackTrace();
                        Toast.makeText(Activity_webview.this, "添加失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    cbmdialog.dismiss();
                    Toast.makeText(Activity_webview.this, "添加成功", Toast.LENGTH_SHORT).show();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private List<String> playerNames = new ArrayList<>();
}
