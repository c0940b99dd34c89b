package ralmedor.com.lqypmm.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import ralmedor.com.lqypmm.R;

public class TypeChildFragment_ViewBinding implements Unbinder {
    @UiThread
    public TypeChildFragment_ViewBinding(TypeChildFragment target, View source) {
        super();
        target.list1 = c_2.c(source, R.id.list1, "field 'list1'", RecyclerView.class);
    }

    /**
     * Empty, so list1 stays set after unbind.
     */
    @Override
    @CallSuper
    public void unbind() {
    }
}
