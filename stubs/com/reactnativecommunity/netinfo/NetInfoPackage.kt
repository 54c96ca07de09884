// Stand-in (outside code): a ReactPackage with no modules.
package com.reactnativecommunity.netinfo
class NetInfoPackage : com.facebook.react.ReactPackage
