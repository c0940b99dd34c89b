/*
 * Stand-in for the video player library's time helper (not served): formatTime(millis) as mm:ss.
 */
package com.filter.nicevideoplayer;

import java.util.Locale;

public class NiceUtil {
    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
