package ralmedor.com.lqypmm.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SetPersonalizedActivity_ViewBinding implements Unbinder {
  @UiThread
  public SetPersonalizedActivity_ViewBinding(SetPersonalizedActivity target, View source) {
    target.topBar = c_2.c(source, 2131231676, "field 'topBar'", QMUITopBarLayout.class);
    // The same view is both the qibPersonalizedAd field and the click source. Clicks reach
    // viewClick, whose switch must match this id.
    View view = c_2.b(source, 2131231402, "field 'qibPersonalizedAd' and method 'viewClick'");
    target.qibPersonalizedAd = c_2.a(view, 2131231402, "field 'qibPersonalizedAd'", ImageView.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
  }
}
