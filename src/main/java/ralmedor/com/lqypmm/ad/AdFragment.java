package ralmedor.com.lqypmm.ad;

import android.widget.FrameLayout;

import ralmedor.com.lqypmm.base.BaseFragment;

/**
 * Stand-in for the ad service: showAd closes at once, so onAdClosed runs straight away, and a feed
 * ad shows nothing.
 */
public abstract class AdFragment extends BaseFragment {

    protected void showAd() {
        onAdClosed();
    }

    protected void onAdClosed() {
    }

    protected void showFeedAd(FrameLayout container) {
    }
}
