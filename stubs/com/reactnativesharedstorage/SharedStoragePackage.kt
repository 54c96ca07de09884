// Stand-in (outside code): a ReactPackage with no modules.
package com.reactnativesharedstorage
class SharedStoragePackage : com.facebook.react.ReactPackage
