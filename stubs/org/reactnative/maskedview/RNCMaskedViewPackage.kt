// Stand-in for an outside ReactPackage (outside code): no modules.
package org.reactnative.maskedview

class RNCMaskedViewPackage : com.facebook.react.ReactPackage
