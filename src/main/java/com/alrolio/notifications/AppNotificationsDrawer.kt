/*
 * The app's notifications drawer, holding the context it was built with.
 */
package com.alrolio.notifications

import android.content.Context
import com.alrolio.reactnativenotifications.core.notificationdrawer.IPushNotificationsDrawer

class AppNotificationsDrawer(val context: Context) : IPushNotificationsDrawer
