// Stand-in (outside code): a ReactPackage with no modules.
package com.mkuczera
class RNReactNativeHapticFeedbackPackage : com.facebook.react.ReactPackage
