/*
 * Binds VideoEditFragment's feed container and top bar by id and routes clicks on tv_jxsp to its
 * onClick method. The click listener is ButterKnife's DebouncingOnClickListener, which debounces
 * repeated taps before calling doClick. unbind leaves fields and listeners in place.
 */
package ralmedor.com.lqypmm.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import ralmedor.com.lqypmm.R;

public class VideoEditFragment_ViewBinding implements Unbinder {
    @UiThread
    public VideoEditFragment_ViewBinding(final VideoEditFragment target, View source) {
        super();
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
        View view;
        // This view only needs to exist, not have a particular type, because only its click
        // listener is set. A missing id throws with the quoted method name in the message.
        view = Utils.findRequiredView(source, R.id.tv_jxsp, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view so onClick can store its id.
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
