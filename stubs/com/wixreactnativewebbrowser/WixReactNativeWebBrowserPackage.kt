// Stand-in for an outside ReactPackage (outside code): no modules.
package com.wixreactnativewebbrowser

class WixReactNativeWebBrowserPackage : com.facebook.react.ReactPackage
