// Stand-in for an outside ReactPackage (outside code): no modules.
package com.horcrux.svg

class SvgPackage : com.facebook.react.ReactPackage
