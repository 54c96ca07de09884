// Stand-in for an outside ReactPackage (outside code): no modules.
package org.linusu

class RNGetRandomValuesPackage : com.facebook.react.ReactPackage
