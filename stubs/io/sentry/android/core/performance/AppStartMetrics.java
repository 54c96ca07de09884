// Stand-in for Sentry's AppStartMetrics (outside code): times Application.onCreate in span e.
package io.sentry.android.core.performance;

import android.app.Application;
import android.os.SystemClock;

public class AppStartMetrics {
    private static final AppStartMetrics instance = new AppStartMetrics();
    public final TimeSpan e = new TimeSpan();

    public static AppStartMetrics b() {
        return instance;
    }

    /** Called at the start of Application.onCreate; the real one also starts watching activities. */
    public void g(Application application) {
    }

    /** Called at the end of Application.onCreate. */
    public static void c(Application application) {
        if (instance.e.d == 0L) instance.e.d = SystemClock.uptimeMillis();
    }
}
