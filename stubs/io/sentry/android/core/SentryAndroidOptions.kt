// Stand-in for Sentry's SentryAndroidOptions (outside code): the options the app sets.
package io.sentry.android.core

class SentryAndroidOptions {
    var dsn: String? = null
    var environment: String? = null
}
