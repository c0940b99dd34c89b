/*
 * Plain stand-in for the screen recorder library (a device service, not rebuilt): it asks for
 * screen capture through MediaProjectionManager's intent and keeps the recorder's state, so the
 * activity's own logic runs; it records no pixels. While "recording" it posts the provider's
 * notification. The finished "file" is an empty file in the app's cache folder.
 */
package com.mask.mediaprojection.utils;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.widget.Chronometer;

import com.mask.mediaprojection.interfaces.MediaProjectionNotificationEngine;
import com.mask.mediaprojection.interfaces.MediaRecorderCallback;

import java.io.File;
import java.io.IOException;

public class MediaProjectionHelper {
    public static final int REQUEST_CAPTURE = 1001;
    private static MediaProjectionHelper instance;
    private MediaProjectionNotificationEngine notificationEngine;
    private Intent captureResult;
    private MediaRecorderCallback callback;
    private File output;
    private boolean recording;
    private NotificationManager notifications;

    public static synchronized MediaProjectionHelper getInstance() {
        if (instance == null) {
            instance = new MediaProjectionHelper();
        }
        return instance;
    }

    /** Sets the engine of the notification shown while recording. */
    public void setNotificationEngine(MediaProjectionNotificationEngine engine) {
        notificationEngine = engine;
    }

    /** Asks for screen capture; the answer comes to the activity's onActivityResult. */
    public void startService(Activity activity) {
        MediaProjectionManager manager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        activity.startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CAPTURE);
        output = new File(activity.getExternalCacheDir(), "record_" + System.currentTimeMillis() + ".mp4");
    }

    /** Takes the capture answer. */
    public void createVirtualDisplay(int requestCode, int resultCode, Intent data, boolean isScreenCaptureEnable, boolean isMediaRecorderEnable) {
        captureResult = data;
    }

    /** Starts recording once capture was granted. */
    public void startMediaRecorder(Chronometer chronometer, boolean audio, MediaRecorderCallback callback) {
        this.callback = callback;
        recording = captureResult != null;
        if (recording && notificationEngine != null) {
            notifications = chronometer.getContext().getSystemService(NotificationManager.class);
            notifications.notify(REQUEST_CAPTURE, notificationEngine.getNotification());
        }
    }

    /** Stops recording and hands the file to the callback. */
    public void stopMediaRecorder(Activity activity) {
        if (recording && callback != null && output != null) {
            try {
                output.createNewFile();
            } catch (IOException ignored) {
            }
            callback.onSuccess(output);
        }
        stopService();
    }

    /** Releases the capture. */
    public void stopService() {
        captureResult = null;
        recording = false;
        if (notifications != null) {
            notifications.cancel(REQUEST_CAPTURE);
        }
    }
}
