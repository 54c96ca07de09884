// Stand-in for React Native's ReactInstanceEventListener (outside code): told when a React context is created.
package com.facebook.react

import com.facebook.react.bridge.ReactContext

interface ReactInstanceEventListener {
    fun onReactContextInitialized(context: ReactContext)
}
