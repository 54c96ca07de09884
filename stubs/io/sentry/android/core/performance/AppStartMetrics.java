// Stand-in for Sentry's AppStartMetrics (outside code): times Application.onCreate in span
// applicationOnCreate; watches no activity.
package io.sentry.android.core.performance;

import android.app.Application;
import android.os.SystemClock;

public class AppStartMetrics {
    private static final AppStartMetrics instance = new AppStartMetrics();
    public final TimeSpan applicationOnCreate = new TimeSpan();

    public static AppStartMetrics getInstance() {
        return instance;
    }

    public void registerLifecycleCallbacks(Application application) {
    }

    /** The end of Application.onCreate. */
    public static void onApplicationPostCreate(Application application) {
        if (instance.applicationOnCreate.stopUptimeMs == 0L) {
            instance.applicationOnCreate.stopUptimeMs = SystemClock.uptimeMillis();
        }
    }
}
