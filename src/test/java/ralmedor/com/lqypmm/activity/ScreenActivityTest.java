/*
 * Drives ScreenActivity's record button through its permission, screen-capture and stop states.
 * The fields build a fresh activity for each test, and icon reads which drawable resource the
 * button shows. Each step is checked by that id, the Chronometer text and the posted
 * notifications. The capture answer arrives through onActivityResult, so the tests call it
 * directly with request code 1001 and the result they need.
 */
package ralmedor.com.lqypmm.activity;

import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import ralmedor.com.lqypmm.R;

@RunWith(RobolectricTestRunner.class)
public class ScreenActivityTest {
    /**
     * JUnit creates a new instance for each test method, so these initializers give every test its
     * own freshly set-up activity.
     */
    private ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();
    private ImageView record = activity.findViewById(R.id.qib_record);
    private TextView time = activity.findViewById(R.id.c_time);

    private int icon() {
        return shadowOf(record.getDrawable()).getCreatedFromResId();
    }

    private void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Searches the latest dialog's view tree for views showing the given text. found.get(0) throws
     * if none matches.
     */
    private View find(String text) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /**
     * The last started-for-result intent must equal a fresh screen-capture request under
     * filterEquals, which compares action, data, type, component and categories but not extras.
     * After the request the button must show resource 0x7f0c00f1.
     */
    private void assertCaptureAsked() {
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent capture = activity.getSystemService(MediaProjectionManager.class).createScreenCaptureIntent();
        assertTrue(capture.filterEquals(asked));
        assertEquals(0x7f0c00f1, icon());
    }

    @Test
    public void missingPermissionShowsDialogWhoseGrantStarts() {
        // Only RECORD_AUDIO is granted, so the missing storage permission makes the click open a
        // dialog instead of asking for capture.
        shadowOf(activity.getApplication()).grantPermissions(RECORD_AUDIO);
        record.performClick();
        QMUIDialog dialog = (QMUIDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        find("授权").performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Both permissions are requested together, storage first, and until they are granted the
        // button keeps resource 0x7f0c00f3.
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE, RECORD_AUDIO}, request.requestedPermissions);
        assertEquals(0x7f0c00f3, icon());

        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // new int[2] holds two zeros, which is PERMISSION_GRANTED for both entries. Storage is
        // also granted on the shadow, so the activity goes on to ask for capture.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[2]);
        idle(0);
        assertCaptureAsked();
    }

    @Test
    public void clickStartsResultTimesSecondClickStopsBackRefusedUntilNullResult() {
        assertEquals("手机录屏", ((QMUITopBarLayout) activity.findViewById(R.id.top_bar)).getTopBar().getTitleView().getText().toString());
        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, RECORD_AUDIO);
        record.performClick();
        assertCaptureAsked();
        // Robolectric leaves the window GONE, which keeps a Chronometer from ticking.
        time.dispatchWindowVisibilityChanged(View.VISIBLE);
        // RESULT_OK with request code 1001 starts recording. Three seconds later the chronometer
        // must have left 00:00, and a notification must have been posted.
        activity.onActivityResult(1001, Activity.RESULT_OK, new Intent());
        idle(3);
        assertNotEquals("00:00", time.getText().toString());
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        assertEquals("正在录屏…", shadowOf(notifications).getAllNotifications().get(0).tickerText);

        View back = activity.findViewById(R.id.qmui_topbar_item_left_back);
        // While recording, back must not finish the activity; it must instead show a dialog asking
        // the user to stop first.
        back.performClick();
        assertFalse(activity.isFinishing());
        assertTrue(find("正在录屏，请点击停止按钮...").isShown());

        // The second click stops recording: the chronometer resets, the button returns to
        // 0x7f0c00f3 and the notification is removed.
        record.performClick();
        idle(2);
        assertEquals("00:00", time.getText().toString());
        assertEquals(0x7f0c00f3, icon());
        assertEquals(0, shadowOf(notifications).size());

        record.performClick();
        assertCaptureAsked();
        // A cancelled capture with null data leaves the button unchanged. Nothing is recording, so
        // back now finishes the activity.
        activity.onActivityResult(1001, Activity.RESULT_CANCELED, null);
        assertEquals(0x7f0c00f3, icon());
        back.performClick();
        assertTrue(activity.isFinishing());
    }
}
