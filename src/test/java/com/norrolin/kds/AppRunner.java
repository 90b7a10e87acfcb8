package com.norrolin.kds;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.widget.TextView;

import com.norrolin.kds.gongju.AppConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kdsstub.LocalServer;

/** Test helper: the local replacement server, the launcher and the main looper, as the app runs them. */
public final class AppRunner {

    private static final Map<String, Integer> ports = new HashMap<>();

    /** Starts the local server for a data file of stubs/server once, and points the app at it. */
    public static String server(String dataFile) throws Exception {
        if (!ports.containsKey(dataFile)) {
            ports.put(dataFile, LocalServer.start(0, "stubs/server/" + dataFile));
        }
        AppConfig.cachedValue = "";
        AppConfig.infoList.clear();
        AppConfig.lineNames.clear();
        AppConfig.lineIndex = "0";
        AppConfig.cachedInfos.clear();
        AppConfig.historyList.clear();
        String base = "http://127.0.0.1:" + ports.get(dataFile) + "/";
        System.setProperty("kds.server", base);
        // The application of this test started before the property was set: point it as MyAtion does.
        AppConfig.apiHost = base;
        AppConfig.vodHost = base;
        return base;
    }

    /** Lets the request threads answer and runs what they post to the main thread. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity and follows each activity it starts, until one of the given class shows. */
    public static <T extends Activity> T follow(Intent first, Class<T> target) {
        Intent intent = first;
        for (int hops = 0; hops < 10 && intent != null; hops++) {
            Activity activity = start(intent);
            settle(300);
            if (target.isInstance(activity) && !activity.isFinishing()) {
                return target.cast(activity);
            }
            intent = shadowOf(activity).getNextStartedActivity();
        }
        throw new AssertionError(target.getSimpleName() + " was not reached");
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Flings the list to its end, as a user does to see more, and lets the next page arrive. */
    public static List<String> flingToEnd(RecyclerView list) {
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        settle(1500);
        return texts(list);
    }

    /** The shown row of the list that holds the text. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    /** The next activity the activity started, which must be of the type. */
    public static Intent started(Activity activity, Class<?> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError(type.getName() + " expected, " + intent.getComponent().getClassName() + " started");
        }
        return intent;
    }

    /** Shows the main screen's tab and returns its page, the one holding the marker view. */
    public static View tab(MainActivity main, int index, int marker) {
        ViewPager pager = main.findViewById(R.id.home_ViewPager);
        pager.setCurrentItem(index);
        settle(1500);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(marker) != null) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("tab " + index + " not shown");
    }

    public static Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** The first view of the type under the view, depth first. */
    public static View find(View view, Class<? extends View> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the visible text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public static void screenshot(View view, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/" + name)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The android.webkit view inside an X5 web view of the screen. */
    public static android.webkit.WebView page(Activity screen, int id) {
        return (android.webkit.WebView) ((ViewGroup) screen.findViewById(id)).getChildAt(0);
    }

    /** The page asks to open a link, as a tap on it does. */
    public static boolean tapLink(android.webkit.WebView page, String url) {
        return shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, request(url));
    }

    /** A request of a page for a link or a resource. */
    public static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return true;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        };
    }
}
