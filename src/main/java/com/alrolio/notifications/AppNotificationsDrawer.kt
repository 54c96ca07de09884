package com.alrolio.notifications

import android.content.Context
import com.alrolio.reactnativenotifications.core.notificationdrawer.IPushNotificationsDrawer

/**
 * The app's notifications drawer, on the context it was built with.
 */
class AppNotificationsDrawer(val context: Context) : IPushNotificationsDrawer
