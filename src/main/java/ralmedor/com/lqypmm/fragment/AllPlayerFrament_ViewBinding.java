/*
 * Binds the five views of AllPlayerFrament's layout to its fields by id.
 * Utils.findRequiredViewAsType throws with the quoted field description when an id is missing or
 * the view has another type, so each id must exist in the fragment's layout. unbind leaves the
 * fields unchanged.
 */
package ralmedor.com.lqypmm.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import ralmedor.com.lqypmm.R;

public class AllPlayerFrament_ViewBinding implements Unbinder {
    /**
     * Must be constructed on the main thread, after the layout is inflated into source.
     */
    @UiThread
    public AllPlayerFrament_ViewBinding(AllPlayerFrament target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source,R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.checkList = Utils.findRequiredViewAsType(source, R.id.check_list, "field 'checkList'", RecyclerView.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        target.qibAdd = Utils.findRequiredViewAsType(source, R.id.add, "field 'qibAdd'", QMUIAlphaImageButton.class);

    }

    @Override
    public void unbind() {
    }
}
