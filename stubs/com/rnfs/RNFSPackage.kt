// Stand-in (outside code): a ReactPackage with no modules.
package com.rnfs
class RNFSPackage : com.facebook.react.ReactPackage
