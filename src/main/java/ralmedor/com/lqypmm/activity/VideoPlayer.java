/*
 * A full-page VideoView that plays whatever the "path" extra names, local file or URL, under the
 * "title" extra, with the platform's standard playback controls.
 */
package ralmedor.com.lqypmm.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.MediaController;
import android.widget.VideoView;


import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.ad.AdActivity;

/**
 * Plays a local path or a URL under its title.
 */
public class VideoPlayer extends AdActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * The extra keys "title" and "path" must match the ones init reads.
         */
        public void start(Context context, String title, String path) {
            context.startActivity(new Intent(context, VideoPlayer.class).putExtra("title", title).putExtra("path", path));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void init() {
        initTopBar(getIntent().getStringExtra("title"));
        VideoView videoView = findViewById(R.id.video_view);
        // The MediaController supplies the play/pause and seek controls that appear when the video
        // is touched.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("path"));
        // Playback starts only once the source is prepared, since start before that would have
        // nothing to play.
        videoView.setOnPreparedListener(player -> videoView.start());
    }
}
