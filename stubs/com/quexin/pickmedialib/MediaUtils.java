/*
 * Stand-in for the media picker library's loaders (not served): lists a folder's, or the device
 * storage's, files of one kind by their extension, newest first, and scans new files.
 */
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MediaUtils {
    public interface Callback {
        void onLoaded(ArrayList<MediaModel> list);
    }

    static final List<String> IMAGE = Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp");
    static final List<String> AUDIO = Arrays.asList("mp3", "aac", "m4a", "wav", "ogg", "flac", "amr");
    static final List<String> VIDEO = Arrays.asList("mp4", "3gp", "mkv", "webm", "mov", "avi", "flv", "ts");

    public static void loadImages(Activity activity, String dir, Callback callback) {
        callback.onLoaded(list(new File(dir), 0, false));
    }

    public static void loadAudios(Activity activity, String dir, Callback callback) {
        callback.onLoaded(list(new File(dir), 1, false));
    }

    public static void loadVideos(Activity activity, String dir, boolean recursive, Callback callback) {
        callback.onLoaded(list(new File(dir), 2, recursive));
    }

    /** Every video file on the device's shared storage. */
    public static void loadVideos(Activity activity, Callback callback) {
        callback.onLoaded(list(Environment.getExternalStorageDirectory(), 2, true));
    }

    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }

    static int typeOf(String name) {
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        return IMAGE.contains(extension) ? 0 : AUDIO.contains(extension) ? 1 : VIDEO.contains(extension) ? 2 : -1;
    }

    private static ArrayList<MediaModel> list(File dir, int type, boolean recursive) {
        ArrayList<MediaModel> result = new ArrayList<>();
        collect(dir, type, recursive, result);
        result.sort((a, b) -> Long.compare(new File(b.getPath()).lastModified(), new File(a.getPath()).lastModified()));
        return result;
    }

    private static void collect(File dir, int type, boolean recursive, List<MediaModel> result) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                if (recursive) {
                    collect(file, type, true, result);
                }
            } else if (typeOf(file.getName()) == type) {
                result.add(new MediaModel(type, file.getAbsolutePath()));
            }
        }
    }
}
