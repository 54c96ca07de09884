// Stand-in for an outside ReactPackage (outside code): no modules.
package com.reactnativecommunity.cookies

class CookieManagerPackage : com.facebook.react.ReactPackage
