/*
 * Entry screen that either shows the privacy dialog or goes straight to LauncherActivity. If the
 * dialog appears, accepting opens the launcher and declining only closes this screen. In every
 * path, this activity finishes.
 */
package ralmedor.com.lqypmm.activity;

import android.content.Intent;

import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.base.BaseActivity;
import ralmedor.com.lqypmm.view.PrivacyDialog;

public class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void init() {
        // Go straight to the launcher when the privacy dialog is not shown
        if (!PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onNoClick() {
                finish();
            }

            @Override
            public void onYesClick() {
                // The launcher is started before finish, so the task still has an activity to
                // show.
                startActivity(new Intent(activity, LauncherActivity.class));
                finish();
            }
        })) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }

    }

}
