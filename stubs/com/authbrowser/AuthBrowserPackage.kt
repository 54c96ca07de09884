// Stand-in for an outside ReactPackage (outside code): no modules.
package com.authbrowser

class AuthBrowserPackage : com.facebook.react.ReactPackage
