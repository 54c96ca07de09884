// Stand-in for React Native's ReactApplication (outside code): an app that holds its React hosts.
package com.facebook.react

interface ReactApplication {
    val reactNativeHost: ReactNativeHost
    val reactHost: ReactHost?
        get() = null
}
