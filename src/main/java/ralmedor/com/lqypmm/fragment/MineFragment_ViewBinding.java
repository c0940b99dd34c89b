/*
 * Binds MineFragment's views to its fields and routes clicks on five views to viewClick. Views
 * that both fill a field and take clicks are found with findRequiredView, then cast; rows used
 * only for clicks are found but not stored. Each listener is a Butter Knife
 * DebouncingOnClickListener, so a click arriving before the previous one has been handled is
 * dropped. A missing id or wrong view type throws with the quoted description; unbind does
 * nothing.
 */
package ralmedor.com.lqypmm.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import ralmedor.com.lqypmm.R;

public class MineFragment_ViewBinding implements Unbinder {
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
        // This view is kept as a plain View so the same instance can take the click listener after
        // being cast for the field.
        View view = Utils.findRequiredView(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        target.qib_user_notice = Utils.castView(view, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        // The listener passes the clicked view, so viewClick tells the rows apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        // The provider text gets both a field and a click listener, like the notice icon above.
        View viewProvider = Utils.findRequiredView(source, R.id.tv_provider, "field 'tvProvider' and method 'viewClick'");
        target.tvProvider = Utils.castView(viewProvider, R.id.tv_provider, "field 'tvProvider'", TextView.class);
        viewProvider.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        // The feedback, privacy and permission rows have no field; only their listeners are set.
        View view1 = Utils.findRequiredView(source, R.id.feed_back, "method 'viewClick'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.privacy, "method 'viewClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.permission, "method 'viewClick'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
    }

    /**
     * Leaves the fields and listeners as they were when the fragment's view is destroyed.
     */
    @Override
    public void unbind() {
    }
}
