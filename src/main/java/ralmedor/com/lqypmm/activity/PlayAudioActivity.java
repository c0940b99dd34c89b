/*
 * Plays one audio file with a seek bar, elapsed and total time, and a play/pause button. init
 * prepares the MediaPlayer and starts playback by clicking the button itself. From then on, the
 * tick runnable polls the position every 500 ms while sound plays and keeps the seek bar and icon
 * in step. onDestroy stops the polling before releasing the player.
 */
package ralmedor.com.lqypmm.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quexin.pickmedialib.MediaModel;

import java.io.IOException;

import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.ad.AdActivity;
import ralmedor.com.lqypmm.util.TimeUtil;

/**
 * Plays one audio file.
 */
public class PlayAudioActivity extends AdActivity {
    /**
     * One player for the page's whole life, released in onDestroy.
     */
    private final MediaPlayer player = new MediaPlayer();
    private SeekBar seekBar;
    private ImageView play;

    public static void start(Context context, MediaModel model) {
        context.startActivity(new Intent(context, PlayAudioActivity.class).putExtra("model", model));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_audio;
    }

    @Override
    protected void init() {
        MediaModel model = (MediaModel) getIntent().getSerializableExtra("model");
        initTopBar(model.getName());
        // seekBar is set before the try so that onDestroy can still remove callbacks from it after
        // the error path finishes the page.
        seekBar = findViewById(R.id.sb_video_progress);
        play = findViewById(R.id.iv_play);
        try {
            player.setDataSource(model.getPath());
            // prepare blocks until the file is ready; getDuration below is valid only after it.
            player.prepare();
        } catch (IOException e) {
            showToast("音频错误或不存在！");
            finish();
            // The return skips the listener setup, so performClick never reaches an unprepared
            // player.
            return;
        }
        TextView elapsed = findViewById(R.id.tv_time_start);
        ((TextView) findViewById(R.id.tv_time_end)).setText(TimeUtil.formatTime(player.getDuration()));
        // Progress is in milliseconds, the same unit as getDuration and seekTo, so a progress
        // value maps straight to a position.
        seekBar.setMax(player.getDuration());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                elapsed.setText(TimeUtil.formatTime(progress));
                // setProgress from tick also calls this method; only drags by the user seek, so
                // polling never jumps the player back.
                if (fromUser) {
                    player.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        play.setOnClickListener(v -> {
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.start();
            }
            // Refreshes the icon at once and, when playback has just started, starts the 500 ms
            // polling again.
            tick.run();
        });
        // Starts playback as soon as the page opens, through the same path as a tap.
        play.performClick();
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Clearing any pending tick first keeps runs from stacking when run is called by a
            // click while a tick is still queued.
            seekBar.removeCallbacks(this);
            seekBar.setProgress(player.getCurrentPosition());
            play.setImageResource(player.isPlaying() ? R.mipmap.ic_video_pause : R.mipmap.ic_video_play);
            if (player.isPlaying()) {
                // Polling ends by itself once the player pauses or reaches the end.
                seekBar.postDelayed(this, 500);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The queued tick is removed before release so it never calls a released player.
        seekBar.removeCallbacks(tick);
        player.release();
    }
}
