package ralmedor.com.lqypmm.activity.video;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A video tool that no request code of VideoEditFragment reaches; only its launcher exists.
 */
public class CutActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void show(Context context, String videoPath) {
            context.startActivity(new Intent(context, CutActivity.class).putExtra("videoPath", videoPath));
        }
    }
}
