/*
 * Binds VideoFragment's list, feed container, top bar and header image by id when its layout is
 * inflated. Each lookup uses ButterKnife's required-view helper, so a missing id or a wrong view
 * type fails binding with the quoted field name. unbind leaves the fields set.
 */
package ralmedor.com.lqypmm.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import ralmedor.com.lqypmm.R;

public class VideoFragment_ViewBinding implements Unbinder {
    @UiThread
    public VideoFragment_ViewBinding(VideoFragment target, View source) {
        super();
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
        // The header image must be a QMUIRadiusImageView2. VideoFragment uses it only as the click
        // target for the first video.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", QMUIRadiusImageView2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
