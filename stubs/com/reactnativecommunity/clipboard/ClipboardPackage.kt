// Stand-in for an outside ReactPackage (outside code): no modules.
package com.reactnativecommunity.clipboard

class ClipboardPackage : com.facebook.react.ReactPackage
