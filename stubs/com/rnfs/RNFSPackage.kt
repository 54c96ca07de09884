// Stand-in for an outside ReactPackage (outside code): no modules.
package com.rnfs

class RNFSPackage : com.facebook.react.ReactPackage
