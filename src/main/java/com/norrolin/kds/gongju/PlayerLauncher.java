/*
 * Turns a chosen item into an activity start. The detail and play methods pack the url, name,
 * picture and a type into Intent extras, and a path starting with "/" is joined to a host from
 * AppConfig.getLines. playVideoWithPlayer dispatches on the "set_player_list" preference and sets
 * it back to "0" when the X5 player cannot be used. showX5LoadFailDialog offers a page for loading
 * the X5 core by hand.
 */
package com.norrolin.kds.gongju;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.tencent.smtt.sdk.TbsVideo;
import com.norrolin.kds.x5.Activity_webview;
import com.norrolin.kds.xiangqiang.Activity_Xiangqing789;
import com.norrolin.kds.xiangqiang.Activity_qitaxiangqing;
import com.norrolin.kds.xiangqiang.Activity_xiangqing;

/**
 * Opens detail pages and plays a source with the player chosen in the
 * "set_player_list" setting (default, X5, third-party app, QQ browser,
 * screen casting, or copying the link).
 */
public class PlayerLauncher {

    /**
     * Passes vid unchanged as the "url" extra, with no host prefix, unlike openQitaDetail and
     * openPlayPage.
     */
    public static void openXiangqing(Context item, String vid, String picName, String picIcon, int type) {
        item.startActivity(new Intent().putExtra("url", vid)
                .putExtra("name", picName)
                .putExtra("pic", picIcon)
                .putExtra("tvtype", type)
                .setClass(item, Activity_Xiangqing789.class));
    }
    /**
     * This opens the same page as openXiangqing, with the type as "tvtype".
     */
    public static void openXiangqingDirect(Context item, String vid, int type, String picName, String picIcon) {
        item.startActivity(new Intent().putExtra("url", vid)
                .putExtra("tvtype", type)
                .putExtra("name", picName)
                .putExtra("pic", picIcon)
                .setClass(item, Activity_Xiangqing789.class));
    }
    public static void openQitaDetail(Context item, String vid, String picName, String picIcon) {
        String url;
        // A path starting with "/" is joined to the selected line's host. For example, saved index
        // "2" with vid "/v/1.html" takes its host from preference "line3". A saved index that is
        // not a number throws NumberFormatException, and one outside the list throws
        // IndexOutOfBoundsException.
        if (vid.startsWith("/")) {
            String host = AppConfig.getLines(item).get(Integer.parseInt(AppConfig.getLineIndex(item)));
            url = host + vid;
        } else {
            url = vid;
        }
        // The same parsed index is sent as the integer "type" extra.
        item.startActivity(new Intent().putExtra("type", Integer.parseInt(AppConfig.getLineIndex(item)))
                .putExtra("url", url)
                .putExtra("name", picName)
                .putExtra("pic", picIcon)
                .setClass(item, Activity_qitaxiangqing.class));
    }
    public static void openPlayPage(Context item, String vid, int type, String picName, String picIcon) {
        // For type 8, vid must be a numeric id and is sent as an Integer "vid" extra.
        // Integer.valueOf throws NumberFormatException otherwise, and the name and picture are not
        // sent.
        if (type == AppConfig.x5PlayerType) {
            item.startActivity(new Intent().putExtra("vid", Integer.valueOf(vid))
                    .setClass(item, Activity_xiangqing.class));
        } else {
            String url;
            if (vid.startsWith("/")) {
                // Unlike openQitaDetail, the caller's type picks the host rather than the saved
                // index, so it must be a position in the line list.
                String host = (String) AppConfig.getLines(item).get(type);
                url = host + vid;
            } else {
                url = vid;
            }
            item.startActivity(new Intent().putExtra("type", type)
                    .putExtra("url", url)
                    .putExtra("name", picName)
                    .putExtra("pic", picIcon)
                    .setClass(item, Activity_qitaxiangqing.class));
        }
    }
    /**
     * The positive button opens Activity_webview on a page for loading the X5 core, and the
     * negative button only dismisses the dialog.
     */
    public static void showX5LoadFailDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setPositiveButton("手动加载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int w) {
                        context.startActivity(new Intent().putExtra("url", "http://debugtbs.qq.com/")
                                .setClass(context, Activity_webview.class));
                    }
                })
                .setNegativeButton("取消", null)
                .setTitle("提示")
                .setMessage("X5播放器内核加载失败，可手动加载单击[安装线上内核]或选择内置播放器观看！")
                .create().show();
    }
    
    public static void playVideoWithPlayer(Context context, String key, String targetUrl) {
        if (CommonUtils.getPreference(context, "set_player_list").equals("1")) {
            if (TbsVideo.canUseTbsPlayer(context)) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("standardFullScreen", false);
                bundle.putBoolean("supportLiteWnd", false);
                // Passed to TbsVideo.openVideo, with key shown as the title.
                bundle.putInt("DefaultVideoScreen", 2);
                bundle.putInt("screenMode", 103);
                bundle.putString("title", key);
                TbsVideo.openVideo(context, targetUrl, bundle);
            } else {
                // Resetting to "0" stops later calls from trying X5 again, so they fall through to
                // the final branch.
                CommonUtils.savePreference(context, "set_player_list", "0");
                Toast.makeText(context, "X5播放器不可用，请使用默认播放器", Toast.LENGTH_SHORT).show();
            }
        } else if (CommonUtils.getPreference(context, "set_player_list").equals("2")) {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setDataAndType(Uri.parse(targetUrl), "video/*");
                context.startActivity(i);
            } catch (Exception e) {
                Toast.makeText(context, "没有可调用的第三方应用", Toast.LENGTH_SHORT).show();
            }
        } else if (CommonUtils.getPreference(context, "set_player_list").equals("3")) {
            // Targets a fixed activity in the com.tencent.mtt package, so installation is checked
            // first. If it is absent, the dialog offers an install page.
            if (CommonUtils.isPackageInstalled(context, "com.tencent.mtt")) {
                Intent i = new Intent();
                i.setClassName("com.tencent.mtt", "com.tencent.mtt.browser.video.H5VideoThrdcallActivity");
                i.setData(Uri.parse(targetUrl));
                context.startActivity(i);
            } else {
                new android.app.AlertDialog.Builder(context)
                        .setPositiveButton("安装QQ浏览器", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int w) {
                                Intent i = new Intent();
                                i.setAction(Intent.ACTION_VIEW);
                                i.setData(Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=com.tencent.mtt"));
                                context.startActivity(i);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .setTitle("提示")
                        .setMessage("未安装QQ浏览器,是否下载安装？")
                        .create().show();
            }
        } else if (CommonUtils.getPreference(context, "set_player_list").equals("4")) {
            // An empty url means nothing has been resolved yet, so casting is skipped and a toast
            // is shown.
            if (targetUrl.equals("") || targetUrl.length() == 0) {
                Toast.makeText(context, "还未解析出资源", Toast.LENGTH_SHORT).show();
            } else {
                CommonUtils.openTouping(context, key, targetUrl);
            }
        } else {
            // Any value other than "1" to "4" lands here, and targetUrl is copied as plain text
            // labelled "text". The toast appears before the copy happens.
            Toast.makeText(context, "复制成功:" + targetUrl, Toast.LENGTH_SHORT).show();
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("text", targetUrl));
        }
    }
}
