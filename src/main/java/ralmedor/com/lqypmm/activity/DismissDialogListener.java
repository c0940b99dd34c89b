package ralmedor.com.lqypmm.activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.b_2;

/**
 * Stateless shared instance that only dismisses the dialog. Used for the cancel action.
 */
final class DismissDialogListener implements b_2.b_3 {
    public static final DismissDialogListener INSTANCE;

    @Override
    public final void a(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }

    static {
        DismissDialogListener listener = new DismissDialogListener();
        INSTANCE = listener;
    }
}
