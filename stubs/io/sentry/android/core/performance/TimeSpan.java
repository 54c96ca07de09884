// Stand-in for Sentry's TimeSpan (outside code): start and stop uptimes in milliseconds.
package io.sentry.android.core.performance;

public class TimeSpan {
    public long startUptimeMs;
    public long stopUptimeMs;

    public void setStartedAt(long uptimeMs) {
        startUptimeMs = uptimeMs;
    }
}
