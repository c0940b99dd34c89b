/*
 * Binds the top bar and the personalized-ad switch image into the activity. It routes taps on the
 * switch through a debouncing listener to viewClick. unbind does nothing.
 */
package ralmedor.com.lqypmm.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import ralmedor.com.lqypmm.R;

public class SetPersonalizedActivity_ViewBinding implements Unbinder {
  @UiThread
  public SetPersonalizedActivity_ViewBinding(SetPersonalizedActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
    // One lookup serves both the field and the click binding, so a missing id fails once, naming
    // both.
    View view = Utils.findRequiredView(source, R.id.qib_personalized_ad, "field 'qibPersonalizedAd' and method 'viewClick'");
    target.qibPersonalizedAd = Utils.castView(view, R.id.qib_personalized_ad, "field 'qibPersonalizedAd'", ImageView.class);
    // Butter Knife's DebouncingOnClickListener drops repeat clicks that arrive before the previous
    // one has been handled, so a double tap flips the setting once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
