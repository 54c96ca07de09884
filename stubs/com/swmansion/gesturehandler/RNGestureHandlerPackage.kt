// Stand-in for an outside ReactPackage (outside code): no modules.
package com.swmansion.gesturehandler

class RNGestureHandlerPackage : com.facebook.react.ReactPackage
