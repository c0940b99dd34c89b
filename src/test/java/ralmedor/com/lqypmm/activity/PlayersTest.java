/*
 * Robolectric tests for the video player, audio player, video preview and local-video list
 * screens. open reaches each screen the way the app does: it builds a blank host activity, lets
 * the screen's own start helper run from it, then builds the target from the intent that helper
 * started. The extras under test are therefore exactly those the helper wrote. Playback time moves
 * only when the main looper clock is advanced, and the audio duration comes from info registered
 * with ShadowMediaPlayer before the player is created.
 */
package ralmedor.com.lqypmm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaModel;

import java.io.File;
import java.time.Duration;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.activity.video.PreviewVideoActivity;
import ralmedor.com.lqypmm.adapter.PlayerVideoAdapter;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * launcher receives the blank host as its Context, and only the first activity it starts is
     * built.
     */
    private static <T extends Activity> T open(Class<T> page, Consumer<Context> launcher) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        launcher.accept(from);
        return Robolectric.buildActivity(page, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static String title(Activity activity) {
        return ((QMUITopBarLayout) activity.findViewById(R.id.top_bar)).getTopBar().getTitleView().getText().toString();
    }

    @Test
    public void videoPlayerShowsTitleAndPlaysPath() {
        VideoPlayer activity = open(VideoPlayer.class, c -> VideoPlayer.Companion.start(c, "教程", "http://127.0.0.1/a.mp4"));
        assertEquals("教程", title(activity));
        ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.video_view));
        assertEquals("http://127.0.0.1/a.mp4", video.getVideoPath());
        // No media loads under Robolectric, so the prepared callback is fired directly; the screen
        // must respond to it by starting playback.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void audioPagePlaysPausesAndSeeks() {
        String path = "/sdcard/song.mp3";
        // Registering 65000 ms for this path gives the player a duration to report; 65 s is shown
        // as 01:05.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(65000, 0));
        PlayAudioActivity activity = open(PlayAudioActivity.class, c -> PlayAudioActivity.start(c, new MediaModel(1, path)));
        assertEquals("song.mp3", title(activity));
        TextView elapsed = activity.findViewById(R.id.tv_time_start);
        assertEquals("01:05", ((TextView) activity.findViewById(R.id.tv_time_end)).getText().toString());
        // After 2.5 s of looper time the elapsed label reads 00:02, so partial seconds are
        // dropped.
        idle(2500);
        assertEquals("00:02", elapsed.getText().toString());

        // The play button toggles, and this click pauses, so three more seconds leave the label at
        // 00:02.
        activity.findViewById(R.id.iv_play).performClick();
        idle(3000);
        assertEquals("00:02", elapsed.getText().toString());

        SeekBar seekBar = activity.findViewById(R.id.sb_video_progress);
        // The player seeks to 30000 ms and resumes, so 1.5 s later the label shows 00:31 (30 s
        // plus 1.5 s, with the fraction dropped).
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 30000, true);
        activity.findViewById(R.id.iv_play).performClick();
        idle(1500);
        assertEquals("00:31", elapsed.getText().toString());
    }

    @Test
    public void previewWithoutVideoToastsAndFinishes() {
        // An empty path and a path to a file that does not exist must both show the same error
        // toast and finish the activity.
        for (String path : new String[]{"", "/sdcard/missing.mp4"}) {
            PreviewVideoActivity activity = open(PreviewVideoActivity.class, c -> PreviewVideoActivity.launcher.start(c, path));
            assertEquals("视频错误或不存在！", ShadowToast.getTextOfLatestToast());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void videoActivityListsLocalVideosAndPlaysTheTappedOne() throws Exception {
        // The file is created before VideoActivity is built so its listing finds exactly one
        // video. idle(0) runs the posted work without advancing the clock.
        File video = new File(Environment.getExternalStorageDirectory(), "a.mp4");
        video.createNewFile();
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        idle(0);
        assertEquals(1, ((PlayerVideoAdapter) rv.getAdapter()).getData().size());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), play.getStringExtra("path"));
    }
}
