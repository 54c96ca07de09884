// Stand-in for an outside ReactPackage (outside code): no modules.
package com.brentvatne.react

class ReactVideoPackage : com.facebook.react.ReactPackage
