// Stand-in (outside code): a ReactPackage with no modules.
package com.reactnativecommunity.cameraroll
class CameraRollPackage : com.facebook.react.ReactPackage
