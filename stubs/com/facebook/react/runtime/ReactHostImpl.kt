// Stand-in for React Native's ReactHostImpl (outside code): creates the React context when its first activity
// resumes, builds its packages' native modules with it and tells its listeners; hands its activity's results
// and pauses to the context; records the extra bundles it is asked to load, as no JS engine runs.
package com.facebook.react.runtime

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.facebook.react.ReactHost
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.ReactApplicationContext
import java.util.concurrent.CopyOnWriteArraySet

class ReactHostImpl(private val context: Context, private val instanceManager: ReactInstanceManager) : ReactHost {
    private val listeners = CopyOnWriteArraySet<ReactInstanceEventListener>()
    val loadedBundles = mutableListOf<String>()

    override val currentReactContext get() = instanceManager.currentReactContext

    fun loadBundle(assetUrl: String) = loadedBundles.add(assetUrl)

    override fun onHostResume(activity: Activity?) {
        val existing = instanceManager.currentReactContext
        val reactContext = existing ?: ReactApplicationContext(context).also { created ->
            instanceManager.currentReactContext = created
            instanceManager.packages.forEach { created.addNativeModules(it.createNativeModules(created)) }
        }
        reactContext.onHostResume(activity)
        if (existing == null) listeners.forEach { it.onReactContextInitialized(reactContext) }
    }

    override fun onHostPause(activity: Activity?) {
        currentReactContext?.takeIf { it.currentActivity === activity }?.onHostPause()
    }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        currentReactContext?.onActivityResult(activity, requestCode, resultCode, data)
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
