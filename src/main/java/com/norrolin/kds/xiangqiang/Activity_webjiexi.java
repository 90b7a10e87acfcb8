/*
 * Plays a video for the page address passed in the "url" intent extra by first resolving it to a
 * directly playable address. On start it asks a remote API, whose base comes from the "set_jx_url"
 * preference, for that address; the response is decrypted, read as JSON and, if it holds a
 * non-empty url, played. Choosing another interface builds fullUrl from an AppConfig.titleList
 * entry plus the page address and posts message 1 to the main-thread handler, which restarts the
 * WebView-based VideoUrlParser under an 80-second timer. parsedUrl is the shared result that is
 * read by playback, the timeout task and the projection button. Playback goes either to the
 * embedded VideoView or to the player picked in the "set_player_list" preference.
 */
package com.norrolin.kds.xiangqiang;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norrolin.kds.BaseActivity;
import com.norrolin.kds.MyAtion;
import com.norrolin.kds.R;
import com.norrolin.kds.ad.chuanshanjia.FeedAdHelper;
import com.norrolin.kds.gongju.AppConfig;
import com.norrolin.kds.gongju.CommonUtils;
import com.norrolin.kds.gongju.PlayerLauncher;
import com.norrolin.kds.gongju.RequestManager;
import com.norrolin.kds.lei.JsonVipJx;
import com.norrolin.kds.pifu.ThemeStyles;
import com.norrolin.kds.player.component.StandardVideoController;
import com.norrolin.kds.player.videoplayer.player.VideoView;
import com.norrolin.kds.view3.PlayerListPopup;
import com.norrolin.kds.x5.Activity_webmoshi;
import com.norrolin.kds.x5.VideoUrlParser;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Screen that resolves one page address and plays it, with buttons for web mode, projection,
 * player choice and interface choice.
 */
public class Activity_webjiexi extends BaseActivity {

    /**
     * Interface prefix from AppConfig.titleList at AppConfig.flagCounter followed by pageUrl, e.g.
     * prefix "P" and page "Q" give "PQ"; this is what the web parser loads.
     */
    private String fullUrl;
    /**
     * Latest playable address; empty means nothing has been resolved yet, which the timeout task
     * and the projection button both check.
     */
    private String parsedUrl = "";
    private String pageUrl = "";
    private ProgressDialog progressDialog;
    private VideoUrlParser webParser;
    private PlayerListPopup playerPopup;
    private PlayerListPopup interfacePopup;
    private PlayerListPopup placeholderPopup;
    private Handler uiHandler;
    /**
     * Set true when the timeout is armed and false when it is cancelled, so the timer task only
     * acts while a parse is still pending.
     */
    private boolean waitingForParse;
    private Timer timeoutTimer;
    private VideoView videoView;
    private TextView playerTextView;
    private TextView interfaceTextView;
    private FeedAdHelper adManager;

    public Activity_webjiexi(){
        // Bound to the main looper so parser calls made from messages run on the UI thread,
        // whichever thread sent the message.
        this.uiHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Message 0 only stops the parser and is sent after a successful playback start.
                if (msg.what == 0) {
                    Activity_webjiexi.this.webParser.stopParsing();
                } else if (msg.what == 1) {
                    Activity_webjiexi.this.webParser.stopParsing();
                    // The timeout is armed before parsing starts, which is what lets onUrlFound
                    // call cancelTimeout on an existing timer.
                    Activity_webjiexi.this.startTimeout();
                    Activity_webjiexi.this.webParser.setUrl(Activity_webjiexi.this.fullUrl);
                    Activity_webjiexi.this.webParser.startParse(Activity_webjiexi.this);
                }
            }
        };
    }

    /**
     * Queues a GET through RequestManager tagged with what; only tag 0 is handled on success, and
     * every outcome ends with the progress dialog dismissed.
     */
    private void net(final int what, String url) {
        StringRequest request = new StringRequest(url);
        RequestManager.getInstance().add(what,request,new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {}

            @Override
            public void onSucceed(int what, Response<String> response) {
                if (what == 0) {
                    Activity_webjiexi.this.progressDialog.dismiss();

                    String url = CommonUtils.decrypt(response.get(), "kan.sogou.com");
                    // The literal text "null" after decryption is treated as a failed lookup, not
                    // as JSON.
                    if (url.equals("null")) {
                        Toast.makeText(Activity_webjiexi.this, "解析失败,请重试或选择其他资源线路", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        try {
                            // Malformed JSON or a missing field throws here and is turned into the
                            // same failure toast.
                            parseJsonResponse(url);

                        } catch (Exception e) {
                            Toast.makeText(Activity_webjiexi.this, "解析失败,请重试或选择其他资源线路", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (Activity_webjiexi.this.progressDialog.isShowing()) {
                    Activity_webjiexi.this.progressDialog.dismiss();
                }
            }

            @Override
            public void onFinish(int what) {
                // onFinish also dismisses the dialog, so it closes even when onSucceed takes a
                // path that does not dismiss it.
                if (Activity_webjiexi.this.progressDialog.isShowing()) {
                    Activity_webjiexi.this.progressDialog.dismiss();
                }
            }
        });

    }

    protected void initview() {
        // The parser is created first because onDestroy calls it without a null check, even when
        // the interface list turns out to be empty.
        this.initParser();
        this.progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("获取中...");
        progressDialog.setProgress(0);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Cancelling the dialog during this first request drops every queued
                // RequestManager request.
                RequestManager.getInstance().cancelAll();
            }
        });
        this.progressDialog.show();
        View view = this.findViewById(R.id.beijing_yejiang);
        view.setVisibility(View.GONE);
        // The extra background view is shown only when the app-wide theme type is 4.
        if (MyAtion.themeType == 4) {
            view.setVisibility(View.VISIBLE);

        }
        Intent intent = this.getIntent();
        this.pageUrl = intent.getStringExtra("url");
        // With no interfaces the screen stops here: videoView stays null and no request is made,
        // which is why later methods check videoView for null.
        if (AppConfig.titleList.size() == 0) {
            (new AlertDialog.Builder(this)).setNegativeButton("确定", null).setTitle("获取接口列表失败").setMessage("请检查网络是否正常并重启APP").create().show();
        } else {
            this.fullUrl = (String) AppConfig.titleList.get(AppConfig.flagCounter) + this.pageUrl;
            this.videoView = (VideoView) this.findViewById(R.id.vipxiangqing_player);
            this.initControls();
            this.requestParseUrl(this.pageUrl);
            adManager = new FeedAdHelper(this);
        }
    }

    public void onBackPressed() {
        // The player gets the first chance to consume Back; the activity closes only if videoView
        // is absent or declines it.
        if (this.videoView == null || !this.videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        // Parser and WebView are torn down before the timer and handler so no further results
        // arrive after destruction.
        this.webParser.stopParsing();
        this.webParser.destroyWebView();
        if (this.timeoutTimer != null) {
            this.cancelTimeout();
        }
        if (adManager != null) {
            adManager.release();
        }
        // Drops pending 0 and 1 messages so the handler cannot restart the parser on a destroyed
        // activity.
        this.uiHandler.removeCallbacksAndMessages(null);
        if (this.videoView != null) {
            this.videoView.release();
        }
    }

    public void onPause() {
        super.onPause();
        if (this.videoView != null) {
            this.videoView.pause();
        }
    }

    public void onResume() {
        super.onResume();
        if (this.videoView != null) {
            this.videoView.resume();
        }
    }

    protected int setLayoutId() {
        return R.layout.activity_webjiexi;
    }

    private void initParser() {
        // One parser instance is reused for every interface switch; only its address changes via
        // setUrl.
        this.webParser = new VideoUrlParser(this, "", 1);
        this.webParser.setListener(new VideoUrlParser.ParseListener() {
            public void onUrlFound(String url) {
                cancelTimeout();
                Activity_webjiexi.this.parsedUrl = url;
                // Keep only the last embedded address when the result wraps another URL
                if (Activity_webjiexi.this.parsedUrl.indexOf("http://", 5) >= 0 || Activity_webjiexi.this.parsedUrl.indexOf("https://", 5) >= 0) {
                    // Index 5 skips the scheme at the start, so only a second embedded address
                    // triggers the cut; a result shaped "http…A http…B" keeps everything from the
                    // last "http", i.e. "http…B".
                    Activity_webjiexi.this.parsedUrl = Activity_webjiexi.this.parsedUrl.substring(url.lastIndexOf("http"), url.length());
                }

                launchPlayback();
                // Stopping through the handler keeps the parser from reporting more addresses for
                // this page once playback has started.
                uiHandler.sendMessage(uiHandler.obtainMessage(0));
                progressDialog.dismiss();

            }

            public void onError(String message) {

            }

            // Each parse start replaces the dialog's cancel action so cancelling now stops the
            // parser instead of cancelling network requests.
            public void onStart() {
                progressDialog.setMessage("获取中...,长时间无法解析请更换接口或尝试网页模式");
                progressDialog.setProgress(0);
                progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        webParser.stopParsing();
                    }
                });

                progressDialog.show();
            }

            public void onPageFinished2() {
            }
        });
    }

    /**
     * Routing through the handler restarts the parser on the main thread even when called from
     * network callbacks.
     */
    private void postPlayMessage() {
        Message msg = uiHandler.obtainMessage(1);
        uiHandler.sendMessage(msg);
    }

    /**
     * Replaces any earlier timer, then waits 80000 ms; the task cancels its own timer on first
     * run, so the 1 ms period never repeats.
     */
    private void startTimeout() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        final Timer timer = new Timer();
        timeoutTimer = timer;
        waitingForParse = true;
        TimerTask timeoutTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's thread; it plays only if no result cancelled the wait and
                // some address, for example from the API, is already stored.
                if (waitingForParse && !TextUtils.isEmpty(parsedUrl)) {
                    launchPlayback();
                    uiHandler.sendMessage(uiHandler.obtainMessage(0));
                    progressDialog.dismiss();
                }
                timer.cancel();
                timer.purge();
            }
        };
        timer.schedule(timeoutTask, 80000, 1);
    }

    /**
     * Requires a timer to exist; onDestroy checks for null first, and onUrlFound relies on message
     * 1 having armed it.
     */
    private void cancelTimeout() {
        timeoutTimer.cancel();
        timeoutTimer.purge();
        waitingForParse = false;
    }

    /**
     * Posting to videoView defers the choice of player to the UI thread; a stored
     * "set_player_list" of "" or "0" means the embedded player, any other value an external one.
     */
    private void launchPlayback() {

        progressDialog.dismiss();

        if (videoView == null) return;
        videoView.post(new Runnable() {
            @Override
            public void run() {
                if (!CommonUtils.getPreference(Activity_webjiexi.this, "set_player_list").equals("") && !CommonUtils.getPreference(Activity_webjiexi.this, "set_player_list").equals("0")) {
                    PlayerLauncher.playVideoWithPlayer(Activity_webjiexi.this, "", parsedUrl);
                } else{
                    playVideo("", parsedUrl);
                }
            }
        });
    }

    /**
     * Labels are numbered from 1 to the size of titleList, but the popup is built once, so the
     * list is fixed at first opening.
     */
    private void showInterfaceDialog() {
        List<String> interfaceNames = new ArrayList();
        int i = 0;

        for (int len = AppConfig.titleList.size(); i < len; ++i) {
            interfaceNames.add("接口" + (i + 1));
        }

        if (this.interfacePopup == null) {
            this.interfacePopup = new PlayerListPopup(this, interfaceNames, 1);
            this.interfacePopup.setListener(new PlayerListPopup.OnItemSelectListener() {
                @Override
                public void onItemSelected(int index) {
                    Activity_webjiexi.this.webParser.stopParsing();
                    Activity_webjiexi.this.progressDialog.setMessage("获取中...");
                    Activity_webjiexi.this.progressDialog.setProgress(0);
                    Activity_webjiexi.this.progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        public void onCancel(DialogInterface dialogInterface) {
                            Activity_webjiexi.this.webParser.stopParsing();
                        }
                    });

                    Activity_webjiexi.this.progressDialog.show();
                    // flagCounter is static on AppConfig, so the chosen interface also applies to
                    // later fullUrl builds.
                    AppConfig.flagCounter = index;
                    // With no page address there is nothing to reparse; only the label and dialog
                    // change.
                    if (!Activity_webjiexi.this.pageUrl.equals("")) {
                        Activity_webjiexi.this.fullUrl = (String) AppConfig.titleList.get(AppConfig.flagCounter) + Activity_webjiexi.this.pageUrl;
                        Activity_webjiexi.this.postPlayMessage();
                    }

                    Activity_webjiexi.this.interfaceTextView.setText("接口" + (index + 1));
                    Activity_webjiexi.this.interfacePopup.dismiss();
                }
            });
        }

        this.interfacePopup.showPopupWindow(this.interfaceTextView);
    }

    /**
     * The popup is created on first use and reused afterwards.
     */
    private void showPlayerDialog() {
        if (this.playerPopup == null) {
            this.playerPopup = new PlayerListPopup(this, AppConfig.getPlayerNames(), 2);
            this.playerPopup.setListener(new PlayerListPopup.OnItemSelectListener() {
                @Override
                public void onItemSelected(int index) {
                    // Only the label changes here; the popup itself saves the pick as the
                    // "set_player_list" preference that launchPlayback reads.
                    Activity_webjiexi.this.playerTextView.setText((CharSequence) AppConfig.getPlayerNames().get(index));
                    Activity_webjiexi.this.playerPopup.dismiss();
                }
            });
        }

        this.playerPopup.showPopupWindow(this.playerTextView);
    }

    /**
     * Wires the four control rows to one click listener and sets their labels from saved choices.
     */
    private void initControls() {
        LinearLayout controlWeb = (LinearLayout) findViewById(R.id.vipxiangqing_gongneng_web);
        LinearLayout controlPlay = (LinearLayout) findViewById(R.id.vipxiangqing_gongneng_play);
        LinearLayout controlProjection = (LinearLayout) findViewById(R.id.vipxiangqing_gongneng_touping);
        LinearLayout controlInterface = (LinearLayout) findViewById(R.id.vipxiangqing_gongneng_jiekou);

        playerTextView = (TextView) findViewById(R.id.vipxiangqing_gongneng_txtplay);
        // An empty preference means the first player; otherwise the stored text is an index, e.g.
        // "2" selects getPlayerNames().get(2).
        if (CommonUtils.getPreference(this, "set_player_list").equals("")) {
            playerTextView.setText((CharSequence) AppConfig.getPlayerNames().get(0));
        } else {
            playerTextView.setText((CharSequence) AppConfig.getPlayerNames().get(Integer.parseInt(CommonUtils.getPreference(this, "set_player_list"))));
        }

        interfaceTextView = (TextView) findViewById(R.id.vipxiangqing_gongneng_txtjiekou);
        interfaceTextView.setText("接口" + (AppConfig.flagCounter + 1));

        ThemeStyles.styleTextColor((TextView) findViewById(R.id.vipxiangqing_gongneng_txtweb), 2);
        ThemeStyles.styleTextColor((TextView) findViewById(R.id.vipxiangqing_gongneng_txttouping), 2);
        ThemeStyles.styleTextColor((TextView) findViewById(R.id.vipxiangqing_gongneng_txtplay), 2);
        ThemeStyles.styleTextColor((TextView) findViewById(R.id.vipxiangqing_gongneng_txtjiekou), 2);

        // Each row gets its own ControlClickListener instance, which dispatches on the clicked
        // view's id.
        controlWeb.setOnClickListener(new ControlClickListener());
        controlPlay.setOnClickListener(new ControlClickListener());
        controlProjection.setOnClickListener(new ControlClickListener());
        controlInterface.setOnClickListener(new ControlClickListener());
    }

    /**
     * The base from "set_jx_url" must end with a separator, since "api/…" is appended directly,
     * e.g. base "B/" gives "B/api/apigetjxurl.php?key=…&t=0&w=" plus the app name.
     */
    private void requestParseUrl(String url) {
        String apiUrl = CommonUtils.getPreference(this, "set_jx_url") + "api/apigetjxurl.php?key="+ CommonUtils.encrypt(url, "sogou.com")+"&t=0&w="+AppConfig.appName;
        net(0,apiUrl);
    }

    /**
     * Checks an address with a GET: a network failure or a 4xx status clears parsedUrl and
     * restarts the web parse, and any other status plays it.
     */
    private void probeUrl(String url) {
        OkHttpClient client = new OkHttpClient();
        Request request = (new Request.Builder()).url(url).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException exception) {
                // OkHttp calls back on its own thread, so state changes and the restart are moved
                // to the UI thread.
                Activity_webjiexi.this.runOnUiThread(new Runnable() {
                    public void run() {
                        Activity_webjiexi.this.parsedUrl = "";
                        Activity_webjiexi.this.postPlayMessage();
                    }
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                final int code = response.code();
                Activity_webjiexi.this.runOnUiThread(new Runnable() {
                    public void run() {
                        // A 4xx status means the address is unusable, so parse again
                        if (String.valueOf(code).startsWith("4")) {
                            Activity_webjiexi.this.parsedUrl = "";
                            Activity_webjiexi.this.postPlayMessage();
                        } else {
                            Activity_webjiexi.this.launchPlayback();
                        }

                    }
                });
            }
        });
    }

    /**
     * Only code 200 with a non-empty url plays; other codes get a different failure message than
     * an empty url.
     */
    private void parseJsonResponse(String responseData) {
        JsonVipJx jsonData = JsonVipJx.objectFromData(responseData);
        if (jsonData.getCode() == 200) {
            this.parsedUrl = jsonData.getUrl();
            if (TextUtils.isEmpty(this.parsedUrl)) {
                Toast.makeText(this, "解析失败,请重试或选择其他资源线路", Toast.LENGTH_SHORT).show();
                return;
            }

            this.launchPlayback();
        } else {
            Toast.makeText(this, "解析失败，请切换其他资源尝试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * parsedUrl is updated before the length check, so even an ignored address under 5 characters
     * replaces the stored one.
     */
    private void playVideo(String videoTitle, String url) {
        parsedUrl = url;
        if (url.length() < 5) {
            return;
        }

        // Releasing first resets any current playback before the new address is set; a fresh
        // controller is attached on every call.
        videoView.release();
        videoView.setUrl(url);
        StandardVideoController controller = new StandardVideoController(this);

        controller.addDefaultControlComponent(videoTitle, false);
        controller.setEnableInNormal(true);
        videoView.setVideoController(controller);

        videoView.start();

    }

    /**
     * Routes clicks from the four control rows by view id.
     */
    class ControlClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.vipxiangqing_gongneng_web:
                    // Web mode opens Activity_webmoshi with the original page address, not the
                    // resolved one.
                    Intent webIntent = new Intent().putExtra("url", pageUrl).setClass(Activity_webjiexi.this, Activity_webmoshi.class);
                    startActivity(webIntent);
                    break;
                case R.id.vipxiangqing_gongneng_touping:

                    // Projection needs a resolved address; before that only a toast is shown.
                    if (parsedUrl != null && parsedUrl.length() != 0) {
                        CommonUtils.openTouping(Activity_webjiexi.this, "", parsedUrl);
                    } else {
                        Toast.makeText(Activity_webjiexi.this, "还未解析出资源", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    break;
                case R.id.vipxiangqing_gongneng_play:
                    showPlayerDialog();
                    break;
                case R.id.vipxiangqing_gongneng_jiekou:
                    showInterfaceDialog();
                    break;
            }
        }
    }
}
