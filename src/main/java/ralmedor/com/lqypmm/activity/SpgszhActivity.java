package ralmedor.com.lqypmm.activity;

import android.content.Context;
import android.content.Intent;

import com.doris.media.picker.model.MediaModel;

import java.util.ArrayList;

import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.ad.AdActivity;

/**
 * 视频格式转换: converts the picked videos to a chosen format.
 */
public class SpgszhActivity extends AdActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void show(Context context, ArrayList<MediaModel> videos) {
            context.startActivity(new Intent(context, SpgszhActivity.class).putExtra("videos", videos));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spgszh;
    }

    @Override
    protected void init() {
    }
}
