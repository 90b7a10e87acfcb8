/*
 * Downloads a link through the Xunlei engine into the move/ folder while a dialog shows live
 * statistics, and lets the user play the partial or finished file. startDownload shows the dialog,
 * binds its views, starts a task and posts the first poll. The main-thread handler then polls the
 * task about once a second and updates the cache, resource and speed rows. The handler sets
 * localUrl and playable once enough data exists, and the play button hands localUrl to playUrl.
 * Cancelling the dialog stops the polling, and removeTask also deletes the task.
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
import android.view.ViewGroup;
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
import com.norrolin.kds.x5.Activity_webplay;
import com.xunlei.downloadlib.XLDownloadManager;
import com.xunlei.downloadlib.XLTaskHelper;
import com.xunlei.downloadlib.parameter.XLConstant;
import com.xunlei.downloadlib.parameter.XLTaskInfo;
import com.xunlei.downloadlib.parameter.XLTaskInfoEx;

import java.io.File;

public class DownloadStatsDialog {
    private Context context;
    /**
     * -1 means no task. The field holds one task id, so a new start stops the previous task before
     * replacing it.
     */
    private long taskId = -1;
    private TextView cacheView, resourceView, speedView, p2pView, dcdnView, titleView, statusView;
    private LinearLayout playLayout, play1Layout;
    private TextView playTextView;
    private ViewGroup adContainer;

    private String url;
    private String fileName;
    private String localUrl;
    /**
     * Starts false on each start and is set to true by the poll once the file can be played. The
     * play button refuses to play while it is false.
     */
    private boolean playable = false;
    private Dialog dialog;
    private FeedAdLoader adHelper;
    private com.norrolin.kds.view3.PlayerListPopup playerListDialog;
    public CancelListener listener;

    /**
     * The popup is built on first use and then reused. The selection listener here only changes
     * the label text; it does not write the player preference.
     */
    private void showPlayerList() {
        if (playerListDialog == null) {
            playerListDialog = new com.norrolin.kds.view3.PlayerListPopup(context, AppConfig.getPlayerNames(), 2);
            playerListDialog.setListener(new com.norrolin.kds.view3.PlayerListPopup.OnItemSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    playTextView.setText(AppConfig.getPlayerNames().get(position));
                    playerListDialog.dismiss();
                }
            });
        }
        playerListDialog.showPopupWindow(playTextView);
    }

    public interface CancelListener {
        void onStop();
    }

    /**
     * Builds the dialog and the ad loader but does not show the dialog; startDownload shows it and
     * binds the views, so the view fields stay null until then.
     */
    public DownloadStatsDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_xunleijx2);

        adHelper = new FeedAdLoader(context, dialog);
    }

    public long startDownload(String url) {
        // Removing pending what=0 messages ends the self-rescheduling poll loop, and the ad loader
        // is released with the dialog.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                handler.removeMessages(0);
                adHelper.release();
            }
        });
        dialog.show();
        adHelper.loadFeedAd();
        adContainer = dialog.findViewById(R.id.ad_view_homeexit);

        titleView = dialog.findViewById(R.id.dialog_xljx_name);
        statusView = dialog.findViewById(R.id.dialog_xljx_zhuangtai);
        cacheView = dialog.findViewById(R.id.dialog_xljx_cache);
        resourceView = dialog.findViewById(R.id.dialog_xljx_ziyuan);
        speedView = dialog.findViewById(R.id.dialog_xljx_sudu);
        p2pView = dialog.findViewById(R.id.dialog_xljx_p2p);
        dcdnView = dialog.findViewById(R.id.dialog_xljx_dcdn);
        playLayout = dialog.findViewById(R.id.dialog_xljx_play);
        playTextView = dialog.findViewById(R.id.dialog_xljx_play_txt);
        // An empty preference shows the first player name. Any other value is parsed as an index
        // into the same list, so "2" shows the third name.
        if (CommonUtils.getPreference(context, "set_player_list").equals(""))
            playTextView.setText(AppConfig.getPlayerNames().get(0));
        else
            playTextView.setText(AppConfig.getPlayerNames().get(Integer.parseInt(CommonUtils.getPreference(context, "set_player_list"))));
        playLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPlayerList();
            }
        });
        play1Layout = dialog.findViewById(R.id.dialog_xljx_play1);
        play1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // localUrl is set together with playable.
                if (!playable) {
                    Toast.makeText(context, "未连接到资源", Toast.LENGTH_SHORT).show();
                    return;
                }
                playUrl(localUrl, fileName);
            }
        });

        statusView.setText("连接中");

        adContainer = dialog.findViewById(R.id.ad_view_homeexit);


        // The engine is initialised only while its manager reports uninitialised, so repeated
        // starts reuse the running engine.
        if (XLDownloadManager.getInstance().getManagerStatus() == XLConstant.XLManagerStatus.MANAGER_UNINIT) {
            XLTaskHelper.init(context.getApplicationContext());
        }
        this.url = url;
        this.playable = false;
        if (taskId != -1)
            XLTaskHelper.instance(context.getApplicationContext()).stopTask(taskId);

        // Both bt/ and move/ must exist. If either cannot be created, the method shows a
        // storage-permission toast and returns -1, with the dialog already showing "连接中".
        File file = new File(AppConfig.downloadDir + "bt/");
        if (!file.exists()) {
            if (!file.mkdirs()) {
                Toast.makeText(context, "当前应用缺少存储权限,请选择手动去设置界面授权!", Toast.LENGTH_SHORT).show();
                return -1;
            }
        }

        File file2 = new File(AppConfig.downloadDir + "move/");
        if (!file2.exists()) {
            if (!file2.mkdirs()) {
                Toast.makeText(context, "当前应用缺少存储权限,请选择手动去设置界面授权!", Toast.LENGTH_SHORT).show();
                return -1;
            }
        }
        try {
            // Passing a null name lets the engine choose the file name, which is read back from
            // the URL after the task is added. Any exception is turned into the failure id -1.
            taskId = XLTaskHelper.instance(context.getApplicationContext()).addThunderTask(url, AppConfig.downloadDir + "move/", null);
        } catch (Exception e) {
            e.printStackTrace();
            taskId = -1;
        }
        // Any id below 2 counts as failure, both the -1 from the catch and an engine return of 0
        // or 1. The manager is uninitialised and initialised again, so the next attempt starts on
        // a fresh engine.
        if (taskId < 2) {
            //下载失败
            XLDownloadManager.getInstance().uninit();
            XLTaskHelper.init(context.getApplicationContext());
            Toast.makeText(context, "下载失败!", Toast.LENGTH_SHORT).show();
            return -1;
        }
        fileName = XLTaskHelper.instance(context.getApplicationContext()).getFileName(url);
        titleView.setText(fileName);
        // Triggers the first poll at once. Each later poll is rescheduled by the handler itself.
        handler.sendMessage(handler.obtainMessage(0, taskId));
        return taskId;
    }

    /**
     * A preference of "" or "0" selects the X5 web player when it is available. If it is not, the
     * user is offered the built-in player, and choosing it also saves "0" as the preference.
     */
    private void playUrl(String playUrl, String fileName) {
        if (CommonUtils.getPreference(context, "set_player_list").equals("") || CommonUtils.getPreference(context, "set_player_list").equals("0")) {
            if (MyAtion.viewSettings.isx5)
                context.startActivity(new Intent().putExtra("url", playUrl).setClass(context, Activity_webplay.class));
            else
                new AlertDialog.Builder(context).setPositiveButton("内置播放器", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CommonUtils.savePreference(context, "set_player_list", "0");
                        context.startActivity(new Intent().putExtra("url", playUrl).setClass(context, Activity_webplay.class));
                    }
                }).setNegativeButton("取消", null).setTitle("提示").setMessage("X5播放器内核加载失败，可去[我的]页面手动加载或选择内置播放器观看！").create().show();
        } else {
            // For preference "5" the original link in url is passed instead of the local playback
            // address. The playUrl argument is ignored in that case.
            if (CommonUtils.getPreference(context, "set_player_list").equals("5")) {
                PlayerLauncher.playVideoWithPlayer(context, fileName, url);
            } else
                PlayerLauncher.playVideoWithPlayer(context, fileName, playUrl);
        }
    }

    /**
     * Unlike startDownload, this does not show the dialog or bind views, so it polls only once
     * startDownload has bound them. It uses the caller's filename as the saved name.
     */
    public long startDownloadNamed(String url, String filename) {
        if (XLDownloadManager.getInstance().getManagerStatus() == XLConstant.XLManagerStatus.MANAGER_UNINIT) {
            XLTaskHelper.init(context.getApplicationContext());
        }
        this.fileName = filename;
        this.url = url;
        this.playable = false;
        if (taskId != -1)
            XLTaskHelper.instance(context.getApplicationContext()).stopTask(taskId);

        File file = new File(AppConfig.downloadDir + "bt/");
        if (!file.exists()) {
            if (!file.mkdirs()) {
                Toast.makeText(context, "当前应用缺少存储权限,请选择手动去设置界面授权!", Toast.LENGTH_SHORT).show();
                return -1;
            }
        }

        File file2 = new File(AppConfig.downloadDir + "move/");
        if (!file2.exists()) {
            if (!file2.mkdirs()) {
                Toast.makeText(context, "当前应用缺少存储权限,请选择手动去设置界面授权!", Toast.LENGTH_SHORT).show();
                return -1;
            }
        }
        try {
            taskId = XLTaskHelper.instance(context.getApplicationContext()).addThunderTask(url, AppConfig.downloadDir + "move/", filename);
        } catch (Exception e) {
            e.printStackTrace();
            taskId = -1;
        }
        if (taskId < 2) {
            //下载失败
            Toast.makeText(context, "下载失败!", Toast.LENGTH_SHORT).show();
            return -1;
        }
        if (statusView != null)
            handler.sendMessage(handler.obtainMessage(0, taskId));
        return taskId;
    }

    /**
     * Pending polls are removed first so that no poll queries the task after it is deleted. The
     * delete uses the same move/ folder the task was added to.
     */
    public void removeTask() {
        handler.removeMessages(0);
        XLTaskHelper.instance(context).deleteTask(taskId, AppConfig.downloadDir + "move/");
    }

    /**
     * Runs on the main looper so it can update the views directly. Each what=0 message is one poll
     * of the task in the taskId field, and the message object is not read.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                XLTaskInfo taskInfo = XLTaskHelper.instance(context.getApplicationContext()).getTaskInfo(taskId, 1);
                // A value of 3 in either field shows the failure text. The method returns without
                // rescheduling, which ends polling.
                if (taskInfo.mQueryIndexStatus == 3 || taskInfo.mTaskStatus == 3) {
                    //出错！
                    statusView.setText("下载失败!");
                    return;
                }
                XLTaskInfoEx taskInfoex = XLTaskHelper.instance(context).getTaskInfoex(taskId);

                cacheView.setText("缓存进度:" + CommonUtils.formatSize(taskInfo.mDownloadSize) + "/" + CommonUtils.formatSize(taskInfo.mFileSize));

                // The total counts used plus abandoned P2P and P2S resources, and the active count
                // drops the abandoned ones. For example, P2P used 3 and abandoned 1 with P2S used
                // 2 and abandoned 0 gives 6 in total and 5 active, so the row shows "5/6".
                int totalTask = taskInfoex.mP2pUsedTotal + taskInfoex.mP2pAbandonTotal + taskInfoex.mP2sUsedTotal + taskInfoex.mP2sAbandonTotal;
                int activeTask = totalTask - taskInfoex.mP2pAbandonTotal - taskInfoex.mP2sAbandonTotal;
                resourceView.setText("资源数量:" + activeTask + "/" + totalTask);

                speedView.setText("下载速度:" + CommonUtils.formatSize(taskInfo.mDownloadSpeed) + "/s");
                p2pView.setText("P2P加速:" + CommonUtils.formatSize(taskInfo.mP2PSpeed) + "/s");
                // The DCDN row is shown only while its speed is above zero, but its text is
                // refreshed on every poll either way.
                if (taskInfo.mAdditionalResDCDNSpeed > 0)
                    dcdnView.setVisibility(View.VISIBLE);
                else
                    dcdnView.setVisibility(View.GONE);
                dcdnView.setText("DCDN加速:" + CommonUtils.formatSize(taskInfo.mAdditionalResDCDNSpeed) + "/s");

                // Task status 2 is treated as complete. The local address is built from move/ plus
                // fileName, and returning here without rescheduling stops polling.
                if (taskInfo.mTaskStatus == 2) {
                    statusView.setText("缓存完成!");
                    localUrl = XLTaskHelper.instance(context.getApplicationContext()).getLoclUrl(AppConfig.downloadDir + "move/" + fileName);
                    playable = true;
                    return;
                }

                File file = new File(AppConfig.downloadDir + "move/" + fileName);
                // Playback is allowed early once the file exists and more than 1000 bytes have
                // arrived, so 1001 bytes passes and 1000 does not. The !playable check makes this
                // run only once per start.
                if (!playable && file.exists() && taskInfo.mDownloadSize > 1000) {
                    localUrl = XLTaskHelper.instance(context.getApplicationContext()).getLoclUrl(AppConfig.downloadDir + "move/" + fileName);
                    playable = true;
                    statusView.setText("可播放!");
                }
                // Schedules the next poll 1000 ms later. Polling continues until failure,
                // completion, cancel or removeTask.
                handler.sendMessageDelayed(handler.obtainMessage(0, taskId), 1000);
            }
        }
    };

    public void setListener(CancelListener listener) {
        this.listener = listener;
    }
}
