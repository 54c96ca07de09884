// Stand-in for an outside ReactPackage (outside code): no modules.
package com.reactnativecommunity.blurview

class BlurViewPackage : com.facebook.react.ReactPackage
