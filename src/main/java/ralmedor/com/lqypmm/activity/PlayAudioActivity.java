package ralmedor.com.lqypmm.activity;

import android.content.Context;
import android.content.Intent;

import com.quexin.pickmedialib.MediaModel;

import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.ad.AdActivity;

/**
 * Plays one audio file.
 */
public class PlayAudioActivity extends AdActivity {

    public static void start(Context context, MediaModel model) {
        context.startActivity(new Intent(context, PlayAudioActivity.class).putExtra("model", model));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_audio;
    }

    @Override
    protected void init() {
    }
}
