package ralmedor.com.lqypmm.activity;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.doris.media.picker.model.MediaModel;

/**
 * A video tool that no request code of VideoEditFragment reaches; only its launcher exists.
 */
public class CropActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void show(Context context, MediaModel video) {
            context.startActivity(new Intent(context, CropActivity.class).putExtra("videoPath", video.getPath()));
        }
    }
}
