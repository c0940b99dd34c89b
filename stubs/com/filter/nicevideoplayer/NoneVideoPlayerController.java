/*
 * Stand-in for the video player library's controller without controls (not served): it hears
 * the player's state in f, and while k's timer runs, l is called every second until a stops it.
 */
package com.filter.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class NoneVideoPlayerController extends FrameLayout {
    protected NiceVideoFilterPlayer b;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            l();
            postDelayed(this, 1000);
        }
    };

    public NoneVideoPlayerController(Context context) {
        super(context);
    }

    void setPlayer(NiceVideoFilterPlayer player) {
        b = player;
    }

    /** The player's state changed (see NiceVideoFilterPlayer's STATE_ constants). */
    protected abstract void f(int playState);

    /** Called every second while the progress timer runs. */
    protected abstract void l();

    /** Starts the progress timer. */
    protected void k() {
        a();
        post(tick);
    }

    /** Stops the progress timer. */
    protected void a() {
        removeCallbacks(tick);
    }
}
