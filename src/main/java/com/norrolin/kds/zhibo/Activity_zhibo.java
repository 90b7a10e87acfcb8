/*
 * Shows one live TV channel: initview reads the channel id and title from the intent, builds the
 * header, and requests the channel details. jxdata then splits the response into line URLs and a
 * program list, which feed the header's horizontal line list, the "more" grid dialog and the
 * recycler below the header. Each line plays either in the embedded VideoView through play, or
 * through PlayerLauncher, depending on the "set_player_list" preference: an empty value or "0"
 * means embedded. The request queue is created in the constructor, used by net, and cancelled and
 * stopped in onDestroy.
 */
package com.norrolin.kds.zhibo;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;
import com.norrolin.kds.BaseActivity;
import com.norrolin.kds.MyAtion;
import com.norrolin.kds.R;
import com.norrolin.kds.adapter.adapter_zhibo_jiemudan;
import com.norrolin.kds.adapter.adapter_zhibo_xianlu;
import com.norrolin.kds.gongju.AppConfig;
import com.norrolin.kds.gongju.CommonUtils;
import com.norrolin.kds.gongju.PlayerLauncher;
import com.norrolin.kds.lei.json_zhibo_xiangqing;
import com.norrolin.kds.pifu.ThemeStyles;
import com.norrolin.kds.player.component.LiveControlView;
import com.norrolin.kds.player.component.StandardVideoController;
import com.norrolin.kds.player.videoplayer.player.VideoView;
import com.norrolin.kds.view3.HorizontalListView;
import com.norrolin.kds.view3.PlayerListPopup;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Activity_zhibo extends BaseActivity {

    /**
     * Holds -1 when the intent has no "id" extra; initview then shows an error toast and sends no
     * request.
     */
    private int channelId;
    private String title;
    /**
     * Shared by net, by the progress dialog's cancel listener and by onDestroy; all three act on
     * the same queue.
     */
    private RequestQueue requestQueue;

    // 线路集合
    private List<String> lineUrls;

    /**
     * Created in initHeader, which runs before any response arrives, so jxdata can always notify
     * it.
     */
    private LineAdapter lineAdapter;
    private SwipeRecyclerView recyclerView;
    private ProgressDialog progressDialog;
    private adapter_zhibo_jiemudan jiemudanAdapter;
    private TextView tipText;
    private RelativeLayout jiemudanLayout;

    private VideoView videoView;
    private TextView playText;
    /**
     * Created on the first showLineDialog call and reused after that, so its listener is attached
     * once.
     */
    private PlayerListPopup linePicker;
    /**
     * Set only by play and read by the casting button; both stay empty until something has played
     * in the embedded player.
     */
    private String playerTitle = "";
    private String currentUrl = "";

    public Activity_zhibo() {
        lineUrls = new ArrayList<>();
        requestQueue = NoHttp.newRequestQueue();
    }

    /**
     * The same list object is passed to jiemudanAdapter, so jxdata appends to it and notifies the
     * adapter instead of replacing it.
     */
    private List<json_zhibo_xiangqing.JmdBean> programs = new ArrayList<>();

    @SuppressLint("SetTextI18n")
    private void jxdata(final String result) {
        // Line URLs arrive joined by "#next#", so "a#next#b" gives two lines, "a" and "b". They
        // are appended to lineUrls rather than replacing it.
        json_zhibo_xiangqing xiangqing = json_zhibo_xiangqing.objectFromData(result);

        String lines = xiangqing.getLink();
        String[] split = lines.split("#next#");
        // Needed because splitting an empty string yields one empty element, which would otherwise
        // become a line with no URL.
        if (!lines.isEmpty()) {
            lineUrls.addAll(Arrays.asList(split));
        }

        // An empty program list only hides the program section; the lines above still load.
        if (xiangqing.getJmd().size()==0){
            jiemudanLayout.setVisibility(View.GONE);
        }
        // Programs are added only when at least one line exists; with no lines a toast is shown
        // and any program list is dropped. Autoplay of the first line happens only when the
        // preference selects the embedded player.
        if (lineUrls.size()>0){
            lineAdapter.notifyDataSetChanged();
            if(CommonUtils.getPreference(this, "set_player_list").equals("") || CommonUtils.getPreference(this, "set_player_list").equals("0")){
                play(title, lineUrls.get(0));
            }
            programs.addAll(xiangqing.getJmd());
            jiemudanAdapter.notifyDataSetChanged();
            // Ends the recycler's load-more state with no further pages, because the whole list
            // comes from one response.
            recyclerView.loadMoreFinish(false, false);
        }else {
            Toast.makeText(Activity_zhibo.this, "获取资源失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The what code tags the request; only what 0 is parsed on success. The queue calls onStart
     * first, then onSucceed or onFailed, then onFinish.
     */
    private void net(int what, String url) {
        Log.i("---",url);

        StringRequest request = new StringRequest(url);
        requestQueue.add(what, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                progressDialog.setMessage("获取中...");
                progressDialog.setProgress(0);
                // If the user cancels the dialog, every request in the queue is cancelled, not
                // just this one.
                progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        requestQueue.cancelAll();
                    }
                });
                progressDialog.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                if (what == 0) {
                    // Any exception thrown while parsing or filling the views becomes the same
                    // failure toast, so the activity stays open.
                    try {
                        jxdata(response.get());
                    } catch (Exception e) {
                        Toast.makeText(Activity_zhibo.this, "获取资源失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Toast.makeText(Activity_zhibo.this, "获取资源失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish(int what) {
                // Checked because the dialog may already be gone after the user cancelled it.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void initview() {
        // Must exist before net runs, since net's onStart sets up and shows this dialog.
        progressDialog = new ProgressDialog(this);

        View zhibo_yejian_beijing = findViewById(R.id.zhibo_beijing_yejiang);
        zhibo_yejian_beijing.setVisibility(View.GONE);
        // themeType 4 shows a dark background overlay; createItemDecoration checks the same value
        // to pick the divider color.
        if (MyAtion.themeType == 4) {
            zhibo_yejian_beijing.setVisibility(View.VISIBLE);
        }

        channelId = getIntent().getIntExtra("id", -1);
        title = getIntent().getStringExtra("title");
        tipText = (TextView) findViewById(R.id.qitaxiangqing_tishi);

        recyclerView = findViewById(R.id.zhibo_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(createItemDecoration());
        // The header is inflated against the recycler without being attached, then added as a
        // header view. initHeader has to run before net so that lineAdapter, jiemudanLayout and
        // playText exist when jxdata uses them.
        View header = getLayoutInflater().inflate(R.layout.zhibo_gongneng_header, recyclerView, false);
        initHeader(header);
        recyclerView.addHeaderView(header);

        jiemudanAdapter = new adapter_zhibo_jiemudan(this, programs);
        recyclerView.setAdapter(jiemudanAdapter);

        // Looked up before the id check, so the lifecycle methods that use videoView still work
        // when the id is missing.
        videoView = findViewById(R.id.zhibo_player);

        if (channelId == -1) {
            Toast.makeText(Activity_zhibo.this, "获取资源失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The query sends the channel id, the configured proxy host and the default line count to
        // the configured host.
        net(0, AppConfig.vodHost+"tvofid/"+"?tid="+channelId+"&abc="+AppConfig.proxyHost+"&v="+AppConfig.defaultLineCount);
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when the player does not handle the back press itself.
        if (!videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player and stops the queue, so no pending response can call jxdata after
        // the views are gone.
        super.onDestroy();
        videoView.release();
        requestQueue.cancelAll();
        requestQueue.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.resume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i("---","onStart");
        // When an external player is chosen, nothing autoplays, so a tip is shown instead; play
        // hides it again.
        if(!CommonUtils.getPreference(this, "set_player_list").equals("") && !CommonUtils.getPreference(this, "set_player_list").equals("0")){
            tipText.setVisibility(View.VISIBLE);
            Log.i("---","ad_play");
        }else {Log.i("---","onStart");}
    }

    /**
     * Keeps the most recent "more" dialog so its grid item click can dismiss it. Each button press
     * replaces it.
     */
    DialogPlus dialog;

    /**
     * Gives one entry for each line URL. getItem returns null and getItemId returns 0, so click
     * handlers use only the position to index lineUrls.
     */
    class LineAdapter extends BaseAdapter {
        private final LayoutInflater inflater;

        public LineAdapter() {
            this.inflater = (LayoutInflater) getActivityContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return lineUrls.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LineViewHolder lineViewHolder = null;
            // A new row is inflated only when no recycled view is available; the holder is stored
            // in the view's tag and reused.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_hengxiang_ziti, parent, false);
                lineViewHolder = new LineViewHolder(convertView);
                convertView.setTag(lineViewHolder);
            } else {
                lineViewHolder = (LineViewHolder) convertView.getTag();
            }
            // Labels count from zero, so the first line reads "线路0".
            lineViewHolder.titleView.setText("线路" + position);
            return convertView;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public class LineViewHolder {
            public TextView titleView;

            /**
             * Draws a rounded outline (radius 15, stroke 2) in the theme color behind the label,
             * and uses the same color for the text.
             */
            public LineViewHolder(View view) {
                titleView = (TextView) view.findViewById(R.id.item_hengping_zititxt);
                titleView.setTextColor(MyAtion.themeColor);

                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(15);
                drawable.setStroke(2,MyAtion.themeColor);
                titleView.setBackground(drawable);
            }
        }
    }

    /**
     * Despite the name, this lists player names from AppConfig in a popup anchored to the player
     * label; choosing one only updates that label.
     */
    private void showLineDialog() {
        if (linePicker == null) {
            linePicker = new PlayerListPopup(Activity_zhibo.this, AppConfig.getPlayerNames(), 2);
            linePicker.setListener(new PlayerListPopup.OnItemSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    // A selection only changes the label text here. The popup itself writes
                    // "set_player_list".
                    playText.setText((CharSequence) AppConfig.getPlayerNames().get(position));
                    linePicker.dismiss();
                }
            });
        }
        linePicker.showPopupWindow(playText);
    }

    /**
     * Draws a divider one pixel high between rows, using the night color when themeType is 4.
     */
    protected RecyclerView.ItemDecoration createItemDecoration() {

        if (MyAtion.themeType == 4){
            return new DefaultItemDecoration(ContextCompat.getColor(this, R.color.item_fengexian_yejian), 0, 1);
        }
        return new DefaultItemDecoration(ContextCompat.getColor(this, R.color.item_fengexian), 0, 1);
    }

    private void initHeader(View header) {
        // 播放和投屏
        LinearLayout play = (LinearLayout) header.findViewById(R.id.zhibo_gongneng_play);
        LinearLayout touping = (LinearLayout) header.findViewById(R.id.zhibo_gongneng_touping);

        jiemudanLayout = (RelativeLayout) header.findViewById(R.id.zhibo_jiemudan_Layout);
        // 播放器
        playText = header.findViewById(R.id.zhibo_gongneng_txtplay);
        // A stored preference is an index into the player names; with no stored value, the first
        // name is shown.
        if (CommonUtils.getPreference(this, "set_player_list").equals("")) {
            playText.setText((CharSequence) AppConfig.getPlayerNames().get(0));
        } else {
            playText.setText((CharSequence) AppConfig.getPlayerNames().get(Integer.parseInt(CommonUtils.getPreference(this, "set_player_list"))));
        }
        ThemeStyles.styleTextColor(playText, 2);
        ThemeStyles.styleTextColor((TextView) header.findViewById(R.id.zhibo_gongneng_txttouping), 2);
        // 名字
        TextView zhibo_title = (TextView) header.findViewById(R.id.zhibo_title);
        zhibo_title.setText(title);

        ThemeStyles.styleTextColor((TextView) header.findViewById(R.id.zhibo_gongneng_guankantxt), 1);
        ThemeStyles.styleTextColor((TextView) header.findViewById(R.id.zhibo_gongneng_gengduo), 2);
        ThemeStyles.styleTextColor((TextView) header.findViewById(R.id.zhibo_gongneng_tuijian), 1);
        ThemeStyles.styleTextColor((TextView) zhibo_title, 1);

        // Both header buttons share one ClickListener class, which tells them apart by view id.
        play.setOnClickListener(new ClickListener());
        touping.setOnClickListener(new ClickListener());

        HorizontalListView HorizontalListView = (HorizontalListView) header.findViewById(R.id.zhibo_gongneng_HorizontalListView);
        lineAdapter = new LineAdapter();
        HorizontalListView.setAdapter(lineAdapter);
        // Each click checks the preference again, so a player chosen in the popup applies to the
        // next line tapped.
        HorizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (!CommonUtils.getPreference(Activity_zhibo.this, "set_player_list").equals("") && !CommonUtils.getPreference(Activity_zhibo.this, "set_player_list").equals("0")) {
                    PlayerLauncher.playVideoWithPlayer(Activity_zhibo.this,title, lineUrls.get(i));
                } else {
                    play(title, lineUrls.get(i));
                }
            }
        });

        // Opens a dialog with a three-column grid of the same lines. A tap follows the same player
        // choice as the horizontal list, then closes the dialog.
        header.findViewById(R.id.zhibo_gongneng_gengduo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogPlusBuilder builder = DialogPlus.newDialog(Activity_zhibo.this);
                View view = LayoutInflater.from(Activity_zhibo.this).inflate(R.layout.adapter_xqgongneng_listview, null);

                com.yanzhenjie.recyclerview.SwipeRecyclerView recyclerView = view.findViewById(R.id.xqgongneng_listview);
                recyclerView.setLayoutManager(new GridLayoutManager(getActivityContext(), 3));

                recyclerView.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position) {
                        if (!CommonUtils.getPreference(Activity_zhibo.this, "set_player_list").equals("") && !CommonUtils.getPreference(Activity_zhibo.this, "set_player_list").equals("0")) {
                            PlayerLauncher.playVideoWithPlayer(Activity_zhibo.this,title, lineUrls.get(position));
                        } else {
                            play(title, lineUrls.get(position));
                        }
                        dialog.dismiss();
                    }
                });
                recyclerView.setAdapter(new adapter_zhibo_xianlu(lineUrls));

                builder.setContentHolder(new ViewHolder(view));
                dialog = builder.create();
                dialog.show();
            }
        });

    }

    /**
     * Releases the current stream before setting the new URL, and builds a new controller for each
     * call. Seeking is turned off and a live control view is added. The title and URL are kept for
     * casting.
     */
    private void play(String name, String url) {
        tipText.setVisibility(View.GONE);
        this.playerTitle = name;
        this.currentUrl = url;
        videoView.release();
        videoView.setUrl(url);
        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent(this.playerTitle, true);
        controller.setEnableInNormal(true);
        controller.addControlComponent(new LiveControlView(this));
        controller.setCanChangePosition(false);
        videoView.setVideoController(controller);
        videoView.start();
    }

    /**
     * Lets inner classes get the activity as a Context without writing Activity_zhibo.this.
     */
    private Context getActivityContext() {
        return this;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_zhibo;
    }

    class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Clicks from any other view id fall through and do nothing.
            switch (v.getId()) {
                case R.id.zhibo_gongneng_play:
                    showLineDialog();
                    break;
                case R.id.zhibo_gongneng_touping:
                    // Casts whatever play last recorded; before any embedded play, both values are
                    // empty strings.
                    CommonUtils.openTouping(Activity_zhibo.this, playerTitle, currentUrl);
                    break;
            }
        }
    }

}
