/*
 * Binds TypeFragment's title list and pager by id when the layout is inflated. Each lookup throws
 * if the id is absent or the view has another type. unbind leaves the fields as they are.
 */
package ralmedor.com.lqypmm.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;

import ralmedor.com.lqypmm.R;

public class TypeFragment_ViewBinding implements Unbinder {
    @UiThread
    public TypeFragment_ViewBinding(TypeFragment target, View source) {
        super();
        target.btnList = Utils.findRequiredViewAsType(source, R.id.btn_list, "field 'btnList'", RecyclerView.class);
        // The pager has to be a QMUIViewPager because TypeFragment calls setSwipeable on it.
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", QMUIViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
