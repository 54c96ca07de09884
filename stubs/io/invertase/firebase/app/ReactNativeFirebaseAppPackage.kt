// Stand-in (outside code): a ReactPackage with no modules.
package io.invertase.firebase.app
class ReactNativeFirebaseAppPackage : com.facebook.react.ReactPackage
