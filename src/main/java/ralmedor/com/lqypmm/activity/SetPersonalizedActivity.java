package ralmedor.com.lqypmm.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import ralmedor.com.lqypmm.ad.AdActivity;
import ralmedor.com.lqypmm.ad.PersonalizedAdSettings;

public class SetPersonalizedActivity extends AdActivity {

    @BindView(2131231676)
    QMUITopBarLayout topBar;
    @BindView(2131231402)
    ImageView qibPersonalizedAd;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return 2131427418;
    }

    @Override
    protected void init() {
        topBar.setTitle("设置").setTextColor(Color.BLACK);
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // On entry the icon shows the stored setting. The two image ids must stay in step with
        // viewClick.
        qibPersonalizedAd.setImageResource(PersonalizedAdSettings.isPersonalized() ? 2131493204 : 2131493203);
    }

    @OnClick(2131231402)
    public void viewClick(View view) {
        switch (view.getId()) {
            // This id is the qibPersonalizedAd view, the only view bound to viewClick.
            case 2131231402:
                boolean enabled;
                // Flips the icon and the stored setting together, so they never disagree after a
                // click.
                if (PersonalizedAdSettings.isPersonalized()) {
                    qibPersonalizedAd.setImageResource(2131493203);
                    enabled = false;
                } else {
                    qibPersonalizedAd.setImageResource(2131493204);
                    enabled = true;
                }
                PersonalizedAdSettings.setPersonalized(enabled);
                break;
        }
    }

}
