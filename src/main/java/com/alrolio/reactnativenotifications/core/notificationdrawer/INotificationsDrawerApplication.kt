/*
 * Implemented by an application that supplies its own notifications drawer, given the context and
 * the default launch helper.
 */
package com.alrolio.reactnativenotifications.core.notificationdrawer

import android.content.Context
import com.alrolio.reactnativenotifications.core.AppLaunchHelper

interface INotificationsDrawerApplication {
    fun getPushNotificationsDrawer(context: Context, defaultAppLaunchHelper: AppLaunchHelper): IPushNotificationsDrawer
}
