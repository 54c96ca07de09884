// Stand-in for an outside ReactPackage (outside code): no modules.
package com.reactnativecommunity.netinfo

class NetInfoPackage : com.facebook.react.ReactPackage
