/*
 * Keeps one lazily created NotificationHelper whose construction registers a low-importance
 * notification channel on Android O and later. getBuilder then starts notifications on that
 * channel, with the launcher icon and the app name as title.
 */
package ralmedor.com.lqypmm.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import ralmedor.com.lqypmm.App;
import ralmedor.com.lqypmm.R;

/**
 * Builds notifications on the app's channel, which is created once.
 */
public final class NotificationHelper {
    private static final String CHANNEL_ID = "record";
    private static NotificationHelper instance;

    /**
     * Synchronized so that concurrent first calls create one instance and register the channel
     * once.
     */
    public static synchronized NotificationHelper getInstance() {
        if (instance == null) {
            instance = new NotificationHelper();
        }
        return instance;
    }

    private NotificationHelper() {
        // Channels exist only from API 26. On older versions NotificationCompat ignores the
        // channel id given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "录屏", NotificationManager.IMPORTANCE_LOW));
        }
    }

    /**
     * Each call returns a fresh builder, so settings added by one caller do not carry over to
     * another.
     */
    public NotificationCompat.Builder getBuilder() {
        return new NotificationCompat.Builder(App.getInstance(), CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(App.getInstance().getString(R.string.app_name));
    }
}
