// Stand-in for an outside ReactPackage (outside code): no modules.
package org.wonday.pdf

class RNPDFPackage : com.facebook.react.ReactPackage
