// Stand-in for Sentry's SentryAndroid (outside code): runs the app's configuration on the options it keeps;
// nothing is sent.
package io.sentry.android.core

import android.content.Context
import io.sentry.Sentry

object SentryAndroid {
    var options: SentryAndroidOptions? = null
        private set

    fun init(context: Context, configuration: Sentry.OptionsConfiguration<SentryAndroidOptions>) {
        options = SentryAndroidOptions().also { configuration.configure(it) }
    }
}
