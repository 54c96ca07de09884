// Stand-in for react-native-navigation's Navigator (outside code): isReady() is whether it is ready, here once the
// app's React context exists.
package com.reactnativenavigation.viewcontrollers.navigator

import android.app.Activity
import com.facebook.react.ReactApplication

class Navigator(private val activity: Activity) {
    fun isReady(): Boolean = (activity.application as ReactApplication).reactHost?.currentReactContext != null
}
