// Stand-in for AndroidX's SplashScreen (outside code): holds back drawing the activity's content while the
// condition it is given says to keep the splash on screen.
package androidx.core.splashscreen

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver

class SplashScreen private constructor(private val activity: Activity) {
    fun interface KeepOnScreenCondition {
        fun shouldKeepOnScreen(): Boolean
    }

    fun setKeepOnScreenCondition(condition: KeepOnScreenCondition) {
        val content = activity.findViewById<View>(android.R.id.content)!!
        content.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (condition.shouldKeepOnScreen()) return false
                content.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
    }

    companion object {
        fun Activity.installSplashScreen() = SplashScreen(this)
    }
}
