// Stand-in for react-native-navigation's ReactGateway (outside code): hands the navigation activity's
// lifecycle to the React host.
package com.reactnativenavigation.react

import com.facebook.react.ReactHost
import com.reactnativenavigation.NavigationActivity

open class ReactGateway(val reactHost: ReactHost) {
    fun onActivityResumed(activity: NavigationActivity) = reactHost.onHostResume(activity)

    fun onActivityDestroyed(activity: NavigationActivity) = reactHost.onHostDestroy(activity)
}
