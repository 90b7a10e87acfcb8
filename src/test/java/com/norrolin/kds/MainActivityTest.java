package com.norrolin.kds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The main screen's own requests: the version check and the update download. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start(String data) throws Exception {
        AppRunner.server(data);
        MainActivity main = AppRunner.follow(AppRunner.launcher(), MainActivity.class);
        AppRunner.settle(1500);
        return main;
    }

    @Test
    public void versionCheckShowsUpdateNoticeAndWelfareCode() throws Exception {
        MainActivity main = start("data.json");
        Dialog update = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.dialog_up_title) != null).findFirst().get();
        assertEquals("最新版:v2.0", ((TextView) update.findViewById(R.id.dialog_up_title)).getText().toString());
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("本地服务器公告：2.0 版已发布，片库每周更新。", shadowOf(notice).getMessage().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_fulitxtvc).getVisibility());
    }

    @Test
    public void currentVersionShowsNeitherDialog() throws Exception {
        start("data-current.json");
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.findViewById(R.id.dialog_up_title) != null));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void updateDownloadWritesTheApkAndAsksToInstallIt() throws Exception {
        MainActivity main = start("data.json");
        Dialog update = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.dialog_up_title) != null).findFirst().get();
        update.findViewById(R.id.dialog_up_btu_zaixian).performClick();
        AppRunner.settle(3000);
        assertEquals("下载完成", ((TextView) update.findViewById(R.id.dialog_up_title)).getText().toString());
        Intent install = shadowOf(main).getNextStartedActivity();
        while (!Intent.ACTION_VIEW.equals(install.getAction())) {
            install = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.norrolin.kds.fileprovider", install.getData().getAuthority());
        File apk = new File(android.os.Environment.getExternalStorageDirectory(), install.getData().getLastPathSegment());
        assertTrue(apk.length() > 0);
    }
}
