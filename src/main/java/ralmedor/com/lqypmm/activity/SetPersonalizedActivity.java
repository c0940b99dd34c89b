/*
 * Settings screen with one switch image for personalized ads. init shows the stored state from
 * PersonalizedAdSettings. Each click flips both the image and the stored flag, reading the current
 * value from PersonalizedAdSettings rather than from the image.
 */
package ralmedor.com.lqypmm.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.ad.AdActivity;
import ralmedor.com.lqypmm.ad.PersonalizedAdSettings;

public class SetPersonalizedActivity extends AdActivity {

    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_personalized_ad)
    ImageView qibPersonalizedAd;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_personalized;
    }

    @Override
    protected void init() {
        topBar.setTitle("设置").setTextColor(Color.BLACK);
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // on shows ic_switch_on and off shows ic_switch_off; viewClick keeps this same mapping.
        qibPersonalizedAd.setImageResource(PersonalizedAdSettings.isPersonalized() ? R.mipmap.ic_switch_on : R.mipmap.ic_switch_off);
    }

    @OnClick(R.id.qib_personalized_ad)
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.qib_personalized_ad:
                boolean enabled;
                // The new value is the opposite of the stored one. The image changes first, then
                // setPersonalized stores the new value.
                if (PersonalizedAdSettings.isPersonalized()) {
                    qibPersonalizedAd.setImageResource(R.mipmap.ic_switch_off);
                    enabled = false;
                } else {
                    qibPersonalizedAd.setImageResource(R.mipmap.ic_switch_on);
                    enabled = true;
                }
                PersonalizedAdSettings.setPersonalized(enabled);
                break;
        }
    }

}
