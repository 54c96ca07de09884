// Stand-in for an outside ReactPackage (outside code): no modules.
package com.reactnativegooglesignin

class RNGoogleSigninPackage : com.facebook.react.ReactPackage
