/*
 * Tests video conversion and media-info reading under Robolectric, using the real ffmpeg and
 * ffprobe command-line tools to make input clips and check outputs. The first test follows picking
 * from VideoEditFragment into SpgszhActivity, with two good clips around a missing one. The second
 * checks RxFFmpegMediaInfo's readings and fallbacks. The video, run and await helpers are shared
 * with VideoToolsTest.
 */
package ralmedor.com.lqypmm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.doris.media.picker.model.MediaModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import ralmedor.com.lqypmm.activity.SpgszhActivity;
import ralmedor.com.lqypmm.entity.event.RxFFmpegMediaInfo;
import ralmedor.com.lqypmm.fragment.VideoEditFragment;

@RunWith(RobolectricTestRunner.class)
public class VideoConvertTest {

    /**
     * Generates a two-second 160x120 test pattern at 10 fps in the app cache dir. The container
     * follows the file extension, and -y overwrites the file from an earlier run.
     */
    static String video(String name) throws Exception {
        String path = new File(RuntimeEnvironment.getApplication().getCacheDir(), name).getPath();
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=duration=2:size=160x120:rate=10", "-pix_fmt", "yuv420p", path);
        return path;
    }

    /**
     * Merges stderr into stdout, so error text appears in the returned string. The output is read
     * to its end before waitFor, so a full pipe cannot block the process. Output is trimmed, and
     * the exit code is not checked.
     */
    static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes()).trim();
        process.waitFor();
        return out;
    }

    /**
     * Polls up to 600 times at 50 ms intervals, about 30 seconds in all, idling the main looper
     * each time so callbacks posted from worker threads run. Fails if done is still false at the
     * end.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void pickedVideosAreConvertedEachToTheChosenFormat() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new VideoEditFragment()).commitNow();
        // The click is expected to start an activity for result, which is captured here so it can
        // be answered.
        host.findViewById(R.id.tv_jxsp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        // The middle path does not exist, so the conversion fails between two that succeed.
        String[] paths = {video("a.mp4"), "/none.mp4", video("b.mp4")};
        ClipData clip = ClipData.newRawUri("", Uri.parse("file://" + paths[0]));
        clip.addItem(new ClipData.Item(Uri.parse("file://" + paths[1])));
        clip.addItem(new ClipData.Item(Uri.parse("file://" + paths[2])));
        Intent data = new Intent();
        data.setClipData(clip);
        // Answers with three URIs in ClipData, as a multi-select picker does. The next activity
        // receives them as a MediaModel list in the same order, as the check on the third path
        // shows.
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, data);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(paths[2], ((ArrayList<MediaModel>) started.getSerializableExtra("videos")).get(2).getPath());

        SpgszhActivity activity = Robolectric.buildActivity(SpgszhActivity.class, started).setup().get();
        ((RecyclerView) activity.findViewById(R.id.rv_format)).findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.findViewById(R.id.top_bar_save).performClick();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Waits on the last row's state, then reads the others.
        await(() -> state(rv, 2).startsWith("转换完成"));
        assertEquals("转换失败！", state(rv, 1));
        // i takes 0 and 2, the two real clips. substring(5) drops the status prefix before the
        // output path.
        for (int i = 0; i < 3; i += 2) {
            String out = state(rv, i).substring(5);
            assertTrue(out.endsWith(".mkv") && ShadowMediaScannerConnection.getSavedPaths().contains(out));
            // Each output must keep the source frame rate of 10 and be a Matroska container.
            assertEquals("10/1\n\"matroska,webm\"", run("ffprobe", "-v", "error", "-show_entries", "format=format_name:stream=r_frame_rate", "-of", "csv=p=0", out));
        }
    }

    private static String state(RecyclerView rv, int position) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void mediaInfoReadsBitRateAndFrameRateWithDefaults() throws Exception {
        RxFFmpegMediaInfo mp4 = new RxFFmpegMediaInfo(video("i.mp4"));
        assertTrue(mp4.getBitRate() > 0);
        assertEquals(10f, mp4.getFrameRate(), 0);
        RxFFmpegMediaInfo mkv = new RxFFmpegMediaInfo(video("i.mkv"));
        assertEquals(400f, mkv.getBitRate(), 0);
        assertEquals(10f, mkv.getFrameRate(), 0);
        assertEquals(50f, new RxFFmpegMediaInfo("/none.mp4").getFrameRate(), 0);
    }
}
