/*
 * Binds five views of a WallpaperFragment's inflated layout to the fragment's fields by resource
 * id. Each view is checked against its expected type as it is bound.
 */
package ralmedor.com.lqypmm.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.DrawableIndicator;

import ralmedor.com.lqypmm.R;

public class WallpaperFragment_ViewBinding implements Unbinder {
    @UiThread
    public WallpaperFragment_ViewBinding(WallpaperFragment target, View source) {
        // Each lookup throws, naming the field, if the id is absent from source or the view has
        // another type, so the layout must contain all five ids.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", DrawableIndicator.class);
        target.qib1 = Utils.findRequiredViewAsType(source, R.id.qib1, "field 'qib1'", QMUIAlphaTextView.class);
    }

    /**
     * The body is empty, so the fragment's fields keep their view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
