/*
 * Stand-in for the video player library's controller without controls (not served): it hears
 * the player's state in onPlayStateChanged, and while startUpdateProgressTimer's timer runs,
 * updateProgress is called every second until cancelUpdateProgressTimer stops it.
 */
package com.filter.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class NoneVideoPlayerController extends FrameLayout {
    protected NiceVideoFilterPlayer mNiceVideoPlayer;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            postDelayed(this, 1000);
        }
    };

    public NoneVideoPlayerController(Context context) {
        super(context);
    }

    void setPlayer(NiceVideoFilterPlayer player) {
        mNiceVideoPlayer = player;
    }

    /** The player's state changed (see NiceVideoFilterPlayer's STATE_ constants). */
    protected abstract void onPlayStateChanged(int playState);

    /** Called every second while the progress timer runs. */
    protected abstract void updateProgress();

    /** Starts the progress timer. */
    protected void startUpdateProgressTimer() {
        cancelUpdateProgressTimer();
        post(tick);
    }

    /** Stops the progress timer. */
    protected void cancelUpdateProgressTimer() {
        removeCallbacks(tick);
    }
}
