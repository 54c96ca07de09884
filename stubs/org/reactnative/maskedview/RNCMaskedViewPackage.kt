// Stand-in (outside code): a ReactPackage with no modules.
package org.reactnative.maskedview
class RNCMaskedViewPackage : com.facebook.react.ReactPackage
