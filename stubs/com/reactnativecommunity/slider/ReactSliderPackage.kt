// Stand-in for an outside ReactPackage (outside code): no modules.
package com.reactnativecommunity.slider

class ReactSliderPackage : com.facebook.react.ReactPackage
