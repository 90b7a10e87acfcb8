package com.norrolin.kds;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The app's start (README): launcher to MainActivity, its texts printed and a screenshot saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRunner.server(System.getProperty("kds.data", "data.json"));
    }

    @Test
    public void launcherReachesMainActivityWithItsTabs() throws Exception {
        MainActivity main = AppRunner.follow(AppRunner.launcher(), MainActivity.class);
        AppRunner.settle(1500);
        View root = main.getWindow().getDecorView();
        List<String> texts = AppRunner.texts(root);
        System.out.println("MainActivity shows: " + texts);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            System.out.println("Dialog shows: " + AppRunner.texts(dialog.getWindow().getDecorView()));
        }
        AppRunner.screenshot(root, "start.png");
        assertTrue(texts.containsAll(List.of("首页", "电视直播", "游戏直播", "发现", "我的")));
    }
}
