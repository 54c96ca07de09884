// Stand-in for Stripe Terminal's TerminalApplicationDelegate (outside code): no payment terminal here.
package com.stripe.stripeterminal

import android.app.Application

object TerminalApplicationDelegate {
    fun onCreate(application: Application) {
    }
}
