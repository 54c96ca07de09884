// Stand-in for react-native-navigation's NavigationActivity (outside code): hands its resume, pause, destroy and
// activity results to the app's ReactGateway and holds the navigator; it shows no JS screens.
package com.reactnativenavigation

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.reactnativenavigation.viewcontrollers.navigator.Navigator

open class NavigationActivity : ComponentActivity() {
    protected lateinit var navigator: Navigator

    private val reactGateway get() = (application as NavigationApplication).reactGateway

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigator = Navigator(this)
    }

    override fun onResume() {
        super.onResume()
        reactGateway.onActivityResumed(this)
    }

    override fun onPause() {
        super.onPause()
        reactGateway.onActivityPaused(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        reactGateway.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        reactGateway.onActivityDestroyed(this)
    }
}
