package com.norrolin.kds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.norrolin.kds.AppRunner.page;
import static com.norrolin.kds.AppRunner.request;
import static com.norrolin.kds.AppRunner.tapLink;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.antiless.support.widget.TabLayout;
import com.norrolin.kds.gongju.AppConfig;
import com.norrolin.kds.gongju.CommonUtils;
import com.norrolin.kds.gongju.PlayerLauncher;
import com.norrolin.kds.player.aplayer.SpeedModel;
import com.norrolin.kds.player.component.StandardVideoController;
import com.norrolin.kds.player.videoplayer.player.VideoView;
import com.norrolin.kds.shujuku.UserDao;
import com.norrolin.kds.shujuku.UserDao_jilu;
import com.norrolin.kds.shujuku.UserDao_shuqian;
import com.norrolin.kds.shujuku.jilu.Activity_jilu;
import com.norrolin.kds.shujuku.jilu.Activity_shoucang;
import com.norrolin.kds.shujuku.userbean;
import com.norrolin.kds.shujuku.userbean_jilu;
import com.norrolin.kds.shujuku.userbean_shuqian;
import com.norrolin.kds.so.Activity_xso_juhe;
import com.norrolin.kds.view3.HorizontalListView;
import com.norrolin.kds.x5.Activity_webplay;
import com.norrolin.kds.x5.Activity_webview;
import com.norrolin.kds.x5.Activity_x5webjx;
import com.norrolin.kds.xiangqiang.Activity_Xiangqing789;
import com.norrolin.kds.xiangqiang.Activity_qitaxiangqing;
import com.norrolin.kds.xiangqiang.Activity_webjiexi;
import com.norrolin.kds.xiangqiang.Activity_xiangqing;
import com.norrolin.kds.xunlei.Activity_xunlei;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The detail screens, the players an episode is handed to, and the web screens. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    private String base;
    private MainActivity main;
    /** What the system media player was given to play, in order. */
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void appStarted() throws Exception {
        base = AppRunner.server("data.json");
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(60000, 0);
        });
        main = AppRunner.follow(AppRunner.launcher(), MainActivity.class);
        AppRunner.settle(1500);
    }

    /** Lets the clock run on (delayed starts and polls), then the network answers arrive. */
    private static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        AppRunner.settle(1500);
    }

    private static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            AppRunner.settle(50);
        }
    }

    private <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return type.cast(AppRunner.start(intent));
    }

    /** The rows of a list, every one laid out. */
    private static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static View row(RecyclerView list, String text) {
        for (View row : rows(list)) {
            if (AppRunner.texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError(text + " not in " + AppRunner.texts(list));
    }

    /** Picks a row of the popup list that is showing (sources, players). */
    private static void pick(int index) {
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.pop_list);
        list.performItemClick(null, index, index);
    }

    private static List<String> texts(Activity screen) {
        return AppRunner.texts(screen.getWindow().getDecorView());
    }

    private DataSource lastPlayed() {
        return played.isEmpty() ? null : played.get(played.size() - 1);
    }

    private void assertPlays(VideoView player, String url) {
        assertEquals(DataSource.toDataSource(url), lastPlayed());
        assertEquals(VideoView.STATE_PLAYING, player.getCurrentPlayState());
    }

    /** Home tab, first page, a title's row: its 360kan detail. */
    private Activity_Xiangqing789 homeDetail(String title) {
        ((TabLayout) main.findViewById(R.id.firstall_tabLayout)).getTabAt(0).select();
        AppRunner.settle(2000);
        ViewPager pages = main.findViewById(R.id.firstall_ViewPager);
        RecyclerView home = ((Fragment) pages.getAdapter().instantiateItem(pages, 0)).getView().findViewById(R.id.first_recycler);
        row(home, title).performClick();
        Activity_Xiangqing789 screen = open(main, Activity_Xiangqing789.class);
        later(100);
        return screen;
    }

    /** Search results for a word, the list of one engine's tab. */
    private static RecyclerView results(Activity_xso_juhe screen, String engine) {
        ViewPager pager = screen.findViewById(R.id.sojuhe_ViewPager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (engine.equals(pager.getAdapter().getPageTitle(i).toString())) {
                pager.setCurrentItem(i);
                AppRunner.settle(300);
                return (RecyclerView) AppRunner.find(((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView(), RecyclerView.class);
            }
        }
        throw new AssertionError(engine + " tab not shown");
    }

    private static Activity_xso_juhe search(String word) {
        Activity_xso_juhe screen = (Activity_xso_juhe) AppRunner.start(
                new Intent(RuntimeEnvironment.getApplication(), Activity_xso_juhe.class).putExtra("name", word));
        AppRunner.settle(3000);
        return screen;
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void homeTapShowsTheDetailAndAnEpisodePlaysInTheScreenAndGoesToHistory() {
        Activity_Xiangqing789 screen = homeDetail("山海之约");
        assertTrue(texts(screen).toString(), texts(screen).contains("山海之约\n\n主演：沈青, 顾言\n地区：内地\n类型：古装"));
        RecyclerView episodes = screen.findViewById(R.id.qitaxiangqing_recycler);
        List<View> rows = rows(episodes);
        assertEquals(13, rows.size());
        assertEquals(List.of("1"), AppRunner.texts(rows.get(1)));
        assertEquals(List.of("12"), AppRunner.texts(rows.get(12)));

        row(episodes, "2").performClick();
        AppRunner.settle(1500);
        VideoView player = screen.findViewById(R.id.xiangqing_player);
        assertPlays(player, base + "media/201/qq/2.m3u8");

        screen.findViewById(R.id.qitaxiangqing_gongneng_ziyuan).performClick();
        pick(1);
        AppRunner.settle(1500);
        row(episodes, "5").performClick();
        AppRunner.settle(1500);
        assertPlays(player, base + "media/201/youku/5.m3u8");

        Activity_jilu history = (Activity_jilu) AppRunner.start(new Intent(main, Activity_jilu.class));
        RecyclerView list = history.findViewById(R.id.jilu_recyc);
        assertEquals("山海之约[5]", AppRunner.texts(list).get(0));
        rows(list).get(0).performClick();
        Intent again = shadowOf(history).getNextStartedActivity();
        assertEquals(screen.getIntent().getStringExtra("url"), again.getStringExtra("url"));
        assertEquals(2, again.getIntExtra("tvtype", 0));
    }

    @Test
    public void theChosenPlayerGetsTheResolvedStream() {
        Activity_Xiangqing789 screen = homeDetail("山海之约");
        RecyclerView episodes = screen.findViewById(R.id.qitaxiangqing_recycler);
        screen.findViewById(R.id.qitaxiangqing_gongneng_play).performClick();
        pick(2);
        assertEquals("第三方应用", ((TextView) screen.findViewById(R.id.qitaxiangqing_gongneng_txtplay)).getText().toString());
        row(episodes, "3").performClick();
        AppRunner.settle(1500);
        Intent app = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals(Uri.parse(base + "media/201/qq/3.m3u8"), app.getData());
        assertEquals("video/*", app.getType());

        screen.findViewById(R.id.qitaxiangqing_gongneng_play).performClick();
        pick(5);
        row(episodes, "4").performClick();
        AppRunner.settle(1500);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(base + "media/201/qq/4.m3u8", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(played.isEmpty());
    }

    @Test
    public void favouriteIsSavedOnceOpensTheDetailAgainAndIsRemoved() throws Exception {
        Activity_Xiangqing789 screen = homeDetail("山海之约");
        View favourite = screen.findViewById(R.id.qitaxiangqing_gongneng_shoucang);
        favourite.performClick();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        favourite.performClick();
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());

        Activity_shoucang favourites = (Activity_shoucang) AppRunner.start(new Intent(main, Activity_shoucang.class));
        List<View> rows = rows(favourites.findViewById(R.id.jilu_recyc));
        assertEquals(1, rows.size());
        rows.get(0).performClick();
        Activity_Xiangqing789 again = open(favourites, Activity_Xiangqing789.class);
        assertFalse(again.isFinishing());
        assertEquals(screen.getIntent().getStringExtra("url"), again.getIntent().getStringExtra("url"));
        rows.get(0).findViewById(R.id.jilu_del_btu).performClick();
        assertTrue(new UserDao(main).getAll().isEmpty());
    }

    @Test
    public void engineOneResultsOpenTheDetailWithTheirType() {
        Activity_xso_juhe results = search("星河");
        rows(results(results, "KW")).get(0).performClick();
        Intent detail = shadowOf(results).getNextStartedActivity();
        assertEquals(Activity_Xiangqing789.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("tvtype", 0));
        Activity screen = AppRunner.start(detail);
        assertFalse(screen.isFinishing());
        // The bare id brings no detail: a favourite is refused.
        screen.findViewById(R.id.qitaxiangqing_gongneng_shoucang).performClick();
        assertEquals("还未获取该资源信息", ShadowToast.getTextOfLatestToast());
    }

    /** The device's media player plays at the speed it is given; Robolectric's keeps none. */
    @Implements(MediaPlayer.class)
    public static class SpeedMediaPlayer extends ShadowMediaPlayer {
        private PlaybackParams params = new PlaybackParams().setSpeed(1f);

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return params;
        }

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            this.params = params;
        }
    }

    /** Shows the player's controls and picks a row of its speed list. */
    private static ListView pickSpeed(VideoView player, int index) {
        ((StandardVideoController) AppRunner.find(player, StandardVideoController.class)).show();
        ArrayList<View> buttons = new ArrayList<>();
        player.findViewsWithText(buttons, "倍速", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        ListView speeds = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        speeds.performItemClick(null, index, index);
        return speeds;
    }

    @Test
    @Config(shadows = SpeedMediaPlayer.class)
    public void thePickedSpeedPlaysAndIsMarked() {
        Activity_Xiangqing789 screen = homeDetail("山海之约");
        row(screen.findViewById(R.id.qitaxiangqing_recycler), "2").performClick();
        AppRunner.settle(1500);
        VideoView player = screen.findViewById(R.id.xiangqing_player);
        ListView speeds = pickSpeed(player, 3);
        assertEquals(1.5f, player.getSpeed(), 0);
        assertTrue(((SpeedModel) speeds.getAdapter().getItem(3)).selected);
        assertFalse(((SpeedModel) speeds.getAdapter().getItem(1)).selected);

        pickSpeed(player, 1);
        assertEquals(1.0f, player.getSpeed(), 0);
        assertEquals("1.0x", ((SpeedModel) speeds.getAdapter().getItem(1)).speedText);
        assertTrue(((SpeedModel) speeds.getAdapter().getItem(1)).selected);
        assertFalse(((SpeedModel) speeds.getAdapter().getItem(3)).selected);
        assertEquals(VideoView.STATE_PLAYING, player.getCurrentPlayState());
    }

    @Test
    public void anEpisodeLeftAtAPositionStartsThereWhenPlayedAgain() {
        Activity_Xiangqing789 screen = homeDetail("山海之约");
        RecyclerView episodes = screen.findViewById(R.id.qitaxiangqing_recycler);
        row(episodes, "2").performClick();
        AppRunner.settle(1500);
        VideoView player = screen.findViewById(R.id.xiangqing_player);
        later(20_000);
        row(episodes, "3").performClick();
        AppRunner.settle(1500);
        assertPlays(player, base + "media/201/qq/3.m3u8");
        assertTrue(String.valueOf(player.getCurrentPosition()), player.getCurrentPosition() < 5_000);

        row(episodes, "2").performClick();
        AppRunner.settle(1500);
        assertPlays(player, base + "media/201/qq/2.m3u8");
        assertTrue(String.valueOf(player.getCurrentPosition()), player.getCurrentPosition() >= 19_000);
    }

    @Test
    public void vodDetailShowsCreditsAndEpisodesPlaysParsedAndM3u8SourcesAndKeepsThemByVid() throws Exception {
        Activity_xso_juhe results = search("城南");
        rows(results(results, "WDS")).get(0).performClick();
        ActivityController<Activity_xiangqing> shown = Robolectric.buildActivity(Activity_xiangqing.class,
                shadowOf(results).getNextStartedActivity()).setup();
        Activity_xiangqing screen = shown.get();
        AppRunner.settle(1500);
        assertTrue(texts(screen).toString(), texts(screen).containsAll(List.of(
                "城南花开(2020)", "导演:何平", "演员:林小满", "状态:完结", "城南小巷里一家花店的四季故事。")));
        HorizontalListView episodes = screen.findViewById(R.id.xiangqing_gongneng_HorizontalListView);
        assertEquals(24, episodes.getAdapter().getCount());
        episodes.performItemClick(null, 2, 2);
        AppRunner.settle(1500);
        VideoView player = screen.findViewById(R.id.xiangqing_player);
        assertPlays(player, base + "media/203/qq/3.m3u8");

        screen.findViewById(R.id.xiangqing_gongneng_ziyuan).performClick();
        pick(1);
        screen.findViewById(R.id.xiangqing_gongneng_gengduo).performClick();
        RecyclerView grid = screen.getWindow().getDecorView().findViewById(R.id.xqgongneng_listview);
        assertEquals(24, grid.getAdapter().getItemCount());
        row(grid, "第20集").performClick();
        assertEquals(DataSource.toDataSource(base + "media/203/m3u8/20.m3u8"), lastPlayed());
        AppRunner.settle(300);
        assertPlays(player, base + "media/203/m3u8/20.m3u8");

        screen.findViewById(R.id.xiangqing_gongneng_shoucang).performClick();
        userbean favourite = new UserDao(screen).getAll().get(0);
        assertEquals("203", favourite.getuUrl());
        assertEquals(8, favourite.getuType());
        List<userbean_jilu> history = new UserDao_jilu(screen).getAll();
        assertEquals(1, history.size());
        assertEquals("203", history.get(0).getuUrl());
        assertEquals("[第20集]", history.get(0).getuNamemun());

        rows(screen.findViewById(R.id.xiangqing_recycler)).get(1).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(201, next.getIntExtra("vid", 0));
        assertTrue(screen.isFinishing());
        // The finished screen goes while the next one's detail is on its way, and leaves it to arrive.
        ActivityController<Activity_xiangqing> recommended = Robolectric.buildActivity(Activity_xiangqing.class, next).create();
        shown.pause().stop().destroy();
        recommended.start().resume().visible();
        AppRunner.settle(1500);
        assertTrue(texts(recommended.get()).toString(), texts(recommended.get()).contains("山海之约(2022)"));
    }

    @Test
    public void lineDetailShowsItsPageAndAnEpisodePlaysTheStreamTheSnifferReports() throws Exception {
        PlayerLauncher.openPlayPage(main, "/vod/203.html", 0, "城南花开", base + "pic/203.png");
        Activity_qitaxiangqing screen = open(main, Activity_qitaxiangqing.class);
        later(100);
        assertTrue(texts(screen).toString(), texts(screen).containsAll(List.of(
                "城南花开\n\n主演：林小满\n导演：何平\n地区：内地\n状态：24集全", "城南小巷里一家花店的四季故事。")));
        RecyclerView episodes = screen.findViewById(R.id.qitaxiangqing_recycler);
        assertEquals(25, rows(episodes).size());
        row(episodes, "第2集").performClick();
        // The parser's own web view, outside the window; the test answers for its engine.
        android.webkit.WebView sniffer = (android.webkit.WebView) field(field(screen, "sniffer"), "webView");
        assertEquals(base + "v/203/qq/2.html", shadowOf(sniffer).getLastLoadedUrl());
        shadowOf(sniffer).getWebViewClient().shouldInterceptRequest(sniffer, request(base + "media/203/qq/2.m3u8"));
        AppRunner.settle(300);
        assertPlays(screen.findViewById(R.id.xiangqing_player), base + "media/203/qq/2.m3u8");
        userbean_jilu history = new UserDao_jilu(screen).getAll().get(0);
        assertEquals(screen.getIntent().getStringExtra("url"), history.getuUrl());
        assertEquals("[第2集]", history.getuNamemun());
    }

    @Test
    public void browserLoadsTheAddressSavesABookmarkAndHandsMagnetLinksOn() throws Exception {
        Activity_webview browser = (Activity_webview) AppRunner.start(
                new Intent(main, Activity_webview.class).putExtra("url", base + "pan/"));
        android.webkit.WebView page = page(browser, R.id.x5_soweb_webview);
        assertEquals(base + "pan/", shadowOf(page).getLastLoadedUrl());
        EditText address = browser.findViewById(R.id.faxian_so_search);
        address.setText(base + "notice/0");
        address.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(base + "notice/0", shadowOf(page).getLastLoadedUrl());

        browser.findViewById(R.id.faxian_soweb_shoucang).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.webshoucang_mingcheng)).setText("公告");
        dialog.findViewById(R.id.webshoucang_btu_dialog_shoucang).performClick();
        userbean_shuqian mark = new UserDao_shuqian(browser).getAll().get(0);
        assertEquals("公告", mark.getuName());
        assertEquals(base + "notice/0", mark.getuUrl());

        String hash = "0123456789abcdef0123456789abcdef01234567";
        assertTrue(tapLink(page, "magnet:?xt=urn:btih:" + hash + "&dn=clip"));
        Intent magnet = shadowOf(browser).getNextStartedActivity();
        assertEquals(Activity_xunlei.class.getName(), magnet.getComponent().getClassName());
        assertEquals(hash.toUpperCase(), magnet.getStringExtra("hash"));
    }

    @Test
    public void withoutX5TheBuiltInPlayerChoiceIsSavedAsZeroAndTheWebPlayerPlaysTheDownload() {
        MyAtion.viewSettings.isx5 = false; // the X5 core did not load
        Activity_webview browser = (Activity_webview) AppRunner.start(
                new Intent(main, Activity_webview.class).putExtra("url", base + "pan/"));
        String file = base + "media/201/qq/1-0.ts";
        tapLink(page(browser, R.id.x5_soweb_webview),
                "thunder://" + Base64.encodeToString(("AA" + file + "ZZ").getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        waitFor("the player offer", () -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.settle(0);
        assertEquals("0", CommonUtils.getPreference(browser, "set_player_list"));

        Activity_webplay player = open(browser, Activity_webplay.class);
        String local = player.getIntent().getStringExtra("url");
        assertTrue(local, local.endsWith("/move/1-0.ts"));
        assertTrue(shadowOf(page(player, R.id.x5_webview_play)).getLastLoadDataWithBaseURL().data.contains("<source src=\"" + local + "\""));
    }

    @Test
    public void vipSiteOffersToParseThePlayPageItShows() {
        ViewPager tabs = main.findViewById(R.id.home_ViewPager);
        tabs.setCurrentItem(3);
        AppRunner.settle(1500);
        RecyclerView sites = null;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (tabs.getChildAt(i).findViewById(R.id.vip_search) != null) {
                sites = tabs.getChildAt(i).findViewById(R.id.first_recycler);
            }
        }
        row(sites, "腾讯视频").performClick();
        Activity_x5webjx site = open(main, Activity_x5webjx.class);
        android.webkit.WebView page = site.findViewById(R.id.x5_web_webview);
        assertEquals("http://film.qq.com/weixin/all.html", shadowOf(page).getLastLoadedUrl());
        // The user follows a link to a play page, whose request the engine reports.
        String play = "https://m.v.qq.com/x/m/play?cid=abc123&vid=xyz789&ptag=1";
        page.loadUrl(play);
        shadowOf(page).getWebViewClient().shouldInterceptRequest(page, play);
        AppRunner.settle(100);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        offer.findViewById(R.id.dialog_faxian_jx).performClick();
        Intent parse = shadowOf(site).getNextStartedActivity();
        assertEquals(Activity_webjiexi.class.getName(), parse.getComponent().getClassName());
        assertEquals("https://v.qq.com/x/cover/abc123/xyz789.html", parse.getStringExtra("url"));
    }
}
