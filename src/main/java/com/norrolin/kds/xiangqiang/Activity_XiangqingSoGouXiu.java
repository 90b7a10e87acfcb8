/*
 * Shows a detail page for one title passed in by Intent, lists its episodes in a four-column grid
 * under a header, and turns a tapped episode into a playable stream. Startup fetches the page (net
 * type 0), and jxdata parses it into resource lines (resultList) and the episode list
 * (episodeItems). A tap first asks a backend for a stored link keyed by the MD5 of pageUrl (type
 * 1). If that fails or is rejected, the page is requested without following redirects (type 4),
 * and the Location target goes to the WebView resolver, with a 5-second timer as backup. Links
 * that are found are posted back (type 3) through handler message 0. The methods share playUrl,
 * pageUrl, episodeTitle and the one progressDialog, and initview must finish before handler
 * message 2 creates the resolver and starts loading.
 */
package com.norrolin.kds.xiangqiang;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.norrolin.kds.gongju.RequestManager;
import com.norrolin.kds.gongju.CommonUtils;
import com.norrolin.kds.gongju.PlayerLauncher;
import com.norrolin.kds.gongju.AppConfig;
import com.norrolin.kds.lei.SogouZiliao;
import com.norrolin.kds.lei.infolist;
import com.norrolin.kds.lei.json_jxurl;
import com.norrolin.kds.lei.jx_home_xiangqing_sog;
import com.norrolin.kds.lei.jx_nhome_1;
import com.norrolin.kds.pifu.ThemeStyles;
import com.norrolin.kds.player.component.StandardVideoController;
import com.norrolin.kds.player.util.DensityUtils;
import com.norrolin.kds.player.videoplayer.Ijk.IjkPlayerFactory;
import com.norrolin.kds.player.videoplayer.player.AndroidMediaPlayerFactory;
import com.norrolin.kds.player.videoplayer.player.VideoView;
import com.norrolin.kds.player.videoplayer.util.Utils;
import com.norrolin.kds.shujuku.UserDao;
import com.norrolin.kds.shujuku.UserDao_jilu;
import com.norrolin.kds.shujuku.userbean;
import com.norrolin.kds.shujuku.userbean_jilu;
import com.norrolin.kds.so.Activity_xso_juhe;
import com.norrolin.kds.view3.PlayerListPopup;
import com.norrolin.kds.x5.VideoUrlParser;
import com.yanzhenjie.nohttp.BasicRequest;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RedirectHandler;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.File;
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

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;

public class Activity_XiangqingSoGouXiu extends BaseActivity {
    /**
     * Detail page address from the Intent. It is the first request's target and also the key for
     * de-duplicating favorite and history rows.
     */
    private String url;
    private String name;
    /**
     * Absolute address of the selected episode page. Net types 1 and 3 send its MD5 as "hhase",
     * and type 4 requests it directly.
     */
    private String pageUrl = "";
    private String picUrl;
    private String episodeTitle = "";
    /**
     * Resolved stream link for the current episode. Empty means nothing has been resolved yet, and
     * the timer, onError and the cast button all check that.
     */
    private String playUrl = "";
    private SwipeRecyclerView recyclerView;
    private TextView resourceText, playText, titleView;
    private adapter_vipxq_ziyuan resourceAdapter;
    /**
     * type stays 0 in this class, so favorites and history store 0. resourceType comes from the
     * "typez" extra, with -1 meaning it was absent. It picks the parser and decides whether a
     * resource entry's "data" holds an infolist (0, 1, 3) or a URL to fetch (2). imageWidth is
     * 110dp converted to pixels.
     */
    private int type = 0, resourceType, imageWidth;
    /**
     * Resource lines from jxdata, each a map with "name" and "data" keys. It stays null until the
     * page has been parsed.
     */
    private ArrayList<HashMap<String, Object>> resultList;
    /**
     * Shared by reference with resourceAdapter, so it is always cleared and refilled in place,
     * never reassigned.
     */
    private ArrayList<HashMap<String, String>> episodeItems = new ArrayList<>();
    private ProgressDialog progressDialog;
    private boolean pending;
    /**
     * timerRunning gates the timer's fallback launch. stopTimer clears it, so a timer that fires
     * after onUrlFound does nothing.
     */
    private Timer timer;
    private boolean timerRunning;
    private VideoView videoView;
    private PlayerListPopup episodeSelector, playerSelector;
    private TextView tipView;
    private View headerView;
    private ExpandableTextView introView;
    private VideoUrlParser x5Resolver;
    private BannerAdLoader bannerAd;
    private FeedAdHelper feedAdManager;

    private Context getActivityContext() {
        return this;
    }

    /**
     * jxdata passes the name, two blank lines and the parsed info line, so the smaller 16sp size
     * keeps the multi-line title fitting.
     */
    public void setTitleText(String string) {
        titleView.setTextSize(16);
        titleView.setText(string);
    }

    /**
     * Clearing the selection before refilling keeps a highlight from an earlier list off an
     * unrelated row. notifyDataSetChanged then redraws from the refilled shared list.
     */
    public void setEpisodes(ArrayList<HashMap<String, String>> listVarietys) {
        episodeItems.clear();
        resourceAdapter.clearSelection();
        episodeItems.addAll(listVarietys);
        resourceAdapter.notifyDataSetChanged();
    }

    /**
     * Looks up the expandable intro in the header and its inner text view. The text is black by
     * default, and themes 3 and 4 switch it to white.
     */
    public void setIntro(String string) {
        introView = (ExpandableTextView) headerView.findViewById(R.id.vipxiangqing_gongneng_jianjie);
        TextView introText = (TextView) headerView.findViewById(R.id.expandable_text);

        int trackColor = Color.parseColor("#000000");
        switch (MyAtion.themeType) {
            case 3:
            case 4:
                trackColor = Color.parseColor("#ffffff");
                break;
        }

        introText.setTextColor(trackColor);
        introView.setText(string);
    }

    /**
     * Handles a tap on an episode cell by building its page address, then asking the backend for a
     * stored link.
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            // Clearing playUrl first keeps the previous episode's link from being launched by the
            // timer or onError for this episode.
            playUrl = "";
            String url = episodeItems.get(position).get("url");
            pageUrl = "";
            resourceAdapter.setSelectedPosition(position);
            // A relative link is prefixed with the site base, so "/v/1" becomes UrlSoGou + "/v/1".
            // Any other value is used as is.
            if (url.startsWith("/")) {
                pageUrl = jx_nhome_1.UrlSoGou + url;
            } else {
                pageUrl = url;
            }
            progressDialog.setMessage("获取中...");
            progressDialog.setProgress(0);
            // Cancelling stops all queued requests and sends message 0, which posts the current
            // playUrl to the backend and stops any WebView parse.
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    RequestManager.getInstance().cancelAll();
                    uiHandler.sendMessage(uiHandler.obtainMessage(0));
                }
            });
            progressDialog.show();
            // Net type 1 posts the MD5 of pageUrl with set=get. The handler for what 1 then
            // launches the link or falls back to the page.
            net(1, AppConfig.sourceKey + AppConfig.apiPath);
            // For name "Show" and episode "3", the player title becomes "Show[3]", and history
            // stores "Show" with "[3]".
            episodeTitle = name + "[" + episodeItems.get(position).get("name") + "]";
            saveHistory(name, "[" + episodeItems.get(position).get("name") + "]");
        }
    };

    /**
     * Runs on the main looper. Message 2 is the one-time setup sent by initview, and message 1
     * does nothing. Every other code, in practice 0, reports playUrl to the backend through net
     * type 3 and stops the resolver.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    break;
                case 2:
                    // The resolver must exist before net(0), because a failed page load falls back
                    // to type 4, which ends in resolveUrl using x5Resolver.
                    initResolver();
                    // 网络获取视频源信息
                    net(0, url);
                    // 初始化广告
                    feedAdManager = new FeedAdHelper(Activity_XiangqingSoGouXiu.this);
                    // The banner slot lives inside the header view, which initview inflates before
                    // posting this message.
                    FrameLayout adContainer = (FrameLayout) headerView.findViewById(R.id.banner_container);
                    bannerAd = new BannerAdLoader(Activity_XiangqingSoGouXiu.this, adContainer);
                    bannerAd.reload();
                    break;
                default:
                    net(3, AppConfig.sourceKey + AppConfig.apiPath);
                    x5Resolver.stopParsing();
                    break;
            }
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_qitaxiangqiang;
    }

    @Override
    protected void initview() {
        Log.e("---", "222222");
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The cover's height is later derived from this width at a 0.7 ratio.
        imageWidth = (int) DensityUtils.dp2px(this, 110);
        // Shown at once. The onFinish callback of the type 0 page request dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("获取中...");
        progressDialog.setProgress(0);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                RequestManager.getInstance().cancelAll();
            }
        });
        progressDialog.show();

        final View background = findViewById(R.id.qitaxiangqing_beijing_yejiang);
        background.setVisibility(View.GONE);

        final View refreshView = findViewById(R.id.qitaxiangqing_zhezhao_beijing);
        refreshView.setVisibility(View.GONE);

        // Theme 3 shows the dim overlay only when a custom background image exists on disk. Its
        // alpha is (transparency + 17) / 100, so 33 gives 0.5. Theme 4 shows the alternate
        // background instead.
        switch (MyAtion.themeType) {
            case 3:
                if (new File(AppConfig.downloadDir + ".cache/bg.jpg").exists()) {
                    // Posted so the visibility and alpha change runs after the view is attached
                    // and laid out.
                    refreshView.post(new Runnable() {
                        @SuppressWarnings("deprecation")
                        @Override
                        public void run() {
                            refreshView.setVisibility(View.VISIBLE);
                            refreshView.setAlpha((MyAtion.transparencyBackground + 17) / 100.0f);
                        }
                    });
                }
                break;
            case 4:
                background.setVisibility(View.VISIBLE);
                break;
        }

        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        // If the title contains any listed name, this screen is replaced by Activity_weigui with
        // that entry's url. The return skips all further setup.
        for (infolist infolist : AppConfig.infoList) {
            if (name.contains(infolist.name)) {
                startActivity(new Intent(Activity_XiangqingSoGouXiu.this, Activity_weigui.class)
                        .putExtra("url", infolist.url));
                finish();
                return;
            }
        }
        resourceType = intent.getIntExtra("typez", -1);
        picUrl = intent.getStringExtra("pic");
        url = intent.getStringExtra("url");
        if (resourceType == 2) {
            url = url.replace("http://kan", "http://m.kan");
        }
        // -1 is the default from getIntExtra, meaning the caller gave no "typez", so the screen
        // closes with a toast.
        if (resourceType == -1) {
            Toast.makeText(this, "获取资源失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        recyclerView = (SwipeRecyclerView) findViewById(R.id.qitaxiangqing_recycler);
        GridLayoutManager manager = new GridLayoutManager(getActivityContext(), 4);
        recyclerView.setLayoutManager(manager);
        recyclerView.setOnItemClickListener(itemClickListener);

        // 使用标准布局加载头部
        headerView = getLayoutInflater().inflate(R.layout.vipxiangqing_gongneng_header, recyclerView,
                false);
        // The header is added before the adapter is set, and initFunctionButtons below reads the
        // cover and title views from it.
        recyclerView.addHeaderView(headerView);

        // 设置功能按钮;
        initFunctionButtons();
        // 初始化线路
        resourceAdapter = new adapter_vipxq_ziyuan(episodeItems, this, "1");
        recyclerView.setAdapter(resourceAdapter);

        videoView = (VideoView) findViewById(R.id.xiangqing_player);
        tipView = (TextView) findViewById(R.id.qitaxiangqing_tishi);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // A 50ms delay lets initview return before the network request, resolver and ads start in
        // message 2.
        uiHandler.sendEmptyMessageDelayed(2, 50);
        Log.e("---", "savedProgress" + getPlayerName());
    }

    @Override
    public void onBackPressed() {
        // The player consumes Back first, for example to leave its own full-screen mode, and only
        // an unconsumed press closes the activity.
        if (videoView.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Tears down every async source so nothing calls back into a destroyed activity. The timer and
     * WebView parse stop, and queued handler messages (a pending 2 or 0) are dropped. The dialog
     * is dismissed, the player and ads are released, and in-flight requests are cancelled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            stopTimer();
        }
        if (x5Resolver != null) {
            x5Resolver.stopParsing();
            x5Resolver.destroyWebView();
        }
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        if (videoView != null) {
            videoView.release();
        }
        if (feedAdManager != null) {
            feedAdManager.release();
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
        String playerSetting = CommonUtils.getPreference(this, "set_player_list");
        if (!playerSetting.equals("")) {
            if (!CommonUtils.getPreference(this, "set_player_list").equals("0")) {
            }
        }

    }

    /**
     * Arms a one-shot 5-second fallback. Any earlier timer is cancelled so only one is live. When
     * it fires it hops to the main thread and launches whatever playUrl holds if timerRunning is
     * still true. The task cancels its own timer after the first run, so the 1ms period never
     * repeats. The local taskTimer makes sure it cancels its own timer even if the field has been
     * replaced.
     */
    private void startTimer() {
        if (timer != null) {
            timer.cancel();
        }
        final Timer taskTimer = new Timer();
        timer = taskTimer;
        timerRunning = true;
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (timerRunning && !TextUtils.isEmpty(playUrl)) {
                            launchPlayer();
                            uiHandler.sendMessage(uiHandler.obtainMessage(0));
                            progressDialog.dismiss();
                        }
                    }
                });
                taskTimer.cancel();
                taskTimer.purge();
            }
        };
        taskTimer.schedule(timerTask, 5000, 1);
    }

    /**
     * Needs a non-null timer. onDestroy checks that, and onUrlFound can only fire after resolveUrl
     * has called startTimer.
     */
    private void stopTimer() {
        timer.cancel();
        timer.purge();
        timerRunning = false;
    }

    /**
     * Saves the title as a favorite once the resource info has loaded. A row whose url already
     * exists is reported as already saved, not duplicated. The timestamp uses "yyyy-MM-dd
     * HH:mm:ss".
     */
    private void addFavorite() {
        if (resultList.size() == 0) {
            Toast.makeText(Activity_XiangqingSoGouXiu.this, "还未获取该资源信息", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            UserDao user_dao = new UserDao(this);
            if (user_dao.isUrl(url) == false) {
                userbean user_beanan = new userbean();
                user_beanan.setuName(name);
                user_beanan.setuUrl(url);
                user_beanan.setuPic(picUrl);
                user_beanan.setuType(type);
                user_beanan.setuTypeZ(resourceType);
                SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String time = timeStampFormat.format(new Date());
                user_beanan.setuTime(time);

                try {
                    user_dao.savaUser(user_beanan);
                    Toast.makeText(Activity_XiangqingSoGouXiu.this, "收藏成功", Toast.LENGTH_SHORT).show();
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

    /**
     * Maps the active player factory class to a short label such as "player: ExoPlayer ", or
     * "unknown" for any other factory. initview only logs it.
     */
    protected String getPlayerName() {
        Object playerFactory = Utils.getCurrentPlayerFactory();

        if (playerFactory instanceof ExoMediaPlayerFactory) {
            return String.format("player: %s ", "ExoPlayer");
        } else if (playerFactory instanceof IjkPlayerFactory) {
            return String.format("player: %s ", "IjkPlayer");
        } else if (playerFactory instanceof AndroidMediaPlayerFactory) {
            return String.format("player: %s ", "MediaPlayer");
        }
        return String.format("player: %s ", "unknown");
    }


    /**
     * Picks the player from the "set_player_list" preference. Empty or "0" plays in the embedded
     * VideoView, and any other index hands title and link to PlayerLauncher. It runs on the UI
     * thread because callers include the OkHttp callback path.
     */
    private void launchPlayer() {
        progressDialog.dismiss();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String playerSetting = CommonUtils.getPreference(Activity_XiangqingSoGouXiu.this, "set_player_list");

                if (playerSetting.equals("") || playerSetting.equals("0")) {
                    playVideo(episodeTitle, playUrl);
                } else {
                    PlayerLauncher.playVideoWithPlayer(Activity_XiangqingSoGouXiu.this, episodeTitle, playUrl);
                }
            }
        });
    }

    /**
     * Plays in the embedded view, first hiding the tip and releasing the feed ad that the player
     * area replaces.
     */
    private void playVideo(String videoTitle, String videoUrl) {
        tipView.setVisibility(View.GONE);
        feedAdManager.release();

        episodeTitle = videoTitle;
        playUrl = videoUrl;
        // Links under 5 characters are ignored, such as "" or "null", but title and url are still
        // stored.
        if (videoUrl.length() < 5) {
            return;
        }
        // The previous stream is released before the new URL is set, and each play gets a fresh
        // controller carrying the episode title.
        videoView.release();
        videoView.setUrl(videoUrl);

        StandardVideoController controller = new StandardVideoController(Activity_XiangqingSoGouXiu.this);
        controller.addDefaultControlComponent(videoTitle, false);
        controller.setEnableInNormal(true);
        videoView.setVideoController(controller);
        videoView.start();
    }

    private void initFunctionButtons() {
        LinearLayout btnOther = (LinearLayout) findViewById(R.id.qitaxiangqing_gongneng_other);
        LinearLayout btnPlay = (LinearLayout) findViewById(R.id.qitaxiangqing_gongneng_play);
        LinearLayout btnCast = (LinearLayout) findViewById(R.id.qitaxiangqing_gongneng_touping);
        LinearLayout btnFav = (LinearLayout) findViewById(R.id.qitaxiangqing_gongneng_shoucang);
        LinearLayout btnResource = (LinearLayout) findViewById(R.id.qitaxiangqing_gongneng_ziyuan);

        resourceText = (TextView) findViewById(R.id.qitaxiangqing_gongneng_txtziyuan);
        playText = (TextView) findViewById(R.id.qitaxiangqing_gongneng_txtplay);
        // The stored preference is a numeric index into the player names. Empty means index 0, and
        // "2" shows the third name.
        String playerSetting = CommonUtils.getPreference(this, "set_player_list");
        if (playerSetting.equals("")) {
            playText.setText(AppConfig.getPlayerNames().get(0));
        } else {
            playText.setText(AppConfig.getPlayerNames().get(Integer.parseInt(CommonUtils.getPreference(this, "set_player_list"))));
        }

        ThemeStyles.styleTextColor((TextView) findViewById(R.id.qitaxiangqing_gongneng_txtother), 2);
        ThemeStyles.styleTextColor(resourceText, 2);
        ThemeStyles.styleTextColor((TextView) findViewById(R.id.qitaxiangqing_gongneng_txttouping), 2);
        ThemeStyles.styleTextColor((TextView) findViewById(R.id.qitaxiangqing_gongneng_txtplay), 2);
        ThemeStyles.styleTextColor((TextView) findViewById(R.id.qitaxiangqing_gongneng_txtshoucang), 2);

        ImageView coverImage = (ImageView) headerView.findViewById(R.id.vipxiangqing_gongneng_img);
        ViewGroup.LayoutParams layoutParams = coverImage.getLayoutParams();
        layoutParams.width = imageWidth;
        // Height = width / 0.7, so a 220px width gives a height of 314px (314.28 truncated).
        layoutParams.height = (int) (layoutParams.width / 0.7);
        coverImage.setLayoutParams(layoutParams);

        CommonUtils.loadImageWithHeaders(Activity_XiangqingSoGouXiu.this, coverImage, picUrl, 3);
        ThemeStyles.styleTextColor((TextView) headerView.findViewById(R.id.vipxiangqing_gongneng_jianjietxt), 1);
        ThemeStyles.styleTextColor(
                (TextView) headerView.findViewById(R.id.vipxiangqing_gongneng_guankantxt), 1);
        titleView = (TextView) headerView.findViewById(R.id.vipxiangqing_gongneng_name);
        ThemeStyles.styleTextColor(titleView, 1);

        // 绑定事件
        btnOther.setOnClickListener(new FunctionClickListener());
        btnResource.setOnClickListener(new FunctionClickListener());
        btnPlay.setOnClickListener(new FunctionClickListener());
        btnCast.setOnClickListener(new FunctionClickListener());
        btnFav.setOnClickListener(new FunctionClickListener());
    }


    private void showPlayerSelector() {

        // Created on first use and reused afterwards.
        if (playerSelector == null) {
            playerSelector = new PlayerListPopup(this, AppConfig.getPlayerNames(), 2);
            playerSelector.setListener(new PlayerListPopup.OnItemSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    // Selecting an entry only changes the label here. The popup itself saves the
                    // set_player_list preference that launchPlayer reads.
                    playText.setText(AppConfig.getPlayerNames().get(position));
                    playerSelector.dismiss();
                }
            });
        }
        playerSelector.showPopupWindow(playText);
    }

    /**
     * Parses the response of a type 2 request into name/url rows and shows them as the episode
     * list.
     */
    private void showVarietyTitle(String rsp) {
        ArrayList<HashMap<String, String>> listVarietys;
        listVarietys = jx_home_xiangqing_sog.GetZiYuan_ZongYi(rsp);
        setEpisodes(listVarietys);
    }

    /**
     * Lets the user switch resource lines. The popup is built from resultList names on the first
     * call and reused on later calls.
     */
    private void showEpisodeSelector() {
        if (resultList.size() == 0) {
            Toast.makeText(this, "获取资源失败", Toast.LENGTH_SHORT).show();
            return;
        }

        List<String> data = new ArrayList<>();

        for (HashMap<String, Object> item : resultList) {
            data.add(String.valueOf(item.get("name")));
        }
        String[] dataArray = data.toArray(new String[data.size()]);

        if (episodeSelector == null) {
            episodeSelector = new PlayerListPopup(this, data, 1);
            episodeSelector.setListener(new PlayerListPopup.OnItemSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    // Types 0, 1 and 3 pair namedatas[i] with linkdatas[i] into rows. Type 2
                    // stores a URL in "data", which net type 2 fetches, and showVarietyTitle then
                    // fills the list.
                    switch (resourceType) {
                        case 0:
                        case 1:
                            ArrayList<HashMap<String, String>> listVarietys = new ArrayList<>();
                            infolist infolist = (infolist) resultList.get(position).get("data");
                            for (int i = 0; i < infolist.namedatas.size(); i++) {
                                HashMap<String, String> item = new HashMap<>();
                                item.put("name", infolist.namedatas.get(i));
                                item.put("url", infolist.linkdatas.get(i));
                                listVarietys.add(item);
                            }

                            setEpisodes(listVarietys);
                            break;
                        case 2:
                            String liker = (String) resultList.get(position).get("data");

                            net(2, liker);
                            break;
                        case 3:
                            ArrayList<HashMap<String, String>> listVarietysO = new ArrayList<>();
                            infolist infolists = (infolist) resultList.get(position).get("data");
                            for (int i = 0; i < infolists.namedatas.size(); i++) {
                                HashMap<String, String> item = new HashMap<>();
                                item.put("name", infolists.namedatas.get(i));
                                item.put("url", infolists.linkdatas.get(i));
                                listVarietysO.add(item);
                            }
                            setEpisodes(listVarietysO);
                            break;
                    }
                    episodeSelector.dismiss();
                }
            });
        }

        episodeSelector.showPopupWindow(resourceText);
    }

    /**
     * The catch absorbs any exception from the actions, for example reading resultList before the
     * page has loaded.
     */
    class FunctionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            try {
                switch (v.getId()) {
                    case R.id.qitaxiangqing_gongneng_other:
                        showSearchDialog();
                        break;
                    case R.id.qitaxiangqing_gongneng_ziyuan:
                        showEpisodeSelector();
                        break;
                    case R.id.qitaxiangqing_gongneng_play:
                        showPlayerSelector();
                        break;
                    case R.id.qitaxiangqing_gongneng_touping:
                        // Casting needs a resolved link, so nothing is sent before playUrl is set.
                        if (playUrl == null || playUrl.length() == 0) {
                            Toast.makeText(Activity_XiangqingSoGouXiu.this, "还未解析出资源", Toast.LENGTH_SHORT).show();
                        } else {
                            CommonUtils.openTouping(Activity_XiangqingSoGouXiu.this, episodeTitle, playUrl);
                        }
                        break;
                    case R.id.qitaxiangqing_gongneng_shoucang:
                        addFavorite();
                        break;
                }
            } catch (Exception ignored) {

            }

        }
    }

    private void initResolver() {
        // Created with an empty URL. resolveUrl sets the real target before every parse.
        x5Resolver = new VideoUrlParser(this, "", 3);
        x5Resolver.setListener(new VideoUrlParser.ParseListener() {

            @Override
            public void onPageFinished2() {

            }

            @Override
            public void onStart() {
                // Cancelling this dialog stops only the WebView parse, not the network queue.
                progressDialog.setMessage("获取中...,长时间无法解析请更换资源");
                progressDialog.setProgress(0);
                progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        x5Resolver.stopParsing();
                    }
                });

                // The dialog is not shown while the activity is finishing, because its window is
                // going away.
                if (!Activity_XiangqingSoGouXiu.this.isFinishing()) {
                    progressDialog.show();
                }
            }

            // Stops the timer first so it cannot launch a second time. Then it launches, reports
            // the link via message 0, and closes the dialog.
            @Override
            public void onUrlFound(final String url) {
                stopTimer();
                playUrl = url;
                if (playUrl.indexOf("http://", 5) >= 0 || playUrl.indexOf("https://", 5) >= 0) {
                    playUrl = playUrl.substring(url.lastIndexOf("http"), url.length());
                }

                launchPlayer();
                uiHandler.sendMessage(uiHandler.obtainMessage(0));
                progressDialog.dismiss();

            }

            @Override
            public void onError(String msg) {
                // A parse failure still plays if an earlier step left a link in playUrl, such as a
                // 49x backend answer. Otherwise it does nothing.
                if (!TextUtils.isEmpty(playUrl)) {
                    launchPlayer();
                    uiHandler.sendMessage(uiHandler.obtainMessage(0));
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Parses the page into a data holder using resourceType, then extracts the resource lines. A
     * null list means parsing failed. Otherwise the first line's episodes, the title with its info
     * and the intro are shown in that order.
     */
    private void jxdata(final String response) {
        SogouZiliao SogouZiliao = jx_home_xiangqing_sog.GetZiliao(response, resourceType);
        resultList = jx_home_xiangqing_sog.Jx_Jome_Getdatas(SogouZiliao, resourceType);
        if (resultList == null) {
            Toast.makeText(Activity_XiangqingSoGouXiu.this, "获取资源失败3", Toast.LENGTH_SHORT).show();
        } else {
            loadEpisodes(resultList);
            setTitleText(name + "\n\n" + jx_home_xiangqing_sog.Jx_Home_Getnames(SogouZiliao, resourceType));
            setIntro(jx_home_xiangqing_sog.Jx_Home_Getjianjie(SogouZiliao, resourceType));
        }
    }

    /**
     * type doubles as the request's "what" code, so the callbacks dispatch on it. 0 GETs the
     * detail page, 1 POSTs set=get with the page hash, 2 GETs a variety list, 3 POSTs set=add with
     * hash and playUrl, and 4 POSTs to pageUrl without following redirects.
     */
    private void net(final int type, String address) {
        StringRequest request;
        String hhase;
        if (type == 3) {
            try {
                // hhase is the MD5 of pageUrl. If hashing throws, the raw pageUrl is sent in its
                // place.
                hhase = CommonUtils.md5(pageUrl);
                request = (StringRequest) new StringRequest(address, RequestMethod.POST)
                        .add("hhase", hhase).add("hlink", playUrl).add("set", "add").add("set2", AppConfig.appName);
            } catch (Exception e) {
                request = (StringRequest) new StringRequest(address, RequestMethod.POST)
                        .add("hhase", pageUrl).add("hlink", playUrl).add("set", "add").add("set2", AppConfig.appName);
            }
        } else if (type == 1) {
            try {
                hhase = CommonUtils.md5(pageUrl);
                request = (StringRequest) new StringRequest(address, RequestMethod.POST)
                        .add("hhase", hhase).add("set", "get").add("set2", AppConfig.appName);
            } catch (Exception e) {
                request = (StringRequest) new StringRequest(address, RequestMethod.POST)
                        .add("hhase", pageUrl).add("set", "get").add("set2", AppConfig.appName);
            }
        } else if (type == 4) {
            request = new StringRequest(address, RequestMethod.POST);
            request.setRedirectHandler(new RedirectHandler() {
                @Override
                public BasicRequest<?> onRedirect(BasicRequest<?> request, Headers response) {
                    return null;
                }

                @Override
                public boolean isDisallowedRedirect(Headers response) {
                    return true;//不自动重定向，用来获取二次请求连接
                }
            });
        } else {
            request = new StringRequest(address);
            request.setCacheMode(CacheMode.NONE_CACHE_REQUEST_NETWORK);
            // The cache key is today's date in yyyy-MM-dd form followed by the address hash code.
            request.setCacheKey(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + address.hashCode());
        }
        // Only what 0 drives the dialog in onStart and onFinish. The other types leave it to the
        // caller, who has already shown it.
        RequestManager.getInstance().add(type, request, new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (what == 0) {
                    progressDialog.setMessage("获取中...");
                    progressDialog.setProgress(0);
                    progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            RequestManager.getInstance().cancelAll();
                        }
                    });
                    progressDialog.show();
                }
            }

            @Override
            public void onFinish(int what) {
                if (what == 0) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                switch (what) {
                    case 0:
                        try {
                            String resp = response.get();

                            jxdata(resp);
                        } catch (final Exception e) {
                            Toast.makeText(Activity_XiangqingSoGouXiu.this, "获取资源失败", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    // Reads the backend's stored link and status code and picks launch, check or
                    // fallback.
                    case 1:
                        try {
                            String resp = response.get();
                            json_jxurl jxurl = json_jxurl.objectFromData(resp);
                            playUrl = jxurl.getLink();
                            // Links on one excluded host are never played directly, and the page
                            // is resolved instead.
                            if (playUrl.contains("178du.com")) {
                                fallbackToPage(pageUrl);
                                break;
                            }
                            // Wrapped links are unwrapped the same way as in onUrlFound, before
                            // the code check, so the kept link is already trimmed.
                            if (playUrl.indexOf("http://", 5) >= 0 || playUrl.indexOf("https://", 5) >= 0) {
                                playUrl = playUrl.substring(playUrl.lastIndexOf("http"));
                            }
                            // Any 4xx-style code falls back to resolving the page. For codes
                            // starting "49", playUrl is kept, so the 5-second timer started by
                            // resolveUrl can still launch it if the resolver finds nothing. Other
                            // 4xx codes clear it.
                            if (String.valueOf(jxurl.getCode()).startsWith("4")) {
                                if (String.valueOf(jxurl.getCode()).startsWith("49")) {
                                    fallbackToPage(pageUrl);
                                } else {
                                    fallbackToPage(pageUrl);
                                    playUrl = "";
                                }
                            } else {
                                // Links on two specific hosts get a live status check first. All
                                // other links launch immediately.
                                if (playUrl.contains("qq.com") || playUrl.contains("weiyun.com")) {
                                    checkUrl(playUrl);
                                } else {
                                    launchPlayer();
                                }
                            }


                        } catch (Exception e) {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_XiangqingSoGouXiu.this, "获取资源失败", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 2:
                        showVarietyTitle(response.get());
                        break;
                    // The backend's reply to a set=add report is not needed.
                    case 3:
                        break;
                    case 4:
                        Log.e("---", response.get());
                        // The redirect is not followed, so the target comes from the Location
                        // header. A missing header or one pointing back to the search site means
                        // no usable source.
                        String responseUrl = response.getHeaders().getLocation();
                        if (responseUrl == null || responseUrl.contains("kan.sogou.com")) {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_XiangqingSoGouXiu.this, "请选择其他资源线路", Toast.LENGTH_SHORT).show();
                        } else {
                            resolveUrl(responseUrl);
                        }
                        break;
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // 请求失败时改用重定向请求获取地址，并关闭进度对话框
                if (what == 1) {
                    playUrl = "";
                    fallbackToPage(pageUrl);
                } else if (what == 0) {
                    fallbackToPage(pageUrl);

                }
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Starts the 5-second timer before parsing so the fallback is armed. It then loads the first
     * configured line prefix joined to the target, so a prefix "P" and a URL "U" give "PU".
     */
    private void resolveUrl(String url) {
        String jxurl = CommonUtils.getPreference(this, "set_jx_url");

        startTimer();
        Log.e("---", jxurl + url);
        x5Resolver.setUrl(AppConfig.lineNames.get(0) + url);
        x5Resolver.startParse(this);
    }

    /**
     * Always requests the field pageUrl through net type 4, whose Location target then goes to
     * resolveUrl.
     */
    private void fallbackToPage(final String pageUrl) {
        net(4, this.pageUrl);
    }


    /**
     * Fills the grid from the first resource line of the resultList field, so at least one line
     * must exist. Types 0, 1 and 3 convert its paired name/link lists, and type 2 fetches its URL
     * through net type 2.
     */
    public void loadEpisodes(ArrayList<HashMap<String, Object>> listVarietysss) {
        ArrayList<HashMap<String, String>> listVarietysO = new ArrayList<>();
        switch (resourceType) {
            case 0:
            case 1:
                infolist infolists = (infolist) resultList.get(0).get("data");
                for (int i = 0; i < infolists.namedatas.size(); i++) {
                    HashMap<String, String> item = new HashMap<>();
                    item.put("name", infolists.namedatas.get(i));
                    item.put("url", infolists.linkdatas.get(i));
                    listVarietysO.add(item);
                }
                setEpisodes(listVarietysO);
                break;
            case 2:
                String liker = (String) resultList.get(0).get("data");

                net(2, liker);
                break;
            case 3:
                infolist infolistss = (infolist) resultList.get(0).get("data");
                for (int i = 0; i < infolistss.namedatas.size(); i++) {
                    HashMap<String, String> item = new HashMap<>();
                    item.put("name", infolistss.namedatas.get(i));
                    item.put("url", infolistss.linkdatas.get(i));
                    listVarietysO.add(item);
                }
                setEpisodes(listVarietysO);
                break;
        }
    }

    /**
     * Runs a script through CommonUtils.runJavaScript and returns the result of its Convert
     * function. Convert maps '0' to 'O', '1' to 'L' and '8' to 'B', and drops any other character
     * outside A-Z and 0-7. It then base32-decodes 5 bits per character, emitting a byte whenever 8
     * bits collect, and prints each byte as two hex digits. For example, "MY" gives 12 and 24,
     * then (12<<5|24)>>2 = 102, which is "66".
     */
    private String quhash32(String hash32) {
        String code1 = "var hD='0123456789ABCDEF';"

                + "\n    function dec2hex(d) {"

                + "\n        var h = hD.substr(d&15,1);"

                + "\n        while (d>15) {"

                + "\n            d>>=4;"

                + "\n            h=hD.substr(d&15,1)+h;"

                + "\n        }"

                + "\n               "

                + "\n        return h;"

                + "\n    }"

                + "\n"

                + "\n    var keyStr = \"ABCDEFGHIJKLMNOPQRSTUVWXYZ234567=\""

                + "\n    function base32_decode(input) {"

                + "\n        var buffer = 0;"

                + "\n        var bitsLeft = 0;    "

                + "\n        var output = new Array();"

                + "\n        var i = 0;"

                + "\n        var count = 0;"

                + "\n        "

                + "\n        while (i < input.length) {"

                + "\n            var val = keyStr.indexOf(input.charAt(i++));"

                + "\n            if (val >= 0 && val < 32) {"

                + "\n              buffer <<= 5;"

                + "\n              buffer |= val;"

                + "\n              bitsLeft += 5;"

                + "\n              if (bitsLeft >= 8) {"

                + "\n                output[count++] = (buffer >> (bitsLeft - 8)) & 0xFF;"

                + "\n                bitsLeft -= 8;"

                + "\n              }            "

                + "\n            }                         "

                + "\n        }        "

                + "\n        return {output : output, bitsLeft : bitsLeft};"

                + "\n    }"

                + "\n    "

                + "\n  "

                + "\n   "

                + "\n    function Convert(hash32) {"

                + "\n        var input = hash32;"

                + "\n        var cleaned = \"\";"

                + "\n        var myRegExp = /[A-Z0-7]/ ;        "

                + "\n        for (i=0; i<input.length; i++) {"

                + "\n          var ch = input.charAt(i);"

                + "\n          if (ch == '0') {"

                + "\n            ch = 'O';"

                + "\n          } else if (ch == '1') {"

                + "\n            ch = 'L';"

                + "\n          } else if (ch == '8') {"

                + "\n            ch = 'B';"

                + "\n          } else if (myRegExp.test(ch) == false) {"

                + "\n            continue;"

                + "\n          }"

                + "\n          cleaned += ch;          "

                + "\n        }"

                + "\n         "

                + "\n        var result = base32_decode(cleaned);"

                + "\n        var output = result.output;"

                + "\n        var bitsLeft = result.bitsLeft;"

                + "\n        var separator = \"\";"

                + "\n        "

                + "\n        var hexText = \"\";"

                + "\n         "

                + "\n        for (i=0; i<output.length; i++) {"

                + "\n          hexText = hexText + separator + (output[i]<16?\"0\":\"\") + dec2hex(output[i]);"

                + "\n          "

                + "\n        }"

                + "\n        "

                + "\n                "

                + "\n        return hexText;   "

                + "\n    } "

                + "\n";


        String a = CommonUtils.runJavaScript(code1, "Convert", new String[]{hash32}, this);
        return a;
    }

    /**
     * Fetches the link with OkHttp only to read its status. The callbacks run off the main thread,
     * so state changes hop back with runOnUiThread.
     */
    private void checkUrl(String url) {
        OkHttpClient okHttpClient = new OkHttpClient();
        okhttp3.Request request = new okhttp3.Request.Builder().url(url).build();
        Call newCall = okHttpClient.newCall(request);
        newCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        playUrl = "";
                        fallbackToPage(pageUrl);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final okhttp3.Response response) throws IOException {
                // Only the status code is needed, so the response is closed at once. A code
                // starting with 4 clears playUrl and resolves the page, and any other code
                // launches.
                final int code = response.code();
                response.close();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (String.valueOf(code).startsWith("4")) {
                            playUrl = "";
                            fallbackToPage(pageUrl);
                        } else {
                            launchPlayer();
                        }
                    }
                });
            }
        });
    }

    /**
     * Opens a search box pre-filled with the title. Each press of the button opens the aggregated
     * search with the edited keyword, and the dialog stays open.
     */
    private void showSearchDialog() {
        final Dialog oprateDialog = new Dialog(this);
        oprateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        oprateDialog.setContentView(R.layout.dialog_duoso);
        oprateDialog.show();
        final EditText editText = (EditText) oprateDialog.findViewById(R.id.dialog_duoso_edit);
        editText.setText(name);
        Button btu = (Button) oprateDialog.findViewById(R.id.dialog_duoso_sobtu);
        btu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = editText.getText().toString();
                Intent intent = new Intent().putExtra("name", keyword).setClass(Activity_XiangqingSoGouXiu.this, Activity_xso_juhe.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Keeps one history row per detail url. An existing row is deleted and a new one inserted, so
     * the latest episode label and time replace the old ones. seis is the title and text is the
     * bracketed episode label.
     */
    private void saveHistory(String seis, String text) {
        //保存记录
        try {
            UserDao_jilu user_dao = new UserDao_jilu(this);
            int historyId = user_dao.isUrl(url);
            if (historyId != -1) {
                user_dao.deleteById(historyId);
            }
            userbean_jilu user_bean = new userbean_jilu();
            user_bean.setuName(seis);
            user_bean.setuUrl(url);
            user_bean.setuPic(picUrl);
            user_bean.setuType(type);
            user_bean.setuTypeZ(resourceType);
            user_bean.setuNamemun(text);
            SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String time = timeStampFormat.format(new Date());
            user_bean.setuTime(time);

            try {
                user_dao.savaUser(user_bean);
            } catch (SQLException e) {
                e.printStackTrace();
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
