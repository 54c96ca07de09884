package com.alrolio.reactnativenotifications.core

/**
 * Helps open the app from a notification.
 */
open class AppLaunchHelper
