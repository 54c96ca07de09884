// Stand-in for an outside ReactPackage (outside code): no modules.
package com.rnlineargradient

class LinearGradientPackage : com.facebook.react.ReactPackage
