/*
 * Binds TypeChildFragment's list1 RecyclerView by id. Binding throws if the view is missing or has
 * another type; unbind does nothing.
 */
package ralmedor.com.lqypmm.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralmedor.com.lqypmm.R;

public class TypeChildFragment_ViewBinding implements Unbinder {
    @UiThread
    public TypeChildFragment_ViewBinding(TypeChildFragment target, View source) {
        super();
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
