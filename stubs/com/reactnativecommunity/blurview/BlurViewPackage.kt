// Stand-in (outside code): a ReactPackage with no modules.
package com.reactnativecommunity.blurview
class BlurViewPackage : com.facebook.react.ReactPackage
