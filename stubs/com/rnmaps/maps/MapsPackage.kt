// Stand-in for an outside ReactPackage (outside code): no modules.
package com.rnmaps.maps

class MapsPackage : com.facebook.react.ReactPackage
