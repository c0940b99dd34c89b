package ralmedor.com.lqypmm.activity.video;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.b_2;

/**
 * One stateless shared instance; it closes the dialog whatever button index is passed.
 */
final class DismissListener implements b_2.b_3 {
  public static final DismissListener INSTANCE = new DismissListener();

  @Override
  public final void a(QMUIDialog dialog, int index) {
    dialog.dismiss();
  }
}
