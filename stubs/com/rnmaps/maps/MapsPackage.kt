// Stand-in (outside code): a ReactPackage with no modules.
package com.rnmaps.maps
class MapsPackage : com.facebook.react.ReactPackage
