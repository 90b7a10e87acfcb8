package com.norrolin.kds.gongju;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.norrolin.kds.touping2.Activity_touping;

import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers shared by the screens: preferences, images, text and the parse API's key.
 */
public class CommonUtils {

    private static final String PREFERENCES = "kds";
    private static String key = "";

    public static String getPreference(Context context, String name) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(name, "");
    }

    public static void savePreference(Context context, String name, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit();
        editor.putString(name, value).apply();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static Matcher regexMatcher(String regex, String input) {
        return Pattern.compile(regex).matcher(input);
    }

    /** Loads an image with a browser's headers, with corners rounded by radius dp (0 for none). */
    public static void loadImageWithHeaders(Context context, ImageView view, String url, int radius) {
        if (url == null || url.isEmpty()) {
            return;
        }
        GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder()
                .addHeader("User-Agent", "Mozilla/5.0 (Linux; Android 9) AppleWebKit/537.36 Mobile Safari/537.36")
                .build());
        Glide.with(context).load(glideUrl).apply(options(context, radius)).into(view);
    }

    public static void loadImageSimple(Context context, ImageView view, String url, int radius) {
        Glide.with(context).load(url).apply(options(context, radius)).into(view);
    }

    private static RequestOptions options(Context context, int radius) {
        RequestOptions options = new RequestOptions();
        return radius > 0 ? options.transform(new RoundCornerTransform(context, radius)) : options;
    }

    public static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }

    /** The file's length, creating it empty when it is missing. */
    public static long getFileSizeOrCreate(File file) {
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.length();
    }

    /** Seconds since the epoch, as text, in the given date pattern. */
    public static String formatTimestamp(String seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000));
    }

    public static void openTouping(Context context, String title, String url) {
        Intent intent = new Intent(context, Activity_touping.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /** Runs the script, then calls its function with the arguments and returns the result as text. */
    public static String runJavaScript(String script, String function, Object[] args, Context context) {
        org.mozilla.javascript.Context rhino = org.mozilla.javascript.Context.enter();
        try {
            rhino.setOptimizationLevel(-1);
            Scriptable scope = rhino.initStandardObjects();
            rhino.evaluateString(scope, script, function, 1, null);
            Object result = ((Function) scope.get(function, scope)).call(rhino, scope, scope, args);
            return org.mozilla.javascript.Context.toString(result);
        } finally {
            org.mozilla.javascript.Context.exit();
        }
    }

    public static int randomInt(int min, int max) {
        return min + new Random().nextInt(max - min + 1);
    }

    public static String urlDecode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    public static String unicodeToString(String text) {
        Matcher matcher = Pattern.compile("\\\\u([0-9a-fA-F]{4})").matcher(text);
        StringBuffer buffer = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(buffer, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(matcher.group(1), 16))));
        }
        return matcher.appendTail(buffer).toString();
    }

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The parse API's key, handed out by the version check. */
    public static void initKey(String newKey) {
        key = newKey == null ? "" : newKey;
    }

    /** XOR with the key and salt, then URL-safe Base64 without padding. */
    public static String encrypt(String text, String salt) {
        return Base64.encodeToString(xor(text.getBytes(StandardCharsets.UTF_8), salt),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    public static String decrypt(String text, String salt) {
        return new String(xor(Base64.decode(text.trim(), Base64.URL_SAFE), salt), StandardCharsets.UTF_8);
    }

    private static byte[] xor(byte[] data, String salt) {
        byte[] mask = (key + salt).getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ mask[i % mask.length]);
        }
        return out;
    }
}
