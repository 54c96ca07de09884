// Stand-in for react-native-navigation's ReactGateway (outside code): hands the navigation activity's
// lifecycle and results to the React host.
package com.reactnativenavigation.react

import android.content.Intent
import com.facebook.react.ReactHost
import com.reactnativenavigation.NavigationActivity

open class ReactGateway(val reactHost: ReactHost) {
    fun onActivityResumed(activity: NavigationActivity) = reactHost.onHostResume(activity)

    fun onActivityPaused(activity: NavigationActivity) = reactHost.onHostPause(activity)

    fun onActivityResult(activity: NavigationActivity, requestCode: Int, resultCode: Int, data: Intent?) =
        reactHost.onActivityResult(activity, requestCode, resultCode, data)

    fun onActivityDestroyed(activity: NavigationActivity) = reactHost.onHostDestroy(activity)
}
