/*
 * Shows the detail page for the video id passed in the launching intent and plays its episodes. A
 * type-0 request fetches the detail JSON, and jxdata fills the header views, builds one episode
 * list per playback source and adds related titles to the grid below. Tapping an episode plays it
 * in one of two ways. Sources whose name contains "m3u8" play right away, in the embedded
 * VideoView or an external player chosen by the "set_player_list" preference. Any other source
 * first sends a type-1 request to a parse service, and handleParsedUrl reads the decrypted reply
 * to get the URL. sourceNames and linkGroups are parallel lists indexed by selectedSource, and
 * currentLinks holds a copy of the selected group, so jxdata must finish before any episode,
 * source or favorite action has data to work on.
 */
package com.norrolin.kds.xiangqiang;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;
import com.norrolin.kds.Activity_weigui;
import com.norrolin.kds.BaseActivity;
import com.norrolin.kds.MyAtion;
import com.norrolin.kds.R;
import com.norrolin.kds.ad.chuanshanjia.BannerAdLoader;
import com.norrolin.kds.ad.chuanshanjia.FeedAdHelper;
import com.norrolin.kds.adapter.adapter_list;
import com.norrolin.kds.adapter.adapter_shouye_fenlei;
import com.norrolin.kds.gongju.AppConfig;
import com.norrolin.kds.gongju.CommonUtils;
import com.norrolin.kds.gongju.PlayerLauncher;
import com.norrolin.kds.gongju.RequestManager;
import com.norrolin.kds.lei.JsonVipJx;
import com.norrolin.kds.lei.PlinkModel;
import com.norrolin.kds.lei.infolist;
import com.norrolin.kds.lei.json_xiangqing;
import com.norrolin.kds.pifu.ThemeStyles;
import com.norrolin.kds.player.component.StandardVideoController;
import com.norrolin.kds.player.util.DensityUtils;
import com.norrolin.kds.player.videoplayer.player.VideoView;
import com.norrolin.kds.shujuku.UserDao;
import com.norrolin.kds.shujuku.UserDao_jilu;
import com.norrolin.kds.shujuku.userbean;
import com.norrolin.kds.shujuku.userbean_jilu;
import com.norrolin.kds.so.Activity_xso_juhe;
import com.norrolin.kds.view3.HorizontalListView;
import com.norrolin.kds.view3.PlayerListPopup;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.net.Proxy;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Activity_xiangqing extends BaseActivity {
    // 传递过来的视频ID
    private int vid;
    /**
     * Grid of related titles, three per row, with the detail header added above them as a header
     * view.
     */
    private SwipeRecyclerView recyclerView;
    private adapter_shouye_fenlei detailAdapter;
    /**
     * Related titles taken from the detail JSON's "about" array; a grid click position indexes
     * into this list.
     */
    private List<infolist> infoList = new ArrayList<>();

    // 当前影片名称和播放路径
    private String currentTitle = "";
    /**
     * Title and URL of the last playback attempt; the cast button sends these, so before any
     * episode is tapped they are empty strings.
     */
    private String currentUrl = "";
    /**
     * Poster URL from the detail JSON, also stored with favorite and history rows.
     */
    private String picUrl = "";

    // 播放源
    private List<String> sourceNames = new ArrayList<>();
    /**
     * One episode list per source, in the same order as sourceNames, so index i in both lists
     * refers to the same source.
     */
    private ArrayList<ArrayList<PlinkModel>> linkGroups = new ArrayList<>();
    /**
     * Copy of linkGroups.get(selectedSource). EpisodeAdapter and playEpisode both index into it,
     * so it is refilled in place rather than replaced.
     */
    private ArrayList<PlinkModel> currentLinks = new ArrayList<>();
    /**
     * Index of the current source in sourceNames and linkGroups; it starts at 0, the first source
     * jxdata adds.
     */
    private int selectedSource = 0;

    // UI
    private View headerView;
    private ImageView posterImage;
    private TextView titleText, directorText, actorText, stateText;
    private ExpandableTextView introText;
    private TextView playTextView, sourceTextView;
    private LinearLayout introLayout;
    private VideoView videoPlayer;
    private PlayerListPopup playerDialog;
    private PlayerListPopup sourceDialog;
    private TextView tipText;

    /**
     * Poster width in pixels, 100dp, which bindHeaderViews reads to size the poster.
     */
    private int posterWidth;
    private EpisodeAdapter episodeAdapter;
    private String vodName;

    private boolean hasLoaded;
    /**
     * Created by the delayed handler message, released when playback starts and again in
     * onDestroy.
     */
    private com.norrolin.kds.ad.chuanshanjia.FeedAdHelper adManager;
    private BannerAdLoader bannerAd;

    /**
     * Single progress dialog shared by every request; each request's onStart reconfigures and
     * shows it.
     */
    private ProgressDialog progressDialog;
    /**
     * Every request made by net is recorded here so onDestroy can cancel it; entries are never
     * removed.
     */
    private final List<StringRequest> pendingRequests = new ArrayList<>();

    @Override
    protected void initview() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Must be set before bindHeaderViews runs below, because that method sizes the poster from
        // this value.
        posterWidth = (int)DensityUtils.dp2px(this, 100);
        progressDialog = new ProgressDialog(this);

        // 背景
        View bgView = this.findViewById(R.id.beijing_yejiang);
        bgView.setVisibility(View.GONE);
        // The background view is shown only for theme type 4; every other theme keeps it hidden.
        if (MyAtion.themeType == 4) {
            bgView.setVisibility(View.VISIBLE);
        }

        // A missing extra yields -1. Then only a toast is shown: no header is bound, no request is
        // sent and no ad timer starts.
        vid = getIntent().getIntExtra("vid", -1);
        if (vid == -1) {
            Toast.makeText(Activity_xiangqing.this, "获取资源失败", Toast.LENGTH_SHORT).show();
        } else {
            tipText = this.findViewById(R.id.qitaxiangqing_tishi);
            recyclerView = findViewById(R.id.xiangqing_recycler);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setOnItemClickListener(itemClickListener);
            // Inflated with the recycler as parent but not attached, so it gets matching layout
            // params and is then added through addHeaderView.
            headerView = getLayoutInflater().inflate(R.layout.xiangqing_gongneng_header, recyclerView, false);
            // Header fields such as titleText and episodeAdapter must exist before the detail
            // response reaches jxdata.
            bindHeaderViews(headerView);
            recyclerView.addHeaderView(headerView);
            detailAdapter = new adapter_shouye_fenlei(infoList, this);
            recyclerView.setAdapter(detailAdapter);

            videoPlayer = this.findViewById(R.id.xiangqing_player);

            // Detail request for this vid. Type 0 routes the response in net to jxdata.
            String url = AppConfig.vodHost + "vodvidinfo/?vid=" + vid + "&abc=" + AppConfig.proxyHost;
            net(0, url);

            // Ad loading is delayed one second through message 2; onDestroy removes the message if
            // it is still pending.
            handler.sendEmptyMessageDelayed(2, 1000);
        }
    }

    /**
     * Bound to the main looper, so the ad helpers below are created on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                adManager = new com.norrolin.kds.ad.chuanshanjia.FeedAdHelper(Activity_xiangqing.this);
                // The banner container lives in the header, which is only inflated in the branch
                // that also sends this message.
                android.widget.FrameLayout bannerFrame = headerView.findViewById(R.id.banner_container);
                bannerAd = new BannerAdLoader(Activity_xiangqing.this, bannerFrame);
                bannerAd.reload();
            }
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_xiangqiang;
    }

    /**
     * Opens another instance of this activity for the tapped title and finishes this one, so
     * detail pages replace each other instead of stacking.
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Intent intent = new Intent();
            intent.putExtra("vid", infoList.get(position).vid);
            intent.setClass(Activity_xiangqing.this, Activity_xiangqing.class);
            startActivity(intent);
            finish();
        }
    };

    @Override
    public void onBackPressed() {
        // The player gets the back press first; normal back handling runs only when there is no
        // player or it returns false.
        if (videoPlayer == null || !videoPlayer.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending ad message so the handler doesn't build ads after the activity is
        // gone.
        handler.removeMessages(2);
        if (adManager != null) adManager.release();
        if (videoPlayer != null) videoPlayer.release();
        if (bannerAd != null) bannerAd.destroy();
        // Cancels every request this activity made, including ones that already finished.
        for (StringRequest pending : pendingRequests) pending.cancel();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null) videoPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoPlayer != null) videoPlayer.resume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The tip appears when "set_player_list" holds a value other than "" or "0", the same test
        // playback uses to pick an external player. playVideo hides it again.
        if (tipText != null && !CommonUtils.getPreference(Activity_xiangqing.this, "set_player_list").equals("")
                && !CommonUtils.getPreference(Activity_xiangqing.this, "set_player_list").equals("0")) {
            tipText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加入收藏
     */
    private void addToFavorites() {
        // vid is -1 only when the intent had no id.
        if (vid == -1) {
            Toast.makeText(this, "还未获取该资源信息", Toast.LENGTH_SHORT).show();
        } else {
            try {
                UserDao dao = new UserDao(this);
                // Favorites are keyed by the vid as a string, so a title is stored at most once;
                // the row is tagged with type 8.
                if (!dao.isUrl(String.valueOf(vid))) {
                    userbean user = new userbean();
                    user.setuName(vodName);
                    user.setuUrl(String.valueOf(vid));
                    user.setuPic(picUrl);
                    user.setuType(8);
                    // Timestamp saved with the row, for example "2000-01-31 08:05:09" in this
                    // pattern.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    user.setuTime(sdf.format(new Date()));
                    try {
                        dao.savaUser(user);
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
    }

    /**
     * 显示播放器选择弹窗
     */
    private void showPlayerDialog() {
        // Created once and reused. Picking an entry only sets the label text and closes the popup.
        if (playerDialog == null) {
            playerDialog = new PlayerListPopup(this, AppConfig.getPlayerNames(), 2);
            playerDialog.setListener(new PlayerListPopup.OnItemSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    playTextView.setText(AppConfig.getPlayerNames().get(position));
                    playerDialog.dismiss();
                }
            });
        }
        playerDialog.showPopupWindow(playTextView);
    }

    /**
     * 显示资源选择弹窗
     */
    private void showSourceDialog() {
        // sourceNames stays empty until jxdata has parsed at least one source.
        if (sourceNames.size() == 0) {
            Toast.makeText(this, "获取资源失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Built once over sourceNames; jxdata runs once per activity, so the list doesn't change
        // after the popup exists.
        if (sourceDialog == null) {
            sourceDialog = new PlayerListPopup(this, sourceNames, 1);
            sourceDialog.setListener(new PlayerListPopup.OnItemSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    // Replaces the contents of currentLinks rather than the list itself, because
                    // EpisodeAdapter and playEpisode read that field directly.
                    selectedSource = position;
                    currentLinks.clear();
                    currentLinks.addAll(linkGroups.get(position));
                    episodeAdapter.notifyDataSetChanged();
                    sourceDialog.dismiss();
                }
            });
        }
        sourceDialog.showPopupWindow(sourceTextView);
    }

    /**
     * 网络请求
     */
    private void net(final int type, String url) {
        // NO_PROXY bypasses any system proxy for this request; the type is passed as "what" so the
        // callbacks can tell detail and parse replies apart.
        StringRequest request = new StringRequest(url);
        request.setProxy(Proxy.NO_PROXY);
        pendingRequests.add(request);
        RequestManager manager = RequestManager.getInstance();

        manager.add(type, request, new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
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

            @Override
            public void onSucceed(int what, Response<String> response) {
                switch (what) {
                    case 0: // 获取视频信息
                        try {
                            // Errors while reading the detail JSON show a failure message; onFinish
                            // still dismisses the dialog.
                            jxdata(response.get());
                        } catch (Exception e) {
                            Toast.makeText(Activity_xiangqing.this, "获取资源失败", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 1: // 解析地址
                        try {
                            // The dialog is closed before decrypting because a successful parse
                            // may start playback right away.
                            progressDialog.dismiss();
                            String decryptedJson = CommonUtils.decrypt(response.get(), "kan.sogou.com");
                            // A decrypted body equal to the text "null" counts as a failed parse;
                            // an exception during decrypt or parse shows the same message.
                            if (decryptedJson.equals("null")) {
                                Toast.makeText(Activity_xiangqing.this, "解析失败,请重试或选择其他资源线路", Toast.LENGTH_SHORT).show();
                            } else {
                                handleParsedUrl(decryptedJson);
                            }
                        } catch (Exception e) {
                            Toast.makeText(Activity_xiangqing.this, "解析失败,请重试或选择其他资源线路", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Toast.makeText(Activity_xiangqing.this, "获取资源失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish(int what) {
                // Runs after success or failure; the dialog may already have been closed by the
                // parse branch, hence the isShowing check.
                if (progressDialog.isShowing()) progressDialog.dismiss();
            }
        });
    }

    /**
     * 请求解析地址
     */
    private void requestParseUrl(String encodedUrl) {
        progressDialog.setMessage("获取中...,长时间无法解析请更换资源");
        progressDialog.setProgress(0);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                RequestManager.getInstance().cancelAll();
            }
        });

        // The parse URL joins the base URL saved in "set_jx_url", the episode link encrypted with
        // CommonUtils.encrypt, and the app name. Its reply is handled by case 1 in net.
        String parseUrl = CommonUtils.getPreference(Activity_xiangqing.this, "set_jx_url")
                + "api/apigetjxurl.php?key=" + CommonUtils.encrypt(encodedUrl, "sogou.com")
                + "&t=0&w=" + AppConfig.appName;
        net(1, parseUrl);
    }

    /**
     * 绑定头部视图
     */
    private void bindHeaderViews(View header) {
        FrameLayout nativeAdFrame = header.findViewById(R.id.ad_view_yuansheng);
        LinearLayout btnOther = header.findViewById(R.id.xiangqing_gongneng_other);
        LinearLayout btnPlay = header.findViewById(R.id.xiangqing_gongneng_play);
        LinearLayout btnTouping = header.findViewById(R.id.xiangqing_gongneng_touping);
        LinearLayout btnFavorite = header.findViewById(R.id.xiangqing_gongneng_shoucang);
        LinearLayout btnSource = header.findViewById(R.id.xiangqing_gongneng_ziyuan);

        posterImage = header.findViewById(R.id.xiangqing_gongneng_img);

        // The poster keeps a 7:10 width-to-height ratio. If posterWidth is 300px, the height is
        // (int)(300 / 0.7) = 428.
        ViewGroup.LayoutParams params = posterImage.getLayoutParams();
        params.width = posterWidth;
        params.height = (int) (posterWidth / 0.7);
        posterImage.setLayoutParams(params);

        titleText = header.findViewById(R.id.xiangqing_gongneng_title);
        titleText.setTextColor(MyAtion.themeColor);
        directorText = header.findViewById(R.id.xiangqing_gongneng_daoyan);
        ThemeStyles.styleTextColor(directorText, 1);
        actorText = header.findViewById(R.id.xiangqing_gongneng_yanyuan);
        ThemeStyles.styleTextColor(actorText, 1);
        stateText = header.findViewById(R.id.xiangqing_gongneng_state);
        ThemeStyles.styleTextColor(stateText, 1);

        playTextView = header.findViewById(R.id.xiangqing_gongneng_txtplay);
        // An empty preference means the first player name. Otherwise the preference must hold an
        // integer index into AppConfig.getPlayerNames().
        if (CommonUtils.getPreference(Activity_xiangqing.this, "set_player_list").equals("")) {
            playTextView.setText(AppConfig.getPlayerNames().get(0));
        } else {
            playTextView.setText(AppConfig.getPlayerNames().get(
                    Integer.parseInt(CommonUtils.getPreference(Activity_xiangqing.this, "set_player_list"))));
        }

        // 设置功能按钮文字颜色
        TextView txtOther = header.findViewById(R.id.xiangqing_gongneng_txtother);
        ThemeStyles.styleTextColor(txtOther, 2);
        ThemeStyles.styleTextColor(playTextView, 2);
        TextView txtTouping = header.findViewById(R.id.xiangqing_gongneng_txttouping);
        ThemeStyles.styleTextColor(txtTouping, 2);
        TextView txtShoucang = header.findViewById(R.id.xiangqing_gongneng_txtshoucang);
        ThemeStyles.styleTextColor(txtShoucang, 2);
        sourceTextView = header.findViewById(R.id.xiangqing_gongneng_txtziyuan);
        ThemeStyles.styleTextColor(sourceTextView, 2);

        introLayout = header.findViewById(R.id.xiangqing_gongneng_jianjielayout);
        introText = header.findViewById(R.id.xiangqing_gongneng_jianjie);

        // 展开的文字
        int textColor;
        // default falls through to case 1, so any unknown theme type gets black expanded text;
        // types 3 and 4 get white.
        switch (MyAtion.themeType) {
            default:
            case 1:
            case 2:
                textColor = Color.parseColor("#000000");
                break;
            case 3:
            case 4:
                textColor = Color.parseColor("#ffffff");
                break;
        }
        TextView expanded = header.findViewById(R.id.expandable_text);
        expanded.setTextColor(textColor);

        // 设置主题颜色
        TextView tvJianjie = header.findViewById(R.id.xiangqing_gongneng_jianjietxt);
        ThemeStyles.styleTextColor(tvJianjie, 1);
        TextView tvGuankan = header.findViewById(R.id.xiangqing_gongneng_guankantxt);
        ThemeStyles.styleTextColor(tvGuankan, 1);
        TextView tvGengduo = header.findViewById(R.id.xiangqing_gongneng_gengduo);
        ThemeStyles.styleTextColor(tvGengduo, 2);
        TextView tvTuijian = header.findViewById(R.id.xiangqing_gongneng_tuijian);
        ThemeStyles.styleTextColor(tvTuijian, 1);

        // 点击事件
        btnOther.setOnClickListener(new FunctionClickListener());
        btnPlay.setOnClickListener(new FunctionClickListener());
        btnTouping.setOnClickListener(new FunctionClickListener());
        btnFavorite.setOnClickListener(new FunctionClickListener());
        btnSource.setOnClickListener(new FunctionClickListener());

        // 横向集数列表
        HorizontalListView hListView = header.findViewById(R.id.xiangqing_gongneng_HorizontalListView);
        episodeAdapter = new EpisodeAdapter();
        hListView.setAdapter(episodeAdapter);
        hListView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                playEpisode(position);
            }
        });

        // 更多集数按钮
        header.findViewById(R.id.xiangqing_gongneng_gengduo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    DialogPlusBuilder builder = DialogPlus.newDialog(Activity_xiangqing.this);
                    View dialogView = LayoutInflater.from(Activity_xiangqing.this).inflate(R.layout.adapter_xqgongneng_listview, (ViewGroup) null);
                    SwipeRecyclerView listView = dialogView.findViewById(R.id.xqgongneng_listview);
                    listView.setLayoutManager(new GridLayoutManager(getActivityContext(), 3));
                    listView.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            playEpisode(position);
                            moreDialog.dismiss();
                        }
                    });
                    adapter_list adapter = new adapter_list(linkGroups.get(selectedSource));
                    listView.setAdapter(adapter);
                    builder.setContentHolder(new ViewHolder(dialogView));
                    moreDialog = builder.create();
                    moreDialog.show();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Kept as a field so the grid's click listener, created before the dialog exists, can dismiss
     * it.
     */
    DialogPlus moreDialog;

    /**
     * 播放集数
     */
    private void playEpisode(int position) {
        // History is saved before playback starts. The title is vodName plus the bracketed episode
        // label, so "X" with episode "3" becomes "X[3]".
        saveHistory(vodName, "[" + currentLinks.get(position).getNum() + "]");
        currentTitle = vodName + "[" + currentLinks.get(position).getNum() + "]";
        String plink = currentLinks.get(position).getPlink();

        // A source whose name contains "m3u8" is played directly; every other source sends its
        // link through requestParseUrl first.
        if (sourceNames.get(selectedSource).contains("m3u8")) {
            if (!CommonUtils.getPreference(Activity_xiangqing.this, "set_player_list").equals("")
                    && !CommonUtils.getPreference(Activity_xiangqing.this, "set_player_list").equals("0")) {
                PlayerLauncher.playVideoWithPlayer(
                        getActivityContext(), currentTitle, plink);
            } else {
                playVideo(currentTitle, plink);
            }
        } else {
            requestParseUrl(plink);
        }
    }

    /**
     * Lets anonymous listeners get the activity as a Context without writing the qualified this.
     */
    private Context getActivityContext() {
        return Activity_xiangqing.this;
    }

    /**
     * 处理解析后的播放地址
     */
    private void handleParsedUrl(String decryptedJson) {
        // Only a reply with code 200 and a non-empty url starts playback; any other code shows a
        // toast asking to switch sources.
        JsonVipJx jxData = JsonVipJx.objectFromData(decryptedJson);
        if (jxData.getCode() == 200) {
            currentUrl = jxData.getUrl();
            if (TextUtils.isEmpty(currentUrl)) {
                Toast.makeText(this, "解析失败,请重试或选择其他资源线路", Toast.LENGTH_SHORT).show();
                return;
            }

            // Same external-player test as playEpisode: a preference other than "" or "0" hands
            // the URL to PlayerLauncher.
            if (!CommonUtils.getPreference(Activity_xiangqing.this, "set_player_list").equals("")
                    && !CommonUtils.getPreference(Activity_xiangqing.this, "set_player_list").equals("0")) {
                PlayerLauncher.playVideoWithPlayer(
                        getActivityContext(), currentTitle, currentUrl);
            } else {
                playVideo(currentTitle, currentUrl);
            }
        } else {
            Toast.makeText(this, "解析失败，请切换其他资源尝试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 播放视频
     */
    private void playVideo(String title, String url) {
        // Playing in the embedded player hides the external-player tip and releases the feed ad
        // helper.
        tipText.setVisibility(View.GONE);
        if (adManager != null) adManager.release();
        currentTitle = title;
        currentUrl = url;
        // currentTitle and currentUrl are updated even when the URL is shorter than 5 characters,
        // so casting still sees them, but no playback starts.
        if (url.length() < 5) return;
        // The previous playback is released before the new URL is set, and each call installs a
        // new controller that shows the current title.
        videoPlayer.release();
        videoPlayer.setUrl(url);
        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent(currentTitle, false);
        controller.setEnableInNormal(true);
        videoPlayer.setVideoController(controller);
        videoPlayer.start();
    }

    /**
     * 显示搜索弹窗
     */
    private void showSearchDialog() {
        // The search box starts with the current title. Each search press starts the search
        // activity with the "name" extra, and this dialog stays open.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_duoso);
        dialog.show();
        final EditText editText = dialog.findViewById(R.id.dialog_duoso_edit);
        editText.setText(vodName);
        dialog.findViewById(R.id.dialog_duoso_sobtu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = editText.getText().toString();
                Activity_xiangqing.this.startActivity(
                        new Intent().putExtra("name", keyword).setClass(Activity_xiangqing.this, Activity_xso_juhe.class));
            }
        });
    }

    /**
     * 解析视频信息JSON
     */
    private void jxdata(String json) {
        // Only info[0] and des[0] are read; an empty info list stops here before any view is
        // changed.
        json_xiangqing data = json_xiangqing.objectFromData(json);
        if (data.getInfo().size() == 0) {
            Toast.makeText(Activity_xiangqing.this, "获取资源失败", Toast.LENGTH_SHORT).show();
            return;
        }

        picUrl = data.getInfo().get(0).getV_pic();
        CommonUtils.loadImageWithHeaders(Activity_xiangqing.this, posterImage, picUrl, 3);
        // The title shows the name with its year in brackets, for example "Name(2001)".
        titleText.setText(data.getInfo().get(0).getV_name() + "(" + data.getInfo().get(0).getV_publishyear() + ")");
        directorText.setText("导演:" + data.getInfo().get(0).getV_director());
        // Commas in the actor list become slashes, so "A,B" is shown as "A/B".
        actorText.setText("演员:" + data.getInfo().get(0).getV_actor().replace(",", "/"));

        String intro = data.getDes().get(0).getContent();
        // A null or empty intro hides both the intro section and the expandable text.
        if (intro == null || intro.length() == 0) {
            introLayout.setVisibility(View.GONE);
            introText.setVisibility(View.GONE);
        } else {
            introText.setText(data.getDes().get(0).getContent());
        }

        // State 0 is shown as finished, 1 to 99999 as "updated to N episodes" (12 becomes
        // "更新至12集"), and any other value, such as 100000 or a negative number, as "更新至" plus the
        // raw number.
        int state = data.getInfo().get(0).getV_state();
        String stateStr = state == 0 ? "完结" :
                (state > 0 && state < 100000 ? "更新至" + state + "集" : "更新至" + state);
        stateText.setText("状态:" + stateStr);

        List<json_xiangqing.PlaydataBean> playdataList = data.getPlaydata();
        for (int i = 0; i < playdataList.size(); i++) {
            // The source name is the origin field with "origin" removed; if nothing is left, it
            // becomes "资源" plus the index, so index 2 gives "资源2".
            String name = playdataList.get(i).getOrigin().replace("origin", "");
            if (name.equals("")) name = "资源" + i;
            sourceNames.add(name);

            List<json_xiangqing.PlaydataBean.LinkBean> links = playdataList.get(i).getLink();
            ArrayList<PlinkModel> plinkList = new ArrayList<>();
            for (json_xiangqing.PlaydataBean.LinkBean link : links) {
                plinkList.add(new PlinkModel(link.getNum(), link.getReallink()));
            }
            linkGroups.add(plinkList);
        }

        // The first source is the default. With no sources the method returns early, so vodName
        // and the related-title list stay unset.
        if (linkGroups.size() > 0) {
            currentLinks.addAll(linkGroups.get(0));
            episodeAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(Activity_xiangqing.this, "获取资源失败", Toast.LENGTH_SHORT).show();
            return;
        }

        vodName = data.getInfo().get(0).getV_name();

        // 检查是否在违规列表中
        for (infolist info : AppConfig.infoList) {
            if (vodName.contains(info.name)) {
                startActivity(new Intent(this, Activity_weigui.class).putExtra("url", info.url));
                finish();
                break;
            }
        }

        // 推荐影片
        List<json_xiangqing.AboutBean> aboutList = data.getAbout();
        for (json_xiangqing.AboutBean about : aboutList) {
            infolist item = new infolist();
            item.name = about.getV_name();
            item.pic = about.getV_pic();
            item.state = about.getV_state();
            item.year = about.getV_publishyear();
            item.vid = about.getV_id();
            infoList.add(item);
        }
        detailAdapter.notifyDataSetChanged();
        // Tells the list that no more pages follow, so it doesn't try to load more.
        recyclerView.loadMoreFinish(false, false);
    }

    // 保存播放历史
    private void saveHistory(String title, String episode) {
        try {
            UserDao_jilu dao = new UserDao_jilu(Activity_xiangqing.this);
            int result = dao.isUrl(String.valueOf(vid));

            if (result == -1) {
                userbean_jilu user = new userbean_jilu();
                user.setuName(title);
                user.setuUrl(String.valueOf(vid));
                user.setuPic(picUrl);
                user.setuNamemun(episode);
                user.setuType(8);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                user.setuTime(sdf.format(new Date()));
                try {
                    dao.savaUser(user);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            } else {
                dao.deleteById(result);
                userbean_jilu user = new userbean_jilu();
                user.setuName(title);
                user.setuNamemun(episode);
                user.setuUrl(String.valueOf(vid));
                user.setuPic(picUrl);
                user.setuType(8);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                user.setuTime(sdf.format(new Date()));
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

    // 点击监听
    class FunctionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Each button's id picks the action; an id not listed here does nothing.
            switch (v.getId()) {
                case R.id.xiangqing_gongneng_other:
                    showSearchDialog();
                    break;
                case R.id.xiangqing_gongneng_play:
                    showPlayerDialog();
                    break;
                case R.id.xiangqing_gongneng_touping:
                    // Casts the title and URL from the last playback attempt, which are empty
                    // strings before any episode is played.
                    CommonUtils.openTouping(Activity_xiangqing.this, currentTitle, currentUrl);
                    break;
                case R.id.xiangqing_gongneng_shoucang:
                    addToFavorites();
                    break;
                case R.id.xiangqing_gongneng_ziyuan:
                    showSourceDialog();
                    break;
            }
        }
    }

    /**
     * 集数适配器
     */
    class EpisodeAdapter extends BaseAdapter {
        /**
         * Built when the adapter is created in bindHeaderViews, which runs after the activity has
         * a context.
         */
        private final LayoutInflater inflater = (LayoutInflater) getActivityContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        @Override
        public int getCount() {
            // The item count follows currentLinks, so the strip changes whenever that list is
            // refilled and notifyDataSetChanged is called.
            return currentLinks.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId return placeholders because click handling uses only the
            // position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled views reuse the holder stored in their tag, so the styling in ViewHolder
            // runs only once per inflated view.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_hengxiang_ziti, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Shows the episode label of the link at this position in the current source.
            holder.textView.setText(currentLinks.get(position).getNum());
            return convertView;
        }

        public class ViewHolder {
            public TextView textView;

            /**
             * Each label gets theme-colored text and a rounded outline: corner radius 15px and a
             * 2px stroke in the same color.
             */
            public ViewHolder(View view) {
                textView = view.findViewById(R.id.item_hengping_zititxt);
                textView.setTextColor(MyAtion.themeColor);
                GradientDrawable shape = new GradientDrawable();
                shape.setCornerRadius(15);
                shape.setStroke(2, MyAtion.themeColor);
                textView.setBackground(shape);
            }
        }
    }

    private void emptyHook() {
    }
}
