// Stand-in (outside code): a ReactPackage with no modules.
package com.reactnativecommunity.cookies
class CookieManagerPackage : com.facebook.react.ReactPackage
