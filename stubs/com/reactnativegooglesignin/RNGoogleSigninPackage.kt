// Stand-in (outside code): a ReactPackage with no modules.
package com.reactnativegooglesignin
class RNGoogleSigninPackage : com.facebook.react.ReactPackage
