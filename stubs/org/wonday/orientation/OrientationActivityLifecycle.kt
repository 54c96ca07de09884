// Stand-in for react-native-orientation-locker's shared lifecycle callbacks, instance (outside code): they do nothing.
package org.wonday.orientation

import android.app.Activity
import android.app.Application
import android.os.Bundle

class OrientationActivityLifecycle : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        /**
         * Null until assigned, unlike the library, whose getInstance() creates the shared instance
         * on first call.
         */
        var instance: OrientationActivityLifecycle? = null
    }
}
