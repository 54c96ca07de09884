// Stand-in for an outside ReactPackage (outside code): no modules.
package com.emeraldsanto.encryptedstorage

class RNEncryptedStoragePackage : com.facebook.react.ReactPackage
