// Stand-in for an outside ReactPackage (outside code): no modules.
package com.reactnativecommunity.cameraroll

class CameraRollPackage : com.facebook.react.ReactPackage
