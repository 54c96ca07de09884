package com.alrolio.reactnativenotifications.fcm

/**
 * Told each new Firebase messaging token.
 */
interface c {
    fun onNewFCMToken(token: String)
}
