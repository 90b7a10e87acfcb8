/*
 * Shows one video's detail page. A delayed handler message starts the detail request, whose JSON
 * fills the title block, the description and the list of sources, and then loads the first
 * source's episode list into a grid under a header view. Episode lists come in one request or, for
 * long lists and type 3 items, as a queue of requests whose results are appended in turn; a
 * generation counter drops responses for a source the user has since left. Tapping an episode
 * sends its link to a resolver endpoint, and the decrypted JSON reply gives a play URL for the
 * embedded VideoView or for an external player chosen in preferences. The request code passed to
 * net (0 detail, 1 single page, 2 range queue, 3 tag queue, 5 resolve) picks the branch in the
 * shared response listener, while favorites and watch history are stored through the DAO classes
 * keyed by the page URL.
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
import com.norrolin.kds.lei.JsonVipJx;
import com.norrolin.kds.lei.Jx_XiangQing360;
import com.norrolin.kds.lei.infolist;
import com.norrolin.kds.lei.jx_home_xiangqing;
import com.norrolin.kds.player.component.StandardVideoController;
import com.norrolin.kds.player.util.DensityUtils;
import com.norrolin.kds.player.videoplayer.player.VideoView;
import com.norrolin.kds.shujuku.UserDao;
import com.norrolin.kds.shujuku.UserDao_jilu;
import com.norrolin.kds.shujuku.userbean;
import com.norrolin.kds.shujuku.userbean_jilu;
import com.norrolin.kds.so.Activity_xso_juhe;
import com.norrolin.kds.view3.PlayerListPopup;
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

public class Activity_Xiangqing789 extends BaseActivity {
    private TextView titleView;
    private ExpandableTextView descriptionView;

    private int selectedIndex = 0;
    //详情参数
    private String pageUrl;
    /**
     * URLs still to fetch for the current source's ranges. Each range response removes the head
     * and requests it, so the requests run one at a time and their results are appended in order.
     */
    private List<String> pendingRangeUrls;
    /**
     * Same queue as pendingRangeUrls, but with one URL per tag of a type 3 source, consumed by
     * appendTagResult.
     */
    private List<String> pendingTagUrls;
    private String picUrl;
    /**
     * Read from the "tvtype" extra. A value of 0 closes the page, and 3 selects tag-based episode
     * loading with a one-column grid; other values use four columns and start/end ranges.
     */
    private int videoType;
    private String videoName;
    /**
     * Written into favorite and history records; it is not reassigned anywhere in this class.
     */
    private int typeCode = 0;
    //控件
    private ProgressDialog loadingDialog;
    private BannerAdLoader bannerAd;
    private FeedAdHelper interstitialAd;
    private TextView sourceLabel;
    private TextView playerLabel;
    private TextView tipView;
    private View headerView;//头部view
    private VideoView videoView;
    //弹窗
    private PlayerListPopup sourcePopup;
    private PlayerListPopup playerPopup;
    //数据集合
    private ArrayList<HashMap<String,Object>> resultList = new ArrayList<>();
    /**
     * Latest parsed episode page; the "data" entry of its first element carries the parallel name
     * and link lists.
     */
    private ArrayList<HashMap<String,Object>> parsedList;
    //选集相关参数
    private String playTitle = "";
    /**
     * Resolved stream address. It is cleared on each episode tap, so casting is refused until a
     * new resolve succeeds.
     */
    private String playUrl = "";
    /**
     * Link of the last tapped episode, kept so a failed detail or page request can retry the
     * resolve.
     */
    private String itemUrl = "";
    /**
     * The list handed to the adapter at construction; every change to it here is followed by
     * notifyDataSetChanged so the grid matches.
     */
    private ArrayList<HashMap<String, String>> itemList = new ArrayList<HashMap<String, String>>();
    private SwipeRecyclerView recyclerView;
    private adapter_vipxq_ziyuan adapter;

    //其他参数
    private int timeValue = 0;
    /**
     * Index picked in the source popup.
     */
    private int selectedSource = 0;
    /**
     * Bumped by requestSource and captured by net for each request; responses with codes 1 to 3
     * whose captured value no longer matches are ignored. Switching from source 0 to 1 while the
     * range queue of source 0 is still running raises it, so the next range reply of source 0 is
     * dropped and its queue stops there.
     */
    private int sourceGeneration = 0;
    private boolean dataLoaded;
    /**
     * Poster width in pixels (110dp); the poster height is derived from it in initActionButtons.
     */
    private int posterWidth;

    /**
     * An episode tap clears the old play URL, highlights the cell, shows a dialog whose cancel
     * aborts every pending request, and starts resolving the episode link.
     */
    private OnItemClickListener itemClickListener=new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            playUrl = "";
            itemUrl = itemList.get(position).get("url");
            adapter.setSelectedPosition(position);
            loadingDialog.setMessage("获取中...");
            loadingDialog.setProgress(0);
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface arg0) {
                    RequestManager.getInstance().cancelAll();

                }
            });
            loadingDialog.show();
            requestParse(itemUrl);
            // The title joins the show name with the bracketed episode name: show "X" and episode
            // "3" give "X[3]". History stores the bracketed part on its own.
            playTitle = videoName + "[" + itemList.get(position).get("name") + "]";
            saveHistory(videoName, "[" + itemList.get(position).get("name") + "]");
        }
    };

    /**
     * Parses the detail JSON twice, once into the source list and once into a bean for the actor,
     * area and category fields. The string form of each field has its square brackets removed, and
     * anything longer than 15 characters is cut to 15 plus "...". requestSource(0) then loads the
     * first source's episodes, so it reads index 0 of the list just built.
     */
    private void jxdata(String object) {
        resultList = jx_home_xiangqing.jx_home_getdatas_789(object, videoType);
        Jx_XiangQing360.DataBean getdatas = Jx_XiangQing360.objectFromData(object).getData();
        String actor = getdatas.getActor().toString();
        actor = actor.replace("[", "").replace("]", "");
        if (actor.length() > 15) {
            actor = actor.substring(0, 15) + "...";
        }

        String area = getdatas.getArea().toString();
        area = area.replace("[", "").replace("]", "");
        if (area.length() > 15) {
            area = area.substring(0, 15) + "...";
        }
        String moviecategory = getdatas.getMoviecategory().toString();
        moviecategory = moviecategory.replace("[", "").replace("]", "");
        if (moviecategory.length() > 15) {
            moviecategory = moviecategory.substring(0, 15) + "...";
        }
        String showtitle = videoName
                + "\n\n"
                + "主演：" + actor
                + "\n" + "地区：" + area
                + "\n" + "类型：" + moviecategory;
        showTitle(showtitle);
        requestSource(0);
        setDescription(getdatas.getDescription());
    }

    /**
     * Sends a string request through RequestManager, using code as the "what" that the listener
     * switches on. The generation is captured now so that later replies can be checked against the
     * current source.
     */
    private void net(int code, String url){
        Log.e("---", url);
        final int generation = sourceGeneration;
        try {
            StringRequest request = new StringRequest(url);
            RequestManager.getInstance().add(code, request, new SimpleResponseListener<String>() {
                @Override
                public void onStart(int what) {
                    // Only the detail request opens the dialog on start, and only when it is not
                    // already showing; episode taps open it themselves.
                    if (what == 0) {
                        if (!loadingDialog.isShowing()) {
                            loadingDialog.setMessage("获取中...");
                            loadingDialog.setProgress(0);
                            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface arg0) {
                                    RequestManager.getInstance().cancelAll();

                                }
                            });
                            loadingDialog.show();
                        }
                    }
                }

                @Override
                public void onSucceed(int what, Response<String> response) {
                    switch (what) {
                        case 0:
                            jxdata(response.get());
                            break;
                        case 1:
                            // Stale page reply from a source that has since been replaced; the
                            // list is left untouched.
                            if (generation != sourceGeneration) break;
                            String pageBody = response.get();
                            handlePageResult(pageBody);
                            break;
                        case 2:
                            // A stale range reply is dropped, and because the next range is
                            // requested only from appendRangeResult, the old queue ends here.
                            if (generation != sourceGeneration) break;
                            String rangeBody = response.get();
                            appendRangeResult(rangeBody);
                            break;
                        case 3:
                            if (generation != sourceGeneration) break;
                            String tagBody = response.get();
                            appendTagResult(tagBody);
                            break;
                        // Resolve reply. The body is decrypted with the fixed key, and the literal
                        // text "null" marks a failed resolve. A parse failure in handleVipParse
                        // shows the same toast instead of escaping.
                        case 5:
                            loadingDialog.dismiss();
                            String result = CommonUtils.decrypt(response.get(), "kan.sogou.com");
                            if (result.equals("null")) {
                                Toast.makeText(Activity_Xiangqing789.this, "解析失败,请重试或选择其他资源线路", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            try {
                                handleVipParse(result);
                            } catch (Exception ignored) {
                                Toast.makeText(Activity_Xiangqing789.this, "解析失败,请重试或选择其他资源线路", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onFailed(int what, Response<String> response) {
                    // A failed single-page or detail request retries the resolve of the last
                    // tapped episode link. Failures with codes 2, 3 and 5 only close the dialog,
                    // so a failed range or tag request ends its queue.
                    if (what == 1) {
                        playUrl = "";
                        requestParse(itemUrl);
                    }else if(what==0){
                        requestParse(itemUrl);
                    }
                    loadingDialog.dismiss();
                }

                @Override
                public void onFinish(int what) {
                    // Only the detail request closes the dialog when it finishes; resolve requests
                    // close it in onSucceed or onFailed.
                    if (what == 0) {
                        loadingDialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    protected int setLayoutId(){
        return R.layout.activity_qitaxiangqiang;
    }

    @Override
    protected void initview() {
        DisplayMetrics dm = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 110dp converted to pixels for the current screen density.
        posterWidth = (int) DensityUtils.dp2px(this, 110.0f);
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("获取中...");
        loadingDialog.setProgress(0);
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface arg0) {
                RequestManager.getInstance().cancelAll();

            }
        });
        loadingDialog.show();
        View leideng = findViewById(R.id.qitaxiangqing_beijing_yejiang);
        leideng.setVisibility(View.GONE);
        // The overlay view is shown only for theme type 4.
        if (MyAtion.themeType == 4) {
            leideng.setVisibility(View.VISIBLE);
        }
        Intent intent = getIntent();
        videoName = intent.getStringExtra("name");
        // If the name contains the name of any entry in AppConfig.infoList, the page opens
        // Activity_weigui with that entry's url, finishes and returns before any further setup.
        for (infolist info : AppConfig.infoList
        ) {
            if (videoName.contains(info.name)) {
                startActivity(new Intent(Activity_Xiangqing789.this, Activity_weigui.class).putExtra("url", info.url));
                finish();
                return;
            }
        }
        picUrl = intent.getStringExtra("pic");
        pageUrl = intent.getStringExtra("url");
        videoType = intent.getIntExtra("tvtype", 0);
        // A missing or zero type closes the page.
        if (videoType == 0) {
            finish();
        }
        
        recyclerView = (SwipeRecyclerView) findViewById(R.id.qitaxiangqing_recycler);
        if(videoType==3){
            recyclerView.setLayoutManager(new GridLayoutManager(currentContext(), 1)); //选集
        }else {
            recyclerView.setLayoutManager(new GridLayoutManager(currentContext(), 4)); //选集
        }
        recyclerView.setOnItemClickListener(itemClickListener);
        // The header is inflated against the recycler for layout params but not attached, then
        // added as a header. initActionButtons reads views from headerView, so it must run after
        // this.
        headerView = getLayoutInflater().inflate(R.layout.vipxiangqing_gongneng_header, recyclerView, false);
        recyclerView.addHeaderView(headerView);
        initActionButtons();
        adapter = new adapter_vipxq_ziyuan(itemList, this,"1");
        recyclerView.setAdapter(adapter);

        videoView = (VideoView) findViewById(R.id.xiangqing_player);
        tipView = (TextView) findViewById(R.id.qitaxiangqing_tishi);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Message 2 starts net(0, pageUrl) and creates the ads once the layout is in place.
        mainHandler.sendEmptyMessageDelayed(2, 50);
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first and consumes it when it handles it itself.
        if (videoView.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Removes pending handler messages so the deferred load cannot run after destroy, and
        // cancels all requests so no listener reaches the dismissed dialog or released player.
        super.onDestroy();
        if(null!=mainHandler){
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (null!=loadingDialog) {
            loadingDialog.dismiss();
        }
        if (videoView != null)  videoView.release();
        if (interstitialAd != null) interstitialAd.release();
        if (bannerAd != null) bannerAd.destroy();
        RequestManager.getInstance().cancelAll();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null)  videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) videoView.resume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!CommonUtils.getPreference(this, "set_player_list").equals("")) {
            if (!CommonUtils.getPreference(this, "set_player_list").equals("0")) {
            }
        }
    }

    /**
     * Saves the page as a favorite only after the detail data has arrived. The record is keyed by
     * pageUrl, so an existing one only produces the "already saved" toast.
     */
    private void addToFavorites() {
        try {
            if (resultList.size() == 0) {
                Toast.makeText(this, "还未获取该资源信息", Toast.LENGTH_SHORT).show();
                return;
            }
            UserDao userDao = new UserDao(this);
            if (!userDao.isUrl(pageUrl)) {
                userbean userbean = new userbean();
                userbean.setuName(videoName);
                userbean.setuUrl(pageUrl);
                userbean.setuPic(picUrl);
                userbean.setuType(typeCode);
                userbean.setuTypeZ(videoType);
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(System.currentTimeMillis());
                userbean.setuTime(formatter.format(date));
                try {
                    userDao.savaUser(userbean);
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

    /**
     * Wires the five action buttons and themes their labels. It also sizes and loads the poster in
     * the header, so headerView must already exist.
     */
    private void initActionButtons() {
        LinearLayout qita = (LinearLayout) findViewById(R.id.qitaxiangqing_gongneng_other);
        LinearLayout bofang = (LinearLayout) findViewById(R.id.qitaxiangqing_gongneng_play);
        LinearLayout touping = (LinearLayout) findViewById(R.id.qitaxiangqing_gongneng_touping);
        LinearLayout shoucang = (LinearLayout) findViewById(R.id.qitaxiangqing_gongneng_shoucang);
        LinearLayout ziyuan = (LinearLayout) findViewById(R.id.qitaxiangqing_gongneng_ziyuan);
        sourceLabel = (TextView) findViewById(R.id.qitaxiangqing_gongneng_txtziyuan);
        playerLabel = (TextView) findViewById(R.id.qitaxiangqing_gongneng_txtplay);
        if (CommonUtils.getPreference(this, "set_player_list").equals("")) {
            playerLabel.setText(AppConfig.getPlayerNames().get(0));
        } else {
            // The preference holds the player index as text and is parsed as an int into the name
            // list; an empty value falls back to index 0.
            playerLabel.setText(AppConfig.getPlayerNames().get(Integer.parseInt(CommonUtils.getPreference(this, "set_player_list"))));
        }
        //其他功能
        TextView otherText = (TextView) findViewById(R.id.qitaxiangqing_gongneng_txtother);
        com.norrolin.kds.pifu.ThemeStyles.styleTextColor(otherText, 2);
        com.norrolin.kds.pifu.ThemeStyles.styleTextColor(sourceLabel, 2);
        com.norrolin.kds.pifu.ThemeStyles.styleTextColor((TextView) findViewById(R.id.qitaxiangqing_gongneng_txttouping), 2);
        com.norrolin.kds.pifu.ThemeStyles.styleTextColor((TextView) findViewById(R.id.qitaxiangqing_gongneng_txtplay), 2);
        com.norrolin.kds.pifu.ThemeStyles.styleTextColor((TextView) findViewById(R.id.qitaxiangqing_gongneng_txtshoucang), 2);
        ImageView imageView = (ImageView) headerView.findViewById(R.id.vipxiangqing_gongneng_img);
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
//设置宽度
        lp.width = posterWidth;
//设置高度
        lp.height = (int) (lp.width / 0.7);
//将LayoutParams设置给控件
        imageView.setLayoutParams(lp);

        CommonUtils.loadImageWithHeaders(this, imageView, picUrl, 3);
        com.norrolin.kds.pifu.ThemeStyles.styleTextColor((TextView) headerView.findViewById(R.id.vipxiangqing_gongneng_jianjietxt), 1);
        com.norrolin.kds.pifu.ThemeStyles.styleTextColor((TextView) headerView.findViewById(R.id.vipxiangqing_gongneng_guankantxt), 1);
        titleView=headerView.findViewById(R.id.vipxiangqing_gongneng_name);
        com.norrolin.kds.pifu.ThemeStyles.styleTextColor(titleView, 1);
        // Each button gets its own listener instance, which dispatches on the view id.
        qita.setOnClickListener(new ActionClickListener());
        ziyuan.setOnClickListener(new ActionClickListener());// 切换线路
        bofang.setOnClickListener(new ActionClickListener());
        touping.setOnClickListener(new ActionClickListener());
        shoucang.setOnClickListener(new ActionClickListener());
    }


    /**
     * Lazily builds the player popup once from the configured player names and shows it under the
     * player label. Picking an entry sets the label text and closes the popup.
     */
    private void showPlayerPicker() {
        List<String> list = AppConfig.getPlayerNames();
        String[] players = list.toArray(new String[list.size()]);
        if (playerPopup == null) {
            playerPopup = new PlayerListPopup(this, AppConfig.getPlayerNames(),2);
            playerPopup.setListener(new PlayerListPopup.OnItemSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    playerLabel.setText(AppConfig.getPlayerNames().get(position));
                    playerPopup.dismiss();
                }
            });
        }
        playerPopup.showPopupWindow(playerLabel);
        return;
    }

    /**
     * Lists the source names from resultList in a popup. The popup is built on the first open, so
     * later opens reuse the names gathered then. Picking one records its index and reloads the
     * episodes through requestSource.
     */
    private void showSourcePicker() {
        if (resultList.size() == 0) {
            Toast.makeText(this, "获取资源失败", Toast.LENGTH_SHORT).show();
            return;
        }
        List<String> list = new ArrayList<>();
        for (HashMap<String, Object> s : resultList) {
            list.add(String.valueOf(s.get("name")));
        }
        String[] name = list.toArray(new String[list.size()]);
        if (sourcePopup == null) {
            sourcePopup = new PlayerListPopup(this, list,1);
            sourcePopup.setListener(new PlayerListPopup.OnItemSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    selectedSource = position;
                    requestSource(position);
                    sourcePopup.dismiss();
                }
            });
        }
        sourcePopup.showPopupWindow(sourceLabel);
        return;
    }

    class ActionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Any exception thrown by a button action is swallowed here, so a tap never crashes
            // the page.
            try {
                switch (v.getId()) {
                    case R.id.qitaxiangqing_gongneng_play:
                        showPlayerPicker();
                        break;
                    case R.id.qitaxiangqing_gongneng_other:
                        showSearchDialog();
                        break;
                    case R.id.qitaxiangqing_gongneng_touping:
                        // Casting needs a resolved URL, which exists only after a successful
                        // resolve since the last episode tap.
                        if (playUrl == null || playUrl.length() == 0) {
                            Toast.makeText(Activity_Xiangqing789.this, "还未解析出资源", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        CommonUtils.openTouping(Activity_Xiangqing789.this, playTitle, playUrl);
                        break;
                    case R.id.qitaxiangqing_gongneng_shoucang:
                        addToFavorites();
                        break;
                    case R.id.qitaxiangqing_gongneng_ziyuan:
                        showSourcePicker();
                        break;
                    default:
                        break;
                }
            } catch (Exception ignored) {
            }

        }
    }

    /**
     * Main-thread handler for deferred work. Message 2 starts the detail request and creates the
     * feed and banner ad helpers; message 1 does nothing.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    break;
                case 2:
                    net(0, pageUrl);
                    interstitialAd=new FeedAdHelper(Activity_Xiangqing789.this);
                    FrameLayout container = ((FrameLayout)headerView.findViewById(R.id.banner_container));
                    bannerAd = new BannerAdLoader(Activity_Xiangqing789.this, container);
                    bannerAd.reload();
                    break;
            }
        }
    };

    /**
     * Builds the resolve URL from the "set_jx_url" preference base, the encrypted episode link,
     * timeValue and the app name, then sends it with code 5. It only sets up the dialog's message
     * and cancel action; showing the dialog is left to the caller.
     */
    private void requestParse(String url) {
        loadingDialog.setMessage("获取中...,长时间无法解析请更换资源");
        loadingDialog.setProgress(0);
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface arg0) {
                RequestManager.getInstance().cancelAll();

            }
        });
        String url2 = CommonUtils.getPreference(Activity_Xiangqing789.this, "set_jx_url") + "api/apigetjxurl.php?key=" +
                CommonUtils.encrypt(url, "sogou.com") + "&t=" + timeValue + "&w=" + AppConfig.appName;
        net(5, url2);
    }

    public void showTitle(String showtitle) {
        titleView.setTextSize(16);
        titleView.setText(showtitle);
    }

    /**
     * Closes the dialog and plays the resolved URL. A "set_player_list" preference that is empty
     * or "0" selects the embedded player; any other value hands the title and URL to
     * PlayerLauncher.
     */
    private void playResolved() {
        loadingDialog.dismiss();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!CommonUtils.getPreference(Activity_Xiangqing789.this, "set_player_list").equals("")) {
                    if (!CommonUtils.getPreference(Activity_Xiangqing789.this, "set_player_list").equals("0")) {
                        PlayerLauncher.playVideoWithPlayer(Activity_Xiangqing789.this, playTitle, playUrl);
                        return;
                    }
                }
                startPlayback(playTitle, playUrl);
            }
        });
    }

    /**
     * Plays in the embedded VideoView, hiding the tip and releasing the feed ad first. URLs
     * shorter than 5 characters are stored but not played. Any earlier playback is released and a
     * fresh controller is attached on every call.
     */
    private void startPlayback(String title, String url) {
        tipView.setVisibility(View.GONE);
        interstitialAd.release();
        playTitle = title;
        playUrl = url;
        if (url.length() < 5) {
            return;
        }
        videoView.release();
        videoView.setUrl(url);//设置视频地址
        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent(playTitle, false);
        controller.setEnableInNormal(true);
        videoView.setVideoController(controller);
        videoView.start();
    }

    /**
     * Opens a search dialog prefilled with the video name. The button starts the search activity
     * with the edited text and leaves the dialog open.
     */
    private void showSearchDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_duoso);
        dialog.show();
        final EditText editText = (EditText) dialog.findViewById(R.id.dialog_duoso_edit);
        editText.setText(videoName);
        Button button = (Button) dialog.findViewById(R.id.dialog_duoso_sobtu);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = editText.getText().toString();
        Intent intent = new Intent().putExtra("name", name).setClass(Activity_Xiangqing789.this, Activity_xso_juhe.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Appends one range of episodes to the grid. Names and links are paired by index, so the link
     * list must be at least as long as the name list. The next queued range is requested whether
     * or not this one parsed, so one empty range does not stop the rest: with Upinfo 450, three
     * replies arrive in turn and fill 200, 200 and 50 entries.
     */
    private void appendRangeResult(String result) {
        parsedList = jx_home_xiangqing.jx_home_getdatas_789_2(result, videoType);
        ArrayList<HashMap<String, String>> linkDataList = new ArrayList<HashMap<String, String>>();
        infolist linkData = (infolist)parsedList.get(0).get("data");
        if(linkData==null){
            Toast.makeText(this, "获取资源失败", Toast.LENGTH_SHORT).show();
            // A reply without data still moves the queue on before returning.
            if (pendingRangeUrls.size() != 0) {
                net(2, pendingRangeUrls.remove(0));
            }
            return;
        }
        for (int i = 0; i < linkData.namedatas.size(); i++) {
            HashMap<String, String> item = new HashMap<String, String>();
            item.put("name", linkData.namedatas.get(i));
            item.put("url", linkData.linkdatas.get(i));
            linkDataList.add(item);
        }
        // The highlight is cleared because the appended items change the grid.
        adapter.clearSelection();
        itemList.addAll(linkDataList);
        adapter.notifyDataSetChanged();
        if (pendingRangeUrls.size() != 0) {
            net(2, pendingRangeUrls.remove(0));
        }
    }

    /**
     * Tag counterpart of appendRangeResult for type 3 sources. Each tag's episodes are appended
     * and the next tag URL is requested, even when this reply had no data.
     */
    private void appendTagResult(String result) {
        parsedList = jx_home_xiangqing.jx_home_getdatas_789_2(result, videoType);
        ArrayList<HashMap<String, String>> linkDataList = new ArrayList<HashMap<String, String>>();
        infolist linkData = (infolist)parsedList.get(0).get("data");
        if(linkData==null){
            Toast.makeText(this, "获取资源失败", Toast.LENGTH_SHORT).show();
            if (pendingTagUrls.size() != 0) {
                net(3, pendingTagUrls.remove(0));
            }
            return;
        }
        for (int i = 0; i < linkData.namedatas.size(); i++) {
            HashMap<String, String> item = new HashMap<String, String>();
            item.put("name", linkData.namedatas.get(i));
            item.put("url", linkData.linkdatas.get(i));
            linkDataList.add(item);
        }
        adapter.clearSelection();
        itemList.addAll(linkDataList);
        adapter.notifyDataSetChanged();
        if (pendingTagUrls.size() != 0) {
            net(3, pendingTagUrls.remove(0));
        }
    }

    /**
     * Keeps one history record per page URL: any existing record is deleted before the new one is
     * saved, so the record carries the latest episode and time.
     */
    private void saveHistory(String name, String num) {
        try {
            UserDao_jilu userDao = new UserDao_jilu(this);
            int id = userDao.isUrl(pageUrl);
            if (id != -1) {
                userDao.deleteById(id);
            }
            userbean_jilu user = new userbean_jilu();
            user.setuName(name);
            user.setuUrl(pageUrl);
            user.setuPic(picUrl);
            user.setuType(typeCode);
            user.setuTypeZ(videoType);
            user.setuNamemun(num);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(System.currentTimeMillis());
            user.setuTime(formatter.format(date));
            try {
                userDao.savaUser(user);

            } catch (SQLException e) {
                e.printStackTrace();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a reply with code 200 and a non-empty URL leads to playback; every other outcome shows
     * a toast and leaves playUrl without a playable value.
     */
    private void handleVipParse(String result) {
        JsonVipJx getdatas = JsonVipJx.objectFromData(result);
        if (getdatas.getCode() == 200) {
            playUrl = getdatas.getUrl();
            if (TextUtils.isEmpty(playUrl)) {
                Toast.makeText(this, "解析失败,请重试或选择其他资源线路", Toast.LENGTH_SHORT).show();
                return;
            }
            playResolved();
        } else {
            Toast.makeText(this, "解析失败，请切换其他资源尝试", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Loads the episode list of one source, first raising the generation so that replies still in
     * flight for the previous source are ignored.
     */
    private void requestSource(int sourceIndex) {
        sourceGeneration++;
        // Type 3 sources are fetched as one request per tag, passed in the year parameter, and
        // appended in tag order.
        if (videoType == 3) {
            itemList.clear();
            adapter.clearSelection();
            adapter.notifyDataSetChanged();
            pendingTagUrls = new ArrayList<String>();
            List<String> tagList = (List<String>) resultList.get(sourceIndex).get("tag");
            for (String tag : tagList) {
                String url = pageUrl + "&year=" + tag + "&site=" + resultList.get(sourceIndex).get("sites");
                pendingTagUrls.add(url);
            }
            // Only the first URL is requested now; each reply requests the next one from the
            // queue.
            net(3, pendingTagUrls.remove(0));
        } else {
            // Upinfo is the source's episode count. Above 200 the list is fetched in ranges of
            // 200; at 200 or below a single request covers 1 to Upinfo and replaces the list.
            int Upinfo = (Integer) resultList.get(sourceIndex).get("Upinfo");
            int pageStart = 1;
            if (Upinfo > 200) {
                itemList.clear();
                adapter.clearSelection();
                adapter.notifyDataSetChanged();
                pendingRangeUrls = new ArrayList<String>();
                int endIndex = 0;
                // The range count is Upinfo / 200 rounded up. For Upinfo = 450 there are 3
                // ranges: 1-200, 201-400 and 401-450, with the last end clamped to Upinfo.
                for (int i = 0; i < (Upinfo + 199) / 200; i++) {
                    System.out.println(pageStart);
                    endIndex += 200;
                    if (endIndex > Upinfo) {
                        endIndex = Upinfo;
                    }
                    String url = pageUrl + "&start=" + pageStart + "&end=" + endIndex + "&site=" + resultList.get(sourceIndex).get("sites");
                    pendingRangeUrls.add(url);
                    pageStart += 200;
                }
                // The first range starts the chain; appendRangeResult requests each of the
                // remaining ranges.
                net(2, pendingRangeUrls.remove(0));


            } else {

                // Single-request path, handled by handlePageResult, which replaces the grid
                // contents instead of appending.
                net(1, pageUrl + "&start=" + 1 + "&end=" + resultList.get(sourceIndex).get("Upinfo") + "&site=" + resultList.get(sourceIndex).get("sites"));
            }
        }
    }

    /**
     * Parses a single-page reply into name and link maps and replaces the grid contents. A reply
     * without data shows a toast and keeps the current list.
     */
    private void handlePageResult(String result) {
        parsedList = jx_home_xiangqing.jx_home_getdatas_789_2(result, videoType);
        ArrayList<HashMap<String, String>> episodeList = new ArrayList<HashMap<String, String>>();
        infolist linkData = (infolist)parsedList.get(0).get("data");
        if(linkData==null){
            Toast.makeText(this, "获取资源失败", Toast.LENGTH_SHORT).show();
            return;
        }
        for (int i = 0; i < linkData.namedatas.size(); i++) {
            HashMap<String, String> item = new HashMap<String, String>();
            item.put("name", linkData.namedatas.get(i));
            item.put("url", linkData.linkdatas.get(i));
            episodeList.add(item);
        }

        replaceItems(episodeList);
        
    }

    /**
     * Sets the expandable description, with black text or white text for theme type 4.
     */
    public void setDescription(String description) {
        descriptionView = (ExpandableTextView) headerView.findViewById(R.id.vipxiangqing_gongneng_jianjie);
        int yanse = Color.parseColor("#000000");
        if (MyAtion.themeType == 4) {
             yanse = Color.parseColor("#ffffff");
        }
        ((TextView) headerView.findViewById(R.id.expandable_text)).setTextColor(yanse);
        descriptionView.setText(description);
    }

    /**
     * Swaps the grid contents in place, clearing the highlight so no stale position stays
     * selected.
     */
    public void replaceItems(ArrayList<HashMap<String, String>> items) {
        itemList.clear();
        adapter.clearSelection();
        itemList.addAll(items);
        adapter.notifyDataSetChanged();
    }
    private Context currentContext() {
        return this;
    }
    }
