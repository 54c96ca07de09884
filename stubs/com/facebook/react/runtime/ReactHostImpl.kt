// Stand-in for React Native's ReactHostImpl (outside code): creates the React context when its first activity
// resumes and tells its listeners; records the extra bundles it is asked to load, as no JS engine runs.
package com.facebook.react.runtime

import android.app.Activity
import android.content.Context
import com.facebook.react.ReactHost
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.ReactApplicationContext
import java.util.concurrent.CopyOnWriteArraySet

class ReactHostImpl(private val context: Context, private val instanceManager: ReactInstanceManager) : ReactHost {
    private val listeners = CopyOnWriteArraySet<ReactInstanceEventListener>()
    val loadedBundles = mutableListOf<String>()

    override val currentReactContext get() = instanceManager.f()

    fun loadBundle(assetUrl: String) = loadedBundles.add(assetUrl)

    override fun onHostResume(activity: Activity?) {
        val existing = instanceManager.f()
        val reactContext = existing ?: ReactApplicationContext(context).also { instanceManager.currentReactContext = it }
        reactContext.onHostResume(activity)
        if (existing == null) listeners.forEach { it.onReactContextInitialized(reactContext) }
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
