/*
 * Each start command builds an ongoing notification on the "OngoingConferenceChannel" channel,
 * titled from a string resource, and promotes the service to the foreground with it. onBind
 * returns no binder, so clients start the service rather than bind to it.
 */
package com.gardalor.WebRTCModule;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import com.base69f42494a5748c56264a7f75.app.R;

/** Keeps the app in the foreground, with an ongoing notification, while the screen is captured. */
public class MediaProjectionService extends Service {
    /**
     * One fixed id, so repeated starts update the same notification instead of adding another.
     */
    static final int NOTIFICATION_ID = 1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification notification = new Notification.Builder(this, "OngoingConferenceChannel")
                .setContentTitle(getString(R.string.ongoing_notification_channel_name))
                .setSmallIcon(android.R.drawable.presence_video_online)
                .setOngoing(true)
                .build();
        // Android 10 added the overload that declares the foreground service type, and media
        // projection needs that type there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
        // If the system kills the service, it is not recreated until a new start intent arrives.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
