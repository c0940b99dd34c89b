/*
 * Stateless, shared action listener whose click closes the QMUI dialog that owns the pressed
 * button.
 */
package ralmedor.com.lqypmm.activity.video;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

final class DismissListener implements QMUIDialogAction.ActionListener {
  public static final DismissListener INSTANCE = new DismissListener();

  @Override
  public final void onClick(QMUIDialog dialog, int index) {
    dialog.dismiss();
  }
}
