/*
 * Shows a detail page for one resource passed in the Intent (name, pic, url, type): it fetches the
 * resource's page, parses it with Jsoup into episode groups, a title and an intro, and lists the
 * first group's episodes in a 4-column grid under a header view. Tapping an episode handles
 * thunder, magnet, ed2k and ftp links by decoding them and opening a magnet screen or a download
 * dialog. Any other link's page is sniffed with VideoUrlParser for a stream address. A found
 * address goes to the built-in VideoView or to an external player, chosen by the "set_player_list"
 * preference, and a 5-second timer plays whatever playUrl holds if sniffing has not reported yet.
 * Heavy setup runs from the main-thread handler 50 ms after initview, and the progress dialog,
 * handler, sniffer, timer, playTitle and playUrl are shared by all these paths, while plays are
 * written to a history table.
 */
package com.norrolin.kds.xiangqiang;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.norrolin.kds.Activity_weigui;
import com.norrolin.kds.BaseActivity;
import com.norrolin.kds.MyAtion;
import com.norrolin.kds.R;
import com.norrolin.kds.ad.chuanshanjia.BannerAdLoader;
import com.norrolin.kds.ad.chuanshanjia.FeedAdHelper;
import com.norrolin.kds.adapter.adapter_vipxq_ziyuan;
import com.norrolin.kds.gongju.AppConfig;
import com.norrolin.kds.gongju.CommonUtils;
import com.norrolin.kds.gongju.PlayerLauncher;
import com.norrolin.kds.gongju.RequestManager;
import com.norrolin.kds.lei.infolist;
import com.norrolin.kds.lei.jx_home_xiangqing;
import com.norrolin.kds.pifu.ThemeStyles;
import com.norrolin.kds.player.component.StandardVideoController;
import com.norrolin.kds.player.util.DensityUtils;
import com.norrolin.kds.player.videoplayer.player.VideoView;
import com.norrolin.kds.shujuku.UserDao;
import com.norrolin.kds.shujuku.UserDao_jilu;
import com.norrolin.kds.shujuku.userbean;
import com.norrolin.kds.shujuku.userbean_jilu;
import com.norrolin.kds.so.Activity_xso_juhe;
import com.norrolin.kds.view3.PlayerListPopup;
import com.norrolin.kds.x5.VideoUrlParser;
import com.norrolin.kds.xunlei.Activity_xunlei;
import com.norrolin.kds.xunlei.SimpleDownloadDialog;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.IOException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class Activity_qitaxiangqing extends BaseActivity {
    /**
     * Created in the deferred handler setup, so it is null until that message runs; used for
     * non-magnet download-style links.
     */
    private SimpleDownloadDialog downloader;

    private int counter = 0;
    private String resourceName;
    private String picUrl;
    private String resourceUrl;
    private int resourceType;

    /**
     * Title and address of the current play; read by the built-in player, external players, the
     * cast button and the timeout check, so they must be set before any of these run.
     */
    private String playTitle = "";
    private String playUrl = "";

    /**
     * Full page address last handed to the sniffer; the request-failure path sniffs it again.
     */
    private String sourceUrl = "";

    /**
     * Cleared by cancelTimeout so a timeout runnable already queued on the UI thread does nothing
     * once a URL has been found.
     */
    private boolean timerActive;
    private Timer timeoutTimer;

    private VideoUrlParser sniffer;
    private ProgressDialog loadingDialog;

    private TextView titleText;
    private TextView playerText;
    private TextView sourceText;
    private TextView tipText;

    private adapter_vipxq_ziyuan sourceAdapter;

    /**
     * Backing list shared with sourceAdapter; it is changed in place through setEpisodes so the
     * adapter keeps seeing the same instance, and click positions index into it.
     */
    private ArrayList<HashMap<String, String>> sourceItems = new ArrayList<>();
    private ExpandableTextView introText;
    private int coverWidth;
    private View headerView;
    private SwipeRecyclerView recyclerView;

    private VideoView videoView;
    private FeedAdHelper adManager;
    private BannerAdLoader bannerAd;
    private boolean isCompleted;

    private PlayerListPopup playerPopup;
    private PlayerListPopup episodePopup;

    /**
     * One entry per episode group parsed from the page; each map holds a "name" label and a "data"
     * infolist with paired name and link lists.
     */
    private ArrayList<HashMap<String, Object>> episodeData;

    /**
     * Grid taps land here; the position is used directly as an index into sourceItems.
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Stops any sniff still running, so a URL found for a previously tapped item cannot
            // start playing after the new choice.
            sniffer.stopParsing();

            String rawUrl = (String) sourceItems.get(position).get("url");
            sourceUrl = "";
            playUrl = "";
            sourceAdapter.setSelectedPosition(position);

            if (TextUtils.isEmpty(rawUrl)) {
                Toast.makeText(Activity_qitaxiangqing.this, "地址为空", Toast.LENGTH_SHORT).show();
                return;
            }

            // Download-style schemes are checked by prefix; every other address is treated as a
            // page to sniff.
            if (rawUrl.startsWith("thunder")
                    || rawUrl.startsWith("magnet")
                    || rawUrl.startsWith("ed2k")
                    || rawUrl.startsWith("ftp")) {

                String playerChoice = CommonUtils.getPreference(Activity_qitaxiangqing.this, "set_player_list");
                // With player choice "5" or "2" the raw link goes to the external player
                // untouched, and no decoding or download dialog is involved.
                if (playerChoice.equals("5") || playerChoice.equals("2")) {
                    PlayerLauncher.playVideoWithPlayer(Activity_qitaxiangqing.this, "", rawUrl);
                    return;
                }

                try {
                    if (rawUrl.startsWith("thunder")) {
                        byte[] decoded = Base64.decode(rawUrl.substring(10), 1);
                        String decodedStr = new String(decoded);
                        // Drops two characters from each end of the decoded text; text shorter
                        // than four characters throws, and the catch below shows the link-error
                        // toast.
                        String realUrl = decodedStr.substring(2, decodedStr.length() - 2);
                        rawUrl = realUrl;
                    }

                    // A magnet shorter than 52 characters skips this branch and goes to the
                    // download dialog; the hash starts after the 20-character
                    // "magnet:?xt=urn:btih:" prefix.
                    if (rawUrl.startsWith("magnet") && rawUrl.length() >= 52) {
                        String hashValue;
                        if (rawUrl.length() == 52) {
                            // 32-character base32 hash, converted to hex
                            String rawHash = rawUrl.substring(20, 52).trim().toUpperCase();
                            hashValue = quhash32(rawHash);
                        } else if (rawUrl.length() >= 60) {
                            // For 60 or more characters the next 40 characters are taken; with no
                            // '&' among them they are used as a hex hash unchanged.
                            String rawHash = rawUrl.substring(20, 60).trim().toUpperCase();
                            if (rawHash.contains("&")) {
                                rawHash = rawHash.substring(0, rawHash.indexOf("&"));
                                // A '&' inside the 40 characters means the hash ended early, and
                                // only a 32-character base32 hash is accepted; lengths 53 to 59
                                // fall to the else below and also fail.
                                if (rawHash.length() != 32) {
                                    Toast.makeText(Activity_qitaxiangqing.this, "链接错误", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                hashValue = quhash32(rawHash);
                            } else {
                                hashValue = rawHash;
                            }
                        } else {
                            Toast.makeText(Activity_qitaxiangqing.this, "链接错误", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        startActivity(new Intent()
                                .putExtra("hash", hashValue)
                                .setClass(Activity_qitaxiangqing.this, Activity_xunlei.class));
                    } else {
                        downloader.startDownload(rawUrl);
                        // The dialog reports a playable address here; the title and history use
                        // the tapped episode's name, and the player is picked by the same
                        // preference rule as playNow.
                        downloader.setListener(new SimpleDownloadDialog.DownloadListener2() {
                            @Override
                            public void getdown(String url) {
                                playTitle = resourceName + "[" + sourceItems.get(position).get("name") + "]";
                                playUrl = url;
                                saveHistory(resourceName, "[" + sourceItems.get(position).get("name") + "]");

                                String playerChoice = CommonUtils.getPreference(Activity_qitaxiangqing.this, "set_player_list");
                                if (playerChoice.equals("") || playerChoice.equals("0")) {
                                    playVideo(playTitle, playUrl);
                                } else {
                                    PlayerLauncher.playVideoWithPlayer(Activity_qitaxiangqing.this, playTitle, playUrl);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    Toast.makeText(Activity_qitaxiangqing.this, "链接错误", Toast.LENGTH_SHORT).show();
                }
            } else {
                // The message and cancel listener are reset on every tap because the sniffer's
                // onStart swaps in a listener that only stops parsing; cancelling here also drops
                // pending requests and sends message 0 to stop the sniffer.
                loadingDialog.setMessage("获取中...");
                loadingDialog.setProgress(0);
                loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        RequestManager.getInstance().cancelAll();
                        uiHandler.sendMessage(uiHandler.obtainMessage(0));
                    }
                });
                loadingDialog.show();

                // A path starting with "/" is appended to the base line chosen by resourceType, so
                // relative episode links resolve against the resource's site.
                if (rawUrl.startsWith("/")) {
                    sourceUrl = AppConfig.getLines(Activity_qitaxiangqing.this).get(resourceType) + rawUrl;
                } else {
                    sourceUrl = rawUrl;
                }

                // Title and history are recorded as soon as sniffing starts, before any stream
                // address is known.
                sniffUrl(sourceUrl);
                playTitle = resourceName + "[" + sourceItems.get(position).get("name") + "]";
                saveHistory(resourceName, "[" + sourceItems.get(position).get("name") + "]");
            }
        }
    };

    /**
     * Bound to the main looper so that both what codes run on the UI thread.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 2 comes once from initview and does the deferred setup: sniffer, detail-page
            // request with id 0, download dialog, feed ads and banner; any other code closes the
            // dialog and stops sniffing.
            if (msg.what == 2) {
                initSniffer();
                net(0, resourceUrl);
                downloader = new SimpleDownloadDialog(Activity_qitaxiangqing.this, 0);
                adManager = new FeedAdHelper(Activity_qitaxiangqing.this);
                FrameLayout bannerContainer = (FrameLayout) headerView.findViewById(R.id.banner_container);
                bannerAd = new BannerAdLoader(Activity_qitaxiangqing.this, bannerContainer);
                bannerAd.reload();
            } else {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                sniffer.stopParsing();
            }
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_qitaxiangqiang;
    }

    @Override
    protected void initview() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Cover width is fixed at 110 dp converted to pixels; initFunctionButtons derives the
        // height from it, so it must be set before that call.
        coverWidth = (int) DensityUtils.dp2px(this, 110.0F);

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("获取中...");
        loadingDialog.setProgress(0);
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                RequestManager.getInstance().cancelAll();
            }
        });
        // The dialog stays up until the detail request finishes or fails; its cancel listener only
        // drops pending requests.
        loadingDialog.show();

        View divider = findViewById(R.id.qitaxiangqing_beijing_yejiang);
        divider.setVisibility(View.GONE);
        // Theme type 4 shows this view, and setIntro uses the same value to switch to white text.
        if (MyAtion.themeType == 4) {
            divider.setVisibility(View.VISIBLE);
        }

        Intent intent = getIntent();
        resourceName = intent.getStringExtra("name");

        // If the name contains any listed entry's name, the page is replaced with Activity_weigui
        // showing that entry's url.
        for (final infolist iv : AppConfig.infoList) {
            if (resourceName.contains(iv.name)) {
                startActivity(new Intent(Activity_qitaxiangqing.this, Activity_weigui.class)
                        .putExtra("url", iv.url));
                finish();
                break;
            }
        }

        picUrl = intent.getStringExtra("pic");
        resourceUrl = intent.getStringExtra("url");
        resourceType = intent.getIntExtra("type", -1);

        // A missing "type" extra yields -1, which gives no base line or parser type, so the page
        // closes with a failure toast.
        if (resourceType == -1) {
            Toast.makeText(this, "获取资源失败", Toast.LENGTH_SHORT).show();
            finish();
        }

        recyclerView = (SwipeRecyclerView) findViewById(R.id.qitaxiangqing_recycler);
        // Four episode buttons per row; the header is added before the adapter is set, so it sits
        // above the grid.
        recyclerView.setLayoutManager(new GridLayoutManager(currentContext(), 4));
        recyclerView.setOnItemClickListener(itemClickListener);

        headerView = this.getLayoutInflater().inflate(R.layout.vipxiangqing_gongneng_header, recyclerView, false);
        initFunctionButtons();

        recyclerView.addHeaderView(headerView);

        sourceAdapter = new adapter_vipxq_ziyuan(sourceItems, this, "1");
        recyclerView.setAdapter(sourceAdapter);

        tipText = (TextView) findViewById(R.id.qitaxiangqing_tishi);
        videoView = (VideoView) findViewById(R.id.xiangqing_player);
        // -3 is PixelFormat.TRANSLUCENT for the window surface.
        getWindow().setFormat(-3);

        // Defers sniffer, network and ad setup by 50 ms through message 2.
        uiHandler.sendEmptyMessageDelayed(2, 50L);
    }

    @Override
    public void onBackPressed() {
        // The player returns true when it consumed the press itself, and only otherwise does the
        // activity handle back.
        if (videoView.onBackPressed()) {
            return;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Tears down everything created here: player, sniffer WebView, queued handler messages,
        // dialog, ads, download task and pending requests; each is null-checked because the
        // deferred setup may not have run.
        super.onDestroy();
        if (videoView != null) {
            videoView.release();
        }
        if (sniffer != null) {
            sniffer.stopParsing();
            sniffer.destroyWebView();
        }
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (adManager != null) {
            adManager.release();
        }
        if (downloader != null) {
            downloader.removeTask();
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        RequestManager.getInstance().cancelAll();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        String playerChoice = CommonUtils.getPreference(Activity_qitaxiangqing.this, "set_player_list");
        // When an external player is selected the tip is shown; playVideo hides it again when the
        // built-in player starts.
        if (!playerChoice.equals("") && !playerChoice.equals("0")) {
            tipText.setVisibility(View.VISIBLE);
        }
    }

    private void initSniffer() {
        // The listener methods below run the play, close and stop steps through playNow, the
        // dialog and message 0.
        sniffer = new VideoUrlParser(this, "", 3);
        sniffer.setListener(new VideoUrlParser.ParseListener() {
            @Override
            public void onUrlFound(String foundUrl) {
                // Cancels the timeout first so the timer cannot trigger a second play of the same
                // address.
                cancelTimeout();
                playUrl = foundUrl;
                // A second http or https address at index 5 or later means the found address wraps
                // another one, so it is cut to start at its last "http"; a wrapper carrying the
                // real stream as a query parameter thus yields just the inner address.
                if (playUrl.indexOf("http://", 5) >= 0
                        || playUrl.indexOf("https://", 5) >= 0) {
                    playUrl = playUrl.substring(foundUrl.lastIndexOf("http"), foundUrl.length());
                }
                playNow();
                uiHandler.sendMessage(uiHandler.obtainMessage(0));
                loadingDialog.dismiss();
            }

            @Override
            public void onPageFinished2() {
            }

            @Override
            public void onStart() {
                // Cancelling during sniffing only stops the parser and leaves network requests
                // alone.
                loadingDialog.setMessage("获取中...,长时间无法解析请更换资源");
                loadingDialog.setProgress(0);
                loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        sniffer.stopParsing();
                    }
                });
                // Showing is skipped while the activity is finishing.
                if (!isFinishing()) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onError(String error) {
                // On a sniff error, an address already stored in playUrl is still played; with
                // none, nothing happens.
                if (!TextUtils.isEmpty(playUrl)) {
                    playNow();
                    uiHandler.sendMessage(uiHandler.obtainMessage(0));
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * The task runs on the Timer's own thread and hands the check and playback to the UI thread.
     * Each call cancels the previous Timer, creates a fresh one and replaces the field.
     */
    private void startTimeout() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        final Timer timer = new Timer();
        timeoutTimer = timer;
        timerActive = true;
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A timer replaced by a later call fails the identity check, and
                        // cancelTimeout clears timerActive, so only the newest timer can play, and
                        // only when an address exists.
                        if (timerActive && timeoutTimer == timer && !TextUtils.isEmpty(playUrl)) {
                            playNow();
                            uiHandler.sendMessage(uiHandler.obtainMessage(0));
                            loadingDialog.dismiss();
                        }
                    }
                });
                // The task cancels its own timer after the first run, so despite the 1 ms period
                // it fires once, 5 seconds after scheduling.
                timer.cancel();
                timer.purge();
            }
        };
        timeoutTimer.schedule(task, 5000L, 1L);
    }

    /**
     * Stops the current timer and clears the flag, so a runnable it already queued is ignored.
     */
    private void cancelTimeout() {
        timeoutTimer.cancel();
        timeoutTimer.purge();
        timerActive = false;
    }

    /**
     * The preference is read at play time, so a changed player choice applies to the next play: ""
     * or "0" means the built-in VideoView, anything else an external player.
     */
    private void playNow() {
        loadingDialog.dismiss();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String playerChoice = CommonUtils.getPreference(Activity_qitaxiangqing.this, "set_player_list");
                if (playerChoice.equals("") || playerChoice.equals("0")) {
                    playVideo(playTitle, playUrl);
                } else {
                    PlayerLauncher.playVideoWithPlayer(Activity_qitaxiangqing.this, playTitle, playUrl);
                }
            }
        });
    }

    private void showSearchDialog() {
        Dialog searchDialog = new Dialog(this);
        // Feature 1 is Window.FEATURE_NO_TITLE.
        searchDialog.requestWindowFeature(1);
        searchDialog.setContentView(R.layout.dialog_duoso);
        searchDialog.show();

        final EditText searchEdit = (EditText) searchDialog.findViewById(R.id.dialog_duoso_edit);
        // The search field starts with the resource name, and each button press opens the
        // aggregated search with the edited text while the dialog stays open.
        searchEdit.setText(resourceName);
        Button searchButton = (Button) searchDialog.findViewById(R.id.dialog_duoso_sobtu);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String query = searchEdit.getText().toString();
                startActivity(new Intent()
                        .putExtra("name", query)
                        .setClass(Activity_qitaxiangqing.this, Activity_xso_juhe.class));
            }
        });
    }

    private void collect() {
        // Favouriting needs a parsed detail page, so it waits until episodeData is filled.
        if (episodeData == null || episodeData.size() == 0) {
            Toast.makeText(this, "还未获取该资源信息", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            UserDao userDao = new UserDao(this);
            // Favourites are keyed by resourceUrl, so a second collect of the same resource only
            // shows the already-saved toast.
            if (!userDao.isUrl(resourceUrl)) {
                userbean user = new userbean();
                user.setuName(resourceName);
                user.setuUrl(resourceUrl);
                user.setuPic(picUrl);
                user.setuType(resourceType);
                user.setuTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                try {
                    userDao.savaUser(user);
                    Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void initFunctionButtons() {
        LinearLayout otherBtn = (LinearLayout) findViewById(R.id.qitaxiangqing_gongneng_other);
        LinearLayout playBtn = (LinearLayout) findViewById(R.id.qitaxiangqing_gongneng_play);
        LinearLayout castBtn = (LinearLayout) findViewById(R.id.qitaxiangqing_gongneng_touping);
        LinearLayout collectBtn = (LinearLayout) findViewById(R.id.qitaxiangqing_gongneng_shoucang);
        LinearLayout episodeBtn = (LinearLayout) findViewById(R.id.qitaxiangqing_gongneng_ziyuan);

        sourceText = (TextView) findViewById(R.id.qitaxiangqing_gongneng_txtziyuan);
        playerText = (TextView) findViewById(R.id.qitaxiangqing_gongneng_txtplay);

        // An empty preference shows the first player name, and otherwise the stored text is parsed
        // as an index into the names, so "2" shows the third name.
        if (CommonUtils.getPreference(this, "set_player_list").equals("")) {
            playerText.setText(AppConfig.getPlayerNames().get(0));
        } else {
            int idx = Integer.parseInt(CommonUtils.getPreference(this, "set_player_list"));
            playerText.setText(AppConfig.getPlayerNames().get(idx));
        }

        ThemeStyles.styleTextColor((TextView) findViewById(R.id.qitaxiangqing_gongneng_txtother), 2);
        ThemeStyles.styleTextColor(sourceText, 2);
        ThemeStyles.styleTextColor((TextView) findViewById(R.id.qitaxiangqing_gongneng_txttouping), 2);
        ThemeStyles.styleTextColor((TextView) findViewById(R.id.qitaxiangqing_gongneng_txtplay), 2);
        ThemeStyles.styleTextColor((TextView) findViewById(R.id.qitaxiangqing_gongneng_txtshoucang), 2);

        ImageView coverImg = (ImageView) headerView.findViewById(R.id.vipxiangqing_gongneng_img);
        ViewGroup.LayoutParams lp = coverImg.getLayoutParams();
        int w = lp.width = coverWidth;
        // Height is width divided by 0.7, so a 220 px wide cover becomes 314 px tall (220 / 0.7 =
        // 314.28, truncated).
        lp.height = (int) ((double) w / 0.7);
        coverImg.setLayoutParams(lp);
        CommonUtils.loadImageWithHeaders(this, coverImg, picUrl, 3);

        ThemeStyles.styleTextColor((TextView) headerView.findViewById(R.id.vipxiangqing_gongneng_jianjietxt), 1);
        ThemeStyles.styleTextColor((TextView) headerView.findViewById(R.id.vipxiangqing_gongneng_guankantxt), 1);

        titleText = (TextView) headerView.findViewById(R.id.vipxiangqing_gongneng_name);
        ThemeStyles.styleTextColor(titleText, 1);

        // Each button gets its own listener instance, and all of them dispatch on the clicked
        // view's id.
        otherBtn.setOnClickListener(new ButtonClickListener());
        episodeBtn.setOnClickListener(new ButtonClickListener());
        playBtn.setOnClickListener(new ButtonClickListener());
        castBtn.setOnClickListener(new ButtonClickListener());
        collectBtn.setOnClickListener(new ButtonClickListener());
    }

    private void showPlayerMenu() {
        // The popup is built once and reused; a selection shows the chosen player name on the
        // label and closes the popup.
        if (playerPopup == null) {
            playerPopup = new PlayerListPopup(this, AppConfig.getPlayerNames(), 2);
            playerPopup.setListener(new PlayerListPopup.OnItemSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    playerText.setText(AppConfig.getPlayerNames().get(position));
                    playerPopup.dismiss();
                }
            });
        }
        playerPopup.showPopupWindow(playerText);
    }

    private void showEpisodeMenu() {
        // Groups exist only after the detail page has been parsed.
        if (episodeData == null || episodeData.size() == 0) {
            Toast.makeText(this, "获取资源失败", Toast.LENGTH_SHORT).show();
            return;
        }
        List<String> nameList = new ArrayList<>();
        for (HashMap<String, Object> item : episodeData) {
            nameList.add(String.valueOf(item.get("name")));
        }
        if (episodePopup == null) {
            episodePopup = new PlayerListPopup(this, nameList, 1);
            episodePopup.setListener(new PlayerListPopup.OnItemSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    ArrayList<HashMap<String, String>> selectedEpisodes = new ArrayList<>();
                    // The group's name and link lists are paired by index to rebuild the grid with
                    // that group's episodes.
                    infolist episodeInfo = (infolist) episodeData.get(position).get("data");
                    for (int i = 0; i < episodeInfo.namedatas.size(); i++) {
                        HashMap<String, String> item = new HashMap<>();
                        item.put("name", episodeInfo.namedatas.get(i));
                        item.put("url", episodeInfo.linkdatas.get(i));
                        selectedEpisodes.add(item);
                    }
                    setEpisodes(selectedEpisodes);
                    episodePopup.dismiss();
                }
            });
        }
        episodePopup.showPopupWindow(sourceText);
    }

    public void setTitle(String title) {
        titleText.setTextSize(16.0F);
        titleText.setText(title);
    }

    /**
     * Storing title and address happens even when the address is shorter than 5 characters, in
     * which case nothing plays.
     */
    private void playVideo(String title, String url) {
        tipText.setVisibility(View.GONE);
        adManager.release();
        playTitle = title;
        playUrl = url;
        if (url.length() < 5) {
            return;
        }
        // Releasing first stops any earlier playback before the new address is set; a new
        // controller carrying the title is attached for each play.
        videoView.release();
        videoView.setUrl(url);
        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent(playTitle, false);
        controller.setEnableInNormal(true);
        videoView.setVideoController(controller);
        videoView.start();
    }

    private void jxdata(String html) {
        Document doc = Jsoup.parse(html);
        // The parser is chosen by resourceType, the same index used to pick the base line for
        // relative episode links.
        episodeData = jx_home_xiangqing.jx_home_getdatas(doc, resourceType);

        ArrayList<HashMap<String, String>> episodeList = new ArrayList<>();
        // The first group is shown by default; with no data the toast appears and the grid, title
        // and intro stay as they were.
        infolist info = (infolist) episodeData.get(0).get("data");
        if (info == null) {
            Toast.makeText(this, "获取资源失败", Toast.LENGTH_SHORT).show();
            return;
        }
        for (int j = 0; j < info.namedatas.size(); j++) {
            HashMap<String, String> item = new HashMap<>();
            item.put("name", info.namedatas.get(j));
            item.put("url", info.linkdatas.get(j));
            episodeList.add(item);
        }
        setEpisodes(episodeList);

        String title = jx_home_xiangqing.jx_home_getnames(doc, resourceType);
        // The header title puts the name from the Intent above the title parsed from the page.
        setTitle(resourceName + "\n" + title);
        String intro = jx_home_xiangqing.jx_home_getjianjie(doc, resourceType);
        setIntro(intro);
    }

    /**
     * Requests are queued through RequestManager under the given id; the callbacks branch on that
     * id, and the detail page uses id 0.
     */
    private void net(int requestId, String url) {
        Log.i("---", url);
        StringRequest request = new StringRequest(url);
        RequestManager.getInstance().add(requestId, request, new SimpleResponseListener<String>() {
            @Override
            public void onStart(int id) {
            }

            @Override
            public void onSucceed(int id, Response<String> rsp) {
                // A parse exception is caught here, shown as a failure toast, and the dialog is
                // closed.
                if (id == 0) {
                    try {
                        String html = rsp.get();
                        jxdata(html);
                    } catch (Exception e) {
                        Toast.makeText(Activity_qitaxiangqing.this, "获取资源失败1", Toast.LENGTH_SHORT).show();
                        loadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailed(int id, Response<String> rsp) {
                // A failed request with id 1 clears playUrl before sniffing again so the timeout
                // cannot replay the old address, and id 0 falls back to sniffing sourceUrl.
                if (id == 1) {
                    playUrl = "";
                    sniffUrl(sourceUrl);
                } else if (id == 0) {
                    sniffUrl(sourceUrl);
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onFinish(int id) {
                // The dialog closes when the detail request finishes, whether it succeeded or
                // failed.
                if (id == 0) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Runs the embedded JavaScript Convert on the hash. It maps '0' to 'O', '1' to 'L' and '8' to
     * 'B' and drops any other character outside A-Z and 0-7. It then reads 5 bits per character
     * and emits a byte for every 8 bits collected, discarding leftover bits. Each byte becomes two
     * hex digits, so 32 characters give 160 bits, 20 bytes and a 40-digit hex hash.
     */
    private String quhash32(String hash) {
        // 执行Base32解码JavaScript代码
        return CommonUtils.runJavaScript(
            "var hD='0123456789ABCDEF';\n" +
            "    function dec2hex(d) {\n" +
            "        var h = hD.substr(d&15,1);\n" +
            "        while (d>15) {\n" +
            "            d>>=4;\n" +
            "            h=hD.substr(d&15,1)+h;\n" +
            "        }\n" +
            "               \n" +
            "        return h;\n" +
            "    }\n\n" +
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
            "    }\n    \n  \n   \n" +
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
            "        }\n         \n" +
            "        var result = base32_decode(cleaned);\n" +
            "        var output = result.output;\n" +
            "        var bitsLeft = result.bitsLeft;\n" +
            "        var separator = \"\";\n        \n" +
            "        var hexText = \"\";\n         \n" +
            "        for (i=0; i<output.length; i++) {\n" +
            "          hexText = hexText + separator + (output[i]<16?\"0\":\"\") + dec2hex(output[i]);\n          \n" +
            "        }\n        \n                \n" +
            "        return hexText;   \n" +
            "    } \n",
            "Convert", new String[]{hash}, this);
    }

    private void checkUrl(String url) {
        OkHttpClient client = new OkHttpClient();
        Call call = client.newCall(new Request.Builder().url(url).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        playUrl = "";
                        sniffUrl(sourceUrl);
                    }
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                int statusCode = response.code();
                Log.i("---", "httpcode=" + statusCode);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (String.valueOf(statusCode).startsWith("4")) {
                            playUrl = "";
                            sniffUrl(sourceUrl);
                        } else {
                            playNow();
                        }
                    }
                });
            }
        });
    }

    /**
     * The timeout starts before parsing, so the 5-second fallback covers the whole sniff.
     */
    private void sniffUrl(String url) {
        startTimeout();
        sniffer.setUrl(url);
        sniffer.startParse(this);
    }

    public void setEpisodes(ArrayList<HashMap<String, String>> episodes) {
        // Selection is cleared before the swap so no highlighted position refers into the new
        // list.
        sourceItems.clear();
        sourceAdapter.clearSelection();
        sourceItems.addAll(episodes);
        sourceAdapter.notifyDataSetChanged();
    }

    public void setIntro(String intro) {
        introText = (ExpandableTextView) headerView.findViewById(R.id.vipxiangqing_gongneng_jianjie);
        // Theme type 4 gets white intro text and every other theme black.
        int textColor = MyAtion.themeType != 4 ? Color.parseColor("#000000") : Color.parseColor("#ffffff");
        ((TextView) headerView.findViewById(R.id.expandable_text)).setTextColor(textColor);
        introText.setText(intro);
    }

    private void saveHistory(String name, String episodeInfo) {
        try {
            UserDao_jilu dao = new UserDao_jilu(this);
            // isUrl returns -1 when no history row exists for resourceUrl, and otherwise the row's
            // id.
            int existingId = dao.isUrl(resourceUrl);
            if (existingId == -1) {
                userbean_jilu user = new userbean_jilu();
                user.setuName(name);
                user.setuUrl(resourceUrl);
                user.setuPic(picUrl);
                user.setuType(resourceType);
                user.setuNamemun(episodeInfo);
                user.setuTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                try {
                    dao.savaUser(user);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            } else {
                // An existing row is deleted and a new one inserted carrying the latest episode
                // label and the current time.
                dao.deleteById(existingId);
                userbean_jilu user = new userbean_jilu();
                user.setuName(name);
                user.setuUrl(resourceUrl);
                user.setuPic(picUrl);
                user.setuType(resourceType);
                user.setuNamemun(episodeInfo);
                user.setuTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                try {
                    dao.savaUser(user);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private Context currentContext() {
        return this;
    }

    /**
     * One instance is attached to each header button and picks the action by the clicked view's
     * id.
     */
    class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Every click goes through this catch, so an exception inside any action shows a
            // short failure message.
            try {
                switch (view.getId()) {
                    case R.id.qitaxiangqing_gongneng_other:
                        showSearchDialog();
                        break;
                    case R.id.qitaxiangqing_gongneng_ziyuan:
                        showEpisodeMenu();
                        break;
                    case R.id.qitaxiangqing_gongneng_play:
                        showPlayerMenu();
                        break;
                    case R.id.qitaxiangqing_gongneng_touping:
                        // Casting needs an address from a finished sniff or download, and
                        // otherwise a toast asks the user to wait.
                        if (playUrl != null && playUrl.length() != 0) {
                            CommonUtils.openTouping(Activity_qitaxiangqing.this, playTitle, playUrl);
                        } else {
                            Toast.makeText(Activity_qitaxiangqing.this, "还未解析出资源", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.qitaxiangqing_gongneng_shoucang:
                        collect();
                }
            } catch (Exception e) {
                Toast.makeText(Activity_qitaxiangqing.this, "操作失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
