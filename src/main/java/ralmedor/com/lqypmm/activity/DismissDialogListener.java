/*
 * Shared dialog action listener whose only effect is to dismiss the dialog it is attached to,
 * whatever action index was clicked.
 */
package ralmedor.com.lqypmm.activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

final class DismissDialogListener implements QMUIDialogAction.ActionListener {
    /**
     * Holds no state, so this one instance can be attached to any number of dialogs.
     */
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }
}
