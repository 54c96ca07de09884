// Stand-in (outside code): a ReactPackage with no modules.
package com.swmansion.gesturehandler
class RNGestureHandlerPackage : com.facebook.react.ReactPackage
