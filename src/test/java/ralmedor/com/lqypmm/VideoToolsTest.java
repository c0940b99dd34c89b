/*
 * Tests the GIF export and cover replacement activities end to end, making inputs with ffmpeg and
 * checking the saved files with ffprobe and raw bytes. Each output is taken as the first file in
 * App's save path and must appear among the media scanner's recorded paths. The video, run and
 * await helpers come from VideoConvertTest.
 */
package ralmedor.com.lqypmm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ralmedor.com.lqypmm.VideoConvertTest.await;
import static ralmedor.com.lqypmm.VideoConvertTest.run;
import static ralmedor.com.lqypmm.VideoConvertTest.video;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import ralmedor.com.lqypmm.activity.video.ChangeCoverActivity;
import ralmedor.com.lqypmm.activity.video.GifActivity;

@RunWith(RobolectricTestRunner.class)
public class VideoToolsTest {

    /**
     * Both activities read their input path from the "videoPath" extra.
     */
    private static Intent withVideo(String path) {
        return new Intent().putExtra("videoPath", path);
    }

    @Test
    public void gifFollowsQualityFpsAndLoopChoicesOrShowsTheError() throws Exception {
        String video = video("g.mp4");
        // Each row holds three radio ids to click, for quality, fps and loop, then the expected
        // GIF width, frame count and loop count. For example, 5 fps over the 2 s clip expects 10
        // frames, and the widths come out as 53, 80, 80 and 160 from very low to high quality.
        int[][] cases = {
                {R.id.rb_quality_very_low, R.id.rb_fps_5, R.id.rb_loop_0, 53, 10, 0},
                {R.id.rb_quality_low, R.id.rb_fps_15, R.id.rb_loop_3, 80, 30, 3},
                {R.id.rb_quality_medium, R.id.rb_fps_30, R.id.rb_loop_5, 80, 60, 5},
                {R.id.rb_quality_high, R.id.rb_fps_10, R.id.rb_loop_1, 160, 20, 1}};
        File dir = new File(App.getInstance().getSavePath());
        for (int[] c : cases) {
            GifActivity activity = Robolectric.buildActivity(GifActivity.class, withVideo(video)).setup().get();
            for (int i = 0; i < 3; i++) {
                activity.findViewById(c[i]).performClick();
            }
            activity.findViewById(R.id.btn_export).performClick();
            await(activity::isFinishing);
            assertEquals("导出成功~", ShadowToast.getTextOfLatestToast());
            // The first file is taken as the GIF, so the save directory must hold only this
            // output. Deleting it at the end of each case keeps that true.
            File gif = dir.listFiles()[0];
            assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(gif.getPath()));
            assertEquals(c[3] + "," + c[4], run("ffprobe", "-v", "error", "-count_frames", "-show_entries", "stream=width,nb_read_frames", "-of", "csv=p=0", gif.getPath()));
            byte[] bytes = Files.readAllBytes(gif.toPath());
            // The loop count sits 13 bytes past "NETSCAPE2.0": 11 identifier bytes, a sub-block
            // size byte and a sub-block id byte, then the count's low byte. ISO-8859-1 maps each
            // byte to one char, so indexOf gives a byte offset.
            assertEquals(c[5], bytes[new String(bytes, StandardCharsets.ISO_8859_1).indexOf("NETSCAPE2.0") + 13]);
            gif.delete();
        }
        // With a missing input, the activity must stay open and show a QMUIDialog.
        GifActivity activity = Robolectric.buildActivity(GifActivity.class, withVideo("/none.mp4")).setup().get();
        activity.findViewById(R.id.btn_export).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof QMUIDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void coverAttachesTheFrameScrolledTo() throws Exception {
        // The space in the file name means the cover tool is given an input path containing a
        // space.
        String video = new File(App.getInstance().getCacheDir(), "c v.mp4").getPath();
        // Makes five seconds of blue at 10 fps, with the whole frame filled red only while
        // floor(t) is 1. Among one-per-second samples, only the frame at one second is red.
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=blue:size=32x32:rate=10:duration=5",
                "-vf", "drawbox=color=red:t=fill:enable='eq(floor(t),1)'", "-pix_fmt", "yuv420p", video);
        // Saving with an unreadable video must leave the activity open.
        ChangeCoverActivity none = Robolectric.buildActivity(ChangeCoverActivity.class, withVideo("/none.mp4")).setup().get();
        none.findViewById(R.id.top_bar_save).performClick();
        assertFalse(none.isFinishing());
        ChangeCoverActivity activity = Robolectric.buildActivity(ChangeCoverActivity.class, withVideo(video)).setup().get();
        // Five children, one per second of the 5 s clip.
        await(() -> ((LinearLayout) activity.findViewById(R.id.X)).getChildCount() == 5);
        View strip = activity.findViewById(R.id.x);
        strip.scrollTo(50, 0);
        // An ACTION_UP after the scroll to 50, then 200 ms of main-looper time, lets the
        // post-release handling run before saving. The final check shows that this offset selects
        // the red frame.
        strip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        activity.findViewById(R.id.top_bar_save).performClick();
        await(activity::isFinishing);
        assertEquals("封面修改完成", ShadowToast.getTextOfLatestToast());
        String out = new File(App.getInstance().getSavePath()).listFiles()[0].getPath();
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(out));
        // The output must keep the h264 video as stream 0 and gain an mjpeg stream 1 marked as an
        // attached picture.
        assertEquals("0,h264,0\n1,mjpeg,1", run("ffprobe", "-v", "error", "-show_entries", "stream=index,codec_name:stream_disposition=attached_pic", "-of", "csv=p=0", out));
        // Decodes the cover stream to raw RGB and prints the first pixel's three bytes. The
        // pattern requires red of 200 or more with green and blue under 100.
        String cover = run("sh", "-c", "ffmpeg -v error -i " + out + " -map 0:1 -f rawvideo -pix_fmt rgb24 - | od -An -tu1 -N3");
        assertTrue(cover, cover.matches("2\\d\\d +\\d{1,2} +\\d{1,2}"));
    }
}
