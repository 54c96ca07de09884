// Stand-in for an outside ReactPackage (outside code): no modules.
package com.mkuczera

class RNReactNativeHapticFeedbackPackage : com.facebook.react.ReactPackage
