package ralmedor.com.lqypmm.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.coder.ffmpeg.call.CommonCallBack;
import com.coder.ffmpeg.jni.FFmpegCommand;

import java.io.File;
import java.util.Arrays;

import ralmedor.com.lqypmm.App;

/**
 * Extracts one frame a second of a video with ffmpeg on a worker thread and hands each over in
 * order.
 */
public final class FrameExtractor {

    public interface FrameListener {
        void onFrame(Bitmap bitmap);
    }

    public static void extractFrames(String videoPath, FrameListener listener) {
        new Thread(() -> {
            File dir = new File(App.getInstance().getCacheDir(), "frames_" + System.nanoTime());
            dir.mkdirs();
            String[] args = {"ffmpeg", "-i", videoPath, "-vf", "fps=1", dir + "/%05d.png"};
            FFmpegCommand.runCmd(args, new CommonCallBack() {
                @Override
                public void onComplete() {
                    // Zero-padded names sort in frame order.
                    File[] frames = dir.listFiles();
                    Arrays.sort(frames);
                    for (File frame : frames) {
                        listener.onFrame(BitmapFactory.decodeFile(frame.getPath()));
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    // An unreadable video gives no frames.
                }
            });
        }).start();
    }
}
