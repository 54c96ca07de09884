// Stand-in for Sentry's TimeSpan (outside code): start (c) and stop (d) uptimes in milliseconds.
package io.sentry.android.core.performance;

public class TimeSpan {
    public long c;
    public long d;

    public void e(long uptimeMs) {
        c = uptimeMs;
    }
}
