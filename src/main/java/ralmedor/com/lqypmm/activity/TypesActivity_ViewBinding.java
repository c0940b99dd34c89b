package ralmedor.com.lqypmm.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import ralmedor.com.lqypmm.R;

/**
 * Binds the top bar, list and banner container of TypesActivity from the given view into the
 * activity's fields. findRequiredViewAsType throws when an id is missing or the view has another
 * type.
 */
public class TypesActivity_ViewBinding implements Unbinder {
  @UiThread
  public TypesActivity_ViewBinding(TypesActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
