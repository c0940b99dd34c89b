/*
 * Stand-in for the media picker library's small helpers (not served): x formats milliseconds as
 * mm:ss, w scans a new file into the media library.
 */
package com.quexin.pickmedialib;

import android.content.Context;

import java.util.Locale;

public class q {
    public static String x(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static void w(Context context, String path) {
        MediaUtils.scanFile(context, path);
    }
}
