// Stand-in (outside code): a ReactPackage with no modules.
package org.wonday.pdf
class RNPDFPackage : com.facebook.react.ReactPackage
