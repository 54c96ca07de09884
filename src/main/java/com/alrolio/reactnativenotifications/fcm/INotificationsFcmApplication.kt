package com.alrolio.reactnativenotifications.fcm

interface c {
    fun onNewFCMToken(token: String)
}
