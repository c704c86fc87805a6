/*
 * Time formatting for player positions and timers.
 */
package com.dradera.picturebook.util;

import java.util.Locale;

public class SystemUtils {

    /**
     * Replaces "mm" with whole minutes and "ss" with seconds in the pattern, e.g. "mm:ss" with
     * 75000 gives "01:15"; other text in the pattern stays.
     */
    public static String formatTime(String pattern, long milli) {
        String mm = String.format(Locale.getDefault(), "%02d", milli / 60000);
        String ss = String.format(Locale.getDefault(), "%02d", milli / 1000 % 60);
        return pattern.replace("mm", mm).replace("ss", ss);
    }

    /**
     * @return "HH:mm:ss"
     */
    public static String formatTime(long milli) {
        return String.format(Locale.getDefault(), "%02d:%02d:%02d",
                milli / 3600000, milli / 60000 % 60, milli / 1000 % 60);
    }
}
