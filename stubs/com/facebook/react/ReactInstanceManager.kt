// Stand-in for React Native's ReactInstanceManager (outside code): keeps what its host built it with, its
// listeners (n) and the React context (f()) that the React host creates; no JS runs.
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
    val n = mutableListOf<ReactInstanceEventListener>()
    internal var currentReactContext: ReactContext? = null

    fun f() = currentReactContext
}
