/*
 * Implemented by an application that wants to hear new FCM tokens.
 */
package com.alrolio.reactnativenotifications.fcm

interface INotificationsFcmApplication {
    fun onNewFCMToken(token: String)
}
