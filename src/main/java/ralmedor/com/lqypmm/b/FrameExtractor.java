package ralmedor.com.lqypmm.b;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

/**
 * Extracts one frame a second of a video on a worker thread and hands each over in order.
 */
public final class FrameExtractor {

    public interface FrameListener {
        void onFrame(Bitmap bitmap);
    }

    public static void extractFrames(String videoPath, FrameListener listener) {
        new Thread(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(videoPath);
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                long millis = duration == null ? 0 : Long.parseLong(duration);
                for (long time = 0; time < millis; time += 1000) {
                    Bitmap frame = retriever.getFrameAtTime(time * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (frame != null) {
                        listener.onFrame(frame);
                    }
                }
            } catch (RuntimeException ignored) {
                // An unreadable video gives no frames.
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }).start();
    }
}
