// Stand-in for an outside ReactPackage (outside code): no modules.
package com.reactnativesharedstorage

class SharedStoragePackage : com.facebook.react.ReactPackage
