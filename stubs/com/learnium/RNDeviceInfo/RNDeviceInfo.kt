// Stand-in for an outside ReactPackage (outside code): no modules.
package com.learnium.RNDeviceInfo

class RNDeviceInfo : com.facebook.react.ReactPackage
