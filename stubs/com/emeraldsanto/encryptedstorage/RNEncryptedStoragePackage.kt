// Stand-in (outside code): a ReactPackage with no modules.
package com.emeraldsanto.encryptedstorage
class RNEncryptedStoragePackage : com.facebook.react.ReactPackage
