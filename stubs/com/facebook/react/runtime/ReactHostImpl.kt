// Stand-in for React Native's ReactHostImpl (outside code): creates the React context when its first activity
// resumes, shares it with the instance manager and tells its listeners; it records the extra bundles it is
// asked to load, as no JS engine runs.
package com.facebook.react.runtime

import android.app.Activity
import android.content.Context
import com.facebook.react.ReactHost
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

class ReactHostImpl(private val context: Context, private val reactInstanceManager: ReactInstanceManager) : ReactHost {
    private val listeners = CopyOnWriteArraySet<ReactInstanceEventListener>()

    override val currentReactContext: ReactContext?
        get() = reactInstanceManager.f()

    val loadedBundles = CopyOnWriteArrayList<String>()

    fun loadBundle(assetUrl: String) = loadedBundles.add(assetUrl)

    override fun onHostResume(activity: Activity?) {
        val created = currentReactContext == null
        if (created) reactInstanceManager.currentReactContext = ReactApplicationContext(context)
        val reactContext = currentReactContext!!
        reactContext.onHostResume(activity)
        if (created) listeners.forEach { it.onReactContextInitialized(reactContext) }
    }

    override fun onHostDestroy(activity: Activity?) {
        currentReactContext?.takeIf { it.currentActivity === activity }?.onHostDestroy()
    }

    override fun addReactInstanceEventListener(listener: ReactInstanceEventListener) {
        listeners.add(listener)
    }

    override fun removeReactInstanceEventListener(listener: ReactInstanceEventListener) {
        listeners.remove(listener)
    }
}
