// Stand-in for an outside ReactPackage (outside code): no modules.
package com.oblador.keychain

class KeychainPackage : com.facebook.react.ReactPackage
