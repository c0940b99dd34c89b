package ralmedor.com.lqypmm.util;

import android.media.MediaMetadataRetriever;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class NameUtil {
    /**
     * A file name part from the current time, e.g. 20261216_184300123.
     */
    public static String generateName() {
        return new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date());
    }

    /**
     * The media length of a file as mm:ss; 00:00 when it can't be read.
     */
    public static String getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return TimeUtil.formatTime(duration == null ? 0 : Long.parseLong(duration));
        } catch (RuntimeException e) {
            return TimeUtil.formatTime(0);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
