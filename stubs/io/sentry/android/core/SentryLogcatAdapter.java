// Stand-in for Sentry's SentryLogcatAdapter (outside code): logs to logcat; no events go to Sentry here.
package io.sentry.android.core;

import android.util.Log;

public class SentryLogcatAdapter {
    public static void b(String tag, String message) {
        Log.w(tag, message);
    }

    public static void c(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
