/*
 * Stand-in for the doris media picker's helper (not served): j scans a new file into the media
 * library.
 */
package com.doris.media.picker.c;

import android.content.Context;

import com.quexin.pickmedialib.MediaUtils;

public class a {
    public static void j(Context context, String path) {
        MediaUtils.scanFile(context, path);
    }
}
