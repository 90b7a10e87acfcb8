/*
 * Shows a two-column, paged list of live game rooms for one platform and plays the room the user
 * picks. The platform id and game key come from the launching Intent. geturl builds the list
 * address from them and the current page, and net fetches it through a NoHttp queue. jxdata maps
 * that platform's JSON into infolist rows, which either replace the list or are appended to it.
 * Tapping a room builds its page address and hands it to a VideoUrlParser, whose listener gets the
 * stream address and then either starts the embedded VideoView or hands off to another player,
 * depending on the set_player_list preference. The fields page, playUrl and roomName are shared
 * across all these callbacks.
 */
package com.norrolin.kds.zhibo;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.norrolin.kds.BaseActivity;
import com.norrolin.kds.MyAtion;
import com.norrolin.kds.R;
import com.norrolin.kds.ad.chuanshanjia.FeedAdHelper;
import com.norrolin.kds.adapter.adapter_shouye_youxizhibo_room;
import com.norrolin.kds.gongju.AppConfig;
import com.norrolin.kds.gongju.CommonUtils;
import com.norrolin.kds.gongju.PlayerLauncher;
import com.norrolin.kds.lei.infolist;
import com.norrolin.kds.lei.json_youxi_douyu_room;
import com.norrolin.kds.lei.json_youxi_huya_room;
import com.norrolin.kds.lei.json_youxi_zhanqi_room;
import com.norrolin.kds.pifu.ThemeStyles;
import com.norrolin.kds.player.component.LiveControlView;
import com.norrolin.kds.player.component.StandardVideoController;
import com.norrolin.kds.player.videoplayer.player.VideoView;
import com.norrolin.kds.so.Activity_xso;
import com.norrolin.kds.view3.PlayerListPopup;
import com.norrolin.kds.x5.VideoUrlParser;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class Activity_youxizhibo extends BaseActivity {

    private SwipeRefreshLayout refreshLayout;
    private RequestQueue requestQueue;
    private com.yanzhenjie.recyclerview.SwipeRecyclerView recyclerView;
    private List<infolist> rooms = new ArrayList<>();
    private adapter_shouye_youxizhibo_room adapter;
    /**
     * platformId comes from the Intent extra "id", where "1", "2" and "3" select the three
     * supported sources; gameKey comes from the "url" extra and is placed into each list address.
     */
    private String platformId, gameKey;
    /**
     * Next page to request. It starts at 1, goes back to 1 on pull-to-refresh, and moves forward
     * only after a response parses.
     */
    private int page = 1;

    // 视频播放相关
    private VideoView player;
    private TextView titleView;
    private VideoUrlParser webViewHelper;
    /**
     * Stream address from the last successful parse. It is cleared on each room tap, so casting is
     * refused until a new address arrives.
     */
    private String playUrl = "";
    private String roomName;
    private int screenWidth;
    private ProgressDialog progressDialog;
    private FeedAdHelper adManager;
    private TextView playText;
    private PlayerListPopup playerSelector;
    private TextView tipView;
    /**
     * Handles messages from the parser listener. what 2 means an address was found, so the
     * external-player tip is hidden and the ad is released; any other what stops the parser.
     * onUrlFound sends 2 and then 0, so both happen in that order.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {  // 已获取播放地址
                tipView.setVisibility(View.GONE);
                adManager.release();
            } else {  // 停止解析
                webViewHelper.stopParsing();
            }
        }
    };

    /**
     * Builds the list address for platformId and the current page, and an unknown id falls back to
     * the same form as id "1". For example, id "2" with gameKey "abc" and page 3 gives
     * .../game.lives/abc/20-3.json.
     */
    private String geturl(){
        String url;
        switch (platformId) {
            case "1": //斗鱼
                url = "https://m.douyu.com/api/room/list?page=" + page + "&type=" + gameKey;
                break;
            case "2": //战旗
                url = "https://m.zhanqi.tv/api/static/game.lives/" + gameKey + "/20-" + page + ".json";
                break;
            case "3"://虎牙
                url = "https://www.huya.com/cache.php?m=LiveList&do=getLiveListByPage&gameId=" + gameKey + "&tagAll=0&page=" + page;
                break;
            default:
                url = "https://m.douyu.com/api/room/list?page=" + page + "&type=" + gameKey;
                break;
        }
        return url;
    }

    /**
     * Maps each platform's room JSON onto infolist fields: name, pic, username, usermun and url.
     * url holds the room key that the click handler later appends to the room page host. An id
     * with no matching case leaves the list empty. Parse exceptions are not caught here, so they
     * reach net's onSucceed.
     */
    private void jxdata(String data){
        List<infolist> list = new ArrayList<>();
        switch (platformId) {
            case "1"://斗鱼
                json_youxi_douyu_room jsonData = json_youxi_douyu_room.objectFromData(data);
                for (json_youxi_douyu_room.DataBean.ListBean itemRoom : jsonData.getData().getList()) {
                    infolist youxiroom = new infolist();
                    youxiroom.name = itemRoom.getRoomName();
                    youxiroom.pic = itemRoom.getRoomSrc();
                    youxiroom.username = itemRoom.getNickname();
                    youxiroom.usermun = itemRoom.getHn();
                    youxiroom.url = String.valueOf(itemRoom.getRid());
                    list.add(youxiroom);
                }
                break;
            case "2"://战旗
                json_youxi_zhanqi_room jsonData2 = json_youxi_zhanqi_room.objectFromData(data);
                for (json_youxi_zhanqi_room.DataBean.RoomsBean itemRoom2 : jsonData2.getData().getRooms()) {
                    infolist youxiroom = new infolist();
                    youxiroom.name = itemRoom2.getTitle();
                    youxiroom.pic = itemRoom2.getBpic();
                    youxiroom.username = itemRoom2.getNickname();
                    youxiroom.usermun = itemRoom2.getOnline();
                    youxiroom.url = itemRoom2.getCode();
                    list.add(youxiroom);
                }
                break;
            case "3"://虎牙
                json_youxi_huya_room jsonData3 = json_youxi_huya_room.objectFromData(data);
                for (json_youxi_huya_room.DataBean.DatasBean itemRoom3 : jsonData3.getData().getDatas()) {
                    infolist youxiroom = new infolist();
                    youxiroom.name = itemRoom3.getIntroduction();
                    youxiroom.pic = itemRoom3.getScreenshot();
                    youxiroom.username = itemRoom3.getNick();
                    youxiroom.usermun = itemRoom3.getTotalCount();
                    youxiroom.url = itemRoom3.getProfileRoom();
                    list.add(youxiroom);
                }
                break;
        }
        // Page 1 means a first load or a refresh, so the list is replaced; later pages are
        // appended.
        if (page == 1) {
            loadData(list);
        }else {
            loadData2(list);
        }
    }

    /**
     * Replaces all rows and redraws the whole list. SwipeRecyclerView.loadMoreFinish takes
     * (dataEmpty, hasMore): an empty first page reports empty with nothing more, and any other
     * result assumes more pages exist.
     */
    private void loadData(List<infolist> datas) {
        rooms.clear();
        rooms.addAll(datas);
        adapter.notifyDataSetChanged();
        if (datas.size() < 1) {
            recyclerView.loadMoreFinish(true, false);
        } else {
            recyclerView.loadMoreFinish(false, true);
        }
    }
    /**
     * Appends rows and notifies only the inserted range, which starts at the old size, so existing
     * rows keep their positions. For example, 20 rows plus 20 new ones inserts positions 20 to 39.
     * An empty page ends further loading.
     */
    private void loadData2(List<infolist> newList) {
        int oldSize = rooms.size();
        rooms.addAll(newList);
        adapter.notifyItemRangeInserted(oldSize, newList.size());
        if (newList.size() < 1) {
            recyclerView.loadMoreFinish(true, false);
        } else {
            recyclerView.loadMoreFinish(false, true);
        }
    }

    /**
     * Queues a GET for url and passes the what code back to the callbacks; only what 0 is parsed.
     * The refresh spinner is turned on only for page 1 requests, and onFinish always turns it off.
     */
    private void net(int what,String url) {
        StringRequest request = new StringRequest(url);
        requestQueue.add(what, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (page == 1) {
                    if (!refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(true);
                    }
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                if (what == 0) {
                    try{
                        String data = response.get();
                        jxdata(data);
                        // Moves on only after jxdata returns without throwing. A parse error keeps
                        // the same page, so the next load asks for it again, and the error is
                        // reported the same way as in onFailed.
                        page++;
                    }catch (Exception e){
                        recyclerView.loadMoreFinish(true, true);
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A network failure reports loadMoreFinish(true, true) and leaves page unchanged,
                // so the next load asks for the same page.
                recyclerView.loadMoreFinish(true, true);
            }

            @Override
            public void onFinish(int what) {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Opens Activity_xso. It takes a View so it can serve as a click handler.
     */
    public void fenleisearch(View v){
        Intent i = new Intent();
        i.setClass(Activity_youxizhibo.this, Activity_xso.class);
        startActivity(i);
    }

    /**
     * Order matters here. The dialog and ad helper must exist before initWebHelper, because its
     * callbacks use them. The queue, the adapter and the Intent extras must all be set before the
     * final net call, which needs platformId and gameKey to build the first page address.
     */
    @Override
    protected void initview() {
        progressDialog = new ProgressDialog(this);
        adManager = new FeedAdHelper(this);
        initWebHelper();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        // 初始化requestQueue
        requestQueue = NoHttp.newRequestQueue();
        // 隐藏蒙层
        findViewById(R.id.youxizhibo_zhezhao_beijing).setVisibility(View.GONE);
        View yejiang_neirong = findViewById(R.id.youxizhibo_beijing_yejiang);
        yejiang_neirong.setVisibility(View.GONE);
        FrameLayout youxizhibo_guanggao = findViewById(R.id.ad_view_yuansheng);
        tipView = (TextView) findViewById(R.id.qitaxiangqing_tishi);
        // 初始化游戏直播列表
        int spanCount = 2;
        recyclerView = findViewById(R.id.youxizhibo_recycler);
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOnItemClickListener(itemClickListener);
        refreshLayout = findViewById(R.id.youxizhibo_Refresh);
        refreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.useDefaultLoadMore();
        recyclerView.setLoadMoreListener(loadMoreListener);
        refreshLayout.setBackgroundColor(MyAtion.themeTextColor);
        // Theme type 4 shows the view that was hidden a few lines above.
        if (MyAtion.themeType == 4){
            yejiang_neirong.setVisibility(View.VISIBLE);
        }
        // 初始化适配器
        adapter = new adapter_shouye_youxizhibo_room(this, rooms);
        recyclerView.setAdapter(adapter);
        Intent intent = getIntent();
        platformId = intent.getStringExtra("id");
        gameKey = intent.getStringExtra("url");
        player = findViewById(R.id.youxizhibo_player);
        titleView = findViewById(R.id.youxizhibo_title);
        titleView.setText("未选中房间");
        ThemeStyles.styleTextColor(titleView,1);
        LinearLayout playBtn = findViewById(R.id.youxizhibo_gongneng_play);
        LinearLayout toupingBtn = findViewById(R.id.youxizhibo_gongneng_touping);
        playBtn.setOnClickListener(new ControlClickListener());
        toupingBtn.setOnClickListener(new ControlClickListener());
        // 初始化播放器选择文本
        playText = findViewById(R.id.youxizhibo_gongneng_txtplay);
        // An empty preference shows the first player name. Otherwise the stored value is an index
        // into the names list; for example, "2" shows the third name.
        if (CommonUtils.getPreference(this,"set_player_list").equals("")){
            playText.setText(AppConfig.getPlayerNames().get(0));
        }else {
            playText.setText(AppConfig.getPlayerNames().get(Integer.parseInt(CommonUtils.getPreference(this, "set_player_list"))));
        }
        ThemeStyles.styleTextColor(playText,2);
        TextView toupingText = findViewById(R.id.youxizhibo_gongneng_txttouping);
        ThemeStyles.styleTextColor(toupingText,2);
        net(0,geturl());
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_youxizhibo; // 返回布局ID
    }

    @Override
    public void onBackPressed() {
        // player.onBackPressed returns true when the player handles back itself; only when it
        // returns false does the activity handle it.
        if (!player.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Releases the player, the ad and the parser, then drops pending handler messages so none
     * reaches released objects. Queued requests are cancelled before the queue is stopped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
        adManager.release();
        webViewHelper.stopParsing();
        webViewHelper.destroyWebView();
        handler.removeCallbacksAndMessages(null);
        requestQueue.cancelAll();
        requestQueue.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        player.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        player.resume();
    }
    @Override
    protected void onStart() {
        super.onStart();
        // A stored choice other than "" or "0" means an external player, so the tip is shown. It
        // is hidden again when an address is found or when the built-in player starts.
        if (!CommonUtils.getPreference(this,"set_player_list").equals("") && !CommonUtils.getPreference(this,"set_player_list").equals("0")) {
            tipView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Creates the parser with an empty address; resolveStream sets the real address on each tap.
     * The listener drives the progress dialog and playback.
     */
    private void initWebHelper() {
        webViewHelper = new VideoUrlParser(this, "", 1);
        webViewHelper.setListener(new VideoUrlParser.ParseListener(){

            @Override
            public void onStart() {
                // 解析开始：显示进度弹窗
                progressDialog.setMessage("获取中...,长时间无法解析请更换资源");
                progressDialog.setProgress(0);
                // Cancelling the dialog stops the parse in progress.
                progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        webViewHelper.stopParsing();
                    }
                });
                progressDialog.show();
            }

            @Override
            public void onPageFinished2() {

            }

            @Override
            public void onUrlFound(String url) {
                // 存储解析得到的播放地址
                handler.sendEmptyMessage(2);
                playUrl = url;
                
                // 开始播放视频
                player.post(new Runnable() {
                    @Override
                    public void run() {
                        if (CommonUtils.getPreference(Activity_youxizhibo.this, "set_player_list").equals("") ||
                            CommonUtils.getPreference(Activity_youxizhibo.this, "set_player_list").equals("0")) {
                            // 播放前先释放资源并更新播放地址
                            startPlayer(roomName, playUrl);
                        } else {
                            PlayerLauncher.playVideoWithPlayer(Activity_youxizhibo.this, roomName, playUrl);
                        }
                    }
                });
                // 停止解析
                handler.sendMessage(handler.obtainMessage(0));
                progressDialog.dismiss();
            }

            @Override
            public void onError(String message) {
                // A time-out ends parsing and closes 获取中... the same way a found address does.
                handler.sendMessage(handler.obtainMessage(0));
                progressDialog.dismiss();
            }
        });
    }

    /**
     * When a page finishes loading, plays the current playUrl using the same preference rule as
     * onUrlFound.
     */
    private class PlayerPageClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // 页面加载完成后开始播放
            player.post(new Runnable() {
                @Override
                public void run() {
                    if (CommonUtils.getPreference(Activity_youxizhibo.this, "set_player_list").equals("") ||
                        CommonUtils.getPreference(Activity_youxizhibo.this, "set_player_list").equals("0")) {
                        startPlayer(roomName, playUrl);
                    } else {
                        PlayerLauncher.playVideoWithPlayer(Activity_youxizhibo.this, roomName, playUrl);
                    }
                }
            });
        }
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Posting with zero delay runs the reset and fetch on a later pass of the main loop.
            // page must be 1 before geturl reads it, so the first page is requested again.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    net(0,geturl());
                }
            }, 0);
        }
    };

    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Requests whatever page is next, because the last successful parse has already
            // advanced page.
            net(0,geturl());
        }
    };
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            String url;
            // Clearing playUrl first makes casting refuse until the new room's address is found.
            playUrl = "";
            switch (platformId) {
                case "1"://斗鱼
                    url = "https://m.douyu.com/"+rooms.get(position).url;
                    break;
                case "2"://战旗
                    url = "https://m.zhanqi.tv/"+rooms.get(position).url;
                    break;
                case "3"://虎牙
                    url = "https://m.huya.com/"+rooms.get(position).url;
                    break;
                default:
                    url = "";
                    break;
            }
            // 更新标题
            roomName = rooms.get(position).name;
            titleView.setText(roomName);
            // 解析房间页面获取播放地址
            try {
                resolveStream(url);
            } catch (Exception e) {

            }
        }
    };

    /**
     * The popup is built on first use and reused after that. Choosing an entry only changes the
     * label text; this method does not write the preference that other methods read.
     */
    private void showPlayerSelector() {
        if (playerSelector == null) {
            playerSelector = new PlayerListPopup(this, AppConfig.getPlayerNames(), 2);
            playerSelector.setListener(new PlayerListPopup.OnItemSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    // 更新显示的播放器名称
                    playText.setText(AppConfig.getPlayerNames().get(position));
                    playerSelector.dismiss();
                }
            });
        }
        playerSelector.showPopupWindow(playText);
    }
    class ControlClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.youxizhibo_gongneng_play:
                    showPlayerSelector();
                    break;
                case R.id.youxizhibo_gongneng_touping:
                    // Casting needs a resolved address, and a null or empty playUrl means no room
                    // has finished parsing yet.
                    if (playUrl == null || playUrl.length() == 0) {
                        Toast.makeText(Activity_youxizhibo.this, "还未选中房间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    CommonUtils.openTouping(Activity_youxizhibo.this,roomName,playUrl);
                    break;
            }
        }
    }

    // 解析直播流地址
    private void resolveStream(String url) {
        webViewHelper.setUrl(url);
        webViewHelper.startParse(this);
    }
    
    // 使用内置播放器播放
    private void startPlayer(String title, String url) {
        // Hides the tip and releases the ad, then releases the previous stream before setting the
        // new address. A new controller is attached each time: it adds LiveControlView, and
        // setCanChangePosition(false) turns off seeking.
        tipView.setVisibility(View.GONE);
        adManager.release();
        roomName = title;
        playUrl = url;
        player.release();
        player.setUrl(playUrl);
        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent(roomName, true);
        controller.setEnableInNormal(true);
        controller.addControlComponent(new LiveControlView(this));
        controller.setCanChangePosition(false);
        player.setVideoController(controller);
        player.start();
    }
}
