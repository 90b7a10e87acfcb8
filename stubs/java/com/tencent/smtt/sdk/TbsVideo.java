/*
 * Stand-in for the Tencent X5 (TBS) SDK, which is not served: a working replacement on
 * android.webkit. X5's video player: a video link plays in an android.webkit web view shown over
 * the calling screen (an HTML5 video filling it); from a context that is no screen, the link goes
 * to the apps that play video (ACTION_VIEW). Only the members the app calls are here.
 */
package com.tencent.smtt.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;

public class TbsVideo {

    /**
     * The android.webkit web view is always there to play.
     */
    public static boolean canUseTbsPlayer(Context context) {
        return true;
    }

    /**
     * Plays videoUrl. Of the extras only "title" is used, as the page title; the X5 screen modes
     * have no counterpart in a web view.
     */
    public static void openVideo(Context context, String videoUrl, Bundle extras) {
        if (!(context instanceof Activity)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(videoUrl), "video/*");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        String title = extras == null ? null : extras.getString("title");
        final android.webkit.WebView web = new android.webkit.WebView(context);
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setMediaPlaybackRequiresUserGesture(false);
        String html = "<html><head><title>" + TextUtils.htmlEncode(title == null ? "" : title) + "</title>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\" /></head>"
                + "<body bgcolor=\"#000000\" style=\"margin:0; padding:0\">"
                + "<video style=\"width: 100%; height: 100%;\" controls=\"controls\" autoplay=\"autoplay\" src=\""
                + TextUtils.htmlEncode(videoUrl) + "\"></video></body></html>";
        web.loadData(html, "text/html; charset=UTF-8", null);
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(web, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(android.content.DialogInterface d) {
                web.destroy();
            }
        });
        dialog.show();
    }
}
