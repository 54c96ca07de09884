// Stand-in for Sentry's logcat adapter under its shortened name (outside code): hands on to SentryLogcatAdapter.
package io.sentry.android.core;

public class d0 {
    public static void b(String tag, String message) {
        SentryLogcatAdapter.b(tag, message);
    }

    public static void c(String tag, String message, Throwable throwable) {
        SentryLogcatAdapter.c(tag, message, throwable);
    }

    public static void d(String tag, String message) {
        SentryLogcatAdapter.d(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        SentryLogcatAdapter.e(tag, message, throwable);
    }
}
