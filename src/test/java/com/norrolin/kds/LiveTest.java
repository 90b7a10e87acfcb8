package com.norrolin.kds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.norrolin.kds.AppRunner.row;
import static com.norrolin.kds.AppRunner.started;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.antiless.support.widget.TabLayout;
import com.norrolin.kds.player.videoplayer.player.VideoView;
import com.norrolin.kds.touping2.Activity_touping;
import com.norrolin.kds.view3.HorizontalListView;
import com.norrolin.kds.x5.VideoUrlParser;
import com.norrolin.kds.zhibo.Activity_youxizhibo;
import com.norrolin.kds.zhibo.Activity_zhibo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** TV live (the channel groups and a channel's lines and programmes) and game live (categories and rooms). */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    private MainActivity main;
    private String base;
    /** What the VideoViews' media players were handed, in order. */
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void mediaPlayerKnowsEveryStream() {
        // Robolectric's MediaPlayer prepares only sources it knows: it knows every one, as a live stream.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(60_000, 0);
        });
    }

    private void start(String data) throws Exception {
        base = AppRunner.server(data);
        main = AppRunner.follow(AppRunner.launcher(), MainActivity.class);
        AppRunner.settle(1500);
    }

    /** Shows a tab of the main screen and returns its page. */
    private View tab(int index) {
        ViewPager pager = main.findViewById(R.id.home_ViewPager);
        pager.setCurrentItem(index);
        AppRunner.settle(1500);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, index)).getView();
    }

    private void assertPlaying(VideoView player, String url) {
        assertEquals(VideoView.STATE_PLAYING, player.getCurrentPlayState());
        assertEquals(DataSource.toDataSource(url), played.get(played.size() - 1));
    }

    /** Opens the channel as a tap on it in the TV tab does. */
    private Activity_zhibo channel(String group, String name) {
        View page = tab(1);
        ((TabLayout) page.findViewById(R.id.second_tabLayout)).getTabAt(List.of("央视", "卫视", "影视", "体育", "动漫", "其他").indexOf(group)).select();
        AppRunner.settle(1500);
        row(page.findViewById(R.id.second_recycler), name).performClick();
        Activity_zhibo screen = (Activity_zhibo) AppRunner.start(started(main, Activity_zhibo.class));
        AppRunner.settle(1500);
        return screen;
    }

    @Test
    public void tvTabListsTheServerChannelsOfEachGroupAndATapOpensTheChannel() throws Exception {
        start("data.json");
        View page = tab(1);
        RecyclerView channels = page.findViewById(R.id.second_recycler);
        assertEquals(List.of("央视综合", "央视新闻"), AppRunner.texts(channels));
        ((TabLayout) page.findViewById(R.id.second_tabLayout)).getTabAt(1).select();
        AppRunner.settle(1500);
        assertEquals(List.of("星海卫视", "江南卫视"), AppRunner.texts(channels));

        row(channels, "江南卫视").performClick();
        Intent open = started(main, Activity_zhibo.class);
        assertEquals(4, open.getIntExtra("id", -1));
        assertEquals("江南卫视", open.getStringExtra("title"));
    }

    @Test
    public void channelShowsItsLinesAndProgrammesPlaysLineZeroAndThenATappedLine() throws Exception {
        start("data.json");
        Activity_zhibo screen = channel("央视", "央视综合");
        RecyclerView list = screen.findViewById(R.id.zhibo_recycler);
        HorizontalListView lines = list.findViewById(R.id.zhibo_gongneng_HorizontalListView);
        assertEquals(List.of("线路0", "线路1", "线路2"), AppRunner.texts(lines));
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("获取中...", shadowOf(progress).getMessage().toString());
        assertFalse(progress.isShowing());
        VideoView player = screen.findViewById(R.id.zhibo_player);
        assertPlaying(player, base + "live/tv/1/0.m3u8");

        lines.performItemClick(lines.getChildAt(1), 1, 0);
        AppRunner.settle(300);
        assertPlaying(player, base + "live/tv/1/1.m3u8");

        list.findViewById(R.id.zhibo_gongneng_gengduo).performClick();
        RecyclerView grid = screen.getWindow().getDecorView().findViewById(R.id.xqgongneng_listview);
        AppRunner.settle(300);
        row(grid, "线路2").performClick();
        AppRunner.settle(300);
        assertPlaying(player, base + "live/tv/1/2.m3u8");
        assertNull(screen.getWindow().getDecorView().findViewById(R.id.xqgongneng_listview));

        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppRunner.settle(300);
        List<String> programmes = AppRunner.texts(list);
        assertTrue(programmes.toString(), programmes.containsAll(List.of("07:00", "朝闻早报", "20:00", "黄金剧场")));
    }

    @Test
    public void channelWithoutProgrammesStillPlaysItsFirstLine() throws Exception {
        start("data.json");
        Activity_zhibo screen = channel("其他", "城市夜景");
        RecyclerView list = screen.findViewById(R.id.zhibo_recycler);
        assertEquals(List.of("线路0", "线路1"), AppRunner.texts(list.findViewById(R.id.zhibo_gongneng_HorizontalListView)));
        assertEquals(View.GONE, list.findViewById(R.id.zhibo_jiemudan_Layout).getVisibility());
        assertPlaying(screen.findViewById(R.id.zhibo_player), base + "live/tv/9/0.m3u8");
    }

    /** Opens the game category as a tap on it in the game tab does. */
    private Activity_youxizhibo rooms(String category) {
        row(tab(2).findViewById(R.id.second_recycler), category).performClick();
        Activity_youxizhibo screen = (Activity_youxizhibo) AppRunner.start(started(main, Activity_youxizhibo.class));
        AppRunner.settle(1500);
        return screen;
    }

    @Test
    public void gameTabListsTheCategoriesAndATapOpensTheirRooms() throws Exception {
        start("data.json");
        RecyclerView categories = tab(2).findViewById(R.id.second_recycler);
        assertTrue(AppRunner.texts(categories).containsAll(List.of("英雄对决", "荒野射击", "棋牌竞技")));
        row(categories, "荒野射击").performClick();
        Intent open = started(main, Activity_youxizhibo.class);
        assertEquals("1", open.getStringExtra("id"));
        assertEquals("shoot", open.getStringExtra("url"));
        assertEquals("荒野射击", open.getStringExtra("name"));

        Activity_youxizhibo screen = (Activity_youxizhibo) AppRunner.start(open);
        AppRunner.settle(1500);
        List<String> rooms = AppRunner.texts(screen.findViewById(R.id.youxizhibo_recycler));
        assertTrue(rooms.toString(), rooms.containsAll(List.of("荒野射击 吃鸡之夜", "老K")));
        assertTrue(rooms.stream().noneMatch(t -> t.contains("巅峰排位")));
    }

    @Test
    public void roomListPagesOnUntilTheServerHasNoMore() throws Exception {
        start("data-paging.json");
        RecyclerView list = rooms("英雄对决").findViewById(R.id.youxizhibo_recycler);
        List<String> first = AppRunner.texts(list);
        assertTrue(first.toString(), first.contains("排位第01局") && !first.contains("排位第21局"));
        assertTrue(AppRunner.flingToEnd(list).contains("排位第21局"));
        assertTrue(AppRunner.flingToEnd(list).contains("排位第25局"));
        int rows = list.getAdapter().getItemCount();
        AppRunner.flingToEnd(list);
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    @Test
    public void roomListsReadTheAnswersOfZhanqiAndHuyaToo() throws Exception {
        start("data.json");
        for (String[] platform : new String[][] {{"2", "四排开黑"}, {"3", "荒野射击 单排挑战"}}) {
            Activity_youxizhibo screen = (Activity_youxizhibo) AppRunner.start(new Intent(main, Activity_youxizhibo.class)
                    .putExtra("id", platform[0]).putExtra("url", "shoot").putExtra("name", "荒野射击"));
            AppRunner.settle(1500);
            List<String> rooms = AppRunner.texts(screen.findViewById(R.id.youxizhibo_recycler));
            assertTrue(rooms.toString(), rooms.contains(platform[1]) && !rooms.contains("荒野射击 吃鸡之夜"));
        }
    }

    /** The parser's web view: it is no view of the screen. */
    private static WebView parserWebView(Activity_youxizhibo screen) throws Exception {
        Field helper = Activity_youxizhibo.class.getDeclaredField("webViewHelper");
        helper.setAccessible(true);
        Field webView = VideoUrlParser.class.getDeclaredField("webView");
        webView.setAccessible(true);
        return (WebView) webView.get(helper.get(screen));
    }

    /** The request a page's video element makes for its stream, with the Range header players send. */
    private static WebResourceRequest streamRequest(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of("Range", "bytes=0-"); }
        };
    }

    @Test
    public void roomTapFindsTheStreamOnTheRoomPageAndPlaysIt() throws Exception {
        start("data.json");
        Activity_youxizhibo screen = rooms("英雄对决");
        screen.findViewById(R.id.youxizhibo_gongneng_touping).performClick();
        assertEquals("还未选中房间", ShadowToast.getTextOfLatestToast());

        row(screen.findViewById(R.id.youxizhibo_recycler), "英雄对决 巅峰排位").performClick();
        assertEquals("英雄对决 巅峰排位", ((TextView) screen.findViewById(R.id.youxizhibo_title)).getText().toString());
        WebView web = parserWebView(screen);
        assertEquals("https://m.douyu.com/1001", shadowOf(web).getLastLoadedUrl());
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        // Robolectric's web view loads no page: the test reads the room page from the local server
        // and reports its video's request to the parser's client, on a thread of its own as a web view does.
        String page;
        try (InputStream in = new URL(base + "ext/m.douyu.com/1001").openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher video = Pattern.compile("<video[^>]* src=\"([^\"]+)\"").matcher(page);
        assertTrue(video.find());
        String stream = video.group(1);
        Thread webThread = new Thread(() -> shadowOf(web).getWebViewClient().shouldInterceptRequest(web, streamRequest(stream)));
        webThread.start();
        webThread.join();
        AppRunner.settle(500);

        assertFalse(progress.isShowing());
        assertPlaying(screen.findViewById(R.id.youxizhibo_player), stream);
        screen.findViewById(R.id.youxizhibo_gongneng_touping).performClick();
        Intent cast = started(screen, Activity_touping.class);
        assertEquals(stream, cast.getStringExtra("url"));
        assertEquals("英雄对决 巅峰排位", cast.getStringExtra("title"));
    }

    @Test
    public void roomWhoseStreamIsNotFoundClosesTheProgressAtItsOwnTimeOut() throws Exception {
        start("data.json");
        Activity_youxizhibo screen = rooms("英雄对决");
        row(screen.findViewById(R.id.youxizhibo_recycler), "英雄对决 巅峰排位").performClick();
        AppRunner.settle(5_000);
        row(screen.findViewById(R.id.youxizhibo_recycler), "新英雄教学").performClick();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(progress).getMessage().toString().startsWith("获取中..."));
        // Robolectric's web view loads nothing, so the parser's ten seconds run out: the first
        // room's time-out no longer counts.
        AppRunner.settle(6_000);
        assertTrue(progress.isShowing());
        AppRunner.settle(5_000);
        assertFalse(progress.isShowing());
    }
}
