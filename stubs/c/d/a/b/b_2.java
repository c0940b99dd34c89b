/*
 * Plain stand-in for the screen recorder library (a device service, not rebuilt): it asks for
 * screen capture through MediaProjectionManager's intent and keeps the recorder's state, so the
 * activity's own logic runs; it records no pixels. While "recording" it posts the provider's
 * notification. The finished "file" is an empty file in the app's cache folder.
 */
package c.d.a.b;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.widget.Chronometer;

import c.d.a.a.a;

import java.io.File;
import java.io.IOException;

public class b_2 {
    public static final int REQUEST_CAPTURE = 1001;
    private static b_2 instance;
    private a notificationProvider;
    private Intent captureResult;
    private c.d.a.a.b_2 callback;
    private File output;
    private boolean recording;
    private NotificationManager notifications;

    public static synchronized b_2 e() {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    /** Sets the provider of the notification shown while recording. */
    public void f(a provider) {
        notificationProvider = provider;
    }

    /** Asks for screen capture; the answer comes to the activity's onActivityResult. */
    public void h(Activity activity) {
        MediaProjectionManager manager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        activity.startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CAPTURE);
        output = new File(activity.getExternalCacheDir(), "record_" + System.currentTimeMillis() + ".mp4");
    }

    /** Takes the capture answer. */
    public void d(int requestCode, int resultCode, Intent data, boolean audio, boolean notify) {
        captureResult = data;
    }

    /** Starts recording once capture was granted. */
    public void g(Chronometer chronometer, boolean audio, c.d.a.a.b_2 callback) {
        this.callback = callback;
        recording = captureResult != null;
        if (recording && notificationProvider != null) {
            notifications = chronometer.getContext().getSystemService(NotificationManager.class);
            notifications.notify(REQUEST_CAPTURE, notificationProvider.a());
        }
    }

    /** Stops recording and hands the file to the callback. */
    public void j(Activity activity) {
        if (recording && callback != null && output != null) {
            try {
                output.createNewFile();
            } catch (IOException ignored) {
            }
            callback.b(output);
        }
        i();
    }

    /** Releases the capture. */
    public void i() {
        captureResult = null;
        recording = false;
        if (notifications != null) {
            notifications.cancel(REQUEST_CAPTURE);
        }
    }
}
