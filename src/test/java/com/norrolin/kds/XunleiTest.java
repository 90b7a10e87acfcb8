package com.norrolin.kds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import com.norrolin.kds.gongju.AppConfig;
import com.norrolin.kds.gongju.CommonUtils;
import com.norrolin.kds.x5.Activity_webplay;
import com.norrolin.kds.xunlei.Activity_xunlei;
import com.norrolin.kds.xunlei.Activity_xunleijx;
import com.norrolin.kds.xunlei.SimpleDownloadDialog;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** Magnet and thunder downloads: the link screen, the torrent file list and the download dialogs. */
@RunWith(RobolectricTestRunner.class)
public class XunleiTest {

    private static final byte[] CLIP = new byte[200 * 1024];

    private HttpServer files;
    private String base;
    private MainActivity main;

    @Before
    public void appStarted() throws Exception {
        for (int i = 0; i < CLIP.length; i++) {
            CLIP[i] = (byte) (i * 7);
        }
        // A small local file server: every path under /media/ answers the same bytes.
        files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/media/", exchange -> {
            exchange.sendResponseHeaders(200, CLIP.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(CLIP);
            }
        });
        files.start();
        base = "http://127.0.0.1:" + files.getAddress().getPort() + "/media/";
        AppRunner.server("data-current.json");
        main = AppRunner.follow(AppRunner.launcher(), MainActivity.class);
        AppRunner.settle(1000);
    }

    @After
    public void stopServer() {
        files.stop(0);
    }

    /** Personal tab, then the 磁力解析 row: the link screen. */
    private Activity_xunleijx linkScreen() {
        ((ViewPager) main.findViewById(R.id.home_ViewPager)).setCurrentItem(4);
        AppRunner.settle(1500);
        RecyclerView menu = main.findViewById(R.id.geren_recycler);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (AppRunner.texts(menu.getChildAt(i)).contains("磁力解析")) {
                menu.getChildAt(i).performClick();
                return (Activity_xunleijx) AppRunner.start(shadowOf(main).getNextStartedActivity());
            }
        }
        throw new AssertionError("磁力解析 not in " + AppRunner.texts(menu));
    }

    /** Runs the main looper, delayed polls included, until the condition holds. */
    private static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static List<String> texts(Dialog dialog) {
        return AppRunner.texts(dialog.getWindow().getDecorView());
    }

    private static void parse(Activity_xunleijx screen, String link) {
        ((EditText) screen.findViewById(R.id.xunleijx_edit)).setText(link);
        screen.findViewById(R.id.xunleixj_jx).performClick();
    }

    @Test
    public void thunderLinkToALocalFileDownloadsWithStatsAndPlaysTheLocalFile() throws Exception {
        Activity_xunleijx screen = linkScreen();
        parse(screen, "");
        assertEquals("请输入链接地址!", ShadowToast.getTextOfLatestToast());

        String url = base + "clip.mp4";
        String thunder = "thunder://" + Base64.encodeToString(("AA" + url + "ZZ").getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        parse(screen, thunder);
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor("缓存完成!", () -> texts(dialog).contains("缓存完成!"));
        List<String> shown = texts(dialog);
        assertTrue(shown.toString(), shown.contains("clip.mp4"));
        assertTrue(shown.toString(), shown.contains("缓存进度:200.00KB/200.00KB"));
        assertTrue(shown.toString(), shown.contains("资源数量:1/1"));
        assertTrue(shown.toString(), shown.contains("P2P加速:0B/s"));
        File saved = new File(AppConfig.downloadDir + "move/clip.mp4");
        assertTrue(java.util.Arrays.equals(CLIP, Files.readAllBytes(saved.toPath())));

        dialog.findViewById(R.id.dialog_xljx_play1).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        if (prompt instanceof AlertDialog) {
            // X5 is not loaded: the prompt's built-in player choice.
            ((AlertDialog) prompt).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertEquals("0", CommonUtils.getPreference(screen, "set_player_list"));
        }
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(Activity_webplay.class.getName(), play.getComponent().getClassName());
        assertEquals(saved.getPath(), Uri.parse(play.getStringExtra("url")).getPath());

        screen.findViewById(R.id.xunleixj_qingchu).performClick();
        assertEquals("", ((EditText) screen.findViewById(R.id.xunleijx_edit)).getText().toString());
    }

    @Test
    public void magnetLinkOpensTheFileListWithItsHashAndShowsTheEngineFailure() {
        byte[] hash = new byte[20];
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < hash.length; i++) {
            hash[i] = (byte) (i * 13 + 5);
            hex.append(String.format("%02X", hash[i] & 0xFF));
        }
        Activity_xunleijx screen = linkScreen();
        parse(screen, "magnet:?xt=urn:btih:" + base32(hash));
        Intent list = shadowOf(screen).getNextStartedActivity();
        assertEquals(Activity_xunlei.class.getName(), list.getComponent().getClassName());
        assertEquals(hex.toString(), list.getStringExtra("hash"));

        AppRunner.start(list);
        // No P2P engine here: the magnet's torrent cannot be fetched.
        waitFor("failure toast", () -> "获取种子文件失败,请返回重试!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void torrentFileInBtListsItsVideoFilesAndATapStartsItsDownload() throws Exception {
        String hash = "0123456789ABCDEF0123456789ABCDEF01234567";
        File bt = new File(AppConfig.downloadDir + "bt/");
        bt.mkdirs();
        String torrent = "d4:infod5:filesl"
                + "d6:lengthi734003200e4:pathl" + s("Season1") + s("ep01.mkv") + "ee"
                + "d6:lengthi100e4:pathl" + s("notes.txt") + "ee"
                + "d6:lengthi1048576e4:pathl" + s("ep02.MP4") + "ee"
                + "e4:name" + s("Show") + "12:piece lengthi262144e6:pieces0:ee";
        Files.write(new File(bt, hash + ".torrent").toPath(), torrent.getBytes(StandardCharsets.UTF_8));

        Activity screen = AppRunner.start(new Intent(main, Activity_xunlei.class).putExtra("hash", hash.toLowerCase()));
        AppRunner.settle(300);
        RecyclerView list = screen.findViewById(R.id.xunlei_recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(java.util.Arrays.asList("ep01.mkv", "大小:700.00MB"), AppRunner.texts(list.getChildAt(0)));
        assertEquals(java.util.Arrays.asList("ep02.MP4", "大小:1.00MB"), AppRunner.texts(list.getChildAt(1)));

        list.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The file's data needs peers: the task fails as the dialog shows failures.
        waitFor("failure status", () -> texts(dialog).contains("因版权或违规资源被屏蔽!"));
        assertTrue(texts(dialog).contains("ep01.mkv"));

        // A torrent too small to be one is removed and fetched again, not parsed.
        String small = "ABCDEF0123456789ABCDEF0123456789ABCDEF01";
        Files.write(new File(bt, small + ".torrent").toPath(), new byte[]{'d', 'e'});
        AppRunner.start(new Intent(main, Activity_xunlei.class).putExtra("hash", small));
        assertFalse(new File(bt, small + ".torrent").exists());
        waitFor("failure toast", () -> "获取种子文件失败,请返回重试!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowToast.showedToast("解析失败,请重试或更换其他资源!"));
    }

    @Test
    public void simpleDownloadDialogHandsBackTheLocalUrlOnceDataArrives() {
        Activity screen = Robolectric.buildActivity(Activity_xunleijx.class).setup().get();
        SimpleDownloadDialog downloader = new SimpleDownloadDialog(screen, 0);
        AtomicReference<String> local = new AtomicReference<>();
        downloader.startDownload(base + "episode%201.mp4?from=detail");
        downloader.setListener(local::set);
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor("getdown", () -> local.get() != null);
        File saved = new File(AppConfig.downloadDir + "move/episode 1.mp4");
        assertEquals(saved.getPath(), Uri.parse(local.get()).getPath());
        assertTrue(saved.length() > 1000);
        assertFalse(dialog.isShowing());
        downloader.removeTask();
        waitFor("file removed", () -> !saved.exists());
    }

    /** A bencoded byte string. */
    private static String s(String text) {
        return text.getBytes(StandardCharsets.UTF_8).length + ":" + text;
    }

    private static String base32(byte[] data) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        StringBuilder out = new StringBuilder();
        int buffer = 0;
        int bits = 0;
        for (byte b : data) {
            buffer = (buffer << 8) | (b & 0xFF);
            bits += 8;
            while (bits >= 5) {
                out.append(alphabet.charAt((buffer >> (bits - 5)) & 31));
                bits -= 5;
            }
        }
        return out.toString();
    }
}
