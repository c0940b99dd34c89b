/*
 * Stand-in for the video player library's view (not served): a VideoView on android.media's
 * MediaPlayer that reports its states to its controller, with the music stream's volume.
 */
package com.filter.nicevideoplayer;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

public class NiceVideoFilterPlayer extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_BUFFERING_PLAYING = 5;
    public static final int STATE_BUFFERING_PAUSED = 6;
    public static final int STATE_COMPLETED = 7;
    public static final int STATE_VIDEO_SIZE = 8;

    private final VideoView videoView;
    private final AudioManager audioManager;
    private NoneVideoPlayerController controller;
    private int state = STATE_IDLE;
    private int videoWidth;
    private int videoHeight;

    public NiceVideoFilterPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(this::onPrepared);
        videoView.setOnCompletionListener(mp -> setState(STATE_COMPLETED));
        videoView.setOnErrorListener((mp, what, extra) -> {
            setState(STATE_ERROR);
            return true;
        });
        videoView.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                setState(state == STATE_PAUSED ? STATE_BUFFERING_PAUSED : STATE_BUFFERING_PLAYING);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                setState(state == STATE_BUFFERING_PAUSED ? STATE_PAUSED : STATE_PLAYING);
            }
            return true;
        });
    }

    public void setController(NoneVideoPlayerController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        controller.setPlayer(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Sets the video and starts it once prepared. */
    public void setUpStart(String path) {
        videoView.setVideoPath(path);
        setState(STATE_PREPARING);
    }

    private void onPrepared(MediaPlayer player) {
        videoWidth = player.getVideoWidth();
        videoHeight = player.getVideoHeight();
        setState(STATE_PREPARED);
        setState(STATE_VIDEO_SIZE);
        videoView.start();
        setState(STATE_PLAYING);
    }

    private void setState(int newState) {
        if (newState != STATE_VIDEO_SIZE) {
            state = newState;
        }
        if (controller != null) {
            controller.onPlayStateChanged(newState);
        }
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    /** Whether it is playing but waiting for data. */
    public boolean isBufferingPlaying() {
        return state == STATE_BUFFERING_PLAYING;
    }

    /** Whether it is paused while waiting for data. */
    public boolean isBufferingPaused() {
        return state == STATE_BUFFERING_PAUSED;
    }

    public void pause() {
        if (state == STATE_PLAYING || state == STATE_BUFFERING_PLAYING) {
            videoView.pause();
            setState(state == STATE_PLAYING ? STATE_PAUSED : STATE_BUFFERING_PAUSED);
        }
    }

    /** Plays on from a pause, or again from the start after the end. */
    public void restart() {
        if (state == STATE_COMPLETED) {
            videoView.seekTo(0);
        }
        if (state == STATE_PAUSED || state == STATE_COMPLETED || state == STATE_BUFFERING_PAUSED) {
            videoView.start();
            setState(STATE_PLAYING);
        }
    }

    public void seekTo(long position) {
        videoView.seekTo((int) position);
    }

    public long getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public long getDuration() {
        return videoView.getDuration();
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public int getMaxVolume() {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public void setVolume(int volume) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }
}
