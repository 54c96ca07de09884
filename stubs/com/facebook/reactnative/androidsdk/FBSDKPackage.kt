// Stand-in (outside code): a ReactPackage with no modules.
package com.facebook.reactnative.androidsdk
class FBSDKPackage : com.facebook.react.ReactPackage
