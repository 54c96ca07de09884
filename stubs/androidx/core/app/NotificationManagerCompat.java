// Stand-in for AndroidX core's NotificationManagerCompat (outside code): hands each call on to the platform NotificationManager.
package androidx.core.app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import java.util.List;

public final class NotificationManagerCompat {
    private final NotificationManager manager;

    private NotificationManagerCompat(Context context) {
        manager = context.getSystemService(NotificationManager.class);
    }

    public static NotificationManagerCompat from(Context context) {
        return new NotificationManagerCompat(context);
    }

    /**
     * No API-level check here; below API 26 AndroidX returns an empty list without calling the
     * platform.
     */
    public List<NotificationChannel> getNotificationChannels() {
        return manager.getNotificationChannels();
    }

    public NotificationChannel getNotificationChannel(String channelId) {
        return manager.getNotificationChannel(channelId);
    }

    public void createNotificationChannel(NotificationChannel channel) {
        manager.createNotificationChannel(channel);
    }

    public void deleteNotificationChannel(String channelId) {
        manager.deleteNotificationChannel(channelId);
    }
}
