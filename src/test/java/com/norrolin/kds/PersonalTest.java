package com.norrolin.kds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norrolin.kds.gongju.AppConfig;
import com.norrolin.kds.gongju.CommonUtils;
import com.norrolin.kds.pifu.Activity_pifu;
import com.norrolin.kds.shujuku.UserDao;
import com.norrolin.kds.shujuku.jilu.Activity_jilu;
import com.norrolin.kds.shujuku.jilu.Activity_shoucang;
import com.norrolin.kds.shujuku.jilu.Activity_shuqian;
import com.norrolin.kds.shujuku.userbean;
import com.norrolin.kds.x5.Activity_webview;
import com.norrolin.kds.x5.Activity_x5webjx;
import com.norrolin.kds.xunlei.Activity_xunleijx;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The discover and personal tabs, the records screens and the skins. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {

    private MainActivity main;

    @Before
    public void appStarted() throws Exception {
        AppRunner.server("data-current.json");
        main = AppRunner.follow(AppRunner.launcher(), MainActivity.class);
        AppRunner.settle(1000);
    }

    private RecyclerView tab(int index, int marker, int list) {
        return AppRunner.tab(main, index, marker).findViewById(list);
    }

    /** The row whose first text starts with the text, scrolled into view. */
    private static View row(RecyclerView list, String text) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            AppRunner.settle(0);
            for (int i = 0; i < list.getChildCount(); i++) {
                List<String> texts = AppRunner.texts(list.getChildAt(i));
                if (!texts.isEmpty() && texts.get(0).startsWith(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError(text + " not in " + AppRunner.texts(list));
    }

    private String started() {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void discoverListsVipSitesAndServerLinesEachOpeningItsScreen() {
        RecyclerView grid = tab(3, R.id.vip_search, R.id.first_recycler);
        row(grid, "爱奇艺").performClick();
        Intent site = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity_x5webjx.class.getName(), site.getComponent().getClassName());
        assertEquals("http://m.iqiyi.com/vip/#1", site.getStringExtra("url"));
        List<String> texts = AppRunner.texts(grid);
        assertTrue(texts.toString(), texts.contains("VIP解析"));
        row(grid, "本地影院").performClick();
        Intent line = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity_webview.class.getName(), line.getComponent().getClassName());
        assertTrue(line.getStringExtra("url").endsWith("/site/yingyuan/"));
    }

    @Test
    public void personalRowsOpenTheirScreens() {
        RecyclerView menu = tab(4, R.id.geren_recycler, R.id.geren_recycler);
        row(menu, "收藏管理").performClick();
        assertEquals(Activity_shoucang.class.getName(), started());
        row(menu, "历史记录").performClick();
        assertEquals(Activity_jilu.class.getName(), started());
        row(menu, "书签管理").performClick();
        assertEquals(Activity_shuqian.class.getName(), started());
        row(menu, "磁力解析").performClick();
        assertEquals(Activity_xunleijx.class.getName(), started());
        row(menu, "设置皮肤").performClick();
        assertEquals(Activity_pifu.class.getName(), started());
        row(menu, "一键分享").performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        row(menu, "x5内核加载成功").performClick();
        assertEquals("已经成功加载X5内核", ShadowToast.getTextOfLatestToast());
        row(menu, "下载地址").performClick();
        assertEquals(Uri.parse(AppConfig.backupHost), shadowOf(main).getNextStartedActivity().getData());
        row(menu, "清除缓存").performClick();
        confirm();
        assertEquals("清除缓存(0)", AppRunner.texts(row(menu, "清除缓存")).get(0));
        row(menu, "免责声明").performClick();
        confirm();
        assertEquals("mailto", shadowOf(main).getNextStartedActivity().getData().getScheme());
        row(menu, "异常用户反馈群").performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getData().toString().endsWith("k%3D10001"));
    }

    private static void confirm() {
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.settle(100);
    }

    @Test
    public void favouritesShowNewestFirstDeleteOneAndClearAll() throws Exception {
        UserDao dao = new UserDao(main);
        for (String name : new String[]{"春江旧事", "北岭孤灯", "星河信使"}) {
            userbean row = new userbean();
            row.setuName(name);
            row.setuUrl("u/" + name);
            dao.savaUser(row);
        }
        Activity_shoucang screen = Robolectric.buildActivity(Activity_shoucang.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.jilu_recyc);
        AppRunner.settle(100);
        assertEquals("星河信使", AppRunner.texts(list.getChildAt(0)).get(0));
        list.getChildAt(0).findViewById(R.id.jilu_del_btu).performClick();
        assertEquals(2, dao.getAll().size());
        screen.findViewById(R.id.jilu_delall_btu).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.settle(100);
        assertEquals(0, dao.getAll().size());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aPickedColourIsAppliedToTheScreensOpenedAfter() {
        Activity_pifu skins = Robolectric.buildActivity(Activity_pifu.class).setup().get();
        skins.pifu_btu_color(null);
        AppRunner.settle(100);
        RecyclerView swatches = skins.findViewById(R.id.pifu_recycler);
        swatches.getChildAt(1).findViewById(R.id.pifuitem_btu).performClick();
        skins.truepifu(null);
        MainActivity repainted = AppRunner.follow(shadowOf(main).getNextStartedActivity(), MainActivity.class);
        View personal = AppRunner.tab(repainted, 4, R.id.geren_toplayout).findViewById(R.id.geren_toplayout);
        assertEquals(Color.parseColor("#FF9B27AF"), ((ColorDrawable) personal.getBackground()).getColor());
        assertEquals(String.valueOf(Color.parseColor("#FF9B27AF")), CommonUtils.getPreference(main, "zhuti_ztc"));
    }

    @Test
    public void nightSkinRepaintsTheMainScreenAndSurvivesARestart() {
        Activity_pifu skins = Robolectric.buildActivity(Activity_pifu.class).setup().get();
        skins.pifu_btu_yewan(null);
        skins.truepifu(null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), next.getComponent().getClassName());
        MainActivity repainted = AppRunner.follow(next, MainActivity.class);
        View bar = repainted.findViewById(R.id.ntb);
        assertEquals(Color.parseColor("#FF202125"), ((ColorDrawable) bar.getBackground()).getColor());
        assertEquals(View.VISIBLE, repainted.findViewById(R.id.beijing_yejiang).getVisibility());

        MyAtion.themeType = 1;
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(4, MyAtion.themeType);
        assertEquals("4", CommonUtils.getPreference(main, "zhuti_type_is"));
    }
}
