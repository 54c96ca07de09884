// Stand-in for react-native-navigation's NavigationActivity (outside code): hands its resume and destroy to the
// app's ReactGateway and holds the navigator; it shows no JS screens.
package com.reactnativenavigation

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

    override fun onDestroy() {
        super.onDestroy()
        reactGateway.onActivityDestroyed(this)
    }
}
