// Stand-in (outside code): a ReactPackage with no modules.
package com.airbnb.android.react.lottie
class LottiePackage : com.facebook.react.ReactPackage
