// Stand-in (outside code): a ReactPackage with no modules.
package com.reactnative.googlecast
class GoogleCastPackage : com.facebook.react.ReactPackage
