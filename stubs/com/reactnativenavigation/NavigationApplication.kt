// Stand-in for react-native-navigation's NavigationApplication (outside code): creates the app's ReactGateway
// in onCreate.
package com.reactnativenavigation

import android.app.Application
import com.facebook.react.ReactApplication
import com.reactnativenavigation.react.ReactGateway

/**
 * Creates the ReactGateway once, in onCreate; permission results do nothing here.
 */
abstract class NavigationApplication : Application(), ReactApplication {
    lateinit var reactGateway: ReactGateway
        private set

    override fun onCreate() {
        super.onCreate()
        reactGateway = createReactGateway()
    }

    protected abstract fun createReactGateway(): ReactGateway

    open fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    }
}
