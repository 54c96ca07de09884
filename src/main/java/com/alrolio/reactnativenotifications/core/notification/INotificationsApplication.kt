/*
 * Implemented by an application that builds its own push notification from the received context
 * and bundle. The default facade and launch helper are handed over for it to use or ignore.
 */
package com.alrolio.reactnativenotifications.core.notification

import android.content.Context
import android.os.Bundle
import com.alrolio.reactnativenotifications.core.AppLaunchHelper
import com.alrolio.reactnativenotifications.core.AppLifecycleFacade

interface INotificationsApplication {
    fun getPushNotification(
        context: Context,
        bundle: Bundle,
        defaultFacade: AppLifecycleFacade,
        defaultAppLaunchHelper: AppLaunchHelper
    ): IPushNotification
}
