/*
 * The app's push notification, holding the context, notification bundle, lifecycle facade and JS
 * helper it was built with, and adding no code of its own.
 */
package com.alrolio.notifications

import android.content.Context
import android.os.Bundle
import com.alrolio.reactnativenotifications.core.AppLifecycleFacade
import com.alrolio.reactnativenotifications.core.JsIOHelper
import com.alrolio.reactnativenotifications.core.notification.IPushNotification

class AppPushNotification(
    val context: Context,
    val bundle: Bundle,
    val appLifecycleFacade: AppLifecycleFacade,
    val jsIOHelper: JsIOHelper
) : IPushNotification
