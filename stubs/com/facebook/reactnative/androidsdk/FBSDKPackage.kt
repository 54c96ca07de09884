// Stand-in for an outside ReactPackage (outside code): no modules.
package com.facebook.reactnative.androidsdk

class FBSDKPackage : com.facebook.react.ReactPackage
