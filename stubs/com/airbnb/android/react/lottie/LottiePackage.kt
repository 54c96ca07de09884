// Stand-in for an outside ReactPackage (outside code): no modules.
package com.airbnb.android.react.lottie

class LottiePackage : com.facebook.react.ReactPackage
