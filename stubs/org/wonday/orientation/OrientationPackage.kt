// Stand-in (outside code): a ReactPackage with no modules.
package org.wonday.orientation
class OrientationPackage : com.facebook.react.ReactPackage
