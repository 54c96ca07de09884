// Stand-in for an outside ReactPackage (outside code): no modules.
package com.reactlibrary

class RNImageRounderPackage : com.facebook.react.ReactPackage
