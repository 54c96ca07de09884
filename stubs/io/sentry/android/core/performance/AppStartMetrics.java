// Stand-in for Sentry's AppStartMetrics (outside code): times Application.onCreate in span e; watches no activity.
package io.sentry.android.core.performance;

import android.app.Application;
import android.os.SystemClock;

public class AppStartMetrics {
    private static final AppStartMetrics instance = new AppStartMetrics();
    public final TimeSpan e = new TimeSpan();

    public static AppStartMetrics b() {
        return instance;
    }

    public void g(Application application) {
    }

    /** The end of Application.onCreate. */
    public static void c(Application application) {
        if (instance.e.d == 0L) instance.e.d = SystemClock.uptimeMillis();
    }
}
