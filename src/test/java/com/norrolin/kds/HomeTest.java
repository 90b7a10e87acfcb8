package com.norrolin.kds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.norrolin.kds.AppRunner.row;
import static com.norrolin.kds.AppRunner.started;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.antiless.support.widget.TabLayout;
import com.norrolin.kds.fenlei.Activity_xfenlei;
import com.norrolin.kds.fenlei.FilterOptions;
import com.norrolin.kds.gongju.AppConfig;
import com.norrolin.kds.gongju.CommonUtils;
import com.norrolin.kds.so.Activity_xso;
import com.norrolin.kds.xiangqiang.Activity_Xiangqing789;
import com.norrolin.kds.xiangqiang.Activity_xiangqing;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import kdsstub.LocalServer;

/** The home tab (its five pages, and the home of line 8 with its line dialog) and the categories screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private MainActivity main;

    /** The line is kept in a static field: later tests start on the default line again. */
    @After
    public void defaultLine() {
        AppConfig.lineIndex = "0";
    }

    /**
     * Starts the app on the line the line dialog saved. The field is set too, as once the app has
     * read the saved line: a late callback of an earlier test's screens cannot then read another.
     */
    private void start(String data, String line) throws Exception {
        AppRunner.server(data);
        CommonUtils.savePreference(RuntimeEnvironment.getApplication(), "lineindex", line);
        AppConfig.lineIndex = line;
        main = AppRunner.follow(AppRunner.launcher(), MainActivity.class);
        AppRunner.settle(2000);
    }

    /** Selects a page of the home tab and returns its list. */
    private RecyclerView homePage(int index) {
        ((TabLayout) main.findViewById(R.id.firstall_tabLayout)).getTabAt(index).select();
        AppRunner.settle(2000);
        ViewPager pages = main.findViewById(R.id.firstall_ViewPager);
        return ((Fragment) pages.getAdapter().instantiateItem(pages, index)).getView().findViewById(R.id.first_recycler);
    }

    private static Activity_xfenlei categories(Intent intent) {
        Activity_xfenlei screen = (Activity_xfenlei) AppRunner.start(intent);
        AppRunner.settle(2000);
        return screen;
    }

    private static RecyclerView grid(Activity_xfenlei screen) {
        return screen.findViewById(R.id.fenlei_recycler);
    }

    private static TabLayout tabRow(Activity_xfenlei screen, int id) {
        return grid(screen).findViewById(id);
    }

    private static String selected(TabLayout tabs) {
        return tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString();
    }

    @Test
    public void homePagesShowTheServerBannersAndSectionsAndATapOpensTheDetail() throws Exception {
        start("data.json", "0");
        RecyclerView recommended = homePage(0);
        List<String> texts = AppRunner.texts(recommended);
        assertEquals("山海之约:山海之间，少年与少女许下一生的约定。", texts.get(0));
        assertEquals(List.of("热播新剧", "更多", "更新至12集", "山海之约"), texts.subList(1, 5));

        row(recommended, "山海之约").performClick();
        Intent detail = started(main, Activity_Xiangqing789.class);
        assertEquals("山海之约", detail.getStringExtra("name"));
        assertEquals(2, detail.getIntExtra("tvtype", 0));
        assertTrue(detail.getStringExtra("url"), detail.getStringExtra("url").endsWith("detail?cat=2&id=201"));

        ViewPager bannerPages = (ViewPager) AppRunner.find(recommended.findViewById(R.id.home_banner), ViewPager.class);
        bannerPages.getChildAt(0).performClick();
        assertTrue(started(main, Activity_Xiangqing789.class).getStringExtra("url").endsWith("detail?cat=2&id=201"));

        List<String> anime = AppRunner.texts(homePage(4));
        assertTrue(anime.toString(), anime.containsAll(List.of("热门推荐", "小狐狸阿福")));
        assertTrue(anime.stream().noneMatch(t -> t.contains("山海之约")));

        main.findViewById(R.id.home_btu_all).performClick();
        started(main, Activity_xfenlei.class);
        main.findViewById(R.id.home_search).performClick();
        started(main, Activity_xso.class);
    }

    @Test
    public void pullToRefreshShowsTheNewAnswerInsteadOfTheFirst() throws Exception {
        start("data.json", "0");
        RecyclerView recommended = homePage(0);
        assertTrue(AppRunner.texts(recommended).contains("山海之约"));

        // The server's lists changed since the first load: its first block now holds other series.
        AppRunner.server("data-refreshed.json");
        pull((SwipeRefreshLayout) recommended.getParent());
        AppRunner.settle(2000);
        List<String> texts = AppRunner.texts(recommended);
        assertTrue(texts.toString(), texts.contains("月照西楼"));
        assertTrue(texts.toString(), !texts.contains("山海之约"));
    }

    /**
     * What the layout does when the user pulls the list down: it shows the spinner and, once the
     * spinner's animation settles (which Robolectric does not run), calls its refresh listener.
     */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void lineEightHomeShowsTheServerSectionsAndOpensDetailsAndCategories() throws Exception {
        start("data.json", "8");
        RecyclerView list = main.findViewById(R.id.first_recycler);
        assertEquals("线路\n\rWDS", ((TextView) main.findViewById(R.id.home_txt_xianlu)).getText().toString());
        List<String> texts = AppRunner.texts(list);
        assertEquals("山海之约", texts.get(0));
        assertEquals(List.of("最近更新", "更多"), texts.subList(1, 3));
        assertTrue(texts.toString(), texts.containsAll(List.of("魔法学园", "小狐狸阿福")));

        row(list, "魔法学园").performClick();
        assertEquals(406, started(main, Activity_xiangqing.class).getIntExtra("vid", 0));
        ((ViewPager) AppRunner.find(list.findViewById(R.id.home_banner), ViewPager.class)).getChildAt(0).performClick();
        assertEquals(201, started(main, Activity_xiangqing.class).getIntExtra("vid", 0));

        // After the banner come five sections of a title and nine titles: the fifth title is at 41.
        list.scrollToPosition(41);
        AppRunner.settle(300);
        View anime = row(list, "热门动漫");
        anime.findViewById(R.id.first_fenlei_biaoqian_gengduo).performClick();
        assertEquals(4, started(main, Activity_xfenlei.class).getIntExtra("type", 0));
    }

    @Test
    public void lineDialogSavesTheChosenLineAndRestartsTheMainScreen() throws Exception {
        start("data.json", "8");
        main.findViewById(R.id.home_txt_xianlu).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView lines = dialog.findViewById(R.id.dialog_first_listview);
        assertEquals(9, lines.getAdapter().getCount());
        assertEquals(8, lines.getCheckedItemPosition());

        lines.performItemClick(lines.getChildAt(0), 0, 0);
        assertEquals("0", CommonUtils.getPreference(main, "lineindex"));
        assertTrue(main.isFinishing());
        MainActivity again = AppRunner.follow(shadowOf(main).getNextStartedActivity(), MainActivity.class);
        assertTrue(again.findViewById(R.id.firstall_tabLayout) != null);
    }

    @Test
    public void defaultHomesLineDialogSwitchesToTheVodHome() throws Exception {
        start("data.json", "0");
        main.findViewById(R.id.home_txt_xianlu).performClick();
        ListView lines = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_first_listview);
        assertEquals(0, lines.getCheckedItemPosition());
        assertEquals("WDS", lines.getAdapter().getItem(8));

        shadowOf(lines).performItemClick(8);
        assertEquals("8", CommonUtils.getPreference(main, "lineindex"));
        main = AppRunner.follow(shadowOf(main).getNextStartedActivity(), MainActivity.class);
        AppRunner.settle(2000);
        assertEquals("线路\n\rWDS", ((TextView) main.findViewById(R.id.home_txt_xianlu)).getText().toString());
        row(main.findViewById(R.id.first_recycler), "魔法学园").performClick();
        assertEquals(406, started(main, Activity_xiangqing.class).getIntExtra("vid", 0));
    }

    /**
     * A new process: the test has a sandbox of its own, in which the app's classes load anew with
     * the line the last run saved.
     */
    @Test
    @Config(instrumentedPackages = "com.norrolin.kds.gongju")
    public void theSavedLineShowsAtTheNextStart() throws Exception {
        CommonUtils.savePreference(RuntimeEnvironment.getApplication(), "lineindex", "8");
        String base = "http://127.0.0.1:" + LocalServer.start(0, "stubs/server/data.json") + "/";
        AppConfig.apiHost = base;
        AppConfig.vodHost = base;
        main = AppRunner.follow(AppRunner.launcher(), MainActivity.class);
        AppRunner.settle(2000);
        assertEquals("线路\n\rWDS", ((TextView) main.findViewById(R.id.home_txt_xianlu)).getText().toString());
        assertTrue(AppRunner.texts(main.findViewById(R.id.first_recycler)).contains("魔法学园"));
    }

    @Test
    public void aSectionsMoreOpensTheCategoryOfItsTitles() throws Exception {
        start("data.json", "0");
        row(homePage(0), "热播新剧").findViewById(R.id.first_fenlei_biaoqian_gengduo).performClick();
        assertEquals(2, started(main, Activity_xfenlei.class).getIntExtra("type", 0));
        row(homePage(1), "电影热播榜").findViewById(R.id.first_fenlei_biaoqian_gengduo).performClick();
        assertEquals(1, started(main, Activity_xfenlei.class).getIntExtra("type", 0));
    }

    @Test
    public void categoriesListTheServerTitlesForEachCategoryAndFilterAndOpenTheDetail() throws Exception {
        start("data.json", "0");
        main.findViewById(R.id.home_btu_all).performClick();
        Activity_xfenlei screen = categories(started(main, Activity_xfenlei.class));
        assertEquals("电影", selected(tabRow(screen, R.id.tabLayout0)));
        List<String> movies = AppRunner.texts(grid(screen));
        assertTrue(movies.toString(), movies.containsAll(List.of("春江旧事", "北岭孤灯", "星河信使")));

        tabRow(screen, R.id.tabLayout).getTabAt(List.of(FilterOptions.movieGenres).indexOf("科幻")).select();
        AppRunner.settle(2000);
        List<String> scifi = AppRunner.texts(grid(screen));
        assertTrue(scifi.toString(), scifi.contains("星河信使") && !scifi.contains("春江旧事"));

        tabRow(screen, R.id.tabLayout0).getTabAt(1).select();
        AppRunner.settle(2000);
        assertEquals("剧情", tabRow(screen, R.id.tabLayout).getTabAt(2).getText().toString());
        List<String> series = AppRunner.texts(grid(screen));
        assertTrue(series.toString(), series.containsAll(List.of("山海之约", "锦绣长歌")) && !series.contains("星河信使"));
        // A region picked before the previous pick's answer arrives shows its own titles alone.
        tabRow(screen, R.id.tabLayout1).getTabAt(List.of(FilterOptions.tvRegions).indexOf("内地")).select();
        tabRow(screen, R.id.tabLayout1).getTabAt(List.of(FilterOptions.tvRegions).indexOf("香港")).select();
        AppRunner.settle(2000);
        List<String> hongKong = AppRunner.texts(grid(screen));
        assertTrue(hongKong.toString(), hongKong.contains("岁月如歌") && !hongKong.contains("山海之约"));

        row(grid(screen), "岁月如歌").performClick();
        Intent detail = started(screen, Activity_Xiangqing789.class);
        assertEquals("岁月如歌", detail.getStringExtra("name"));
        assertTrue(detail.getStringExtra("url").endsWith("detail?cat=2&id=209"));

        AppRunner.find(screen.findViewById(R.id.fenlei_topview), TextView.class).performClick();
        started(screen, Activity_xso.class);
        AppRunner.find(screen.findViewById(R.id.fenlei_topview), ImageButton.class).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void categoriesPageOnUntilTheServerHasNoMore() throws Exception {
        start("data-paging.json", "0");
        main.findViewById(R.id.home_btu_all).performClick();
        RecyclerView grid = grid(categories(started(main, Activity_xfenlei.class)));
        List<String> first = AppRunner.texts(grid);
        assertTrue(first.toString(), first.contains("片库电影01") && !first.contains("片库电影36"));
        assertTrue(AppRunner.flingToEnd(grid).containsAll(List.of("片库电影35", "片库电影36")));
        assertTrue(AppRunner.flingToEnd(grid).contains("片库电影40"));
        int rows = grid.getAdapter().getItemCount();
        AppRunner.flingToEnd(grid);
        assertEquals(rows, grid.getAdapter().getItemCount());
    }

    @Test
    public void aSectionOpensItsCategoryByItsOneBasedType() throws Exception {
        start("data.json", "0");
        // The sections of the line-8 home send 1 for 电影 up to 4 for 动漫.
        Activity_xfenlei anime = categories(new Intent(main, Activity_xfenlei.class).putExtra("type", 4));
        assertEquals("动漫", selected(tabRow(anime, R.id.tabLayout0)));
        assertEquals("热血", tabRow(anime, R.id.tabLayout).getTabAt(3).getText().toString());
        List<String> animeTitles = AppRunner.texts(grid(anime));
        assertTrue(animeTitles.toString(), animeTitles.contains("小狐狸阿福") && !animeTitles.contains("春江旧事"));

        Activity_xfenlei movies = categories(new Intent(main, Activity_xfenlei.class).putExtra("type", 1));
        assertEquals("电影", selected(tabRow(movies, R.id.tabLayout0)));
        List<String> movieTitles = AppRunner.texts(grid(movies));
        assertTrue(movieTitles.toString(), movieTitles.contains("春江旧事") && !movieTitles.contains("山海之约"));
    }
}
