// Stand-in for an outside ReactPackage (outside code): no modules.
package com.reactnativecommunity.asyncstorage

class AsyncStoragePackage : com.facebook.react.ReactPackage
