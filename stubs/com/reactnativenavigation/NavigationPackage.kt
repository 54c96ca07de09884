// Stand-in for an outside ReactPackage (outside code): no modules.
package com.reactnativenavigation

class NavigationPackage : com.facebook.react.ReactPackage
