// Stand-in for an outside ReactPackage (outside code): no modules.
package com.reactnative.googlecast

class GoogleCastPackage : com.facebook.react.ReactPackage
