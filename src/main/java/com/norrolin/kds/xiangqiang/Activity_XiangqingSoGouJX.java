/*
 * Shows a video's detail page: it fetches the page, lists its sources and episodes in a
 * four-column grid, and turns a tapped episode into a playable stream. The first request parses
 * the page into episodeList, one entry per source. For source types 0, 1 and 3 an entry holds an
 * infolist of names and links; for type 2 it holds a URL whose response gives the episode list.
 * Tapping an episode runs a chain of requests: the episode page's redirect Location, then an
 * encrypted call to a configured parsing service, then a decrypted JSON reply whose URL is played.
 * A playback error or an unusable redirect moves to the next source and re-selects the same
 * episode position.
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
import com.norrolin.kds.gongju.AppConfig;
import com.norrolin.kds.gongju.CommonUtils;
import com.norrolin.kds.gongju.PlayerLauncher;
import com.norrolin.kds.gongju.RequestManager;
import com.norrolin.kds.lei.JsonVipJx;
import com.norrolin.kds.lei.SogouZiliao;
import com.norrolin.kds.lei.infolist;
import com.norrolin.kds.lei.jx_home_xiangqing_sog;
import com.norrolin.kds.lei.jx_nhome_1;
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
import com.yanzhenjie.nohttp.BasicRequest;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RedirectHandler;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The request id passed to net() picks the step in onSucceed: 0 is the detail page, 2 is a type-2
 * episode list, 4 is the redirect probe, 5 is the parsing-service reply, and 6 is a type-2 list
 * reload after a source switch.
 */
public class Activity_XiangqingSoGouJX extends BaseActivity {
    private PlayerListPopup playerSelector;
    /**
     * Built on first use from the episode names current at that time, then reused by every later
     * call.
     */
    private PlayerListPopup episodeSelector;
    private FeedAdHelper interstitialAd;
    private TextView episodeTitle;

    private TextView tipText;

    private TextView sourceButton, playerButton;

    private View headerView;

    private VideoView videoView;

    /**
     * Stored as the record type in both favourites and history; nothing here changes it from 0.
     */
    private int sourceType = 0;
    /**
     * Detail-page URL from the intent, rewritten for type 2 in initview; favourites and history
     * use it as their key.
     */
    private String url;
    private String name;
    private String pic;
    /**
     * Source layout from the "typez" extra; -1 (missing) ends the activity in initview, and 0–3
     * choose how episodeList entries are read.
     */
    private int type;

    private ExpandableTextView introText;
    private BannerAdLoader bannerAd;
    private int retryCount = 0;

    private ProgressDialog progressDialog;
    private String resourceTitle = "";
    /**
     * Last resolved stream URL; it is cleared on each new selection, so casting refuses to start
     * until the chain finishes again.
     */
    private String videoUrl = "";
    /**
     * Absolute episode page URL that resolveRedirect probes; relative paths are prefixed in
     * selectResult.
     */
    private String pageUrl = "";
    private ArrayList<HashMap<String, String>> resultList = new ArrayList<>();
    /**
     * One map per source with "name" and "data"; it stays null until the detail page parses, and
     * the detail-page parser leaves it null when parsing fails.
     */
    private ArrayList<HashMap<String, Object>> episodeList;
    private adapter_vipxq_ziyuan resultAdapter;
    /**
     * Index of the current source in episodeList; playNextEpisode advances it and the source popup
     * sets it.
     */
    private int episodeIndex = 0;
    private TextView introTitle;
    private int posterWidth;
    /**
     * Grid position of the last tapped episode, kept so a source switch can replay the same
     * position in the new source.
     */
    private int selectedIndex = 0;
    private boolean isLoading;

    /**
     * Grid taps record the position first, because playNextEpisode and request 6 later reuse
     * selectedIndex to reselect it.
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int i) {
            selectedIndex = i;
            selectResult(i);
        }
    };
    /**
     * Bound to the main looper, so the delayed message runs its requests and ad setup on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Posted from the end of initview, so headerView and the banner container already
                // exist; it starts the detail-page request (id 0) and creates both ad helpers.
                case 2:
                    net(0, url);
                    interstitialAd = new FeedAdHelper(Activity_XiangqingSoGouJX.this);
                    FrameLayout adContainer = headerView.findViewById(R.id.banner_container);
                    bannerAd = new BannerAdLoader(Activity_XiangqingSoGouJX.this, adContainer);
                    bannerAd.reload();
                    break;
            }
        }
    };

    /**
     * Only the error state (-1) is handled, and it reacts by trying the next source.
     */
    private VideoView.OnStateChangeListener stateListener = new VideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayStateChanged(int playState) {
            switch (playState) {
                // playback error: try the next source
                case -1:
                    Log.e("---", "playState=" + playState);
                    playNextEpisode();
                    break;
            }
        }
    };

    /**
     * Turns the detail-page body into episodeList, loads the current source's episodes, and fills
     * the title and intro from the same parsed object. A null list stops here with a toast, so
     * none of the header text is filled.
     */
    private void jxdata(String response) {
        SogouZiliao jsonVipxiangqing = jx_home_xiangqing_sog.GetZiliao(response, type);
        episodeList = jx_home_xiangqing_sog.Jx_Jome_Getdatas(jsonVipxiangqing, type);
        if (episodeList == null) {
            Toast.makeText(Activity_XiangqingSoGouJX.this, "获取资源失败3", Toast.LENGTH_SHORT).show();
            return;
        }
        loadCurrentEpisode();
        setTitleText(name + "\n\n" + jx_home_xiangqing_sog.Jx_Home_Getnames(jsonVipxiangqing, type));
        setIntroText(jx_home_xiangqing_sog.Jx_Home_Getjianjie(jsonVipxiangqing, type));
    }

    /**
     * Sends one request tagged with id, which comes back as "what" in every callback below. Only
     * id 0 shows the progress dialog on start and hides it on finish; the other steps manage the
     * dialog themselves.
     */
    private void net(final int id, final String url) {
        StringRequest request;
        // For the redirect probe, redirects are disallowed so the 3xx reply itself comes back and
        // its Location header can be read in the case-4 branch.
        if (id == 4) {
            request = new StringRequest(url, RequestMethod.GET);
            request.setRedirectHandler(new RedirectHandler() {
                @Override
                public BasicRequest<?> onRedirect(BasicRequest<?> basicRequest, Headers headers) {
                    return null;
                }

                @Override
                public boolean isDisallowedRedirect(Headers headers) {
                    return true;
                }
            });
        } else {
            request = new StringRequest(url);
        }

        RequestManager.getInstance().add(id, request, new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (what == 0) {
                    // Skips setup when the dialog is already visible, for example when initview
                    // has shown it before the first request starts.
                    if (!progressDialog.isShowing()) {
                        progressDialog.setMessage("获取中...");
                        progressDialog.setProgress(0);
                        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                            @Override
                            public void onCancel(DialogInterface arg0) {
                                // Cancelling the dialog cancels every queued request, not only
                                // this one.
                                RequestManager.getInstance().cancelAll();
                            }
                        });
                        progressDialog.show();
                    }
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                switch (what) {
                    case 0:
                        try {
                            // Any exception while parsing the page ends in a short "failed" toast
                            // instead of propagating.
                            jxdata(response.get());
                        } catch (Exception e) {
                            Toast.makeText(Activity_XiangqingSoGouJX.this, "获取资源失败", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 4:
                        // The Location header of the unfollowed redirect is the real stream page.
                        // A missing header, or one still pointing at kan.sogou.com/, means this
                        // source gave nothing usable, so the next source is tried.
                        String result = response.getHeaders().getLocation();
                        if (result == null || result.contains("kan.sogou.com/")) {
                            progressDialog.dismiss();
                            playNextEpisode();
                        } else {
                            requestJxUrl(result);
                        }
                        break;
                    case 5:
                        progressDialog.dismiss();
                        // The reply is decrypted with the fixed key shown. The literal text "null"
                        // marks a failed parse, and any other text goes to parseJxResponse as
                        // JSON.
                        String decrypt_result = CommonUtils.decrypt(response.get(), "kan.sogou.com");
                        if (decrypt_result.equals("null")) {
                            Toast.makeText(Activity_XiangqingSoGouJX.this, "解析失败,请重试或选择其他资源线路", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        try {
                            parseJxResponse(decrypt_result);

                        } catch (Exception e) {
                            Toast.makeText(Activity_XiangqingSoGouJX.this, "解析失败,请重试或选择其他资源线路", Toast.LENGTH_SHORT).show();
                        }

                        break;
                    case 2:
                        loadVarietyResult(response.get());
                        break;
                    // A type-2 source switch: the list reloads, then the previously chosen
                    // position replays only if the new list is long enough. For example, with
                    // selectedIndex 12 and 10 episodes, nothing plays and no toast appears.
                    case 6:
                        loadVarietyResult(response.get());
                        if (selectedIndex < resultList.size()) {
                            selectResult(selectedIndex);
                            episodeTitle.setText("剧集(" + episodeList.get(episodeIndex).get("name") + ")");
                            Toast.makeText(Activity_XiangqingSoGouJX.this, "切换了线路", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A failed request 0 or 1 re-runs the redirect step with whatever pageUrl
                // currently holds; request 1 also clears the resolved URL first.
                if (what == 1) {
                    videoUrl = "";
                    resolveRedirect(pageUrl);
                } else if (what == 0) {
                    resolveRedirect(pageUrl);
                }
                // Every failure hides the dialog, whatever the request id.
                progressDialog.dismiss();
            }

            @Override
            public void onFinish(int what) {
                if (what == 0) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_qitaxiangqiang;
    }

    /**
     * Runs the setup steps in order: dialog, theme overlay, intent checks, grid and header,
     * controls, player, then the delayed start message. initControls reads posterWidth and
     * headerView, so both must be set before it runs.
     */
    @Override
    protected void initview() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Poster width is fixed at 110 dp; the metrics read just above do not feed into it.
        posterWidth = (int) DensityUtils.dp2px(this, 110);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("获取中...");
        progressDialog.setProgress(0);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface arg0) {
                RequestManager.getInstance().cancelAll();
            }
        });
        progressDialog.show();
        View qitaxiangqing_beijing_yejiang = findViewById(R.id.qitaxiangqing_beijing_yejiang);
        qitaxiangqing_beijing_yejiang.setVisibility(View.GONE);
        findViewById(R.id.qitaxiangqing_zhezhao_beijing).setVisibility(View.GONE);
        // The night overlay is hidden by default and shown only when the theme type is 4.
        if (MyAtion.themeType == 4) {
            qitaxiangqing_beijing_yejiang.setVisibility(View.VISIBLE);
        }
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        // If the title contains any name listed in AppConfig.infoList, the activity opens
        // Activity_weigui with that entry's URL and closes before anything else loads.
        for (infolist list : AppConfig.infoList) {
            if (name.contains(list.name)){
                startActivity(new Intent(this,Activity_weigui.class).putExtra("url",list.url));
                finish();
                return;
            }
        }
        type = intent.getIntExtra("typez", -1);
        pic = intent.getStringExtra("pic");
        url = intent.getStringExtra("url");
        if (type == 2) {
            url = url.replace("http://kan", "http://m.kan");
        }
        if (type == -1) {
            Toast.makeText(Activity_XiangqingSoGouJX.this, "获取资源失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        SwipeRecyclerView recyclerView = findViewById(R.id.qitaxiangqing_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivityContext(), 4));
        recyclerView.setOnItemClickListener(itemClickListener);
        headerView = getLayoutInflater().inflate(R.layout.vipxiangqing_gongneng_header, recyclerView, false);
        // The function bar lives in a header row of the grid, so headerView must exist before
        // initControls looks up views inside it.
        recyclerView.addHeaderView(headerView);
        initControls();
        resultAdapter = new adapter_vipxq_ziyuan(resultList, Activity_XiangqingSoGouJX.this, "1");
        recyclerView.setAdapter(resultAdapter);
        videoView = (VideoView) findViewById(R.id.xiangqing_player);
        videoView.addOnStateChangeListener(stateListener);
        tipText = (TextView) findViewById(R.id.qitaxiangqing_tishi);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Deferred by 50 ms through the handler; onDestroy removes the message if the activity
        // closes before then.
        handler.sendEmptyMessageDelayed(2, 50);
    }

    @Override
    public void onBackPressed() {
        // Lets the player consume back first; only when it returns false does the activity handle
        // back normally.
        if (!videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the pending start message so it cannot fire requests after destruction; any
        // in-flight requests are cancelled at the end of this method.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (null != progressDialog) {
            progressDialog.dismiss();
        }

        if (null != videoView) {
            videoView.release();
        }
        if (interstitialAd != null) {
            interstitialAd.release();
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
        if (!CommonUtils.getPreference(this, "set_player_list").equals("")) {
            if (CommonUtils.getPreference(this, "set_player_list").equals("0")) {
            }
        }
    }

    /**
     * Shared by all five function buttons and dispatched on view id. Any exception thrown by an
     * action is caught and ignored here, so a failing action shows nothing.
     */
    class FunctionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            try {
                switch (view.getId()) {
                    case R.id.qitaxiangqing_gongneng_ziyuan:
                        showEpisodeSelector();
                        break;
                    case R.id.qitaxiangqing_gongneng_other:
                        showSearchDialog();
                        break;
                    case R.id.qitaxiangqing_gongneng_touping:
                        // Casting needs a resolved stream, so it is refused until parseJxResponse
                        // has stored one.
                        if (videoUrl == null || videoUrl.length() == 0) {
                            Toast.makeText(Activity_XiangqingSoGouJX.this, "还未解析出资源", Toast.LENGTH_SHORT).show();
                        } else {
                            CommonUtils.openTouping(Activity_XiangqingSoGouJX.this, resourceTitle, videoUrl);
                        }
                        break;
                    case R.id.qitaxiangqing_gongneng_shoucang:
                        addFavorite();
                        break;
                    case R.id.qitaxiangqing_gongneng_play:
                        showPlayerSelector();
                        break;
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * The popup changes only the button label; playback reads the "set_player_list" preference in
     * playResolvedUrl, not this label.
     */
    private void showPlayerSelector() {
        List<String> playerNames = AppConfig.getPlayerNames();
        String[] titleItems = playerNames.toArray(new String[playerNames.size()]);
        if (playerSelector == null) {
            playerSelector = new PlayerListPopup(Activity_XiangqingSoGouJX.this, AppConfig.getPlayerNames(), 2);
            playerSelector.setListener(new PlayerListPopup.OnItemSelectListener() {
                @Override
                public void onItemSelected(int index) {
                    playerButton.setText(AppConfig.getPlayerNames().get(index));
                    playerSelector.dismiss();
                }
            });
        }
        playerSelector.showPopupWindow(playerButton);
    }


    /**
     * An empty source list shows a toast instead of the popup. When the parse has failed,
     * episodeList is null, and the resulting exception is swallowed by FunctionClickListener.
     */
    private void showEpisodeSelector() {
        if (episodeList.size() == 0) {

            Toast.makeText(Activity_XiangqingSoGouJX.this, "获取资源失败", Toast.LENGTH_SHORT).show();
            return;

        }
        List<String> episodeNames = new ArrayList<>();
        for (HashMap<String, Object> episode : episodeList) {
            episodeNames.add(String.valueOf(episode.get("name")));
        }
        String[] titleItems = episodeNames.toArray(new String[episodeNames.size()]);
        if (episodeSelector == null) {
            episodeSelector = new PlayerListPopup(Activity_XiangqingSoGouJX.this, episodeNames, 1);
            episodeSelector.setListener(new PlayerListPopup.OnItemSelectListener() {
                @Override
                public void onItemSelected(int index) {
                    // The header label is updated before the switch so it matches the chosen
                    // source, even for type 2, whose list arrives later through request 2.
                    episodeIndex = index;
                    episodeTitle.setText("剧集(" + episodeList.get(episodeIndex).get("name") + ")");
                    switch (type) {
                        case 0:
                        case 1:
                            episodeIndex = index;
                            buildEpisodeList();
                            break;
                        case 2:
                            String url = (String) episodeList.get(index).get("data");
                            net(2, url);
                            break;
                        case 3:

                            episodeIndex = index;
                            buildEpisodeList();
                            break;
                    }
                    episodeSelector.dismiss();
                }
            });
        }
        episodeSelector.showPopupWindow(sourceButton);
    }

    /**
     * Pairs namedatas[i] with linkdatas[i] by index, so both lists in the current source's
     * infolist must be at least namedatas' length. It is used for types 0, 1 and 3, where "data"
     * is an infolist.
     */
    private void buildEpisodeList() {
        ArrayList<HashMap<String, String>> resultlist = new ArrayList<>();
        infolist jsonVipxiangqing_ziyuanjsons = (infolist) episodeList.get(episodeIndex).get("data");
        for (int i = 0; i < jsonVipxiangqing_ziyuanjsons.namedatas.size(); i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("name", jsonVipxiangqing_ziyuanjsons.namedatas.get(i));
            map.put("url", jsonVipxiangqing_ziyuanjsons.linkdatas.get(i));
            resultlist.add(map);
        }
        setResultList(resultlist);
    }


    /**
     * Plays in the built-in player when the "set_player_list" preference is empty or "0"; any
     * other value hands the stream to PlayerLauncher.
     */
    private void playResolvedUrl() {
        progressDialog.dismiss();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (CommonUtils.getPreference(Activity_XiangqingSoGouJX.this,
                        "set_player_list").equals("") || CommonUtils
                        .getPreference(Activity_XiangqingSoGouJX.this, "set_player_list").equals("0")) {
                    startPlay(resourceTitle, videoUrl);
                } else {
                    PlayerLauncher.playVideoWithPlayer(
                            Activity_XiangqingSoGouJX.this, resourceTitle, videoUrl);
                }
            }
        });
    }


    /**
     * Used for type 2, where the list comes from a separate page request (ids 2 and 6) instead of
     * the parsed detail object.
     */
    private void loadVarietyResult(String response) {

        ArrayList<HashMap<String, String>> sogoulist = jx_home_xiangqing_sog.GetZiYuan_ZongYi(response);

        setResultList(sogoulist);
    }


    private void addFavorite() {
        // Favourites need a parsed detail page, so an empty list is rejected with a toast.
        if (episodeList.size() == 0) {

            Toast.makeText(Activity_XiangqingSoGouJX.this, "还未获取该资源信息", Toast.LENGTH_SHORT).show();
            return;

        }
        try {
            UserDao dao = new UserDao(Activity_XiangqingSoGouJX.this);
            // Duplicates are detected by the detail-page URL, so the same page is saved only once
            // whatever source or episode is active.
            if (dao.isUrl(url)) {
                Toast.makeText(Activity_XiangqingSoGouJX.this, "已收藏", Toast.LENGTH_SHORT).show();
            } else {
                userbean user = new userbean();
                user.setuName(name);
                user.setuUrl(url);
                user.setuPic(pic);
                user.setuType(sourceType);
                user.setuTypeZ(type);
                SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String date = simpleDate.format(new Date());
                user.setuTime(date);

                try {
                    dao.savaUser(user);
                    Toast.makeText(Activity_XiangqingSoGouJX.this, "收藏成功", Toast.LENGTH_SHORT).show();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires the five function buttons and the header views, and sets the player label from the
     * saved index. An empty preference shows name 0; otherwise the stored number indexes
     * AppConfig.getPlayerNames().
     */
    private void initControls() {

        LinearLayout qitaxiangqing_gongneng_other = (LinearLayout) findViewById(R.id.qitaxiangqing_gongneng_other);
        LinearLayout qitaxiangqing_gongneng_play = (LinearLayout) findViewById(R.id.qitaxiangqing_gongneng_play);
        LinearLayout qitaxiangqing_gongneng_touping = (LinearLayout) findViewById(R.id.qitaxiangqing_gongneng_touping);
        LinearLayout qitaxiangqing_gongneng_shoucang = (LinearLayout) findViewById(R.id.qitaxiangqing_gongneng_shoucang);

        LinearLayout qitaxiangqing_gongneng_shuaxin = (LinearLayout) findViewById(R.id.qitaxiangqing_gongneng_ziyuan);

        sourceButton = (TextView) findViewById(R.id.qitaxiangqing_gongneng_txtziyuan);

        playerButton = (TextView) findViewById(R.id.qitaxiangqing_gongneng_txtplay);

        if (CommonUtils.getPreference(this, "set_player_list").equals("")) {
            playerButton.setText(AppConfig.getPlayerNames().get(0));
        } else {
            playerButton.setText(AppConfig.getPlayerNames().get(Integer.parseInt(CommonUtils.getPreference(this, "set_player_list"))));
        }

        ThemeStyles.styleTextColor((TextView) findViewById(R.id.qitaxiangqing_gongneng_txtother), 2);
        ThemeStyles.styleTextColor(sourceButton, 2);
        ThemeStyles.styleTextColor((TextView) findViewById(R.id.qitaxiangqing_gongneng_txttouping), 2);
        ThemeStyles.styleTextColor((TextView) findViewById(R.id.qitaxiangqing_gongneng_txtplay), 2);
        ThemeStyles.styleTextColor((TextView) findViewById(R.id.qitaxiangqing_gongneng_txtshoucang), 2);

        ImageView imageView = (ImageView) headerView.findViewById(R.id.vipxiangqing_gongneng_img);
        ViewGroup.LayoutParams ivPicLp = imageView.getLayoutParams();
        ivPicLp.width = posterWidth;
        // Height is width divided by 0.7. For example, a 220 px width gives 314 px (314.28
        // truncated), a portrait poster shape.
        ivPicLp.height = (int) (ivPicLp.width / 0.7);
        imageView.setLayoutParams(ivPicLp);
        CommonUtils.loadImageWithHeaders(Activity_XiangqingSoGouJX.this, imageView, pic, 3);
        episodeTitle = (TextView) headerView.findViewById(R.id.vipxiangqing_gongneng_guankantxt);

        ThemeStyles.styleTextColor((TextView) headerView.findViewById(R.id.vipxiangqing_gongneng_jianjietxt), 1);
        ThemeStyles.styleTextColor(episodeTitle, 1);
        introTitle = (TextView) headerView.findViewById(R.id.vipxiangqing_gongneng_name);
        ThemeStyles.styleTextColor(introTitle, 1);

        qitaxiangqing_gongneng_other.setOnClickListener(new FunctionClickListener());
        qitaxiangqing_gongneng_shuaxin.setOnClickListener(new FunctionClickListener());
        qitaxiangqing_gongneng_play.setOnClickListener(new FunctionClickListener());
        qitaxiangqing_gongneng_touping.setOnClickListener(new FunctionClickListener());
        qitaxiangqing_gongneng_shoucang.setOnClickListener(new FunctionClickListener());

    }

    /**
     * Opens a small dialog prefilled with the title; submitting starts Activity_xso_juhe with the
     * edited text as "name". The dialog is not closed here.
     */
    private void showSearchDialog() {

        final Dialog pairIdDialog = new Dialog(this);
        pairIdDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pairIdDialog.setContentView(R.layout.dialog_duoso);
        pairIdDialog.show();
        final EditText pairIdEdit = (EditText) pairIdDialog.findViewById(R.id.dialog_duoso_edit);
        pairIdEdit.setText(name);

        Button dingshi = (Button) pairIdDialog.findViewById(R.id.dialog_duoso_sobtu);
        dingshi.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                String pairId = pairIdEdit.getText().toString();

                startActivity(new Intent().putExtra("name", pairId).setClass(Activity_XiangqingSoGouJX.this, Activity_xso_juhe.class));


            }
        });

    }

    public void setTitleText(String title) {
        introTitle.setTextSize(16);
        introTitle.setText(title);
    }

    /**
     * Title and URL are stored before the length check, so casting can still use them when
     * playback is skipped. URLs shorter than 5 characters are not played.
     */
    private void startPlay(String title, String url) {
        tipText.setVisibility(View.GONE);
        interstitialAd.release();
        resourceTitle = title;
        videoUrl = url;
        if (url.length() < 5) return;
        // The previous stream is released and a new controller is attached before starting, so
        // each selection begins from a fresh player state.
        videoView.release();
        videoView.setUrl(videoUrl);
        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent(resourceTitle, false);
        controller.setEnableInNormal(true);
        videoView.setVideoController(controller);
        videoView.start();
    }


    /**
     * Keeps one history record per detail-page URL: any existing record (isUrl returns its id, or
     * -1 when absent) is deleted, then a new one is saved. The name is the show title and the
     * extra field is the bracketed episode label.
     */
    private void saveHistory(String resourceTitle, String ziyuan) {
        try {
            UserDao_jilu dao = new UserDao_jilu(Activity_XiangqingSoGouJX.this);
            int position = dao.isUrl(url);
            if (position != -1) {
                dao.deleteById(position);
            }

            userbean_jilu user = new userbean_jilu();
            user.setuName(resourceTitle);
            user.setuUrl(url);
            user.setuPic(pic);
            user.setuType(sourceType);
            user.setuTypeZ(type);
            user.setuNamemun(ziyuan);
            SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String date = simpleDate.format(new Date());
            user.setuTime(date);
            try {
                dao.savaUser(user);
            } catch (SQLException e) {
                e.printStackTrace();
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts the reply only when its code is 200 and the URL is non-empty; the two failure cases
     * show different toasts.
     */
    private void parseJxResponse(String response) {

        JsonVipJx info = JsonVipJx.objectFromData(response);
        if (info.getCode() == 200) {
            videoUrl = info.getUrl();
            if (TextUtils.isEmpty(videoUrl)) {
                Toast.makeText(Activity_XiangqingSoGouJX.this, "解析失败,请重试或选择其他资源线路", Toast.LENGTH_SHORT).show();
            } else {
                playResolvedUrl();
            }
        } else {
            Toast.makeText(Activity_XiangqingSoGouJX.this, "解析失败，请切换其他资源尝试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Moves to the next source and replays the same grid position there. It stops when there is
     * only one source or none after the current one; for example, with 3 sources at index 2, the
     * index goes to 3, fails the bound and goes back to 2, so it never wraps to 0.
     */
    private void playNextEpisode() {
        if (episodeList.size() == 1) {
            return;
        }
        episodeIndex++;
        if (episodeIndex < episodeList.size()) {

            switch (type) {
                case 0:
                case 1:
                    infolist jsonVipxiangqing = (infolist) episodeList.get(episodeIndex).get("data");
                    // The new source is loaded only if it has a link at selectedIndex. Otherwise
                    // nothing reloads, yet episodeIndex stays on the new source.
                    if (selectedIndex < jsonVipxiangqing.linkdatas.size()) {
                        loadCurrentEpisode();
                        selectResult(selectedIndex);
                        Toast.makeText(Activity_XiangqingSoGouJX.this, "切换了线路", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2:
                    // Type 2 cannot check the position here, because the list must be fetched
                    // first; request 6 reloads it and reselects the position.
                    String url = (String) episodeList.get(episodeIndex).get("data");
                    net(6, url);
                    break;
                case 3:
                    infolist jsonVipxiangqing1 = (infolist) episodeList.get(episodeIndex).get("data");
                    if (selectedIndex < jsonVipxiangqing1.linkdatas.size()) {
                        loadCurrentEpisode();
                        selectResult(selectedIndex);
                        Toast.makeText(Activity_XiangqingSoGouJX.this, "切换了线路", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }

        } else {
            episodeIndex--;
        }
    }

    /**
     * Prepares the dialog text and cancel behaviour, then probes pageUrl with redirects disabled.
     * The parameter is not used; the field pageUrl is sent.
     */
    private void resolveRedirect(String url) {
        progressDialog.setMessage("获取中...,长时间无法解析请更换资源");
        progressDialog.setProgress(0);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface arg0) {
                RequestManager.getInstance().cancelAll();
            }
        });
        net(4, pageUrl);
    }

    /**
     * Loads the episodes of the source at episodeIndex: types 0, 1 and 3 build the list from the
     * stored infolist, and type 2 fetches it with request 2. Callers must have a non-null
     * episodeList and an index in range.
     */
    public void loadCurrentEpisode() {
        episodeTitle.setText("剧集(" + episodeList.get(episodeIndex).get("name") + ")");
        switch (type) {
            case 0:
            case 1:
                buildEpisodeList();
                break;
            case 2:
                String url = (String) episodeList.get(episodeIndex).get("data");
                net(2, url);
                break;
            case 3:
                buildEpisodeList();
                break;
        }
    }

    /**
     * The intro uses white text for theme types 3 and 4 and black text for all others.
     */
    public void setIntroText(String text) {
        introText = (ExpandableTextView) headerView.findViewById(R.id.vipxiangqing_gongneng_jianjie);
        int themeIndex = MyAtion.themeType;
        int textColor;
        switch (themeIndex) {
            case 3:
            case 4:
                textColor = Color.parseColor("#ffffff");
                break;
            default:
                textColor = Color.parseColor("#000000");
        }
        TextView tv = (TextView) headerView.findViewById(R.id.expandable_text);
        tv.setTextColor(textColor);
        introText.setText(text);
    }

    private void requestJxUrl(String url) {
        // The service address is the "set_jx_url" preference followed by the API path. The
        // redirect target is passed encrypted in the key parameter, along with AppConfig.appName;
        // the reply comes back as request 5.
        net(5, CommonUtils.getPreference(Activity_XiangqingSoGouJX.this, "set_jx_url") + "api/apigetjxurl.php?key=" + CommonUtils.encrypt(url, "sogou.com") + "&t=0&w=" + AppConfig.appName);
    }

    /**
     * Clears both the backing list and the adapter's items before copying the new rows in, so old
     * rows never mix with new ones.
     */
    public void setResultList(ArrayList<HashMap<String, String>> arrayList) {
        resultList.clear();
        resultAdapter.clearItems();
        resultList.addAll(arrayList);
        resultAdapter.notifyDataSetChanged();
    }

    /**
     * Starts the resolve chain for one grid row: the old stream is cleared, the row is
     * highlighted, a relative link such as "/x" is prefixed with jx_nhome_1.UrlSoGou, and the
     * redirect probe is sent.
     */
    private void selectResult(int position) {
        videoUrl = "";
        String pageUrlZ = resultList.get(position).get("url");
        pageUrl = "";
        resultAdapter.setSelectedPosition(position);
        if (pageUrlZ.startsWith("/")) {
            pageUrl = jx_nhome_1.UrlSoGou + pageUrlZ;
        } else {
            pageUrl = pageUrlZ;
        }
        progressDialog.setMessage("获取中...");
        progressDialog.setProgress(0);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface arg0) {
                RequestManager.getInstance().cancelAll();
            }
        });
        progressDialog.show();
        resolveRedirect(pageUrl);

        // The display title and the history entry are set right after the probe is queued;
        // playResolvedUrl reads resourceTitle later, when the parsing service answers.
        resourceTitle = name + "[" + resultList.get(position).get("name") + "]";
        saveHistory(name, "[" + resultList.get(position).get("name") + "]");

    }

    private Context getActivityContext() {
        return this;
    }
}
