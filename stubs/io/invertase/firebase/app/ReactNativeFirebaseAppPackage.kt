// Stand-in for an outside ReactPackage (outside code): no modules.
package io.invertase.firebase.app

class ReactNativeFirebaseAppPackage : com.facebook.react.ReactPackage
