/*
 * Holds app-wide mutable state as public static fields that other classes read and write directly,
 * plus getters that build a list on first use and return that same list afterwards. getLineIndex
 * and getLines work as a pair: callers parse the saved index and use it as a position in the line
 * list. A list is rebuilt only when it is empty or null, so a preference changed after the first
 * call is not seen until the list is cleared.
 */
package com.norrolin.kds.gongju;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.norrolin.kds.lei.infolist;

import java.util.ArrayList;
import java.util.List;

public class AppConfig {

    public static String apiHost = "http://api.example:7411/";

    public static String appName = "youyou";
    public static String cachedValue ="";
    public static String cachedText = "";
    public static String vodHost = "http://media.example/";
    public static String proxyHost = "";
    public static String backupHost = "";
    public static String defaultLine = "0";
    public static String currentPlayer = "0";
    public static String lineIndex = "";
    /**
     * Equals the number of entries getLines builds, positions 0 to 7.
     */
    public static String defaultLineCount = "8";
    public static String sourceKey = "";
    public static String apiPath = "api/apigeturl.php";

    public static int retryCount = 10;
    public static int flagCounter;
    public static List<String> titleList = new ArrayList<>();
    public static List<String> playerNames = new ArrayList<>();
    public static List<String> tagList = new ArrayList<>();

    public static List<infolist> infoList = new ArrayList<>();

    /**
     * PlayerLauncher.openPlayPage compares its type with this value. Since getLines fills
     * positions 0 to 7, type 8 never names a line, and it routes to a separate page instead of a
     * host lookup.
     */
    public static int x5PlayerType = 8;

    public static List<String> lineNames = new ArrayList<>();
    public static List<String> categoryCodes = new ArrayList<>();
    public static List<String> sourceNames = new ArrayList<>();

    /**
     * Built once when the class loads, from the external storage root, and it ends in a slash so
     * file names can be appended directly.
     */
    public static String downloadDir = Environment.getExternalStorageDirectory().getPath() + "/youyou/";
    public static ArrayList<infolist> cachedInfos = new ArrayList<>();
    public static List<String> historyList = new ArrayList<>();
    public static String[] videoExtensions = {"3gp", "asf", "avi", "f4v", "flv",
            "m4v", "mkv", "mov", "mp4", "mpe","mpeg", "mpg", "rm", "rmvb", "vob","wmv", "xv"};
    public static boolean enableFlag = true;

    /**
     * lineIndex starts empty, so the first call of a start reads the saved line ("0" when none is
     * saved). The value read is then kept in the field.
     */
    public static String getLineIndex(Context context) { //当前线路序号
        if (TextUtils.isEmpty(lineIndex)) {
            lineIndex = CommonUtils.getPreference(context, "lineindex");
            if (TextUtils.isEmpty(lineIndex)) lineIndex = "0";
        }
        return lineIndex;
    }

    /**
     * Each position holds the preference line(position+1), so index 2 reads "line3". An unset key
     * is still added, so all eight positions stay aligned with the saved index.
     */
    public static List<String> getLines(Context context) { //线路列表
        if (lineNames == null || lineNames.size() == 0) {
            lineNames = new ArrayList<>();
            lineNames.add(CommonUtils.getPreference(context, "line1"));
            lineNames.add(CommonUtils.getPreference(context, "line2"));
            lineNames.add(CommonUtils.getPreference(context, "line3"));
            lineNames.add(CommonUtils.getPreference(context, "line4"));
            lineNames.add(CommonUtils.getPreference(context, "line5"));
            lineNames.add(CommonUtils.getPreference(context, "line6"));
            lineNames.add(CommonUtils.getPreference(context, "line7"));
            lineNames.add(CommonUtils.getPreference(context, "line8"));
        }
        return lineNames;
    }

    public static List<String> getPlayerNames() {//视频播放器列表
        if (playerNames == null || playerNames.size()==0) {
            // Positions 1 to 4 line up with the "set_player_list" values "1" to "4" tested in
            // PlayerLauncher.playVideoWithPlayer. Any other value takes that method's final
            // clipboard branch.
            playerNames = new ArrayList<>();
            playerNames.add("默认播放器");
            playerNames.add("x5播放器");
            playerNames.add("第三方应用");
            playerNames.add("QQ播放器");
            playerNames.add("直接投屏");
            playerNames.add("复制链接");
        }
        return playerNames;
    }

    public static List<String> getCategoryCodes() {//片单分类
        if (categoryCodes == null || categoryCodes.size() == 0) {
            categoryCodes = new ArrayList<>();
            categoryCodes.add("FG");
            categoryCodes.add("KW");
            categoryCodes.add("KK");
            categoryCodes.add("KKW");
            categoryCodes.add("TB");
            categoryCodes.add("BBJ");
            categoryCodes.add("JK");
            categoryCodes.add("TF");
            categoryCodes.add("WDS");
        }
        return categoryCodes;
    }
}
