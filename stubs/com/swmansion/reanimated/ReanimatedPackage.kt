// Stand-in for an outside ReactPackage (outside code): no modules.
package com.swmansion.reanimated

class ReanimatedPackage : com.facebook.react.ReactPackage
