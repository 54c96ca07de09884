/*
 * Runnable whose kind picks the work, with target and arg typed for each kind. Kind 0 finishes a
 * screen-capture request: it may start the media projection foreground service, then builds a
 * screen video track sized to the current activity's full display. It settles the handler's
 * pending promise through createStream or reject, then clears the handler's projection data and
 * promise. Every other kind passes target and arg to a static applyBuild call.
 */
package com.gardalor.WebRTCModule;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.base69f42494a5748c56264a7f75.app.R;
import com.facebook.react.bridge.ReactContext;
import com.sdk.build.Build;
import com.sdk.payment.Stripe;

import io.sentry.android.core.SentryLogcatAdapter;

import org.webrtc.MediaStreamTrack;
import org.webrtc.VideoTrack;

public final class ScreenCaptureTask implements Runnable {
    /**
     * Chooses the branch in run: 0 for screen capture, any other value for the applyBuild call.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    public ScreenCaptureTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        Object arg = this.arg;
        Object target = this.target;
        switch (kind) {
            case 0: {
                UserMediaHandler.ScreenCaptureResultListener listener = (UserMediaHandler.ScreenCaptureResultListener) target;
                // Start the media projection foreground service, creating its notification channel first
                if (MediaProjectionSettings.getInstance().serviceEnabled) {
                    // For kind 0, arg must be an Activity. A null one skips the service start, but
                    // capture still goes ahead below.
                    Context context = (Activity) arg;
                    if (context == null) {
                        Log.d("q", " Cannot create notification channel: no current context");
                    } else {
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        // The channel is created only once and later runs reuse it; its lights,
                        // vibration and badge are turned off.
                        if (notificationManager.getNotificationChannel("OngoingConferenceChannel") == null) {
                            NotificationChannel channel = new NotificationChannel("OngoingConferenceChannel",
                                    context.getString(R.string.ongoing_notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
                            channel.enableLights(false);
                            channel.enableVibration(false);
                            channel.setShowBadge(false);
                            notificationManager.createNotificationChannel(channel);
                        }
                        Intent intent = new Intent(context, MediaProjectionService.class);
                        try {
                            // A null component name or a RuntimeException is only logged, so a
                            // failed service start does not stop the capture that follows.
                            ComponentName name = context.startForegroundService(intent);
                            if (name == null) {
                                SentryLogcatAdapter.d("MediaProjectionService", "Media projection service not started");
                            } else {
                                Log.i("MediaProjectionService", "Media projection service started");
                            }
                        } catch (RuntimeException e) {
                            SentryLogcatAdapter.e("MediaProjectionService", "Media projection service not started", e);
                        }
                    }
                }
                UserMediaHandler handler = listener.outer;
                ReactContext reactApplicationContext = handler.reactContext;
                Activity currentActivity = reactApplicationContext.getCurrentActivity();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                WindowManager windowsMgr = (WindowManager) currentActivity.getApplication().getSystemService(Context.WINDOW_SERVICE);
                // Real metrics include the system bars, so the track uses the full physical size;
                // a 1080x2400 display gives a 1080 by 2400 controller.
                windowsMgr.getDefaultDisplay().getRealMetrics(displayMetrics);
                VideoTrack track = handler.createScreenTrack(new ScreenCaptureController(reactApplicationContext.getCurrentActivity(), displayMetrics.widthPixels, displayMetrics.heightPixels, handler.mediaProjectionData));
                // A null track rejects the pending promise; otherwise the stream callback handles
                // the result.
                if (track == null) {
                    handler.pendingPromise.reject(new RuntimeException("ScreenTrack is null."));
                } else {
                    handler.createStream(new MediaStreamTrack[]{track}, new ScreenStreamCallback(handler));
                }
                // Both fields are cleared after either outcome, so the projection data and promise
                // serve one request only.
                handler.mediaProjectionData = null;
                handler.pendingPromise = null;
                return;
            }
            default:
                Stripe.applyBuild((Stripe) target, (Build) arg);
                return;
        }
    }
}
