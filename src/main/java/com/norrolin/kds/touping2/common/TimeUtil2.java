/*
 * Converts between millisecond durations and "HH:MM:SS" strings, and offers null-check helpers
 * that the parse path and other classes use.
 */
package com.norrolin.kds.touping2.common;

import java.util.Formatter;
import java.util.Locale;

public class TimeUtil2 {

    public static boolean isNull(Object o) {
        return o == null;
    }

    public static boolean isNotNull(Object o) {
        return !isNull(o);
    }



   public static String formatTime(int progress) {
       StringBuilder formatBuilder = new StringBuilder();
       Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());

       // Integer division drops leftover milliseconds; for example, 3,725,999 ms gives 3725 s,
       // which is formatted as 01:02:05.
       int totalSeconds = progress / 1000;

       int seconds = totalSeconds % 60;
       int minutes = (totalSeconds / 60) % 60;
       // Hours are not wrapped at 24, so durations longer than a day show more than two hour
       // digits.
       int hours   = totalSeconds / 3600;

       formatBuilder.setLength(0);

       return formatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString();
   }

    public static int parseTime(String timeStr) {
        if (isNull(timeStr)) return 0;

        String[] arr = timeStr.split(":");

       // Strings with fewer than three colon-separated fields yield 0; fields beyond the third are
       // ignored, and a non-numeric field makes Integer.valueOf throw NumberFormatException.
       if (arr.length < 3) return 0;

        int hour = Integer.valueOf(arr[0]);
        int min = Integer.valueOf(arr[1]);
        int sec = Integer.valueOf(arr[2]);


        int seconds = sec + min * 60 + hour *60 * 60;

        // For example, "01:02:05" gives 3725 s, returned as 3,725,000 ms, which is the inverse of
        // formatTime.
        return seconds * 1000;

    }
}
