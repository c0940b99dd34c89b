package ralmedor.com.lqypmm.activity.video;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A video tool that no request code of VideoEditFragment reaches; only its launcher exists.
 */
public class MirrorActivity extends AppCompatActivity {
    public static void show(Context context, String videoPath) {
        context.startActivity(new Intent(context, MirrorActivity.class).putExtra("videoPath", videoPath));
    }
}
