/*
 * Binds PlayerVideoFragment's list, empty view and refresh button to views found by id in the
 * inflated layout. unbind leaves the fields as they are.
 */
package ralmedor.com.lqypmm.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

import ralmedor.com.lqypmm.R;

public class PlayerVideoFragment_ViewBinding implements Unbinder {
    @UiThread
    public PlayerVideoFragment_ViewBinding(PlayerVideoFragment target, View source) {
        super();
        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
        // type. The quoted field name goes into the message.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.emptyVideo = Utils.findRequiredViewAsType(source, R.id.empty_video, "field 'emptyVideo'", QMUIEmptyView.class);
        target.qibRefresh = Utils.findRequiredViewAsType(source, R.id.qib_refresh, "field 'qibRefresh'", QMUIAlphaImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
