// Stand-in (outside code): a ReactPackage with no modules.
package com.rnlineargradient
class LinearGradientPackage : com.facebook.react.ReactPackage
