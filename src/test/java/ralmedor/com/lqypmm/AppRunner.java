/*
 * Follows a chain of at most five activities. Each one is built and set up, the main looper is
 * drained, and its visible text is printed along with any dialog that is showing. If the activity
 * finished, the next activity it started becomes the next step. The last activity reached, with
 * any showing dialog drawn centred over it, is rendered to a PNG.
 */
package ralmedor.com.lqypmm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric, as Android's activity manager would: the launcher activity,
 * or -Dactivity=<class> with -Dextras=key=value,... (whole numbers become int extras). Prints the
 * visible texts of each screen it reaches and writes target/screenshot.png where native graphics
 * load. Run through run-app.sh; not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {
    /**
     * Used both to find the launcher intent and to expand class names that begin with a dot.
     */
    private static final String PACKAGE = "ralmedor.com.lqypmm";

    @Test
    public void run() throws Exception {
        String name = System.getProperty("activity", "");
        // A leading dot is prefixed with the package, so -Dactivity=.activity.PrivacyActivity
        // becomes ralmedor.com.lqypmm.activity.PrivacyActivity.
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(PACKAGE)
                : new Intent().setClassName(PACKAGE, name.startsWith(".") ? PACKAGE + name : name);
        // Splitting on "=" with limit 2 keeps any further "=" in the value. Items without "=" are
        // skipped, including the single empty item when no extras are given. For example,
        // "id=5,name=a=b" gives the int 5 and the string "a=b".
        for (String extra : System.getProperty("extras", "").split(",")) {
            String[] pair = extra.split("=", 2);
            if (pair.length == 2) {
                // Only an optional minus sign followed by digits counts as a whole number.
                // Integer.parseInt throws for values beyond the int range.
                if (pair[1].matches("-?\\d+")) {
                    intent.putExtra(pair[0], Integer.parseInt(pair[1]));
                } else {
                    intent.putExtra(pair[0], pair[1]);
                }
            }
        }
        Activity activity = null;
        Dialog dialog = null;
        // The cap of five ends a chain of activities that keep finishing and starting others.
        for (int i = 0; i < 5 && intent != null; i++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            // Runs posted main-thread work, so each screen shows its results before it is printed.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + type.getName() + (activity.isFinishing() ? " (finished)" : ""));
            print(activity.getWindow().getDecorView());
            // This is the latest dialog of the whole run, so a dialog from an earlier step is
            // printed again if it is still showing.
            dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("-- dialog");
                print(dialog.getWindow().getDecorView());
            }
            // Only a finished activity passes control on; an activity that stays open ends the
            // loop.
            intent = activity.isFinishing() ? shadowOf(activity).getNextStartedActivity() : null;
        }
        View root = activity.getWindow().getDecorView();
        // Catches Throwable rather than Exception, so errors raised when graphics fail to load are
        // reported too.
        try {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            if (dialog != null && dialog.isShowing()) {
                View window = dialog.getWindow().getDecorView();
                // Centres the dialog over the screen. For example, a root 1080 wide and a dialog
                // 900 wide shift it 90 px from the left.
                canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
            }
            try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/screenshot.png (" + System.getProperty("robolectric.graphicsMode") + " graphics)");
        } catch (Throwable e) {
            System.out.println("no screenshot: native graphics did not load here (" + e + ")");
        }
    }

    /**
     * Depth-first: a view's own text prints before its children's, and a hidden view skips its
     * whole subtree. QMUIQQFaceView is not a TextView, so its text is read separately.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText()
                : view instanceof QMUIQQFaceView ? ((QMUIQQFaceView) view).getText() : null;
        if (text != null && text.length() > 0) {
            System.out.println(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
