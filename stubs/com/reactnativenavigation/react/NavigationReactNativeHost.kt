// Stand-in for react-native-navigation's NavigationReactNativeHost (outside code): its ReactHost shares the
// instance manager.
package com.reactnativenavigation.react

import android.content.Context
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.react.runtime.JSRuntimeFactory
import com.facebook.react.runtime.ReactHostImpl
import com.reactnativenavigation.NavigationApplication

/**
 * Builds a ReactHost over this host's instance manager; jsRuntimeFactory goes unused.
 */
abstract class NavigationReactNativeHost(application: NavigationApplication) : ReactNativeHost(application) {
    fun toReactHost(context: Context, jsRuntimeFactory: JSRuntimeFactory?): ReactHost =
        ReactHostImpl(context, reactInstanceManager)
}
