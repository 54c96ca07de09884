// Stand-in for an outside ReactPackage (outside code): no modules.
package com.dylanvann.fastimage

class FastImageViewPackage : com.facebook.react.ReactPackage
