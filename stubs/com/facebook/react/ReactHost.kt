// Stand-in for React Native's ReactHost (outside code): the app's React instance as its activities see it.
package com.facebook.react

import android.app.Activity
import android.content.Intent
import com.facebook.react.bridge.ReactContext

interface ReactHost {
    val currentReactContext: ReactContext?

    fun onHostResume(activity: Activity?)

    fun onHostPause(activity: Activity?)

    fun onHostDestroy(activity: Activity?)

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?)

    fun addReactInstanceEventListener(listener: ReactInstanceEventListener)

    fun removeReactInstanceEventListener(listener: ReactInstanceEventListener)
}
