package ralmedor.com.lqypmm.base;

import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * The loading dialog of a page: at most one shows at a time.
 */
final class Loading {
    private QMUITipDialog dialog;

    void show(Context context, String message) {
        hide();
        dialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        dialog.show();
    }

    void hide() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
