// Stand-in for an outside ReactPackage (outside code): no modules.
package org.wonday.orientation

class OrientationPackage : com.facebook.react.ReactPackage
