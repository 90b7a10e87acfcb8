package com.norrolin.kds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.norrolin.kds.gongju.AppConfig;
import com.norrolin.kds.so.Activity_xso;
import com.norrolin.kds.so.Activity_xso_juhe;
import com.norrolin.kds.xiangqiang.Activity_Xiangqing789;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Search: the search screen with its history, and the results of every engine. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private MainActivity main;

    @Before
    public void appStarted() throws Exception {
        AppRunner.server("data.json");
        main = AppRunner.follow(AppRunner.launcher(), MainActivity.class);
        AppRunner.settle(1500);
        // The lines that the version check saved are read at the next start.
        AppConfig.lineNames.clear();
    }

    private static void submit(Activity_xso screen, String word) {
        EditText box = (EditText) AppRunner.find(screen.findViewById(R.id.sovc_search), EditText.class);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static List<String> chips(Activity_xso screen) {
        return AppRunner.texts(screen.findViewById(R.id.fl_history));
    }

    @Test
    public void hotWordsShowAndASubmitOpensResultsAndHistoryKeepsNewestFirstUntilCleared() {
        Activity_xso screen = Robolectric.buildActivity(Activity_xso.class).setup().get();
        AppRunner.settle(1000);
        assertEquals("山海之约", AppRunner.texts(screen.findViewById(R.id.fl_hot)).get(0));
        submit(screen, "星河");
        Intent results = shadowOf(screen).getNextStartedActivity();
        assertEquals(Activity_xso_juhe.class.getName(), results.getComponent().getClassName());
        assertEquals("星河", results.getStringExtra("name"));
        submit(screen, "");
        assertEquals("输入关键字", ShadowToast.getTextOfLatestToast());
        submit(screen, "江");

        Activity_xso again = Robolectric.buildActivity(Activity_xso.class).setup().get();
        assertEquals(List.of("江", "星河"), chips(again));
        again.findViewById(R.id.iv_del_history).performClick();
        assertTrue(chips(again).isEmpty());
        assertTrue(chips(Robolectric.buildActivity(Activity_xso.class).setup().get()).isEmpty());
    }

    @Test
    public void resultsHaveATabForEachEngineWithMatchesAndATapOpensTheDetail() {
        ActivityController<Activity_xso_juhe> results = Robolectric.buildActivity(Activity_xso_juhe.class,
                new Intent().putExtra("name", "星")).setup();
        AppRunner.settle(3000);
        // Turning the phone rebuilds the screen with the tabs it had.
        Activity_xso_juhe screen = results.recreate().get();
        AppRunner.settle(3000);
        ViewPager pager = screen.findViewById(R.id.sojuhe_ViewPager);
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            tabs.add(pager.getAdapter().getPageTitle(i).toString());
        }
        assertEquals(tabs + " " + AppConfig.getLines(screen), 3, tabs.size());
        assertTrue(tabs.containsAll(List.of("FG", "KW", "WDS")));
        pager.setCurrentItem(tabs.indexOf("FG"));
        AppRunner.settle(300);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        RecyclerView list = (RecyclerView) AppRunner.find(page, RecyclerView.class);
        List<String> names = AppRunner.texts(list);
        assertTrue(names.toString(), names.stream().anyMatch(n -> n.contains("星河信使")));
        assertTrue(names.stream().noneMatch(n -> n.contains("春江旧事")));
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(Activity_Xiangqing789.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void discoverSearchScrapesTheResultsAndTheLineDialogSwitchesToTheLinesSearchPage() {
        View discover = AppRunner.tab(main, 3, R.id.vip_search);
        discover.findViewById(R.id.home_search).performClick();
        EditText box = (EditText) AppRunner.find(discover.findViewById(R.id.vip_search), EditText.class);
        box.setText("星河");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity vipso = AppRunner.start(shadowOf(main).getNextStartedActivity());
        AppRunner.settle(1500);
        RecyclerView grid = vipso.findViewById(R.id.doubanso_recycler);
        assertEquals(List.of("星河信使"), AppRunner.texts(grid).subList(0, 1));
        grid.getChildAt(0).performClick();
        Intent detail = shadowOf(vipso).getNextStartedActivity();
        assertEquals(Activity_Xiangqing789.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("url").endsWith("detail?cat=1&id=103"));

        vipso.findViewById(R.id.faxian_so_txt_xianlu).performClick();
        ListView lines = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_first_listview);
        shadowOf(lines).performItemClick(1);
        Activity web = AppRunner.start(shadowOf(vipso).getNextStartedActivity());
        android.webkit.WebView page = AppRunner.page(web, R.id.x5_soweb_webview);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/site/yingyuan/search?wd=星河"));
        String hash = "0123456789ABCDEF0123456789ABCDEF01234567";
        assertTrue(AppRunner.tapLink(page, "magnet:?xt=urn:btih:" + hash + "&dn=clip"));
        assertEquals(hash, shadowOf(web).getNextStartedActivity().getStringExtra("hash"));
    }

    @Test
    public void discoverSuggestionsEmptyForAWordWithNone() {
        View discover = AppRunner.tab(main, 3, R.id.vip_search);
        discover.findViewById(R.id.home_search).performClick();
        EditText box = (EditText) AppRunner.find(discover.findViewById(R.id.vip_search), EditText.class);
        ListView suggestions = (ListView) AppRunner.find(discover.findViewById(R.id.vip_search), ListView.class);
        box.setText("星");
        AppRunner.settle(1500);
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        box.setText("无此片名");
        AppRunner.settle(1500);
        assertEquals(0, suggestions.getAdapter().getCount());
        assertEquals(View.GONE, suggestions.getVisibility());
    }

    @Test
    public void aSuggestionTappedAfterAWordWithNoneSearchesForIt() {
        Activity_xso screen = Robolectric.buildActivity(Activity_xso.class).setup().get();
        screen.findViewById(R.id.edit_search).performClick();
        EditText box = (EditText) AppRunner.find(screen.findViewById(R.id.sovc_search), EditText.class);
        ListView suggestions = (ListView) AppRunner.find(screen.findViewById(R.id.sovc_search), ListView.class);
        box.setText("星");
        AppRunner.settle(1500);
        Object first = suggestions.getAdapter().getItem(0);
        box.setText("无此片名");
        AppRunner.settle(1500);
        suggestions.performItemClick(null, 0, 0);
        assertEquals(first, shadowOf(screen).getNextStartedActivity().getStringExtra("name"));
    }

    @Test
    public void aWordWithNoMatchClosesWithNothingFound() {
        Activity_xso_juhe screen = Robolectric.buildActivity(Activity_xso_juhe.class,
                new Intent().putExtra("name", "无此片名")).setup().get();
        AppRunner.settle(3000);
        assertTrue(screen.isFinishing());
        assertEquals("暂无资源，请缩减搜索关键字重试", ShadowToast.getTextOfLatestToast());
    }
}
