// Stand-in (outside code): a ReactPackage with no modules.
package com.reactnativecommunity.slider
class ReactSliderPackage : com.facebook.react.ReactPackage
