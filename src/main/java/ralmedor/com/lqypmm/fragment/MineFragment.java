/*
 * Settings page that shows a feed ad and handles taps on its rows. init sets the personalization
 * icon from the stored PersonalizedAdSettings value, and viewClick flips that value, the icon and
 * a toast together so they stay in step. The other rows open the feedback screen or
 * PrivacyActivity in one of two modes.
 */
package ralmedor.com.lqypmm.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.activity.AdviceActivity;
import ralmedor.com.lqypmm.activity.PrivacyActivity;
import ralmedor.com.lqypmm.ad.AdFragment;
import ralmedor.com.lqypmm.ad.PersonalizedAdSettings;

public class MineFragment extends AdFragment {

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.tv_provider)
    TextView tvProvider;

    @Override
    protected void init() {

        // The icon mirrors the stored setting: the "on" drawable when personalized ads are
        // enabled.
        if (PersonalizedAdSettings.isPersonalized()) {
            qib_user_notice.setImageResource(R.drawable.android_settings_on);
        } else {
            qib_user_notice.setImageResource(R.drawable.android_settings_off);
        }
        showFeedAd(flFeed);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Invoked through the generated binding's debounced listeners for the five listed ids.
     */
    @OnClick({R.id.tv_provider, R.id.qib_user_notice, R.id.feed_back, R.id.permission, R.id.privacy})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.qib_user_notice:
                // The toggle reads the current setting, then writes its opposite and shows the
                // matching icon and toast.
                if (PersonalizedAdSettings.isPersonalized()) {
                    qib_user_notice.setImageResource(R.drawable.android_settings_off);
                    PersonalizedAdSettings.setPersonalized(false);
                    Toast.makeText(context, "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.drawable.android_settings_on);
                    PersonalizedAdSettings.setPersonalized(true);
                    Toast.makeText(context, "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.feed_back:
                startActivity(new Intent(context, AdviceActivity.class));
                break;
            case R.id.privacy:
                // PrivacyActivity is started with 0 from the privacy row and with 1 from the
                // permission row.
                PrivacyActivity.start(context, 0);
                break;
            case R.id.permission:
                PrivacyActivity.start(context, 1);
                break;
            default:
                break;
        }
    }
}
