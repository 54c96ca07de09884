// Stand-in (outside code): a ReactPackage with no modules.
package com.oblador.keychain
class KeychainPackage : com.facebook.react.ReactPackage
