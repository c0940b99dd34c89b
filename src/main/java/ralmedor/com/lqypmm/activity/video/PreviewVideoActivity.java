/*
 * Plays a video file named by the "paramsPath" intent extra in a loop, with a seek bar and labels
 * for elapsed and total time. setupViews closes the screen with a toast when the path is empty or
 * the file is missing, and otherwise wires the video view, seek bar and back button. Once playback
 * starts, a handler on the main looper polls the player every 50 ms and moves the bar. The
 * isSeeking flag, set during a drag, stops those updates from overriding the user's thumb.
 * Launcher starts the activity with the path under the same extra key.
 */
package ralmedor.com.lqypmm.activity.video;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;

import java.io.File;
import java.util.HashMap;

import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.util.TimeUtil;

public final class PreviewVideoActivity extends Activity {

  /**
   * Static entry point for starting this screen; its private constructor makes this the only
   * instance created in the code.
   */
  public static final Launcher launcher = new Launcher();
  /**
   * True from touching the seek bar until releasing it; the progress handler reads it on the same
   * main thread.
   */
  private boolean isSeeking;
  private HashMap<Integer, View> viewCache;
  /**
   * Bound to the main looper so its updates run on the UI thread that owns the views.
   */
  private final ProgressHandler progressHandler = new ProgressHandler(Looper.getMainLooper());

  private final void setupViews() {
    ((QMUIAlphaImageButton) findCachedView(R.id.btn_back)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        finish();
      }
    });
    String paramsPath = getIntent().getStringExtra("paramsPath");
    // On a bad path the method returns after finish without attaching any listener, so nothing
    // else is wired to the video view.
    if (paramsPath == null || paramsPath.length() == 0) {
      Toast.makeText(this, "视频错误或不存在！", Toast.LENGTH_SHORT).show();
      finish();
    } else {
      File videoFile = new File(paramsPath);
      if (!videoFile.exists()) {
        Toast.makeText(this, "视频错误或不存在！", Toast.LENGTH_SHORT).show();
        finish();
      } else {
        ((VideoView) findCachedView(R.id.video_view)).setVideoPath(paramsPath);
        ((VideoView) findCachedView(R.id.video_view)).setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
          @Override
          public final void onPrepared(MediaPlayer it) {
            SeekBar seekBar = (SeekBar) findCachedView(R.id.sb_video_progress);
            // Duration is in milliseconds, so seek bar progress is a playback position in
            // milliseconds; for example, a 90-second clip gives a max of 90000.
            seekBar.setMax(it.getDuration());
            TextView textView = (TextView) findCachedView(R.id.tv_time_end);
            textView.setText(TimeUtil.formatTime(it.getDuration()));
            ((VideoView) findCachedView(R.id.video_view)).start();
            // Starts the refresh loop only after start, because the handler stops posting once it
            // sees the player not playing.
            progressHandler.sendUpdate();
          }
        });
        ((VideoView) findCachedView(R.id.video_view)).setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
          @Override
          public final void onCompletion(MediaPlayer it) {
            ((VideoView) findCachedView(R.id.video_view)).seekTo(0);
            ((VideoView) findCachedView(R.id.video_view)).start();
            // The refresh loop stopped when playback did, so it starts again with the new loop.
            progressHandler.removeCallbacksAndMessages(null);
            progressHandler.sendUpdate();
          }
        });
        ((SeekBar) findCachedView(R.id.sb_video_progress)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
          @Override
          public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            TextView textView = (TextView) findCachedView(R.id.tv_time_start);
            textView.setText(TimeUtil.formatTime(progress));
          }

          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {
            isSeeking = true;
          }

          @Override
          public void onStopTrackingTouch(SeekBar seekBar) {
            // The player seeks only on release, not on every move, and goes to the bar's final
            // value.
            isSeeking = false;
            ((VideoView) findCachedView(R.id.video_view)).seekTo(((SeekBar) findCachedView(R.id.sb_video_progress)).getProgress());
          }
        });
      }
    }
  }


  /**
   * Same lazy id-to-view cache as the flag above relies on; a null result is stored but looked up
   * again next time.
   */
  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap<>();
    }

    View view = this.viewCache.get(id);
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before setupViews, since every lookup there goes through
    // findViewById.
    this.setContentView(R.layout.layout_activity_preview_video);
    this.setupViews();
  }

  @Override
  protected void onPause() {
    super.onPause();
    ((VideoView) this.findCachedView(R.id.video_view)).pause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    VideoView videoView = (VideoView) this.findCachedView(R.id.video_view);
    // When the video is not playing, the player is moved to the bar's position without calling
    // start, and no refresh is sent.
    if (!videoView.isPlaying()) {
      videoView = (VideoView) this.findCachedView(R.id.video_view);
      SeekBar seekBar = (SeekBar) this.findCachedView(R.id.sb_video_progress);
      videoView.seekTo(seekBar.getProgress());
    }

  }

  public static final class Launcher {

    private Launcher() {
    }

    public final void start(Context context, String path) {
      // The key must match the one setupViews reads.
      AnkoInternals.internalStartActivity(context, PreviewVideoActivity.class, new Pair[]{TuplesKt.to("paramsPath", path)});
    }
  }

  // Refreshes the progress bar and elapsed time every 50 ms while the video plays.
  private final class ProgressHandler extends Handler {

    private final Runnable updateRunnable;

    public final void sendUpdate() {
      // Sends message code 0; handleMessage does not check the code, so any message triggers a
      // refresh.
      this.sendEmptyMessage(0);
    }

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      VideoView videoView = (VideoView) findCachedView(R.id.video_view);
      // When the video is not playing, no follow-up is posted, which ends the loop until
      // sendUpdate is called again.
      if (videoView.isPlaying()) {
        if (!isSeeking) {
          SeekBar seekBar = (SeekBar) findCachedView(R.id.sb_video_progress);
          VideoView currentView = (VideoView) findCachedView(R.id.video_view);
          seekBar.setProgress(currentView.getCurrentPosition());

          TextView timeStart = (TextView) findCachedView(R.id.tv_time_start);
          SeekBar progressBar = (SeekBar) findCachedView(R.id.sb_video_progress);
          timeStart.setText(TimeUtil.formatTime(progressBar.getProgress()));

        }

        // Each tick schedules the next through the runnable, which sends another message;
        // removeCallbacksAndMessages(null) clears both kinds.
        ProgressHandler.this.postDelayed(this.updateRunnable, 50L);
      }

    }

    ProgressHandler(Looper mainLooper) {
      super(mainLooper);
      this.updateRunnable = new Runnable() {
        @Override
        public final void run() {
          sendUpdate();
        }
      };
    }
  }
}
