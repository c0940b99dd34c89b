/*
 * Stand-in for the screen recorder library's notification provider (a device service, not
 * rebuilt): a() gives the notification shown while recording.
 */
package c.d.a.a;

import android.app.Notification;

public abstract class a {
    public abstract Notification a();
}
