// Stand-in for React Native's ReactInstanceManager (outside code): keeps what its host built it with, its
// listeners and the React context that the React host creates; no JS runs.
package com.facebook.react

import com.facebook.react.bridge.JavaScriptExecutorFactory
import com.facebook.react.bridge.ReactContext

class ReactInstanceManager(
    val packages: List<ReactPackage>,
    val jsMainModuleName: String,
    val useDeveloperSupport: Boolean,
    val javaScriptExecutorFactory: JavaScriptExecutorFactory?
) {
    @JvmField
    val reactInstanceEventListeners = mutableListOf<ReactInstanceEventListener>()
    var currentReactContext: ReactContext? = null
        internal set
}
