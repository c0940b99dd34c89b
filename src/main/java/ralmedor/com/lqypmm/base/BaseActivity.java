/*
 * Base for every page. onCreate sets the layout from getLayoutId, lets ButterKnife bind the
 * annotated views, then calls init, so subclasses set up views only in init. It also offers a top
 * bar with a back button, a single loading dialog, a short-lived tip dialog and toasts.
 */
package ralmedor.com.lqypmm.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import ralmedor.com.lqypmm.R;

/**
 * Sets the content view from getLayoutId, binds the views and calls init.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * activity/mActivity and context/mContext are two names for the same page, both set in
     * onCreate.
     */
    protected BaseActivity activity;
    protected BaseActivity mActivity;
    protected Context context;
    protected Context mContext;
    private final Loading loading = new Loading();

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = mActivity = this;
        context = mContext = this;
        // The order matters: views must exist before ButterKnife binds them, and bound fields must
        // be set before init uses them.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        init();
    }

    /**
     * Titles the page's top bar and gives it a back button.
     */
    protected QMUITopBarLayout initTopBar(String title) {
        // The layout must contain a QMUITopBarLayout with id top_bar, or this fails.
        return initTopBar(findViewById(R.id.top_bar), title);
    }

    protected QMUITopBarLayout initTopBar(QMUITopBarLayout topBar, String title) {
        topBar.setTitle(title);
        // Each call adds another back button, so a top bar should be set up once.
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        return topBar;
    }

    public void showLoading(String message) {
        loading.show(this, message);
    }

    public void hideLoading() {
        loading.hide();
    }

    public void showTip(String message) {
        QMUITipDialog tip = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(message)
                .create();
        tip.show();
        // The tip closes itself after 1500 ms through a post on the window's root view.
        getWindow().getDecorView().postDelayed(tip::dismiss, 1500);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
