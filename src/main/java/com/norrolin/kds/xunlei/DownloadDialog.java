/*
 * Shows a dialog that starts one torrent sub-task through the Xunlei download library, reports its
 * progress and lets the user play the cached file. startDownload must run first, because it finds
 * the dialog's views, wires the click and cancel listeners, adds the task and posts the first poll
 * message. The main-thread handler then reposts message 0 every second. Each pass refreshes the
 * progress texts and sets ready and localUrl once enough data is on disk. The play button checks
 * ready and passes localUrl to playUrl, which picks an external player or the built-in web player
 * from the saved "set_player_list" preference.
 */
package com.norrolin.kds.xunlei;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norrolin.kds.MyAtion;
import com.norrolin.kds.R;
import com.norrolin.kds.ad.chuanshanjia.FeedAdLoader;
import com.norrolin.kds.gongju.AppConfig;
import com.norrolin.kds.gongju.CommonUtils;
import com.norrolin.kds.gongju.PlayerLauncher;
import com.norrolin.kds.view3.PlayerListPopup;
import com.norrolin.kds.x5.Activity_webplay;
import com.xunlei.downloadlib.XLDownloadManager;
import com.xunlei.downloadlib.XLTaskHelper;
import com.xunlei.downloadlib.parameter.BtSubTaskDetail;
import com.xunlei.downloadlib.parameter.XLConstant;
import com.xunlei.downloadlib.parameter.XLTaskInfoEx;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.io.File;

public class DownloadDialog {
    public Listener listener;
    private FeedAdLoader adHelper;
    private Context context;
    private Dialog dialog;
    private TextView nameText;
    private TextView statusText;
    private TextView cacheText;
    private TextView resourceText;
    private TextView speedText;
    private TextView p2pText;
    private TextView playText;
    private LinearLayout selectLayout;
    private LinearLayout playLayout;
    /**
     * Stays -1 until addTorrentTask returns an id, and -1 also marks a failed start.
     */
    private long taskId = -1l;
    private String localUrl;
    private String fileName;
    private int subTaskIndex;
    private String taskName;
    private int sourceType;
    private RequestQueue requestQueue = NoHttp.newRequestQueue();
    private PlayerListPopup playerPopup;
    /**
     * The poll handler sets this once the file can be played, and the play button checks it before
     * calling playUrl.
     */
    private boolean ready = false;
    private String infoHash;
    // Polls the task progress every second until it finishes or is blocked
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The id arrives as a boxed Long because obtainMessage(0, taskId) stores it as
                    // an Object.
                    long taskid = (long) msg.obj;
                    BtSubTaskDetail subtaskdetail = XLTaskHelper.instance(context.getApplicationContext()).getBtSubTaskInfo(taskid, subTaskIndex);
                    String path;
                    // Peer and server counts come from the info for the whole task, looked up with
                    // the taskId field rather than the message id.
                    XLTaskInfoEx tasky = XLTaskHelper.instance(context).getTaskInfoex(taskId);

                    cacheText.setText("缓存进度:" + CommonUtils.formatSize(subtaskdetail.mTaskInfo.mDownloadSize) + "/" + CommonUtils.formatSize(subtaskdetail.mTaskInfo.mFileSize));
                    // Shown as used sources over all sources. The abandoned counts are added and
                    // then subtracted again, so P2P used 3, abandoned 1 and P2S used 2, abandoned
                    // 0 read as 5/6.
                    resourceText.setText("资源数量:" + (tasky.mP2pUsedTotal + tasky.mP2pAbandonTotal + tasky.mP2sUsedTotal + tasky.mP2sAbandonTotal - tasky.mP2pAbandonTotal - tasky.mP2sAbandonTotal) + "/" + (tasky.mP2pUsedTotal + tasky.mP2pAbandonTotal + tasky.mP2sUsedTotal + tasky.mP2sAbandonTotal));
                    speedText.setText("下载速度:" + CommonUtils.formatSize(subtaskdetail.mTaskInfo.mDownloadSpeed) + "/s");
                    p2pText.setText("P2P加速:" + CommonUtils.formatSize(subtaskdetail.mTaskInfo.mP2PSpeed) + "/s");

                    // Status 3 in either field ends polling, because this branch posts no new
                    // message.
                    if (subtaskdetail.mTaskInfo.mQueryIndexStatus == 3 || subtaskdetail.mTaskInfo.mTaskStatus == 3) {
                        //创建失败
                        statusText.setText("因版权或违规资源被屏蔽!");
                    } else {
                        // The path is rebuilt on each tick from the download folder plus fileName,
                        // and whether that file exists decides early playback below.
                        path = AppConfig.downloadDir + "move/" + fileName;//后面为文件普通地址
                        File file = new File(path);
                        // Status 2 means the download is finished. localUrl is built here, and the
                        // break skips the repost, so polling stops.
                        if (subtaskdetail.mTaskInfo.mTaskStatus == 2) {
                            //下载完成
                            ready = true;
                            statusText.setText("缓存完成!");
                            localUrl = XLTaskHelper.instance(context.getApplicationContext()).getLoclUrl(AppConfig.downloadDir + "move/" + fileName);
                            break;
                        } else
                        if (!ready && file.exists() && subtaskdetail.mTaskInfo.mDownloadSize > 1000) {
                            localUrl = XLTaskHelper.instance(context.getApplicationContext()).getLoclUrl(AppConfig.downloadDir + "move/" + fileName);
                            ready = true;
                            statusText.setText("可播放!");
                        }

                        // Reschedules the same task id one second later. Only removeMessages(0),
                        // called in stopUpdates or the cancel listener, breaks this loop.
                        handler.sendMessageDelayed(handler.obtainMessage(0, taskid), 1000);
                    }
                    break;
            }


        }
    };

    /**
     * Builds only the dialog and the ad loader. The views are looked up later, in startDownload.
     */
    public DownloadDialog(Context context, String infoHash) {
        this.infoHash = infoHash;
        this.context = context;
        dialog = new Dialog(this.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_xunleijx2);
        adHelper = new FeedAdLoader(context, dialog);
    }

    /**
     * Creates the popup on first use and then reuses it. Picking an entry changes only the label
     * and does not save the preference.
     */
    private void showPlayerPopup() {


        if (playerPopup == null) {
            playerPopup = new PlayerListPopup(context, AppConfig.getPlayerNames(), 2);
            playerPopup.setListener(new PlayerListPopup.OnItemSelectListener() {
                @Override
                public void onItemSelected(int pos) {
                    playText.setText((CharSequence) AppConfig.getPlayerNames().get(pos));
                    playerPopup.dismiss();
                }
            });
        }
        playerPopup.showPopupWindow(playText);

    }

    /**
     * Reopens the dialog for a task that was already started and resets ready so the next poll
     * recomputes it. It relies on the views and taskId set by startDownload.
     */
    public void show2() {
        dialog.show();
        adHelper.loadFeedAd();
        ready = false;//初始化状态，
        handler.sendMessage(handler.obtainMessage(0, taskId));
    }

    /**
     * Returns the new task id, or -1 when the task could not be added. index selects the sub-task
     * inside the torrent, and moveName is the file name expected under the move folder.
     */
    public long startDownload(String name, String downloadUrl, String moveName, int index, int sourceType) {

        // Cancelling stops the poll loop and frees the feed ad.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                handler.removeMessages(0);
                adHelper.release();
            }
        });

        dialog.show();
        adHelper.loadFeedAd();
        nameText = (TextView) dialog.findViewById(R.id.dialog_xljx_name);
        statusText = (TextView) dialog.findViewById(R.id.dialog_xljx_zhuangtai);
        cacheText = (TextView) dialog.findViewById(R.id.dialog_xljx_cache);
        resourceText = (TextView) dialog.findViewById(R.id.dialog_xljx_ziyuan);
        speedText = (TextView) dialog.findViewById(R.id.dialog_xljx_sudu);
        p2pText = (TextView) dialog.findViewById(R.id.dialog_xljx_p2p);

        selectLayout = (LinearLayout) dialog.findViewById(R.id.dialog_xljx_play);
        playText = (TextView) dialog.findViewById(R.id.dialog_xljx_play_txt);
        // The preference holds a player index as a string. An empty value falls back to entry 0;
        // otherwise the string is parsed and used as the list index, so a non-numeric value would
        // make parseInt throw.
        if(CommonUtils.getPreference(context, "set_player_list").equals("")) {
            playText.setText((CharSequence) AppConfig.getPlayerNames().get(0));
        }else {
            playText.setText((CharSequence) AppConfig.getPlayerNames().get(Integer.parseInt(CommonUtils.getPreference(context,"set_player_list"))));
        }
        selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPlayerPopup();

            }
        });
        playLayout = (LinearLayout) dialog.findViewById(R.id.dialog_xljx_play1);
        playLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping before the handler has set ready shows a toast instead of playing.
                if (!ready) {
                    Toast.makeText(context, "未连接到资源", Toast.LENGTH_SHORT).show();
                } else {
                    playUrl(localUrl, taskName);
                }
            }
        });

        nameText.setText(name);
        statusText.setText("连接中");
        // Initializes the download manager only when it reports the uninitialized state.
        if (XLDownloadManager.getInstance().getManagerStatus()
                == XLConstant.XLManagerStatus.MANAGER_UNINIT) {
            XLTaskHelper.init(context.getApplicationContext());
        }
        fileName = moveName;
        taskName = name;
        subTaskIndex = index;
        this.sourceType = sourceType;
        ready = false;
        taskId = -1;
        try {
            // If this throws, taskId stays -1.
            taskId = XLTaskHelper.instance(context.getApplicationContext()).addTorrentTask(downloadUrl, AppConfig.downloadDir + "move/", index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On failure the manager is torn down and initialized again, the failure text is shown and
        // no poll is posted, so the progress fields keep their old values.
        if (taskId == -1) {
            XLDownloadManager.getInstance().uninit();
            XLTaskHelper.init(context.getApplicationContext());
            taskId = -1;
            statusText.setText("缓存失败!");
            return taskId;
        }
        handler.sendMessage(handler.obtainMessage(0, taskId));
        return taskId;
    }

    /**
     * s is the local stream URL, and name is the title passed to external players.
     */
    private void playUrl(final String s, final String name) {
        // Any saved index other than empty or "0" goes to PlayerLauncher. Index "5" gets a magnet
        // link built from infoHash instead of the local URL.
        if (!CommonUtils.getPreference(context, "set_player_list").equals("") && !CommonUtils.getPreference(context, "set_player_list").equals("0")) {
            if(CommonUtils.getPreference(context, "set_player_list").equals("5")){
                PlayerLauncher.playVideoWithPlayer(context, name, "magnet:?xt=urn:btih:"+infoHash);
            }else {
                PlayerLauncher.playVideoWithPlayer(context, name, s);
            }
        } else {
            // When the isx5 flag is false, the user is asked first, and the web player opens only
            // after the positive button is pressed.
            if (!MyAtion.viewSettings.isx5) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setPositiveButton("内置播放器", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Choosing the built-in player stores "0".
                        CommonUtils.savePreference(context, "set_player_list", "0");
                        context.startActivity(new Intent().putExtra("url", s).setClass(context, Activity_webplay.class));
                    }
                }).setNegativeButton("取消", null).setTitle("提示").setMessage("X5播放器内核加载失败，可去[我的]页面手动加载或选择内置播放器观看！").create().show();
            } else {
                // When the isx5 flag is set, the web player opens straight away with the same
                // local URL as the extra.
                context.startActivity(new Intent().putExtra("url", s).setClass(context, Activity_webplay.class));
            }

        }

    }

    private void sendRequest(String url) {
        StringRequest request = new StringRequest(url);
        requestQueue.add(0, request, new OnResponseListener<String>() {

            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {

            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {
            }
        });
    }

    /**
     * Unlike cancelling, this leaves the ad loaded and the dialog open. Calling show2 later posts
     * a fresh poll for the same taskId.
     */
    public void stopUpdates() {
        handler.removeMessages(0);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onCompleted();
    }
}
