/*
 * Horizontal scroll view that tells one listener how the user is scrolling. Touch moves report
 * TOUCH_SCROLL at once. Lifting the finger posts settleCheck, which samples the scroll position
 * every 50 ms, reporting FLING while it still changes and IDLE once two samples match.
 */
package ralmedor.com.lqypmm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * Reports scrolls made by the user: TOUCH_SCROLL while dragged, FLING while it still moves after
 * release, and IDLE once it has stopped. Scrolls made by code are not reported.
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

    public enum ScrollType {IDLE, TOUCH_SCROLL, FLING}

    public interface ScrollViewListener {
        void onScrollChanged(ScrollType scrollType, int scrollX);
    }

    private ScrollViewListener listener;
    /**
     * Reset to -1 on each release, so the first check after a release normally sees a change. For
     * example, a release at x=120 reports FLING, then IDLE 50 ms later if the view is still at
     * 120.
     */
    private int lastX = -1;
    private final Runnable settleCheck = new Runnable() {
        @Override
        public void run() {
            if (getScrollX() == lastX) {
                report(ScrollType.IDLE);
            } else {
                lastX = getScrollX();
                report(ScrollType.FLING);
                postDelayed(this, 50);
            }
        }
    };

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        this.listener = listener;
    }

    private void report(ScrollType type) {
        if (listener != null) {
            listener.onScrollChanged(type, getScrollX());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Drops any pending check from an earlier release, so a new drag is not also
                // reported as FLING or IDLE.
                removeCallbacks(settleCheck);
                report(ScrollType.TOUCH_SCROLL);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastX = -1;
                post(settleCheck);
                break;
        }
        // Passing the event on keeps the normal drag and fling scrolling, and the result is the
        // superclass's.
        return super.onTouchEvent(ev);
    }
}
