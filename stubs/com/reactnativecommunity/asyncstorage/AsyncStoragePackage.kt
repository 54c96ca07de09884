// Stand-in (outside code): a ReactPackage with no modules.
package com.reactnativecommunity.asyncstorage
class AsyncStoragePackage : com.facebook.react.ReactPackage
