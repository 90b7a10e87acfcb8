/*
 * Starts an Xunlei download into the move/ folder behind a small status dialog and reports a
 * playable local address to a listener. startDownload shows the dialog, prepares the player
 * selector for mode 1 only, adds the task and starts a main-thread polling loop. Each poll checks
 * for failure and, once the file can be played, passes the local address to the listener.
 * Cancelling the dialog or calling removeTask stops the loop.
 */
package com.norrolin.kds.xunlei;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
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
import com.norrolin.kds.view3.PlayerListPopup;
import com.xunlei.downloadlib.XLDownloadManager;
import com.xunlei.downloadlib.XLTaskHelper;
import com.xunlei.downloadlib.parameter.XLConstant;
import com.xunlei.downloadlib.parameter.XLTaskInfo;

import java.io.File;

public class SimpleDownloadDialog {
    private Context context;
    private long taskId = -1;
    private TextView statusView;


    /**
     * In mode 1 the player selector is shown and the dialog stays open after the file becomes
     * playable. Any other value hides the selector and dismisses the dialog at that point.
     */
    private int mode;
    private String url = "";
    private String fileName;
    private String localUrl;
    private boolean playable = false;
    private Dialog dialog;
    private FeedAdLoader adHelper;
    private PlayerListPopup playerListDialog;
    private TextView playerNameView;
    public DownloadListener2 listener;


    public interface DownloadListener2 {
        void getdown(String url);
    }

    public SimpleDownloadDialog(Context context, int mode) {
        this.context = context;
        this.mode = mode;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_xunleijx);

        adHelper = new FeedAdLoader(context, dialog);
    }

    private void showPlayerList() {
        if (playerListDialog == null) {
            playerListDialog = new PlayerListPopup(context, AppConfig.getPlayerNames(), 3);
            playerListDialog.setListener(new PlayerListPopup.OnItemSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    playerNameView.setText(AppConfig.getPlayerNames().get(position));
                    playerListDialog.dismiss();
                }
            });
        }
        playerListDialog.showPopupWindow(playerNameView);
    }
    /**
     * Only stops the task in the engine. Pending poll messages stay queued, whereas removeTask
     * removes them first.
     */
    public void stopTask2() {
        XLTaskHelper.instance(context).stopTask(taskId);
    }
    public long startDownload(String url) {
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                handler.removeMessages(0);
                adHelper.release();
            }
        });
        dialog.show();
        adHelper.loadFeedAd();
        LinearLayout playLayout = (LinearLayout) dialog.findViewById(R.id.dialog_xljx_gongneng_play);
        if (mode == 1) {
            playLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPlayerList();
                }
            });
            playerNameView = (TextView) dialog.findViewById(R.id.dialog_xljx_gongneng_txtplay);
            playerNameView.setTextColor(MyAtion.themeColor);
            // Same rule as the label in the other dialog: an empty preference shows the first
            // name, and otherwise the value is an index, so "1" shows the second name.
            if (CommonUtils.getPreference(context, "set_player_list").equals(""))
                playerNameView.setText(AppConfig.getPlayerNames().get(0));
            else
                playerNameView.setText(AppConfig.getPlayerNames().get(Integer.parseInt(CommonUtils.getPreference(context, "set_player_list"))));
        } else {
            playLayout.setVisibility(View.GONE);
        }
        statusView = (TextView) dialog.findViewById(R.id.dialog_xljx_zhuangtai);
        statusView.setText("连接中");

        if (XLDownloadManager.getInstance().getManagerStatus() == XLConstant.XLManagerStatus.MANAGER_UNINIT) {
            XLTaskHelper.init(context.getApplicationContext());
        }
        this.url = url;
        this.playable = false;
        // The previous task is stopped because the field can track only one id.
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
            taskId = XLTaskHelper.instance(context.getApplicationContext()).addThunderTask(url, AppConfig.downloadDir + "move/", null);
        } catch (Exception e) {
            e.printStackTrace();
            taskId = -1;
        }
        // Ids below 2, including -1 from the catch, are failures. The engine is reset and the
        // failure is shown in the status view rather than in a toast.
        if (taskId < 2) {
            //下载失败
            XLDownloadManager.getInstance().uninit();
            XLTaskHelper.init(context.getApplicationContext());
            statusView.setText("下载失败!");
            return -1;
        }
        fileName = XLTaskHelper.instance(context.getApplicationContext()).getFileName(url);
        handler.sendMessage(handler.obtainMessage(0, taskId));
        return taskId;
    }

    public void removeTask() {
        handler.removeMessages(0);
        XLTaskHelper.instance(context).deleteTask(taskId, AppConfig.downloadDir + "move/");
    }

    /**
     * Each what=0 message is one poll of the current task on the main thread. Views are touched
     * directly, so startDownload must have bound statusView first.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                XLTaskInfo taskInfo = XLTaskHelper.instance(context.getApplicationContext()).getTaskInfo(taskId, 1);
                // A value of 3 in either field ends polling with the failure text.
                if (taskInfo.mQueryIndexStatus == 3 || taskInfo.mTaskStatus == 3) {
                    //出错！
                    statusView.setText("下载失败!");
                    return;
                }

                File file = new File(AppConfig.downloadDir + "move/" + fileName);
                // This fires once per start, when the file exists with more than 1000 bytes
                // downloaded. The listener is called directly, so it must be set before this poll
                // runs.
                if (!playable && file.exists() && taskInfo.mDownloadSize > 1000) {
                    localUrl = XLTaskHelper.instance(context.getApplicationContext()).getLoclUrl(AppConfig.downloadDir + "move/" + fileName);
                    playable = true;
                    listener.getdown(localUrl);
                    statusView.setText("可播放!");
                    if (mode != 1)
                        dialog.dismiss();
                }
                // Unlike the stats dialog, there is no completion check here. Polling continues
                // every 1000 ms after the file is playable, until failure, cancel or removeTask.
                handler.sendMessageDelayed(handler.obtainMessage(0, taskId), 1000);
            }
        }
    };

    public void setListener(DownloadListener2 listener) {
        this.listener = listener;
    }
}
