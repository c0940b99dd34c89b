package ralmedor.com.lqypmm.activity.video;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.ad.AdActivity;

/**
 * A video tool page on the video in the "videoPath" extra, with a top bar whose save action runs
 * doSave.
 */
public abstract class BaseFunActivity extends AdActivity {
    protected String videoPath;

    protected abstract void doSave();

    protected void setupTopBar(QMUITopBarLayout topBar, String title) {
        initTopBar(topBar, title).addRightTextButton("保存", R.id.top_bar_save).setOnClickListener(v -> doSave());
    }

    protected void initBaseViews() {
        videoPath = getIntent().getStringExtra("videoPath");
    }
}
