/*
 * Stand-in for the screen recorder library's notification engine (a device service, not
 * rebuilt): getNotification() gives the notification shown while recording.
 */
package com.mask.mediaprojection.interfaces;

import android.app.Notification;

public interface MediaProjectionNotificationEngine {
    Notification getNotification();
}
