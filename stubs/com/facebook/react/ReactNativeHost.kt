// Stand-in for React Native's ReactNativeHost (outside code): builds its instance manager from the app's
// settings and packages; it loads no native code.
package com.facebook.react

import android.app.Application
import com.facebook.react.bridge.JavaScriptExecutorFactory

abstract class ReactNativeHost(protected val application: Application) {
    val reactInstanceManager: ReactInstanceManager by lazy {
        ReactInstanceManager(getPackages(), getJSMainModuleName(), getUseDeveloperSupport(), getJavaScriptExecutorFactory())
    }

    abstract fun getJSMainModuleName(): String

    abstract fun getUseDeveloperSupport(): Boolean

    abstract fun getJavaScriptExecutorFactory(): JavaScriptExecutorFactory?

    abstract fun getPackages(): List<ReactPackage>
}
